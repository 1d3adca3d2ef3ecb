/*
 * Converts GuestooAppAccounts to and from a JSON object with an accounts list and a login string.
 * fromJson reads each known name into a local and skips unknown ones. It then builds a new
 * GuestooAppAccounts and sets only the fields present in the input, so absent keys keep the class
 * defaults. toJson writes accounts first and login second, and it throws on a null object.
 */
package de.melvidor.guestoo.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("SpellCheckingInspection")
class GuestooAppAccountsJsonAdapter(moshi: Moshi) : JsonAdapter<GuestooAppAccounts>() {
    /**
     * Index 0 is accounts and 1 is login, and the when branches in fromJson must follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "accounts",
            "login")

    /**
     * Built from the parameterized type List<GuestooAccount>, so Moshi resolves the element
     * adapter that converts each account object.
     */
    private val nullableListOfGuestooAccountAdapter: JsonAdapter<List<GuestooAccount>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GuestooAccount::class.java), emptySet(), "accounts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "login")

    override fun fromJson(reader: JsonReader): GuestooAppAccounts {
        var accounts: kotlin.collections.List<GuestooAccount>? = null
        var login: kotlin.String? = null
        // The flags let an explicit null overwrite the default, while a missing key leaves the
        // default untouched.
        var accounts_set = false
        var login_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accounts = nullableListOfGuestooAccountAdapter.fromJson(reader)
                    accounts_set = true
                }
                1 -> {
                    login = nullableStringAdapter.fromJson(reader)
                    login_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuestooAppAccounts().apply {
            this.accounts = if (accounts_set) accounts else this.accounts
            this.login = if (login_set) login else this.login
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: GuestooAppAccounts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        nullableListOfGuestooAccountAdapter.toJson(writer, value.accounts)
        writer.name("login")
        nullableStringAdapter.toJson(writer, value.login)
        writer.endObject()
    }

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"GuestooAppAccounts"})"
}
