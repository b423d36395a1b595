/*
 * Combines many unrelated callback, factory and helper roles in one class. Each constructor fixes
 * an integer kind and stores the wrapped object in target, and each role method casts target to
 * the type that role expects and forwards the call to it. A method called on an instance built for
 * another role fails with a ClassCastException, so each instance must only be used through the
 * interfaces that match its kind. Among the overridden methods only collect, get and toString
 * branch on kind; the others assume target already has the right type.
 */
package app.delegate

import adapters.CachedLoader
import ads.SplashAdHolder
import analytics.EventLogger
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.b1_2
import binding.PermissionBinding
import collectors.ForwardingCollector
import com.midaren.drawanimation.animationcreator.Base.BaseActivity
import com.midaren.drawanimation.animationcreator.R
import com.midaren.drawanimation.animationcreator.feature.permission.PermissionActivity
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.internal.N_2
import com.facebook.x_2
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigationrail.NavigationRailView
import com.slaviboy.colorpicker.components.Base
import compat.ContentInfoAccess
import compat.WindowInsetsWrapper
import components.ContextComponent
import app.dialog.ColorPickerDialog
import fab.FabSize
import flow.Flow
import flow.FlowCollector
import flow.SharedFlow
import fonts.FontApplier
import handlers.AsyncHandlers
import holder.ValueHolder
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import json.JsonNode
import json.JsonValue
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import mediation.RewardedAdAdapter
import menu.MenuCallback
import menu.MenuModel
import menu.MenuPresenterCallback
import menu.SubMenuModel
import messaging.MessageData
import messaging.MessageListener
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import app.color.model.ColorPickerCallback
import provider.InstanceSource
import provider.ValueProvider
import reporting.CrashController
import reporting.ProxyMethodInvoker
import reporting.ReportSender
import runtime.RuntimeComponent
import runtime.RuntimeService
import store.BoundedCache
import store.TextViewHelper
import styles.AttrArrays
import util.PrefKeys
import viewutil.InsetsListener
import viewutil.LayoutHelper
import viewutil.RelativePadding
import viewutil.TextHelper

/**
 * One class that plays one of several delegate roles; [kind] tells which role and [target] is the wrapped object.
 */
