package unnamed

import androidx.collection.MutableScatterMap
import androidx.collection.ScatterMap

// androidx.collection under the names the decompiled code gives it. Typealiases and
// one-line forwarders only.

typealias xp1 = MutableScatterMap<Any?, Any?>

val xp1.e: Int get() = size
fun xp1.c(key: Any?): Boolean = containsKey(key)
fun xp1.a() = clear()
fun xp1.m(key: Any?, value: Any?) = set(key, value)
fun <K, V> ScatterMap<K, V>.g(key: K): V? = get(key)
