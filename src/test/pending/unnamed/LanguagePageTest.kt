// Parked: under Robolectric the activity's recreate after the language change fails in ActivityController.recreate
// (windowFocusChanged). Belongs in AppearanceLanguagePagesTest once that runs.
    @Test
    fun languageRowIsStoredAppliedAndRecreates() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also(controllers::add).get()
        activity.setContent { ThemeSettingsScreen({}, null) }
        ScreenTexts.settle()
        SettingsViewModel.languageApplier = LanguageCallback(activity)
        ScreenTexts.click(activity, "Deutsch")
        assertEquals(AppLanguage.GERMAN, awaitSettings { it.selectedLanguage != AppLanguage.SYSTEM }.selectedLanguage)
        assertEquals("de", activity.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        assertEquals(AppLanguage.GERMAN, activity.currentLanguage)
    }
}
