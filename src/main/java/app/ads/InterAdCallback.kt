/*
 * Turns the end of an interstitial into an interval update and runs the caller's continuation.
 * Whether the ad shows or fails, inter_create uses createInterval when it is positive and interval
 * otherwise, so createInterval 0 with interval 20000 gives 20000. Every other placement uses
 * interval.
 */
package app.ads

import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.callback.InterCallback

class InterAdCallback(
    val nextAction: () -> Any?,
    val placement: String,
    val createInterval: Long,
    val interval: Long
) : InterCallback() {
    override fun onAdFailedToShowFullScreenContent() {
        super.onAdFailedToShowFullScreenContent()
        if (placement == "inter_create") {
            Admob.getInstance().setTimeInterval(if (createInterval > 0) createInterval else interval, false)
        } else {
            Admob.getInstance().setTimeInterval(interval, false)
        }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        if (placement == "inter_create") {
            Admob.getInstance().setTimeInterval(if (createInterval > 0) createInterval else interval, false)
        } else {
            Admob.getInstance().setTimeInterval(interval, false)
        }
    }

    override fun onNextAction() {
        super.onNextAction()
        nextAction.invoke()
    }
}
