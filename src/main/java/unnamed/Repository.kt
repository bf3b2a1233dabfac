/*
 * Wraps the unsubstituted member scope of a Java class descriptor, so callers can list the names
 * the scope declares and look up the classifiers, functions and variables contributed under one
 * name. Each lookup turns its int location into a NoLookupLocation by one-based position before
 * asking the scope. components carries the resolver's settings in a ModuleContext. extraNames
 * builds a new index of the class's non-static members from its Java class on every call,
 * separately from the scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.DeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter

/**
 * kotlin-reflect's LazyJavaScope, the member scope of a Java class, as ContentLoader's lazy values reach it: the names
 * the scope computes and the members it contributes under a name, read from the class's own scope through its public
 * face. A location is a NoLookupLocation as R8 left it, ordinal + 1 (13 is WHEN_GET_ALL_DESCRIPTORS).
 */
class Repository(private val owner: LazyJavaClassDescriptor, context: LazyJavaResolverContext) {
    /**
     * Read once when the Repository is built; every name and member query below goes to this same
     * scope object.
     */
    private val scope = owner.unsubstitutedMemberScope

    /** The resolver context the scope was made in; its module holds the resolver's settings. */
    @JvmField
    val components = Components(ModuleContext(context.components.settings))

    class Components(@JvmField val module: ModuleContext)

    fun classifierNames(filter: DescriptorKindFilter, nameFilter: ((Name) -> Boolean)?): Set<Name> = scope.classifierNames

    fun functionNames(filter: DescriptorKindFilter, nameFilter: ((Name) -> Boolean)?): Set<Name> = scope.functionNames

    fun variableNames(filter: DescriptorKindFilter): Set<Name> = scope.variableNames

    /**
     * location counts from 1, so location 1 picks values()[0]; 0, a negative value or one past the
     * last constant throws ArrayIndexOutOfBoundsException.
     */
    fun findClassifier(name: Name, location: Int): ClassifierDescriptor? =
        scope.getContributedClassifier(name, NoLookupLocation.values()[location - 1])

    fun functions(name: Name, location: Int): Collection<DeclarationDescriptor> =
        scope.getContributedFunctions(name, NoLookupLocation.values()[location - 1])

    fun variables(name: Name, location: Int): Collection<DeclarationDescriptor> =
        scope.getContributedVariables(name, NoLookupLocation.values()[location - 1])

    /** The index of the class's own members that are not static, as a class member scope builds it. */
    fun extraNames(): DeclaredMemberIndex = ClassDeclaredMemberIndex(owner.jClass) { !it.isStatic }
}
