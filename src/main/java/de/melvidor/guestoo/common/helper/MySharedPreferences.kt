/*
 * Wraps a SharedPreferences store with untyped set and get calls keyed by string, and on top of
 * them saves an auth token and a login as JSON strings through Moshi adapters built once at
 * construction. Each save writes through set, and each read goes through get with an empty-string
 * default, so a key that was never written reads back as null.
 */
package de.melvidor.guestoo.common.helper

import android.content.SharedPreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import de.melvidor.guestoo.data.models.GuestooAuthToken
import de.melvidor.guestoo.data.models.GuestooLogin

import javax.inject.Inject

class MySharedPreferences @Inject constructor(
    private val mSharedPreferences: SharedPreferences,
    moshi: Moshi
) {

    private val guestooAuthTokenAdapter: JsonAdapter<GuestooAuthToken> =
        moshi.adapter(GuestooAuthToken::class.java)

    private val guestooLoginAdapter: JsonAdapter<GuestooLogin> =
        moshi.adapter(GuestooLogin::class.java)

    /**
     * Chooses the editor call by the value's runtime type: null goes through putString, and any
     * type not listed removes the key instead of storing it. commit() writes synchronously before
     * returning.
     */
    fun set(key: String, value: Any?) {
        val editor = mSharedPreferences.edit()
        when {
            value == null || value is String -> editor.putString(key, value as String?)
            value is Int -> editor.putInt(key, value)
            value is Boolean -> editor.putBoolean(key, value)
            value is Float -> editor.putFloat(key, value)
            value is Long -> editor.putLong(key, value)
            else -> editor.remove(key)
        }
        editor.commit()
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun get(key: String, defaultValue: Any): Any {
        // Dispatches on the class of defaultValue, so the default also picks the typed getter. For
        // example, get("n", 0) reads an Int and returns 0 when the key is absent. A default of any
        // other type throws.
        return when (defaultValue::class) {
            String::class -> mSharedPreferences.getString(key, defaultValue as? String) ?: ""
            Int::class -> mSharedPreferences.getInt(key, defaultValue as? Int ?: -1)
            Boolean::class -> mSharedPreferences.getBoolean(key, defaultValue as? Boolean ?: false)
            Float::class -> mSharedPreferences.getFloat(key, defaultValue as? Float ?: -1f)
            Long::class -> mSharedPreferences.getLong(key, defaultValue as? Long ?: -1L)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun saveGuestooAuthToken(token: GuestooAuthToken) {
        set("token", guestooAuthTokenAdapter.toJson(token))
    }

    fun getGuestooAuthToken(): GuestooAuthToken? {
        val token = get("token", "") as String
        if (token.isEmpty()) return null
        return guestooAuthTokenAdapter.fromJson(token)
    }

    fun getGuestooLogin(): GuestooLogin? {
        val guestooLogin = get("guestooLogin", "") as String
        return if (guestooLogin.isEmpty()) null else guestooLoginAdapter.fromJson(guestooLogin)
    }

    fun saveGuestooLogin(guestooLogin: GuestooLogin) {
        set("guestooLogin", guestooLoginAdapter.toJson(guestooLogin))
    }
}
