package unnamed

import android.os.LocaleList

/** The app's locales as ActionThunk hands them to WeakCallbackRegistry.applyLocales; EMPTY follows the system. */
class LocaleSetting(val locales: PlatformLocales) {
    override fun equals(other: Any?): Boolean = other is LocaleSetting && other.locales.list == locales.list

    override fun hashCode(): Int = locales.list.hashCode()

    companion object {
        @JvmField val EMPTY = LocaleSetting(PlatformLocales(LocaleList.getEmptyLocaleList()))
    }
}

/** The platform's locale list inside a [LocaleSetting]. */
class PlatformLocales(val list: LocaleList)

/** The array that WeakCallbackRegistry keeps its callbacks in, walked by IndexedIterator (kind 2). */
class CallbackRefList(capacity: Int) : ArrayBackedSource(capacity)

/** A list held in an array, as IndexedIterator reads and removes its elements. */
open class ArrayBackedSource(capacity: Int) {
    @JvmField var elements: Array<Any?> = arrayOfNulls(capacity)
    @JvmField var size: Int = 0

    fun removeAt(index: Int) {
        System.arraycopy(elements, index + 1, elements, index, size - index - 1)
        elements[--size] = null
    }
}
