package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.StubServer
import teltarel.cubox.ink.CuboxApp

/** The sign-in screen as composed, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val container = (RuntimeEnvironment.getApplication() as CuboxApp).container
    private val stub = StubServer.start()

    @After
    fun stop() = stub.close()

    @Test
    fun fillingTheFieldsAndTappingContinueSignsIn() {
        runBlocking { container.settingsRepository().setServerUrl(stub.url) }
        val account = stub.addAccount("reader@example.org", "right password")
        var signedIn = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposeUtilities.loginScreen({ Unit }, { signedIn = true; Unit }, currentComposer, 0) }
        val screen = ComposeSemantics(activity)

        screen.type(0, "reader@example.org")
        screen.tap("Password")
        screen.type(1, "right password")
        screen.tap("Continue")
        screen.waitFor { signedIn }
        assertEquals(stub.tokensOf(account).single(), container.accountStore().token())
    }
}
