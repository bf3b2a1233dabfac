@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.content.res.Configuration
import android.os.Trace
import android.view.View

import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Direction
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.contextmenu.internal.ProvideDefaultPlatformTextContextMenuProviders
import androidx.compose.foundation.text.contextmenu.modifier.textContextMenuToolbarHandler
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.read
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.toStringAsFixed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.AsyncImageState
import coil.compose.ConstraintsSizeResolver
import coil.compose.ContentPainterElement
import coil.compose.EqualityDelegate
import coil.compose.OriginalSizeResolver
import coil.compose.requestOf
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.SizeResolver

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException

import kotlin.closeFinally
import kotlin.collections.collectionSizeOrDefault
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleNotifier
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

import teltarel.cubox.ink.R
import teltarel.cubox.ink.data.db.entities.CardEntity
import teltarel.cubox.ink.data.db.entities.MarkEntity
import teltarel.cubox.ink.data.db.entities.SummaryEntity

// The variant selects which entity table the insert adapter writes to.
class ComposeUtilities(@JvmField val variant: Int) {

    /**
     * Runs the variant's SQL once per non-null element of iterable. A null iterable returns before
     * anything is prepared, and an empty one prepares and closes the statement without running it.
     * With INSERT OR REPLACE, an element whose values conflict with a uniqueness constraint of the
     * table replaces the stored row instead of failing.
     */
    fun insert(connection: SQLiteConnection, iterable: Iterable<*>?) {
        if (iterable == null) {
            return
        }
        // The SQL is chosen per call from variant: 0 writes the card table with 30 columns, 1 the
        // mark table with 24 columns, and any other value the summary table with 8 columns. Each
        // column list must keep the same order as the indexes written by bind for the same
        // variant, or values land in the wrong columns.
        val s: String = when (variant) {
            0 -> "INSERT OR REPLACE INTO `card` (`cardId`,`title`,`description`,`url`,`domain`,`snapKey`,`content`,`articleName`,`coverKey`,`articleURL`,`littleIcon`,`archiving`,`starTarget`,`hasMark`,`isRead`,`groupId`,`groupName`,`createTime`,`createTimeStamp`,`updateTime`,`updateTimeStamp`,`type`,`finished`,`inBlackOrWhiteList`,`articleWordCount`,`byline`,`resourceKey`,`articleReadLine`,`articleTotalLine`,`articleAnchorText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `mark` (`markId`,`cardId`,`text`,`matchText`,`matchIndex`,`noteText`,`createTime`,`createTimeStamp`,`updateTime`,`updateTimeStamp`,`startParentTagName`,`startTextOffset`,`startParentIndex`,`endParentTagName`,`endTextOffset`,`endParentIndex`,`seq`,`type`,`colorType`,`sourceType`,`ratio`,`url`,`cuboxImageUrl`,`links`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `summary` (`idStr`,`cardId`,`content`,`genStatus`,`createTime`,`createTimeStamp`,`updateTime`,`updateTimeStamp`) VALUES (?,?,?,?,?,?,?,?)"
        }
        // One prepared statement is shared by every element of the loop, so the statement text is
        // compiled once per call, not once per row.
        val statement = connection.prepare(s)
        var failure: Throwable? = null
        try {
            // Null elements are skipped without touching the statement. For each other element,
            // bind fills the placeholders, P() is called, and reset() returns the statement to its
            // initial state for the next element. Because bind writes every index on each element,
            // no value from the previous element is left behind after the reset.
            for (o in iterable) {
                if (o != null) {
                    bind(statement, o)
                    statement.P()
                    statement.reset()
                }
            }
        } catch (e: Throwable) {
            // The failure is kept so that closeFinally receives it; the original exception still
            // propagates.
            failure = e
            throw e
        } finally {
            // closeFinally runs on both the normal path and the throwing path, so the statement is
            // closed once per insert call whether or not a row failed.
            statement.closeFinally(failure)
        }
    }

    /**
     * Binds one entity to the placeholders of the statement prepared for the same variant. The
     * caller must pass an object of the matching entity type, or the cast in the chosen branch
     * throws ClassCastException. Indexes are 1-based and follow the column order of the SQL in
     * insert.
     */
    fun bind(statement: SQLiteStatement, o: Any) {
        when (variant) {
            0 -> {
                // Nullable text fields go through a(index) when null and through i(value, index)
                // otherwise. Booleans are written with e as 1L or 0L, and Int fields are widened
                // with toLong(). For example, a card with archiving true and isRead false gets 1
                // at index 12 and 0 at index 15.
                val card = o as CardEntity
                // cardId is passed to i without a null branch, as the first column.
                statement.i(card.cardId, 1)
                val title = card.title
                if (title == null) statement.a(2) else statement.i(title, 2)
                val description = card.description
                if (description == null) statement.a(3) else statement.i(description, 3)
                val url = card.url
                if (url == null) statement.a(4) else statement.i(url, 4)
                val domain = card.domain
                if (domain == null) statement.a(5) else statement.i(domain, 5)
                val snapKey = card.snapKey
                if (snapKey == null) statement.a(6) else statement.i(snapKey, 6)
                val content = card.content
                if (content == null) statement.a(7) else statement.i(content, 7)
                val articleName = card.articleName
                if (articleName == null) statement.a(8) else statement.i(articleName, 8)
                val coverKey = card.coverKey
                if (coverKey == null) statement.a(9) else statement.i(coverKey, 9)
                val articleURL = card.articleURL
                if (articleURL == null) statement.a(10) else statement.i(articleURL, 10)
                val littleIcon = card.littleIcon
                if (littleIcon == null) statement.a(11) else statement.i(littleIcon, 11)
                statement.e(12, (if (card.archiving) 1 else 0).toLong())
                statement.e(13, (if (card.starTarget) 1 else 0).toLong())
                statement.e(14, (if (card.hasMark) 1 else 0).toLong())
                statement.e(15, (if (card.isRead) 1 else 0).toLong())
                val groupId = card.groupId
                if (groupId == null) statement.a(16) else statement.i(groupId, 16)
                val groupName = card.groupName
                if (groupName == null) statement.a(17) else statement.i(groupName, 17)
                val createTime = card.createTime
                if (createTime == null) statement.a(18) else statement.i(createTime, 18)
                statement.e(19, card.createTimeStamp.toLong())
                val updateTime = card.updateTime
                if (updateTime == null) statement.a(20) else statement.i(updateTime, 20)
                statement.e(21, card.updateTimeStamp.toLong())
                statement.e(22, card.type.toLong())
                statement.e(23, (if (card.finished) 1 else 0).toLong())
                statement.e(24, (if (card.inBlackOrWhiteList) 1 else 0).toLong())
                statement.e(25, card.articleWordCount.toLong())
                val byline = card.byline
                if (byline == null) statement.a(26) else statement.i(byline, 26)
                val resourceKey = card.resourceKey
                if (resourceKey == null) statement.a(27) else statement.i(resourceKey, 27)
                statement.e(28, card.articleReadLine.toLong())
                statement.e(29, card.articleTotalLine.toLong())
                val articleAnchorText = card.articleAnchorText
                if (articleAnchorText == null) statement.a(30) else statement.i(articleAnchorText, 30)
            }
            1 -> {
                // Follows the same pattern as the card branch. The numeric fields from matchIndex
                // through sourceType are widened to Long, and ratio is the only column written
                // with bindDouble.
                val mark = o as MarkEntity
                statement.i(mark.markId, 1)
                val cardId = mark.cardId
                if (cardId == null) statement.a(2) else statement.i(cardId, 2)
                val text = mark.text
                if (text == null) statement.a(3) else statement.i(text, 3)
                val matchText = mark.matchText
                if (matchText == null) statement.a(4) else statement.i(matchText, 4)
                statement.e(5, mark.matchIndex.toLong())
                val noteText = mark.noteText
                if (noteText == null) statement.a(6) else statement.i(noteText, 6)
                val createTime = mark.createTime
                if (createTime == null) statement.a(7) else statement.i(createTime, 7)
                statement.e(8, mark.createTimeStamp.toLong())
                val updateTime = mark.updateTime
                if (updateTime == null) statement.a(9) else statement.i(updateTime, 9)
                statement.e(10, mark.updateTimeStamp.toLong())
                val startParentTagName = mark.startParentTagName
                if (startParentTagName == null) statement.a(11) else statement.i(startParentTagName, 11)
                statement.e(12, mark.startTextOffset.toLong())
                statement.e(13, mark.startParentIndex.toLong())
                val endParentTagName = mark.endParentTagName
                if (endParentTagName == null) statement.a(14) else statement.i(endParentTagName, 14)
                statement.e(15, mark.endTextOffset.toLong())
                statement.e(16, mark.endParentIndex.toLong())
                statement.e(17, mark.seq.toLong())
                statement.e(18, mark.type.toLong())
                statement.e(19, mark.colorType.toLong())
                statement.e(20, mark.sourceType.toLong())
                statement.bindDouble(21, mark.ratio.toDouble())
                val url = mark.url
                if (url == null) statement.a(22) else statement.i(url, 22)
                // The hosted image URL field goes to column 23, between url at 22 and links at 24.
                val hostedImageUrl = mark.cuboxImageUrl
                if (hostedImageUrl == null) statement.a(23) else statement.i(hostedImageUrl, 23)
                val links = mark.links
                if (links == null) statement.a(24) else statement.i(links, 24)
            }
            else -> {
                // Summary rows fill 8 placeholders. genStatus and both timestamps are widened to
                // Long; content and the two time strings use the same null split as the other text
                // columns.
                val summary = o as SummaryEntity
                // idStr is bound without a null check.
                statement.i(summary.idStr, 1)
                // cardId uses the same null split as the other text columns, written with let
                // instead of a local variable.
                summary.cardId.let { if (it == null) statement.a(2) else statement.i(it, 2) }
                val content = summary.content
                if (content == null) statement.a(3) else statement.i(content, 3)
                statement.e(4, summary.genStatus.toLong())
                val createTime = summary.createTime
                if (createTime == null) statement.a(5) else statement.i(createTime, 5)
                statement.e(6, summary.createTimeStamp.toLong())
                val updateTime = summary.updateTime
                if (updateTime == null) statement.a(7) else statement.i(updateTime, 7)
                statement.e(8, summary.updateTimeStamp.toLong())
            }
        }
    }

    companion object {
        /**
         * A composable lambda instance built once around DecorationBoxLambda(1), with false passed
         * as the tracked argument of composableLambdaInstance.
         */
        @JvmField
        val composableLambda: ComposableLambda = composableLambdaInstance(759698998, false, DecorationBoxLambda(1))

        /**
         * One InnerTextFieldDecorator built with 10, shared by every reader of this field instead
         * of a new one being built per use.
         */
        @JvmField
        val defaultTen: InnerTextFieldDecorator = InnerTextFieldDecorator(10)

        /**
         * Capability key for InvalidModuleNotifier values on module descriptors; the string is the
         * name the key is created with.
         */
        @JvmField
        val invalidModuleNotifier: ModuleCapability<InvalidModuleNotifier> = ModuleCapability("InvalidModuleNotifier")

        /**
         * One shared zero-length array, so code that needs an empty stack trace does not allocate
         * a new array each time.
         */
        @JvmField
        val emptyStackTrace: Array<StackTraceElement> = arrayOf()

        /**
         * The three fill instances pair a Direction with fraction 1.0f. fillWidth returns
         * fillMaxWidthModifier instead of building a new AlphaElement when asked for exactly 1.0f,
         * and the login and region screens start their root modifiers from fillMaxSizeModifier.
         */
        @JvmField
        val fillMaxWidthModifier: AlphaElement = AlphaElement(Direction.Horizontal, 1.0f)

        @JvmField
        val fillMaxHeightModifier: AlphaElement = AlphaElement(Direction.Vertical, 1.0f)

        @JvmField
        val fillMaxSizeModifier: AlphaElement = AlphaElement(Direction.Both, 1.0f)

        /**
         * Returns the types of the leading context arguments of a function type, taking each
         * projection from o0() and mapping it with b(). Example: a type whose count annotation
         * holds 2 and whose arguments are context A, context B, parameter P and return R gives the
         * types of A and B.
         */
        @JvmStatic
        fun getValueParameters(type: za1): List<za1> {
            isFunctionOrSuspendFunction(type)
            val kind = getArgumentCount(type)
            if (kind == 0) {
                return emptyList()
            } else {
                // Only the first kind arguments are taken, which are the context types. A count of
                // zero returns emptyList() without reading the argument list.
                val list = type.o0().subList(0, kind)
                // collectionSizeOrDefault(10) returns the size of the sublist here, because a List
                // is a Collection, so the ArrayList is allocated with exactly kind slots.
                val collectionSizeOrDefault = list.collectionSizeOrDefault(10)
                val arrayList = ArrayList<za1>(collectionSizeOrDefault)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val parameter: za1 = iterator.next().b()
                    arrayList.add(parameter)
                }
                return arrayList
            }
        }

