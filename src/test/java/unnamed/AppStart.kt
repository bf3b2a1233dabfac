/*
 * Every wait and tap goes through ComposeSemantics, so the run sees the screen as its semantics
 * tree. StubFixture.use closes the fixture when start returns, including the early return taken
 * when no account property is set.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import teltarel.cubox.ink.MainActivity

/**
 * The app's start (the README's command; not a test, run only when selected): starts the stand-in server, points the
 * app at it, launches MainActivity under Robolectric, its host here, on a device that is online, and writes the first
 * screen's picture and texts to target/start/. Given -Dstart.account=<email>:<password>, it signs that account up on
 * the stand-in, signs in on the sign-in screen as a user would, and writes the home feed that follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() = StubFixture().use { fixture ->
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeSemantics(activity)
        // setup() can return before the first composition shows anything. The run waits for any
        // node with text, and it fails after ten seconds of a blank screen.
        screen.waitFor { screen.nodes().any { screen.texts(it).isNotEmpty() } }
        write(activity, screen, "first")

        // The limit of 2 keeps any later colon in the password, so a:b:c gives account a and
        // password b:c. The value must hold at least one colon. With no property at all,
        // return@use ends the run after the first screen.
        val (account, password) = System.getProperty("start.account")?.split(':', limit = 2) ?: return@use
        fixture.stub.addAccount(account, password)
        // Fields are counted in semantics order among nodes that accept SetText, so 0 is the first
        // such field and 1 the second.
        screen.type(0, account)
        screen.tap("Password")
        screen.type(1, password)
        screen.tap("Continue")
        // The match is on whole strings, because texts() returns a list and in compares elements.
        // A node showing "Unread items" would not count.
        screen.waitFor { screen.nodes().any { "Unread" in screen.texts(it) } }
        write(activity, screen, "home")
    }

    private fun write(activity: MainActivity, screen: ComposeSemantics, name: String) {
        val decor = activity.window.decorView
        // The whole decor view is drawn, not only the Compose content, into a bitmap of its
        // current size.
        val picture = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        val folder = File("target/start").apply { mkdirs() }
        File(folder, "$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // One line per text in tree order, ending with a newline. A later run with the same name
        // overwrites both the .png and the .txt.
        File(folder, "$name.txt").writeText(screen.nodes().flatMap(screen::texts).joinToString("\n", postfix = "\n"))
    }
}
