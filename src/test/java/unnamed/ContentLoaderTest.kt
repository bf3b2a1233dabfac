/*
 * A Repository is built over the lazy descriptor of java.lang.Thread. Each ContentLoader code is
 * compared with what the class's member scope reports directly, so the expected values come from
 * the scope and not from fixed lists.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.DeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ContentLoaderTest {
    @Test
    fun lazyScopeValuesReadTheNamesAndMembersOfAJavaClass() {
        val thread = ReflectFixtures.descriptorOf(Thread::class.java) as LazyJavaClassDescriptor
        val scope = thread.unsubstitutedMemberScope
        val source = Repository(thread, ReflectFixtures.resolverContextOf(Thread::class.java))
        // Code 1 yields the classifier names, compared as a whole set with the scope's.
        assertEquals(scope.classifierNames, ContentLoader(source, 1).invoke())
        assertTrue(Name.identifier("State") in scope.classifierNames)
        // getName is declared on Thread and hashCode is inherited from Object. Finding both shows
        // that code 3 includes inherited function names.
        val functionNames = ContentLoader(source, 3).invoke() as Set<*>
        assertTrue(Name.identifier("getName") in functionNames && Name.identifier("hashCode") in functionNames)
        assertEquals(scope.variableNames, ContentLoader(source, 4).invoke())
        // getName is in the index and currentThread is not, so this index excludes static methods.
        val own = ContentLoader(source, 2).invoke() as DeclaredMemberIndex
        assertTrue(Name.identifier("getName") in own.methodNames && Name.identifier("currentThread") !in own.methodNames)
        // All descriptors: the nested classes, then every function and property under the names above, each once.
        val all = ContentLoader(source, 0).invoke() as List<*>
        // Equal list and set sizes show that no descriptor appears twice.
        assertEquals(all.size, all.toSet().size)
        assertEquals(scope.getContributedDescriptors(DescriptorKindFilter.ALL) { true }.toSet(), all.toSet())
        assertTrue(all.first() is ClassifierDescriptor)
    }
}
