package stub

/**
 * Stand-in server, account part: account verification (a code sent to the account and a new password), logout
 * (the token ends), the upgrade information it holds ([upgrade]), and a plain stand-in for WeChat's sign-in page,
 * which cannot be had: for a signed-up account it hands the app a token through window.wechat.onToken.
 */
class AccountRoutes(private val server: StubServer) {

    /** The newest build on offer, as UpgradeBean reads it (title, message, url, build, version); null: none. */
    @Volatile
    var upgrade: Map<String, Any?>? = null

    init {
        server.route("POST /api/user/verify") { call -> verify(call) }
        server.route("POST /api/user/logout") { call -> logout(call) }
        server.route("GET /api/app/upgrade") { call -> upgradeFor(call.field("build")?.toLongOrNull() ?: 0) }
        server.route("GET /wechat/authorize.html") { call -> weChatPage(call.field("account")) }
    }

    /** The code sent to the account confirms it, and its password becomes the one given (sent in plain). */
    private fun verify(call: StubServer.Call): Any? {
        val key = server.signIn.accountKey(call)
        val password = call.field("password") ?: throw StubServer.Failure(400, "Enter a password")
        val account = server.findAccount(key) ?: throw StubServer.Failure(404, "No account for $key")
        server.signIn.useCode(key, call.field("code"))
        account.passwordMd5 = StubServer.md5Hex(password)
        return null
    }

    private fun logout(call: StubServer.Call): Any? {
        call.requireAccount()
        call.exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let(server::revokeToken)
        return null
    }

    /** The build on offer when it is newer than the app's [build], else nothing. */
    private fun upgradeFor(build: Long): Any? = upgrade?.takeIf { (it["build"] as Number).toLong() > build }

    /** WeChat's page: a form for the account, then, for a signed-up one, the button that hands its token to the app. */
    private fun weChatPage(key: String?): StubServer.Raw {
        val account = key?.let(server::findAccount)
        val body = when {
            account != null -> "<button onclick=\"wechat.onToken('${server.issueToken(account)}')\">Sign in as $key</button>"
            else -> (if (key == null) "" else "<p>No account for $key</p>") +
                "<form><input name=\"account\" placeholder=\"Account\"><button>Continue</button></form>"
        }
        val page = "<!doctype html><html><body><p>WeChat stand-in</p>$body</body></html>"
        return StubServer.Raw("text/html; charset=utf-8", page.toByteArray())
    }
}
