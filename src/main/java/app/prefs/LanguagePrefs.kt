/*
 * Reads and writes one string key in a private preferences file named after the package.
 * applyLanguage reads that key back and changes only the given context's resources, so views
 * inflated earlier keep their text.
 */
package app.prefs

import android.content.Context
import java.util.Locale

/**
 * The app's one language helper: stores the chosen language code and applies it as the locale of
 * a context's resources.
 */
object LanguagePrefs {
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"

    private fun store(ctx: Context) =
        ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)

    /** The saved language code, "" when none was chosen yet. */
    @JvmStatic
    fun getLanguage(ctx: Context): String = store(ctx).getString(KEY_LANGUAGE, "") ?: ""

    @JvmStatic
    fun setLanguage(ctx: Context, code: String) {
        // apply() saves in the background; the new code takes effect only once applyLanguage runs
        // again.
        store(ctx).edit().putString(KEY_LANGUAGE, code).apply()
    }

    /** Applies the saved language to ctx's resources; with none saved the device locale stays. */
    @JvmStatic
    fun applyLanguage(ctx: Context) {
        val code = getLanguage(ctx)
        if (code.isEmpty()) return
        val locale = Locale(code)
        // Also changes the process-wide default locale, which affects formatting everywhere in the
        // app.
        Locale.setDefault(locale)
        val resources = ctx.resources
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
