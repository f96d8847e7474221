package unnamed

import androidx.datastore.preferences.core.MutablePreferences

// Stores the value, clamped to the range of the key chosen by the tag
class AnimatedFloatSetter(
    private val field: Float,
    private val tag: Byte
) : suspend (MutablePreferences) -> Unit {
    /** The form FloatUpdateLambda calls, with the unused completion in the middle. */
    constructor(field: Float, @Suppress("UNUSED_PARAMETER") completion: Any?, tag: Byte) : this(field, tag)

    override suspend fun invoke(scope: MutablePreferences) {
        // Tags outside 0..2 write the weight key.
        when (tag.toInt()) {
            0 -> {
                scope.set(AndroidUtils.secondaryValueKey, field.coerceIn(0f, 1f))
            }
            1 -> {
                scope.set(AndroidUtils.movementKey, field.coerceIn(0.5f, 2f))
            }
            2 -> {
                scope.set(AndroidUtils.directionalityKey, field.coerceIn(0.5f, 2f))
            }
            else -> {
                // For example, 3.0 is stored as 1.5, and 0.1 as 0.4.
                scope.set(AndroidUtils.weightKey, field.coerceIn(0.4f, 1.5f))
            }
        }
    }
}
