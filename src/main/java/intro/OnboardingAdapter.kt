package intro

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvora.library.ads.admob.Admob
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity
import com.bumptech.glide.Glide
import com.facebook.appevents.g_2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.midaren.drawanimation.animationcreator.databinding.NativeAdLayoutBinding
import app.callbacks.DelayedRunnable
import com.midaren.drawanimation.animationcreator.databinding.FrameItemBinding

/**
 * Pager adapter for onboarding. The item title selects one of three page types: two native ad
 * pages and a plain guide page.
 */
class OnboardingAdapter(
    val items: java.util.ArrayList<OnboardingItem>?,
    val activity: TutorialScreenActivity,
    val screen: TutorialScreenActivity,
    @JvmField val pageCallback: IntroNavigationAction

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var firstNativeAd: NativeAd? = null
    @JvmField var secondNativeAd: NativeAd? = null

    /**
     * A null item list yields zero pages.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {

        // The view type comes from the title text, not the id. "1" and "2" are ad pages, and any
        // other title, or a null list or title, gives a guide page of type 0.
        val viewType = items?.get(position)?.title
        return if (viewType == "1") {
            1
        } else if (viewType == "2") {
            2
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both conditions are evaluated again on every bind, so a page can change between shown
        // and blank as the pager rebinds it.
        val showSecondAds = Admob.getInstance().checkCondition(screen, "native_intro_full1")
        val showFullAds = Admob.getInstance().checkCondition(screen, "native_intro_full")
        // The log line calls checkCondition a second time for each key, separate from the values
        // used below.
        Log.d("CHECKKVARRRR", "shouldShowAds(): ${Admob.getInstance().checkCondition(screen, "native_intro_full")}++++${Admob.getInstance().checkCondition(screen, "native_intro_full1")} ")

        when (holder.itemViewType) {
            1 -> {
                // When the condition is false, the ad container is emptied and hidden as when
                // inflated.
                if (showSecondAds) {
                    val holder1 = holder as IntroPagerAdapterA
                    val inflater = LayoutInflater.from(activity)
                    // Inflated without a parent so it takes no layout params from the container.
                    // removeAllViews runs first so a rebind replaces the previous view instead of
                    // stacking another one.
                    val nativeAdView = inflater.inflate(2131492913, null)
                    val binding = holder1.binding
                    binding.viewContainerFullScreenNativeAdLoader.removeAllViews()
                    binding.viewContainerFullScreenNativeAdLoader.addView(nativeAdView)
                    binding.viewContainerFullScreenNativeAdLoader.visibility = View.VISIBLE
                    // The ad fill is posted 150 ms later on the main looper. DelayedRunnable code
                    // 10 handles the type-1 holder and 11 the type-2 holder, so these codes must
                    // stay paired with the holder classes.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(10, this, holder1), 150L)
                    // IntroAdLambda gets 0 for type-1 pages and 1 for type-2 pages.
                    g_2.x(binding.ivMedia, IntroAdLambda(this, 0))
                } else {
                    (holder as IntroPagerAdapterA).binding.viewContainerFullScreenNativeAdLoader.removeAllViews()
                    holder.binding.viewContainerFullScreenNativeAdLoader.visibility = View.GONE
                }
            }
            // Mirrors the type-1 branch, with different condition, runnable and callback codes. A
            // change to one branch usually has to be made in both.
            2 -> {
                if (showFullAds ) {
                    val holder1 = holder as IntroPagerAdapterB
                    val inflater = LayoutInflater.from(activity)
                    val nativeAdView = inflater.inflate(2131492913, null)
                    val binding = holder1.binding
                    binding.viewContainerFullScreenNativeAdLoader.removeAllViews()
                    binding.viewContainerFullScreenNativeAdLoader.addView(nativeAdView)
                    binding.viewContainerFullScreenNativeAdLoader.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(11, this, holder1), 150L)
                    g_2.x(binding.ivMedia, IntroAdLambda(this, 1))
                } else {
                    (holder as IntroPagerAdapterB).binding.viewContainerFullScreenNativeAdLoader.removeAllViews()
                    holder.binding.viewContainerFullScreenNativeAdLoader.visibility = View.GONE
                }
            }
            else -> {
                // If the list is null, onboardingItem is null, and Glide loads a null model and
                // the text views get null text.
                val holder1 = holder as IntroScrollAdapter
                val onboardingItem = items?.get(position)
                Glide.with(holder1.adapter.activity).load(onboardingItem?.imageRes).into(holder1.binding.image as ImageView)
                (holder1.binding.title as TextView).text = onboardingItem?.title
                (holder1.binding.description as TextView).text = onboardingItem?.description
            }
        }

    }

    /**
     * Each required child is looked up by id, and a missing one throws NullPointerException naming
     * the resource, as generated view bindings do. Any layout change must keep every id checked
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val v = inflater.inflate(2131492970, parent, false)

                // tvAdAttribution, adAppIcon, adHeadline, adCallToAction, adBody, adMedia,
                // shimmerAd and see_more_layout are checked only for presence. Only the container
                // and ivMedia go into the binding.
                val tvAdAttribution = n2.ViewBindings.findChildViewById<View>(R.id.tvAdAttribution, v) as? TextView
                    ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.tvAdAttribution)))

                val adAppIcon = n2.ViewBindings.findChildViewById<View>(R.id.adAppIcon, v) as? ImageView
                    ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.adAppIcon)))

                val adHeadline =
                    n2.ViewBindings.findChildViewById<View>(R.id.adHeadline, v) as? TextView?
                if (adHeadline == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.adHeadline)))
                }

                val adCallToAction = n2.ViewBindings.findChildViewById<View>(R.id.adCallToAction, v) as? AppCompatButton
                if (adCallToAction == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            v.resources.getResourceName(
                                R.id.adCallToAction
                            )
                        )
                    )
                } else {
                    val adBody = n2.ViewBindings.findChildViewById<View>(R.id.adBody, v) as? TextView?
                    if (adBody == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                v.resources.getResourceName(
                                    R.id.adBody
                                )
                            )
                        )
                    } else {
                        val adMedia = n2.ViewBindings.findChildViewById<View>(R.id.adMedia, v) as? MediaView?
                        if (adMedia == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    v.resources.getResourceName(
                                        R.id.adMedia
                                    )
                                )
                            )
                        } else {

                            val shimmerAd = n2.ViewBindings.findChildViewById<View>(R.id.shimmerAd, v) as? ConstraintLayout?
                            if (shimmerAd == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        v.resources.getResourceName(
                                            R.id.shimmerAd
                                        )
                                    )
                                )
                            } else {

                                val viewContainerFullScreenNativeAdLoader = n2.ViewBindings.findChildViewById<View>(R.id.viewContainerFullScreenNativeAdLoader, v) as? FrameLayout?
                                if (viewContainerFullScreenNativeAdLoader == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            v.resources.getResourceName(
                                                R.id.viewContainerFullScreenNativeAdLoader
                                            )
                                        )
                                    )
                                } else {
                                  // After this throw check, ivMedia is smart-cast to non-null for
                                  // the binding below.
                                  val ivMedia = n2.ViewBindings.findChildViewById<View>(R.id.ivMedia, v) as? AppCompatImageView
                                    if (ivMedia == null) {
                                        throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.ivMedia)))
                                    }
                                    val see_more_layout = n2.ViewBindings.findChildViewById<View>(R.id.see_more_layout, v) as? RelativeLayout?
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                v.resources.getResourceName(
                                                  R.id.see_more_layout
                                                )
                                            )
                                        )

                                    // The layout root must be a NativeAdView, or the cast throws
                                    // ClassCastException. Type 1 passes 1 as the final argument
                                    // and type 2 passes 0.
                                    val binding =
                                        NativeAdLayoutBinding(v as NativeAdView, viewContainerFullScreenNativeAdLoader, ivMedia, 1)

                                    IntroPagerAdapterA(binding)
                                }
                            }
                        }
                    }
                }
            }
            // Same checks as type 1 against a different layout. Apart from the final binding
            // argument, the two branches must stay in step.
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val v = inflater.inflate(2131492971, parent, false)

                val tvAdAttribution = n2.ViewBindings.findChildViewById<View>(R.id.tvAdAttribution, v) as? TextView
                    ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.tvAdAttribution)))

                val adAppIcon = n2.ViewBindings.findChildViewById<View>(R.id.adAppIcon, v) as? ImageView
                    ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.adAppIcon)))

                val adHeadline =
                    n2.ViewBindings.findChildViewById<View>(R.id.adHeadline, v) as? TextView?
                if (adHeadline == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.adHeadline)))
                }

                val adCallToAction = n2.ViewBindings.findChildViewById<View>(R.id.adCallToAction, v) as? AppCompatButton
                if (adCallToAction == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            v.resources.getResourceName(
                                R.id.adCallToAction
                            )
                        )
                    )
                } else {
                    val adBody = n2.ViewBindings.findChildViewById<View>(R.id.adBody, v) as? TextView?
                    if (adBody == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                v.resources.getResourceName(
                                    R.id.adBody
                                )
                            )
                        )
                    } else {
                        val adMedia = n2.ViewBindings.findChildViewById<View>(R.id.adMedia, v) as? MediaView?
                        if (adMedia == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    v.resources.getResourceName(
                                        R.id.adMedia
                                    )
                                )
                            )
                        } else {

                            val shimmerAd = n2.ViewBindings.findChildViewById<View>(R.id.shimmerAd, v) as? ConstraintLayout?
                            if (shimmerAd == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        v.resources.getResourceName(
                                            R.id.shimmerAd
                                        )
                                    )
                                )
                            } else {

                                val viewContainerFullScreenNativeAdLoader = n2.ViewBindings.findChildViewById<View>(R.id.viewContainerFullScreenNativeAdLoader, v) as? FrameLayout?
                                if (viewContainerFullScreenNativeAdLoader == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            v.resources.getResourceName(
                                                R.id.viewContainerFullScreenNativeAdLoader
                                            )
                                        )
                                    )
                                } else {
                                    val ivMedia = n2.ViewBindings.findChildViewById<View>(R.id.ivMedia, v) as? AppCompatImageView
                                    if (ivMedia == null) {
                                        throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.ivMedia)))
                                    }
                                    val see_more_layout = n2.ViewBindings.findChildViewById<View>(R.id.see_more_layout, v) as? RelativeLayout?
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                v.resources.getResourceName(
                                                    R.id.see_more_layout
                                                )
                                            )
                                        )

                                    val binding =
                                        NativeAdLayoutBinding(v as NativeAdView, viewContainerFullScreenNativeAdLoader, ivMedia, 0)

                                    IntroPagerAdapterB(binding)
                                }
                            }
                        }
                    }
                }

            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(2131492963, parent, false)
                // A guide page needs one image and two text views. Any other page type falls
                // through to this layout.
                val imageView = n2.ViewBindings.findChildViewById<View>(2131296640, view) as? ImageView
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296640)))
                val textView1 = n2.ViewBindings.findChildViewById<View>(2131297288, view) as? TextView
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297288)))
                val textView2 = n2.ViewBindings.findChildViewById<View>(2131297289, view) as? TextView
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297289)))
                // The guide layout root must be a NestedScrollView for this cast.
                val binding = FrameItemBinding(view as NestedScrollView, imageView, textView1, textView2, 3)
                // The holder keeps this adapter so that binding can use its activity as the Glide
                // context.
                IntroScrollAdapter(this, binding)
            }
        }
    }
}
