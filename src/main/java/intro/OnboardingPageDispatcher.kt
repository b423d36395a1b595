/*
 * Acts as a ViewPager2 page-change callback in one of two modes fixed at construction. Built from
 * TutorialScreenActivity (kind 0), it reacts only to page selection. It updates the indicators,
 * hides the indicator row, next button and bottom bar and zeroes the pager's vertical margins on
 * full-screen ad pages, and shows those controls elsewhere. It also logs one onboarding event per
 * known page id. Built with no arguments (kind 1), it owns a list sized for three callbacks and
 * forwards each of the three events to every callback in list order.
 */
package intro

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.welvora.library.Utils.EventTrackingHelper
import com.midaren.drawanimation.animationcreator.feature.intro.TutorialScreenActivity
import java.util.ConcurrentModificationException

/**
 * The primary constructor is private, so callbacks is either the activity or the callback list,
 * and kind always matches which one it is.
 */
class OnboardingPageDispatcher private constructor(
    val callbacks: Any,
    val kind: Int

) : ViewPager2.OnPageChangeCallback() {


    constructor() : this(callbacks = java.util.ArrayList<ViewPager2.OnPageChangeCallback>(3), kind = 1)

    constructor(activity: TutorialScreenActivity) : this(callbacks = activity, kind = 0)

    override fun onPageSelected(position: Int) {
        when (this.kind) {
            0 -> {
                val activity = this.callbacks as TutorialScreenActivity
                activity.updateIndicators(position)
                // Full-screen native ad pages hide the navigation controls and drop the pager margins
                if (activity.nativeIntroFull1Enabled && position == 1) {
                    activity.binding.indicatorLayout
                        .visibility = View.GONE
                    activity.binding.nextButton
                        .visibility = View.GONE
                    activity.binding.bottomBar
                        .visibility = View.GONE
                    val layoutParams =
                        activity.binding.viewPager.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = 0
                    // Assigning the params back makes the view request a new layout, so the zeroed
                    // margins take effect.
                    activity.binding.viewPager.layoutParams = layoutParams
                    Log.d("\u00e1dfokdsfksdsdkfoa", "native1: ")
                } else if (!activity.nativeIntroFullEnabled || position != activity.guideItems.size - 2) {
                    activity.binding.indicatorLayout
                        .visibility = View.VISIBLE
                    activity.binding.nextButton
                        .visibility = View.VISIBLE
                    activity.binding.bottomBar
                        .visibility = View.VISIBLE
                } else {
                    activity.binding.indicatorLayout
                        .visibility = View.GONE
                    activity.binding.nextButton
                        .visibility = View.GONE
                    activity.binding.bottomBar
                        .visibility = View.GONE
                    val layoutParams =
                        activity.binding.viewPager.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = 0
                    activity.binding.viewPager.layoutParams = layoutParams
                    Log.d("\u00e1dfokdsfksdsdkfoa", "native2: ")
                }
                // position must be a valid index into guideItems. Ids not listed below log no
                // event.
                // Event numbers follow page order, so guide and ad pages alternate from 1 to 5.
                // Reordering the pages needs this mapping updated.
                when (activity.guideItems.get(position).id) {
                    "guide_1" -> {
                        EventTrackingHelper.logEvent(activity, "Onboarding_1_view")
                    }
                    "ads_12" -> {
                        EventTrackingHelper.logEvent(activity, "Onboarding_2_view")
                    }
                    "guide_2" -> {
                        EventTrackingHelper.logEvent(activity, "Onboarding_3_view")
                    }
                    "ads_23" -> {
                        EventTrackingHelper.logEvent(activity, "Onboarding_4_view")
                    }
                    "guide_3" -> {
                        EventTrackingHelper.logEvent(activity, "Onboarding_5_view")
                    }
                }

            }
            else -> {
                // ArrayList's iterator is fail-fast, so a callback that adds or removes entries
                // during the loop normally makes next() throw ConcurrentModificationException.
                // That exception is rethrown as IllegalStateException with the original as its
                // cause. An empty list forwards nothing.
                try {
                    val iterator = (this.callbacks as java.util.ArrayList<*>).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val next = iterator.next()
                        // Every element must be an OnPageChangeCallback; otherwise the cast throws
                        // ClassCastException, which the catch below does not convert.
                        val callback = next as ViewPager2.OnPageChangeCallback
                        callback.onPageSelected(position)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }

            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (this.kind) {
            // The activity mode ignores scroll state changes.
            0 -> {}
            else -> {
                // Same fail-fast forwarding as onPageSelected, passing the scroll state to each
                // callback unchanged.
                try {
                    val iterator = (this.callbacks as java.util.ArrayList<*>).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val next = iterator.next()
                        val callback = next as ViewPager2.OnPageChangeCallback
                        callback.onPageScrollStateChanged(state)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }

            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (this.kind) {
            // The activity mode ignores scroll offsets.
            0 -> {}
            else -> {
                // Forwards the position, fractional offset and pixel offset to each callback, with
                // the same handling of concurrent list changes.
                try {
                    val iterator = (this.callbacks as java.util.ArrayList<*>).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val next = iterator.next()
                        val callback = next as ViewPager2.OnPageChangeCallback
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }

            }
        }
    }
}
