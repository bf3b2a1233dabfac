package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** R8-merged holder; here the app's member: the toast (a) that shows a passing message. */
object hz0 {
    @JvmStatic
    fun a(message: String?, modifier: Modifier, composer: Composer, changed: Int) {
        (toastLambda as ComposableLambda).invoke(message, modifier, composer, 0)
    }
}
