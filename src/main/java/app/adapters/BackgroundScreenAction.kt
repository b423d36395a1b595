/*
 * Bundles the background picker screen's handlers into one callable: back, opening the image
 * picker, filling the lists, switching among the For You, Gallery and Color tabs, and confirming a
 * colour. Case 2 loads the bundled assets on the IO dispatcher, and when that job ends it calls
 * this class again with case 3 on the UI thread to attach the adapter. The For You and Gallery
 * branches refill the shared backgrounds list and hand scroll rows back and forth through
 * forYouPosition and galleryPosition, so each tab reopens where it was left.
 */
package app.adapters

import android.content.res.AssetManager
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.welvora.library.ads.app_open_ads.AppOpenManager
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.midaren.drawanimation.animationcreator.model.BackgroundModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatches on caseId. Each branch casts p1 to the type its caller passes, so pairing a caseId
 * with the wrong caller throws ClassCastException. Any id outside 0..7 takes the colour branch.
 */
class BackgroundScreenAction(val activity: BackgroundActivity, val caseId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // Back simply finishes the activity; the callback is only type-checked.
                p1 as OnBackPressedCallback
                activity.finish()
            }
            1 -> {
                p1 as View
                // The picker launch leaves the app, so app-open handling is disabled for this
                // activity first.
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(activity::class.java)
                // Any image MIME type is accepted, and the result arrives in whatever callback
                // pickImageLauncher was registered with.
                activity.pickImageLauncher.launch("image/*")
            }
            2 -> {
                // Only the List type is checked at run time; the element type is not.
                p1 as List<BackgroundModel>?
                activity.loadedBackgrounds.clear()
                if (!p1.isNullOrEmpty()) {
                    activity.binding.loading.isVisible = false
                    activity.loadedBackgrounds.addAll(p1)
                }
                // Notifies whether or not rows were added; with a null adapter there is nothing to
                // notify.
                activity.adapter?.notifyDataSetChanged()
                val assetManager: AssetManager = activity.assets
                val assetItems = ArrayList<BackgroundModel>()
                // The list is attached to the RecyclerView once the assets are loaded
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // Runs off the main thread, and the completion handler attached below receives
                    // null or the failure cause.
                    activity.loadAssets()
                }.invokeOnCompletion { activity.runOnUiThread { BackgroundScreenAction(activity, 3).invoke(it) } }

                // The DATA column holds each image's file path, which becomes the BackgroundModel
                // path below.
                val dataColumn: String = MediaStore.Images.Media.DATA

                val allImagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val listOfAllImages =
                    mutableListOf<String>() //creating an empty array list to store all the images with their paths
                val projection = arrayOf<String>(dataColumn)
                val selection = MediaStore.Images.Media.MIME_TYPE + " != ?"

                // Binds the ? in the selection, so every image except GIFs is returned.
                val selectionArgs = arrayOf("image/gif")

                // No sort order is given, so the provider picks the row order, which the loop
                // below then reverses.
                val cursor = activity.contentResolver
                    .query(allImagesUri, projection, selection, selectionArgs, null)
                // query may return null; galleryItems then gets nothing from this call.
                if (cursor != null) {
                    // Throws IllegalArgumentException if the cursor lacks the requested column.
                    val columnIndexData =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                    while (cursor.moveToNext()) {
                        val imageDataItem = cursor.getString(columnIndexData)
                        // Inserting at index 0 reverses the cursor order: rows A, B, C end up as
                        // C, B, A.
                        listOfAllImages.add(0, imageDataItem) //adding all those image paths to the empty list
                    }
                    cursor.close()
                }
                // Every gallery model gets id 0, so entries differ only by path.
                listOfAllImages.forEach {
                    activity.galleryItems.add(BackgroundModel(0, it))
                }
            }
            3 -> {
                // Completion handler of the asset job. p1 is null on normal completion and the
                // cause on failure or cancellation; the adapter is attached in every case.
                p1 as Throwable?
                activity.binding.rcvBackgroundAnim.apply {
                    // A fixed size tells RecyclerView that item changes do not alter its own size,
                    // so it skips a full re-measure.
                    setHasFixedSize(true)
                    adapter = activity.adapter
                }
            }
            4 -> {
                p1 as View
                // Same exit as case 0, but reached from a view click instead of the back callback.
                activity.finish()
            }

            5 -> {
                p1 as View
                activity.run {
                    // Makes For You the highlighted tab; the Gallery and Color branches set the
                    // same six properties the other way round.
                    isGalleryTab = false
                    binding.tvForYou.setTextColor(getColor(R.color.primary))
                    binding.tvGallery.setTextColor(getColor(R.color.secondary))
                    binding.tvColor.setTextColor(getColor(R.color.secondary))
                    binding.tvForYou.setBackgroundResource(R.drawable.bg)
                    binding.tvGallery.background = null
                    binding.tvColor.background = null
                    binding.flBackgroundAnim.isVisible = true
                    // INVISIBLE hides the colour picker but keeps its space in the layout.
                    binding.llColorPicker.visibility = View.INVISIBLE
                    // Refilled in place, so anything holding this list object sees the For You
                    // items after the notify below.
                    backgrounds.clear()
                    backgrounds.addAll(tabItems)

                    // The list was swapped but not yet laid out again, so this reads the Gallery
                    // tab's first visible row. That row is kept in galleryPosition, and
                    // forYouPosition holds the For You row. Falls back to 0 without a
                    // GridLayoutManager.
                    galleryPosition =
                        (binding.rcvBackgroundAnim.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                            ?: 0
                    // Restores the row that case 6 saved when the user last left For You.
                    scrollToItem(forYouPosition, isGalleryTab)
                    adapter?.notifyDataSetChanged()
                }

            }

            6 -> {
                p1 as View

                // Disabled here and enabled again at the end of this branch, so the pause covers
                // only the tab switch.
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(BackgroundActivity::class.java)

                activity.run {
                    // isGalleryTab true marks the Gallery tab. A tapped item then opens the settings
                    // dialog instead of returning the pick.
                    isGalleryTab = true
                    binding.tvForYou.setTextColor(getColor(R.color.secondary))
                    binding.tvGallery.setTextColor(getColor(R.color.primary))
                    binding.tvColor.setTextColor(getColor(R.color.secondary))
                    binding.tvForYou.background = null
                    binding.tvGallery.setBackgroundResource(R.drawable.bg)
                    binding.tvColor.background = null
                    binding.flBackgroundAnim.isVisible = true
                    binding.llColorPicker.visibility = View.INVISIBLE
                    backgrounds.clear()
                    backgrounds.addAll(galleryItems)
                    // Mirror of the For You branch: saves the For You row before the new data is
                    // laid out, then restores the Gallery row.
                    forYouPosition =
                        (binding.rcvBackgroundAnim.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                            ?: 0

                    // Restores the row that the For You branch saved when the Gallery tab was last
                    // left.
                    scrollToItem(galleryPosition, isGalleryTab)
                    adapter?.notifyDataSetChanged()
                    AppOpenManager.getInstance()
                        .enableAppResumeWithActivity(BackgroundActivity::class.java)
                }
            }

            7 -> {
                p1 as View
                // The Color tab leaves backgrounds and both saved rows alone, so going back to a
                // list tab restores its row.
                activity.binding.tvForYou.setTextColor(activity.getColor(R.color.secondary))
                activity.binding.tvGallery.setTextColor(activity.getColor(R.color.secondary))
                activity.binding.tvColor.setTextColor(activity.getColor(R.color.primary))
                activity.binding.tvForYou.background = null
                activity.binding.tvGallery.background = null
                activity.binding.tvColor.setBackgroundResource(R.drawable.bg)
                // Here the list frame becomes GONE through isVisible, rather than the picker being
                // made INVISIBLE.
                activity.binding.flBackgroundAnim.isVisible = false
                activity.binding.llColorPicker.isVisible = true
            }

            else -> {
                // The path is empty here; BackgroundDialogCallback case 1 treats an empty path as
                // a solid colour.
                p1 as View
                // onBackgroundPicked is a static hook on BackgroundActivity. When it is null the
                // colour is dropped, yet the screen still closes below.
                BackgroundActivity.onBackgroundPicked?.invoke("", activity.currentBgColor, "color")
                // Going through the dispatcher lets registered back callbacks handle the exit
                // before the default behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
                Log.d("zzzzzzzzzzzz", "colorPicked0: ${activity.currentBgColor}")
            }
        }
    }
}
