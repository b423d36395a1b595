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
import databinding.CustomizeBinding
import databinding.CustomizeToolPopupLayoutBinding
import databinding.CustomizeToolPopupStickerBinding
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
import undo.ActionStack

import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import com.facebook.appevents.g_2

class CustomizeActivity : BaseActivity<CustomizeBinding>() {

    // define vars

    private val frames = ArrayList<FrameModel>()
    private val frameAdapter by lazy {
        FrameAdapter(this, frames)
    }
    private val scrollAdapter by lazy { CenterSnapHelper() }
    private var brush: DrawSettings? = null
    private val handler = Handler()
    private var brushType = 0
    private var isAnimating = true
    private var selectedIndex = 1
    private var hasPendingChanges = false

    private var currentFrame: FrameModel? = null
    private var lastFrame: FrameModel? = null
    private var onionSkinBtnPressed = true
    private var title = ""
    private var del = ""

    private var canvasWidth = 0
    private var canvasHeight = 0
    private var stickerPopup: PopupWindow? = null
    private var toolPopup: PopupWindow? = null
    private var touchX = 0
    private var subtitle = ""
    private var undo = ""
    private var redo = ""

    private var pendingRunnable: FrameTicker? = null
    private val customizeRewardAction by lazy(CustomizeRewardAction(this, 8))

    // override functions

    override fun dataObservable() {
    }

    override fun getSetViewBinding() =
        CustomizeBinding.inflate(layoutInflater)

    override fun initView() {
        // admob
        bannerManager?.reloadAdNow()
        binding.frLoadBanner.visibility = View.VISIBLE
        val passRewardsMap = AdsHelper.passRewardFlags
        AdsHelper.createCollapseBannerManager(this, this, binding.frLoadBanner, "collapse_custom")
        RewardHelper.loadRewardAds(this, "reward_custom", "reward_custom")
        RewardHelper.loadRewardAds(this, "reward_custom", "reward_custom_edit")
        AdsHelper.loadRewardAds(this)
        RewardHelper.logEvent(this, "customize_view")
        g_2.p(binding.imgWatting)
        // Queued on the container, so it runs after initView returns and the view is attached.
        binding.drawingContainer.post(TaskDispatcher(this, 6))

        onBackPressedDispatcher.addCallback(onBackPressed = CustomizeCallback(this, 0))

        // Once all five tool rewards are passed and the frame counter is hidden, the whole screen
        // counts as unlocked.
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
            !getFrameAdapter().showCounter
        ) {
            passRewardsMap["isPassAllRewardEditActivity"] = true
            getFrameAdapter().showCounter = false
            passRewardsMap["isPassRewardAddFrame"] = true
            getFrameAdapter().notifyDataSetChanged()
        }
        // The screen is unlocked when it already passed, or when either reward placement condition
        // fails. Then every tool flag is set and the reward-locked tool icons are hidden.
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
            getFrameAdapter().showCounter = false
            passRewardsMap["isPassRewardAddFrame"] = true
            binding.toolPanel.binding?.let { RewardHelper.hideView(it.imgShape) }
            binding.toolPanel.binding?.let { RewardHelper.hideView(it.imgPaintFill) }
            binding.toolPanel.binding?.let { RewardHelper.hideView(it.imgSticker) }
            binding.toolPanel.binding?.let { RewardHelper.hideView(it.lineShape) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a queued ticker so it cannot run on this activity after it is destroyed.
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun viewListener() {
        binding.imgCancel.setOnClickListener(CustomizeClickListener(this, 2))
        binding.toolPanel.setOnToolSelect(CustomizeHandler(this, 2))
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(BackgroundDialogCallback(this, 2)))
        binding.imgUndo.setOnClickListener(CustomizeClickListener(this, 11))
        binding.imgRedo.setOnClickListener(CustomizeClickListener(this, 12))
        binding.colorDrawable.setOnClickListener(CustomizeClickListener(this, 0))
        getFrameAdapter().clickCallback = CustomizeHandler(this, 0)
        getFrameAdapter().longClickCallback = CustomizeHandler(this, 1)
        getFrameAdapter().clickListener = CustomizeRewardAction(this, 1)
        binding.imgPlay.setOnClickListener(CustomizeClickListener(this, 1))
        binding.imgDownload.setOnClickListener(CustomizeClickListener(this, 8))
        binding.drawingView.setOnDrawListener(CallbackAdapter(this, 9))
    }


