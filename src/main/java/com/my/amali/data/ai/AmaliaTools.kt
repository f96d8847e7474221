package com.my.amali.data.ai

import unnamed.ControlMode
import unnamed.DeviceResponse
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.WifiPanelResult

/** Переводит [DeviceResponse] в [ToolOutcome]. */
internal fun DeviceResponse.asToolOutcome(
    successKey: String,
    requested: Boolean,
    appliedHint: String,
    extraPairs: Array<out Pair<String, Any?>> = arrayOf(),
    successValueOverride: Any? = null,
): ToolOutcome =
    when (this) {
        is SuccessResult -> {
            // An override takes priority over the system value. The volume handlers pass "down" or
            // "up", so a false result never fails for them.
            val v = successValueOverride ?: this.value
            // Система вернула прежнее значение (false): успех не подтверждаем.
            // Только если значение не переопределено вызывающим (successValueOverride == null).
            if (v == false && successValueOverride == null) {
                // Only an unoverridden false reaches this point.
                ToolOutcome.failed("$appliedHint Не удалось применить: система вернула прежнее значение.")
            } else ToolOutcome.json(
                "status" to "ok",
                successKey to v,
                "control_level" to mode.name.lowercase(),
                "user_action_required" to false,
                "note" to (note ?: appliedHint),
                *extraPairs,
            )
        }
        // При уровне контроля SCREEN действие должен завершить пользователь.
        is WifiPanelResult -> ToolOutcome.json(
            "status" to "ok",
            successKey to (successValueOverride ?: requested),
            "control_level" to mode.name.lowercase(),
            "user_action_required" to (mode == ControlMode.SCREEN),
            "note" to note,
            *extraPairs,
        )
        is ErrorResult -> {
            // A blank error message is replaced with the generic text, so the caller always gets a
            // reason.
            ToolOutcome.failed(message.ifBlank { "Действие невозможно на этом устройстве." })
        }
    }
