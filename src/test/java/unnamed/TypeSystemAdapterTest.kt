/*
 * Runs TypeSystemAdapter.ZERO against kotlin-reflect's internal type model. The parameter and
 * return types of Fixture's functions are turned into SimpleType or FlexibleType values through
 * ReflectFixtures.kotlinTypeOf. A Java method's return type supplies a flexible String. Each test
 * passes these real types through the adapter's calls and asserts the types, flags and counts that
 * come back, for nullability, definitely-not-null and intersection types, and a captured
 * projection.
 */
package unnamed

import kotlin.reflect.KType
import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TypeSystemAdapterTest {
    /**
     * Fixture's functions are only read through reflection.
     */
    @Suppress("unused")
    class Fixture<T> {
        /**
         * The order matters: take[i] is the i-th parameter, from the type parameter T (0) to
         * Comparable<String> (5).
         */
        fun take(t: T, name: String?, count: Int, numbers: List<out Number>, text: CharSequence, order: Comparable<String>) {}
        fun fail(): Nothing = throw IllegalStateException()
    }

    private val adapter = TypeSystemAdapter.ZERO
    /**
     * A member function's parameters list the instance first, so drop(1) leaves t at index 0.
     */
    private val take = Fixture::class.declaredMemberFunctions.single { it.name == "take" }.parameters.drop(1).map { simple(it.type) }
    private val t = take[0]
    private val name = take[1]
    private val count = take[2]

    /**
     * The cast throws for any type that is not a SimpleType, which is why the Java String below is
     * cast to FlexibleType instead.
     */
    private fun simple(type: KType) = ReflectFixtures.kotlinTypeOf(type) as SimpleType

    @Test
    fun nullabilityAndFlexibleBoundsOfRealTypes() {
        assertTrue(adapter.isRoot(name) && !adapter.isRoot(count))
        assertEquals("Int?", adapter.findOrCreate(count, true).toString())
        assertEquals("String", adapter.toNotNullType(name).toString())
        val nothing = simple(Fixture::class.declaredMemberFunctions.single { it.name == "fail" }.returnType)
        // Nothing passes isSelected, but the nullable Nothing? that findOrCreate(nothing, true)
        // makes does not.
        assertTrue(adapter.isSelected(nothing) && !adapter.isSelected(adapter.findOrCreate(nothing, true)))
        // A Java method's String return is the flexible type String..String?.
        val javaString = ReflectFixtures.kotlinTypeOf(Thread::getName.returnType) as FlexibleType
        assertTrue(adapter.removeKey(javaString) && !adapter.removeKey(count))
        // For the flexible String..String?, lookupOrNull gives its lower bound and getNode its
        // upper bound.
        assertEquals("String", adapter.lookupOrNull(javaString).toString())
        assertEquals("String?", adapter.getNode(javaString).toString())
        assertTrue(adapter.isValidRange(javaString) && !adapter.isValidRange(count))
        assertNull(adapter.moveTo(count, adapter.getPayload(count)))
    }

    @Test
    fun definitelyNotNullAndIntersectionTypes() {
        // The nullable-bounded T can be made definitely not null. Int, already not null, gives
        // null at the later check.
        val notNullT = TypeSystemAdapter.toSimpleTypeOrNull(t, false) as DefinitelyNotNullType
        assertEquals("T & Any", notNullT.toString())
        assertTrue(adapter.isMarked(notNullT) && !adapter.isMarked(t))
        assertSame(t, adapter.resolveTarget(notNullT))
        assertSame(t, adapter.unwrap(notNullT))
        assertNull(TypeSystemAdapter.toSimpleTypeOrNull(count, false))
        // CharSequence and Comparable<String> have no common subtype among themselves, so the list
        // gives a type whose payload holds both as children.
        val both = adapter.spanOfList(arrayListOf<Any>(take[4], take[5]))
        assertTrue(adapter.isAtEnd(adapter.payloadOf(both)))
        assertEquals(setOf("CharSequence", "Comparable<String>"), adapter.listChildren(adapter.payloadOf(both)).map { it.toString() }.toSet())
        // A one-element list gives back the very same instance.
        assertSame(count, adapter.spanOfList(arrayListOf<Any>(count)))
        val javaString = ReflectFixtures.kotlinTypeOf(Thread::getName.returnType)
        // A flexible String together with String? gives back a flexible type with both bounds
        // kept.
        assertEquals("String..String?", adapter.spanOfList(arrayListOf<Any>(javaString, name)).let { it as FlexibleType; "${it.lowerBound}..${it.upperBound}" })
    }

    @Test
    fun capturedTypeOfAnOutProjection() {
        // Capturing List<out Number> replaces its projected argument with a captured type.
        val captured = SimpleClassicTypeSystemContext.INSTANCE.captureFromArguments(take[3], CaptureStatus.FOR_SUBTYPING) as SimpleType
        val argument = adapter.spanOf(adapter.edgeFor(captured, 0)) as SimpleType
        assertTrue(argument is NewCapturedType && adapter.isVisible(argument))
        val bounds = adapter.boundsOf(argument)
        assertEquals(CaptureStatus.FOR_SUBTYPING.ordinal + 1, adapter.sizeOf(bounds))
        assertFalse(adapter.isInside(bounds) || adapter.overlaps(bounds))
        assertNull(adapter.rangeOf(bounds))
        // The captured type's bounds still lead back to the projection it was captured from.
        assertEquals("out Number", adapter.createEdge(adapter.toSpanMap(bounds)).toString())
        assertTrue(adapter.expandNode(argument) && !adapter.clearNode(argument))
        // List has a single type parameter, so the path has length 1.
        assertEquals(1, adapter.lengthOf(adapter.getPath(captured)))
        // Variances as ordinal + 1: the argument's `out Number`, and List's own `out E`.
        assertEquals(TypeVariance.OUT.ordinal + 1, adapter.weightOf(adapter.edgeFor(take[3], 0)))
        assertEquals(TypeVariance.OUT.ordinal + 1, adapter.positionOf(adapter.getChildAt(adapter.getPayload(take[3]), 0)))
    }

}
