package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

// lifecycle-viewmodel(-compose) names of ComposeUtilities' screens: the owner's default creation
// extras (qi1, j20 and uz0 are the holders of its composition-local owner, empty extras and viewModel()).
typealias us0 = HasDefaultViewModelProviderFactory
fun HasDefaultViewModelProviderFactory.e(): CreationExtras = defaultViewModelCreationExtras
