package com.my.amali.data.model

/** How far the app can switch a feature itself: directly, through a system panel, or only on a settings screen. */
enum class ControlAccessLevel { DIRECT, PANEL, SCREEN }
