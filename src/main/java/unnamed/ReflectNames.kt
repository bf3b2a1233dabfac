/*
 * Gives kotlin-reflect's internal descriptor API short extension names. Each one is a one-line
 * pass-through to the member it wraps, with no logic of its own. za1 is only an alias for
 * KotlinType.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

// The kotlin-reflect names (org.jetbrains.kotlin:kotlin-reflect, kotlin.reflect.jvm.internal.impl) under the names the
// first commit's Kotlin gives them. Enums that R8 passes as ints are ordinal + 1.

typealias za1 = KotlinType

fun KotlinType.o0(): List<TypeProjection> = arguments
fun TypeProjection.b(): KotlinType = type
fun Annotations.d(fqName: FqName): Boolean = hasAnnotation(fqName)
fun Annotations.j(fqName: FqName): AnnotationDescriptor? = findAnnotation(fqName)
fun AnnotationDescriptor.f(): Map<Name, ConstantValue<*>> = allValueArguments
/**
 * location 1 selects values()[0], while 0 or any number past the last entry throws
 * ArrayIndexOutOfBoundsException.
 */
fun MemberScope.b(name: Name, location: Int): ClassifierDescriptor? = getContributedClassifier(name, NoLookupLocation.values()[location - 1])
/**
 * Builds the name as a child of the built-ins package, so j("Any") looks up that package's Any.
 */
fun KotlinBuiltIns.j(simpleName: String): ClassDescriptor = getBuiltInClassByFqName(StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(Name.identifier(simpleName)))
/**
 * Check d() before calling f() when the name may not be a safe FqName.
 */
fun FqNameUnsafe.d(): Boolean = isSafe
val FqNameUnsafe.a: String get() = asString()
fun FqNameUnsafe.f(): FqName = toSafe()
fun FqNameUnsafe.g(): Name = shortName()
fun FqName.b(): FqName = parent()
/**
 * d() tells where a chain of b() parent calls has to stop.
 */
fun FqName.d(): Boolean = isRoot
fun FqName.f(): Name = shortName()
fun Name.e(): String = asString()
