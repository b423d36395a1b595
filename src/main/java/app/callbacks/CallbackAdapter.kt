package app.callbacks

import U.D0_2
import U.W_2
import U.z0_2

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.welvora.library.ads.admob.admob_interface.IOnAdsImpression
import com.welvora.library.ads.banner_ads.BannerManager
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import com.applovin.impl.h5_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.ui.AdActivity

import app.adapters.GalleryPickCallback
import databinding.CustomizeBinding
import dialogs.SettingsDialogFragment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

/**
 * One adapter serves many unrelated callbacks. The runtime type of target depends on the method
 * and the kind, and a mismatched pair fails with ClassCastException at the cast.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
) : Continuation<Any?, Any?>, V.q_2,
    OnSuccessListener<Any?>, e.b_2, l2.j_2, U.u_2,
    V.b_2,
    OnCompleteListener<Any?>, IOnAdsImpression,
    p.a_2, com.applovin.impl.sdk.c_2.b_2, com.facebook.internal.w_2,
    OnUserEarnedRewardListener, SuccessContinuation<Any?, Any?> {

    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, event)
    }

    /**
     * The incoming result is ignored, and the task always completes with target.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as e6.i)
    }

    override fun apply(input: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.a(target as com.applovin.impl.sdk.ad.d_2, input as h5_2)
    }

    /**
     * Copies the drawing view's current state into the stored frame matching the current frame's
     * id, and into currentFrame itself.
     */
    fun syncFrameState() {
        val activity = target as CustomizeActivity
        activity.prepareFrameSync()
        // find the last frame whose id matches the current frame's id
        val iterator = activity.frames.listIterator(activity.frames.size)
        var obj: Any? = null
        while (true) {
            if (!iterator.hasPrevious()) {
                obj = null
                break
            }
            val previous = iterator.previous() as FrameModel
            val id = previous.getId()
            val current: FrameModel? = activity.currentFrame
            val currentId: Double? =
                if (current == null) null else current.getId()
            if (id == currentId) {
                obj = previous
                break
            }
        }
        // If nothing matches, no state is copied, but the adapter is still notified below.
        val model: FrameModel? = obj as FrameModel?
        if (model != null) {
            model.setDrawingBitmap((activity.getBinding() as CustomizeBinding).drawingView.drawingBitmap)
            model.setBgBitmap((activity.getBinding() as CustomizeBinding).drawingView.bgBitmap)
            model.setFrameBm((activity.getBinding() as CustomizeBinding).drawingView.getFrameBitmap())
            model.setActionStack((activity.getBinding() as CustomizeBinding).drawingView.getActionStack())
            // currentFrame is read again before each copy and checked for null.
            val drawingTarget: FrameModel? = activity.currentFrame
            if (drawingTarget != null) {
                drawingTarget.setDrawingBitmap((activity.getBinding() as CustomizeBinding).drawingView.drawingBitmap)
            }
            val bgTarget: FrameModel? = activity.currentFrame
            if (bgTarget != null) {
                bgTarget.setBgBitmap((activity.getBinding() as CustomizeBinding).drawingView.bgBitmap)
            }
            val frameTarget: FrameModel? = activity.currentFrame
            if (frameTarget != null) {
                frameTarget.setFrameBm((activity.getBinding() as CustomizeBinding).drawingView.getFrameBitmap())
            }
            val stackTarget: FrameModel? = activity.currentFrame
            if (stackTarget != null) {
                stackTarget.setActionStack((activity.getBinding() as CustomizeBinding).drawingView.getActionStack())
            }
        }
        activity.getFrameAdapter().notifyDataSetChanged()
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            0 -> {
                target as A5.H_2
                // The report file is deleted only after a successful enqueue. A failed delete is
                // just logged, and the result stays true.
                if (task.isSuccessful()) {
                    val report = task.getResult() as A5.b_2
                    x5.c_2.a.c(
                        "Crashlytics report successfully enqueued to DataTransport: " + report.b
                    )
                    val file = report.c
                    if (file.delete()) {
                        x5.c_2.a.c("Deleted report file: " + file.path)
                    } else {
                        x5.c_2.a.g("Crashlytics could not delete report file: " + file.path, null)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.getException()
                    )
                    false
                }
            }

            1 -> {
                // The latch is released whether the task succeeded or failed.
                val countDownLatch = target as CountDownLatch
                countDownLatch.countDown()
                null
            }

            2 -> (target as A5.n_2).call() as Task<*>
            3 -> {
                (target as Runnable).run()
                // The runnable has already run by the time the returned task completes with null.
                Tasks.forResult(null)
            }

            else -> {
                target as A5.H_2
                // getResult(IOException) rethrows an IOException from the task as is. Other
                // failures are not passed through this way.
                val bundle = task.getResult(IOException::class.java) as Bundle?

                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in order: registration_id, then unregistered, then error. The
                // first non-null one decides the outcome.
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val string2 = bundle.getString("error")
                        // The error "RST" is reported as INSTANCE_ID_RESET, and any other error
                        // text is thrown as the message.
                        if ("RST" == string2) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (string2 != null) {
                            throw IOException(string2)
                        }
                        // A bundle with none of the three keys is logged with a stack trace and
                        // treated as SERVICE_NOT_AVAILABLE.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                string
            }
        }
    }

    override fun c(enabled: Boolean) {
        val value: String = target as String
        if (enabled) {
            // Parse failures are swallowed. The value is forwarded only when enabled and both b
            // and c are present.
            try {
                val data: G3.a_2 = G3.a_2(value)
                if (data.b != null && data.c != null) {
                    com.facebook.appevents.j_2.K(data.a, data.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val d = target
        when (kind) {
            // Kinds 6 and 7 behave the same way.
            6 -> (d as (Any?) -> Unit).invoke(result)
            7 -> (d as (Any?) -> Unit).invoke(result)
            25 -> AndroidAppSetIdDataSource.a(d as S7.l_2, result)
            else -> com.vungle.ads.internal.platform.d_2.b(
                d as com.vungle.ads.internal.platform.d_2,
                result as AppSetIdInfo
            )
        }
    }

    override fun i(view: View): Boolean {
        return (target as BottomSheetDragHandleView).c()
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            14 -> a6.F_2.a(target as Intent)
            15 -> {
                val messageTask = target as a6.H_2
                // trySetResult leaves an already completed task alone instead of throwing.
                messageTask.b.trySetResult(null)
            }
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).setFocusableInTouchMode(enabled)
    }

    override fun k(view: View, insets: D0_2): D0_2 {
        return when (kind) {
            11 -> {
                val viewHolderItem = target as X.d_2
                val impl: z0_2 = insets.a
                val currentInsets = M.b_2.b(impl.f(519), impl.f(64))
                val stableInsets = M.b_2.b(impl.g(519), impl.g(64))
                // The stored pair is replaced only when either inset value changed.
                if (currentInsets != viewHolderItem.c || stableInsets != viewHolderItem.d) {
                    viewHolderItem.c = currentInsets
                    viewHolderItem.d = stableInsets
                    val list = viewHolderItem.b
                    for (i in list.size - 1 downTo 0) {
                        val cards = (list.get(i) as X.a_2).a
                        val last = cards.size - 1
                        if (last >= 0) {
                            v.a_2.g(cards.get(last))
                            throw NullPointerException()
                        }
                    }
                }
                // The insets are returned unchanged, so they are not consumed here.
                insets
            }

            24 -> AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, insets)
            26 -> WebView.a(target as WebView, view, insets)
            else -> AdActivity.a(target as AdActivity, view, insets)
        }
    }

    override fun onAdsImpression() {
        BannerManager.a(target as BannerManager)
    }

    fun commitContent(content: c6.c_2, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var bundle = opts
        if (sdkInt >= 25) {
            // Flag bit 1 asks for read permission first. If that request fails, the method returns
            // false before anything is inserted.
            if ((flags and 1) != 0) {
                try {
                    (content.b as W.g_2).d()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    return false
                }
                val parcelable = (content.b as W.g_2)
                    .b() as Parcelable
                // The content info goes into a new Bundle, so the caller's opts is never modified.
                // When opts is null, an empty Bundle is created.
                bundle = if (opts == null) {
                    Bundle()
                } else {
                    Bundle(opts)
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
            }
        }
        val info = content.b as W.g_2

        val clipData: ClipData = ClipData(
            info.description,
            ClipData.Item(info.c())
        )
        val sdkVersion = Build.VERSION.SDK_INT
        val builder: U.d_2
        // API 31 and above use the platform-backed builder. Older versions fill the compat
        // builder's fields directly with the same clip and source value.
        if (sdkVersion >= 31) {
            builder = z1.d_2(clipData, 2)
        } else {
            val compatBuilder = U.e_2()
            compatBuilder.b = clipData
            compatBuilder.c = 2
            builder = compatBuilder
        }
        builder.b(info.f())
        builder.setExtras(bundle)
        // Success is reported only when W_2.k returns null.
        return W_2.k(target as AppCompatEditText?, builder.build()) == null
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val mediationRewardedAdCallback: MediationRewardedAdCallback? =
            ((target as com.google.ads.mediation.sample.customevent.k_2).b.b
                    as com.google.ads.mediation.sample.customevent.m_2).b

        // When no mediation callback is set, the reward is dropped.
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onUserEarnedReward()
        }
    }

    override fun a(o: Any?) {
        when (kind) {
            8 -> {
                // A null Uri is ignored, so no file is written and no dialog is shown.
                if (o == null) return

                o as Uri
                val this_ = target as BackgroundActivity

                // ImageDecoder is used from API 28. Older versions fall back to the deprecated
                // MediaStore call.
                val bitmap: Bitmap? = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(this_.contentResolver, o)
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(this_.contentResolver, o)
                    }
                } catch (e: Exception) { e.printStackTrace(); null }
                // The millisecond timestamp gives each pick its own file in filesDir instead of
                // overwriting the previous one.
                val filename = "user_pick_" + System.currentTimeMillis() + ".jpg"
                val file: File? = bitmap?.let {
                    try {
                        val f = File(this_.filesDir, filename)
                        FileOutputStream(f).use { out ->
                            it.compress(Bitmap.CompressFormat.JPEG, 90, out)
                            out.flush()
                        }
                        f
                    } catch (e: Exception) { e.printStackTrace(); null }
                }

                // If decoding or writing fails, the dialog still opens, but with an empty path.
                val path = file?.absolutePath ?: ""
                val sharedViewModel = SettingsDialogFragment()
                val args = Bundle()
                args.putString("option_select", "canvas_size_background")
                args.putString("option_bg_path", path)
                args.putString("option_value_default", "")
                sharedViewModel.arguments = args
                this_.settingsDialog = sharedViewModel
                // The dialog is stored on the activity before show, and its tag is taken from that
                // stored reference.
                sharedViewModel.resultCallback = GalleryPickCallback(this_, 1)
                sharedViewModel.show(this_.supportFragmentManager, this_.settingsDialog?.tag)
            }
            else -> {
                (target as (e.a_2) -> Unit).invoke(o as e.a_2)
            }
        }
    }
}
