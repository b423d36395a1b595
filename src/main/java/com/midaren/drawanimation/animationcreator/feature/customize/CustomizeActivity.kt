/*
 * Runs a frame-by-frame drawing editor. A list of FrameModel objects is shown through a
 * FrameAdapter, and selectFrame loads the chosen frame's bitmaps, background, undo stack and brush
 * into the single currentDrawView. initView sets up the banner and reward ads, then unlocks the
 * tools once the reward flags are set or a reward condition check fails. viewListener attaches
 * small listener objects that call back into the activity. updateBrushControls and
 * updateUndoRedoIcons keep the size seek bar, color swatch and undo/redo icons in step with the
 * draw view, and selectFrame calls both after it swaps frames.
 */
package com.midaren.drawanimation.animationcreator.feature.customize

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.widget.PopupWindow

import androidx.activity.addCallback

import app.adapters.BackgroundDialogCallback
import app.adapters.MultiViewAdapter
import app.ads.AdsHelper
import app.ads.RewardHelper
import brush.DrawSettings
import app.callbacks.CallbackAdapter
import com.midaren.drawanimation.animationcreator.databinding.ActivityCustomizeBinding
import com.midaren.drawanimation.animationcreator.databinding.CustomizeToolPopupLayoutBinding
import com.midaren.drawanimation.animationcreator.databinding.CustomizeToolPopupStickerBinding
import app.frames.FrameAdapter
import app.animation.rewards.CustomizeCallback
import app.animation.rewards.CustomizeClickListener
import app.animation.rewards.CustomizeHandler
import app.animation.rewards.CustomizeRewardAction
import app.animation.rewards.FrameTicker
import app.animation.rewards.PopupDismissListener
import seekbar.SeekBarChangeListener
import app.snap.CenterSnapHelper
import app.tasks.TaskDispatcher
import actions.ActionStack

import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.model.FrameModel
import com.facebook.appevents.g_2

class CustomizeActivity : BaseActivity<ActivityCustomizeBinding>() {

    companion object {
        const val DEFAULT_TOOL = 0
    }

    // define vars

    @JvmField val frames = ArrayList<FrameModel>()
    /**
     * Built on first use around the same frames list, so items added to frames appear after
     * notifyDataSetChanged without passing the list again.
     */
    val frameAdapter by lazy {
        FrameAdapter(this, frames)
    }
    /**
     * Held as a Lazy object rather than a delegate, so callers reach the helper through value, as
     * selectFrame does.
     */
    @JvmField val snapHelper = lazy { CenterSnapHelper() }
    @JvmField var brush: DrawSettings? = null
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity;
     * onDestroy removes pendingRunnable from it.
     */
    @JvmField val handler = Handler()
    /**
     * Brush index read by updateBrushControls; 12 greys out and disables the size seek bar, and
     * every other value enables it.
     */
    @JvmField var brushType = 0
    private var isAnimating = true
    @JvmField var framesPerSecond = 1
    @JvmField var isPlaying = false

    /**
     * Frame whose content is currently loaded into currentDrawView; selectFrame sets it.
     */
    @JvmField var currentFrame: FrameModel? = null
    var lastFrame: FrameModel? = null
    /**
     * While true, selectFrame overlays the previous frame's drawing as an onion skin.
     */
    var onionSkinBtnPressed = true
    @JvmField var bgPath = ""
    @JvmField var fileName = ""
    @JvmField var type = ""
    @JvmField var showOnionSkin = true
    @JvmField var usedShapes = ""
    @JvmField var usedTools = ""

    var canvasWidth = 0
    var canvasHeight = 0
    @JvmField var stickerPopup: PopupWindow? = null
    @JvmField var toolPopup: PopupWindow? = null
    var addFrameCount = 0

    @JvmField var pendingRunnable: FrameTicker? = null
    private val customizeRewardAction by lazy(CustomizeRewardAction(this, 8))

    // override functions

    override fun dataObservable() {
    }

    override fun getSetViewBinding() =
        ActivityCustomizeBinding.inflate(layoutInflater)

