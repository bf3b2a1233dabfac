/*
 * Each test builds a LoginViewModel from the fixture's container, drives it through the screen's
 * lambdas, and polls uiState with waitFor until the request settles. Success is read back from the
 * account store's token and the user id kept in preferences. Both are compared with what the stub
 * server issued.
 */
package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.CreationExtras
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in by password and by code, through the sign-in screen's view model and actions, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val fixture = StubFixture()
    private val container = fixture.container
    private val stub = fixture.stub
    private val viewModel = AppViewModelFactory(container, 1).create(LoginViewModel::class.java, CreationExtras.Empty)

    @After
    fun stop() = fixture.close()

    private fun state() = viewModel.uiState.value

    /**
     * Waits through the fixture so that a timeout message includes the current UI state.
     */
    private fun waitFor(condition: () -> Boolean) = fixture.waitFor({ "in state ${state()}" }, condition)

    private fun storedUserId() = fixture.prefs()[ReaderSettingsStore.USER_ID_KEY]

    @Test
    fun passwordSignInStoresTheTokenAndAWrongPasswordShowsTheServersMessage() {
        val account = stub.addAccount("reader@example.org", "right password")
        var signedIn = false
        val submit = LoginContinueLambda(viewModel, { signedIn = true }, 1)
        viewModel.setAccount("reader@example.org")
        ChooseMethodLambda(viewModel, 1)()
        viewModel.setPassword("wrong password")
        submit()
        // Polls until loading has ended with an error, so the check sees the server's answer
        // rather than the state before the request.
        waitFor { !state().isLoading() && state().verifyError != null }
        assertEquals("Wrong account or password", state().verifyError)
        assertNull(container.accountStore().token())

        viewModel.setPassword("right password")
        submit()
        waitFor { signedIn }
        assertEquals(stub.tokensOf(account).single(), container.accountStore().token())
        assertEquals(account.userId, storedUserId())
    }

    @Test
    fun theCaptchaTicketSendsACodeThatCountsDownAndSignsInWhileAWrongCodeShowsItsError() {
        // Holds what SendCodeLambda leaves to run once the captcha is solved. CaptchaTokenLambda
        // calls it with the ticket and clears it, which the null check below confirms.
        val pendingAction = mutableStateOf<Any?>(null)
        viewModel.setAccount("13800000000")
        SendCodeLambda(viewModel, pendingAction, container, 1)()
        // The captcha page, played as the WebView would show it: its button hands the ticket to the app.
        val page = URL(stub.url + "clientjs/captcha.html").readText()
        // Takes the two word arguments of the page's onToken call, the values its button hands
        // over.
        val (ticket, randstr) = Regex("onToken\\('(\\w+)','(\\w+)'\\)").find(page)!!.destructured
        CaptchaTokenLambda(13, pendingAction.value as (Any?, Any?) -> Any?, pendingAction)(ticket, randstr)
        assertNull(pendingAction.value)
        waitFor { state().codeSent }
        assertEquals(LoginMethod.CODE, state().method)
        assertEquals(LoginViewModel.COUNTDOWN_SECONDS, state().countdown)
        // Idling the main looper for three seconds lowers the countdown by three, so it ticks once
        // a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginViewModel.COUNTDOWN_SECONDS - 3, state().countdown)

        val code = stub.signIn.sentCodes.getValue("13800000000")
        var signedIn = false
        val verify = LoginContinueLambda(viewModel, { signedIn = true }, 0)
        // Picks a code that surely differs from the sent one, to reach the server's wrong-code
        // error.
        viewModel.setCode(if (code == "0000") "1111" else "0000")
        verify()
        waitFor { !state().isLoading() && state().verifyError != null }
        assertEquals("Wrong or expired code", state().verifyError)

        viewModel.setCode(code)
        verify()
        waitFor { signedIn }
        val account = stub.findAccount("13800000000")!!
        assertEquals(stub.tokensOf(account).single(), container.accountStore().token())
        assertEquals(account.userId, storedUserId())
    }
}
