/*
 * Holds the app's helpers for rewarded content, permissions, gallery saving and analytics. Reward
 * ads load or show only when isRewardEnabled passes and an ad id list exists for the given name.
 * Unlocked item ids are kept as strings under "saved_ids" in the "list_item_reward" preferences:
 * saveRewardedId writes them, and getSavedRewardIds and markRewardedAnimations read them.
 * hasStoragePermissions rewrites the shared permissions array on every call before it checks it.
 * saveFileToGallery copies a finished GIF or MP4 into the public gallery, using MediaStore from Q
 * upward and a direct file copy below Q.
 */
package app.ads

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.admob.AdmobApi
import com.welvora.library.ads.reward_ads.RewardManager
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.permission.PermissionActivity
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import kotlin.jvm.internal.Ref

object RewardHelper {

    /**
     * The app's one launcher for the storage/media permission request; screens register it.
     */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    @JvmField
    var permissionActivity: PermissionActivity? = null
    /**
     * Starts empty and is replaced by each hasStoragePermissions call with the set for the running
     * API level.
     */
    @JvmField
    var permissions = arrayOf<String>()
    @JvmField
    var toast: Toast? = null

    @JvmStatic
    fun getSavedRewardIds(context: Context): Set<Int> {
        val sharedPref = context.getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
        // SharedPreferences can only store string sets, so ids are kept as text and each entry
        // must parse as an Int, or toInt throws.
        val idStrings = sharedPref.getStringSet("saved_ids", emptySet()) ?: emptySet()
        // Entries that parse to the same number collapse into one, e.g. {"3","03"} becomes {3}.
        return idStrings.map { it.toInt() }.toSet()
    }

    @JvmStatic
    fun hideView(imageView: ImageView, ) {
        imageView.visibility = View.GONE
    }

    /**
     * Returns true only when every permission in the chosen set is granted, and the first missing
     * one returns false at once.
     */
    @JvmStatic
    fun hasStoragePermissions(activity: Context): Boolean {
        permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // From Q the gallery copy goes through MediaStore, and the manifest asks for
                // WRITE_EXTERNAL_STORAGE only up to 28, so reading is all there is to hold.
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // From M through P, both write and read access are requested.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            else -> {
                // Below API 23 nothing is requested, so the loop is skipped and the result is
                // true.
                emptyArray()
            }
        }
        for (permission in permissions) {
            if (activity.checkSelfPermission(permission) != PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun loadRewardAds(context: Activity, nameAds: String, key: String) {
        // Unlike showRewardAds, an empty but non-null id list still goes on to load here.
        if (isRewardEnabled(context) && AdmobApi.getInstance().getListIDByName(nameAds) != null) {
            RewardManager.loadRewardAds(context, nameAds, key)
        }
    }

    @JvmStatic
    fun logEvent(context: Context, event: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The event is sent with an empty parameter bundle.
        firebaseAnalytics.logEvent(event, Bundle())
    }

    @JvmStatic
    fun logEventWithParams(context: Context, event: String, params: HashMap<String, String>) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        for (key in params.keys) {
            // Every value goes in as a string extra under its own key.
            bundle.putString(key, params[key])
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    @JvmStatic
    fun saveFileToGallery(context: Context, displayName: String, sourceFile: File) {
        val path: String = sourceFile.absolutePath
        var mimeType: String
        var folder: String

        // The type depends only on the path suffix, so any other file, e.g. "clip.webm", is saved
        // as video/mp4 under Movies.
        if (path.endsWith("gif")) {
            mimeType = "image/gif"
            folder = Environment.DIRECTORY_PICTURES
        } else {
            mimeType = "video/mp4"
            folder = Environment.DIRECTORY_MOVIES
        }

        // From Q, a MediaStore row is inserted with RELATIVE_PATH, and the bytes are written
        // through the resolver without any direct file access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            }

            val mediaUri: Uri? =
                if (path.endsWith("gif")) context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                ) else
                    context.contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
            // If insert returns null, nothing is written and no toast appears.
            if (mediaUri != null) {
                context.contentResolver.openOutputStream(mediaUri)
                    .use { outputStream ->
                        FileInputStream(sourceFile).use { inputStream ->
                            inputStream.copyTo(outputStream!!)
                            Log.d("DowloadFile", "File dow successfully")
                            Toast.makeText(
                                context,
                                R.string.file_success,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
            }
        } else {
            // Below Q, the file is written straight into the public folder, which is created if it
            // is missing.
            val directory = Environment.getExternalStoragePublicDirectory(folder)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The name is used as given, and FileOutputStream truncates any existing file of that
            // name.
            val destFile = File(directory, displayName)

            try {

                FileOutputStream(destFile).use { fos ->
                    FileInputStream(sourceFile).use { inputStream ->
                        inputStream.copyTo(fos)

                        // Scanning lets the gallery index the new file, and no completion callback
                        // is needed.
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(destFile.toString()),
                            arrayOf(mimeType),
                            null
                        )
                        Log.d("DowloadFile", "File dow successfully")
                        Toast.makeText(
                            context,
                            R.string.file_success,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            } catch (e: IOException) {
                // A failed copy is only printed, so the caller gets no toast and no error.
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the stored set, copies it, adds the id as text and writes the set back. Adding an id
     * that is already stored leaves the set unchanged.
     */
    @JvmStatic
    fun saveRewardedId(context: Context, id: Int?) {
        val sharedPref = context.getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        // Copy the stored set: the instance returned by SharedPreferences must not be modified
        val ids = (sharedPref.getStringSet("saved_ids", mutableSetOf()) ?: mutableSetOf()).toMutableSet()
        ids.add(id.toString())
        editor.putStringSet("saved_ids", ids)
        // apply stores the change in memory at once and writes it to disk in the background.
        editor.apply()
    }

    @JvmStatic
    fun isRewardEnabled(context: Context): Boolean {
        // The whole reward feature is gated on the "reward_custom" condition.
        return Admob.getInstance().checkCondition(context, "reward_custom")
    }

    /**
     * Calls callback(false) at once when rewards are disabled, or when the id list for nameAds is
     * null or empty. Otherwise the result is reported through RewardAdCallback.
     */
    @JvmStatic
    fun showRewardAds(
        context: Activity,
        nameAds: String,
        key: String,
        callback: (Boolean) -> Unit
    ) {
        // The reference starts false and is handed to RewardAdCallback along with the
        // caller's callback.
        val rewarded = Ref.BooleanRef()
        if (isRewardEnabled(context)) {
            if (AdmobApi.getInstance().getListIDByName(nameAds) != null) {
                if (AdmobApi.getInstance().getListIDByName(nameAds).size > 0) {
                    RewardManager.showRewardAds(
                        context,
                        nameAds,
                        key,
                        RewardAdCallback(callback, rewarded),
                        true
                    )
                } else {
                    callback(false)
                }
            } else {
                callback(false)
            }
        } else {
            callback(false)
            Log.e("ccccccc", "not show: ")
        }
    }

    @JvmStatic
    fun markRewardedAnimations(
        context: Context,
        animations: List<AnimationModel>
    ) {
        // Loads the saved set once, so each animation costs only one set lookup.
        val rewardedIds = getSavedRewardIds(context)
        for (animation in animations) {
            if (rewardedIds.contains(animation.id)) {
                // Models are changed in place, and unmatched ones keep their current hasAds. For
                // example, with saved ids {2,5} and animations 1, 2 and 3, only animation 2
                // changes.
                animation.hasAds = 1
            }
        }
    }
}
