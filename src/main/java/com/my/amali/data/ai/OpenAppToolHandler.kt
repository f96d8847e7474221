package com.my.amali.data.ai

import android.content.Intent
import unnamed.AppState
import unnamed.InstalledApp

internal class OpenAppToolHandler(
    private val tools: AmaliaTools
) : ToolHandler {

    /**
     * Tells "nothing to launch" apart from "system refused to launch".
     */
    private sealed interface LaunchResult {
        data object Launched : LaunchResult
        data object NoLaunchScreen : LaunchResult
        data class LaunchError(val message: String?) : LaunchResult
    }

    override suspend operator fun invoke(args: ToolArguments): ToolOutcome {
        val query = args.string("name").trim()
        if (query.isEmpty()) return ToolOutcome.failed("Не передано название приложения.")

        // A null provider means the registry isn't loaded yet, so the message invites a retry.
        val apps = tools.installedAppsProvider?.invoke()
            ?: return ToolOutcome.failed("Реестр приложений ещё не готов, попробуй через секунду.")
        val aliases = tools.appAliasesProvider?.invoke().orEmpty()

        val state = AppState(tools.context)
        val app = resolveApp(query, apps, aliases)
        if (app == null) {
            // Suggestions are shown only when no single app resolved; the message asks the caller
            // to confirm with the user.
            val matches = AppState.suggest(query, apps, 4)
            if (matches.isNotEmpty()) {
                val names = matches.joinToString(", ") { it.label }
                return ToolOutcome.failed(
                    "Уточни, какое именно: $names. Спроси пользователя и вызови инструмент снова."
                )
            }
            // Ноль совпадений: подбираем варианты по первым трём символам названия.
            val partial = AppState.suggest(query.take(3), apps, 3)
            val alsoThere = if (partial.isEmpty()) ""
            else " Возможно, имелось в виду: ${partial.joinToString(", ") { it.label }}."
            return ToolOutcome.failed(
                "Приложение «$query» не найдено среди установленных.$alsoThere"
            )
        }

        val label = app.label
        val packageName = app.packageName
        val pm = state.packageManager
        // A null launch intent, a thrown lookup, or an intent no activity resolves all end as
        // NoLaunchScreen.
        val launchResult = runCatching { pm.getLaunchIntentForPackage(packageName) }
            .getOrNull()
            ?.takeIf { it.resolveActivity(pm) != null }
            ?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                // Exceptions from startActivity become LaunchError instead of escaping the tool.
                runCatching { state.context.startActivity(intent) }
                    .fold(
                        onSuccess = { LaunchResult.Launched },
                        onFailure = { LaunchResult.LaunchError(it.message) }
                    )
            }
            ?: LaunchResult.NoLaunchScreen

        return when (launchResult) {
            is LaunchResult.Launched -> ToolOutcome.json(
                "status" to "ok",
                "opened" to label,
                "package" to packageName
            )
            is LaunchResult.NoLaunchScreen -> ToolOutcome.failed(
                "«$label» установлено, но у него нет отдельного экрана для запуска — такие приложения открываются только изнутри другого."
            )
            is LaunchResult.LaunchError -> ToolOutcome.failed(
                "Система не дала открыть «$label» ($packageName)."
            )
        }
    }

    /**
     * Детерминированное сопоставление «как сказал пользователь» → установленное приложение.
     * Порядок: алиас → имя пакета → точный ключ → префикс ключа → подстрока в ключе →
     * подстрока в пакете → отдельные слова запроса → ключ без последнего символа.
     */
    private fun resolveApp(query: String, apps: List<InstalledApp>, aliases: Map<String, String>): InstalledApp? {
        val name = query.trim()
        if (name.isEmpty()) return null
        // Every step takes the first match in list order, so the order of apps decides ties.
        val key = AppState.normalize(name)

        // 1) Алиас, чей нормализованный ключ совпадает с запросом, указывает на пакет.
        val alias = aliases.entries.firstOrNull { AppState.normalize(it.key) == key }
        // An alias whose package isn't installed falls through to the later steps.
        if (alias != null) apps.firstOrNull { it.packageName == alias.value }?.let { return it }

        // 2) Если пришёл сам package name.
        apps.firstOrNull { it.packageName.equals(name, ignoreCase = true) }?.let { return it }

        // 3) Точное совпадение нормализованного ключа с названием.
        apps.firstOrNull { it.key == key }?.let { return it }

        // 4) Название начинается с ключа.
        apps.firstOrNull { it.key.startsWith(key) }?.let { return it }

        // 5) Ключ находится внутри названия — «ютуб» → «YouTube».
        apps.firstOrNull { it.key.contains(key) }?.let { return it }

        // 6) Ключ находится внутри имени пакета.
        apps.firstOrNull {
            it.packageName.contains(key, ignoreCase = true) || AppState.normalize(it.packageName).contains(key)
        }?.let { return it }

        // 7) Несколько слов в запросе: ищем по каждому слову длиной от трёх символов.
        val tokens = AppState.tokens(key).filter { it.length >= 3 }
        // Step 7 runs only for queries with two or more tokens of three or more characters.
        if (tokens.size > 1) {
            for (token in tokens) {
                apps.firstOrNull { it.key.contains(token) }?.let { return it }
            }
        }

        // 8) Длинный ключ без последнего символа: сначала как префикс, затем как подстрока.
        if (key.length >= 5) {
            // Tolerates one extra trailing character; a six-character key is retried as its first
            // five.
            val stem = key.dropLast(1)
            apps.firstOrNull { it.key.startsWith(stem) }?.let { return it }
            apps.firstOrNull { it.key.contains(stem) }?.let { return it }
        }

        return null
    }
}
