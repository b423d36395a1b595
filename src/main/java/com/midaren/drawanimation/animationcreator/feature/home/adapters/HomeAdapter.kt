/*
 * Builds the home list from HomeModel sections. A section with animations becomes a titled row
 * with its own AnimationAdapter, and an empty one becomes a native ad slot. Clicks in a nested row
 * go to itemClick, and the section's see-more view goes to seeMoreClick. The owner sets both
 * callbacks. Ad slots read the shared HomeFragment.nativeHome at bind time and show a loading
 * layout while it is null.
 */
package com.midaren.drawanimation.animationcreator.feature.home.adapters

import com.midaren.drawanimation.animationcreator.databinding.ViewholderHomeBinding as ItemAnimationHomeBinding
import com.midaren.drawanimation.animationcreator.databinding.ViewholderHomeCategoryAdsBinding as LayoutCustomAdsItemHomeBinding

import com.midaren.drawanimation.animationcreator.utils.Constants.ThemeType as CategoryType

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.home.HomeFragment
import com.midaren.drawanimation.animationcreator.model.AnimationModel
import com.midaren.drawanimation.animationcreator.model.HomeModel
import com.facebook.appevents.g_2
import com.google.android.gms.ads.nativead.NativeAdView

class HomeAdapter(
    val allAnima: List<HomeModel>, val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Invoked with ?., so clicks do nothing until the owner assigns it.
     */
    var itemClick : ((AnimationModel) -> Unit)? = null

    var seeMoreClick : ((CategoryType) -> Unit)? = null

    /**
     * Type 1 is a section with animations and 0 is an ad slot. The casts in onBindViewHolder hold
     * only while a model's anima stays empty or non-empty as it was when its holder was created.
     */
    override fun getItemViewType(position: Int): Int {
        return if (allAnima[position].anima.isNotEmpty()) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemAnimationHomeBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_animation_home, parent, false))
            HomeViewHolder(binding)
        } else {
            val binding = LayoutCustomAdsItemHomeBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_custom_ads_item_home, parent, false))
            HomeCategoryAdsViewHolder(binding)
        }
    }

    class HomeCategoryAdsViewHolder(val binding: LayoutCustomAdsItemHomeBinding) : RecyclerView.ViewHolder(
        binding.root) {
        /**
         * Clearing first keeps a single child in the container when the slot rebinds.
         */
        fun showLoading() {
            binding.frContainer.removeAllViews()
            val loadingView = LayoutInflater.from(binding.root.context).inflate(R.layout.ads_native_loading_home, null)
            binding.frContainer.addView(loadingView)
        }
    }
    class HomeViewHolder(val binding: ItemAnimationHomeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model: HomeModel = allAnima[position]
        if (model.anima.isNotEmpty()) {
            val binding: ItemAnimationHomeBinding = (viewHolder as HomeViewHolder).binding
            binding.tvTemp.text = context.getString(model.name.nameId)
            // A new nested adapter is made on each bind, with model.anima as both of its lists.
            // The row position is dropped, so itemClick receives only the model.
            val adapter = AnimationAdapter(model.anima, model.anima, { value, _ -> itemClick?.invoke(value) }, context)
            binding.rcvTemp.adapter = adapter
            // Passes the section's CategoryType (model.name), the same enum whose nameId titled
            // the row.
            g_2.x(binding.tvSeemore) {
                seeMoreClick?.invoke(model.name)
            }
        } else {
            // Handle category with ad
            val binding: LayoutCustomAdsItemHomeBinding = (viewHolder as HomeCategoryAdsViewHolder).binding
            Log.d("jhsdfjsdfjklsdf", "HomeCategoryAdsViewHolder")
            // When "native_home" fails, the container is left as it is, so a recycled holder keeps
            // its earlier content.
            if (Admob.getInstance().checkCondition(context, "native_home")) {
                Log.d("jhsdfjsdfjklsdf", "native_item")
                // Read on each bind, so an ad that arrives later shows only once this row binds
                // again.
                val nativeAd = HomeFragment.nativeHome
                if (nativeAd != null) {
                    // Display native ad
                    Log.d("jhsdfjsdfjklsdf", "nativeHome")
                    if (Admob.getInstance().checkCondition(context, "native_home")) {
                        if (nativeAd != null) {
                            // A fresh NativeAdView replaces the container's content on each bind.
                            // If there are several empty sections, each of them shows the same
                            // nativeAd.
                            val ad = LayoutInflater.from(context).inflate(R.layout.native_ads_loaded, null, false) as NativeAdView
                            binding.frContainer.removeAllViews()
                            binding.frContainer.addView(ad)
                            Admob.getInstance().populateNativeAdView(
                                nativeAd,
                                ad
                            )
                        } else {
                            val placeholderView = LayoutInflater.from(context).inflate(R.layout.native_home_placeholder, null, false)
                            binding.frContainer.removeAllViews()
                            binding.frContainer.addView(placeholderView)
                        }
                    }
                } else {
                    Log.d("jhsdfjsdfjklsdf", "nativeHome null")
                    // Show loading view for native ad
                    viewHolder.showLoading()
                }
            }
        }
    }


    /**
     * One row per HomeModel, ad slots included.
     */
    override fun getItemCount(): Int = allAnima.size
}
