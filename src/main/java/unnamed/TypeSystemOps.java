/*
 * Every method passes its markers to one shared context instance and returns the answer. Many
 * answers are cast to a concrete classic class such as SimpleType, FlexibleType or UnwrappedType,
 * so callers need no casts of their own. The few methods that skip the context call a library
 * function or the type itself instead. Nothing is cached, and the class cannot be instantiated.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.SpecialTypesKt;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

/**
 * The members of kotlin-reflect's classic type-system context (ClassicTypeSystemContext.DefaultImpls) in the form R8
 * left them for TypeSystemAdapter: static, the context first where the member takes one, enums as ordinal + 1, types
 * as the classes the classic context makes. Each asks SimpleClassicTypeSystemContext, kotlin-reflect's own context.
 */
public final class TypeSystemOps {
    /**
     * Held in a constant so every call reuses the library's single instance.
     */
    private static final SimpleClassicTypeSystemContext CONTEXT = SimpleClassicTypeSystemContext.INSTANCE;

    private TypeSystemOps() {
    }

    /**
     * This and the following yes-or-no checks pass the constructor straight to the context and
     * return its answer unchanged.
     */
    public static boolean isAnyConstructor(TypeConstructorMarker constructor) {
        return CONTEXT.isAnyConstructor(constructor);
    }

    public static boolean isNothingConstructor(TypeConstructorMarker constructor) {
        return CONTEXT.isNothingConstructor(constructor);
    }

    public static boolean isClassConstructor(TypeConstructorMarker constructor) {
        return CONTEXT.isClassTypeConstructor(constructor);
    }

    public static boolean isCommonFinalClassConstructor(TypeConstructorMarker constructor) {
        return CONTEXT.isCommonFinalClassConstructor(constructor);
    }

