/*
 * Collects static helpers for Java-style callers: value equality, the lateinit failure, a
 * ViewModel's coroutine scope, and kotlin-reflect type-checker plumbing. The helpers share no
 * state, and each forwards to a single library call. The type-checker part builds a classic
 * checker state and takes the lower or upper bound of flexible types. checkSameConstructors guards
 * the case where both bounds must agree.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

/** Merged holder: Intrinsics, viewModelScope, and kotlin-reflect's type checker state and flexible bounds. */
object CoroutineScopes {
    /**
     * Uses ==, so two nulls are equal; otherwise first's equals decides.
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /**
     * Gives Kotlin's own message for an unset lateinit, e.g. "lateinit property foo has not been
     * initialized".
     */
    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

    /**
     * The scope is cancelled when the ViewModel is cleared, so coroutines launched on it end with
     * it.
     */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    // kotlin-reflect: the type checker's state and the bounds of flexible types.

    /**
     * A classic type checker's state (createClassicTypeCheckerState with its defaults): stub types equal anything, the
     * context is kotlin-reflect's own when none is given; the mask (24) says the type preparator and refiner are the
     * default ones.
     */
    @JvmStatic
    fun createCheckerState(isErrorTypeEqualsToAnything: Boolean, typeSystemContext: ClassicTypeSystemContext?, mask: Int): TypeCheckerState =
        ClassicTypeCheckerStateKt.createClassicTypeCheckerState(isErrorTypeEqualsToAnything, true,
            typeSystemContext ?: SimpleClassicTypeSystemContext.INSTANCE, KotlinTypePreparator.Default.INSTANCE,
            KotlinTypeRefiner.Default.INSTANCE)

    /**
     * A flexible type gives its lower bound; any other unwrapped type is already simple and comes
     * back as it is.
     */
    @JvmStatic
    fun lowerIfFlexible(type: UnwrappedType): SimpleType = FlexibleTypesKt.lowerIfFlexible(type)

    /**
     * As lowerIfFlexible, but a flexible type gives its upper bound.
     */
    @JvmStatic
    fun upperIfFlexible(type: UnwrappedType): SimpleType = FlexibleTypesKt.upperIfFlexible(type)

    /** A definitely-not-null type is made from a flexible type only when both bounds have one constructor. */
    @JvmStatic
    fun checkSameConstructors(lowerBound: TypeConstructor, upperBound: TypeConstructor) {
        // Kotlin's assert checks only when JVM assertions are enabled; otherwise unequal
        // constructors pass without error.
        assert(lowerBound == upperBound) {
            "DefinitelyNotNullType for flexible type can be created only from type variable with the same constructor for bounds"
        }
    }
}