class TaggedDelegate: WebMessageListenerBoundaryInterface, LoaderFactory,
    SuccessContinuation<Any?, Void?>, ColorPickerCallback, FabSize, FontApplier, ContentInfoAccess, MenuCallback, InsetsListener,
    PAGRewardedAdInteractionListener, MenuPresenterCallback, WebViewFactory, Flow, b1_2, ValueProvider {

    /**
     * Role code fixed at construction; it picks what the kind-only constructor builds and which
     * branch collect, get and toString take.
     */
    @JvmField
    val kind: Int
    /**
     * Wrapped object that the role methods cast and delegate to; it stays null until assigned when
     * built through the kind-and-flag constructor.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null and never reads the Boolean, so the caller must assign target before any
     * role method runs, as forContext does.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps an existing object under the given kind; nothing checks that the object's type suits
     * the kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds the backing object from kind alone: 3 a concurrent map, 15 an empty atomic reference,
     * 17 private-mode shared preferences, 19 a main-looper handler, 28 a hash set, 29 an
     * insertion-ordered map, and any other value, such as 0, a BoundedCache that createAdapter
     * expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> { target = ConcurrentHashMap<Any, Any>() }
            15 -> { target = AtomicReference<Any?>(null) }
            17 -> {
                // The preferences are read from the Context that x_2.a() returns.
                target = x_2.a().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            }
            19 -> {
                val mainLooper = Looper.getMainLooper()
                // On API 28 and later the handler comes from AsyncHandlers.create; older versions
                // reach the three-argument Handler constructor by reflection, passing no callback
                // and true for the Boolean.
                target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AsyncHandlers.create(mainLooper)
                } else {
                    try {
                        Handler::class.java.getDeclaredConstructor(Looper::class.java,
                            Handler.Callback::class.java, java.lang.Boolean.TYPE)
                            .newInstance(mainLooper, null, java.lang.Boolean.TRUE)
                    } catch (e: IllegalAccessException) {
                        // Access, instantiation and lookup failures each log a warning and fall
                        // back to a plain main-looper Handler, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the reflected constructor is rethrown unchanged
                        // when it is a RuntimeException or Error; any other cause is wrapped in a
                        // RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        } else if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
            }
            28 -> {
                target = HashSet<Any>()
            }
            29 -> {
                target = LinkedHashMap<Any, Any>()
            }

            else -> {
                // Cache bounded at 5, shared by every loader that createAdapter makes from this
                // instance.
                target = BoundedCache(5)
            }
        }
    }

    /**
     * Fixes kind 27 and wraps the view in a TextViewHelper, which becomes target.
     */
    constructor(view: TextView) {
        this.kind = 27
        target = TextViewHelper(view)
    }

    /**
     * Kind 2 backs the crash-report continuation in then; the String argument is not stored.
     */
    constructor(sender: ReportSender, s: String) {
        this.kind = 2
        target = sender
    }

    /**
     * Kind 9 marks a content-info wrapper, which toString checks to choose its format.
     */
    constructor(info: ContentInfo) {
        this.kind = 9
        target = info
    }

    companion object {
        /**
         * Builds a kind-24 holder around a Context, the form that getScreenSizeBucket and
         * getMaxLayoutWidth need because they cast target to Context.
         */
        @JvmStatic
        fun forContext(context: Context): TaggedDelegate {
            val holder = TaggedDelegate(24, false)
            holder.target = context
            return holder
        }
    }

    /**
     * Closing a submenu first closes its whole root menu with false; the close is then forwarded
     * to the wrapped object's callback only when that callback is non-null.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        (target as androidx.appcompat.widget.k_2).e?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * Forwards whatever feature list the wrapped provider factory reports, unlike
     * getSupportedFeatures, which returns a fixed list.
     */
    override fun getSupportedFeatureNames(): Array<String?> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Menu state changes are ignored in this role.
     */
    override fun onMenuStateChanged(menu: MenuModel) {

    }

    /**
     * Kind 20 collects from the wrapped source with ForwardingCollector tag 0; every other kind
     * treats target as a SharedFlow and uses tag 1, so the downstream collector is never passed on
     * directly.
     */
    override suspend fun collect(collector: FlowCollector) {
        when (kind) {
            20 -> (target as N_2).collect(ForwardingCollector(collector, 0))
            else -> (target as SharedFlow).collect(ForwardingCollector(collector, 1))
        }
    }

    /**
     * The factory's raw provider is adapted to the boundary interface through PrefKeys.cast, the
     * same pattern getProfileStore, getStatics and getWebkitToCompatConverter use.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return PrefKeys.cast(WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view))
                as WebViewProviderBoundaryInterface
    }

    override fun applyWindowInsets(
        view: View,
        insets: WindowInsetsWrapper,
        padding: RelativePadding
    ): WindowInsetsWrapper {
        // Reads one inset set by type mask and adds its edges to the existing relative padding
        // rather than replacing it.
        val systemInsets = insets.impl.getInsets(519)
        val navigationRailView = (target as NavigationRailView)
        // Each edge pads only if the rail's nullable flag for it is true, or, when that flag is
        // null, if the rail fits system windows.
        if (navigationRailView.h ?: navigationRailView.fitsSystemWindows) {
            padding.top += systemInsets.top
        }
        if (navigationRailView.i ?: navigationRailView.fitsSystemWindows) {
            padding.bottom += systemInsets.bottom
        }
        if (navigationRailView.j ?: navigationRailView.fitsSystemWindows) {
            // Start padding takes the right inset in right-to-left layouts and the left inset
            // otherwise; end padding is left unchanged here.
            padding.start += if (LayoutHelper.isRtl(view)) systemInsets.right else systemInsets.left
        }
        // The adjusted padding is applied and the insets object is returned unchanged.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    override fun onSubMenuSelected(menu: MenuModel): Boolean {
        val menuPresenter = (target as androidx.appcompat.widget.k_2)
        // Selecting the wrapped object's own menu counts as not handled; otherwise the submenu
        // item's id is stored before the callback is asked, and with no callback the result is
        // false.
        if (menu === menuPresenter.c) {
            return false
        } else {
            menuPresenter.y = (menu as SubMenuModel).item.itemId
            val callback = menuPresenter.e
            var result = false
            if (callback != null) {
                result = callback.onSubMenuSelected(menu)
            }
            return result
        }
    }

    override fun onComponentSelected(base: Base) {
        val dialog = (target as ColorPickerDialog)
        val colorPickerRed = dialog.findViewById<TextView>(R.id.colorPickerRed)
        val colorPickerGreen = dialog.findViewById<TextView>(R.id.colorPickerGreen)
        val colorPickerBlue = dialog.findViewById<TextView>(R.id.colorPickerBlue)
        val colorPickerAlpha = dialog.findViewById<TextView>(R.id.colorPickerAlpha)

        // Integer.parseInt throws NumberFormatException if any field is empty or not numeric.
        // Example: alpha 50 becomes (0.5 × 255).toInt() = 127, and alpha 100 becomes 255.
        val red = Integer.parseInt(colorPickerRed.text.toString())
        val green = Integer.parseInt(colorPickerGreen.text.toString())
        val blue = Integer.parseInt(colorPickerBlue.text.toString())
        val alpha = Integer.parseInt(colorPickerAlpha.text.toString())

        // alpha is entered as a percentage
        dialog.selectedColor = Color.argb((alpha / 100.0f * 255).toInt(), red, green, blue)
        // Clearing every model's selection and refreshing the adapter drops any highlighted
        // preset, since the color now comes from the typed values; reading adapterLazy.value
        // creates the adapter if it does not exist yet.
        for (model in dialog.colorModels) {
            model.isSelect = false
        }
        dialog.adapterLazy.value.notifyDataSetChanged()

    }

    /**
     * Kind 23 wraps an instance from the source in a RuntimeComponent; every other kind expects a
     * ValueHolder whose value is a Context.
     */
    override fun get(): Any {
        return when (kind) {
            23 -> RuntimeComponent((target as InstanceSource).get() as RuntimeService)
            else -> ContextComponent((target as ValueHolder).value as Context)
        }
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Measured height is zero until the button has gone through a measure pass.
     */
    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    /**
     * Each call returns a new wrap-content-by-wrap-content params object.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).A_3
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).z
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return PrefKeys.cast(ProfileStoreBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).profileStore)
                as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return PrefKeys.cast(StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics)
                as StaticsBoundaryInterface
    }

    /**
     * Fixed list advertised for this listener role, independent of the wrapped factory.
     */
    override fun getSupportedFeatures(): Array<String?> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return PrefKeys.cast(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter)
                    as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Measured width minus twice the collapsed padding, plus the start and end paddings. Example:
     * measured 200, collapsed 16, start 20, end 24 gives 200 − 32 + 20 + 24 = 212.
     */
    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedPadding().let {
            (target as ExtendedFloatingActionButton).measuredWidth - 2 * it +
                    (target as ExtendedFloatingActionButton).z + (target as ExtendedFloatingActionButton).A_3
        }
    }

    /**
     * Returns the wrapped platform ContentInfo itself; getFlags, getSourceType and getClipData
     * read fields from that same object.
     */
    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSourceType(): Int {
        return (target as ContentInfo).source
    }

    override fun getClipData(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Ignores the registry; every loader made here wraps the same BoundedCache built by the
     * kind-only constructor.
     */
    override fun createAdapter(registry: LoaderRegistry): Loader {
        return CachedLoader((target as BoundedCache))
    }

    /**
     * Recalculation runs only when setTypefaceIfChanged returns true, so applying the current
     * typeface again does no extra work.
     */
    override fun applyFont(typeface: Typeface) {
        if ((target as TextHelper).setTypefaceIfChanged(typeface)) {
            (target as TextHelper).recalculate(false)
        }
    }

    /**
     * Always reports the item as not handled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Each ad event reaches the adapter's callback only when one is set; events that arrive
     * earlier are dropped.
     */
    override fun onAdClicked() {
        (target as RewardedAdAdapter).callback?.reportAdClicked()
    }

    override fun onAdDismissed() {
        (target as RewardedAdAdapter).callback?.onAdClosed()
    }

    /**
     * Showing the ad reports both an open and an impression, in that order.
     */
    override fun onAdShowed() {
        val adapter = (target as RewardedAdAdapter)
        adapter.callback?.onAdOpened()
        adapter.callback?.reportAdImpression()
    }

    @Throws(JSONException::class)
    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        uri: Uri,
        isMainFrame: Boolean,
        replyHandler: InvocationHandler
    ) {
        // Adapts the raw message, then wraps each of its ports in a kind-16 SplashAdHolder; a
        // message without ports yields an empty array.
        val webMessage =
            PrefKeys.cast(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val channels = webMessage.ports
        val ports = arrayOfNulls<SplashAdHolder>(channels.size)
        for (i in channels.indices) {
            val port = SplashAdHolder(16, false)
            port.target = PrefKeys.cast(WebMessagePortBoundaryInterface::class.java, channels[i])
                    as WebMessagePortBoundaryInterface
            ports[i] = port
        }
        val data: MessageData?
        if (WebkitFeature.payloadFeature.isSupported()) {
            val messagePayload =
                PrefKeys.cast(WebMessagePayloadBoundaryInterface::class.java,
                    webMessage.messagePayload) as WebMessagePayloadBoundaryInterface
            data = when (messagePayload.type) {
                0 -> MessageData(messagePayload.asString, ports)
                1 -> MessageData(messagePayload.asArrayBuffer, ports)
                else -> null
            }
        } else {
            data = MessageData(webMessage.data, ports)
        }
        if (data != null) {
            // The reply handler is adapted, and the peer given to the listener comes from
            // getOrCreatePeer with a ProxyMethodInvoker wrapping that same proxy.
            val replyProxy: IsomorphicObjectBoundaryInterface = PrefKeys.cast(
                JsReplyProxyBoundaryInterface::class.java,
                replyHandler
            ) as JsReplyProxyBoundaryInterface
            val peer: JsReplyProxy =
                replyProxy.getOrCreatePeer(ProxyMethodInvoker(replyProxy, 2)) as JsReplyProxy
            (target as MessageListener).onPostMessage(webView, data, uri, isMainFrame, peer)
        }
    }

    override fun onUserEarnedReward(item: PAGRewardItem) {
        (target as RewardedAdAdapter).callback?.onUserEarnedReward()
    }

    /**
     * A failed reward is only logged as an ad error; no callback is notified.
     */
    override fun onUserEarnedRewardFail(errorCode: Int, errorMessage: String?) {
        val adError = PrefKeys.createAdError(errorCode, "Failed to reward user: " + errorMessage)
        Log.d(PangleMediationAdapter.TAG, adError.toString())
    }

    /**
     * Nothing is done for the text view in this role.
     */
    override fun p(text: TextView) {
    }

    /**
     * Returns 5 unless every width bound holds. Example: 411×731 dp with smallest width 411
     * passes, is not ≥500 and passes no other size test, but is ≥360, giving 3; 320 dp wide gives
     * 2; 700 dp wide gives 5.
     */
    fun getScreenSizeBucket(): Int {
        val configuration = (target as Context).resources.configuration
        val dpWidth = configuration.screenWidthDp
        val dpHeight = configuration.screenHeightDp

        if (configuration.smallestScreenWidthDp <= 600 && dpWidth <= 600
            && (dpWidth <= 960 || dpHeight <= 720) && (dpWidth <= 720 || dpHeight <= 960)) {

            return if (dpWidth >= 500 || (dpWidth > 640 && dpHeight > 480)
                || (dpWidth > 480 && dpHeight > 640)) {
                4
            } else if (dpWidth >= 360) {
                3
            } else {
                2
            }
        }
        return 5
    }

    /**
     * Reads a layout dimension with default 0 and caps it by a dimension resource unless a boolean
     * resource is true. Example: 800 capped by 600 gives 600; a negative layout constant such as
     * MATCH_PARENT (−1) stays as it is, because min keeps it.
     */
    fun getMaxLayoutWidth(): Int {
        val context = (target as Context)
        val attributes = context.obtainStyledAttributes(null, AttrArrays.layoutAttrs,
            2130903048, 0)
        val maxWidth = attributes.getLayoutDimension(13, 0)
        val maxLayoutWidth = context.resources.run {
            if (!((target as Context).resources.getBoolean(2130968576))) {
                Math.min(maxWidth, this.getDimensionPixelSize(2131100317))
            } else maxWidth
        }
        // The TypedArray must be recycled once its value is read and must not be used afterwards.
        attributes.recycle()
        return maxLayoutWidth
    }

    /**
     * Opens the system app-details screen for this app through a package: URI built from its own
     * package name.
     */
    fun openAppSettings() {
        val activity = target as PermissionActivity
        val packageName = activity.packageName
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        activity.startActivity(intent)

    }

    /**
     * Shows the permission as granted and stops further taps on the toggle, then logs
     * permission_allow.
     */
    fun markPermissionAllowed() {
        val activity: BaseActivity = target as PermissionActivity

        (activity.getBinding() as PermissionBinding).permissionToggle.isChecked = true
        (activity.getBinding() as PermissionBinding).permissionToggle.isClickable = false

        EventLogger.logEvent(activity, "permission_allow")

    }

    /**
     * Null settings resolve at once to a completed null task, so nothing is sent. Otherwise the
     * report task and a worker submission both start, and the returned task completes when both
     * finish and fails if either fails.
     */
    override fun then(o: Any?): Task<Void?> {
        if (o == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        } else {
            val sender = target as ReportSender
            val appSettingsTask = CrashController.startReportTask(sender.controller)
            val controller = sender.controller
            val reportsTask = controller.worker.submit(controller.config.value, null)
            return Tasks.whenAll(appSettingsTask, reportsTask)
        }
    }

    /**
     * Only kind 9 gets the ContentInfoCompat{…} form; every other kind uses the default object
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Returns the node previously stored under key, or null if the key is new; a key that is put
     * again keeps its original position because target is the insertion-ordered map of kind 29.
     */
    fun putElement(key: String, element: JsonValue): JsonNode? {
        return (target as LinkedHashMap<String, JsonNode>).put(key, element)
    }
}
