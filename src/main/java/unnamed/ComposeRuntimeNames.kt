/*
 * Gives short names to Composer members, so code written against those names calls the real
 * Compose runtime. Each function forwards to one Composer member, and p chooses between ending a
 * node and ending a replace group. Start and end calls must pair up the way the runtime expects:
 * a0 with t, Y with s, and c0 or k, then m0, with r.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

// Compose runtime names of the decompiled composables (R8 names of the Composer, its members and its friends).
typealias px = Composer

/**
 * Must be balanced by t; a non-null result from t is where the restart block is set through d.
 */
fun Composer.a0(key: Int): Composer = startRestartGroup(key)
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
/**
 * The arguments are swapped: flags come first here but second on shouldExecute.
 */
fun Composer.Q(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.C(): Boolean = skipping
fun Composer.T() = skipToGroupEnd()
/**
 * A property named T alongside the function T(); Kotlin tells them apart by whether they are
 * called.
 */
val Composer.T: Long get() = compositeKeyHashCode
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.c(value: Float): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
/**
 * Returns Composer.Empty while nothing is stored yet, which callers check before storing a value
 * with j0.
 */
fun Composer.N(): Any? = rememberedValue()
fun Composer.j0(value: Any?) = updateRememberedValue(value)
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)
fun Composer.Y(key: Int) = startReplaceGroup(key)
fun Composer.Z(key: Int) = startReplaceableGroup(key)
/**
 * true closes a node opened with c0 or k; false closes a replace group opened with Y.
 */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.s() = endReplaceGroup()
fun Composer.r() = endNode()
fun Composer.U(key: Int, kind: Int, dataKey: Any?, data: Any?) = startMovableGroup(key, dataKey)
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.c0() = startReusableNode()
val Composer.S: Boolean get() = inserting
fun <T> Composer.k(factory: () -> T) = createNode(factory)
fun Composer.m0() = useNode()
/**
 * The argument order is the reverse of Composer.apply, which takes the value first.
 */
fun <T, V> Composer.b(block: T.(V) -> Unit, value: V) = apply(value, block)

/** The restart block of a scope; the runtime keeps it write-only. */
var ScopeUpdateScope.d: (Composer, Int) -> Any?
    get() = throw UnsupportedOperationException("the restart block of a scope cannot be read")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/**
 * A plain getter, so Java code can read a State without property syntax.
 */
fun <T> State<T>.getValue(): T = value
