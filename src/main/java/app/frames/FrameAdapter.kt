/*
 * Backs a RecyclerView of FrameModel items. An item with a null id is drawn as the add-frame slot
 * (view type 0); any other item is drawn as a frame thumbnail (view type 1). Binding a frame sets
 * its bitmap, its 1-based number, and the selection marker and text color. It also attaches a
 * FrameClickListener and a FrameLongClickListener, which hold this adapter and read its callback
 * fields when a press happens. onCreateViewHolder builds each binding by hand and throws
 * NullPointerException naming the first child ID it cannot find.
 */
package app.frames

import app.callbacks.MessageCallback
import androidx.core.content.ContextCompat
import com.midaren.drawanimation.animationcreator.databinding.ViewholderAddFrameBinding
import com.midaren.drawanimation.animationcreator.databinding.ViewholderFrameBinding
import app.animation.rewards.CustomizeHandler
import app.animation.rewards.CustomizeRewardAction
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.model.FrameModel
import com.midaren.drawanimation.animationcreator.feature.customize.adapters.FrameAdapter.AddFrameViewHolder
import com.midaren.drawanimation.animationcreator.feature.customize.adapters.FrameAdapter.FrameViewHolder
import app.binding.ViewBindings
import com.facebook.appevents.g_2
import com.google.android.material.imageview.ShapeableImageView
import java.util.ArrayList

class FrameAdapter(val context: Context, val items: ArrayList<FrameModel>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var clickListener: CustomizeRewardAction? = null
  var clickCallback: CustomizeHandler? = null
  /**
   * FrameLongClickListener reads this on every long press. While it is null, the press is still
   * consumed but nothing else happens.
   */
  var longClickCallback: CustomizeHandler? = null
  @JvmField var addFrameLocked = true

  public override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The type must match onCreateViewHolder, which treats only 1 as a frame cell. A null id gives
   * 0, the add slot.
   */
  public override fun getItemViewType(position: Int): Int {
    return if (items[position].id == null) {
      0
    } else {
      1
    }
  }

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val frame = items[position]
    if (frame.id != null) {
      // The cast relies on getItemViewType having returned 1 for a non-null id, so this holder was
      // created as a FrameViewHolder.
      val binding = (holder as FrameViewHolder).binding
      binding.ivFrame.setImageBitmap(frame.frameBm)
      binding.ivCurrent.visibility = if (frame.isSelected) View.VISIBLE else View.GONE
      // The number shown is the adapter position plus one, so position 0 shows "1" and position 4
      // shows "5".
      val number = (position + 1).toString()
      val numberText = binding.tvFrameCount
      numberText.text = number
      val color =
        if (frame.isSelected) {
          ContextCompat.getColor(context, R.color.white)
        } else {
          ContextCompat.getColor(context, R.color.Color_758690)
        }

      numberText.setTextColor(color)

      // A new listener is made on every bind so that it captures this frame and its current
      // position. A rebind after items move therefore refreshes the position it holds.
      val listener = FrameClickListener(this, frame, position, 0)

      val root: View = binding.root
      root.setOnClickListener(listener)

      root.setOnLongClickListener(FrameLongClickListener(this, frame))
    } else {
      val binding = (holder as AddFrameViewHolder).binding

      g_2.x(binding.root, MessageCallback(this, 4))

      // The item count includes the add slot, so the icon shows from seven items up, and only
      // while addFrameLocked is set.
      if (items.size > 6 && this.addFrameLocked) {
        binding.ivIsdow.visibility = View.VISIBLE
      } else {
        binding.ivIsdow.visibility = View.GONE
      }
    }
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Only view type 1 inflates a frame cell; every other type inflates the add-frame cell.
    if (viewType == 1) {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_frame, parent, false)
      // missingId follows the lookup in progress, iv_current then iv_frame then tv_frame_count.
      // The exception below therefore names the first child that is absent.
      var missingId = R.id.iv_current
      val checkIcon = ViewBindings.findChildViewById<View>(R.id.iv_current, view) as ImageView?
      if (checkIcon != null) {
        missingId = R.id.iv_frame
        val frameImage = ViewBindings.findChildViewById<View>(R.id.iv_frame, view) as ShapeableImageView?
        if (frameImage != null) {
          missingId = R.id.tv_frame_count
          val numberText = ViewBindings.findChildViewById<View>(R.id.tv_frame_count, view) as TextView?
          if (numberText != null) {
            // The layout root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            val binding = ViewholderFrameBinding(layout, checkIcon, frameImage, numberText)
            return FrameViewHolder(binding)
          }
        }
      }
      throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(missingId)
      )
    } else {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_add_frame, parent, false)
      val icon = ViewBindings.findChildViewById<View>(R.id.iv_isdow, view) as ImageView?
      if (icon == null) {
        throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_isdow)
        )
      }
      val layout = view as ConstraintLayout
      val binding0 = ViewholderAddFrameBinding(layout, icon)

      return AddFrameViewHolder(binding0)
    }
  }
}
