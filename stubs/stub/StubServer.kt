package stub

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's server, which cannot be had: a small HTTP server (JDK com.sun.net.httpserver) on
 * 127.0.0.1, on the port given (0: a free one), with its state in memory. It serves the API of unnamed.ApiService:
 * every answer is HTTP 200 with {"code", "message", "data"}, code 200 meaning success, as CuboxResponse reads it.
 * This file holds the accounts, the tokens and the routing; the routes are in the files beside it ([SignInRoutes]).
 */
class StubServer private constructor(private val http: HttpServer) : AutoCloseable {

    /** An account: its user id, its email or phone number, and the MD5 hex of its password (null: none set). */
    class Account(val userId: String, val email: String?, val phone: String?, @Volatile var passwordMd5: String?)

    /** One request: its form (or query) fields and the account its token signs in, if any. */
    class Call(val exchange: HttpExchange, val form: Map<String, String>, val account: Account?) {
        fun field(name: String): String? = form[name]?.takeIf { it.isNotEmpty() }

        fun requireAccount(): Account = account ?: throw Failure(401, "Sign in first")
    }

    /** A refusal that the app shows: answered with this code and message. */
    class Failure(val code: Int, message: String) : Exception(message)

    /** An answer that is not JSON (a page, an image). */
    class Raw(val contentType: String, val body: ByteArray)

    private val moshi = Moshi.Builder().build()
    private val routes = ConcurrentHashMap<String, (Call) -> Any?>()
    private val random = SecureRandom()
    private val accounts = CopyOnWriteArrayList<Account>()
    private val tokens = ConcurrentHashMap<String, Account>()

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    val signIn = SignInRoutes(this)
    val sync = SyncRoutes(this)
    val account = AccountRoutes(this)
    val reader = ReaderRoutes(this)

    /** Adds a route, keyed "METHOD /path". The handler answers with JSON data, a [Raw] body, or a [Failure]. */
    fun route(key: String, handler: (Call) -> Any?) {
        routes[key] = handler
    }

    /** An account signed up with an email (when it holds '@') or a phone number, and a password. */
    fun addAccount(account: String, password: String?): Account {
        val email = account.takeIf { '@' in it }
        val created = Account(newId(), email, account.takeIf { email == null }, password?.let(::md5Hex))
        accounts += created
        return created
    }

    fun findAccount(emailOrPhone: String): Account? = accounts.firstOrNull { it.email == emailOrPhone || it.phone == emailOrPhone }

    fun issueToken(account: Account): String = hex(16).also { tokens[it] = account }

    fun revokeToken(token: String) = tokens.remove(token)

    fun tokensOf(account: Account): List<String> = tokens.filterValues { it === account }.keys.toList()

    fun hex(bytes: Int): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun digits(count: Int): String = (1..count).joinToString("") { random.nextInt(10).toString() }

    private fun newId(): String = (100000 + accounts.size).toString()

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = parseForm(exchange.requestURI.rawQuery) + parseForm(body)
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val handler = routes["${exchange.requestMethod} $path"]
            if (handler == null) {
                send(exchange, 404, "text/plain", "No route $path".toByteArray())
                return
            }
            val envelope = try {
                when (val data = handler(Call(exchange, form, token?.let(tokens::get)))) {
                    is Raw -> return send(exchange, 200, data.contentType, data.body)
                    else -> mapOf("code" to 200, "message" to "", "data" to data)
                }
            } catch (failure: Failure) {
                mapOf("code" to failure.code, "message" to failure.message)
            }
            send(exchange, 200, "application/json", moshi.adapter(Any::class.java).toJson(envelope).toByteArray())
        } catch (e: Exception) {
            send(exchange, 500, "text/plain", e.toString().toByteArray())
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    override fun close() = http.stop(0)

    companion object {
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = StubServer(http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        fun md5Hex(text: String): String =
            java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun parseForm(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
    }
}
