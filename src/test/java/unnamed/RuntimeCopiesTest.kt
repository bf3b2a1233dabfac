/*
 * Checks three standalone types against Compose and core behaviour. PersistentMap must act as an
 * immutable map from composition locals to value holders, and AccessibilityNodeProviderAdapter
 * must forward node, action and extra-data calls to an AccessibilityNodeProviderCompat.
 * RelativeLineTo must print, hash and compare like PathNode.RelativeLineTo. The suppression lets
 * the tests reach internal runtime types such as StaticValueHolder and ComputedValueHolder. Each
 * test builds its own inputs, so no state is shared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Bundle
import androidx.compose.runtime.ComputedValueHolder
import androidx.compose.runtime.StaticValueHolder
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.vector.PathNode
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RuntimeCopiesTest {

    @Test
    fun compositionLocalMapReadsAddsAndReplaces() {
        val name = compositionLocalOf { "none" }
        // The computed default reads name through currentValue, so reading greeting resolves name
        // in the same map: with ann stored, it yields hello ann.
        val greeting = compositionLocalWithComputedDefaultOf { "hello " + name.currentValue }
        val one = PersistentMap.EMPTY.put(name, StaticValueHolder("ann"))
        assertEquals(0, PersistentMap.EMPTY.size)
        assertEquals("ann", one[name])
        assertEquals("hello ann", one[greeting])
        assertEquals(StaticValueHolder("ann"), one.get(name as Any))
        assertTrue(one.containsKey(name))
        assertFalse(one.containsKey("name"))
        val bob = StaticValueHolder("bob")
        val replaced = one.put(name, bob)
        assertEquals(1, replaced.size)
        assertEquals("bob", replaced[name])
        assertEquals("ann", one[name])
        // Putting the very holder already stored returns the same map instance. The older map one
        // still reads ann, so put never changes its receiver.
        assertSame(replaced, replaced.put(name, bob))
        val two = replaced.put(greeting, ComputedValueHolder { "hi" })
        assertEquals(2, two.size)
        assertEquals(setOf(name, greeting), two.keys)
        assertEquals("none", PersistentMap.EMPTY[name])
        // ReaderConfigHolder.config is expected to have no default, so reading it where nothing
        // provides it must throw IllegalStateException.
        try {
            PersistentMap.EMPTY[ReaderConfigHolder.config]
            fail("a local without a default must not be read where nothing provides it")
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun accessibilityProviderAdapterForwardsToTheCompatProvider() {
        val actions = mutableListOf<String>()
        val compat = object : AccessibilityNodeProviderCompat() {
            override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? =
                if (virtualViewId == 7) AccessibilityNodeInfoCompat.obtain().apply { text = "seven" } else null

            override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
                actions += "$virtualViewId:$action:${arguments?.getString("k")}"
                return virtualViewId == 7
            }

            override fun addExtraDataToAccessibilityNodeInfo(
                virtualViewId: Int, info: AccessibilityNodeInfoCompat, extraDataKey: String, arguments: Bundle?,
            ) {
                info.text = "$extraDataKey for $virtualViewId"
            }
        }
        // The compat provider answers only virtual view 7 and records each action as
        // id:action:value of k. The adapter's results and the recorded order therefore show
        // exactly what it forwarded.
        val adapter = AccessibilityNodeProviderAdapter(compat)
        assertEquals("seven", adapter.createAccessibilityNodeInfo(7)!!.text)
        assertNull(adapter.createAccessibilityNodeInfo(8))
        assertNull(adapter.findFocus(1))
        assertTrue(adapter.performAction(7, 16, Bundle().apply { putString("k", "v") }))
        assertFalse(adapter.performAction(3, 1, null))
        assertEquals(listOf("7:16:v", "3:1:null"), actions)
        // unwrap gives the underlying platform node info. Text the compat provider sets through
        // its wrapper must land on this same object.
        val info = AccessibilityNodeInfoCompat.obtain().unwrap()
        adapter.addExtraDataToAccessibilityNodeInfo(4, info, "bounds", null)
        assertEquals("bounds for 4", info.text)
    }

    @Test
    fun relativeLineToIsTheValueOfComposesPathNode() {
        val line = RelativeLineTo(1.5f, -2f)
        val real = PathNode.RelativeLineTo(1.5f, -2f)
        assertEquals(real.toString(), line.toString())
        assertEquals(real.hashCode(), line.hashCode())
        assertEquals(line, RelativeLineTo(1.5f, -2f))
        // NaN fields compare equal and 0f differs from -0f, which is bitwise Float equality rather
        // than ==.
        assertEquals(RelativeLineTo(Float.NaN, 0f), RelativeLineTo(Float.NaN, 0f))
        assertFalse(RelativeLineTo(0f, 0f) == RelativeLineTo(-0f, 0f))
    }
}
