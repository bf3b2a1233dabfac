package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import teltarel.cubox.ink.CuboxApp

/** R8-merged holder; here the app's members: the container of the composition (p) and the settings as a state (z). */
object h40 {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun p(composer: Composer): AppContainer = ((composer.consume(LocalContext) as Context).applicationContext as CuboxApp).container

    /**
     * The flow's values as a state, starting from [initial]'s value until the first one comes (collectAsState's
     * state is produceState's, a MutableState, as the screens read it).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun z(flow: Flow<*>, initial: zo0, composer: Composer): MutableState<Any?> =
        (collectLambda as (Flow<*>, zo0, Composer, Int) -> State<*>)(flow, initial, composer, 0) as MutableState<Any?>
}
