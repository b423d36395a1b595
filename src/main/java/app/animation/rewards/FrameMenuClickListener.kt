/*
 * Carries out the actions of a frame's pop-up menu in the frame editor: copy, paste, add a frame
 * on the left or right, and delete. Copy stores a new FrameModel in the editor's lastFrame, and a
 * later paste writes that object's fields into the chosen frame, so paste depends on a copy having
 * run first. Adding builds a blank frame and either inserts it at once or, past six frames with
 * the reward gate on, hands the insert to a RewardDialog. The pop-up closes on every path except
 * the reward one, where it is passed on to the dialog's callbacks, and each of the five actions
 * logs an event named after it.
 */
package app.animation.rewards

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.model.FrameModel
import app.ads.RewardHelper
import app.dialog.RewardDialog
import app.dialog.TwoButtonDialog
import brush.DrawSettings
import actions.ActionStack

/**
 * The mode decides the click action: 0 copy, 1 paste, 2 add left, 3 add right, 4 delete. Any other
 * mode hands the stored fields and the clicked view to z1_2.V.
 */
class FrameMenuClickListener : View.OnClickListener {
    /**
     * The fields are typed Any? so one class can carry different objects per mode. Each branch
     * casts them and throws on a mismatch.
     */
    private val target: Any?
    private val model: Any?
    private val window: Any?
    private val context: Context
    /**
     * Fixed at construction: the general constructor takes any value, and the two typed ones set 1
     * or 4.
     */
    private val mode: Int

    /**
     * General form: the Any? fields are accepted unchecked and are only cast when onClick runs.
     */
    constructor(
        target: Any?,
         model: Any?,
         window: Any?,
         context: Context,
         mode: Int) {
        this.target = target
        this.model = model
        this.window = window
        this.context = context
        this.mode = mode
    }

    /**
     * The parameter order tells this overload apart from the paste one. It always sets mode 4
     * (delete).
     */
    constructor(
        target: CustomizeActivity,
         window: PopupWindow,
         context: Context,
         model: FrameModel) {
        this.target = target
        this.model = model
        this.window = window
        this.context = context
        this.mode = 4
    }

