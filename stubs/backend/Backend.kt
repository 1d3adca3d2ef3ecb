// Stand-in for the event host's REST server (it can't be had here): a small HTTP server on this
// machine that answers the app's API calls from a data file (setting backend.data) of users with
// their password, optional two-factor code and accounts, and of guests with their account. It
// issues and refreshes tokens, lists the accounts of a token's user and checks guests in.
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class User(val email: String, val password: String, val tfaCode: String? = null, val accounts: List<Map<String, String>>)

class Guest(val id: String, val account: String, var checkedIn: Boolean = false)

class Data(val users: List<User>, val guests: List<Guest>)

class Backend(dataFile: String = System.getProperty("backend.data", "stubs/backend/backend.json")) : AutoCloseable {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val data = moshi.adapter(Data::class.java).fromJson(File(dataFile).readText())!!
    private val accessTokens = ConcurrentHashMap<String, User>()
    private val refreshTokens = ConcurrentHashMap<String, User>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Path and headers of each request, in the order they came. */
    val requests = CopyOnWriteArrayList<Pair<String, Headers>>()

    val url: String get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add(path to exchange.requestHeaders)
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val user = exchange.requestHeaders.getFirst("Authorization")?.let { accessTokens[it.removePrefix("Bearer ")] }
        val checkIn = Regex("/guests/([^/]*)/checkin").matchEntire(path)
        val (status, body) = when {
            path == "/auth/token" -> login(form["username"], form["password"], form["tfaCode"])
            path == "/auth/refresh" -> form["refreshToken"]?.let { refreshTokens.remove(it) }?.let { issueTokens(it) } ?: error(401, "invalid_refresh_token")
            user == null -> error(401, "invalid_token")
            path == "/auth/accounts" -> 200 to mapOf("login" to user.email, "accounts" to user.accounts)
            checkIn != null -> checkIn(user, checkIn.groupValues[1], exchange.requestHeaders.getFirst("CPAccount"))
            else -> error(404, "not_found")
        }
        val bytes = moshi.adapter(Any::class.java).toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun login(email: String?, password: String?, tfaCode: String?): Pair<Int, Any> {
        val user = data.users.find { it.email == email && it.password == password } ?: return error(401, "invalid_credentials")
        return when {
            user.tfaCode != null && tfaCode.isNullOrEmpty() -> error(401, "tfa_required")
            user.tfaCode != null && tfaCode != user.tfaCode -> error(401, "tfa_invalid")
            else -> issueTokens(user)
        }
    }

    private fun issueTokens(user: User): Pair<Int, Any> {
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = user
        refreshTokens[refreshToken] = user
        return 200 to mapOf("accessToken" to accessToken, "refreshToken" to refreshToken)
    }

    @Synchronized
    private fun checkIn(user: User, guestId: String, account: String?): Pair<Int, Any> {
        val guest = data.guests.find { it.id == guestId } ?: return error(404, "guest_not_found")
        return when {
            guest.account != account || user.accounts.none { it["id"] == account } -> error(403, "no_access")
            guest.checkedIn -> error(409, "already_checked_in")
            else -> {
                guest.checkedIn = true
                200 to mapOf("id" to guest.id, "checkedIn" to true)
            }
        }
    }

    private fun error(status: Int, error: String): Pair<Int, Any> = status to mapOf("error" to error)

    override fun close() = server.stop(0)
}
