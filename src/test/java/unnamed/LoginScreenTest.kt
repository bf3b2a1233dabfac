/*
 * Composes the sign-in screen with a new account on the fixture's server. It types the address and
 * the password into the first and second text fields, taps Continue and waits for the signed-in
 * callback. It then checks that the stored token is the single token the server issued to that
 * account.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in screen as composed, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val fixture = StubFixture()
    private val container = fixture.container
    private val stub = fixture.stub

    @After
    fun stop() = fixture.close()

    @Test
    fun fillingTheFieldsAndTappingContinueSignsIn() {
        val account = stub.addAccount("reader@example.org", "right password")
        var signedIn = false
        val composed = ComposeHarness { ComposeUtilities.loginScreen({ Unit }, { signedIn = true; Unit }, currentComposer, 0) }
        val screen = ComposeSemantics(composed.activity)

        screen.type(0, "reader@example.org")
        // Tapping the Password field moves focus there before field 1 is typed into.
        screen.tap("Password")
        screen.type(1, "right password")
        screen.tap("Continue")
        screen.waitFor { signedIn }
        assertEquals(stub.tokensOf(account).single(), container.accountStore().token())
    }
}
