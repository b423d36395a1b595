/*
 * Wraps a single untyped target object together with an integer kind, so one class can act as many
 * unrelated callbacks and helpers. Each constructor fixes the kind and usually fills the target.
 * Most methods cast the target to the one type they need, such as a map of app-event stats, an
 * InputStream, an Activity, a view, a state flow or a menu view. Methods shared by several
 * interfaces (c, k, n) branch on the kind. The caller must pair each method with a wrapper whose
 * target has the matching runtime type, or the cast throws ClassCastException.
 */
package app.wrapper

import A5.o_2
import A5.q_2
import C2.l_2
import I0.d_2
import I4.g_2
import S7.p_2
import U.D0_2
import U.N_2
import U.u_2
import android.app.Activity
import android.content.ClipDescription
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m1_2
import androidx.appcompat.widget.n1_2
import androidx.profileinstaller.ProfileInstallReceiver
import com.midaren.drawanimation.animationcreator.feature.background.BackgroundActivity
import com.facebook.appevents.e_2
import com.facebook.appevents.t_2
import com.facebook.internal.U_2
import com.facebook.login.D_2
import com.facebook.x_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.slaviboy.colorpicker.components.Base
import e0.p0_2
import e0.y0_2
import e0.z0_2
import h.E_2
import h.w_2
import h8.V_2
import h8.c0_2
import h8.h_2
import i6.W_2
import i6.e0_2
import i8.r_2
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.coroutineContext
import m.i
import m.k_2

/**
 * Implements many interfaces at once, but only the methods that match the supplied target can run.
 * For example, b needs a ProfileInstallReceiver target, while j, o, d and skip need an InputStream
 * target.
 */
