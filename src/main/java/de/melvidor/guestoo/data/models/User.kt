/*
 * Immutable pair of a user's name and age, both set at construction.
 */
package de.melvidor.guestoo.data.models

class User (val name:String, val age:Int) {
}
