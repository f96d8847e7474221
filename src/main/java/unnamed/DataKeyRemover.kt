/*
 * Edits a MutablePreferences snapshot in place: each method decodes the JSON stored under its
 * preference keys with PayloadParser, filters out the key and writes the JSON back.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

// Drops the stored entries that refer to the given key.
class DataKeyRemover(
    private val repository: AppPrefsRepository,
    private val key: String
) {
    suspend fun removeFromLabels(snapshot: MutablePreferences) {
        val labelsJson = snapshot[LABELS_KEY]
        val labels = PayloadParser.parseStringMap(labelsJson).toMutableMap()

        // Only the entry whose map key equals the key is dropped.
        labels.remove(this.key)

        snapshot[LABELS_KEY] = PayloadParser.toJson(labels)
    }

    suspend fun removeFromItemsAndLabels(snapshot: MutablePreferences) {
        val items = PayloadParser.parsePackageList(snapshot[ITEMS_KEY])
            .filter { it.id != this.key }
        snapshot[ITEMS_KEY] = PayloadParser.toJsonArray(items)

        // Here labels are matched on their value, so every label that points at the key is
        // dropped.
        val labels = PayloadParser.parseStringMap(snapshot[LABELS_KEY])
            .filterValues { it != this.key }
        snapshot[LABELS_KEY] = PayloadParser.toJson(labels)
    }
}
