/*
 * Builds navigation options through two CardNavigationHandler variants and checks the pop-up
 * target, the inclusive flag and the single-top flag that each variant sets.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's navigation options (CardNavigationHandler's option lambdas) as the controller gets them. */
class NavigationOptionsTest {

    @Test
    fun homeAndStartClearTheBackStackAndReaderPopsItself() {
        val home = NavigationOptions().also { CardNavigationHandler(5).invoke(it) }.build()
        assertEquals(0, home.popUpToId)
        assertEquals(true, home.isPopUpToInclusive() && home.shouldLaunchSingleTop())

        // Variant 6 pops by the reader route pattern instead of by destination id 0.
        val reader = NavigationOptions().also { CardNavigationHandler(6).invoke(it) }.build()
        assertEquals("reader/{cardId}/{sourceTab}", reader.popUpToRoute)
        assertEquals(true, reader.isPopUpToInclusive() && reader.shouldLaunchSingleTop())
    }
}
