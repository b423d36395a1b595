/*
 * Builds a panel of six tools. The constructor inflates the tool layout, looks up each child it
 * needs, packs them into a ViewCreateThemeToolBinding and gives each tool row a ToolClickListener
 * with a slot index from 0 to 5. Reward badges on four tools are shown or hidden from
 * AdsHelper.passRewardFlags together with an Admob condition. selectTool first resets all six
 * tools to their normal look through styleLabel and then highlights one slot. It uses the labels
 * and indicators lists, whose order must match the listener indexes.
 */
package com.midaren.drawanimation.animationcreator.views.custometool

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ads.AdsHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.views.MovableText
import listener.ToolClickListener
import com.midaren.drawanimation.animationcreator.databinding.ViewCreateThemeToolBinding

class CustomeToolView : ConstraintLayout {

    /**
     * Filled in slot order, label0 to label5, by the constructor; selectTool reads it by index.
     */
    var labels: ArrayList<TextView> = ArrayList()
    /**
     * Filled in the same slot order as labels, so index i in both lists belongs to the same tool.
     */
    var indicators: ArrayList<View> = ArrayList()
    /**
     * Set in the constructor; selectTool changes nothing while it is null.
     */
    var binding: ViewCreateThemeToolBinding? = null
    var onToolSelect: Function2<Int, View, Any>? = null

