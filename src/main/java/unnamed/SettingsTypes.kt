package unnamed

/** When the dark palette is used. Stored by name. */
enum class DarkModePref { SYSTEM, LIGHT, DARK }

/** The visual theme (Liquid Glass or Biophilic). Stored by name. */
enum class ColorSetting { LIQUID_GLASS, BIOPHILIC }

typealias ThemeStyle = ColorSetting

/** The particle motif of the background; AUTO picks one by the time of day. Stored by name. */
enum class Motif {
    OFF, AUTO, SAKURA, MAPLE, FIREFLY, SNOW, STARS;

    companion object {
        fun fromName(name: String?): Motif = entries.find { it.name == name } ?: AUTO

        fun getChoices(): List<Motif> = entries
    }
}

typealias GlowMode = Motif