    public static boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor) {
        return CONTEXT.isIntegerLiteralTypeConstructor(constructor);
    }

    /**
     * True for an intersection type's constructor, such as the one for A & B.
     */
    public static boolean isIntersection(TypeConstructorMarker constructor) {
        return CONTEXT.isIntersection(constructor);
    }

    public static boolean isDenotable(TypeConstructorMarker constructor) {
        return CONTEXT.isDenotable(constructor);
    }

    public static boolean areEqualConstructors(TypeConstructorMarker first, TypeConstructorMarker second) {
        return CONTEXT.areEqualTypeConstructors(first, second);
    }

    /**
     * getParameter indices run from 0 up to parametersCount minus 1; for example, Map's
     * constructor has 2 parameters, at 0 and 1.
     */
    public static int parametersCount(TypeConstructorMarker constructor) {
        return CONTEXT.parametersCount(constructor);
    }

    public static TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index) {
        return CONTEXT.getParameter(constructor, index);
    }

    /**
     * A raw Collection of the constructor's direct supertypes, as KotlinTypeMarkers.
     */
    public static Collection supertypes(TypeConstructorMarker constructor) {
        return CONTEXT.supertypes(constructor);
    }

    public static boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker selfConstructor) {
        return CONTEXT.hasRecursiveBounds(parameter, selfConstructor);
    }

    /**
     * Cast to the classic TypeConstructor, because the context's signature only promises a marker
     * type.
     */
    public static TypeConstructor typeConstructor(SimpleTypeMarker type) {
        return (TypeConstructor) CONTEXT.typeConstructor(type);
    }

    /** The type as a simple type, or null for a flexible one. */
    public static SimpleType asSimpleType(KotlinTypeMarker type) {
        // The context calls this query asRigidType. A null answer passes the SimpleType cast,
        // which throws only for a non-null value of another class.
        return (SimpleType) CONTEXT.asRigidType(type);
    }

    /**
     * Null for a rigid type, and a null answer passes the cast.
     */
    public static FlexibleType asFlexibleType(KotlinTypeMarker type) {
        return (FlexibleType) CONTEXT.asFlexibleType(type);
    }

    /** The dynamic type a flexible type is, or null. */
    public static DynamicTypeMarker asDynamicType(KotlinTypeMarker type) {
        // Only a flexible type can be dynamic, so a rigid type returns null without the second
        // query.
        FlexibleTypeMarker flexible = CONTEXT.asFlexibleType(type);
        return flexible == null ? null : CONTEXT.asDynamicType(flexible);
    }

    /**
     * Null when the type is not definitely not null; the cast lets null through.
     */
    public static DefinitelyNotNullType asDefinitelyNotNullType(SimpleTypeMarker type) {
        return (DefinitelyNotNullType) CONTEXT.asDefinitelyNotNullType(type);
    }

    public static CapturedTypeMarker asCapturedType(Object context, SimpleTypeMarker type) {
        return CONTEXT.asCapturedType(type);
    }

    public static TypeArgumentListMarker asArgumentList(SimpleTypeMarker type) {
        return CONTEXT.asArgumentList(type);
    }

    /**
     * For a platform type such as String!, the upper bound is String? and the lower bound is
     * String.
     */
    public static SimpleType upperBound(FlexibleType type) {
        return (SimpleType) CONTEXT.upperBound(type);
    }

    public static SimpleType lowerBound(FlexibleType type) {
        return (SimpleType) CONTEXT.lowerBound(type);
    }

    /**
     * Builds the flexible type from its two bounds and casts the result to UnwrappedType.
     */
    public static UnwrappedType createFlexibleType(Object context, SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound) {
        return (UnwrappedType) CONTEXT.createFlexibleType(lowerBound, upperBound);
    }

    /**
     * The simple type with its nullability set by the flag, cast back to SimpleType.
     */
    public static SimpleType withNullability(SimpleTypeMarker type, boolean nullable) {
        return (SimpleType) CONTEXT.withNullability(type, nullable);
    }

    public static KotlinTypeMarker makeDefinitelyNotNullOrNotNull(Object context, KotlinTypeMarker type) {
        return CONTEXT.makeDefinitelyNotNullOrNotNull(type, false);
    }

    /** The simple type made definitely not null, or not nullable where it cannot be definitely not null. */
    public static SimpleType originalType(SimpleTypeMarker type) {
        // Calls the library function directly instead of the context, so the marker must already
        // be a SimpleType or the cast throws.
        return SpecialTypesKt.makeSimpleTypeDefinitelyNotNullOrNotNull((SimpleType) type, false);
    }

    /**
     * Asks the type itself rather than the context; a marker that is not a KotlinType throws on
     * the cast.
     */
    public static UnwrappedType unwrapType(KotlinTypeMarker type) {
        return ((KotlinType) type).unwrap();
    }

    /**
     * Checks only the simple type's own marking; isNullableType below asks the context's wider
     * question of any type, including flexible ones.
     */
    public static boolean isMarkedNullable(SimpleTypeMarker type) {
        return CONTEXT.isMarkedNullable(type);
    }

    public static boolean isNullableType(KotlinTypeMarker type) {
        return CONTEXT.isNullableType(type);
    }

    public static boolean isPrimitiveType(SimpleTypeMarker type) {
        return CONTEXT.isPrimitiveType(type);
    }

    /** Whether the type is a stub type of type inference. */
    public static boolean checkStubType(SimpleTypeMarker type) {
        return CONTEXT.isStubType(type);
    }

    /** Whether the type has a single classifier: a class, a captured or definitely-not-null type, a literal type. */
    public static boolean checkCapturedType(SimpleTypeMarker type) {
        return CONTEXT.isSingleClassifierType(type);
    }

    /**
     * Compares the two types' argument lists as the context judges them.
     */
    public static boolean identicalArguments(SimpleTypeMarker first, SimpleTypeMarker second) {
        return CONTEXT.identicalArguments(first, second);
    }

    public static Collection possibleIntegerTypes(Object context, SimpleTypeMarker type) {
        return CONTEXT.possibleIntegerTypes(type);
    }

    /**
     * The policy a type checker uses when it walks this type's supertypes with the type's
     * arguments substituted.
     */
    public static SupertypesPolicy substitutionSupertypePolicy(Object context, SimpleTypeMarker type) {
        return CONTEXT.substitutionSupertypePolicy(type);
    }

    /**
     * getArgument indices run from 0 up to argumentsCount minus 1; for example, List<String> has
     * one argument, at 0.
     */
    public static int argumentsCount(KotlinTypeMarker type) {
        return CONTEXT.argumentsCount(type);
    }

    public static TypeArgumentMarker getArgument(KotlinTypeMarker type, int index) {
        return CONTEXT.getArgument(type, index);
    }

    /**
     * True for a star argument, as in List<*>.
     */
    public static boolean isStarProjection(TypeArgumentMarker argument) {
        return CONTEXT.isStarProjection(argument);
    }

    /**
     * The argument's type, cast to UnwrappedType, the classic class the context returns.
     */
    public static UnwrappedType getType(TypeArgumentMarker argument) {
        return (UnwrappedType) CONTEXT.getType(argument);
    }

    /** The TypeVariance of the argument, ordinal + 1. */
    public static int getVariance(TypeArgumentMarker argument) {
        // The first constant, ordinal 0, comes back as 1.
        return CONTEXT.getVariance(argument).ordinal() + 1;
    }

    public static UnwrappedType lowerType(CapturedTypeMarker type) {
        return (UnwrappedType) CONTEXT.lowerType(type);
    }

    /** The CaptureStatus of the type, ordinal + 1. */
    public static int captureStatus(CapturedTypeMarker type) {
        // For example, ordinal 2 comes back as 3.
        return CONTEXT.captureStatus(type).ordinal() + 1;
    }

    public static boolean isProjectionNotNull(CapturedTypeMarker type) {
        return CONTEXT.isProjectionNotNull(type);
    }

    /**
     * The captured type's constructor, cast to NewCapturedTypeConstructor; a constructor of any
     * other class throws on the cast.
     */
    public static NewCapturedTypeConstructor capturedConstructor(CapturedTypeMarker type) {
        return (NewCapturedTypeConstructor) CONTEXT.typeConstructor(type);
    }

    /**
     * The type argument the captured constructor was built from.
     */
    public static TypeArgumentMarker projection(CapturedTypeConstructorMarker constructor) {
        return CONTEXT.projection(constructor);
    }
}
