/*
 * At the next action, reports whether onUserEarnedReward set the shared flag. The flag stays false
 * if no reward came first.
 */
package app.ads

import com.welvora.library.ads.callback.RewardedCallback
import kotlin.jvm.internal.Ref

class RewardAdCallback(val onResult: (Boolean) -> Unit, val rewarded: Ref.BooleanRef) : RewardedCallback() {
    override fun onNextAction() {
        super.onNextAction()
        onResult.invoke(rewarded.element)
    }

    override fun onUserEarnedReward() {
        rewarded.element = true
    }
}
