package app.pages

import android.util.Log

/**
 * Names of the preference file, its keys and the intent extras, shared by every screen, with the
 * ad settings. Writer and reader of one value must use the same name, so each name is declared
 * once and the getters that stand for it return it.
 */
object PrefsKeys {
    private const val SETTINGS = "settings"
    private const val COLOR_THEME = "colorTheme"
    private const val DARK_MODE = "darkMode"
    private const val PDF_PATH = "pdfPath"
    private const val TITLE = "title"

    /**
     * prefsName, settingsPrefsName and the three prefs-name functions all give "settings", so they
     * open one preference file.
     */
    val prefsName = SETTINGS
    val settingsPrefsName = SETTINGS
    /**
     * colorKey, settingsKey, openCountKey and themeKey are all "colorTheme", so a value written
     * under one is read under the others.
     */
    val colorKey = COLOR_THEME
    val settingsKey = COLOR_THEME
    /**
     * firstRunKey is the same string as darkModeKey and nightModeKey.
     */
    val firstRunKey = DARK_MODE
    val pdfPathKey = PDF_PATH
    val chapterTitleKey = TITLE
    val lessonModeKey = "lessonMode"
    val subjectIndexKey = "subjectIndex"
    val pageKey = "pageCount"
    val passwordKey = "password"
    val pdfUrlExtraKey = "pdfUrl"
    val modeExtraKey = "mode"
    val urlExtraKey = "url"
    val baseUrl = "https://notes-app.example/"

    val isAdEnabled = true
    val adUnitId = "ca-app-pub-3940256099942544/1033173712"

    fun settingsPrefsName() = SETTINGS
    fun openCountPrefsName() = SETTINGS
    fun themePrefsName() = SETTINGS
    fun openCountKey() = COLOR_THEME
    fun themeKey() = COLOR_THEME
    fun darkModeKey() = DARK_MODE
    fun nightModeKey() = DARK_MODE
    fun pdfPathExtra() = PDF_PATH
    fun titleExtra() = TITLE
    fun sourceKey() = "source"

    /** Logs a tap on a row's share button. */
    fun recordAction() {
        Log.d("PrefsKeys", "share tapped")
    }
}
