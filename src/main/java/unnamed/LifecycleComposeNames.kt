package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

// lifecycle-viewmodel(-compose) names of ComposeUtilities' screens: the owner's default creation
// extras (beside LocalViewModelStoreOwner, CreationExtras.Empty and viewModel()).
typealias us0 = HasDefaultViewModelProviderFactory
fun HasDefaultViewModelProviderFactory.e(): CreationExtras = defaultViewModelCreationExtras
