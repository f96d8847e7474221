package unnamed

/** A pinned app of the app picker, stored by AppPrefsRepository as {"package","label","system"}. */
class AppEntry(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val system: Boolean,
) {
    val id: String get() = packageName

    override fun equals(other: Any?): Boolean =
        other is AppEntry && other.packageName == packageName && other.label == label && other.system == system

    override fun hashCode(): Int = (packageName.hashCode() * 31 + label.hashCode()) * 31 + system.hashCode()
}