class TypedWrapper : SuccessContinuation<Any?, Any?>,
    l_2,
    u_2,
    d_2,
    g_2,
    Y6.d_2,
    X4.a_2,
    i,
    D_2,
    h_2,
    k6.b_2 {

    /**
     * Holds the wrapped object, and every cast in this class reads it. It is mutable so that
     * readFromBuffer can fill it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Fixed for the life of the instance, and c, k and n branch on it. Constructors with a
     * built-in kind use 16, 22 and 28; readFromBuffer uses 7 and obtainCollectionInfo uses 15.
     */
    @JvmField
    val kind: Int

    /**
     * Stores the given object under the given kind without checking that the two agree.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.target = value
    }

    /**
     * Creates an empty container chosen by kind: 8 gives a Bundle, 23 a HashMap (the shape the
     * app-event stats methods cast to), 25 a state flow seeded with z0_2.b, and any other kind a
     * HashSet. With kind 23, getEventCount returns 0 until getOrCreateStats adds entries.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                target = Bundle()
            }
            23 -> {
                target = HashMap<Any, Any>()
            }
            25 -> {
                target = V_2.c(z0_2.b) // initial value
            }
            else -> {
                target = HashSet<Any>()
            }
        }
    }

    /**
     * Leaves target null; the flag only makes this signature distinct. The caller must assign
     * target before use, as readFromBuffer does.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
    }

    /**
     * Picks its builder by platform level: API 25 (N_MR1) and above uses W.f_2, and older levels
     * use C2.w_2 with the same three arguments.
     */
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 16
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            W.f_2(contentUri, description, linkUri)
        } else {
            C2.w_2(contentUri, description, linkUri, 16)
        }
    }

    /**
     * Copies data.a into a new HashMap and exposes only an unmodifiable view. Later changes to
     * data.a therefore do not show here, and any write through target throws
     * UnsupportedOperationException.
     */
    constructor(data: J0.i) {
        kind = 22
        this.target = Collections.unmodifiableMap(HashMap(data.a))
    }

    constructor(p: p_2) {
        kind = 28
        target = p
    }

    /**
     * Merges every event in the given batch into the per-key stats in target. If F3.a_2.b flags
     * the batch, nothing is merged. If reading its entries throws, the throwable goes to F3.a_2.a
     * and the loop runs over nothing. Events whose key gets no stats from getOrCreateStats are not
     * merged.
     */
    @Synchronized
    fun flushEvents(events: t_2) {
        val isSuppressed = F3.a_2.b(events)
        val entrySet: Set<Map.Entry<com.facebook.appevents.b_2, List<e_2>>>? = if (!isSuppressed) {
            try {
                @Suppress("UNCHECKED_CAST")
                events.a.entries as Set<Map.Entry<com.facebook.appevents.b_2, List<e_2>>>
            } catch (th: Throwable) {
                F3.a_2.a(events, th)
                null
            }
        } else null

        // orEmpty lets both the flagged path and the failed path fall through the loop without a
        // null check.
        for (entry in entrySet.orEmpty()) {
            val appEventsStatsPair = getOrCreateStats(entry.key)
            if (appEventsStatsPair != null) {
                val eventsList = entry.value
                for (event in eventsList) {
                    appEventsStatsPair.a(event)
                }
            }
        }
    }

    /**
     * Lookup only: returns null for an unknown key and never creates an entry.
     */
    @Synchronized
    fun getAccessTokenStats(accessTokenAppIdPair: com.facebook.appevents.b_2): com.facebook.appevents.u_2? {
        @Suppress("UNCHECKED_CAST")
        val map = this.target as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.u_2>
        return map[accessTokenAppIdPair]
    }

    /**
     * Returns the existing stats for the key, or builds new stats from the current context. New
     * stats are built only when U_2.a yields identifiers. Otherwise it returns null and leaves the
     * map unchanged, so a later call tries again.
     */
    @Synchronized
    fun getOrCreateStats(accessTokenAppId: com.facebook.appevents.b_2): com.facebook.appevents.u_2? {
        @Suppress("UNCHECKED_CAST")
        val stateMap = this.target as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.u_2>
        var state = stateMap[accessTokenAppId]
        if (state == null) {
            val context = x_2.a()
            val identifiers = U_2.a(context)
            if (identifiers != null) {
                state = com.facebook.appevents.u_2(identifiers, P1.d_2.m(context))
            }
        }
        if (state == null) {
            return null
        }
        // Stores the result even when it came from the map, so a new object is kept for later
        // lookups.
        stateMap[accessTokenAppId] = state
        return state
    }

    /**
     * Turns a profile-install result code into a label, logs it and passes the code to the
     * receiver in target. Codes 6, 7 and 8 log as errors with the serializable cast to Throwable,
     * so for those codes it must be a Throwable or null. Code 9 and unknown codes log an empty
     * message.
     */
    override fun b(code: Int, serializable: Serializable?) {
        val str: String
        when (code) {
            1 -> { str = "RESULT_INSTALL_SUCCESS" }
            2 -> { str = "RESULT_ALREADY_INSTALLED" }
            3 -> { str = "RESULT_UNSUPPORTED_ART_VERSION" }
            4 -> { str = "RESULT_NOT_WRITABLE" }
            5 -> { str = "RESULT_DESIRED_FORMAT_UNSUPPORTED" }
            6 -> { str = "RESULT_BASELINE_PROFILE_NOT_FOUND" }
            7 -> { str = "RESULT_IO_EXCEPTION" }
            8 -> { str = "RESULT_PARSE_EXCEPTION" }
            10 -> { str = "RESULT_INSTALL_SKIP_FILE_SUCCESS" }
            11 -> { str = "RESULT_DELETE_SKIP_FILE_SUCCESS" }
            else -> { str = "" }
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        val receiver = this.target as ProfileInstallReceiver
        receiver.setResultCode(code)
    }

    /**
     * Returns the map's own key view, so entries added after the call show through it.
     */
    @Synchronized
    fun getStateKeys(): Set<com.facebook.appevents.b_2> {
        @Suppress("UNCHECKED_CAST")
        val map = this.target as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.u_2>
        return map.keys
    }

    /**
     * Sums the size of c over every stats value. Each value is locked while it is read, on top of
     * the wrapper's own lock. A value flagged by F3.a_2.b adds nothing, and a throwable is
     * reported and skipped. Example: values holding 3 and 5 events give 8.
     */
    @Synchronized
    fun getEventCount(): Int {
        @Suppress("UNCHECKED_CAST")
        val collectionValues = this.target as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.u_2>
        var eventCount = 0
        val valuesIterator: Iterator<com.facebook.appevents.u_2> = collectionValues.values.iterator()
        while (valuesIterator.hasNext()) {
            val statsValue = valuesIterator.next()
            synchronized(statsValue) {
                if (!F3.a_2.b(statsValue)) {
                    try {
                        eventCount += statsValue.c.size
                    } catch (th: Throwable) {
                        F3.a_2.a(statsValue, th)
                    }
                }
            }
        }
        return eventCount
    }

    /**
     * Kind 19 forwards to the ActionMenuView's v callback, if one is set. Other kinds use an E_2
     * target. If a.a.p() is true, the panel is reported closed. Otherwise the options panel is
     * first prepared, and it is reported open only when onPreparePanel returns true.
     */
    override fun c(menu: k_2?) {
        when (kind) {
            19 -> {
                val menuView = this.target as ActionMenuView
                val menuCallback = menuView.v
                if (menuCallback != null) {
                    menuCallback.c(menu)
                }
            }
            else -> {
                val actionBar = this.target as E_2
                val isMenuShowing = actionBar.a.a.p()
                val windowCallback = actionBar.b
                if (isMenuShowing) {
                    windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                }
            }
        }
    }

    /**
     * Runs the stored suspend block with the collector wrapped in r_2 and bound to the caller's
     * coroutine context as its receiver. The finally block calls releaseIntercepted even when the
     * block throws or is cancelled.
     */
    override suspend fun collect(collector: h8.i) {
        val safeCollector = r_2(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = this.target as suspend h8.i.() -> Unit
            block.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Reads two bytes as a big-endian value, with the first read as the high byte, because Kotlin
     * evaluates the left operand first. Example: bytes 0x12 then 0x34 give 0x1234, which is 4660.
     * End of stream on either read throws from o.
     */
    @Throws(IOException::class)
    override fun d(): Int {
        return (o().toInt() shl 8) or o().toInt()
    }

    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun i(): Activity {
        return this.target as Activity
    }

    /**
     * Fills buffer from offset 0 up to length bytes, looping because one read may return fewer. At
     * end of stream it returns the partial count. It throws only when nothing was read and the
     * stream has ended. Example: length 10 with 4 bytes left returns 4, and the next call throws.
     * Length 0 returns 0 without reading.
     */
    @Throws(IOException::class)
    override fun j(length: Int, buffer: ByteArray?): Int {
        var total = 0
        var n = 0
        while (total < length) {
            val stream = this.target as InputStream
            n = stream.read(buffer, total, length - total)
            if (n == -1) {
                break
            }
            total += n
        }
        if (total == 0 && n == -1) {
            throw C2.k_2()
        }
        return total
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        (this.target as Activity).startActivityForResult(intent, requestCode)
    }

    /**
     * Asks the k6.c_2 provider in target for its value and wraps it in a new W_2 on every call.
     */
    override fun get(): Any? {
        val dependency = (this.target as k6.c_2).get() as e0_2
        return W_2(dependency)
    }

    /**
     * Kind 4 refreshes a dialog's edge-to-edge callback from the new insets and returns the insets
     * unchanged. Other kinds place the status-bar view and its guard view, and may consume the top
     * inset.
     */
    override fun k(view: View?, insets: D0_2): D0_2 {
        when (kind) {
            4 -> {
                val dialog = this.target as D4.k_2
                val previousCallback = dialog.m
                // Removes the old callback first so the behavior's list X does not keep calling a
                // callback built from stale insets.
                if (previousCallback != null) {
                    dialog.f.X.remove(previousCallback)
                }
                val edgeToEdgeCallback = D4.j_2(dialog.i, insets)
                dialog.m = edgeToEdgeCallback
                edgeToEdgeCallback.e(dialog.window)
                val behavior = dialog.f
                val currentCallback = dialog.m
                val callbacks = behavior.X
                // The contains check keeps the callback registered only once.
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback)
                }
                return insets
            }
            else -> {
                // The original top is kept so that new insets are built only when the top value
                // actually changes.
                val originalTop = insets.d()
                val delegate = this.target as w_2
                var newTop = insets.d()
                val statusBarView = delegate.v
                val guardVisible: Boolean

                // The guard logic runs only when view v exists and has margin layout params;
                // otherwise the guard is hidden.
                if (statusBarView != null && statusBarView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
                    val marginsChanged: Boolean
                    if (delegate.v.isShown) {

                        // Both rects are allocated once and then reused on every insets pass.
                        if (delegate.c0 == null) {
                            delegate.c0 = Rect()
                            delegate.d0 = Rect()
                        }

                        val insetsRect = delegate.c0
                        val localInsets = delegate.d0
                        // Rect order is left, top, right, bottom, taken from insets b, d, c, a.
                        insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())

                        val subDecor = delegate.A
                        // API 29 and above computes through m1_2.a. Older levels look up
                        // computeFitSystemWindows by reflection once, guarded by n1_2.a. If the
                        // lookup fails, n1_2.b stays null, the step is skipped and insetsRect
                        // keeps the raw insets.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            m1_2.a(subDecor, insetsRect, localInsets)
                        } else {
                            if (!n1_2.a) {
                                n1_2.a = true
                                try {
                                    val parameterTypes = arrayOf(Rect::class.java, Rect::class.java)
                                    val declaredMethod = View::class.java.getDeclaredMethod("computeFitSystemWindows", *parameterTypes)
                                    n1_2.b = declaredMethod
                                    if (!declaredMethod.isAccessible) {
                                        declaredMethod.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val computeMethod = n1_2.b
                            if (computeMethod != null) {
                                try {
                                    computeMethod.invoke(subDecor, insetsRect, localInsets)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }

                        val top = insetsRect.top
                        val left = insetsRect.left
                        val right = insetsRect.right
                        val rootInsets = N_2.a(delegate.A)
                        // Missing root insets count as zero side margins for the guard.
                        val rootLeft = rootInsets?.b() ?: 0
                        val rootRight = rootInsets?.c() ?: 0

                        val changed: Boolean
                        if (marginLayoutParams.topMargin == top &&
                            marginLayoutParams.leftMargin == left &&
                            marginLayoutParams.rightMargin == right
                        ) {
                            changed = false
                        } else {
                            marginLayoutParams.topMargin = top
                            marginLayoutParams.leftMargin = left
                            marginLayoutParams.rightMargin = right
                            changed = true
                        }

                        val context = delegate.k
                        // The guard view is created once, only for a positive top, and starts
                        // hidden. Its height follows the status view's top margin, and it is added
                        // at the end of subDecor A.
                        if (top > 0 && delegate.C == null) {
                            val statusGuardView = View(context)
                            delegate.C = statusGuardView
                            statusGuardView.visibility = View.GONE
                            val guardParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, 51)
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.A.addView(delegate.C, -1, guardParams)
                        } else {
                            // This path also runs for a top of zero or less when a guard already
                            // exists, resizing it to the current top margin.
                            val statusGuardView = delegate.C
                            if (statusGuardView != null) {
                                val guardLayoutParams = statusGuardView.layoutParams as ViewGroup.MarginLayoutParams
                                if (guardLayoutParams.height != marginLayoutParams.topMargin ||
                                    guardLayoutParams.leftMargin != rootLeft ||
                                    guardLayoutParams.rightMargin != rootRight
                                ) {
                                    guardLayoutParams.height = marginLayoutParams.topMargin
                                    guardLayoutParams.leftMargin = rootLeft
                                    guardLayoutParams.rightMargin = rootRight
                                    delegate.C.layoutParams = guardLayoutParams
                                }
                            }
                        }

                        val guardView = delegate.C
                        val hasGuard = guardView != null
                        // The background is set only while the guard is not yet visible. The color
                        // is chosen by whether the light-status-bar flag is set.
                        if (hasGuard && guardView!!.visibility != View.VISIBLE) {
                            val statusGuardView = delegate.C
                            // The guard color follows whether the status bar is light.
                            statusGuardView.setBackgroundColor(
                                if ((statusGuardView.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                                    J.d_2.getColor(context, 2131034124)
                                else J.d_2.getColor(context, 2131034123)
                            )
                        }

                        // When H is false and a guard exists, the top inset is consumed so the
                        // content below is not padded a second time.
                        if (!delegate.H && hasGuard) {
                            newTop = 0
                        }
                        guardVisible = hasGuard
                        marginsChanged = changed
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0
                        guardVisible = false
                        marginsChanged = true
                    } else {
                        guardVisible = false
                        marginsChanged = false
                    }
                    if (marginsChanged) {
                        delegate.v.layoutParams = marginLayoutParams
                    }
                } else {
                    guardVisible = false
                }

                // Guard visibility is set on every pass, so it also hides an existing guard when
                // the conditions no longer hold.
                delegate.C?.visibility = if (guardVisible) View.VISIBLE else View.GONE

                // Example: top 63 with a guard and H false gives newTop 0, so insets (left, 0,
                // right, bottom) are dispatched instead of the originals.
                return U.W_2.j(view, if (originalTop != newTop) insets.f(insets.b(), newTop, insets.c(), insets.a()) else insets)
            }
        }
    }

    /**
     * Reapplies the text helper only when o accepts the new typeface.
     */
    override fun m(typeface: Typeface?) {
        val textHelper = this.target as R4.b_2
        if (textHelper.o(typeface)) {
            textHelper.i(false)
        }
    }

    /**
     * Compare-and-set loop on the state flow. If the current value is p0_2 or z0_2.b, the new
     * state is taken. If it is e0.d_2, the new state wins only with a larger a: with current a=3,
     * new a=5 replaces it, while new a=2 keeps the current one. If it is e0.c0_2, the current
     * value is kept. Any other value throws A8.a_2. The loop retries when f fails because another
     * writer changed the value.
     */
    fun setState(newState: y0_2) {
        var stateFlow: c0_2
        var current: Any?
        var updated: y0_2
        do {
            stateFlow = this.target as c0_2
            current = stateFlow.value
            val cached = current as y0_2
            updated = if (cached is p0_2 || cached == z0_2.b) {
                newState
            } else if (cached is e0.d_2) {
                if (newState.a > cached.a) newState else cached
            } else if (cached is e0.c0_2) {
                cached
            } else {
                throw A8.a_2()
            }
        } while (!stateFlow.f(current, updated))
    }

    /**
     * Does nothing for a null target. Otherwise it hides the soft keyboard for the view's window
     * token.
     */
    fun hideKeyboard() {
        val view = this.target as View?
        if (view != null) {
            val context = view.context
            val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Returns one byte as 0 to 255 and throws C2.k_2 at end of stream instead of returning -1.
     */
    @Throws(IOException::class)
    override fun o(): Short {
        val read: Int = (this.target as InputStream).read()
        if (read == -1) {
            throw C2.k_2()
        }
        return read.toShort()
    }

    /**
     * InputStream.skip may return 0 before the end, so reading one byte tells a stall from end of
     * stream. Returns the bytes actually skipped; for example, a count of 10 with 6 bytes left
     * returns 6. A negative count returns 0.
     */
    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        if (count < 0) {
            return 0
        }
        var remaining = count
        while (remaining > 0) {
            val stream = this.target as InputStream
            val skip = stream.skip(remaining)
            if (skip <= 0) {
                if (stream.read() == -1) {
                    break
                }
                remaining--
            } else {
                remaining -= skip
            }
        }
        return count - remaining
    }

    /**
     * Reads the flow's current value directly, with no retry loop.
     */
    fun getState(): y0_2 {
        return (this.target as c0_2).value as y0_2
    }

    /**
     * Text editors and views in edit mode take focus themselves. Other views use whatever is
     * focused in their root, falling back to the content view. B4.a_2 is posted only while that
     * view has window focus.
     */
    fun focusView() {
        val view = this.target as View?

        if (view != null) {
            val focused = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }

            val focusTarget = focused ?: view.rootView.findViewById<View>(android.R.id.content)
            if (focusTarget != null && focusTarget.hasWindowFocus()) {
                focusTarget.post(B4.a_2(4, focusTarget))
            }
        }
    }

    /**
     * Both branches return an already completed task with a null result. A null settings object
     * only logs a warning. Otherwise it calls q_2.a on the controller, then m.s with e.a, then
     * completes q.
     */
    override fun then(`object`: Any?): Task<Any?> {
        val task: Task<Any?>
        if (`object` == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            val owner = this.target as o_2
            q_2.a(owner.c as q_2)
            val controller = owner.c as q_2
            controller.m.s(controller.e.a, null)
            controller.q.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun n(menu: k_2?, item: MenuItem?): Boolean {
        when (kind) {
            19 -> {
                val menuView = this.target as ActionMenuView
                val itemClickListener = menuView.A
                var handled = false
                if (itemClickListener != null) {
                    val toolbar = (itemClickListener as z1.c_2).b as Toolbar
                    val consumed: Boolean = if (toolbar.G.a(item)) {
                        true
                    } else {
                        val toolbarListener = toolbar.I
                        if (toolbarListener != null) {
                            ((toolbarListener as b1.j_2).b as E_2).b.a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
                        } else {
                            false
                        }
                    }
                    if (consumed) {
                        handled = true
                    }
                }
                return handled
            }
            else -> return false
        }
    }

    /**
     * Builds the selected color from four text fields parsed as integers; non-numeric text makes
     * toInt throw NumberFormatException. Alpha is a percentage: 50 gives 0.5 × 255 = 127.5, which
     * truncates to 127. Every list entry is then deselected and the adapter refreshed.
     */
    override fun g(base: Base?) {
        val activity = this.target as BackgroundActivity
        activity.findViewById<TextView>(2131296453)
        val redView = activity.findViewById<TextView>(2131297084)
        val greenView = activity.findViewById<TextView>(2131296581)
        val blueView = activity.findViewById<TextView>(2131296388)
        val alphaView = activity.findViewById<TextView>(2131296271)
        val red = redView.text.toString().toInt()
        val green = greenView.text.toString().toInt()
        val blue = blueView.text.toString().toInt()
        activity.selectedColor = Color.argb((alphaView.text.toString().toInt() / 100.0f * 255).toInt(), red, green, blue)
        for (model in activity.colorList) {
            model.setSelect(false)
        }
        activity.colorAdapter.value.notifyDataSetChanged()
    }

    /**
     * Clears the selection on every color entry and refreshes the adapter so the list redraws.
     */
    override fun p(textView: TextView?) {
        val activity = this.target as BackgroundActivity
        for (model in activity.colorList) {
            model.setSelect(false)
        }
        activity.colorAdapter.value.notifyDataSetChanged()
    }

    companion object {
        /**
         * A shared holder, marked volatile so all threads see the latest assignment; no code in
         * this class assigns it.
         */
        @JvmField
        @Volatile
        var instance: TypedWrapper? = null

        /**
         * Parameter order here differs from obtain, which takes hierarchical before selectionMode;
         * the arguments are reordered in the call.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): TypedWrapper {
            val collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode)
            return TypedWrapper(collectionInfo, 15)
        }

        /**
         * Consumes one byte and keeps its low 5 bits, giving an index from 0 to 31; byte 0xE3
         * selects entry 3. Table g must cover each index up to 31, or the lookup throws. The
         * result uses kind 7 through the flag constructor.
         */
        @JvmStatic
        fun readFromBuffer(buffer: ByteBuffer): TypedWrapper {
            val index = buffer.get().toInt() and 0x1F
            val d: J8.d_2? = if (index < 256) {
                J8.d_2.g[index]
            } else {
                null
            }
            val wrapper = TypedWrapper(7, false)
            wrapper.target = d
            return wrapper
        }
    }
}
