/*
 * Shows a splash ad held by MediationSplashAdBase. showAd adds a new RelativeLayout to the
 * activity's content view and passes that layout, with bidToken, to the holder's MBSplashHandler.
 * bidToken must be assigned before showAd runs.
 */
package app.ads2

import app.adbase.MediationSplashAdBase
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.util.CompositeHandler
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.mbridge.msdk.out.MBSplashHandler

class MintegralSplashAd(
    adLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    handler: CompositeHandler
) : MediationSplashAdBase(adLoadCallback, handler) {
    override fun showAd(context: Context) {
        // The context must be an Activity, because the decor view comes from its window; any other
        // Context throws ClassCastException here.
        val activity = context as Activity
        val splashHolder = holder
        if (splashHolder != null) {
            val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            val view = RelativeLayout(activity)
            content.addView(view)

            // The nullable cast lets a null handler through, so show is skipped. A non-null
            // handler of another type throws instead.
            val splashHandler = splashHolder.handler as MBSplashHandler?
            splashHandler?.show(view, bidToken)
        }
    }
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String
}