    // define functions

    val defaultName = ""


    fun getFrameAdapter() = frameAdapter

    /**
     * Throws IllegalStateException when the drawing view has no action stack. Otherwise each icon
     * reflects whether its list is empty.
     */
    fun updateUndoRedoIcons() {
        when (binding.drawingView.actionStack) {
            null -> throw IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)")
            else -> {
                if (binding.drawingView.actionStack!!.undoList.size == 0) {
                    binding.imgUndo.setImageDrawable(getDrawable(2131165633))
                } else {
                    binding.imgUndo.setImageDrawable(getDrawable(2131165634))
                }
                when (binding.drawingView.actionStack) {
                    null -> throw IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)")
                    else -> {
                        if (binding.drawingView.actionStack!!.redoList.size == 0) {
                            binding.imgRedo.setImageDrawable(getDrawable(2131165613))
                        } else {
                            binding.imgRedo.setImageDrawable(getDrawable(2131165614))
                        }
                    }
                }
            }
        }
    }

    fun updateBrushControls() {
        //ruler sizes
        binding.drawingView.brushSettings?.selectBrush(brushType)
        // Re-applies the selected brush's own size, or 0.1 if there are no settings, so size and
        // seek bar stay in step.
        binding.drawingView.brushSettings?.setBrushSize(
            brushType, binding.drawingView.brushSettings?.brushSize(
                brushType
            ) ?: 0.1F
        )
        // Same mapping as in selectFrame: size 0.1 gives progress 10.
        binding.seekBar.progress = ((binding.drawingView.brushSettings?.brushSize(brushType)
            ?: 0.1F) * 100).toInt()
        binding.colorDrawable.setImageDrawable(binding.drawingView.brushSettings?.brushColor()?.let {
            ColorDrawable(
                it
            )
        } ?: ColorDrawable(Color.parseColor("#FF000000")))
        // Both the list entry found by id and currentFrame are updated, in case they are not the
        // same object.
        var frame = frames.findLast { it.id == currentFrame?.id }
        frame?.brush = binding.drawingView.drawSettings
        currentFrame?.brush = binding.drawingView.drawSettings
        getFrameAdapter().notifyDataSetChanged()
        // Brush type 12 takes no size, so the seek bar is disabled and dimmed. Every other type, 4
        // included, keeps it enabled.
        when(brushType) {
            4 -> {
                binding.seekBar.isEnabled = true
                binding.seekBar.alpha = 1f
            }
            12 -> {
                binding.seekBar.isEnabled = false
                binding.seekBar.alpha = 0.5f
            }
            else -> {
                binding.seekBar.isEnabled = true
                binding.seekBar.alpha = 1f
            }
        }
    }

    fun selectFrame(frame: FrameModel) {
        // Snaps only when the frame is in the list, since indexOf returns -1 otherwise.
        if (frames.indexOf(frame) != -1) scrollAdapter.snapToPosition(frames.indexOf(frame))
        currentFrame = frame

        // tiếp theo là đưa drawingbitmap vào binding.drawView
        val drawingView = binding.drawingView
        // A frame with no bitmap yet gets a blank one at canvas size. Otherwise its own bitmap is
        // reused and wrapped in a new Canvas, so strokes land in that frame's bitmap.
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
        // A frame without its own stack gets a fresh empty one, so updateUndoRedoIcons below does
        // not hit its null branch and throw.
        drawingView.actionStack = frame.actionStack?:ActionStack()
        drawingView.invalidate()
        // Only a frame after the first gets an onion skin, taken from the drawing of the frame
        // just before it in the list, and only while the onion-skin toggle is on.
        if (frame != frames[0] && onionSkinBtnPressed) {
            val lastFrame = frames[frames.indexOf(frame) - 1]
            drawingView.onionSkinBitmaps = arrayListOf(lastFrame.drawingBitmap)
        }
        //cuối cùng là lưu lại vào frameBitmap
        frame.frameBm = drawingView.exportBitmap()
        getFrameAdapter().notifyDataSetChanged()

        binding.colorDrawable.setImageDrawable(frame.brush?.settings?.brushColor()?.let {
            ColorDrawable(
                it
            )
        })
        updateUndoRedoIcons()
        updateBrushControls()
        // Maps the frame's brush type to a tool panel slot: 13 to 4, 14 to 5, 5 to 10 to 3, 0 to
        // 0, 4 to 1, 12 to 2. Any other type leaves the current selection as it is.
        when (frame.brush?.settings?.selectedBrush) {
            13 -> binding.toolPanel.selectTool(4)
            14 -> binding.toolPanel.selectTool(5)
            5, 6, 9, 10, 7, 8 -> binding.toolPanel.selectTool(
                3
            )
            0 -> binding.toolPanel.selectTool(0)
            4 -> binding.toolPanel.selectTool(1)
            12 -> {
                binding.toolPanel.selectTool(2)
            }
        }
        // Progress is brush size times 100, so 0.25 gives 25. A frame with no settings falls back
        // to 0.1, which gives 10.
        binding.seekBar.progress =
            (100 * (frame.brush?.settings?.let { it.brushSize(frame.brush?.settings?.selectedBrush ?: 0) } ?: 0.1F)).toInt()
    }

    // action functions

    fun showToolPopup(anchor: View) {
        toolPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = CustomizeToolPopupLayoutBinding.inflate(layoutInflater)
        toolPopup?.contentView = binding.root
        toolPopup?.isOutsideTouchable = true
        binding.imgClose.setOnClickListener(CustomizeClickListener(this, 3))
        binding.imgEraser.setOnClickListener(CustomizeClickListener(this, 4))
        binding.imgBucketFill.setOnClickListener(CustomizeClickListener(this, 5))
        binding.imgSticker.setOnClickListener(CustomizeClickListener(this, 6))
        binding.imgPaint.setOnClickListener(CustomizeClickListener(this, 7))
        binding.imgZoomIn.setOnClickListener(CustomizeClickListener(this, 9))
        // Opening this popup dismisses the sticker popup, so only one shows at a time. If
        // toolPopup is null, every call here is skipped.
        toolPopup?.showAsDropDown(anchor)
        stickerPopup?.dismiss()
        toolPopup?.setOnDismissListener(PopupDismissListener(this, 0))
    }

    fun showStickerPopup(anchor: View) {
        stickerPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding =
            CustomizeToolPopupStickerBinding.inflate(layoutInflater)
        stickerPopup?.contentView = binding.root
        stickerPopup?.isOutsideTouchable = true
        val arrStickersEmoji : MutableList<String> = ArrayList<String>()
        // assets.list may return null, which leaves the list empty. Each name gets the folder
        // prefix so the path is relative to the assets root.
        val stickerFiles = assets.list("sticker")
        if (stickerFiles != null) {
            for (item in stickerFiles) {
                arrStickersEmoji.add("sticker/" + item)
            }
        }
        val multiViewAdapter =
            MultiViewAdapter(arrStickersEmoji, this)
        binding.rcvSticker.adapter = multiViewAdapter
        multiViewAdapter.callBack = CustomizeCallback(this, 2)
        binding.root.setOnClickListener(CustomizeClickListener(this, 10))
        // Dismisses the tool popup for the same one-at-a-time rule.
        stickerPopup?.showAsDropDown(anchor)
        toolPopup?.dismiss()
        stickerPopup?.setOnDismissListener(PopupDismissListener(this, 1))
    }

}
