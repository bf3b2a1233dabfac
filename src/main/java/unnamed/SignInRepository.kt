/*
 * Wraps the sign-in, account verification and logout endpoints and turns each network response or
 * thrown exception into a RequestResult. Every call builds a fresh ApiService from the container's
 * Retrofit instance. The sign-in paths persist the returned session through saveSession before
 * reporting success. Failures split three ways: a success response without data, a non-success
 * response code, and an exception. Coroutine cancellation is rethrown rather than reported.
 */
package unnamed

import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext
import teltarel.cubox.ink.R
import teltarel.cubox.ink.data.api.LoginData

class SignInRepository(val container: AppContainer) {

    /**
     * Creates a new service proxy on each call rather than caching one.
     */
    fun getApi(): ApiService = container.network().retrofit.create(ApiService::class.java)

    /** 验证码登录 */
    suspend fun signInByCode(email: String?, phone: String?, code: String): RequestResult {
        // runCatching traps every exception from the request, including cancellation, which
        // onFailure then rethrows so the calling coroutine still stops.
        val result = runCatching {
            getApi().signInByCode(
                email = email?.trim(),
                phone = phone?.trim(),
                code = code.trim()
            )
        }
        return result.fold(
            onSuccess = { response ->
                if (response.isSuccess) {
                    val data = response.data
                    // A success flag with null data is still reported as a failure, carrying the
                    // server message or a fallback text, together with the response code.
                    if (data != null) {
                        saveSession(data)
                        SuccessResult(data)
                    } else {
                        RequestFailedResult(
                            response.getMessage().takeIf { it.isNotBlank() }
                                ?: container.getString(R.string.error_data_null),
                            response.code
                        )
                    }
                } else {
                    // A blank server message falls back to a formatted text that includes the
                    // response code.
                    RequestFailedResult(
                        response.getMessage().takeIf { it.isNotBlank() }
                            ?: container.getString(R.string.error_request_code, response.code),
                        response.code
                    )
                }
            },
            onFailure = { if (it is CancellationException) throw it else ErrorResult(it.message ?: container.getString(R.string.error_network)) }
        )
    }

    /** 密码登录 */
    suspend fun signInByPassword(account: String, password: String): RequestResult {
        val result = runCatching {
            // 密码以 MD5 十六进制串提交
            val digest = MessageDigest.getInstance("MD5").digest(password.toByteArray())
            // Each digest byte becomes two lowercase hex digits, so the 16-byte digest yields a
            // 32-character string; for example, byte 0x0a formats as 0a.
            val safePassword = digest.joinToString("") { "%02x".format(it) }

            // The account is sent in the email field whatever its kind, and only the account is
            // trimmed; the password is hashed untrimmed.
            getApi().signInByPassword(
                email = account.trim(),
                password = safePassword
            )
        }
        return result.fold(
            onSuccess = { response ->
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        saveSession(data)
                        SuccessResult(data)
                    } else {
                        RequestFailedResult(
                            response.getMessage().takeIf { it.isNotBlank() }
                                ?: container.getString(R.string.error_data_null),
                            response.code
                        )
                    }
                } else {
                    RequestFailedResult(
                        response.getMessage().takeIf { it.isNotBlank() }
                            ?: container.getString(R.string.error_request_code, response.code),
                        response.code
                    )
                }
            },
            onFailure = { if (it is CancellationException) throw it else ErrorResult(it.message ?: container.getString(R.string.error_network)) }
        )
    }

    /** 帐户验证 */
    suspend fun verifyAccount(
        email: String?,
        phone: String?,
        code: String,
        password: String
    ): RequestResult {
        val result = runCatching {
            // Unlike the sign-in calls, code and password are passed untrimmed, and no session is
            // stored on success.
            getApi().verifyAccount(
                email = email?.trim(),
                phone = phone?.trim(),
                code = code,
                password = password
            )
        }
        return result.fold(
            onSuccess = { response ->
                if (response.isSuccess) {
                    SuccessResult(Unit)
                } else {
                    RequestFailedResult(
                        response.getMessage().takeIf { it.isNotBlank() }
                            ?: container.getString(R.string.error_request_code, response.code),
                        response.code
                    )
                }
            },
            onFailure = { if (it is CancellationException) throw it else ErrorResult(it.message ?: container.getString(R.string.error_network)) }
        )
    }

    /** 注销登录 */
    suspend fun logout(): RequestResult {
        // The request result is held rather than returned so that the local sign-out and data
        // purge below run even when the request throws.
        val result = runCatching { getApi().logout() }

        // 无论接口是否成功，都清除本地登录状态
        container.sessionManager().signOut(SignOutReason.USER_INITIATED)

        val environment = ServerEnvironment.PROD
        // Purging runs on the app's database context and always targets the PROD environment.
        withContext(DatabaseContexts.of(container.settings().app)) {
            UserDataPurger.purge(environment)
        }

        // A completed request counts as success without looking at its response body.
        return result.fold(
            onSuccess = { SuccessResult(Unit) },
            onFailure = {
                if (it is CancellationException) throw it
                ErrorResult(it.message ?: container.getString(R.string.logout_failed))
            }
        )
    }

    suspend fun saveSession(data: LoginData) {
        // Clears through the container's user data cleaner before the new token and user id are
        // written; afterwards the sync time is reset to null and privacy agreement is set to true.
        container.userDataCleaner.value.clear()

        // 持久化新会话
        container.settings().saveSession(data.token, data.userId)
        container.settings().setSyncTime(null)
        container.settings().setAgreePrivacy(true)
    }
}
