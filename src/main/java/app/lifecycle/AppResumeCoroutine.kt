/*
 * After a 300 ms suspension, registers the main, create-animation, congratulations and background
 * activities with the shared AppOpenManager for app-resume handling, then logs once; as a suspend
 * function it must be called from a coroutine.
 */
package app.lifecycle

import android.util.Log

import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.midaren.drawanimation.animationcreator.feature.congratulations.CongratulationsActivity
import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity

import kotlinx.coroutines.delay

suspend fun appResumeCoroutine() {
    // Suspends rather than blocks the thread, so no registration happens before 300 ms pass.
    delay(300L)
    AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
    AppOpenManager.getInstance().enableAppResumeWithActivity(CreateAnimActivity::class.java)
    AppOpenManager.getInstance().enableAppResumeWithActivity(CongratulationsActivity::class.java)
    AppOpenManager.getInstance().enableAppResumeWithActivity(BackgroundActivity::class.java)
    Log.d("handoivodoi", "onRestart.enableAppResumeWithActivity")
}
