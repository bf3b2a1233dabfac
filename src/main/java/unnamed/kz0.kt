package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** R8-merged holder; here the app's members: the top bar (h) and the divider (c) under it. */
object kz0 {
    @JvmStatic
    fun h(title: String, navigationIcon: Any?, onBack: zo0, actions: Any?, composer: Composer, changed: Int) {
        (topBarLambda as ComposableLambda).invoke(title, onBack, composer, 0)
    }

    @JvmStatic
    fun c(modifier: Any?, composer: Composer, changed: Int) {
        (dividerLambda as ComposableLambda).invoke(composer, 0)
    }
}
