@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass

object uz0 {
    // lifecycle-viewmodel-compose: viewModel(modelClass, owner, key = null, factory, extras).
    @JvmStatic fun T(
        modelClass: KClass<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: px,
    ): ViewModel = composeWith(composer) { viewModel(modelClass as KClass<ViewModel>, owner, null, factory, extras) }
}
