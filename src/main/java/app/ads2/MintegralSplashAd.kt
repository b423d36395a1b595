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
    /**
     * The context must be an Activity, or the cast throws. Nothing is shown while holder is null.
     */
    override fun showAd(context: Context) {
        val a = context as Activity
        val h = holder
        if (h != null) {
            val c = a.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            val view = RelativeLayout(a)
            // Each call adds a new RelativeLayout to the content view as the splash container.
            c.addView(view)

            val b = h.handler as MBSplashHandler?
            b?.show(view, bidToken)
        }
    }
    /**
     * Must be assigned before showAd reaches the handler, or reading it throws.
     */
    lateinit var bidToken: String
}
