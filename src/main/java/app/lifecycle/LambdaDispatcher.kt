/*
 * Packs several unrelated one-argument callbacks into one function type, choosing the branch by
 * kind, which is fixed at construction. Most branches cast the argument to the type they expect,
 * so a mismatched argument throws ClassCastException; branches 1, 2 and 8 ignore it and return
 * Unit.
 */
package app.lifecycle

import D5.u0

import android.util.Log

import com.midaren.drawanimation.animationcreator.feature.splash.SplashActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus

import e8.v_2

import l6.k_2

import s8.b0_2

import t8.p_2

import u8.D_2

import q8.a_2

import app.dialog.DefaultActionFactory

import o8.b_2
import o8.e_2

class LambdaDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val appUpdateInfo = p1 as AppUpdateInfo
            // 11: the update has been downloaded and is ready to install
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Does nothing when no update manager is set.
                SplashActivity.appUpdateManager?.completeUpdate()
            }
            Unit
        }
        1 -> Unit
        2 -> Unit
        3 -> p1 == null
        // Yields null rather than throwing when the argument is any other type.
        4 -> p1 as? v_2
        5 -> {
            val exception = p1 as e0.b_2
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
            k_2.b
        }
        6 -> {
            val stringElement = w3.e_2.w(p1 as Z7.c_2)
            // Falls back to e_2(p1) only when w gives null and b0_2.g(p1) holds; otherwise the w
            // result, possibly null, is returned.
            if (stringElement != null || !b0_2.g(p1)) {
                stringElement
            } else {
                e_2(p1)
            }
        }
        7 -> {
            var jsonLiteral: b_2? = w3.e_2.w(p1 as Z7.c_2)
            if (jsonLiteral == null && b0_2.g(p1)) {
                jsonLiteral = e_2(p1)
            }
            // Same fallback as branch 6; the result goes through u0.n, and null is returned when
            // there is none.
            jsonLiteral?.let {
                u0.n(it)
            }
        }
        8 -> Unit
        9 -> {
            val builder = p1 as a_2
            // Five names, paired with DefaultActionFactory kinds 8 to 12 in this order.
            a_2.a(builder, "JsonPrimitive", p_2(DefaultActionFactory(8)))
            a_2.a(builder, "JsonNull", p_2(DefaultActionFactory(9)))
            a_2.a(builder, "JsonLiteral", p_2(DefaultActionFactory(10)))
            a_2.a(builder, "JsonObject", p_2(DefaultActionFactory(11)))
            a_2.a(builder, "JsonArray", p_2(DefaultActionFactory(12)))
            Unit
        }
        else -> {
            val mapEntry = p1 as Map.Entry<*, *>
            val keyForName = mapEntry.key as String
            val stringBuilder = StringBuilder()
            D_2.a(stringBuilder, keyForName)
            stringBuilder.append(':')
            // Appends the value's toString, so a value of 7 gives a string ending in ":7".
            stringBuilder.append(mapEntry.value)
            stringBuilder.toString()
        }
    }
}