        @JvmStatic
        fun getFunctionKind(classifier: ClassifierDescriptor): FunctionKind? {
            // Only ClassDescriptor classifiers under the kotlin package are looked up. A name that fails d(), has an
            // empty a, or misses in FunctionKindLookup.parseClassName gives null.
            if (classifier is ClassDescriptor && KotlinBuiltIns.isUnderKotlinPackage(classifier)) {
                val fqName = DescriptorUtils.getFqName(classifier)
                if (fqName.d() && !fqName.a.isEmpty()) {
                    val clazzName = fqName.f().b()
                    val className = fqName.g().e()
                    // parseClassName receives the two strings derived from the FqName; a hit
                    // returns only the kind held in its result.
                    val cacheResult = FunctionKindLookup.parseClassName(clazzName, className)
                    if (cacheResult != null) {
                        return cacheResult.kind
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun toPainterResult(continuation: Continuation<Any?>): CancellableContinuationImpl<Any?> {
            // A DispatchedContinuation whose claimReusableCancellableContinuation() is non-null and satisfies resetStateReusable() is returned directly. Other DispatchedContinuation values
            // are wrapped as CancellableContinuationImpl(..., 2), and everything else as CancellableContinuationImpl(..., 1).
            if (continuation is DispatchedContinuation) {
                val n = continuation.claimReusableCancellableContinuation()
                if (n != null) {
                    // resetStateReusable() decides whether the claimed instance may be handed out
                    // again. When it returns false, the claimed instance is dropped and a new
                    // CancellableContinuationImpl with 2 is built around the same continuation.
                    val n2 = if (n.resetStateReusable()) n else null
                    if (n2 != null) {
                        return n2
                    }
                }
                return CancellableContinuationImpl(continuation, 2)
            }
            return CancellableContinuationImpl(continuation, 1)
        }

        /**
         * Returns the receiver type of a function type that carries the gy2.p annotation, or null
         * when the annotation is missing. The receiver sits right after the context arguments, in
         * the order createFunctionType writes, so its index equals getArgumentCount. Example: with
         * two context arguments the receiver is element 2 of o0().
         */
        @JvmStatic
        fun getExtensionReceiverParameter(type: za1): za1? {
            isFunctionOrSuspendFunction(type)
            val annotation = type.getAnnotations().j(gy2.p)
            if (annotation != null) {
                val count = getArgumentCount(type)
                return type.o0()[count].b()
            }
            return null
        }

        @JvmStatic
        fun findOuterClassifier(descriptor: DeclarationDescriptor): ClassifierDescriptor? {
            val containingDeclaration = descriptor.containingDeclaration
            // This walks outward through the containing declarations and stops at the one whose
            // own container is a PackageFragmentDescriptor; that declaration is returned only if it is a ClassifierDescriptor. A descriptor
            // that is itself a PackageFragmentDescriptor, or has no container, gives null. The recursion depth equals the
            // nesting depth.
            return if (containingDeclaration != null && descriptor !is PackageFragmentDescriptor) {
                // Example: for a function declared inside class Inner, which is nested in class
                // Outer in a package, the walk goes from the function to Inner and then to Outer.
                // Outer is returned because its own container is the package fragment.
                if (containingDeclaration.containingDeclaration is PackageFragmentDescriptor) {
                    if (containingDeclaration is ClassifierDescriptor) containingDeclaration else null
                } else {
                    findOuterClassifier(containingDeclaration)
                }
            } else {
                null
            }
        }

        /**
         * Drops the leading context arguments, the receiver when one is marked, and the final
         * argument, which createFunctionType fills with the return type. Example: 1 context
         * argument, a receiver and 2 value parameters give 5 arguments, and subList(2, 4) keeps
         * the two value parameters.
         */
        @JvmStatic
        fun getValueParametersWithoutReceiver(type: za1): List<TypeProjection> {
            isFunctionOrSuspendFunction(type)
            val params = type.o0()
            val count = getArgumentCount(type)
            // hasReceiver uses the same function check and the same gy2.p annotation lookup as
            // getExtensionReceiverParameter, so both methods agree on when a receiver slot exists.
            val hasReceiver = isFunctionOrSuspendFunction(type) && type.getAnnotations().j(gy2.p) != null
            return params.subList(count + if (hasReceiver) 1 else 0, params.size - 1)
        }

        /**
         * Builds a new hv2 with 0f in the first and third positions, vertical and horizontal in
         * the second and fourth, and 5 as the last argument. No existing modifier is involved in
         * the result.
         */
        @JvmStatic
        fun paddingSymmetric(vertical: Float, horizontal: Float): kn1 = hv2(0f, vertical, 0f, horizontal, 5)

        /**
         * Chains onto modifier, through f, an hv2 with value in the second and fourth positions
         * and 0f in the first and third. The login and region screens call it with literal sizes
         * such as 8.0f, 24.0f and 56.0f.
         */
        @JvmStatic
        fun paddingVertical(modifier: kn1, value: Float): kn1 = modifier.f(hv2(0f, value, 0f, value, 5))

        /**
         * Unlike the two previous builders, this passes value in all four positions and true as
         * the last argument.
         */
        @JvmStatic
        fun paddingHorizontalOnly(modifier: kn1, value: Float): kn1 = modifier.f(hv2(value, value, value, value, true))

        /**
         * width goes to the first and third positions and height to the second and fourth, with
         * true as the last argument.
         */
        @JvmStatic
        fun fixedSize(modifier: kn1, width: Float, height: Float): kn1 = modifier.f(hv2(width, height, width, height, true))

        /**
         * fixedWidth and widthRange both pass 0f in the second and fourth positions and 10 as the
         * last argument. fixedWidth repeats one value where widthRange passes min and max
         * separately.
         */
        @JvmStatic
        fun fixedWidth(modifier: kn1, width: Float): kn1 = modifier.f(hv2(width, 0f, width, 0f, 10))

        @JvmStatic
        fun widthRange(modifier: kn1, min: Float, max: Float): kn1 = modifier.f(hv2(min, 0f, max, 0f, 10))

        /**
         * Bit 1 of i replaces min with Float.NaN. Bit 2 picks the upper value: 480.0f when clear
         * and Float.NaN when set. Example: i = 0 calls widthRange(modifier, min, 480f), i = 1
         * gives (NaN, 480f), and i = 3 gives (NaN, NaN).
         */
        @JvmStatic
        fun widthRangeWithDefaults(modifier: kn1, min: Float, i: Int): kn1 =
            widthRange(modifier, if ((i and 1) != 0) Float.NaN else min, if ((i and 2) == 0) 480.0f else Float.NaN)

        /**
         * A type without a classifier gives false at once, and so does a classifier that
         * getFunctionKind does not map. Only the Function and SuspendFunction kinds give true, so
         * any other kind returned by the lookup also gives false.
         */
        @JvmStatic
        fun isFunctionOrSuspendFunction(type: za1): Boolean {
            val classifier = type.constructor.declarationDescriptor
            if (classifier == null) return false
            val kind = getFunctionKind(classifier)
            return kind == FunctionKind.Function || kind == FunctionKind.SuspendFunction
        }

        /**
         * Uses the same lookup as isFunctionOrSuspendFunction but is true only for
         * SuspendFunction. A null classifier short-circuits through ?.let to null, which is not
         * equal to SuspendFunction.
         */
        @JvmStatic
        fun isSuspendFunction(type: za1): Boolean {
            val classifier = type.constructor.declarationDescriptor
            val signature = classifier?.let { getFunctionKind(it) }
            return signature == FunctionKind.SuspendFunction
        }

        /**
         * Returns how many leading type arguments are context arguments, the count that
         * createFunctionType stores, and 0 when the gy2.q annotation is absent. When the
         * annotation exists, its argument map must hold
         * CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME. Map.getValue throws NoSuchElementException
         * without that entry, and an entry that is not an IntValue fails the cast.
         */
        @JvmStatic
        fun getArgumentCount(type: za1): Int {
            val annotation = type.getAnnotations().j(gy2.q)
            if (annotation == null) {
                return 0
            } else {
                val map = annotation.f()
                val name = StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME
                val value = (map.getValue(name) as IntValue).value
                val count = (value as Number).toInt()
                return count
            }
        }

        // Strips the padding byte count (flag 0x8) from an HTTP/2 frame length.
        @JvmStatic
        fun lengthWithoutPadding(length: Int, flags: Int, padding: Int): Int {
            // Example: length 10 with flag 0x8 set and padding 3 first drops to 9, then returns 6.
            // With padding 12 the check fails, c.v receives the message and 0 is returned. Padding
            // equal to the remaining length passes and returns 0.
            var remaining = length
            if ((flags and 8) != 0) {
                remaining--
            }
            if (padding <= remaining) {
                return remaining - padding
            }
            c.v("PROTOCOL_ERROR padding $padding > remaining length $remaining")
            return 0
        }

        /**
         * block is cast to the (LayoutCoordinates) -> Unit shape that onGloballyPositioned takes,
         * and the resulting modifier is chained after modifier with f.
         */
        @JvmStatic
        fun withLayoutCallback(modifier: kn1, block: kp0): kn1 = modifier.f(Modifier.onGloballyPositioned(block as (LayoutCoordinates) -> Unit))

        /**
         * Returns an o9 that is kept across passes together with the g9 built on it. The caller in
         * this class, hostContainerContent, passes a q9 callback and provides the returned holder
         * as LocalTextContextMenuToolbarProvider.
         */
        @JvmStatic
        fun rememberViewCallbackHolder(callback: zo0, px: px, i: Int): o9 {
            // The view is read from LocalView on each pass. The result of f(view) is one of the
            // two inputs that decide whether a new o9 replaces the stored one.
            val view = px.j(LocalView) as View
            val flag = px.f(view)
            var obj = px.N()
            val empty = Composer.Empty
            // A new o9 is built when px.f(view) returns true or the slot holds the Composer.Empty marker. g9
            // is rebuilt when px.h(holder) is true or its slot is empty.
            if (flag || obj === empty) {
                obj = o9(view, null, callback)
                px.j0(obj)
            }
            val holder = obj as o9
            val flag2 = px.h(holder)
            var obj2 = px.N()
            if (flag2 || obj2 === empty) {
                obj2 = g9(holder, 3)
                px.j0(obj2)
            }
            // h40.d runs on every non-skipped pass with the current holder and g9, whether or not
            // either was rebuilt, and the same holder is returned to the caller.
            h40.d(holder, obj2 as kp0, px)
            return holder
        }

        /**
         * float is always passed through. Bits 2, 4 and 8 of i replace the second, third and
         * fourth values with Float.NaN, and bit 1 has no effect. Example: i = 6 passes (float,
         * NaN, NaN, float4) with false as the last argument.
         */
        @JvmStatic
        fun paddingWithDefaults(modifier: kn1, float: Float, float2: Float, float3: Float, float4: Float, i: Int): kn1 {
            val min = if ((i and 2) != 0) Float.NaN else float2
            val max = if ((i and 4) != 0) Float.NaN else float3
            val maxHeight = if ((i and 8) != 0) Float.NaN else float4
            return modifier.f(hv2(float, min, max, maxHeight, false))
        }

        /**
         * First looks up the name from f() with b(..., 4) in the member scope of the parent
         * package. When that lookup does not give a ClassDescriptor, the parent name is itself
         * resolved as a class through recursion, and the same name is looked up in that class's
         * unsubstituted inner classes scope. Each recursion moves one level up through parent(),
         * and a name for which d() is true ends the search with null.
         */
        @JvmStatic
        fun findClassByClassId(module: ModuleDescriptor, classId: FqName): ClassDescriptor? {
            if (classId.d()) {
                return null
            }
            else {
                val memberScope = module.getPackage(classId.parent()).memberScope
                var cls: ClassDescriptor? = null
                val classifier = memberScope.b(classId.f(), 4)
                if (classifier is ClassDescriptor) {
                    cls = classifier
                }
                if (cls != null) {
                    return cls
                }
                else {
                    val outerClass = findClassByClassId(module, classId.parent())
                    if (outerClass != null) {
                        val outerMemberScope = outerClass.unsubstitutedInnerClassesScope
                        if (outerMemberScope != null) {
                            val innerClass = outerMemberScope.b(classId.f(), 4)
                            if (innerClass is ClassDescriptor) {
                                return innerClass
                            }
                        }
                    }
                }
            }
            return null
        }

        // Shrinks both packed float halves by the given amount, clamped at zero.
        @JvmStatic
        fun subtractFromSize(float: Float, offset: Long): Long {
            // Example: a packed pair (10f, 3f) with float 5f becomes (5f, 0f). The high 32 bits
            // hold the first value and the low 32 bits the second, as the shifts and masks show.
            val size = max(0f, Float.fromBits((offset shr 32).toInt()) - float)
            val height = max(0f, Float.fromBits((offset and 0xffffffffL).toInt()) - float)
            // The low half is masked with 0xffffffffL after toLong(), so a sign-extended Int
            // cannot overwrite the high half when the two halves are combined with or.
            return (size.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * The block is cast to the ContentDrawScope receiver shape that drawWithContent takes, and
         * the new modifier is chained after modifier.
         */
        @JvmStatic
        fun drawWithContentFrom(modifier: kn1, block: kp0): kn1 {
            val k = Modifier.drawWithContent(block as ContentDrawScope.() -> Unit)
            return modifier.f(k)
        }

        @JvmStatic
        fun equalLongs(l1: Long, l2: Long): Boolean {
            return l1 == l2
        }

        // Hex digits without leading zeros.
        @JvmStatic
        fun intToHexString(i: Int): String? {
            // Zero returns "0" at once, before the table is used, so the stripping loop below
            // never has to produce an empty result.
            if (i == 0) {
                return "0"
            } else {
                // The eight characters are taken from n5.a, high nibble first. Each index is
                // masked with 15, so arithmetic shifts of negative values still stay in the range
                // 0 to 15.
                val cArr = CharArray(8)
                cArr[0] = n5.a[(i shr 28) and 15]
                cArr[1] = n5.a[(i shr 24) and 15]
                cArr[2] = n5.a[(i shr 20) and 15]
                cArr[3] = n5.a[(i shr 16) and 15]
                cArr[4] = n5.a[(i shr 12) and 15]
                cArr[5] = n5.a[(i shr 8) and 15]
                cArr[6] = n5.a[(i shr 4) and 15]
                cArr[7] = n5.a[i and 15]
                var i2 = 0
                while (i2 < 8 && cArr[i2] == '0') {
                    i2++
                }
                if (i2 >= 0) {
                    if (i2 <= 8) {
                        // The String constructor copies the characters from index i2 to the end of
                        // the eight-character array.
                        return String(cArr, i2, 8 - i2)
                    }
                    c.q("startIndex: $i2 > endIndex: 8")
                    return null
                }
                c.i("startIndex: $i2, endIndex: 8, size: 8")
                return null
            }
        }

        @JvmStatic
        fun cornerRadiusToString(packed: Long): String {
            val xBits = (packed shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (packed and 0xffffffffL).toInt()
            if (x == Float.fromBits(yBits)) {
                return "CornerRadius.circular(" + Float.fromBits(xBits).toStringAsFixed(1) + ")"
            }
            return "CornerRadius.elliptical(" + Float.fromBits(xBits).toStringAsFixed(1) + ", " + Float.fromBits(yBits).toStringAsFixed(1) + ")"
        }

        /**
         * Each half is read with unpackFloat1 or unpackFloat2, and a NaN half is replaced by 0f
         * before both values go to hz0.c. Example: a pair (NaN, 12f) passes (0f, 12f).
         */
        @JvmStatic
        fun sanitizeSize(offset: Long): Long {
            val width = if (unpackFloat1(offset).isNaN()) 0f else unpackFloat1(offset)
            val height = if (!unpackFloat2(offset).isNaN()) unpackFloat2(offset) else 0f
            return hz0.c(width, height)
        }

        /**
         * Shows content for the transition's current value and for any target value still listed,
         * keeping one remembered composable per listed value inside a single layout node measured
         * by the policy from cb(scope). The scope, the currentlyVisible list and contentMap are
         * rebuilt when the transition slot reads 4 in the dirty word; otherwise they carry over
         * between passes.
         */
        @JvmStatic
        fun animatedContent(
            transition: Transition<Any?>,
            modifier: kn1,
            transitionSpec: kp0,
            contentAlignment: Alignment,
            contentKey: kp0,
            content: ComposableLambda,
            composer: px,
            changed: Int
        ) {
            composer.a0(511725103)
            // Each parameter has a three-bit slot: transition in bits 1-3, modifier in 4-6,
            // transitionSpec in 7-9, contentAlignment in 10-12, contentKey in 13-15 and content in
            // 16-18. A slot the caller left at 0 is filled with 4 or 2 from f or h on the
            // argument, and a non-zero slot is kept as given.
            var dirty: Int = if ((changed and 6) == 0) (if (composer.f(transition)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(transitionSpec)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(contentKey)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 131072 else 65536)
            }
            // The second argument to Q is false only when bit 0 is clear and the low bit of every
            // slot is set. Example: all six slots at 2 give 2 + 16 + 128 + 1024 + 8192 + 65536 =
            // 74898, which the mask 0x12493 leaves unchanged, so the argument is false.
            if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.j(LocalLayoutDirection)
                val transitionChanged = (dirty and 0xe) == 4
                var scopeObj = composer.N()
                val empty = Composer.Empty
                if (transitionChanged || scopeObj === empty) {
                    // The scope is built with LayoutDirection.Ltr and the contentAlignment of this
                    // pass. Later passes change only its contentAlignment, and only while current
                    // and target match.
                    scopeObj = AnimatedContentTransitionScopeImpl(transition, contentAlignment, LayoutDirection.Ltr)
                    composer.j0(scopeObj)
                }
                val scope = scopeObj as AnimatedContentTransitionScopeImpl<Any?>
                var listObj = composer.N()
                if (transitionChanged || listObj === empty) {
                    val list = SnapshotStateList<Any?>()
                    listObj = list
                    // A new list starts with the single value transition.a.o0().
                    list.addAll(arrayOf<Any?>(transition.a.o0()).toList())
                    composer.j0(listObj)
                }
                val currentlyVisible = listObj as SnapshotStateList<Any?>
                var mapObj = composer.N()
                if (transitionChanged || mapObj === empty) {
                    mapObj = MutableScatterMap<Any?, Any?>()
                    composer.j0(mapObj)
                }
                val contentMap = mapObj as MutableScatterMap<Any?, Any?>
                val currentState = transition.a
                val targetState = transition.d
                // Whatever else the list held, a missing current value resets it to that one
                // value, so the current state is always listed before the target logic runs.
                if (!currentlyVisible.contains(currentState.o0())) {
                    currentlyVisible.clear()
                    currentlyVisible.add(currentState.o0())
                }
                // When c21.i reports current and target as matching, the list is cut back to just
                // the current value if it held anything else, and the scope takes the new
                // contentAlignment.
                if (c21.i(currentState.o0(), targetState.getValue())) {
                    if (currentlyVisible.size != 1 || !c21.i(currentlyVisible[0], currentState.o0())) {
                        currentlyVisible.clear()
                        currentlyVisible.add(currentState.o0())
                    }
                    if (contentMap.size != 1 || contentMap.containsKey(currentState.o0())) {
                        contentMap.clear()
                    }
                    scope.contentAlignment = contentAlignment
                }
                // A target that differs from current and is not yet listed replaces the entry
                // whose contentKey matches its own, or is appended when none matches. Example:
                // with visible [A] and target A2, the same key for A and A2 gives [A2], and
                // different keys give [A, A2].
                if (!c21.i(currentState.o0(), targetState.getValue()) && !currentlyVisible.contains(targetState.getValue())) {
                    val iterator = currentlyVisible.listIterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (c21.i(contentKey(iterator.next()), contentKey(targetState.getValue()))) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        currentlyVisible.add(targetState.getValue())
                    } else {
                        currentlyVisible.set(index, targetState.getValue())
                    }
                }
                // contentMap is rebuilt from scratch when it lacks either the target or the
                // current value. Each listed value then gets a remembered composable that captures
                // the transition, the spec, the scope, the list and content. When both values are
                // present, the existing entries are reused.
                if (contentMap.containsKey(targetState.getValue()) && contentMap.containsKey(currentState.o0())) {
                    composer.Y(1925931827)
                    composer.p(false)
                } else {
                    composer.Y(1966410449)
                    contentMap.clear()
                    val size = currentlyVisible.size
                    for (index in 0 until size) {
                        val stateForContent = currentlyVisible[index]
                        contentMap.set(
                            stateForContent,
                            LibraryComposables.rememberComposableLambda(-23915175, za(transition, stateForContent, transitionSpec, scope, currentlyVisible, content), composer)
                        )
                    }
                    composer.p(false)
                }
                val segment = transition.segment
                val scopeChanged = composer.f(scope)
                val segmentChanged = composer.f(segment) or scopeChanged
                var transformObj = composer.N()
                // transitionSpec is called again only when f reports a change in the segment or
                // the scope; otherwise the ContentTransform from an earlier pass is reused.
                if (segmentChanged || transformObj === empty) {
                    transformObj = transitionSpec(scope) as ContentTransform
                    composer.j0(transformObj)
                }
                val contentTransform = transformObj as ContentTransform
                val scopeTransition = scope.transition
                val scopeChanged2 = composer.f(scope)
                var animateObj = composer.N()
                if (scopeChanged2 || animateObj === empty) {
                    animateObj = mutableStateOf(false)
                    composer.j0(animateObj)
                }
                val shouldAnimateSize = animateObj as dq1
                val sizeTransform = LibraryComposables.rememberUpdatedState(contentTransform.sizeTransform, composer)
                // shouldAnimateSize becomes false once the current and target values of the
                // scope's transition match. While they differ, it becomes true if sizeTransform
                // holds a value; otherwise it keeps its earlier value.
                if (c21.i(scopeTransition.a.o0(), scopeTransition.d.getValue())) {
                    shouldAnimateSize.value = false
                } else if (sizeTransform.getValue() != null) {
                    shouldAnimateSize.value = true
                }
                // A deferred IntSize animation on the scope's transition exists only while
                // animateSize is true. The size modifier then clips to bounds unless the
                // SizeTransform sets clip to false, and that choice is made again only when f
                // reports a new sizeAnimation.
                val animateSize = shouldAnimateSize.getValue() as Boolean
                var sizeModifier: kn1 = Modifier
                val sizeAnimation: Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D>?
                if (animateSize) {
                    composer.Y(1353077497)
                    sizeAnimation = composeWith(composer) { scope.transition.createDeferredAnimation(IntSize.VectorConverter) }
                    val animationChanged = composer.f(sizeAnimation)
                    var clipObj = composer.N()
                    if (animationChanged || clipObj === empty) {
                        val transform = sizeTransform.getValue() as SizeTransform?
                        clipObj = if (transform?.clip == false) sizeModifier else sizeModifier.clipToBounds()
                        composer.j0(clipObj)
                    }
                    sizeModifier = clipObj as kn1
                    composer.p(false)
                } else {
                    composer.Y(1353343539)
                    composer.p(false)
                    sizeAnimation = null
                }
                // modifier comes first, then the optional clip, then fb with sizeAnimation,
                // sizeTransform and scope. sizeAnimation is null when no size animation is
                // running.
                val contentModifier = modifier.f(sizeModifier.f(fb(sizeAnimation, sizeTransform, scope)))
                var policyObj = composer.N()
                // This slot is filled only when it reads Composer.Empty, so the policy built from
                // the first scope stays in place on later passes.
                if (policyObj === empty) {
                    policyObj = cb(scope)
                    composer.j0(policyObj)
                }
                val measurePolicy = policyObj as MeasurePolicy
                val hash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = vl1.L(composer, contentModifier)
                val constructor = fx.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                hz0.J(composer, fx.e, measurePolicy)
                hz0.J(composer, fx.d, localMap)
                hz0.x(composer, hash, fx.f)
                hz0.F(composer, fx.g)
                hz0.J(composer, fx.c, materialized)
                composer.Y(-860173498)
                // Children are emitted in list order, each wrapped by U with its contentKey. A
                // listed value without a contentMap entry emits only the group calls and no
                // content.
                val visibleCount = currentlyVisible.size
                for (index in 0 until visibleCount) {
                    val stateForContent = currentlyVisible[index]
                    composer.U(-2026002954, 0, contentKey(stateForContent), null)
                    val itemContent = contentMap[stateForContent] as ((Any?, Any?) -> Any?)?
                    if (itemContent == null) {
                        composer.Y(1618454323)
                    } else {
                        composer.Y(-2026001778)
                        itemContent.invoke(composer, 0)
                    }
                    composer.p(false)
                    composer.p(false)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.T()
            }
            // The restart lambda receives the incoming changed value, not the computed dirty word,
            // together with the same arguments as this call.
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = AnimatedContentRestartLambda(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
            }
        }

        @JvmStatic
        fun seekPosition(context: CoroutineContext, ss: Any?, countOrElement: Any?, `fun`: ((Any?, Any?) -> Any?)?, continuation: Continuation<Any?>): Any? {
            // restoreThreadContext runs in the finally block with the element returned by updateThreadContext, so the restore
            // also happens when the call throws.
            val element = updateThreadContext(context, countOrElement)
            val res: Any?
            try {
                // The function receives a StackFrameContinuation around continuation and context.
                // Whatever the call returns, including a suspension marker, is returned unchanged
                // after the context is restored.
                val frame = StackFrameContinuation(continuation, context)
                if (`fun` == null) {
                    res = (`fun` as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(ss, frame)
                } else {
                    res = `fun`.invoke(ss, frame)
                }
            }
            finally {
                restoreThreadContext(context, element)
            }
            return res
        }

        /**
         * Draws an image for state through an AsyncImagePainter kept across passes. It first makes
         * sure the request has a size resolver, then hands layout and drawing to asyncImageContent
         * with the flags repacked into that method's parameter order.
         */
        @JvmStatic
        fun asyncImage(
            state: AsyncImageState,
            contentDescription: String?,
            modifier: kn1,
            transform: kp0?,
            onState: kp0?,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            filterQuality: Int,
            clipToBounds: Boolean,
            composer: px,
            changed: Int,
            changed1: Int
        ) {
            composer.a0(-421592773)
            // Ten three-bit slots in dirty cover state through filterQuality, in parameter order
            // starting at bit 1. clipToBounds takes bits 1-3 of dirty1.
            var dirty: Int = if ((changed and 0xe) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.h(transform)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.h(onState)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.f(contentScale)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.c(alpha)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.f(colorFilter)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composer.d(filterQuality)) 536870912 else 268435456)
            }
            val dirty1: Int = if ((changed1 and 0xe) == 0) changed1 or (if (composer.g(clipToBounds)) 4 else 2) else changed1
            // Skipping needs bit 0 clear and every dirty slot at 2, clipToBounds at 2 in dirty1,
            // and C() true. Example: all ten slots at 2 sum to 2 + 16 + 128 + 1024 + 8192 + 65536
            // + 524288 + 4194304 + 33554432 + 268435456 = 306783378 (0x12492492), the value the
            // mask must leave.
            if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composer.C()) {
                composer.T()
            } else {
                // state.model is cast to ImageRequest, so any other model type throws
                // ClassCastException before any painter work starts.
                var request = state.model as ImageRequest
                composer.Z(1677680258)
                // A request that already defines a sizeResolver is used as given; otherwise a copy
                // is made with a resolver chosen from contentScale.
                val sizeResolver = request.defined.sizeResolver
                val empty = Composer.Empty
                if (sizeResolver != null) {
                    composer.p(false)
                } else {
                    composer.Z(408306591)
                    val resolver: SizeResolver
                    // For ContentScale.None the shared OriginalSizeResolver is used. Any other content scale gets a ConstraintsSizeResolver,
                    // remembered once for this call site.
                    if (c21.i(contentScale, ContentScale.None)) {
                        resolver = OriginalSizeResolver
                    } else {
                        composer.Z(408309406)
                        var resolverObj = composer.N()
                        if (resolverObj === empty) {
                            resolverObj = ConstraintsSizeResolver()
                            composer.j0(resolverObj)
                        }
                        resolver = resolverObj as ConstraintsSizeResolver
                        composer.p(false)
                    }
                    composer.p(false)
                    composer.Z(-227230258)
                    composer.Z(408312509)
                    // The rebuilt request is recomputed only when the incoming request or the
                    // resolver changes. Setting the resolver clears the copy's resolved values.
                    val requestChanged = composer.f(request) or composer.f(resolver)
                    var requestObj = composer.N()
                    if (requestChanged || requestObj === empty) {
                        val builder = request.newBuilder()
                        builder.size(resolver)
                        requestObj = builder.build()
                        composer.j0(requestObj)
                    }
                    request = requestObj as ImageRequest
                    composer.p(false)
                    composer.p(false)
                    composer.p(false)
                }
                val cache = state.imageLoader
                val shifted = dirty shr 6
                val scaleBits = shifted and 0xe000
                composer.Z(1645646697)
                composer.Z(952940650)
                // Trace.beginSection and the endSection in the finally block bracket painter
                // setup, so the section is closed even when validateRequest or the casts below
                // throw.
                Trace.beginSection("rememberAsyncImagePainter")
                val painter: AsyncImagePainter = try {
                    val resolved = composeWith(composer) { requestOf(request) }
                    CoilRequestValidation.validateRequest(resolved)
                    composer.Z(1094691773)
                    // The painter is created only on the first pass at this call site. Later
                    // passes keep the same AsyncImagePainter, overwrite its transform, onState,
                    // contentScale, filterQuality, preview flag, loader and request, and call
                    // onRemembered again.
                    var painterObj = composer.N()
                    if (painterObj === empty) {
                        painterObj = AsyncImagePainter(resolved, cache)
                        composer.j0(painterObj)
                    }
                    val loaded = painterObj as AsyncImagePainter
                    composer.p(false)
                    // transform and onState are cast to the painter's state-function shapes.
                    // contentScale must be non-null at this point, because the !! on the next line
                    // throws NullPointerException for null.
                    loaded.transform = transform as (AsyncImagePainter.State) -> AsyncImagePainter.State
                    loaded.onState = onState as ((AsyncImagePainter.State) -> Unit)?
                    loaded.contentScale = contentScale!!
                    loaded.filterQuality = FilterQuality(filterQuality)
                    // isPreview follows LocalInspectionMode on every non-skipped pass.
                    loaded.isPreview = composer.j(LocalInspectionMode) as Boolean
                    loaded.imageLoader = cache
                    loaded.request = resolved
                    loaded.onRemembered()
                    composer.p(false)
                    loaded
                } finally {
                    Trace.endSection()
                }
                composer.p(false)
                val requestResolver = request.sizeResolver
                // The modifier gains the ConstraintsSizeResolver when the final request carries one in sizeResolver. The flags
                // word moves slots into asyncImageContent's layout. contentDescription moves up
                // from bits 4-6 to 7-9. alignment, contentScale, alpha and colorFilter move down
                // six bits. clipToBounds moves from bits 1-3 of dirty1 to bits 22-24. The modifier
                // and painter slots stay 0, so the callee compares those itself.
                asyncImageContent(
                    if (requestResolver is ConstraintsSizeResolver) modifier.f(requestResolver as kn1) else modifier,
                    painter,
                    contentDescription,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    clipToBounds,
                    composer,
                    (dirty shl 3 and 0x380) or (shifted and 0x1c00) or scaleBits or (shifted and 0x70000) or
                        (shifted and 0x380000) or (dirty1 shl 21 and 0x1c00000)
                )
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = AsyncImageRestartLambda(state, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter,
                    filterQuality, clipToBounds, changed, changed1)
            }
        }

        /**
         * Fills in defaults chosen by bits of defaults and forwards to asyncImage with fixed
         * values for the parameters it does not take: onState null, alpha 1.0f, colorFilter null,
         * filterQuality 1 and clipToBounds true. It registers no restart lambda of its own; the
         * call is wrapped only in Z and p.
         */
        @JvmStatic
        fun asyncImageWithDefaults(
            model: ImageRequest,
            contentDescription: String?,
            cache: ImageLoader,
            modifier: kn1,
            transform: kp0?,
            alignment: Alignment?,
            contentScale: ContentScale?,
            equality: EqualityDelegate?,
            composer: px,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.Z(2032051394)
            // Bit 0x10 selects AsyncImagePainter.DefaultTransform, 0x40 Alignment.Center, 0x80
            // ContentScale.Fit and 0x1000 c21.d for equality. A clear bit keeps the passed
            // argument. Example: defaults = 0xD0 replaces transform, alignment and contentScale
            // but keeps equality.
            val transform1 = if ((defaults and 0x10) != 0) AsyncImagePainter.DefaultTransform as (Any?) -> Any? else transform
            val alignment1 = if ((defaults and 0x40) != 0) Alignment.Center else alignment
            val contentScale1 = if ((defaults and 0x80) != 0) ContentScale.Fit else contentScale
            val equality1 = if ((defaults and 0x1000) != 0) c21.d else equality
            // A new AsyncImageState is built on every pass, and its slot in the flags is left 0, so asyncImage
            // compares it itself. Shifting changed down three bits drops the cache slot, so the
            // later slots line up with asyncImage's parameters (modifier moves from bits 10-12 to
            // 7-9).
            val state = AsyncImageState(model, equality1, cache)
            val shifted = changed shr 3
            // contentDescription keeps bits 4-6 through the 0x70 mask. Bits 1-3 of changed1 are
            // moved to bits 28-30, and bits 4-6 of changed1 become bits 1-3 of asyncImage's second
            // word.
            asyncImage(
                state, contentDescription, modifier, transform1, null, alignment1, contentScale1, 1.0f, null, 1, true, composer,
                (changed and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                    (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000) or (changed1 shl 27 and 0x70000000),
                changed1 shr 3 and 0xe
            )
            composer.p(false)
        }

        /**
         * Attaches a pointer handler keyed on function1 and passes modifier, the pointer modifier,
         * interactionSource and a layout callback to h40.a. The remembered pieces share one
         * mutable state created with null: rs receives it with function1, and ps receives it with
         * the remembered z2(20) callback.
         */
        @JvmStatic
        fun clickableRegion(
            modifier: AnnotatedString,
            modifier2: kn1?,
            interactionSource: TextStyle,
            enabled: Boolean,
            indication: Int,
            role: Int,
            function0: kp0?,
            function1: kp0,
            composer: px,
            i4: Int
        ) {
            composer.a0(-246609449)
            // Only modifier, interactionSource and function1 are compared through f or h. The
            // slots of the other parameters are filled with the fixed bits 48 and 0x1b6c00,
            // whatever the values of those parameters.
            val i5: Int = i4 or (if (composer.f(modifier)) 4 else 2) or 48 or (if (composer.f(interactionSource)) 256 else 128) or
                0x1b6c00 or (if (composer.h(function1)) 8388608 else 4194304)
            var enabled2 = enabled
            var indication2 = indication
            var role2 = role
            val function02: kp0?
            val modifier3: kn1?
            if (composer.Q(i5 and 1, (0x492493 and i5) != 4793490)) {
                var obj = composer.N()
                val empty = Composer.Empty
                if (obj === empty) {
                    obj = z2(20)
                    composer.j0(obj)
                }
                function02 = obj as kp0
                var stateObj = composer.N()
                if (stateObj === empty) {
                    stateObj = mutableStateOf(null)
                    composer.j0(stateObj)
                }
                val value = stateObj as dq1
                val function1Changed = (0x1c00000 and i5) == 8388608
                var handlerObj = composer.N()
                // The handler is rebuilt only when function1's slot is 4, that is, when the bits
                // under 0x1c00000 equal 8388608. The mutable state and the layout callback are
                // created once and reused.
                if (function1Changed || handlerObj === empty) {
                    handlerObj = rs(0, value, function1)
                    composer.j0(handlerObj)
                }
                val handler = handlerObj as PointerInputEventHandler
                val base = Modifier
                val pointerModifier = base.pointerInput(function1, handler)
                var layoutObj = composer.N()
                if (layoutObj === empty) {
                    layoutObj = ps(value, function02, 0)
                    composer.j0(layoutObj)
                }
                // The mask 0xe38e keeps bits 1-3, 7-9 and 13-15 of i5, so the modifier and
                // interactionSource slots line up with h40.a's first and third arguments, and
                // 0x1b0000 adds fixed bits above them.
                h40.a(modifier, pointerModifier, interactionSource, layoutObj as kp0, 0, null, composer, (i5 and 0xe38e) or 0x1b0000)
                // After a full pass the restart lambda receives fixed values instead of the
                // arguments: role Int.MAX_VALUE, enabled true, indication 1, the plain Modifier
                // and the remembered callback. A skipped pass forwards modifier2 and function0
                // with the incoming enabled, indication and role.
                role2 = Int.MAX_VALUE
                enabled2 = true
                indication2 = 1
                modifier3 = base
            } else {
                composer.T()
                modifier3 = modifier2
                function02 = function0
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = ClickableRegionRestartLambda(modifier, modifier3, interactionSource, enabled2, indication2, role2, function02, function1, i4)
            }
        }

        /**
         * Wraps content in ProvideDefaultPlatformTextContextMenuProviders. When state.k() is true,
         * the modifier starts from u33 around a v43 handler and adds textContextMenuToolbarHandler
         * built from state.y and three helpers that each take state. The skip test has two slots:
         * bit 0 clear and (dirty and 0x13) equal to 18.
         */
        @JvmStatic
        fun stateContainer(state: c53, content: ComposableLambda, composer: px, changed: Int) {
            composer.a0(1533506138)
            var dirty: Int = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                composer.Y(-885604480)
                val containerModifier: kn1
                // When state.k() is false, the content gets the plain Modifier, without the
                // handlers built below.
                if (!state.k()) {
                    containerModifier = Modifier
                } else {
                    // These handler objects are built anew on every non-skipped pass rather than
                    // kept in remembered slots.
                    val handler = v43(state, null, 0)
                    containerModifier = u33(handler).textContextMenuToolbarHandler(state.y, r30(state, null, 2), w43(state, null, 0), i10(state, 2))
                }
                composeWith(composer) { ProvideDefaultPlatformTextContextMenuProviders(containerModifier, content as @Composable () -> Unit) }
                composer.p(false)
            } else {
                composer.T()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = ContextMenuAreaRestartLambda(state, content, changed, 0)
            }
        }

        /**
         * Lays out one node whose modifier chain adds optional semantics, optional clipping and a
         * ContentPainterElement for painter, measured by CoilContentLayout.measurePolicy. The
         * flags word uses eight slots from modifier to clipToBounds, in the order asyncImage packs
         * them.
         */
        @JvmStatic
        fun asyncImageContent(
            modifier: kn1,
            painter: AsyncImagePainter,
            contentDescription: String?,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            clipToBounds: Boolean,
            composer: px,
            changed: Int
        ) {
            var semanticsModifier = modifier
            composer.a0(777774312)
            var dirty: Int = if ((changed and 0xe) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(painter)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(contentDescription)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.f(contentScale)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.c(alpha)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.f(colorFilter)) 1048576 else 524288)
            }
            val fullDirty = if ((0x1c00000 and changed) == 0) dirty or (if (composer.g(clipToBounds)) 8388608 else 4194304) else dirty
            // Eight slots at 2 with bit 0 clear sum to 4793490 (0x492492), the value the 0x16db6db
            // mask must leave for the skip path, which also needs C() true.
            if ((fullDirty and 0x16db6db) == 4793490 && composer.C()) {
                composer.T()
            } else {
                if (contentDescription != null) {
                    // Only a non-null contentDescription adds the semantics block, through
                    // ImageSemanticsLambda with the description. A null one leaves modifier
                    // unchanged.
                    semanticsModifier = modifier.semantics(properties = ImageSemanticsLambda(contentDescription, 11))
                }
                // Clipping is applied before the ContentPainterElement, so the painter's drawing
                // falls inside the clip. alignment and contentScale are asserted non-null when the
                // element is built.
                val drawModifier = (if (clipToBounds) semanticsModifier.clipToBounds() else semanticsModifier)
                    .f(ContentPainterElement(painter, alignment!!, contentScale!!, alpha, colorFilter))
                val measurePolicy = CoilContentLayout.measurePolicy
                composer.Z(544976794)
                val hash = composer.T.hashCode()
                val materialized = vl1.L(composer, drawModifier)
                val localMap = composer.l()
                val constructor = fx.b
                composer.Z(1405779621)
                composer.c0()
                if (composer.S) {
                    composer.k(NodeFactoryLambda(0, constructor))
                } else {
                    composer.m0()
                }
                hz0.J(composer, fx.e, measurePolicy)
                hz0.J(composer, fx.d, localMap)
                hz0.J(composer, fx.c, materialized)
                val setHash = fx.f
                // The hash is written when S is true or when c21.i reports the stored slot as
                // different from hash; j0 stores it and b receives fx.f and the hash.
                if (composer.S || !c21.i(composer.N(), hash)) {
                    composer.j0(hash)
                    composer.b(setHash, hash)
                }
                composer.p(true)
                composer.p(false)
                composer.p(false)
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = AsyncImageContentRestartLambda(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, clipToBounds, changed)
            }
        }

        /**
         * Builds the login screen from the current settings and a LoginViewModel: a titled column
         * with a headline, the account field and a method picker, then the password or code
         * section depending on the state's method. A toast box and, while a pending action exists,
         * the captcha view fed by captchaUrl sit on top.
         */
        @JvmStatic
        fun loginScreen(onBack: zo0, onLoggedIn: zo0, composer: px, changed: Int) {
            // Holds Alignment.Top and serves as the vertical alignment of both rows built below.
            val centerVertically = Alignment.Top
            composer.a0(-196918712)
            // Only two slots are used: onBack in bits 1-3 and onLoggedIn in bits 4-6, both always
            // compared with h. The skip test compares (dirty and 0x13) with 18.
            val dirty = changed or (if (composer.h(onBack)) 4 else 2) or (if (composer.h(onLoggedIn)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val container = h40.p(composer)
                // isChinese is true when the language of the first configured locale is zh. It is
                // the only input to InitialSettingsLambda, which h40.z receives together with the
                // settings flow.
                val isChinese = c21.i((composer.j(LocalConfiguration) as Configuration).locales.get(0).language, "zh")
                val settingsFlow = container.settingsRepository().settings
                val localeChanged = composer.g(isChinese)
                var initialObj = composer.N()
                val empty = Composer.Empty
                if (localeChanged || initialObj === empty) {
                    initialObj = InitialSettingsLambda(0, isChinese)
                    composer.j0(initialObj)
                }
                val settingsState = h40.z(settingsFlow, initialObj as zo0, composer)
                val isDomestic = (settingsState.getValue() as AppSettings).region.isDomestic()
                val region = (settingsState.getValue() as AppSettings).region
                val environment = (settingsState.getValue() as AppSettings).environment
                // The captcha URL is rebuilt only when f reports a new region or d reports a new
                // environment ordinal. It joins a scheme, a test prefix added for every
                // environment other than PROD, the region's host() and a fixed captcha page path.
                val urlKeysChanged = composer.f(region) or composer.d(environment.ordinal)
                var captchaObj = composer.N()
                if (urlKeysChanged || captchaObj === empty) {
                    val currentRegion = (settingsState.getValue() as AppSettings).region
                    val currentEnvironment = (settingsState.getValue() as AppSettings).environment
                    val host = currentRegion.host()
                    captchaObj = ("https://" + (if (currentEnvironment == ServerEnvironment.PROD) "" else "test.") + host) + "/clientjs/captcha.html"
                    composer.j0(captchaObj)
                }
                val captchaUrl = captchaObj as String
                // Domestic regions use the plain subtitle and account placeholder strings; others
                // use the _intl variants.
                val subtitleRes = if (isDomestic) R.string.login_subtitle else R.string.login_subtitle_intl
                val accountPlaceholderRes = if (isDomestic) R.string.login_placeholder_account else R.string.login_placeholder_account_intl
                val factory = AppViewModelFactory(container, 1)
                // Without a ViewModelStoreOwner, the message goes to c.t and the function returns
                // before any layout is emitted or any restart scope is set.
                val owner = composeWith(composer) { LocalViewModelStoreOwner.current }
                if (owner == null) {
                    c.t("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                // Creation extras come from the owner when it offers defaults and are
                // CreationExtras.Empty otherwise. The view model is created through
                // AppViewModelFactory(container, 1).
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = composeWith(composer) { viewModel(LoginViewModel::class, owner, null, factory, extras) }
                val uiState = composeWith(composer) { viewModel.uiState.collectAsState() } as MutableState<Any?>
                // Three states start empty and are created once: pendingAction with null,
                // toastMessage with null and passwordVisible with false.
                var pendingObj = composer.N()
                if (pendingObj === empty) {
                    pendingObj = mutableStateOf(null)
                    composer.j0(pendingObj)
                }
                val pendingAction = pendingObj as dq1
                var toastObj = composer.N()
                if (toastObj === empty) {
                    toastObj = mutableStateOf(null)
                    composer.j0(toastObj)
                }
                val toastMessage = toastObj as dq1
                var visibleObj = composer.N()
                if (visibleObj === empty) {
                    visibleObj = mutableStateOf(false)
                    composer.j0(visibleObj)
                }
                val passwordVisible = visibleObj as dq1
                // Three FocusRequester instances, for account, password and code, are created once
                // and passed both to the text fields and to the focus effects below.
                var accountFocusObj = composer.N()
                if (accountFocusObj === empty) {
                    accountFocusObj = FocusRequester()
                    composer.j0(accountFocusObj)
                }
                val accountFocus = accountFocusObj as FocusRequester
                var passwordFocusObj = composer.N()
                if (passwordFocusObj === empty) {
                    passwordFocusObj = FocusRequester()
                    composer.j0(passwordFocusObj)
                }
                val passwordFocus = passwordFocusObj as FocusRequester
                var codeFocusObj = composer.N()
                if (codeFocusObj === empty) {
                    codeFocusObj = FocusRequester()
                    composer.j0(codeFocusObj)
                }
                val codeFocus = codeFocusObj as FocusRequester
                val keyboard = composer.j(LocalSoftwareKeyboardController) as SoftwareKeyboardController
                val method = loginState(uiState).method
                // The focus effect is rebuilt when uiState or keyboard is reported changed, and it
                // is passed to h40.g together with the current method.
                val focusKeysChanged = composer.f(uiState) or composer.f(keyboard)
                var focusEffect = composer.N()
                if (focusKeysChanged || focusEffect === empty) {
                    focusEffect = LoginMethodFocusEffect(passwordFocus, codeFocus, accountFocus, keyboard, passwordVisible, uiState, null)
                    composer.j0(focusEffect)
                }
                h40.g(composer, focusEffect as (Any?, Any?) -> Any?, method)
                val codeSent = loginState(uiState).codeSent
                val sendingCode = loginState(uiState).isSendingCode
                val sendKeysChanged = composer.f(uiState) or composer.f(keyboard)
                var sendEffect = composer.N()
                if (sendKeysChanged || sendEffect === empty) {
                    // The code-sent effect gets codeFocus, keyboard and uiState, and it is passed
                    // to h40.h together with codeSent and isSendingCode.
                    sendEffect = CodeSentFocusEffect(codeFocus, keyboard, uiState, null, 13)
                    composer.j0(sendEffect)
                }
                h40.h(codeSent, sendingCode, sendEffect as (Any?, Any?) -> Any?, composer)
                val message = loginState(uiState).message
                val messageKeysChanged = composer.f(uiState) or composer.h(viewModel)
                var messageEffect = composer.N()
                if (messageKeysChanged || messageEffect === empty) {
                    // The message effect receives the view model, uiState and toastMessage, the
                    // same state the toast reads near the end of this layout.
                    messageEffect = LoginMessageEffect(viewModel, uiState, toastMessage, null, 4)
                    composer.j0(messageEffect)
                }
                h40.g(composer, messageEffect as (Any?, Any?) -> Any?, message)
                val background = yy0.e
                val shape = RectangleShape
                val fillMaxSize = fillMaxSizeModifier
                // The root box fills the size with yy0.e on a RectangleShape and aligns children
                // to TopStart. The column inside it fills the size again and holds the title bar
                // and the content column.
                val rootModifier = fillMaxSize.background(Color(background.toULong()), shape)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = vl1.L(composer, rootModifier)
                val constructor = fx.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                val setPolicy = fx.e
                hz0.J(composer, setPolicy, boxPolicy)
                val setLocals = fx.d
                hz0.J(composer, setLocals, localMap)
                val setHash = fx.f
                hz0.x(composer, hash, setHash)
                val applyHash = fx.g
                hz0.F(composer, applyHash)
                val setModifier = fx.c
                hz0.J(composer, setModifier, materialized)
                val arrangement = n5.d
                val horizontalAlignment = Alignment.Start
                val columnPolicy = composeWith(composer) { columnMeasurePolicy(arrangement, horizontalAlignment) }
                val hash1 = composer.T.hashCode()
                val localMap1 = composer.l()
                val materialized1 = vl1.L(composer, fillMaxSize)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                hz0.J(composer, setPolicy, columnPolicy)
                hz0.J(composer, setLocals, localMap1)
                ComposeNodeUpdates.setHashAndReconcile(hash1, composer, setHash, composer, applyHash)
                hz0.J(composer, setModifier, materialized1)
                val title = kz0.R(R.string.login_title, composer)
                // The back lambda is rebuilt when uiState or viewModel is reported changed, or
                // when onBack's slot in dirty is 4.
                val backKeysChanged = composer.f(uiState) or composer.h(viewModel) or ((dirty and 0xe) == 4)
                var backObj = composer.N()
                if (backKeysChanged || backObj === empty) {
                    backObj = LoginBackLambda(viewModel, onBack, uiState, 7)
                    composer.j0(backObj)
                }
                kz0.h(title, null, backObj as zo0, null, composer, 0)
                kz0.c(null, composer, 0)
                // The content column has 32 dp of horizontal padding, and the spacers between its
                // sections come from paddingVertical with literal sizes.
                val contentModifier = fillMaxSize.padding(horizontal = Dp(32.0f))
                val columnPolicy2 = composeWith(composer) { columnMeasurePolicy(arrangement, horizontalAlignment) }
                val hash2 = composer.T.hashCode()
                val localMap2 = composer.l()
                val materialized2 = vl1.L(composer, contentModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                hz0.J(composer, setPolicy, columnPolicy2)
                hz0.J(composer, setLocals, localMap2)
                ComposeNodeUpdates.setHashAndReconcile(hash2, composer, setHash, composer, applyHash)
                hz0.J(composer, setModifier, materialized2)
                val base = Modifier
                kz0.m(composer, paddingVertical(base, 40.0f))
                val headline = kz0.R(R.string.login_headline, composer)
                val headlineStyle = LibraryComposables.materialThemeTypography(composer).headlineMedium
                val primaryColor = yy0.a
                w53.b(headline, null, primaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 0, 0, 131066)
                kz0.m(composer, paddingVertical(base, 8.0f))
                val subtitle = kz0.R(subtitleRes, composer)
                val subtitleStyle = LibraryComposables.materialThemeTypography(composer).bodyMedium
                val secondaryColor = yy0.b
                w53.b(subtitle, null, secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                kz0.m(composer, paddingVertical(base, 24.0f))
                val account = loginState(uiState).account
                val accountChanged = composer.h(viewModel)
                var setAccountObj = composer.N()
                if (accountChanged || setAccountObj === empty) {
                    // LoginSetterReference wraps viewModel.setAccount by name and JVM signature.
                    // The same class wraps setPassword and setCode below, with 5 and 6 as the last
                    // argument.
                    setAccountObj = LoginSetterReference(1, viewModel, LoginViewModel::class.java, "setAccount", "setAccount(Ljava/lang/String;)V", 0, 4)
                    composer.j0(setAccountObj)
                }
                // The account field uses an email keyboard and accountFocus, and its placeholder
                // switches with isDomestic.
                AppTextFields.textField(account, setAccountObj as kp0, null, kz0.R(accountPlaceholderRes, composer), KeyboardOptions(keyboardType = KeyboardType.Email), 0, null, false, false,
                    null, accountFocus, false, false, 0.0f, composer, 24576, 6, 15332)
                if (loginState(uiState).accountError != null) {
                    composer.Y(2142553668)
                    kz0.m(composer, paddingVertical(base, 8.0f))
                    val accountError = loginState(uiState).accountError
                    w53.b(accountError ?: "", null, primaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, LibraryComposables.materialThemeTypography(composer).bodySmall, composer, 0, 0,
                        131066)
                } else {
                    composer.Y(2136470600)
                }
                composer.p(false)
                // The method choices show only while showMethodOptions is true and method is null.
                // They sit in a full-width row with 12 dp spacing, where both buttons take weight
                // 1f.
                if (loginState(uiState).showMethodOptions && loginState(uiState).method == null) {
                    composer.Y(2142897303)
                    kz0.m(composer, paddingVertical(base, 32.0f))
                    val rowModifier = fillWidth(base, 1.0f)
                    val rowPolicy = composeWith(composer) { rowMeasurePolicy(Arrangement.SpacedAligned(Dp(12.0f), true, SpacedByAlignmentLambda(2)), centerVertically) }
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = vl1.L(composer, rowModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    hz0.J(composer, setPolicy, rowPolicy)
                    hz0.J(composer, setLocals, rowLocals)
                    ComposeNodeUpdates.setHashAndReconcile(rowHash, composer, setHash, composer, applyHash)
                    hz0.J(composer, setModifier, rowMaterialized)
                    val sendCodeText = kz0.R(R.string.login_method_send_code, composer)
                    // SendCodeLambda is built with 1 here and with 0 in the code section. Both
                    // receive pendingAction, the state whose non-null value makes the captcha view
                    // appear at the end.
                    val sendCodeKeys = composer.h(viewModel) or composer.h(container)
                    var sendCodeObj = composer.N()
                    if (sendCodeKeys || sendCodeObj === empty) {
                        sendCodeObj = SendCodeLambda(viewModel, pendingAction, container, 1)
                        composer.j0(sendCodeObj)
                    }
                    AppButtons.secondary(sendCodeText, sendCodeObj as zo0, with(RowScopeInstance) { Modifier.weight(1f) }, false, null, composer, 0)
                    val passwordText = kz0.R(R.string.login_method_password, composer)
                    val passwordKeys = composer.h(viewModel)
                    var passwordObj = composer.N()
                    if (passwordKeys || passwordObj === empty) {
                        // ChooseMethodLambda takes 1 here, 2 for the use-code link and 0 for the
                        // use-password link.
                        passwordObj = ChooseMethodLambda(viewModel, 1)
                        composer.j0(passwordObj)
                    }
                    AppButtons.primary(passwordText, passwordObj as zo0, with(RowScopeInstance) { Modifier.weight(1f) }, false, null, composer, 0, 24)
                    composer.p(true)
                } else {
                    composer.Y(2136470600)
                }
                composer.p(false)
                // The password section holds a password field whose visibility follows
                // passwordVisible and whose toggle is StateSetterLambda on that state, an optional
                // verify error, a full-width continue button, and a link that switches to code
                // login.
                if (loginState(uiState).method == LoginMethod.PASSWORD) {
                    composer.Y(2144571334)
                    kz0.m(composer, paddingVertical(base, 24.0f))
                    val password = loginState(uiState).password
                    val setPasswordKeys = composer.h(viewModel)
                    var setPasswordObj = composer.N()
                    if (setPasswordKeys || setPasswordObj === empty) {
                        setPasswordObj = LoginSetterReference(1, viewModel, LoginViewModel::class.java, "setPassword", "setPassword(Ljava/lang/String;)V", 0, 5)
                        composer.j0(setPasswordObj)
                    }
                    val placeholder = kz0.R(R.string.placeholder_password, composer)
                    val visible = passwordVisible.getValue() as Boolean
                    val options = KeyboardOptions(keyboardType = KeyboardType.Password)
                    val onPasswordChange = setPasswordObj as kp0
                    var toggleObj = composer.N()
                    if (toggleObj === empty) {
                        toggleObj = StateSetterLambda(passwordVisible, 5)
                        composer.j0(toggleObj)
                    }
                    AppTextFields.textField(password, onPasswordChange, null, placeholder, options, 0, null, true, visible, toggleObj as kp0, passwordFocus,
                        false, false, 0.0f, composer, 817913856, 6, 14436)
                    if (loginState(uiState).verifyError != null) {
                        composer.Y(2145205625)
                        kz0.m(composer, paddingVertical(base, 8.0f))
                        val verifyError = loginState(uiState).verifyError
                        w53.b(verifyError ?: "", null, primaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, LibraryComposables.materialThemeTypography(composer).bodySmall, composer, 0, 0,
                            131066)
                    } else {
                        composer.Y(2136470600)
                    }
                    composer.p(false)
                    kz0.m(composer, paddingVertical(base, 24.0f))
                    val continueText: String
                    // The button label follows isLoading(): verify_processing while loading and
                    // verify_continue otherwise. The button is disabled in the same case.
                    if (loginState(uiState).isLoading()) {
                        composer.Y(-346430972)
                        continueText = kz0.R(R.string.verify_processing, composer)
                        composer.p(false)
                    } else {
                        composer.Y(-346429438)
                        continueText = kz0.R(R.string.verify_continue, composer)
                        composer.p(false)
                    }
                    val continueEnabled = !loginState(uiState).isLoading()
                    val buttonModifier = fillWidth(base, 1.0f)
                    // The continue lambda is rebuilt when viewModel changes or when onLoggedIn's
                    // slot (bits 4-6) is 4. It is built with 1 here and with 0 in the code
                    // section.
                    val continueKeys = composer.h(viewModel) or ((dirty and 0x70) == 32)
                    var continueObj = composer.N()
                    if (continueKeys || continueObj === empty) {
                        continueObj = LoginContinueLambda(viewModel, onLoggedIn, 1)
                        composer.j0(continueObj)
                    }
                    AppButtons.primary(continueText, continueObj as zo0, buttonModifier, continueEnabled, null, composer, 384, 16)
                    kz0.m(composer, paddingVertical(base, 12.0f))
                    val useCodeText = kz0.R(R.string.use_code_login, composer)
                    val useCodeKeys = composer.h(viewModel)
                    var useCodeObj = composer.N()
                    if (useCodeKeys || useCodeObj === empty) {
                        useCodeObj = ChooseMethodLambda(viewModel, 2)
                        composer.j0(useCodeObj)
                    }
                    AppButtons.link(useCodeText, useCodeObj as zo0, null, false, yy0.f, null, composer, 0, 108)
                } else {
                    composer.Y(2136470600)
                }
                composer.p(false)
                // The code section holds a number-password field for the code, an optional verify
                // error, a row with a countdown or a send link, a sending or send-error line, a
                // verify button, and a link back to password login.
                if (loginState(uiState).method == LoginMethod.CODE) {
                    composer.Y(2146366792)
                    kz0.m(composer, paddingVertical(base, 24.0f))
                    val code = loginState(uiState).code
                    val setCodeKeys = composer.h(viewModel)
                    var setCodeObj = composer.N()
                    if (setCodeKeys || setCodeObj === empty) {
                        setCodeObj = LoginSetterReference(1, viewModel, LoginViewModel::class.java, "setCode", "setCode(Ljava/lang/String;)V", 0, 6)
                        composer.j0(setCodeObj)
                    }
                    AppTextFields.textField(code, setCodeObj as kp0, null, kz0.R(R.string.placeholder_code_4, composer), KeyboardOptions(keyboardType = KeyboardType.NumberPassword), 0, null, false, false,
                        null, codeFocus, false, false, 0.0f, composer, 24576, 6, 15332)
                    if (loginState(uiState).verifyError != null) {
                        composer.Y(2146731321)
                        kz0.m(composer, paddingVertical(base, 8.0f))
                        val verifyError = loginState(uiState).verifyError
                        w53.b(verifyError ?: "", null, primaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, LibraryComposables.materialThemeTypography(composer).bodySmall, composer, 0, 0,
                            131066)
                    } else {
                        composer.Y(2136470600)
                    }
                    composer.p(false)
                    kz0.m(composer, paddingVertical(base, 16.0f))
                    val rowModifier = fillWidth(base, 1.0f)
                    val rowPolicy = composeWith(composer) { rowMeasurePolicy(n5.b, centerVertically) }
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = vl1.L(composer, rowModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    hz0.J(composer, setPolicy, rowPolicy)
                    hz0.J(composer, setLocals, rowLocals)
                    ComposeNodeUpdates.setHashAndReconcile(rowHash, composer, setHash, composer, applyHash)
                    hz0.J(composer, setModifier, rowMaterialized)
                    // A positive countdown shows resend_countdown formatted with the number. At
                    // zero or below the link appears instead, reading resend once a code has been
                    // sent and the send-code label before that. Example: countdown 30 shows the
                    // countdown text, and countdown 0 with codeSent true shows the resend link.
                    if (loginState(uiState).countdown > 0) {
                        composer.Y(-1936712718)
                        w53.b(kz0.S(R.string.resend_countdown, arrayOf<Any?>(loginState(uiState).countdown), composer), null,
                            secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, LibraryComposables.materialThemeTypography(composer).bodySmall, composer, 0, 0, 131066)
                        composer.p(false)
                    } else {
                        composer.Y(-1936355691)
                        val sendRes: Int
                        if (loginState(uiState).codeSent) {
                            composer.Y(-201008527)
                            sendRes = R.string.resend
                        } else {
                            composer.Y(-201007327)
                            sendRes = R.string.login_method_send_code
                        }
                        val sendText = kz0.R(sendRes, composer)
                        composer.p(false)
                        val linkColor = yy0.f
                        val sendEnabled = !loginState(uiState).isLoading()
                        val sendTextKeys = composer.h(viewModel) or composer.h(container)
                        var sendObj = composer.N()
                        if (sendTextKeys || sendObj === empty) {
                            sendObj = SendCodeLambda(viewModel, pendingAction, container, 0)
                            composer.j0(sendObj)
                        }
                        AppButtons.link(sendText, sendObj as zo0, null, sendEnabled, linkColor, null, composer, 0, 100)
                        composer.s()
                    }
                    composer.r()
                    kz0.m(composer, paddingVertical(base, 16.0f))
                    // isSendingCode takes priority over sendCodeError: while sending, only the
                    // sending label shows, and the error line appears only when not sending.
                    if (loginState(uiState).isSendingCode) {
                        composer.Y(-2145856973)
                        val sendingText = kz0.R(R.string.verify_sending_code, composer)
                        val sendingStyle = LibraryComposables.materialThemeTypography(composer).labelMedium
                        w53.b(sendingText, null, secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, sendingStyle, composer, 0, 0, 131066)
                        kz0.m(composer, paddingVertical(base, 8.0f))
                        composer.s()
                    } else {
                        if (loginState(uiState).sendCodeError != null) {
                            composer.Y(-2145482524)
                            val sendCodeError = loginState(uiState).sendCodeError
                            w53.b(sendCodeError ?: "", null, secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, LibraryComposables.materialThemeTypography(composer).labelMedium,
                                composer, 0, 0, 131066)
                            kz0.m(composer, paddingVertical(base, 8.0f))
                        } else {
                            composer.Y(2136470600)
                        }
                        composer.s()
                    }
                    val verifyText: String
                    if (loginState(uiState).isLoading()) {
                        composer.Y(-346290940)
                        verifyText = kz0.R(R.string.verify_processing, composer)
                    } else {
                        composer.Y(-346289406)
                        verifyText = kz0.R(R.string.verify_continue, composer)
                    }
                    composer.s()
                    val verifyEnabled = !loginState(uiState).isLoading()
                    val verifyModifier = fillWidth(base, 1.0f)
                    val verifyKeys = composer.h(viewModel) or ((dirty and 0x70) == 32)
                    var verifyObj = composer.N()
                    if (verifyKeys || verifyObj === empty) {
                        verifyObj = LoginContinueLambda(viewModel, onLoggedIn, 0)
                        composer.j0(verifyObj)
                    }
                    AppButtons.primary(verifyText, verifyObj as zo0, verifyModifier, verifyEnabled, null, composer, 384, 16)
                    kz0.m(composer, paddingVertical(base, 12.0f))
                    val usePasswordText = kz0.R(R.string.use_password_login, composer)
                    val usePasswordKeys = composer.h(viewModel)
                    var usePasswordObj = composer.N()
                    if (usePasswordKeys || usePasswordObj === empty) {
                        usePasswordObj = ChooseMethodLambda(viewModel, 0)
                        composer.j0(usePasswordObj)
                    }
                    AppButtons.link(usePasswordText, usePasswordObj as zo0, null, false, yy0.f, null, composer, 0, 108)
                } else {
                    composer.Y(2136470600)
                }
                composer.s()
                composer.r()
                composer.r()
                // The toast sits in the root box, aligned to TopCenter with 56 dp of top padding,
                // and receives toastMessage's current value, which may be null.
                hz0.a(toastMessage.getValue() as String?, with(BoxScopeInstance) { Modifier.align(Alignment.TopCenter) }.padding(top = Dp(56.0f)), composer, 0)
                composer.r()
                // The captcha view appears only while pendingAction holds a function.
                // CaptchaTokenLambda gets that function and the state, CaptchaDismissLambda gets
                // viewModel and the state, and both go to n5.c with captchaUrl.
                val pending = pendingAction.getValue() as ((Any?, Any?) -> Any?)?
                if (pending == null) {
                    composer.Y(532107817)
                } else {
                    composer.Y(532107818)
                    val pendingChanged = composer.f(pending)
                    var tokenObj = composer.N()
                    if (pendingChanged || tokenObj === empty) {
                        tokenObj = CaptchaTokenLambda(13, pending, pendingAction)
                        composer.j0(tokenObj)
                    }
                    val onToken = tokenObj as (Any?, Any?) -> Any?
                    val dismissKeys = composer.h(viewModel)
                    var dismissObj = composer.N()
                    if (dismissKeys || dismissObj === empty) {
                        dismissObj = CaptchaDismissLambda(14, viewModel, pendingAction)
                        composer.j0(dismissObj)
                    }
                    n5.c(captchaUrl, onToken, dismissObj as zo0, composer, 0)
                }
                composer.s()
            } else {
                composer.T()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = LoginScreenRestartLambda(onBack, onLoggedIn, changed, 0)
            }
        }

        /**
         * Reads the state's value and casts it to LoginUiState, so any other value type throws
         * ClassCastException. loginScreen calls this for every field it reads, so each call sees
         * the value current at that moment.
         */
        @JvmStatic
        fun loginState(state: dq1): LoginUiState {
            return state.getValue() as LoginUiState
        }

        /**
         * Forwards to hostContainerContent, moving content's slot from bits 4-6 to bits 7-9 and
         * filling the middle slot with 0x30 for the extra parameter there. Example: modifier at 4
         * and content at 32 send 4 | 0x30 | 256.
         */
        @JvmStatic
        fun hostContainer(modifier: kn1, content: ComposableLambda, composer: px, changed: Int) {
            composer.a0(2064964257)
            var dirty: Int = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                hostContainerContent(modifier, content, composer, (dirty shl 3 and 0x380) or ((dirty and 0xe) or 0x30))
            } else {
                composer.T()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = HostContainerRestartLambda(modifier, content, changed, 0)
            }
        }

        /**
         * Keeps a mutable state that starts at null, builds a q9 callback on it once, and gets the
         * holder from rememberViewCallbackHolder. That holder is provided as
         * LocalTextContextMenuToolbarProvider to a remembered lambda from r9 that receives
         * modifier, the state and content. With neverEqualPolicy, every write to the state counts
         * as a change, even a write of an equal value.
         */
        @JvmStatic
        fun hostContainerContent(modifier: kn1, content: ComposableLambda, composer: px, changed: Int) {
            composer.a0(771959668)
            var dirty: Int = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // The middle slot is compared with h(null) only when the caller left it at 0.
                // hostContainer always sets it to 0x30, so that comparison is skipped on that
                // path.
                dirty = dirty or (if (composer.h(null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            // The skip test covers three slots: 2 + 16 + 128 = 146 under the mask 0x93, with bit 0
            // clear.
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                var obj = composer.N()
                val empty = Composer.Empty
                if (obj === empty) {
                    val holderState = mutableStateOf(null, neverEqualPolicy())
                    composer.j0(holderState)
                    obj = holderState
                }
                val state = obj as dq1
                var callbackObj = composer.N()
                if (callbackObj === empty) {
                    callbackObj = q9(state, 0)
                    composer.j0(callbackObj)
                }
                val holder = rememberViewCallbackHolder(callbackObj as zo0, composer, 0)
                LibraryComposables.CompositionLocalProvider(LocalTextContextMenuToolbarProvider.provides(holder), LibraryComposables.rememberComposableLambda(-291176396, r9(modifier, state, content, 0), composer), composer, 56)
            } else {
                composer.T()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = HostContainerRestartLambda(modifier, content, changed, 1)
            }
        }

        /**
         * Draws one clickable full-width row for region. It shows the title in titleLarge, then
         * the subtitle, or alternateSubtitle when alternate is true, in bodyLarge, and the
         * region_selected label only when selected.
         */
        @JvmStatic
        fun regionItem(region: Region, selected: Boolean, alternate: Boolean, onClick: zo0, composer: px, changed: Int) {
            composer.a0(-1244014069)
            val dirty = changed or (if (composer.f(region)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
                (if (composer.g(alternate)) 256 else 128) or (if (composer.h(onClick)) 2048 else 1024)
            // Four slots at 2 sum to 1170 (0x492) under the mask 0x493, the value for which the
            // second argument to Q is false.
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                val base = Modifier
                // The chain is applied in this order: full width, paddingVertical with 56f, the
                // click handler that calls onClick, then 24 dp of horizontal padding.
                val rowModifier = paddingVertical(fillWidth(base, 1.0f), 56.0f).clickable { onClick() }.padding(horizontal = Dp(24.0f))
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = composeWith(composer) { rowMeasurePolicy(n5.f, centerVertically) }
                val hash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = vl1.L(composer, rowModifier)
                val constructor = fx.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                val setPolicy = fx.e
                hz0.J(composer, setPolicy, rowPolicy)
                val setLocals = fx.d
                hz0.J(composer, setLocals, localMap)
                val setHash = fx.f
                hz0.x(composer, hash, setHash)
                val applyHash = fx.g
                hz0.F(composer, applyHash)
                val setModifier = fx.c
                hz0.J(composer, setModifier, materialized)
                val innerPolicy = composeWith(composer) { rowMeasurePolicy(n5.b, centerVertically) }
                val hash1 = composer.T.hashCode()
                val localMap1 = composer.l()
                val materialized1 = vl1.L(composer, base)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                hz0.J(composer, setPolicy, innerPolicy)
                hz0.J(composer, setLocals, localMap1)
                ComposeNodeUpdates.setHashAndReconcile(hash1, composer, setHash, composer, applyHash)
                hz0.J(composer, setModifier, materialized1)
                val title = region.title
                val typography = LocalTypography
                w53.b(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as Typography).titleLarge, composer, 0, 0, 131070)
                // Example: with alternate false and a subtitle X, the label is two spaces followed
                // by X.
                val label = "  " + (if (alternate) region.alternateSubtitle else region.subtitle)
                val labelStyle = (composer.j(typography) as Typography).bodyLarge
                w53.b(label, null, yy0.a, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                composer.p(true)
                if (selected) {
                    composer.Y(308319106)
                    val selectedText = kz0.R(R.string.region_selected, composer)
                    val selectedStyle = (composer.j(typography) as Typography).bodyMedium
                    w53.b(selectedText, null, yy0.f, 0L, 0L, null, 0L, 0, false, 0, 0, selectedStyle, composer, 0, 0, 131066)
                } else {
                    composer.Y(304248403)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.T()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = RegionItemRestartLambda(region, selected, alternate, onClick, changed)
            }
        }

        /**
         * Loads regions into a list state through RegionsLoadEffect and shows them in a
         * LazyColumn. The column's content, RegionListContent, receives the list, isChinese, a
         * remembered coroutine scope, container, onBack and the settings state.
         */
        @JvmStatic
        fun regionScreen(onBack: zo0, composer: px, changed: Int) {
            composer.a0(-1375738601)
            val dirty = changed or (if (composer.h(onBack)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val container = h40.p(composer)
                val isChinese = c21.i((composer.j(LocalConfiguration) as Configuration).locales.get(0).language, "zh")
                val settingsFlow = container.settingsRepository().settings
                val localeChanged = composer.g(isChinese)
                var initialObj = composer.N()
                val empty = Composer.Empty
                if (localeChanged || initialObj === empty) {
                    initialObj = InitialSettingsLambda(1, isChinese)
                    composer.j0(initialObj)
                }
                val settingsState = h40.z(settingsFlow, initialObj as zo0, composer)
                var regionsObj = composer.N()
                if (regionsObj === empty) {
                    // The list starts as emptyList() and is handed to the load block below.
                    regionsObj = mutableStateOf(emptyList<Nothing>())
                    composer.j0(regionsObj)
                }
                val regions = regionsObj as dq1
                // The load effect is rebuilt when container or isChinese is reported changed, and
                // it is passed to h40.g together with isChinese.
                val loadKeys = composer.h(container) or composer.g(isChinese)
                var loadObj = composer.N()
                if (loadKeys || loadObj === empty) {
                    loadObj = RegionsLoadEffect(container, isChinese, regions, null)
                    composer.j0(loadObj)
                }
                h40.g(composer, loadObj as (Any?, Any?) -> Any?, isChinese)
                var scopeObj = composer.N()
                // The coroutine scope from h40.F is created once and kept for later passes;
                // RegionListContent receives it.
                if (scopeObj === empty) {
                    scopeObj = h40.F(composer)
                    composer.j0(scopeObj)
                }
                val coroutineScope = scopeObj as CoroutineScope
                val background = yy0.e
                val shape = RectangleShape
                val fillMaxSize = fillMaxSizeModifier
                val rootModifier = fillMaxSize.background(Color(background.toULong()), shape)
                val columnPolicy = composeWith(composer) { columnMeasurePolicy(n5.d, Alignment.Start) }
                val hash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = vl1.L(composer, rootModifier)
                val constructor = fx.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                hz0.J(composer, fx.e, columnPolicy)
                hz0.J(composer, fx.d, localMap)
                hz0.x(composer, hash, fx.f)
                hz0.F(composer, fx.g)
                hz0.J(composer, fx.c, materialized)
                // Shifting dirty left by 6 and masking with 0x380 moves onBack's slot from bits
                // 1-3 to bits 7-9, the slot of kz0.h's third argument, where onBack is passed.
                kz0.h(kz0.R(R.string.region_title, composer), null, onBack, null, composer, dirty shl 6 and 0x380)
                kz0.c(null, composer, 0)
                // The list content is rebuilt when onBack's slot is 4, or when any of
                // settingsState, isChinese, coroutineScope or container is reported changed.
                val listKeys = ((dirty and 0xe) == 4) or
                    (composer.f(settingsState) or composer.g(isChinese) or composer.h(coroutineScope) or composer.h(container))
                var listObj = composer.N()
                if (listKeys || listObj === empty) {
                    val listContent = RegionListContent(regions, isChinese, coroutineScope, container, onBack, settingsState)
                    composer.j0(listContent)
                    listObj = listContent
                }
                composeWith(composer) { LazyColumn(fillMaxSize, content = listObj as LazyListScope.() -> Unit) }
                composer.p(true)
            } else {
                composer.T()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = ScreenRestartLambda(changed, 1, onBack)
            }
        }

        /**
         * Adds the page up, down, left and right actions that the node's unmerged config defines
         * to info, using the platform action ids and each action's label. Nothing is added when
         * the merged config contains Disabled.
         */
        @JvmStatic
        fun addAccessibilityPageActions(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
            val semantics = node.unmergedConfig
            val config = semantics.props
            val role = semantics.props[SemanticsProperties.Role] as Role?
            if (!node.config.contains(SemanticsProperties.Disabled)) {
                val pageUp = config[SemanticsActions.PageUp] as AccessibilityAction<*>?
                if (pageUp != null) {
                    info.addAction(AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, pageUp.label, null))
                }
                val pageDown = config[SemanticsActions.PageDown] as AccessibilityAction<*>?
                if (pageDown != null) {
                    info.addAction(AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, pageDown.label, null))
                }
                val pageLeft = config[SemanticsActions.PageLeft] as AccessibilityAction<*>?
                if (pageLeft != null) {
                    info.addAction(AccessibilityActionCompat(android.R.id.accessibilityActionPageLeft, pageLeft.label, null))
                }
                val pageRight = config[SemanticsActions.PageRight] as AccessibilityAction<*>?
                if (pageRight != null) {
                    info.addAction(AccessibilityActionCompat(android.R.id.accessibilityActionPageRight, pageRight.label, null))
                }
            }
        }

        /**
         * Compares byteCount bytes of bytes starting at offset with those of other starting at
         * otherOffset, and stops at the first difference. A byteCount of 0 or less returns true
         * without reading. Example: bytes [1, 2, 3] and other [9, 2, 3] with both offsets 1 and
         * byteCount 2 give true; an index past either array end throws from the array access.
         */
        @JvmStatic
        fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, bytes: ByteArray, other: ByteArray): Boolean {
            for (index in 0 until byteCount) {
                if (bytes[index + offset] != other[index + otherOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun paddingWithLayoutDirection(modifier: kn1, fraction: Long, direction: Shape): kn1 {
            // The fraction is wrapped in SolidColor and applied with a factor of 1f.
            return paddingWithOffset(modifier, 1f, SolidColor(Color(fraction.toULong())), direction)
        }

        /**
         * Chains a BorderModifierNodeElement onto modifier, with float as the width in dp,
         * offsetSize as the brush and direction as the shape, so callers get a border rather than
         * padding.
         */
        @JvmStatic
        fun paddingWithOffset(modifier: kn1, float: Float, offsetSize: SolidColor, direction: Shape): kn1 {
            return modifier.f(BorderModifierNodeElement(Dp(float), offsetSize, direction))
        }

        /**
         * Throws ArrayIndexOutOfBoundsException naming all three values unless 0 <= offset <= size
         * and byteCount <= size - offset. OR-ing offset and byteCount tests both signs at once,
         * since the result is negative when either sign bit is set. Example: size 10 and offset 8
         * fail for byteCount 3, because 2 < 3, and pass for byteCount 2.
         */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
            }
        }

        /**
         * Returns the factor that takes the source size to the destination size: Scale ordinal 0
         * takes the larger of the width and height ratios and ordinal 1 the smaller, while any
         * other ordinal calls c.c() and returns 0.0. Example: 100x50 to 200x200 gives ratios 2.0
         * and 4.0, so 4.0 for ordinal 0 and 2.0 for ordinal 1. A zero source side gives an
         * infinite or NaN ratio from double division, not an exception.
         */
        @JvmStatic
        fun scaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            val ordinal = scale.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Math.min(widthPercent, heightPercent)
                }
                c.c()
                return 0.0
            }
            return Math.max(widthPercent, heightPercent)
        }

        /**
         * Builds a non-null function type whose arguments are the context types, then the receiver
         * du when present, then extensionParams, then returnType, all INVARIANT. The class is the
         * suspend function of that arity or builtIns.j("Function" + n), where n counts every
         * argument but the return type. Example: one context type, a receiver and two
         * extensionParams give five arguments and Function4.
         */
        @JvmStatic
        fun createFunctionType(
            builtIns: KotlinBuiltIns,
            typeAnnotations: Annotations,
            du: za1?,
            params: List<za1>,
            extensionParams: ArrayList<za1>,
            returnType: za1,
            suspend: Boolean
        ): SimpleType {
            val emptyAnnotations = AnnotationsCompanion.EMPTY
            val functionClassDescriptor: ClassDescriptor
            // The capacity equals the final argument count: every element of both lists, one for
            // the receiver when present, and one for the return type.
            val arguments = ArrayList<TypeProjection>(params.size + extensionParams.size + (if (du != null) 1 else 0) + 1)
            val contextArguments = ArrayList<TypeProjection>(params.collectionSizeOrDefault(10))
            for (param in params) {
                contextArguments.add(TypeProjectionImpl(Variance.INVARIANT, param))
            }
            arguments.addAll(contextArguments)
            val receiverArgument = if (du != null) TypeProjectionImpl(Variance.INVARIANT, du) else null
            if (receiverArgument != null) {
                arguments.add(receiverArgument)
            }
            extensionParams.forEachIndexed { _, type -> arguments.add(TypeProjectionImpl(Variance.INVARIANT, type)) }
            arguments.add(TypeProjectionImpl(Variance.INVARIANT, returnType))
            val paramCount = params.size + extensionParams.size + (if (du == null) 0 else 1)
            if (suspend) {
                functionClassDescriptor = builtIns.getSuspendFunction(paramCount)
            } else {
                functionClassDescriptor = builtIns.j("Function" + paramCount)
            }
            var annotations = typeAnnotations
            if (du != null) {
                val receiverName = gy2.p
                // The receiver annotation is added only when du is present and the annotations do
                // not already contain gy2.p; an existing one is kept as it is.
                if (!annotations.d(receiverName)) {
                    val merged = annotations.plus(BuiltInAnnotationDescriptor(builtIns, receiverName, emptyMap<Name, ConstantValue<*>>(), false))
                    // An empty merged result maps to the shared AnnotationsCompanion.EMPTY instead
                    // of a new AnnotationsImpl.
                    annotations = if (merged.isEmpty()) emptyAnnotations else AnnotationsImpl(merged)
                }
            }
            // The context annotation stores params.size under CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME. getArgumentCount reads that
            // value back as the number of leading context arguments. No annotation is added when
            // there are no context types, and getArgumentCount counts a missing one as 0.
            if (!params.isEmpty()) {
                val contextReceiversNumber = params.size
                val contextName = gy2.q
                if (!annotations.d(contextName)) {
                    val map = Collections.singletonMap(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME, IntValue(contextReceiversNumber))
                    val merged = annotations.plus(BuiltInAnnotationDescriptor(builtIns, contextName, map, false))
                    annotations = if (!merged.isEmpty()) AnnotationsImpl(merged) else emptyAnnotations
                }
            }
            return KotlinTypeFactory.simpleNotNullType(TypeAttributesKt.toDefaultAttributes(annotations), functionClassDescriptor, arguments)
        }

        @JvmStatic
        fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? {
            // Reading from a detached node goes to throwIllegalStateException with this message before any lookup.
            if (!(node as Modifier.Node).node.isAttached) {
                throwIllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.")
            }
            // The node is passed to n5.U, the result is cast to LayoutNode, and local is read from
            // that node's compositionLocalMap. A map that is not a PersistentCompositionLocalMap
            // fails the cast.
            val map = (n5.U(node) as LayoutNode).compositionLocalMap as PersistentCompositionLocalMap
            return map.read(local)
        }

        // Emits every channel element; when consuming, the channel is cancelled afterwards.
        @JvmStatic
        suspend fun emitAllImpl(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
            // A ThrowingCollector rethrows its stored e before the channel is touched. In that path
            // the channel is not cancelled, even when consume is set.
            if (collector is ThrowingCollector) {
                throw collector.e
            }
            var cause: Throwable? = null
            try {
                // hasNext suspends until an element arrives or the channel closes. It returns
                // false on a normal close and rethrows the close cause otherwise, and that
                // rethrown cause lands in the catch block.
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                if (consume) {
                    var cancellation: CancellationException? = null
                    // On normal completion, cancel receives null. A failure that is already a
                    // CancellationException is passed as is; any other failure is wrapped, with
                    // the original as the cause, because cancel takes a CancellationException.
                    if (cause != null) {
                        cancellation = cause as? CancellationException
                        if (cancellation == null) {
                            cancellation = CancellationException("Channel was consumed, consumer had failed")
                            cancellation.initCause(cause)
                        }
                    }
                    channel.cancel(cancellation)
                }
            }
        }

        @JvmStatic
        fun getJvmNameFromAnnotations(type: za1): Name? {
            // Only the annotation found through gy2.r is consulted, so a type without it gives
            // null at once.
            val annotation = type.getAnnotations().j(gy2.r)
            if (annotation != null) {
                // The annotation's single argument value is read. It must be a StringValue holding a String that
                // is a valid identifier; otherwise the result is null.
                val value = annotation.f().values.singleOrNull() as? StringValue
                if (value != null) {
                    val str = value.value as String?
                    if (str != null) {
                        val str2 = if (Name.isValidIdentifier(str)) str else null
                        if (str2 != null) {
                            return Name.identifier(str2)
                        }
                    }
                }
            }
            return null
        }

        /**
         * Example: fillWidth(m, 1.0f) reuses fillMaxWidthModifier, while fillWidth(m, 0.5f) builds
         * AlphaElement(Direction.Horizontal, 0.5f). Only an exact 1.0f takes the shared path.
         */
        @JvmStatic
        fun fillWidth(modifier: kn1, fraction: Float): kn1 {
            return modifier.f(if (fraction == 1.0f) fillMaxWidthModifier else AlphaElement(Direction.Horizontal, fraction))
        }
    }
}
