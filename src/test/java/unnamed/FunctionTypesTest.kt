/*
 * Checks ComposeUtilities' function-type helpers against types that kotlin-reflect builds itself.
 * The Fixture's single method supplies four real parameter types. The fields below pull those
 * types out, along with the Int, String and Boolean types taken from the receiver type's
 * arguments, so every test compares against the same descriptors. The first test reads kind,
 * receiver, parameters and a parameter name from real types. The second builds types with
 * createFunctionType, reads them back and compares the printout with kotlin-reflect's own builder.
 * The third looks classes up by name in the module that holds the plain function type.
 */
package unnamed

import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FunctionTypesTest {
    @Suppress("unused")
    class Fixture {
        fun take(plain: (Int, String) -> Unit, suspending: suspend (Int) -> Unit, receiver: Int.(String) -> Boolean, named: (name: String) -> Unit) {}
    }

    /**
     * drop(1) removes the instance parameter that a member function's parameter list starts with,
     * so types[0] to types[3] line up with plain, suspending, receiver and named in declaration
     * order.
     */
    private val types = Fixture::class.declaredMemberFunctions.single().parameters.drop(1).map { ReflectFixtures.kotlinTypeOf(it.type) }
    private val plain = types[0]
    private val suspending = types[1]
    private val receiver = types[2]
    /**
     * Int.(String) -> Boolean has three type arguments: the receiver, the one value parameter and
     * the return type, in that order. Taking them from here gives types that come from the same
     * built-ins as everything else.
     */
    private val int = receiver.arguments[0].type
    private val string = receiver.arguments[1].type
    private val boolean = receiver.arguments[2].type
    /**
     * Both builders in the second test use these built-ins, so their results can be compared with
     * the reflected types.
     */
    private val builtIns = plain.constructor.builtIns

    @Test
    fun kindsReceiverAndParametersOfRealFunctionTypes() {
        assertEquals(FunctionKind.Function, ComposeUtilities.getFunctionKind(plain.constructor.declarationDescriptor!!))
        assertEquals(FunctionKind.SuspendFunction, ComposeUtilities.getFunctionKind(suspending.constructor.declarationDescriptor!!))
        assertTrue(ComposeUtilities.isSuspendFunction(suspending) && !ComposeUtilities.isSuspendFunction(plain))
        assertFalse(ComposeUtilities.isFunctionOrSuspendFunction(int))
        // The Int receiver is read back from the receiver type, and the plain (Int, String) ->
        // Unit, which has no receiver, gives null.
        assertEquals(int, ComposeUtilities.getExtensionReceiverParameter(receiver))
        assertNull(ComposeUtilities.getExtensionReceiverParameter(plain))
        assertEquals(listOf(string), ComposeUtilities.getValueParametersWithoutReceiver(receiver).map { it.type })
        // The count is 0 here even though the type has a receiver and a parameter. The second test
        // shows it rising to 1 with one context type.
        assertEquals(0, ComposeUtilities.getArgumentCount(receiver))
        // The parameter name travels on the parameter type's annotations. So the String argument
        // of (name: String) -> Unit yields "name", while the bare String taken from the receiver
        // type carries none and gives null.
        assertEquals("name", ComposeUtilities.getJvmNameFromAnnotations(types[3].arguments[0].type)!!.asString())
        assertNull(ComposeUtilities.getJvmNameFromAnnotations(string))
    }

    @Test
    fun builtFunctionTypesReadBackLikeKotlinReflectOwn() {
        // Both calls get the same receiver int, no context types, one String parameter, a Boolean
        // result and not-suspend. The kotlin-reflect version takes an extra null for parameter
        // names. Equal printouts show that the two build the same type.
        val extension = ComposeUtilities.createFunctionType(builtIns, AnnotationsCompanion.EMPTY, int, emptyList(), arrayListOf(string), boolean, false)
        val real = FunctionTypesKt.createFunctionType(builtIns, AnnotationsCompanion.EMPTY, int, emptyList(), listOf(string), null, boolean, false)
        assertEquals(real.toString(), extension.toString())
        assertEquals(int, ComposeUtilities.getExtensionReceiverParameter(extension))
        // One context type: counted by the annotation, read back before the receiver and the value parameters.
        val withContext = ComposeUtilities.createFunctionType(builtIns, AnnotationsCompanion.EMPTY, int, listOf(boolean), arrayListOf(string), int, true)
        // The final true passed to createFunctionType makes the built type suspend, and
        // getFunctionKind reports that back.
        assertEquals(FunctionKind.SuspendFunction, ComposeUtilities.getFunctionKind(withContext.constructor.declarationDescriptor!!))
        assertEquals(1, ComposeUtilities.getArgumentCount(withContext))
        // getValueParameters gives only the context types, here [boolean], while
        // getValueParametersWithoutReceiver skips both the context types and the receiver to give
        // [string].
        assertEquals(listOf<KotlinType>(boolean), ComposeUtilities.getValueParameters(withContext))
        assertEquals(int, ComposeUtilities.getExtensionReceiverParameter(withContext))
        assertEquals(listOf(string), ComposeUtilities.getValueParametersWithoutReceiver(withContext).map { it.type })
    }

    @Test
    fun classesFoundByNameInTheirModuleNestedOnesThroughTheirOuterClass() {
        val module = DescriptorUtils.getContainingModule(plain.constructor.declarationDescriptor!!)
        assertEquals("List", ComposeUtilities.findClassByClassId(module, FqName("kotlin.collections.List"))!!.name.asString())
        // Map.Entry is a nested class, so its name resolves through the outer class Map, and
        // findOuterClassifier walks back from the entry to Map.
        val entry = ComposeUtilities.findClassByClassId(module, FqName("kotlin.collections.Map.Entry"))!!
        assertEquals("kotlin.collections.Map.Entry", DescriptorUtils.getFqName(entry).asString())
        assertEquals("Map", ComposeUtilities.findOuterClassifier(entry)!!.name.asString())
        // The root name names no class, so the lookup returns null rather than throwing.
        assertNull(ComposeUtilities.findClassByClassId(module, FqName.ROOT))
    }
}
