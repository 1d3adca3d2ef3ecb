/*
 * Dagger scope annotation: in this module set, the context, preferences, Moshi and network
 * bindings carry it, so the component holding this scope keeps one of each.
 */
package de.melvidor.guestoo.di.annotations

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
