package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object qi1 {
    // lifecycle-viewmodel-compose: the ViewModelStoreOwner of the composition, if any.
    @JvmStatic fun a(composer: px): ViewModelStoreOwner? = composeWith(composer) { LocalViewModelStoreOwner.current }
}
