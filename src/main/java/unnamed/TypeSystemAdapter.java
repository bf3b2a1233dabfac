/*
 * Groups many unrelated operations in one class that implements a long list of interfaces, so what
 * happens depends on which interface method is called, not on the instance. Most instance methods
 * are thin adapters from a Kotlin type-system interface onto TypeSystemOps, and several pass this
 * adapter back as the context. Others render a drawable or icon in Compose, create a magnifier,
 * center items in a row or column, or pick a uniform content scale. Static helpers cover a timeout
 * heap guarded by WatchedTimeout.lock, where scheduleTimeout inserts nodes and awaitTimeout
 * removes expired ones, plus protobuf reading and writing of preferences maps whose value cases
 * mirror each other. Further helpers build hex and UTF-8 ByteStrings, register and look up cipher
 * suites in one shared map, and build descriptor and qualified-name strings.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.view.View;
import android.widget.Magnifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.RawType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;
import okio.ByteString;
import androidx.compose.foundation.PlatformMagnifier;
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl;

/**
 * Every interface is served by the same object, and none of the shown methods except toString
 * reads kind, so any instance gives the same answers to the type-system, layout, rendering and
 * serialization calls.
 */
public class TypeSystemAdapter implements MagnifierFactory, ErrorReporter, TypeSystemCommonContext, DocumentModel<KotlinTypeMarker,
        SimpleTypeMarker, TypeConstructorMarker, SimpleType, TypeArgumentMarker, UnwrappedType, CapturedTypeMarker, FlexibleType,
        TypeArgumentListMarker, TypeParameterMarker, TypeConstructor, DefinitelyNotNullType, NewCapturedTypeConstructor,
        CapturedTypeConstructorMarker, SupertypesPolicy, DynamicTypeMarker>, TypeSystemContext, ContentScaling, TypeInferenceContext, LongReader, HorizontalArrangement, VerticalArrangement, TypeCheckerProviderContext, TypeSubstitutionContext, BackendTypeContext, IterableProvider {
    /**
     * Fixed at construction; toString is the only shown method that reads it, returning the
     * centered-arrangement label for 18 and the default object text for any other value.
     */
    public final int kind;

    public TypeSystemAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Shared instances that differ only in kind, so they behave alike everywhere except toString.
     */
    public static final TypeSystemAdapter ZERO = new TypeSystemAdapter(0);
    public static final TypeSystemAdapter TWO = new TypeSystemAdapter(2);
    public static final TypeSystemAdapter THREE = new TypeSystemAdapter(3);
    public static final TypeSystemAdapter FOUR = new TypeSystemAdapter(4);
    public static final TypeSystemAdapter FIVE = new TypeSystemAdapter(5);
    public static final TypeSystemAdapter SEVEN = new TypeSystemAdapter(7);
    public static final TypeSystemAdapter EIGHT = new TypeSystemAdapter(8);
    public static final TypeSystemAdapter NINE = new TypeSystemAdapter(9);
    public static final TypeSystemAdapter TEN = new TypeSystemAdapter(10);
    public static final SharedInstance ENUM_29 = new SharedInstance(29);
    public static final SharedObject sharedPool = new SharedObject();
    public static final TypeSystemAdapter TWELVE = new TypeSystemAdapter(12);
    public static final TypeSystemAdapter THIRTEEN = new TypeSystemAdapter(13);
    public static final SharedObject sharedCache = new SharedObject();

    /**
     * Builds a new suite and puts it into the shared byJavaName map under name, replacing any
     * suite already stored under that exact key, so a later getCipherSuite with this name returns
     * this object.
     */
    public static final TlsCipherSuite registerSuite(TypeSystemAdapter adapt, String name) {
        TlsCipherSuite suite = new TlsCipherSuite(name);
        TlsCipherSuite.byJavaName.put(name, suite);
        return suite;
    }

    /**
     * Turns the node's timeout and/or deadline into one absolute nanoTime in timeoutAt, pushes the
     * node onto the shared heap and wakes the watchdog if the node became the earliest. The first
     * call also creates the idle sentinel and starts the daemon watchdog thread. A caller must
     * supply a nonzero timeout, a deadline, or both.
     */
    public static final void scheduleTimeout(WatchedTimeout node, long timeoutNanos, boolean hasDeadline) {
        // The heap and its condition are guarded by the lock, which signal() needs held.
        ReentrantLock lock = WatchedTimeout.lock;
        lock.lock();
        try {
        TimeoutHeap queue;

        queue = WatchedTimeout.queue;

        // A null sentinel means no watchdog has been started from here; the sentinel is created
        // before the thread starts, and since both happen under the lock, later calls skip this
        // block.
        if (WatchedTimeout.idleSentinel == null) {
            WatchedTimeout.idleSentinel = new WatchedTimeout();
            Thread t = new WatchdogThread("Okio Watchdog");
            // A daemon thread does not keep the JVM running once other threads have finished.
            t.setDaemon(true);
            t.start();
        }

        // One clock reading serves every branch, so the stored time and the deadline comparison
        // use the same instant.
        final long now = System.nanoTime();
        if (timeoutNanos != 0L && hasDeadline) {
            // The deadline is turned into a remaining duration by subtracting now, the smaller of
            // the two durations wins, and adding now makes it absolute again: a 5 s timeout with a
            // deadline 2 s away gives now + 2 s.
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now;
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = now + timeoutNanos;
        } else {
            // Reaching here with no deadline means both limits are absent, which callers must
            // never schedule, so it fails as an assertion rather than storing a meaningless time.
            if (!hasDeadline) {
                throw new AssertionError();
            }
            node.timeoutAt = node.deadlineNanoTime();
        }

        final TimeoutHeap heap = WatchedTimeout.queue;
        // The size is raised before the insert, so the first node goes to index 1 and slot 0 stays
        // empty; awaitTimeout depends on this by reading the head from nodes[1].
        heap.size++;
        int size = heap.size;
        WatchedTimeout[] allNodes = (WatchedTimeout[]) heap.nodes;
        // With slot 0 unused, an array of length n holds at most n - 1 nodes, so size reaching the
        // length means the new index would not fit; the array doubles then, e.g. length 8 grows to
        // 16 as the eighth node arrives.
        if (size == allNodes.length) {
            // Grow the backing array when it is full
            WatchedTimeout[] grown = new WatchedTimeout[size * 2];
            ArrayHelpers.copyInto(allNodes, grown, 0, 0, 14);
            heap.nodes = grown;
        }

        heap.insert(size, node);
        // Only a new head shortens the watchdog's sleep, so the condition is signalled just then;
        // a node placed behind an earlier timeout leaves the current wait correct.
        if (node.heapIndex == 1) {
            WatchedTimeout.condition.signal();
        }

        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the expired head after removing it, returns null whenever it merely waited so the
     * caller loops and looks again, or returns the idle sentinel after a full idle period with an
     * empty heap. The caller must hold WatchedTimeout.lock, since Condition.await requires the
     * owning lock.
     */
    public static WatchedTimeout awaitTimeout() throws InterruptedException {
        TimeoutHeap queue;

        queue = WatchedTimeout.queue;
        // Slot 1 is the head of the 1-based heap; it is null when the heap is empty.
        WatchedTimeout node = ((WatchedTimeout[]) queue.nodes)[1];
        if (node == null) {

            final long startNanos = System.nanoTime();

            // await releases the lock while sleeping, which lets scheduleTimeout insert a node and
            // signal in the meantime.
            WatchedTimeout.condition.await(WatchedTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);

            if (((WatchedTimeout[]) queue.nodes)[1] == null) {
                long waitNanos = System.nanoTime() - startNanos;
                // The elapsed time is measured instead of trusting the wakeup, so an early wakeup
                // or a node that arrived and left again does not count as a full idle period; only
                // an empty heap after the whole idle time yields the sentinel.
                if (waitNanos >= WatchedTimeout.idleTimeoutNanos) {
                    return WatchedTimeout.idleSentinel;
                }
            }
            // no timeout
            return null;
        } else {
            final long waitNanos = node.timeoutAt - System.nanoTime();
            // A head not yet due gets a wait of exactly its remaining time; null is returned
            // afterwards because a new, earlier head may have been inserted and signalled during
            // the wait.
            if (waitNanos > 0L) {
                // Wait until the head of the queue times out
                WatchedTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
                return null;
            } else {
                // The head of the queue has timed out
                queue.remove(node);
                node.state = 2;
                return node;
            }
        }
    }

    /**
     * Wraps each parameter descriptor in a constructor method descriptor, keeping argument order:
     * "I" becomes "<init>(I)V" and "" becomes "<init>()V". No arguments give an empty array.
     */
    public static String[] constructorDescriptors(String... params) {
        List descriptors = new ArrayList(params.length);
        for (String param : params) {
            descriptors.add("<init>(" + param + ")V");
        }
        String result[] = new String[0];
        return (String[]) descriptors.toArray(result);
    }

    /**
     * Odd-length input is rejected before decoding. Each output byte combines two characters, the
     * first as the high four bits: digits worth 10 and 1 give 10 * 16 + 1 = 161, stored as the
     * signed byte -95.
     */
    public static ByteString decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            ErrorUtils.illegalArgument("Unexpected hex string: ".concat(hex));
            return null;
        }
        int resultLengthBytes = hex.length() / 2;
        byte[] result = new byte[resultLengthBytes];
        for (int i = 0; i < resultLengthBytes; ++i) {
            int d1 = Helpers.hexDigitValue(hex.charAt(i * 2)) << 4;
            int d2 = Helpers.hexDigitValue(hex.charAt(i * 2 + 1));
            result[i] = (byte) (d1 + d2);
        }
        return new ByteString(result);
    }

    /**
     * Encodes the text as UTF-8 bytes and also records the original string on the ByteString next
     * to those bytes.
     */
    public static ByteString encodeUtf8(String text) {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        ByteString bs = new ByteString(Objects.requireNonNull(bytes));
        bs.setUtf8$okio(text);
        return bs;
    }

    /**
     * Appends each name to the prefix after a dot, in argument order; the LinkedHashSet keeps
     * first-seen order and drops repeats, so prefix "java/lang/Object" with "hashCode()I" gives
     * "java/lang/Object.hashCode()I".
     */
    public static LinkedHashSet qualifiedNames(String packageInJbm, String... names) {
        LinkedHashSet set = new LinkedHashSet();
        for (String name : names) {
            set.add(packageInJbm+"."+name);
        }
        return set;
    }

    /**
     * Prefixes the class with the internal java/lang/ path, e.g. "String" becomes
     * "java/lang/String", then qualifies every name against it.
     */
    public static LinkedHashSet javaLangNames(String className, String... names) {
        return qualifiedNames("java/lang/".concat(className), Arrays.copyOf(names, names.length));
    }

    /**
     * Same as javaLangNames but under java/util/, e.g. "List" becomes "java/util/List".
     */
    public static LinkedHashSet javaUtilNames(String className, String... names) {
        return qualifiedNames("java/util/".concat(className), Arrays.copyOf(names, names.length));
    }

    /**
     * Returns the type itself when it is already definitely-not-null, otherwise a new
     * definitely-not-null wrapper around its non-nullable lower bound, or null when the type does
     * not qualify. convertType selects the nullability test for type parameters and is passed on
     * to makeDefinitelyNotNull.
     */
    public static DefinitelyNotNullType toSimpleTypeOrNull(UnwrappedType type, boolean convertType) {
        if (type instanceof DefinitelyNotNullType) {
            return (DefinitelyNotNullType) type;
        }
        type.getConstructor();
        boolean result;
        // Only type parameters and new captured types can qualify; a plain class type takes this
        // branch and the method returns null.
        if (!(type.getConstructor().getDeclarationDescriptor() instanceof TypeParameterMarker)
                && !(type instanceof NewCapturedType)) {
            result = false;
        } else {
            ClassifierDescriptor declarationDescriptor = type.getConstructor().getDeclarationDescriptor();
            TypeParameterDescriptorImpl classDescriptor;
            if (declarationDescriptor instanceof TypeParameterDescriptorImpl) {
                classDescriptor = (TypeParameterDescriptorImpl) declarationDescriptor;
            } else {
                classDescriptor = null;
            }
            result = true;
            // A type parameter whose descriptor is not yet initialized keeps result true without
            // any bound check; any other candidate, including one with no
            // TypeParameterDescriptorImpl, is tested below.
            if (classDescriptor == null || classDescriptor.isInitialized()) {
                // With convertType set, a type parameter qualifies only if nullable; otherwise a
                // type qualifies when its lower bound is not a subtype of Any, that is, when it
                // can still hold null.
                result = convertType && type.getConstructor().getDeclarationDescriptor() instanceof TypeParameterMarker
                        ? TypeUtils.isNullableType(type)
                        : !Helpers.isSubtypeOfAny(CoroutineScopes.createCheckerState(false, null, 24),
                                CoroutineScopes.lowerIfFlexible(type), SupertypesPolicy.LowerIfFlexible.INSTANCE);
            }
        }

        if (result) {
            // For a flexible type both bounds are checked to share one constructor before only the
            // lower bound is used.
            if (type instanceof FlexibleType) {
                FlexibleType flexibleType = (FlexibleType) type;
                CoroutineScopes.checkSameConstructors(flexibleType.getLowerBound().getConstructor(),
                        flexibleType.getUpperBound().getConstructor());
            }
            // Nullability is removed from the lower bound first, so the wrapped original itself is
            // never marked nullable.
            return DefinitelyNotNullType.Companion.makeDefinitelyNotNull(CoroutineScopes.lowerIfFlexible(type).makeNullableAsSpecified(false),
                    convertType, true);
        }
        return null;
    }

    /**
     * Reads the proto into a MutablePreferences. A parse failure becomes CorruptionException. Every
     * throwable, checked or not, leaves through sneakyThrow without being wrapped.
     */
    public static MutablePreferences readPreferences(FileInputStream fis) {
        try {
            PreferenceMapProto preferencesProto;
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                preferencesProto = PreferenceMapProto.parseFrom(fis);
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }

            Preferences.Pair pairs[] = new Preferences.Pair[0];

            // The instance starts unfrozen so set() can be called while filling it; the method
            // returns a separate frozen copy at the end.
            MutablePreferences instance = new MutablePreferences(new LinkedHashMap(), false);
            Preferences.Pair[] pairsCopy = Arrays.copyOf(pairs, 0);
            instance.checkNotFrozen$datastore_preferences_core();
            if (pairsCopy.length > 0) {
                Preferences.Pair pair = pairsCopy[0];
                throw null;
            }

            // Entries are added in the proto map's iteration order; each value's case number is
            // mapped through the ordinal table to choose the typed setter.
            Map map = preferencesProto.preferences();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String name = (String) entry.getKey();
                ValueProto value = (ValueProto) entry.getValue();
                int vCase = value.valueCaseNumber();
                // Case number 0 maps to -1 and, like case 9, ends in CorruptionException, so only
                // cases 1 to 8 store a value, one Java type each.
                switch (vCase == 0 ? -1 : ValueCaseSwitch.ordinals[EnumOrdinals.ordinal(vCase)]) {
                    case -1:
                        throw new CorruptionException("Value case is null.", null);

                    case 1:
                        instance.set(new Preferences.Key(name), Boolean.valueOf(value.getBoolean()));
                        continue;

                    case 2:
                        instance.set(new Preferences.Key(name), Float.valueOf(value.getFloat()));
                        continue;

                    case 3:
                        instance.set(new Preferences.Key(name), Double.valueOf(value.getDouble()));
                        continue;

                    case 4:
                        instance.set(new Preferences.Key(name), Integer.valueOf(value.getInteger()));
                        continue;

                    case 5:
                        instance.set(new Preferences.Key(name), Long.valueOf(value.getLong()));
                        continue;

                    case 6: {
                        Preferences.Key prefKey = new Preferences.Key(name);
                        String stringValue = value.getString();
                        instance.set(prefKey, stringValue);
                        continue;
                    }

                    case 7:
                        // The proto's repeated strings become a Set, which writePreferences turns
                        // back into a StringSetProto.
                        instance.set(new Preferences.Key(name), Collections2.toSet(value.getStringSet().strings()));
                        continue;

                    case 8: {
                        Preferences.Key prefKey = new Preferences.Key(name);
                        ProtoBytes bytesValue = value.getBytes();
                        int size = bytesValue.size();
                        byte[] byteArray;
                        // An empty byte string reuses the shared EMPTY_BYTES array; any other size
                        // gets a fresh array of that size that the bytes are copied into.
                        if (size == 0) {
                            byteArray = ProtoConstants.EMPTY_BYTES;
                        } else {
                            byteArray = new byte[size];
                            bytesValue.copyTo(size, byteArray);
                        }
                        instance.set(prefKey, byteArray);
                        continue;
                    }

                    case 9:
                        throw new CorruptionException("Value not set.", null);

                    default:
                        ErrorUtils.noWhenBranchMatched();
                        return null;
                }
            }

            // The entries are copied into a new LinkedHashMap wrapped with the frozen flag true,
            // so the result keeps insertion order and is a different object from the instance
            // filled above.
            Map map2 = instance.asMap();
            LinkedHashMap copy = new LinkedHashMap<>(map2);

            return new MutablePreferences(copy, true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The inverse of readPreferences: each value's runtime class picks the matching proto setter,
     * and the whole message is written to output only after every entry is converted. An
     * unsupported type stops at illegalState before any byte reaches output.
     */
    public static void writePreferences(Object value, OutputStream output) throws IOException {
        Map map = ((MutablePreferences) value).asMap();
        ProtoBuilder preferencesProto = PreferenceMapProto.newBuilder();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Preferences.Key key = (Preferences.Key) entry.getKey();
            Object value2 = entry.getValue();
            String name = key.getName();
            ValueProto protoValue;
            if (value2 instanceof Boolean) {
                ProtoBuilder builder = ValueProto.newBuilder();
                boolean booleanValue = ((Boolean) value2).booleanValue();
                // copyOnWrite comes before every change to builder.instance so the static setter
                // writes into the builder's own message.
                builder.copyOnWrite();
                ValueProto.setBoolean((ValueProto) builder.instance, booleanValue);
                protoValue = (ValueProto) builder.build();
            } else if (value2 instanceof Float) {
                ProtoBuilder builder = ValueProto.newBuilder();
                float floatValue = ((Number) value2).floatValue();
                builder.copyOnWrite();
                ValueProto.setFloat((ValueProto) builder.instance, floatValue);
                protoValue = (ValueProto) builder.build();
            } else if (value2 instanceof Double) {
                ProtoBuilder builder = ValueProto.newBuilder();
                double doubleValue = ((Number) value2).doubleValue();
                builder.copyOnWrite();
                ValueProto.setDouble((ValueProto) builder.instance, doubleValue);
                protoValue = (ValueProto) builder.build();
            } else if (value2 instanceof Integer) {
                ProtoBuilder builder = ValueProto.newBuilder();
                int intValue = ((Number) value2).intValue();
                builder.copyOnWrite();
                ValueProto.setInteger((ValueProto) builder.instance, intValue);
                protoValue = (ValueProto) builder.build();
            } else if (value2 instanceof Long) {
                ProtoBuilder builder = ValueProto.newBuilder();
                long longValue = ((Number) value2).longValue();
                builder.copyOnWrite();
                ValueProto.setLong((ValueProto) builder.instance, longValue);
                protoValue = (ValueProto) builder.build();
            } else if (value2 instanceof String) {
                ProtoBuilder builder = ValueProto.newBuilder();
                String stringValue = (String) value2;
                builder.copyOnWrite();
                ValueProto.setString((ValueProto) builder.instance, stringValue);
                protoValue = (ValueProto) builder.build();
            } else if (value2 instanceof Set) {
                ProtoBuilder builder = ValueProto.newBuilder();
                // A set is first built into its own StringSetProto, and that built message becomes
                // the value's string set.
                ProtoBuilder setBuilder = StringSetProto.newBuilder();
                Set setValue = (Set) value2;
                setBuilder.copyOnWrite();
                StringSetProto.addAllStrings((StringSetProto) setBuilder.instance, (Iterable) setValue);
                builder.copyOnWrite();
                ValueProto.setStringSet((ValueProto) builder.instance, (StringSetProto) setBuilder.build());
                protoValue = (ValueProto) builder.build();
            } else if (value2 instanceof byte[]) {
                ProtoBuilder builder = ValueProto.newBuilder();
                byte[] bytesValue = (byte[]) value2;
                // The whole array, offset 0 to its length, is copied into the proto bytes.
                ProtoBytes protoBytes = ProtoBytes.copyFrom(bytesValue, 0, bytesValue.length);
                builder.copyOnWrite();
                ValueProto.setBytes((ValueProto) builder.instance, protoBytes);
                protoValue = (ValueProto) builder.build();
            } else {
                ErrorUtils.illegalState("PreferencesSerializer does not support type: " + value2.getClass().getName());
                return;
            }
            preferencesProto.copyOnWrite();
            // Each converted value is stored under its key's name in the builder's map.
            PreferenceMapProto.mutablePreferences((PreferenceMapProto) preferencesProto.instance).put(name, protoValue);
        }
        ProtoMessage message = (PreferenceMapProto) preferencesProto.build();
        int serialized = message.serializedSize(null);
        Logger logger = CodedOutput.logger;
        // The output buffer matches the message size but is capped at 4096 bytes: a 100-byte
        // message gets 100 bytes, a 10000-byte one gets 4096.
        int bufferSize = serialized > 4096 ? 4096 : serialized;

        CodedOutput codedOutput = new CodedOutput(output, bufferSize);
        message.writeTo(codedOutput);
        // Bytes still held in the coded buffer after writeTo are pushed to the stream here; with
        // nothing buffered the flush is skipped.
        if (codedOutput.position > 0) {
            codedOutput.flush();
        }
    }

    @Override
    public boolean isPinned(SimpleTypeMarker type) {
        // Looks at the type's constructor; isEmpty applies the same check to a constructor passed
        // in directly.
        return TypeSystemOps.isAnyConstructor(TypeSystemOps.typeConstructor(type));
    }

    /**
     * Draws the drawable behind a spacer that fills its bounds; the draw lambda is remembered and
     * rebuilt only when the drawable instance changes.
     */
    public void renderDrawable(Drawable drawable, Composer composer, int changed) {
        composer.startRestartGroup(257732500);

        // The low bits record whether the drawable changed, 4 when it did and 2 when not, OR'ed
        // with the caller's flags; with changed 0 and the same drawable, dirty is 2, so (dirty &
        // 3) equals 2 and the composer may skip the body.
        int dirty = (composer.changedInstance(drawable) ? 4 : 2) | changed;

        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier modifier = SizeModifiers.fill(Modifier.Companion, LayoutDefaults.preset);
            boolean invalid = composer.changedInstance(drawable);
            Object value = composer.rememberedValue();
            // A new lambda is made when the drawable differs or nothing was remembered yet, so an
            // unchanged drawable reuses the earlier lambda.
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new DrawLambda(5, drawable);
                composer.updateRememberedValue(value);
            }

            SpacerComposable.render(DrawModifiers.drawBehind(modifier, (Function1) value), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        // If this group can recompose on its own, the restart lambda captures this adapter, the
        // drawable and the original changed flags so the call can be repeated.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(changed, 17, this, drawable));
        }
    }

    @Override
    public SimpleType resolveNode(KotlinTypeMarker type) {
        return TypeSystemOps.asSimpleType(type);
    }

    /**
     * Loads the icon into a Drawable through the current Context, remembering it until the icon or
     * context changes, then hands it to renderDrawable.
     */
    public void renderIcon(Icon icon, Composer composer, int changed) {
        composer.startRestartGroup(2116504409);

        int dirty = (composer.changedInstance(icon) ? 4 : 2) | changed;

        ScopeUpdateScope scope;

        // As in renderDrawable, the body is skipped only when the dirty bits show no change and
        // skipping is allowed.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(LocalProviders.localContext);

            boolean invalid = composer.changed(icon) | composer.changed(context);
            Object value = composer.rememberedValue();

            if (invalid || value == Composer.Companion.getEmpty()) {
                value = icon.loadDrawable(context);
                composer.updateRememberedValue(value);
            }

            Drawable drawable = (Drawable) value;
            // When loading gives no drawable, the group is closed and the restart scope registered
            // before returning, so nothing is drawn yet recomposition still reaches this call.
            if (drawable == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new IconRestartLambda(this, icon, changed, 0));
                }

                return;
            }

            renderDrawable(drawable, composer, 48);

        } else {
            composer.skipToGroupEnd();
        }

        scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconRestartLambda(this, icon, changed, 1));
        }
    }

    @Override
    public TypeParameterMarker getChildAt(TypeConstructorMarker constructor, int index) {
        return TypeSystemOps.getParameter(constructor, index);
    }

    @Override
    public TypeArgumentMarker createEdge(CapturedTypeConstructorMarker ctx) {
        return TypeSystemOps.projection(ctx);
    }

    @Override
    public boolean isEmpty(TypeConstructorMarker constructor) {
        // Same check as isPinned, applied to a constructor instead of a type's constructor.
        return TypeSystemOps.isAnyConstructor(constructor);
    }

    @Override
    public boolean isSameRegion(TypeConstructorMarker first, TypeConstructorMarker second) {
        return TypeSystemOps.areEqualConstructors(first, second);
    }

    @Override
    public boolean isEqualNode(SimpleTypeMarker first, SimpleTypeMarker second) {
        return TypeSystemOps.identicalArguments(first, second);
    }

    /**
     * Wraps the executor in one call adapter factory; the singleton list is immutable.
     */
    public List singletonExecutorList(Executor executor) {
        return Collections.singletonList(
                new ExecutorCallAdapterFactory(executor));
    }

    @Override
    public boolean isValidRange(UnwrappedType type) {
        // Compares the marked nullability of the lower bound (findParent) with that of the upper
        // bound (getNode); a simple type is returned by both, so it gives false, while a flexible
        // type with a non-null lower and nullable upper bound gives true.
        return TypeSystemOps.isMarkedNullable(findParent(type)) != TypeSystemOps.isMarkedNullable(getNode(type));
    }

    /**
     * The shared immutable empty list from Collections.
     */
    public List emptyList() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean containsKey(KotlinTypeMarker type) {
        // Narrower than removeKey: only RawType instances count.
        return type instanceof RawType;
    }

    @Override
    public boolean isRoot(SimpleTypeMarker type) {
        return TypeSystemOps.isMarkedNullable(type);
    }

    @Override
    public TypeArgumentMarker getEdgeAt(SimpleTypeMarker type, int index) {
        // Unlike edgeFor, an index outside 0..count-1 returns null before getArgument is reached;
        // index 2 on a type with two arguments gives null.
        if (index < 0 || index >= TypeSystemOps.argumentsCount(type)) {
            return null;
        }
        return TypeSystemOps.getArgument(type, index);
    }

    /**
     * Finds a suite by Java name, trying the other protocol prefix when the exact name is missing,
     * and creates one if neither is known; synchronized on this instance. A lookup for "SSL_X"
     * that misses reuses a suite stored under "TLS_X".
     */
    public synchronized TlsCipherSuite getCipherSuite(String javaName) {
        LinkedHashMap map = TlsCipherSuite.byJavaName;
        Object cipherSuite = map.get(javaName);
        if (cipherSuite == null) {
            String str = "SSL_";
            String str2 = "TLS_";
            // Look the suite up under the other protocol prefix
            String secondaryName = javaName;
            if (TextUtils.startsWith(javaName, str2, false)) {
                // Both prefixes are four characters, so substring(4) removes either one exactly
                // before the other is prepended.
                secondaryName = str.concat(javaName.substring(4));
            } else if (TextUtils.startsWith(javaName, str, false)) {
                secondaryName = str2.concat(javaName.substring(4));
            }

            Object obj = map.get(secondaryName);
            if (obj == null) {
                obj = new TlsCipherSuite(javaName);
            }

            // The result is cached under the requested name, not the alternate one, so the next
            // call with this name is a direct hit returning the same object.
            map.put(javaName, (TlsCipherSuite) obj);
            cipherSuite = obj;
        }
        return (TlsCipherSuite) cipherSuite;
    }

    @Override
    public boolean isDirected(TypeArgumentMarker argument) {
        return TypeSystemOps.isStarProjection(argument);
    }

    @Override
    public SimpleType lookupNode(FlexibleType flexibleType) {
        // Upper bound of the flexible type; lookupOrNull gives the lower one.
        return TypeSystemOps.upperBound(flexibleType);
    }

    @Override
    public FlexibleType keyOf(KotlinTypeMarker type) {
        return TypeSystemOps.asFlexibleType(type);
    }

    /**
     * Lower-bound view: a flexible type yields its lower bound, and any other type, or a flexible
     * one whose lower bound comes back null, falls through to asSimpleType. getNode is the
     * upper-bound counterpart.
     */
    @Override
    public SimpleType findParent(KotlinTypeMarker type) {
        FlexibleType key = TypeSystemOps.asFlexibleType(type);
        if (key != null) {
            SimpleType owner = TypeSystemOps.lowerBound(key);
            if (owner != null) return owner;
        }

        SimpleType payload = TypeSystemOps.asSimpleType(type);
        return payload;
    }

    /**
     * Only simple types are changed; any other type, or a null from withNullability, is returned
     * as given.
     */
    public KotlinTypeMarker toNotNullType(KotlinTypeMarker type) {
        SimpleType node = TypeSystemOps.asSimpleType(type);
        if (node != null) {
            SimpleType notNull = TypeSystemOps.withNullability(node, false);
            if (notNull != null) {
                return notNull;
            }
        }

        return type;
    }

    @Override
    public UnwrappedType rangeOf(CapturedTypeMarker capturedType) {
        return TypeSystemOps.lowerType(capturedType);
    }

    @Override
    public TypeConstructor payloadOf(KotlinTypeMarker type) {
        // When the type is not simple, its lower bound from findParent supplies the constructor.
        SimpleType node = TypeSystemOps.asSimpleType(type);
        if (node == null) {
            node = findParent(type);
        }

        return TypeSystemOps.typeConstructor(node);
    }

    @Override
    public Collection listChildren(TypeConstructorMarker constructor) {
        return TypeSystemOps.supertypes(constructor);
    }

    @Override
    public boolean hasContent(TypeConstructorMarker constructor) {
        return TypeSystemOps.isClassConstructor(constructor);
    }

    @Override
    public SimpleType lookupOrNull(FlexibleType flexibleType) {
        return TypeSystemOps.lowerBound(flexibleType);
    }

    @Override
    public Collection listEdges(SimpleTypeMarker type) {
        // Passes this adapter as the context for computing the possible integer types.
        return TypeSystemOps.possibleIntegerTypes(this, type);
    }

    @Override
    public boolean isLeaf(SimpleTypeMarker type) {
        return TypeSystemOps.isPrimitiveType(type);
    }

    @Override
    public int sizeOf(CapturedTypeMarker capturedType) {
        // Returns the capture status as an int, not a size.
        return TypeSystemOps.captureStatus(capturedType);
    }

    @Override
    public PlatformMagnifier createMagnifier(View view, MagnifierSpec state) {
        // Builds a platform Magnifier for the view with its default settings;
        // android.widget.Magnifier exists only from API level 28 on.
        return new PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl(new Magnifier(view));
    }

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor descriptor, ArrayList superTypes) {
        // Never returns normally; every call reports the class name and its unresolved supertypes
        // in the exception.
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + superTypes);
    }

    @Override
    public float zeroValue() {
        return 0.0f;
    }

    @Override
    public SimpleType resolveTarget(DefinitelyNotNullType target) {
        return target.getOriginal();
    }

    @Override
    public UnwrappedType rangeFor(KotlinTypeMarker type) {
        return TypeSystemOps.unwrapType(type);
    }

    @Override
    public boolean isMarked(KotlinTypeMarker type) {
        SimpleType node = TypeSystemOps.asSimpleType(type);
        // True only for simple types that asDefinitelyNotNullType recognizes; a type that is not
        // simple short-circuits to false.
        return (node != null ? TypeSystemOps.asDefinitelyNotNullType(node) : null) != null;
    }

    @Override
    public void checkVisibility(CallableMemberDescriptor descriptor) {
        // Never returns normally; the descriptor text goes into the exception message.
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }

    @Override
    public boolean isBlank(TypeConstructorMarker constructor) {
        // Same integer-literal test that isCollapsed applies to a type's constructor.
        return TypeSystemOps.isIntegerLiteralConstructor(constructor);
    }

    @Override
    public SimpleType parentOf(SimpleTypeMarker type) {
        return TypeSystemOps.originalType(type);
    }

    @Override
    public boolean clearNode(SimpleTypeMarker type) {
        return TypeSystemOps.checkStubType(type);
    }

    @Override
    public UnwrappedType spanOf(TypeArgumentMarker argument) {
        return TypeSystemOps.getType(argument);
    }

    @Override
    public SupertypesPolicy stateOf(SimpleTypeMarker type) {
        // Passes this adapter as the context, so the policy is computed against the same type
        // system.
        return TypeSystemOps.substitutionSupertypePolicy(this, type);
    }

    /**
     * Each long packs two floats, one in the high 32 bits and one in the low 32. A source no
     * larger than the destination in both halves keeps scale 1: source 100 and 50 into 200 and 100
     * gives 1.0. Otherwise minFillScale picks one factor.
     */
    @Override
    public long selectFloatPair(long srcSize, long dstSize) {
        float v0 = Float.intBitsToFloat((int) (srcSize >> 32));
        float v1 = Float.intBitsToFloat((int) (dstSize >> 32));
        float v2 = Float.intBitsToFloat((int) (srcSize & 0xffffffffL));
        float v3 = Float.intBitsToFloat((int) (dstSize & 0xffffffffL));
        float value;
        // No scaling when the source already fits inside the destination
        if (v0 <= v1 && v2 <= v3) {
            value = 1.0F;
        } else {
            value = Helpers.minFillScale(srcSize, dstSize);
        }
        // The same float bits go into both halves, so the scale is equal on each axis.
        long packed = (long)Float.floatToRawIntBits(value) << 32 | Float.floatToRawIntBits(value) & 0xffffffffL;
        int companionValue = ScaleFactorCompanion.value;
        return packed;
    }

    @Override
    public boolean isFull(TypeConstructorMarker constructor) {
        return TypeSystemOps.isDenotable(constructor);
    }

    @Override
    public int countOf(TypeConstructorMarker constructor) {
        return TypeSystemOps.parametersCount(constructor);
    }

    @Override
    public boolean isInside(CapturedTypeMarker capturedType) {
        return TypeSystemOps.isProjectionNotNull(capturedType);
    }

    @Override
    public boolean insertInto(TypeParameterMarker parameter, TypeConstructorMarker selfConstructor) {
        return TypeSystemOps.hasRecursiveBounds(parameter, selfConstructor);
    }

    @Override
    public boolean isOpen(TypeConstructorMarker constructor) {
        return TypeSystemOps.isNothingConstructor(constructor);
    }

    @Override
    public int indexOf(KotlinTypeMarker type) {
        // Returns the argument count, not a position.
        return TypeSystemOps.argumentsCount(type);
    }

    @Override
    public SimpleType findOrCreate(SimpleTypeMarker type, boolean nullable) {
        return TypeSystemOps.withNullability(type, nullable);
    }

    @Override
    public boolean overlaps(CapturedTypeMarker capturedType) {
        return capturedType instanceof CapturedType;
    }

    @Override
    public TypeArgumentMarker edgeAt(TypeArgumentListMarker arguments, int index) {
        // A simple type serves as its own argument list; an ArgumentList is indexed directly; any
        // other implementation is reported with its class through throwWithDetail.
        if (arguments instanceof SimpleTypeMarker) {
            KotlinTypeMarker payload = (KotlinTypeMarker) arguments;
            return TypeSystemOps.getArgument(payload, index);
        }
        if (arguments instanceof ArgumentList) {
            Object elem = ((ArgumentList) arguments).get(index);
            return (TypeArgumentMarker) elem;
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class type = arguments.getClass();
        ErrorUtils.throwWithDetail(builder, ", ", ClassReflection.instance.classOf(type));
        return null;
    }

    /**
     * Upper-bound view: a flexible type yields its upper bound, and any other type, or a flexible
     * one whose upper bound comes back null, falls through to asSimpleType.
     */
    @Override
    public SimpleType getNode(KotlinTypeMarker type) {
        FlexibleType key = TypeSystemOps.asFlexibleType(type);
        if (key != null) {
            SimpleType owner = TypeSystemOps.upperBound(key);
            if (owner != null) return owner;
        }

        SimpleType payload = TypeSystemOps.asSimpleType(type);
        return payload;
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Only the last flag changes with layout direction, true for right-to-left and false for
        // left-to-right; the density is not used for centering.
        if (layoutDirection == LayoutDirection.Ltr) {
            Helpers.placeCenter(totalSize, sizes, outPositions, false);
        } else {
            Helpers.placeCenter(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public TypeConstructor getPayload(SimpleTypeMarker type) {
        return TypeSystemOps.typeConstructor(type);
    }

    @Override
    public boolean isVisible(SimpleTypeMarker type) {
        SimpleType node = TypeSystemOps.asSimpleType(type);
        // True only for simple types that asCapturedType recognizes with this adapter as context.
        return (node != null ? TypeSystemOps.asCapturedType(this, node) : null) != null;
    }

    @Override
    public boolean isAtEnd(TypeConstructorMarker constructor) {
        return TypeSystemOps.isIntersection(constructor);
    }

    @Override
    public CapturedTypeMarker boundsOf(SimpleTypeMarker type) {
        return TypeSystemOps.asCapturedType(this, type);
    }

    @Override
    public int weightOf(TypeArgumentMarker argument) {
        // Returns the argument's variance as an int, not a weight.
        return TypeSystemOps.getVariance(argument);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public SimpleTypeMarker unwrap(SimpleTypeMarker type) {
        // Strips a definitely-not-null wrapper back to its original type; any other type, or a
        // wrapper whose original is null, is returned as given.
        DefinitelyNotNullType owner = TypeSystemOps.asDefinitelyNotNullType(type);
        if (owner != null) {
            SimpleType original = owner.getOriginal();
            if (original != null) {
                return original;
            }
        }
        return type;
    }

    @Override
    public int lengthOf(TypeArgumentListMarker arguments) {
        // Counterpart of edgeAt: the same two accepted list kinds, and any other kind is reported
        // with its class.
        if (arguments instanceof SimpleTypeMarker) {
            KotlinTypeMarker payload = (KotlinTypeMarker) arguments;
            return TypeSystemOps.argumentsCount(payload);
        } else if (arguments instanceof ArgumentList) {
            return ((ArgumentList) arguments).size();
        } else {
            StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
            Class type = arguments.getClass();
            ErrorUtils.throwWithDetail(builder, ", ", ClassReflection.instance.classOf(type));
            return 0;
        }
    }

    @Override
    public TypeArgumentMarker edgeFor(KotlinTypeMarker type, int index) {
        return TypeSystemOps.getArgument(type, index);
    }

    /**
     * Gives the descriptors this callable overrides; a null descriptor and a null collection both
     * become Kotlin's shared EmptyList, so the caller always receives an iterable.
     */
    @Override
    public Iterable provide(Object data) {
        CallableMemberDescriptor descriptor = (CallableMemberDescriptor) data;
        Collection colCandidates;
        if (descriptor != null) {
            colCandidates = descriptor.getOverriddenDescriptors();
        } else {
            colCandidates = null;
        }

        if (colCandidates == null) {
            return EmptyList.INSTANCE;
        }
        return colCandidates;
    }

    @Override
    public TypeArgumentListMarker getPath(SimpleTypeMarker type) {
        return TypeSystemOps.asArgumentList(type);
    }

    @Override
    public TypeParameterMarker lookupTarget(TypeVariableTypeConstructorMarker variable) {
        return null;
    }

    @Override
    public boolean isSelected(SimpleTypeMarker type) {
        // Uses payloadOf to reach the constructor and requires both the Nothing-constructor test
        // and a non-nullable type.
        return TypeSystemOps.isNothingConstructor(payloadOf(type)) && !TypeSystemOps.isNullableType(type);
    }

    @Override
    public boolean removeKey(KotlinTypeMarker type) {
        // True for any type asFlexibleType recognizes, while containsKey narrows this to raw
        // types.
        return TypeSystemOps.asFlexibleType(type) != null;
    }

    @Override
    public List moveTo(SimpleTypeMarker type, TypeConstructorMarker constructor) {
        return null;
    }

    @Override
    public String toString() {
        // Kind 18 is the only value with its own label; every other kind falls back to the default
        // object text.
        switch (this.kind) {
            case 18:
                return "Arrangement#Center";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean isNonEmpty(TypeConstructorMarker constructor) {
        return TypeSystemOps.isCommonFinalClassConstructor(constructor);
    }

    @Override
    public void arrangeSizes(int totalSize, Density density, int[] sizes, int[] outPositions) {
        // The vertical form always passes false because a column has no layout direction.
        Helpers.placeCenter(totalSize, sizes, outPositions, false);
    }

    @Override
    public boolean expandNode(SimpleTypeMarker type) {
        return TypeSystemOps.checkCapturedType(type);
    }

    @Override
    public UnwrappedType spanBetween(SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound) {
        // Builds a flexible type from the two bounds with this adapter as context.
        return TypeSystemOps.createFlexibleType(this, lowerBound, upperBound);
    }

    @Override
    public NewCapturedTypeConstructor toSpanMap(CapturedTypeMarker capturedType) {
        return TypeSystemOps.capturedConstructor(capturedType);
    }

    @Override
    public KotlinTypeMarker normalizeKey(KotlinTypeMarker type) {
        return TypeSystemOps.makeDefinitelyNotNullOrNotNull(this, type);
    }

    /**
     * Intersects the listed types: an empty list fails through illegalState, one type is returned
     * unchanged, and several are intersected by their lower bounds, keeping flexibility when any
     * element is flexible. For [A, B..B?] the result is the flexible type from A & B to A & B?.
     */
    @Override
    public UnwrappedType spanOfList(ArrayList list) {
        int size = list.size();
        switch (size) {
            case 0:
                ErrorUtils.illegalState("Expected some types");
                return null;
            case 1:
                return (UnwrappedType) Collections2.single(list);
            default:
                ArrayList lowerBounds = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(list, 10));
                boolean hasErrorType = false;
                boolean hasFlexibleType = false;
                // Error status is checked on every element, so one error type anywhere makes the
                // whole result an error type naming the list.
                for (UnwrappedType type : (ArrayList<UnwrappedType>) list) {
                    hasErrorType = hasErrorType || KotlinTypeKt.isError(type);

                    SimpleType lowerBound;
                    // Only simple and flexible types are expected; any other element stops through
                    // noWhenBranchMatched.
                    if (type instanceof SimpleType) {
                        lowerBound = (SimpleType) type;
                    } else {
                        if (!(type instanceof FlexibleType)) {
                            ErrorUtils.noWhenBranchMatched();
                            return null;
                        }

                        lowerBound = ((FlexibleType) type).getLowerBound();
                        hasFlexibleType = true;
                    }

                    lowerBounds.add(lowerBound);
                }

                if (hasErrorType) {
                    String[] arguments = {list.toString()};
                    return kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, arguments);
                }

                TypeIntersector factory = TypeIntersector.INSTANCE;
                // With no flexible element the lower bounds are the types themselves, so one plain
                // intersection is enough.
                if (!hasFlexibleType) {
                    return factory.intersectTypes$descriptors(lowerBounds);
                }

                // upperIfFlexible is applied to every element, so simple types appear unchanged in
                // both bound lists.
                ArrayList upperBounds = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(list, 10));
                for (UnwrappedType type : (ArrayList<UnwrappedType>) list) {
                    upperBounds.add(CoroutineScopes.upperIfFlexible(type));
                }

                return KotlinTypeFactory.flexibleType(factory.intersectTypes$descriptors(lowerBounds), factory.intersectTypes$descriptors(upperBounds));
        }
    }

    @Override
    public long getLongAt(LongSource source, int offset) {
        return ((LongArrayView) source.data).get(offset);
    }

    @Override
    public DynamicTypeMarker getMeta(KotlinTypeMarker type) {
        return TypeSystemOps.asDynamicType(type);
    }

    @Override
    public DefinitelyNotNullType getOwner(SimpleTypeMarker type) {
        return TypeSystemOps.asDefinitelyNotNullType(type);
    }

    @Override
    public int positionOf(TypeParameterMarker parameter) {
        // Adding one to the ordinal gives a 1-based code, e.g. ordinal 0 becomes 1, which
        // toTypeVariance converts into the type-model variance.
        int variance = ((TypeParameterDescriptor) parameter).getVariance().ordinal() + 1;
        if (variance == 0) {
            throw null;
        }
        return Variances.toTypeVariance(variance);
    }

    @Override
    public boolean isCollapsed(SimpleTypeMarker type) {
        // Applies isBlank's integer-literal test to the type's own constructor.
        return TypeSystemOps.isIntegerLiteralConstructor(TypeSystemOps.typeConstructor(type));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