    /**
     * The model comes first here, which always sets mode 1 (paste).
     */
    constructor(
        model: FrameModel,
         target: CustomizeActivity,
         window: PopupWindow,
         context: Context) {
        this.target = target
        this.model = model
        this.window = window
        this.context = context
        this.mode = 1
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                //duplicate
                (target as CustomizeActivity).run {
                    // The source frame is never changed; only lastFrame is replaced, which drops
                    // any earlier copy. The new undo and redo lists still hold the source's
                    // DrawAction objects, because addAll copies references.
                    val frame = model as FrameModel
                    // The copy gets a new random id. Its bitmaps go through Bitmap.createBitmap,
                    // and actionStack gets its own stacks; brush is shared with the source frame.
                    lastFrame = FrameModel(
                        Math.random(),
                        drawingBitmap = frame.drawingBitmap?.let {
                            Bitmap.createBitmap(
                                it
                            )
                        },
                        bgBitmap = frame.bgBitmap?.let { Bitmap.createBitmap(it) },
                        bgColor = frame.bgColor,
                        temPlateBm = frame.temPlateBm?.let { Bitmap.createBitmap(it) },
                        brush = frame.brush,
                        hasDrawing = frame.hasDrawing,
                        actionStack = frame.actionStack?.let { ActionStack().apply { undoStack.addAll(it.undoStack); redoStack.addAll(it.redoStack) } },
                        frameBm = frame.frameBm?.let { Bitmap.createBitmap(it) }
                    )
                }

                (window as PopupWindow).dismiss()
                // Logged after the popup closes. Copy has no gate, so every click is counted.
                RewardHelper.logEvent(context, "customize_copy_click")
            }
            1 -> {
                //paste
                val popup = window as PopupWindow
                (target as CustomizeActivity).run {
                    // The frame keeps its own id, so it stays the same list entry and only its
                    // contents change.
                    val frame = model as FrameModel
                    // Paste assigns references, so the target frame shares objects with lastFrame.
                    // If lastFrame is null, every one of these fields becomes null.
                    frame.drawingBitmap = lastFrame?.drawingBitmap
                    frame.bgBitmap = lastFrame?.bgBitmap
                    frame.bgColor = lastFrame?.bgColor
                    frame.temPlateBm = lastFrame?.temPlateBm
                    // After a copy, lastFrame's brush is the source frame's DrawSettings object,
                    // so from then on the source and the pasted frame share one brush.
                    frame.brush = lastFrame?.brush
                    frame.hasDrawing = lastFrame?.hasDrawing
                    // After a copy, this ActionStack was made for lastFrame and now belongs to
                    // this frame alone, though its entries are shared with the source frame.
                    frame.actionStack = lastFrame?.actionStack
                    frame.frameBm = lastFrame?.frameBm
                    // The pasted frame becomes the selected one before the strip is redrawn with
                    // its new contents.
                    selectFrame(frame)
                    frameAdapter.notifyDataSetChanged()
                    popup.dismiss()
                    // Clearing lastFrame makes a copy paste only once, and the menu hides Paste
                    // until the next copy.
                    lastFrame = null
                }
                // Logged on every paste click, even when lastFrame was already null.
                RewardHelper.logEvent(context, "customize_paste_click")
            }
            2 -> {
                //add frame left
                val popup = window as PopupWindow
                (target as CustomizeActivity).run {
                    // addFrameCount goes up on every add click, including clicks that end at the reward
                    // dialog.
                    addFrameCount += 1
                    Log.d("qqqqqqqqqqqq", "countAddFrame: $addFrameCount")
                    // A new frame starts blank with a fresh DrawSettings: mode 0, size 0.2 on slot
                    // 0, and opaque black.
                    var newFrame = FrameModel(
                        id = Math.random(),
                        brush = DrawSettings(resources).apply {
                            settings.selectBrush(0)
                            settings.setBrushSize(0, 0.2f)
                            settings.setColor(Color.parseColor("#FF000000"))
                        }
                    )
                    // frame is the one the menu was opened on. Example for the insert below: with
                    // [A, B] and B tapped, the result is [A, new, B].
                    val frame = model as FrameModel
                    // With more than six frames, rewardEnabled and the remote "reward_custom"
                    // condition, the insert goes through the reward dialog. The last argument, 0,
                    // marks the left side. For example, 7 frames shows the dialog and 6 inserts at
                    // once.
                    if (frames.size > 6 && frameAdapter.addFrameLocked && Admob.getInstance()
                            .checkCondition(this, "reward_custom")
                    ) {
                        // The insert is left to FrameRewardCallback, which receives both frames,
                        // the popup and the side; this path does not dismiss the popup itself.
                        RewardDialog(
                            this,
                            Admob.getInstance().checkCondition(this, "rewarded_all"),
                        FrameRewardCallback(
                                this,
                                frame,
                                newFrame,
                                popup,
                                0
                            ),
                        RewardDismissCallback(this, popup, 0)
                        ).show()
                    } else {
                        // Inserting at the frame's own index puts the new frame to its left and
                        // shifts the frame right. If the frame is not in the list, indexOf returns
                        // -1 and add throws.
                        if (frames.indexOf(frame) == 0) {
                            frames.add(0, newFrame)
                        } else {
                            frames.add(frames.indexOf(frame), newFrame)
                        }
                        // The list is refreshed before the new frame is selected.
                        frameAdapter.notifyDataSetChanged()
                        popup.dismiss()
                        selectFrame(newFrame)
                    }
                }
                // Logged on every click, whether the frame was inserted or the reward dialog
                // opened.
                RewardHelper.logEvent(context, "customize_add_frame_on_left_click")
            }
            3 -> {
                //add frame right
                val popup = window as PopupWindow
                (target as CustomizeActivity).run {
                    // Counted before the gate check, the same as on the left side.
                    addFrameCount += 1
                    Log.d("qqqqqqqqqqqq", "countAddFrame: $addFrameCount")
                    var newFrame = FrameModel(
                        id = Math.random(),
                        brush = DrawSettings(resources).apply {
                            settings.selectBrush(0)
                            settings.setBrushSize(0, 0.2f)
                            settings.setColor(Color.parseColor("#FF000000"))
                        }
                    )
                    // Example for the insert below: with [A, B], tapping A gives [A, new, B], and
                    // tapping B appends the new frame at the end.
                    val frame = model as FrameModel
                    // This uses the same gate as adding on the left. Side 1 marks the right.
                    if (frames.size > 6 && frameAdapter.addFrameLocked && Admob.getInstance()
                            .checkCondition(this, "reward_custom")
                    ) {
                        // The second argument is the remote "rewarded_all" condition, read anew on
                        // each click.
                        RewardDialog(
                            this,
                            Admob.getInstance().checkCondition(this, "rewarded_all"),
                        FrameRewardCallback(
                                this,
                                frame,
                                newFrame,
                                popup,
                                1
                            ),
                        RewardDismissCallback(this, popup, 1)
                        ).show()
                    } else {
                        // The new frame goes at index + 1. If the frame is absent, -1 + 1 puts it
                        // at the front.
                        frames.add(frames.indexOf(frame) + 1, newFrame)
                        // Refresh, close and select follow the same order as on the left side.
                        frameAdapter.notifyDataSetChanged()
                        popup.dismiss()
                        selectFrame(newFrame)
                    }
                }
                RewardHelper.logEvent(context, "customize_add_frame_on_right_click")
            }
            4 -> {
                (target as CustomizeActivity).run {
                    // Delete first asks for confirmation, and CustomizeInvoker mode 1 removes the
                    // frame. The popup closes whatever the answer.
                    TwoButtonDialog(this, CustomizeInvoker(this, model as FrameModel, 1))
                        .show()
                }
                (window as PopupWindow).dismiss()
                // Logged when Delete is tapped, before the user answers the confirmation dialog.
                RewardHelper.logEvent(context, "customize_delete_click")
            }
        }
    }
}
