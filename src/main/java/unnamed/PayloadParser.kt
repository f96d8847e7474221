package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * The JSON payloads of the app picker's store: the pinned-app list and the alias map. Read by
 * StateCollector2 kinds 0 and 1, written by PreferenceUpdateLambda; unreadable JSON reads as empty.
 */
object PayloadParser {
    fun parseStringMap(json: String?): Map<String, String> {
        if (json.isNullOrBlank()) return emptyMap()
        return runCatching {
            val obj = JSONObject(json)
            obj.keys().asSequence().map { it to obj.optString(it) }.filter { it.second.isNotBlank() }.toMap(LinkedHashMap())
        }.getOrDefault(emptyMap())
    }

    fun parsePackageList(json: String?): List<AppEntry> {
        if (json.isNullOrBlank()) return emptyList()
        return runCatching {
            val array = JSONArray(json)
            (0 until array.length()).mapNotNull { i ->
                val item = array.optJSONObject(i) ?: return@mapNotNull null
                val packageName = item.optString("package")
                if (packageName.isBlank()) return@mapNotNull null
                val label = item.optString("label")
                AppEntry(packageName, label.ifBlank { packageName }, item.optBoolean("system", false))
            }
        }.getOrDefault(emptyList())
    }

    fun toJson(map: Map<String, String>): String = JSONObject().apply { map.forEach { (k, v) -> put(k, v) } }.toString()

    fun toJsonArray(entries: List<AppEntry>): String = JSONArray().apply {
        entries.forEach { put(JSONObject().put("package", it.packageName).put("label", it.label).put("system", it.system)) }
    }.toString()
}
