package unnamed

import android.app.UiModeManager
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewParent
import androidx.activity.SystemBarStyle
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.reflect.KClass

/** The view-tree walk of the owner lookups: a view's parent, or the parent that its tree was given. */
object ViewParents {
    fun parentOf(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()
}

/** Creates the NavControllerViewModel that NavControllerViewModel.getInstance keeps in a store. */
object NavControllerViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        NavControllerViewModel() as T
}

/** Decides from the resources whether the dark bar style applies. */
fun interface Resolver {
    fun isDark(resources: Resources): Boolean
}

/** The system-bar style of a night mode: auto asks [resolver], the other modes are light or dark. */
fun systemBarStyle(lightStyle: Int, darkStyle: Int, nightMode: Int, resolver: Resolver): SystemBarStyle = when (nightMode) {
    UiModeManager.MODE_NIGHT_NO -> SystemBarStyle.light(lightStyle, darkStyle)
    UiModeManager.MODE_NIGHT_YES -> SystemBarStyle.dark(darkStyle)
    else -> SystemBarStyle.auto(lightStyle, darkStyle) { resolver.isDark(it) }
}

/** The base of the merged int ranges: kotlin.ranges.IntProgression with its bounds as fields. */
open class IntProgressionBase(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) {
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last
}

/** The companion of [IntentSenderRequest]; it holds nothing. */
class IntentSenderRequestCompanion(@Suppress("UNUSED_PARAMETER") marker: Any?)

/** The Parcelable.Creator that the merged code shares under a type code; [IntentSenderRequest] uses type 1. */
class ParcelableCreator(@JvmField val type: Byte) : Parcelable.Creator<IntentSenderRequest> {
    override fun createFromParcel(source: Parcel): IntentSenderRequest = IntentSenderRequest(source)

    override fun newArray(size: Int): Array<IntentSenderRequest?> = arrayOfNulls(size)
}

/** kotlin.jvm.internal.markers.KMappedMarker under the name the merged iterators use: a read-only Kotlin iterator. */
interface IteratorLike : KMappedMarker

/** An indexed map or list that IndexedIterator walks by position: keys, values or elements. */
abstract class IndexedSource {
    @JvmField var size: Int = 0

    fun size(): Int = size

    abstract fun keyAt(index: Int): Any?

    abstract fun valueAt(index: Int): Any?

    abstract fun elementAt(index: Int): Any?

    abstract fun removeAt(index: Int): Any?
}

/** The reified fromUriPattern reached without inlining: the library refuses it. */
fun PermissionChecker.throwUnsupported() {
    throw UnsupportedOperationException("fromUriPattern with a type map is only reachable inlined")
}

/** The growing primitive-array builder of the serialization decoders (LongList is the long one). */
abstract class PrimitiveBuilder {
    abstract fun build(): Any

    abstract fun ensureCapacity(requiredSize: Int)

    abstract fun position(): Int
}

/** A primitive serial descriptor under the merged name: a serial name and a primitive kind, no elements. */
@OptIn(ExperimentalSerializationApi::class)
class LongDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    override val elementsCount: Int get() = 0

    override fun getElementName(index: Int): String = error("$serialName has no elements")

    override fun getElementIndex(name: String): Int = error("$serialName has no elements")

    override fun getElementAnnotations(index: Int): List<Annotation> = error("$serialName has no elements")

    override fun getElementDescriptor(index: Int): SerialDescriptor = error("$serialName has no elements")

    override fun isElementOptional(index: Int): Boolean = error("$serialName has no elements")
}

/** The primitive kinds under the names the merged serializers use. */
object SerialKinds {
    @JvmField val LONG: PrimitiveKind = PrimitiveKind.LONG
}

/** kotlin.sequences.Sequence under the name the merged sequences use. */
interface JobSequence : Sequence<Any?>

/** A sequence that hands out its slices: the stdlib's drop/take sequence (drop as getChild, take as getChildOrEmpty). */
interface SliceableSequence {
    fun getChild(n: Int): JobSequence

    fun getChildOrEmpty(n: Int): JobSequence
}

/** The iterator of an empty sequence. */
object NoElementsIterator : Iterator<Any?> {
    override fun hasNext(): Boolean = false

    override fun next(): Any? = throw NoSuchElementException()
}
