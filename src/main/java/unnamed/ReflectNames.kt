package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleNotifier
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

// The kotlin-reflect names (org.jetbrains.kotlin:kotlin-reflect, kotlin.reflect.jvm.internal.impl) under the names the
// first commit's Kotlin gives them. Enums that R8 passes as ints are ordinal + 1.

typealias za1 = KotlinType
typealias wu2 = SimpleType
typealias sa3 = TypeProjection
typealias ta3 = TypeProjection
typealias ks = ClassifierDescriptor
typealias pn1 = ClassDescriptor
typealias k40 = DeclarationDescriptor
typealias fz1 = PackageFragmentDescriptor
typealias rn1 = ModuleDescriptor
typealias ia1 = KotlinBuiltIns
typealias zc = Annotations
typealias no0 = FqName
typealias sq1 = Name
typealias f11 = IntValue
typealias jz2 = StringValue
typealias cq0 = FunctionKind
typealias oe0 = ModuleCapability<InvalidModuleNotifier>

fun KotlinType.o0(): List<TypeProjection> = arguments
fun KotlinType.q0(): TypeConstructor = constructor
fun TypeConstructor.d(): ClassifierDescriptor? = declarationDescriptor
fun TypeProjection.b(): KotlinType = type
fun Annotations.d(fqName: FqName): Boolean = hasAnnotation(fqName)
fun Annotations.j(fqName: FqName): AnnotationDescriptor? = findAnnotation(fqName)
fun AnnotationDescriptor.f(): Map<Name, ConstantValue<*>> = allValueArguments
fun DeclarationDescriptor.l_3(): DeclarationDescriptor? = containingDeclaration
fun ClassDescriptor.t0(): MemberScope = unsubstitutedInnerClassesScope
fun ModuleDescriptor.R(fqName: FqName): PackageViewDescriptor = getPackage(fqName)
val PackageViewDescriptor.o: MemberScope get() = memberScope
fun MemberScope.b(name: Name, location: Int): ClassifierDescriptor? = getContributedClassifier(name, NoLookupLocation.values()[location - 1])
fun KotlinBuiltIns.v(parameterCount: Int): ClassDescriptor = getSuspendFunction(parameterCount)
fun KotlinBuiltIns.j(simpleName: String): ClassDescriptor = getBuiltInClassByFqName(StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(Name.identifier(simpleName)))
fun FqNameUnsafe.d(): Boolean = isSafe
val FqNameUnsafe.a: String get() = asString()
fun FqNameUnsafe.f(): FqName = toSafe()
fun FqNameUnsafe.g(): Name = shortName()
fun FqName.b(): FqName = parent()
fun FqName.d(): Boolean = isRoot
fun FqName.e(): FqName = parent()
fun FqName.f(): Name = shortName()
fun Name.e(): String = asString()
val IntValue.a: Int get() = value
val StringValue.a: String get() = value

// Constructors in the form R8 left them: a merge tag or an int enum before the real arguments.
fun ta3(variance: Int, type: KotlinType): TypeProjection = TypeProjectionImpl(Variance.values()[variance - 1], type)
fun ad(tag: Int, annotations: List<AnnotationDescriptor>): Annotations = AnnotationsImpl(annotations)
@Suppress("UNCHECKED_CAST") // the arguments of an annotation are keyed by Name; an empty map may come typed otherwise
fun tl(builtIns: KotlinBuiltIns, fqName: FqName, arguments: Map<*, ConstantValue<*>>): AnnotationDescriptor =
    BuiltInAnnotationDescriptor(builtIns, fqName, arguments as Map<Name, ConstantValue<*>>, false)
fun oe0(name: String, tag: Int): oe0 = ModuleCapability(name)
