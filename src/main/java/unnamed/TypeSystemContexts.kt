/*
 * Declares marker interfaces, all empty except TypeInferenceContext, so one implementing class can
 * be handed to any code that asks for a particular context type. Only lookupTarget needs an
 * implementation; the other interfaces add nothing but a type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker

// The contexts of kotlin-reflect's type system (kotlin.reflect.jvm.internal.impl.types.model) that TypeSystemAdapter
// implements. The questions it answers on types are declared in DocumentModel; each context here declares what else the
// adapter implements of it.

/** TypeSystemCommonSuperTypesContext. */
interface TypeSystemCommonContext

/** TypeSystemContext, the questions on types (declared in DocumentModel). */
interface TypeSystemContext

/** TypeSystemInferenceExtensionContext: the type parameter a type variable stands for, null for none. */
interface TypeInferenceContext {
    fun lookupTarget(variable: TypeVariableTypeConstructorMarker): TypeParameterMarker?
}

/** TypeCheckerProviderContext. */
interface TypeCheckerProviderContext

/** TypeSystemTypeFactoryContext. */
interface TypeSubstitutionContext

/** TypeSystemCommonBackendContext. */
interface BackendTypeContext