    /**
     * This is the only constructor, so the view can be inflated from XML but not created from a
     * bare Context.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand and later cast to ConstraintLayout for the binding.
        val root = LayoutInflater.from(context).inflate(R.layout.tool_panel, this, false)
        addView(root)

        // Looks up a child of the inflated layout and fails with its resource name when it is missing
        fun findRequired(id: Int): View =
            app.binding.ViewBindings.findChildViewById<View>(id, root)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup throws at once for a missing id, and each cast throws ClassCastException for
        // a view of another type, so a layout mismatch fails during construction.
        val layout0 = findRequired(R.id.brush) as LinearLayout
        val layout1 = findRequired(R.id.eraser) as LinearLayout
        val layout5 = findRequired(R.id.gif) as LinearLayout
        val icon0 = findRequired(R.id.iv_brush) as ImageView
        val icon1 = findRequired(R.id.iv_eraser) as ImageView
        val icon5 = findRequired(R.id.iv_gif) as ImageView
        val icon2 = findRequired(R.id.iv_paint) as ImageView
        val rewardEraser = findRequired(R.id.iv_reward_eraser) as ImageView
        val rewardPaintFill = findRequired(R.id.iv_reward_paint) as ImageView
        val rewardShape = findRequired(R.id.iv_reward_shape) as ImageView
        val rewardSticker = findRequired(R.id.iv_reward_sticker) as ImageView
        val icon3 = findRequired(R.id.iv_shape) as ImageView
        val icon4 = findRequired(R.id.iv_sticker) as ImageView
        val layout2 = findRequired(R.id.paint_fill) as LinearLayout
        val indicator0 = findRequired(R.id.select_brush)
        val indicator1 = findRequired(R.id.select_eraser)
        val indicator5 = findRequired(R.id.select_gif)
        val indicator2 = findRequired(R.id.select_paint)
        val indicator3 = findRequired(R.id.select_shape)
        val indicator4 = findRequired(R.id.select_sticker)
        val layout3 = findRequired(R.id.shape) as LinearLayout
        val layout4 = findRequired(R.id.sticker) as LinearLayout
        val label0 = findRequired(R.id.tv_brush) as MovableText
        val label1 = findRequired(R.id.tv_eraser) as MovableText
        val label5 = findRequired(R.id.tv_gif) as MovableText
        val label2 = findRequired(R.id.tv_paint) as MovableText
        val label3 = findRequired(R.id.tv_shape) as MovableText
        val label4 = findRequired(R.id.tv_sticker) as MovableText

        // Arguments are positional; their order must match the binding's constructor, not the
        // lookup order above.
        binding = ViewCreateThemeToolBinding(
            root as ConstraintLayout, layout0, layout1, layout5, icon0, icon1, icon5, icon2,
            rewardEraser, rewardPaintFill, rewardShape, rewardSticker, icon3, icon4,
            layout2, indicator0, indicator1, indicator5, indicator2, indicator3, indicator4,
            layout3, layout4, label0, label1, label5, label2, label3, label4
        )

        // Position i in labels and indicators must be the same slot: label i, indicator i and
        // ToolClickListener index i.
        labels.addAll(arrayListOf(label0, label1, label2, label3, label4, label5))
        // These lists follow slot order, unlike the binding arguments; for example, slot 5 is
        // label5 and indicator5, the gif row.
        val listIndicator = arrayListOf<View>(indicator0, indicator1, indicator2, indicator3, indicator4, indicator5)
        val listIcon = arrayListOf<ImageView>(rewardPaintFill, rewardShape, rewardSticker, rewardEraser)

        // The !! throws NullPointerException if a key is absent, so all four flags must be in
        // passRewardFlags before this view is built.
        val isPassReward = AdsHelper.passRewardFlags["isPassRewardEraser"]!!
        // The flag is negated before it is passed, so a badge can be visible only while its pass
        // flag is false.
        setRewardVisibility(rewardEraser, !isPassReward)

        val isPassRewardPaintFill = AdsHelper.passRewardFlags["isPassRewardPaintFill"]!!
        setRewardVisibility(rewardPaintFill, !isPassRewardPaintFill)

        val isPassRewardShape = AdsHelper.passRewardFlags["isPassRewardShape"]!!
        setRewardVisibility(rewardShape, !isPassRewardShape)

        val isPassRewardSticker = AdsHelper.passRewardFlags["isPassRewardSticker"]!!
        setRewardVisibility(rewardSticker, !isPassRewardSticker)

        indicators.addAll(listIndicator)

        // Listener indexes follow slot order: layout2, the paint fill row, gets 2, and layout5,
        // the gif row, gets 5.
        layout0.setOnClickListener(ToolClickListener(this, 0))
        layout1.setOnClickListener(ToolClickListener(this, 1))
        layout2.setOnClickListener(ToolClickListener(this, 2))
        layout3.setOnClickListener(ToolClickListener(this, 3))
        layout4.setOnClickListener(ToolClickListener(this, 4))
        layout5.setOnClickListener(ToolClickListener(this, 5))
    }

    /**
     * Shows the badge only when the Admob condition reward_custom_edit holds and the given flag is
     * true. Otherwise the badge is GONE and takes no layout space; for example, condition true
     * with flag false gives GONE.
     */
    fun setRewardVisibility(view: ImageView, isPassReward: Boolean) {
        var visible = Admob.getInstance().checkCondition(context, "reward_custom_edit") && isPassReward
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * index must fall within labels and indicators, 0..5; any other value throws
     * IndexOutOfBoundsException. With a null binding nothing changes.
     */
    fun selectTool(index: Int) {
        // Every tool is reset to its normal label, hidden indicator and plain icon first, so only
        // the chosen slot stays highlighted afterwards.
        binding?.apply {
            styleLabel(tvBrush, selectBrush)
            ivBrush.setImageDrawable(context.getDrawable(R.drawable.ic_tool_pen))

            styleLabel(tvEraser, selectEraser)
            ivEraser.setImageDrawable(context.getDrawable(R.drawable.ic_tool_eraser))

            styleLabel(tvPaint, selectPaint)
            ivPaint.setImageDrawable(context.getDrawable(R.drawable.ic_tool_paint_fill))

            styleLabel(tvShape, selectShape)
            ivShape.setImageDrawable(context.getDrawable(R.drawable.ic_tool_shape))

            styleLabel(tvSticker, selectSticker)
            ivSticker.setImageDrawable(context.getDrawable(R.drawable.ic_tool_sticker))

            styleLabel(tvGif, selectGif)
            ivGif.setImageDrawable(context.getDrawable(R.drawable.ic_tool_text))

            // labels, indicators and the when branches share slot order. For index 2 this picks
            // tv_paint and select_paint, and branch 2 swaps in the fill select icon.
            var tv: TextView = labels.get(index)
            var v: View = indicators.get(index)
            v.visibility = View.VISIBLE
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorSelectedPrimary))
            tv.setTypeface(ResourcesCompat.getFont(context, R.font.tool_font_bold))

            // An out-of-range index has already thrown at labels.get, so no else branch is
            // reached. By then every tool has already been reset.
            when (index) {
                0 -> {
                    ivBrush.setImageDrawable(context.getDrawable(R.drawable.ic_tool_pen_select))
                }

                1 -> ivEraser.setImageDrawable(context.getDrawable(R.drawable.ic_tool_eraser_select))

                2 -> ivPaint.setImageDrawable(context.getDrawable(R.drawable.ic_tool_fill_select))

                3 -> ivShape.setImageDrawable(context.getDrawable(R.drawable.ic_tool_shape_select))

                4 -> ivSticker.setImageDrawable(context.getDrawable(R.drawable.ic_tool_sticker_select))

                // Slot 5 is the gif row, yet it uses the text icons, the same as in its reset
                // above.
                5 -> ivGif.setImageDrawable(context.getDrawable(R.drawable.ic_tool_text_select))
            }
        }
    }

    /**
     * Puts one tool into its unselected look. INVISIBLE hides the indicator but keeps its layout
     * space, unlike GONE.
     */
    fun styleLabel(label: MovableText, indicator: View) {
        indicator.visibility = View.INVISIBLE
        label.setTextColor(ContextCompat.getColor(context, R.color.colorNormalText))
        label.setTypeface(ResourcesCompat.getFont(context, R.font.tool_font_regular))
    }
}
