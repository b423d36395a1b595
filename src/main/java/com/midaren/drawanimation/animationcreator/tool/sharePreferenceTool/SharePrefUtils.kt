/*
 * Each read opens the preferences file named after the package, in private mode, so values written
 * there elsewhere are seen at once. A missing key gives false, or the given default, for booleans
 * and 0 for longs.
 */
package com.midaren.drawanimation.animationcreator.tool.sharePreferenceTool

import android.content.Context
import android.content.SharedPreferences

/** Preference helper over the app's store, getSharedPreferences(packageName) (the one SettingActivity writes). */
object SharePrefUtils {
    @JvmField
    var prefs: SharedPreferences? = null

    @JvmStatic
    fun getBoolean(ctx: Context, key: String, def: Boolean = false): Boolean =
        ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE).getBoolean(key, def)

    @JvmStatic
    fun getLong(ctx: Context, key: String): Long =
        ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE).getLong(key, 0L)
}