    override fun initView() {
        // admob
        bannerManager?.reloadAdNow()
        binding.frBanner.visibility = View.VISIBLE
        val passRewardsMap = AdsHelper.passRewardFlags
        AdsHelper.createCollapseBannerManager(this, this, binding.frBanner, "collapse_custom")
        RewardHelper.loadRewardAds(this, "reward_custom", "reward_custom")
        RewardHelper.loadRewardAds(this, "reward_custom", "reward_custom_edit")
        AdsHelper.loadRewardAds(this)
        RewardHelper.logEvent(this, "customize_view")
        g_2.p(binding.loadingView)
        // Posted to frCanvas, so the task runs later on the UI thread instead of inside initView.
        binding.frCanvas.post(TaskDispatcher(this, 6))

        onBackPressedDispatcher.addCallback(onBackPressed = CustomizeCallback(this, 0))

        // If all five per-tool reward flags already pass and adding frames is not locked, the
        // all-passed flag is recorded and the adapter is redrawn so its items reflect the unlocked
        // state.
        if (AdsHelper.allRewardsPassed(
                mutableListOf(
                    "isPassRewardEraser",
                    "isPassRewardPaintFill",
                    "isPassRewardShape",
                    "isPassRewardSticker",
                    "isPassRewardAddFrame"
                )
            )
            &&
            !frameAdapter.addFrameLocked
        ) {
            passRewardsMap["isPassAllRewardEditActivity"] = true
            frameAdapter.addFrameLocked = false
            passRewardsMap["isPassRewardAddFrame"] = true
            frameAdapter.notifyDataSetChanged()
        }
        // Second unlock path: the all-passed flag, or a false result from either checkCondition
        // call ("reward_custom" or "rewarded_all"), marks every tool flag as passed and unlocks
        // adding frames.
        if (passRewardsMap["isPassAllRewardEditActivity"] == true ||
            !Admob.getInstance().checkCondition(this, "reward_custom") || !Admob.getInstance()
                .checkCondition(this, "rewarded_all")
        ) {
            for (key in mutableListOf(
                "isPassAllRewardEditActivity",
                "isPassRewardEraser",
                "isPassRewardPaintFill",
                "isPassRewardShape",
                "isPassRewardSticker"
            )) {
                passRewardsMap[key] = true
            }
            frameAdapter.addFrameLocked = false
            passRewardsMap["isPassRewardAddFrame"] = true
            // Each reward badge is hidden only when the tool view's binding is non-null; a null
            // binding skips the hide.
            binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardShape) }
            binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardPaint) }
            binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardSticker) }
            binding.toolView.binding?.let { RewardHelper.hideView(it.ivRewardEraser) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any queued tick from the handler so it does not run after the activity is
        // destroyed.
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun viewListener() {
        binding.ivBack.setOnClickListener(CustomizeClickListener(this, 2))
        binding.toolView.onToolSelect = CustomizeHandler(this, 2)
        binding.sbSize.setOnSeekBarChangeListener(SeekBarChangeListener(BackgroundDialogCallback(this, 2)))
        binding.ivUndo.setOnClickListener(CustomizeClickListener(this, 11))
        binding.ivRedo.setOnClickListener(CustomizeClickListener(this, 12))
        binding.ivColor.setOnClickListener(CustomizeClickListener(this, 0))
        frameAdapter.clickCallback = CustomizeHandler(this, 0)
        frameAdapter.longClickCallback = CustomizeHandler(this, 1)
        frameAdapter.clickListener = CustomizeRewardAction(this, 1)
        binding.ivAnimationPreview.setOnClickListener(CustomizeClickListener(this, 8))
        binding.tvDone.setOnClickListener(CustomizeClickListener(this, 1))
        binding.currentDrawView.setOnDrawListener(CallbackAdapter(this, 9))
    }


    // define functions

    @JvmField val usedStickers = ""

    /** Before a drawn frame is synced: it now has a drawing, and undo/redo follow the stacks. */
    fun prepareFrameSync() {
        currentFrame?.hasDrawing = true
        updateUndoRedoIcons()
    }

    /**
     * Each icon shows its disabled drawable when its stack is empty and its enabled drawable
     * otherwise. A null actionStack throws, and selectFrame always assigns a non-null stack before
     * it calls this.
     */
    fun updateUndoRedoIcons() {
        when (binding.currentDrawView.actionStack) {
            null -> throw IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)")
            else -> {
                if (binding.currentDrawView.actionStack!!.undoStack.size == 0) {
                    binding.ivUndo.setImageDrawable(getDrawable(R.drawable.ic_undo_disable))
                } else {
                    binding.ivUndo.setImageDrawable(getDrawable(R.drawable.ic_undo_enable))
                }
                // The redo icon repeats the same null check before it reads redoStack.
                when (binding.currentDrawView.actionStack) {
                    null -> throw IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)")
                    else -> {
                        if (binding.currentDrawView.actionStack!!.redoStack.size == 0) {
                            binding.ivRedo.setImageDrawable(getDrawable(R.drawable.ic_redo_disable))
                        } else {
                            binding.ivRedo.setImageDrawable(getDrawable(R.drawable.ic_redo_enable))
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects brushType and writes its current size back, using 0.1 when settings are missing. It
     * then shows the size as seek-bar progress times 100 (size 0.25 gives progress 25), and the
     * color falls back to opaque black.
     */
    fun updateBrushControls() {
        //ruler sizes
        binding.currentDrawView.brushSettings?.selectBrush(brushType)
        binding.currentDrawView.brushSettings?.setBrushSize(
            brushType, binding.currentDrawView.brushSettings?.brushSize(
                brushType
            ) ?: 0.1F
        )
        binding.sbSize.progress = ((binding.currentDrawView.brushSettings?.brushSize(brushType)
            ?: 0.1F) * 100).toInt()
        binding.ivColor.setImageDrawable(binding.currentDrawView.brushSettings?.getColor()?.let {
            ColorDrawable(
                it
            )
        } ?: ColorDrawable(Color.parseColor("#FF000000")))
        // The list entry is found by id, since it may be a different object from currentFrame;
        // both then receive the draw view's settings.
        var frame = frames.findLast { it.id == currentFrame?.id }
        frame?.brush = binding.currentDrawView.drawSettings
        currentFrame?.brush = binding.currentDrawView.drawSettings
        frameAdapter.notifyDataSetChanged()
        // Only brush 12 disables the size control; brush 4 and all others take the same enabled
        // path.
        when(brushType) {
            4 -> {
                binding.sbSize.isEnabled = true
                binding.sbSize.alpha = 1f
            }
            12 -> {
                binding.sbSize.isEnabled = false
                binding.sbSize.alpha = 0.5f
            }
            else -> {
                binding.sbSize.isEnabled = true
                binding.sbSize.alpha = 1f
            }
        }
    }

    /**
     * Loads a frame into the shared draw view and refreshes every control. frames must be
     * non-empty, because frames[0] is read.
     */
    fun selectFrame(frame: FrameModel) {
        // Snaps the strip only when the frame is in the list, since indexOf returns -1 otherwise.
        if (frames.indexOf(frame) != -1) snapHelper.value.snapToPosition(frames.indexOf(frame))
        currentFrame = frame

        // tiếp theo là đưa drawingbitmap vào binding.drawView
        val drawingView = binding.currentDrawView
        // A frame without a bitmap gets a fresh canvasWidth by canvasHeight surface. Otherwise its
        // own bitmap is wrapped in a new Canvas for drawing.
        if (frame.drawingBitmap == null) {
            drawingView.setupBitmap(canvasWidth, canvasHeight)
        } else {
            drawingView.drawingBitmap = frame.drawingBitmap
            drawingView.drawingCanvas = Canvas(drawingView.drawingBitmap!!)
        }
        drawingView.templateBitmap = frame.temPlateBm
        drawingView.bgBitmap = frame.bgBitmap
        drawingView.bgColor = frame.bgColor
        drawingView.hasDrawing = frame.hasDrawing
        // A frame with no stack gets a new ActionStack here; this line does not store it back on
        // the frame.
        drawingView.actionStack = frame.actionStack?:ActionStack()
        drawingView.invalidate()
        // Every frame but the first shows its predecessor's bitmap as an onion skin; for example,
        // selecting index 3 overlays frame 2.
        if (frame != frames[0] && onionSkinBtnPressed) {
            val lastFrame = frames[frames.indexOf(frame) - 1]
            drawingView.onionSkinBitmaps = arrayListOf(lastFrame.drawingBitmap)
        } else {
            drawingView.onionSkinBitmaps = arrayListOf()
        }
        //cuối cùng là lưu lại vào frameBitmap
        frame.frameBm = drawingView.exportBitmap()
        frameAdapter.notifyDataSetChanged()

        // A null color clears the swatch here, but updateBrushControls runs right after and sets
        // it again from the draw view.
        binding.ivColor.setImageDrawable(frame.brush?.settings?.getColor()?.let {
            ColorDrawable(
                it
            )
        })
        updateUndoRedoIcons()
        updateBrushControls()
        // Maps the frame's selected brush to a tool tab: 13 to 4, 14 to 5, 5 through 10 to 3, 0 to
        // 0, 4 to 1 and 12 to 2. Any other value leaves the tool selection as it was.
        when (frame.brush?.settings?.selectedBrush) {
            13 -> binding.toolView.selectTool(4)
            14 -> binding.toolView.selectTool(5)
            5, 6, 9, 10, 7, 8 -> binding.toolView.selectTool(
                3
            )
            0 -> binding.toolView.selectTool(0)
            4 -> binding.toolView.selectTool(1)
            12 -> {
                binding.toolView.selectTool(2)
            }
        }
        // Overrides the progress that updateBrushControls set, taking the frame's own brush size
        // instead (0.1 by default, shown as 10).
        binding.sbSize.progress =
            (100 * (frame.brush?.settings?.let { it.brushSize(frame.brush?.settings?.selectedBrush ?: 0) } ?: 0.1F)).toInt()
    }

    // action functions

    fun showToolPopup(anchor: View) {
        // Works only on an existing toolPopup; every call is null-aware, so a null popup makes the
        // method a no-op apart from inflating the layout. New content is inflated on each call.
        toolPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = CustomizeToolPopupLayoutBinding.inflate(layoutInflater)
        toolPopup?.contentView = binding.root
        toolPopup?.isOutsideTouchable = true
        binding.ivCircle.setOnClickListener(CustomizeClickListener(this, 3))
        binding.ivRectangle.setOnClickListener(CustomizeClickListener(this, 4))
        binding.ivLine.setOnClickListener(CustomizeClickListener(this, 5))
        binding.ivTriangle.setOnClickListener(CustomizeClickListener(this, 6))
        binding.ivStar.setOnClickListener(CustomizeClickListener(this, 7))
        binding.ivArrow.setOnClickListener(CustomizeClickListener(this, 9))
        toolPopup?.showAsDropDown(anchor)
        // Showing one popup dismisses the other, so the tool and sticker popups are never open
        // together.
        stickerPopup?.dismiss()
        toolPopup?.setOnDismissListener(PopupDismissListener(this, 0))
    }

    fun showStickerPopup(anchor: View) {
        stickerPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding =
            CustomizeToolPopupStickerBinding.inflate(layoutInflater)
        stickerPopup?.contentView = binding.root
        stickerPopup?.isOutsideTouchable = true
        // Each asset under "sticker" becomes a path such as "sticker/name". A null result from
        // assets.list leaves the list empty.
        val arrStickersEmoji : MutableList<String> = ArrayList<String>()
        val stickerFiles = assets.list("sticker")
        if (stickerFiles != null) {
            for (item in stickerFiles) {
                arrStickersEmoji.add("sticker/" + item)
            }
        }
        // The adapter gets a copy of the paths typed as Any?, and secondaryHost routes its events
        // back to this activity.
        val multiViewAdapter =
            MultiViewAdapter(ArrayList<Any?>(arrStickersEmoji), this)
        binding.rcvSticker.adapter = multiViewAdapter
        multiViewAdapter.secondaryHost = CustomizeCallback(this, 2)
        binding.root.setOnClickListener(CustomizeClickListener(this, 10))
        stickerPopup?.showAsDropDown(anchor)
        toolPopup?.dismiss()
        // The dismiss listener is attached after showing, and it replaces any listener set by an
        // earlier call.
        stickerPopup?.setOnDismissListener(PopupDismissListener(this, 1))
    }

}
