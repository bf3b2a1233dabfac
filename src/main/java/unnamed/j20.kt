package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

object j20 {
    // lifecycle-viewmodel: no creation extras.
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
