package stub

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in server, sign-in part: the captcha page (a plain stand-in: a button that hands its ticket to the app),
 * codes sent to an account (kept in [sentCodes] in place of a mail or text message), sign-in by code and by
 * password, and the region list.
 */
class SignInRoutes(private val server: StubServer) {
    private class Code(val value: String, val expiresAt: Long)

    private val tickets = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, Code>()

    /** The last code sent to each account, as its owner would read it. */
    val sentCodes = ConcurrentHashMap<String, String>()

    /** The regions served, in order: maps with nameEN, nameCN, code and flag. */
    private val regions = listOf(
        region("China", "中国", "CN", "\uD83C\uDDE8\uD83C\uDDF3"),
        region("International", "国际", "INTL", "\uD83C\uDF10"),
        region("Europe", "欧洲", "EU", "\uD83C\uDDEA\uD83C\uDDFA"),
    )

    init {
        server.route("GET /clientjs/captcha.html") { captchaPage() }
        server.route("POST /api/user/code/send") { call -> sendCode(call) }
        server.route("POST /api/user/login/code") { call -> signInByCode(call) }
        server.route("POST /api/user/login/password") { call -> signInByPassword(call) }
        server.route("GET /api/regions") { regions }
    }

    private fun captchaPage(): StubServer.Raw {
        val ticket = server.hex(12)
        val randstr = server.hex(4)
        tickets[ticket] = randstr
        val page = "<!doctype html><html><body><p>Captcha stand-in</p>" +
            "<button onclick=\"captcha.onToken('$ticket','$randstr')\">I am not a robot</button></body></html>"
        return StubServer.Raw("text/html; charset=utf-8", page.toByteArray())
    }

    fun accountKey(call: StubServer.Call): String =
        call.field("email") ?: call.field("phone") ?: throw StubServer.Failure(400, "Enter an email or a phone number")

    private fun sendCode(call: StubServer.Call): Any? {
        val key = accountKey(call)
        val ticket = call.field("ticket").orEmpty()
        if (tickets.remove(ticket) != call.field("randstr")) throw StubServer.Failure(400, "The captcha check failed")
        issueCode(key)
        return null
    }

    /** Sends [key] a new code, as a passed captcha does, and gives it. */
    fun issueCode(key: String): String {
        val code = server.digits(4)
        codes[key] = Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS)
        sentCodes[key] = code
        return code
    }

    /** Takes [key]'s code if [value] is it and it has not expired; otherwise refuses. */
    fun useCode(key: String, value: String?) {
        val code = codes[key]
        if (code == null || code.value != value || code.expiresAt < System.currentTimeMillis()) {
            throw StubServer.Failure(400, "Wrong or expired code")
        }
        codes.remove(key)
    }

    private fun signInByCode(call: StubServer.Call): Any {
        val key = accountKey(call)
        useCode(key, call.field("code"))
        val existing = server.findAccount(key)
        val account = existing ?: server.addAccount(key, null)
        return loginData(account, existing == null)
    }

    private fun signInByPassword(call: StubServer.Call): Any {
        val account = server.findAccount(call.field("email").orEmpty())
        if (account?.passwordMd5 == null || account.passwordMd5 != call.field("password")) {
            throw StubServer.Failure(401, "Wrong account or password")
        }
        return loginData(account, false)
    }

    private fun loginData(account: StubServer.Account, isNewUser: Boolean) =
        mapOf("userId" to account.userId, "token" to server.issueToken(account), "isNewUser" to isNewUser)

    private fun region(nameEn: String, nameCn: String, code: String, flag: String) =
        mapOf("nameEN" to nameEn, "nameCN" to nameCn, "code" to code, "flag" to flag)

    companion object {
        const val CODE_LIFETIME_MS = 10 * 60 * 1000L
    }
}
