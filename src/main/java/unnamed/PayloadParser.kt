package unnamed

/**
 * AppPrefsRepository's JSON parsers (the pinned-app list and the alias map) as the object that
 * PreferencesMappingCollector, PreferenceUpdateLambda and DataKeyRemover call.
 */
@Suppress("UNCHECKED_CAST")
object PayloadParser {
    fun parseStringMap(json: String?): Map<String, String> = AppPrefsRepository.parseStringMap(json) as Map<String, String>

    fun parsePackageList(json: String?): List<AppEntry> = AppPrefsRepository.parsePackageList(json) as List<AppEntry>

    fun toJson(map: Map<String, String>): String = AppPrefsRepository.toJson(LinkedHashMap(map))

    fun toJsonArray(entries: List<AppEntry>): String = AppPrefsRepository.toJsonArray(ArrayList(entries))
}
