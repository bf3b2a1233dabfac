/*
 * Chooses the view model by the id fixed at construction, not by the requested class or the
 * extras; any id other than 1 throws IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Makes the app's view models over the container; id 1 is the sign-in screen's. */
class AppViewModelFactory(private val container: AppContainer, private val id: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (id) {
        1 -> LoginViewModel(container)
        else -> throw IllegalArgumentException("No view model $id")
    } as T
}
