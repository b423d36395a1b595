/*
 * Drives one RecyclerView list whose layout, binding and item type are fixed at construction by an
 * integer mode: 0 shows background images loaded with Glide, 1 shows sticker bitmaps decoded from
 * the host activity's assets, 2 and 3 show language rows, and any other value shows search
 * strings. getItemCount, onCreateViewHolder and onBindViewHolder all branch on that same mode, so
 * the element type stored in items and the objects placed in primaryHost and secondaryHost must
 * match it, or the casts during binding throw. Every click listener created here is given the
 * adapter itself. selectLanguage and updateList change state and then redraw every row.
 */
package app.adapters

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midaren.drawanimation.animationcreator.databinding.ViewholderStickerBinding as AddItemBinding
import app.dialog.ActionClickListener
import app.frames.ImageViewHolder
import app.language.LanguageViewHolder
import app.languagestart.LanguageStartViewHolder
import com.midaren.drawanimation.animationcreator.model.LanguageItem
import app.search.actions.SearchItemListener
import app.search.actions.SearchViewHolder
import app.search.actions.TextClickListener
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.midaren.drawanimation.animationcreator.feature.customize.CustomizeActivity
import com.midaren.drawanimation.animationcreator.feature.lang.LanguageSettingActivity
import com.midaren.drawanimation.animationcreator.feature.languageStart.LanguageStartActivity
import com.midaren.drawanimation.animationcreator.feature.search.SearchActivity
import com.midaren.drawanimation.animationcreator.model.BackgroundModel

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Selects which of the list layouts this adapter serves
    val viewType: Int
    /**
     * The list passed to a constructor is kept by reference, not copied. Its element type depends
     * on the mode: BackgroundModel for 0, asset path strings for 1, nullable LanguageItem for 2
     * and 3, and strings otherwise. It stays null after the Int-only constructor until a caller
     * assigns it.
     */
    var items: ArrayList<Any?>? = null
    /**
     * Cast at bind time to whatever the mode needs: the dialog callback in mode 0,
     * CustomizeActivity in mode 1, LanguageSettingActivity in mode 2, and the search item listener
     * in search mode. A null value makes the mode 2 cast throw.
     */
    var primaryHost: Any? = null
    /**
     * Holds the BackgroundActivity used as the Glide lifecycle owner in mode 0, the
     * LanguageStartActivity in mode 3, and the language item listener in search mode.
     */
    var secondaryHost: Any? = null

    /**
     * Leaves items and both hosts null, so the caller must assign them before the list is shown;
     * getItemCount tolerates a null list only in modes 2 and 3.
     */
    constructor(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Search mode: the value 4 matches no explicit branch, so every when in this class takes its
     * else case.
     */
    constructor(list: ArrayList<Any?>, searchItemCallback: SearchItemListener, languageItemCallback: SearchItemListener, searchActivity: SearchActivity) {
        this.viewType = 4
        items = list
        primaryHost = searchItemCallback
        secondaryHost = languageItemCallback
    }

    /**
     * Sticker mode: each item is an asset path that is opened through this CustomizeActivity when
     * its row binds.
     */
    constructor(list: ArrayList<Any?>, customizeActivity: CustomizeActivity) {
        this.viewType = 1
        items = list
        primaryHost = customizeActivity
    }

    /**
     * Background mode keeps the dialog callback and the activity in separate fields, because
     * binding needs the activity specifically as the Glide context.
     */
    constructor(list: ArrayList<Any?>, dialogCallback: BackgroundDialogCallback, bgActivity: BackgroundActivity) {
        this.viewType = 0
        items = list
        primaryHost = dialogCallback
        secondaryHost = bgActivity
    }

    /** The search screen hands its (same) history list back after changing it. */
    fun updateList(list: ArrayList<String>) {
        // The cast only changes the static type; the same list object is stored, so the caller's
        // later edits become visible at the next notify.
        @Suppress("UNCHECKED_CAST")
        items = list as ArrayList<Any?>
        notifyDataSetChanged()
    }

    /**
     * Selects exactly the items whose code equals str and clears the flag on the rest, so a null
     * or unknown code leaves none selected. For codes en, hi, es and str "hi", only the hi item
     * ends up selected. items must be set, and every element must be a non-null LanguageItem, or
     * the cast throws.
     */
    fun selectLanguage(str: String?) {
        items!!.forEach { it as LanguageItem
            it.selected = (it.code == str)
        }
        notifyDataSetChanged()
    }

    /**
     * Modes 2 and 3 report zero rows while items is null; every other mode needs the list to be
     * set first.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items!!.size
            1 -> items!!.size
            2 -> items?.size ?: 0
            3 -> items?.size ?: 0
            else -> items!!.size
        }
    }

    /**
     * The row type argument is not consulted; the layout comes only from the adapter mode, so all
     * rows of one adapter share a single holder type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflate =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_bg_animation,
                        viewGroup,
                        false
                    )
                BackgroundViewHolder(inflate)
            }

            1 -> {
                val inflate =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.add_item, viewGroup, false)
                val addItemBinding = AddItemBinding.bind(inflate)
                ImageViewHolder(addItemBinding)
            }

            2 -> {
                val viewItem =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.onboarding_item, viewGroup, false)
                // The language holders get their child views looked up once, here, so that binding
                // only has to set content on them.
                val holder = LanguageViewHolder(viewItem)
                holder.check = viewItem.findViewById(R.id.iv_item_lang_check)
                holder.nameText = viewItem.findViewById(R.id.tv_item_lang_name)
                holder.container = viewItem.findViewById(R.id.lnl_parent)
                holder.flag = viewItem.findViewById(R.id.iv_item_lang_flag)
                holder.divider = viewItem.findViewById(R.id.view_item_lang_divider)
                holder
            }
            3 -> {
                val viewItem =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.language_start_item, viewGroup, false)
                val holder = LanguageStartViewHolder(viewItem)
                holder.flag = viewItem.findViewById(R.id.iv_item_lang_flag)
                holder.nameText = viewItem.findViewById(R.id.tv_item_lang_name)
                holder.container = viewItem.findViewById(R.id.lnl_parent_start)
                holder.check = viewItem.findViewById(R.id.iv_item_lang_check)
                holder
            }
            else -> {
                val itemView =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search, viewGroup, false)
                SearchViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (viewType) {
            0 -> {
                val viewHolder = holder as BackgroundViewHolder
                // Clearing the image before the new load starts keeps a recycled row from showing
                // the previous row's bitmap while the request is still pending.
                val backgroundImage = (items!![i] as BackgroundModel)
                // Shared between the image load target and the click listener
                val loadedBitmap = kotlin.jvm.internal.Ref.ObjectRef<Bitmap?>()

                com.facebook.appevents.g_2.p(viewHolder.progressBar)
                viewHolder.imageView.setImageBitmap(null)
                // Glide is tied to the BackgroundActivity's lifecycle. The bitmap arrives
                // asynchronously in BackgroundImageTarget, which gets the holder and the shared
                // reference it fills.
                val requestBuilder = Glide
                    .with(secondaryHost as BackgroundActivity).asBitmap()
                    .load(backgroundImage.bg_img)
                requestBuilder.into(
                    BackgroundImageTarget(0, viewHolder, loadedBitmap)
                )
                Log.d("aaaaaaaaaaa", "bg_anim.bg_img: ${backgroundImage.bg_img}")
                // The listener captures the reference, the adapter, the model and the position i
                // as they are at bind time.
                com.facebook.appevents.g_2.x(
                    viewHolder.itemView,
                    BackgroundItemClickListener(
                        loadedBitmap,
                        this,
                        backgroundImage,
                        i
                    )
                )
            }
            1 -> {
                // Mode 1 opens and decodes the asset synchronously on the binding thread.
                // decodeStream returns null for data it cannot decode; in that case the view is
                // cleared and the click listener receives null.
                val str: String = items!![i] as String
                val imageViewHolder = holder as ImageViewHolder
                val bitmap: Bitmap?
                val primaryActivity = primaryHost as CustomizeActivity
                val imageStream = primaryActivity.assets.open(str)
                bitmap = BitmapFactory.decodeStream(imageStream)
                imageStream.close()
                imageViewHolder.binding.ivSticker.setImageBitmap(bitmap)
                imageViewHolder.binding.root.setOnClickListener(ActionClickListener(2, this, bitmap))
            }
            2 -> {
                val languageViewHolder = holder as LanguageViewHolder
                // A null element is allowed here and leaves the recycled row's views exactly as
                // they were.
                val languageItem: LanguageItem? = items!![i] as LanguageItem?
                languageItem?.let {
                    languageViewHolder.nameText.text = it.name
                    // Selection drives both the check icon and the row background, with the
                    // LanguageSettingActivity as the context for loading drawables.
                    if (it.selected) {
                        (primaryHost as LanguageSettingActivity).let {
                            languageViewHolder.check.setImageResource(R.drawable.ic_lang_selected)
                            languageViewHolder.container.background = ContextCompat.getDrawable(it, R.drawable.bg_rounded_material2)
                        }
                    } else {
                        (primaryHost as LanguageSettingActivity).let {
                            languageViewHolder.check.setImageResource(R.drawable.ic_lang_unselected)
                            languageViewHolder.container.background = ContextCompat.getDrawable(it, R.drawable.trans)
                        }
                    }
                    // Hides the divider under the last row only: with five items, position 4 hides
                    // it and positions 0 to 3 show it. Both branches are needed because holders
                    // are recycled.
                    if (i == items!!.size - 1) {
                        languageViewHolder.divider.visibility = View.GONE
                    } else {
                        languageViewHolder.divider.visibility = View.VISIBLE
                    }
                    // Codes other than these seven start no load and leave the flag view
                    // unchanged.
                    when(it.code) {
                        "en" -> {
                            (primaryHost as LanguageSettingActivity).let {
                                Glide.with(it).asBitmap().load(R.drawable.lang_flag_en).into(languageViewHolder.flag)
                            }
                        }
                        "hi" -> {
                            (primaryHost as LanguageSettingActivity).let {
                                Glide.with(it).asBitmap().load(R.drawable.lang_flag_hi).into(languageViewHolder.flag)
                            }
                        }
                        "es" -> {
                            (primaryHost as LanguageSettingActivity).let {
                                Glide.with(it).asBitmap().load(R.drawable.lang_flag_es).into(languageViewHolder.flag)
                            }
                        }
                        "fr" -> {
                            (primaryHost as LanguageSettingActivity).let {
                                Glide.with(it).asBitmap().load(R.drawable.lang_flag_fr).into(languageViewHolder.flag)
                            }
                        }
                        "de" -> {
                            (primaryHost as LanguageSettingActivity).let {
                                Glide.with(it).asBitmap().load(R.drawable.lang_flag_de).into(languageViewHolder.flag)
                            }
                        }
                        "in" -> {
                            (primaryHost as LanguageSettingActivity).let {
                                Glide.with(it).asBitmap().load(R.drawable.lang_flag_in).into(languageViewHolder.flag)
                            }
                        }
                        "pt" -> {
                            (primaryHost as LanguageSettingActivity).let {
                                Glide.with(it).asBitmap().load(R.drawable.lang_flag_pt).into(languageViewHolder.flag)
                            }
                        }
                    }

                    // A click hands the adapter and this LanguageItem to ActionClickListener.
                    languageViewHolder.container.setOnClickListener(
                        ActionClickListener(
                            3,
                            this,
                            it
                        )
                    )
                }

            }
            3 -> {
                val languageViewHolder2 = holder as LanguageStartViewHolder
                // Mode 3 mirrors mode 2 but takes its context from secondaryHost as a
                // LanguageStartActivity and has no divider; a null element again leaves the row
                // untouched.
                val languageItem2 : LanguageItem? = items!![i] as LanguageItem?
                languageItem2?.let {
                    languageViewHolder2.nameText.text = it.name
                    if (it.selected) {
                        (secondaryHost as LanguageStartActivity).let {
                            languageViewHolder2.container.background =
                                ContextCompat.getDrawable(it, R.drawable.bg_rounded_material2)
                        }
                    } else {
                        (secondaryHost as LanguageStartActivity).let {
                            languageViewHolder2.container.background =
                                ContextCompat.getDrawable(it, R.drawable.trans)
                        }
                    }
                    when(it.code){
                        "en" -> Glide.with(secondaryHost as LanguageStartActivity).asBitmap().load(R.drawable.lang_flag_en).into(languageViewHolder2.flag)
                        "hi" -> Glide.with(secondaryHost as LanguageStartActivity).asBitmap().load(R.drawable.lang_flag_hi).into(languageViewHolder2.flag)
                        "es" -> Glide.with(secondaryHost as LanguageStartActivity).asBitmap().load(R.drawable.lang_flag_es).into(languageViewHolder2.flag)
                        "fr" -> Glide.with(secondaryHost as LanguageStartActivity).asBitmap().load(R.drawable.lang_flag_fr).into(languageViewHolder2.flag)
                        "de" -> Glide.with(secondaryHost as LanguageStartActivity).asBitmap().load(R.drawable.lang_flag_de).into(languageViewHolder2.flag)
                        "in" -> Glide.with(secondaryHost as LanguageStartActivity).asBitmap().load(R.drawable.lang_flag_in).into(languageViewHolder2.flag)
                        "pt" -> Glide.with(secondaryHost as LanguageStartActivity).asBitmap().load(R.drawable.lang_flag_pt).into(languageViewHolder2.flag)
                    }
                    languageViewHolder2.container.setOnClickListener(ActionClickListener(4, this, it))
                    // The check icon is set on both branches so a recycled holder never keeps the
                    // previous row's state.
                    if (it.selected) {
                        languageViewHolder2.check.setImageResource(R.drawable.ic_lang_selected)
                    } else {
                        languageViewHolder2.check.setImageResource(R.drawable.ic_lang_unselected)
                    }
                }
            }
            else -> {
                val searchViewHolder = holder as SearchViewHolder
                // Search rows are plain strings. The icon and the title each get their own
                // TextClickListener with the same text and position, differing only in the last
                // argument, 0 or 1.
                val category = items!![i] as String
                searchViewHolder.titleView.text = category
                com.facebook.appevents.g_2.x(
                    searchViewHolder.iconView,
                    TextClickListener(
                        this,
                        category,
                        i,
                        0
                    )
                )
                com.facebook.appevents.g_2.x(
                    searchViewHolder.titleView,
                    TextClickListener(
                        this,
                        category,
                        i,
                        1
                    )
                )
            }
        }
    }
}
