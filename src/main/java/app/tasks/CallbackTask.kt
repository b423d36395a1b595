/*
 * Runs one deferred call chosen by an integer type code, with a receiver and three arguments
 * stored in untyped slots. run() casts the slots back to the types that code expects and passes
 * them to a private helper of the same arity. Most helpers forward to a static method of an SDK
 * class. A few carry their own logic: writing session user data, scheduling an event through a
 * transport backend, calling a client through a dynamic proxy listener, and classifying button
 * text. Slot types are not checked when a task is built, so a mismatch only surfaces as a cast
 * failure when run() executes.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.InitCallbackWrapper
import app.callbacks.StreamCloser
import com.welvora.library.ads.admob.Admob
import com.welvora.library.ads.callback.InterCallback
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d2_2
import com.applovin.impl.e2_2
import com.applovin.impl.f1_2
import com.applovin.impl.k0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n2_2
import com.applovin.impl.r1
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2_2
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.h0_2
import com.facebook.x_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.FormError
import com.ironsource.Ha
import com.ironsource.L2_2
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.i3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.re
import com.ironsource.te
import com.ironsource.ze
import com.vungle.ads.internal.p0_2
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject
import delivery.DecoratingBackend
import events.EventDestination
import events.EventRecord
import metadata.RequestContext
import model.TextClassifier
import params.AdRequestParams
import proxy.ProxyArgs
import proxy.ProxyHandler
import proxy.ProxyInvokerA
import proxy.ProxyInvokerB
import proxy.ProxyMethodInvoker
import safety.SafeInvoker
import scheduling.EventScheduler
import storage.EventStore
import suggestions.ButtonTextAnalyzer
import suggestions.ButtonTextMatcher
import suggestions.ButtonTextRecorder
import transport.ScheduleCallback
import work.StoreTask

// Runs one of several deferred calls, selected by type.
class CallbackTask : Runnable {
    /**
     * Selects the branch in run(); values 0 through 26 each have a case, and every other value
     * falls to the button-text branch.
     */
    @JvmField val type: Int
    /**
     * Usually the receiver handed to the helper as its first argument. In cases 13 and 17 it lands
     * in another position, so what each slot holds depends on the case.
     */
    @JvmField val target : Any?
    @JvmField val first  : Any?
    @JvmField val second : Any?
    @JvmField val third  : Any?

    // flag is not used
    constructor(
        type    : Int,
        target  : Any?,
        first   : Any?,
        second  : Any?,
        third   : Any?,
        flag    : Boolean
    ) {
        // Slots are stored exactly as given; the caller must already have placed each value in the
        // slot its case unpacks from.
        this.type   = type
        this.target = target
        this.first  = first
        this.second = second
        this.third  = third
    }

    /**
     * Builds a type 1 task and stores instanceId in second and listener in third. Case 1 reads
     * them back from those slots, so the order here and the order in run() must stay in step.
     */
    constructor(
        target     : IronSourceNativeAdAdapter?,
        nativeUrl  : JSONObject?,
        listener   : NativeAdSmashListener?,
        instanceId : String?
    ) {
        this.type   =  1
        this.target =  target
        this.first  =  nativeUrl
        this.second =  instanceId
        this.third  =  listener
    }

    /**
     * Same as the first constructor except for argument order: second comes before first and the
     * type comes last. Callers using positional arguments must follow this order.
     */
    constructor(
        target  : Any?,
        second  : Any?,
        first   : Any?,
        third   : Any?,
        type    : Int
    ) {
        this.type   = type
        this.target = target
        this.first  = first
        this.second = second
        this.third  = third
    }

    /**
     * Builds a type 17 task. The image loader goes into target and the String into second, the
     * same layout case 17 unpacks.
     */
    constructor(
        target : String?,
        first : com.applovin.impl.sdk.k_2?,
        second : ImageView?,
        third : Uri?
    ) {
        this.type   = 17
        this.target = first
        this.first  = second
        this.second = target
        this.third  = third
    }

    /**
     * Each case names the slots in its own order to match its helper's parameters. Changing a
     * constructor's layout means changing the matching case too.
     */
    override fun run() {
        when (type) {
            // Casts to non-null types such as RequestContext throw when the slot holds null. The
            // nullable casts used in most other cases let null pass through to the helper.
            0 -> saveUserData(
                target   as RequestContext,
                second   as String?,
                first    as Map<String, String>?,
                third    as List<Any>?
            )
            // Worked trace: the four-argument constructor stores (adapter, json, listener, id) as
            // target, first, third, second. This case reads target, first, third, second, so the
            // helper gets the values back in constructor order.
            1 -> a(
                target   as IronSourceNativeAdAdapter?,
                first    as JSONObject?,
                third    as NativeAdSmashListener?,
                second   as String?
            )
            2 -> b(
                target   as LevelPlayNativeAd?,
                second   as AdapterNativeAdData?,
                first    as AdapterNativeAdViewBinder?,
                third    as AdInfo?
            )
            3 -> c(
                target   as MintegralMediationAdapter,
                first    as Map<String, String>?,
                third    as InitializationCompleteCallback?,
                second   as Context?
            )
            4 -> t(
                target   as Admob?,
                second   as InterstitialAd?,
                first    as InterCallback?,
                third    as AppCompatActivity?
            )
            // Several private helpers share the name d. The slot casts pick the overload, so a
            // cast must not be changed to another type without checking which d it then binds to.
            5 -> d(
                target   as Admob?,
                second   as String?,
                first    as Activity?,
                third as InterCallback?
            )
            6 -> d(
                target   as e2_2?,
                second   as String?,
                first    as d2_2?,
                third    as JSONObject?
            )
            7 -> c(
                target   as f1_2?,
                second   as com.applovin.impl.adview.a_2?,
                first    as Activity?,
                third as Uri?
            )
            8 -> d(
                target   as f1_2?,
                second   as AppLovinNativeAdImpl?,
                first    as Activity?,
                third as Uri?
            )
            9 -> a(
                target   as com.applovin.impl.j_2?,
                first    as com.applovin.impl.j_2.b_2?,
                second   as String?,
                third as String?
            )
            10 -> p(
                target   as MaxFullscreenAdImpl?,
                second   as Activity?,
                first    as Context?,
                third as com.applovin.impl.i?
            )
            11 -> d(
                target   as MaxFullscreenAdImpl?,
                second   as String?,
                first    as String?,
                third as Activity?
            )
            12 -> c(
                target      as n2_2?,
                first       as Activity?,
                third       as AppLovinFullscreenAdViewObserver?,
                second   as ViewGroup?
            )
            // Here first holds the receiver of the call and target is passed third, unlike most
            // cases.
            13 -> d(
                first    as k0_2?,
                third    as com.applovin.impl.privacy.cmp.a_2.a_3?,
                target   as com.applovin.impl.privacy.cmp.a_2?,
                second as FormError?
            )
            14 -> e(
                target   as r1?,
                second   as String?,
                first    as String?,
                third as Throwable?
            )
            15 -> b(
                target   as EventServiceImpl?,
                second   as String?,
                first    as Map<String, Any>?,
                third    as Map<String, String>?
            )
            16 -> b(
                target   as com.applovin.impl.sdk.c_2?,
                second   as File?,
                first    as com.applovin.impl.sdk.c_2.c_3?,
                third    as com.applovin.impl.sdk.c_2.a_2?
            )
            // Worked trace with the four-argument String constructor: the String sits in second,
            // the loader in target and the ImageView in first. Reordering them here yields the
            // helper's order (String, loader, ImageView, Uri).
            17 -> d(
                second   as String?,
                target   as com.applovin.impl.sdk.k_2?,
                first    as ImageView?,
                third as Uri?
            )
            18 -> C(
                target   as AppLovinAdViewEventListener?,
                second   as AppLovinAd?,
                first    as AppLovinAdView?,
                third    as AppLovinAdViewDisplayErrorCode?
            )
            19 -> b(
                target   as Ha?,
                second   as L2_2?,
                first    as i3_2?,
                third    as Long?
            )
            20 -> b(
                target   as re?,
                second   as Context?,
                first    as te?,
                third as Context?
            )
            21 -> a(
                target   as p0_2?,
                first    as Context?,
                second   as String?,
                third as AdRequestParams?
            )
            22 -> a(
                target   as File?,
                second   as com.vungle.ads.internal.load.d_2?,
                first    as com.vungle.ads.internal.downloader.p_2?,
                third    as com.vungle.ads.internal.load.h_2?
            )
            23 -> c(
                target   as com.vungle.ads.internal.downloader.p_2?,
                second   as com.vungle.ads.internal.load.h_2?,
                first    as com.vungle.ads.internal.load.d_2?,
                third    as com.vungle.ads.internal.downloader.d_2?
            )
            // The scheduler and the callback are cast as non-null; only the destination and the
            // record may be null at this point.
            24 -> schedule(
                target  as EventScheduler,
                first    as ScheduleCallback,
                second   as EventDestination?,
                third    as EventRecord?
            )
            25 -> a(
                target   as ProxyInvokerA?,
                second   as Runnable?,
                first    as ProxyArgs?,
                third    as ArrayList<Any?>?
            )
            // Uses the same helper name as case 25. The ProxyInvokerB cast on target selects the
            // second overload, which differs in how it builds its listener and params.
            26 -> a(
                target   as ProxyInvokerB?,
                second   as Runnable?,
                first    as ProxyArgs?,
                third as ArrayList<Any?>?
            )
            else -> b(
                first    as ButtonTextMatcher?,
                second   as String?,
                target   as JSONObject?,
                third    as String?
            )
        }
    }

    /**
     * Writes per-session metadata: the user id as JSON into the session's "user-data" file, then
     * the custom keys and then the extra entries through the metadata store.
     */
    private fun saveUserData(
        target    : RequestContext,
        sessionId : String?,
        keys      : Map<String, String>?,
        entries   : List<Any>?
    ) {
        // This read only decides whether a user-data file is written at all. The value actually
        // written comes from the second read below.
        val userId = (target.userId as AtomicMarkableReference<*>).reference as String?
        val store = target.metadataStore as MetadataStore
        if (userId != null) {
            val currentUserId = (target.userId as AtomicMarkableReference<*>).reference as String?
            val file = store.fileStore.getSessionFile(sessionId, "user-data")
            // Declared outside the try block so the finally block can reach it even when opening
            // the file throws before it is assigned.
            var writer: BufferedWriter? = null
            try {
                val json: JSONObject = MetadataJson()
                json.put("userId", currentUserId)
                val content = json.toString()
                writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), MetadataStore.CHARSET))
                writer.write(content)
                writer.flush()
            } catch (exception: Exception) {
                // Any failure while building the JSON, opening or writing the file is logged and
                // swallowed. The key and entry writes below still run.
                Log.w("FirebaseCrashlytics", "Error serializing user metadata.", exception)
            } finally {
                // Runs whether or not the write succeeded, including when writer is still null
                // because the stream was never opened.
                StreamCloser.closeQuietly(writer, "Failed to close user metadata file.")
            }
        }
        // Keys and entries are each written only when non-empty. Both maps must be non-null here,
        // whether or not a user id was present.
        if (keys!!.isNotEmpty()) {
            // The false argument is passed through to writeKeys unchanged; its meaning lies in
            // MetadataStore.
            store.writeKeys(sessionId, keys, false)
        }
        if (entries!!.isNotEmpty()) {
            store.writeEntries(sessionId, entries)
        }
    }

    private fun a(
        target     : IronSourceNativeAdAdapter?,
        nativeUrl  : JSONObject?,
        listener   : NativeAdSmashListener?,
        instanceId : String?
    ) = IronSourceNativeAdAdapter.a(target, nativeUrl, listener, instanceId)

    private fun b(
        target      : LevelPlayNativeAd?,
        placement   : AdapterNativeAdData?,
        adView      : AdapterNativeAdViewBinder?,
        adInfo      : AdInfo?,
    ) = LevelPlayNativeAd.b(target, placement, adView, adInfo)

    /**
     * The adapter instance is not referenced. Initialization goes through the static c with the
     * server data and context, and the callback is wrapped in InitCallbackWrapper before it is
     * passed on.
     */
    private fun c(
        target      : MintegralMediationAdapter,
        serverData  : Map<String, String>?,
        callback     : InitializationCompleteCallback?,
        context     : Context?,
    ) {
        MintegralMediationAdapter.c.init(serverData, context, InitCallbackWrapper(context, false, callback, 21))
    }

    private fun t(
        target                  : Admob?,
        ad                      : InterstitialAd?,
        callback                : InterCallback?,
        componentCallbacks2     : AppCompatActivity?,
    ) = Admob.t(target, ad, callback, componentCallbacks2)

    private fun d(
        target   : Admob?,
        adId     : String?,
        activity : Activity?,
        callback : InterCallback?
    ) = Admob.d(target, adId, activity, callback)

    /**
     * Forwards to e2_2.b, not to a method named d. The helper name only serves overload resolution
     * in run().
     */
    private fun d(
        target   : e2_2?,
        address  : String?,
        conn     : d2_2?,
        result   : JSONObject?
    ) = e2_2.b(target, address, conn, result)

    private fun c(
        target   : f1_2?,
        ad       : com.applovin.impl.adview.a_2?,
        activity : Activity?,
        uri      : Uri?
    ) = f1_2.c(target, ad, activity, uri)

    private fun d(
        target   : f1_2?,
        ad       : AppLovinNativeAdImpl?,
        activity : Activity?,
        uri      : Uri?
    ) = f1_2.d(target, ad, activity, uri)

    private fun a(
        target   : com.applovin.impl.j_2?,
        format   : com.applovin.impl.j_2.b_2?,
        errMsg   : String?,
        adUnitId : String?
    ) = com.applovin.impl.j_2.a(target, format, errMsg, adUnitId)

    private fun p(
        target      : MaxFullscreenAdImpl?,
        activity    : Activity?,
        context     : Context?,
        adSpec      : com.applovin.impl.i?
    ) = MaxFullscreenAdImpl.p(target, activity, context, adSpec)

    private fun d(
        target : MaxFullscreenAdImpl?,
        errMsg : String?,
        abUnit : String?,
        activity: Activity?,
    ) {
        MaxFullscreenAdImpl.d(target, errMsg, abUnit, activity)
    }

    private fun c(
        target      : n2_2?,
        ad          : Activity?,
        listener    : AppLovinFullscreenAdViewObserver?,
        fullscreen  : ViewGroup?
    ) {
        n2_2.c(target, ad, listener, fullscreen)
    }

    private fun d(
        target     : k0_2?,
        orig       : com.applovin.impl.privacy.cmp.a_2.a_3?,
        tracker    : com.applovin.impl.privacy.cmp.a_2?,
        formError  : FormError?
    ) {
        com.applovin.impl.privacy.cmp.a_2.d(target, orig, tracker, formError)
    }

    private fun e(
        target   : r1?,
        dir      : String?,
        meta     : String?,
        thrown   : Throwable?
    ) = r1.e(target, dir, meta, thrown)

    private fun b(
        target   : EventServiceImpl?,
        orig     : String?,
        srvParams: Map<String, Any>?,
        names    : Map<String, String>?
    ) {
        EventServiceImpl.b(target, orig, srvParams, names)
    }

    private fun b(
        target : com.applovin.impl.sdk.c_2?,
        file   : File?,
        alt    : com.applovin.impl.sdk.c_2.c_3?,
        reader : com.applovin.impl.sdk.c_2.a_2?
    ) {
        com.applovin.impl.sdk.c_2.b(target, file, alt, reader)
    }

    /**
     * Forwards the String, loader, ImageView and Uri in the order the type 17 case supplies them.
     */
    private fun d(
        target   : String?,
        yVal   : com.applovin.impl.sdk.k_2?,
        placement : ImageView?,
        data   : Uri?
    ) = ImageViewUtils.d(target, yVal, placement, data)

    private fun C(
        target   : AppLovinAdViewEventListener?,
        ad       : AppLovinAd?,
        adView   : AppLovinAdView?,
        code     : AppLovinAdViewDisplayErrorCode?
    ) = t2_2.C(target, ad, adView, code)

    private fun b(
        target     : Ha?,
        instance   : L2_2?,
        adUnitData : i3_2?,
        builder    : Long?
    ) = Ha.b(target, instance, adUnitData, builder)

    /**
     * The receiver type is re, but the call goes to the static ze.b.
     */
    private fun b(
        target   : re?,
        assetUrl : Context?,
        fRequest : te?,
        adUnit   : Context?
    ) = ze.b(target, assetUrl, fRequest, adUnit)

    private fun a(
        target : p0_2?,
        ad      : Context?,
        cmpService: String?,
        adIndex  : AdRequestParams?
    ) = p0_2.a(target, ad, cmpService, adIndex)

    private fun a(
        target  : File?,
        yVal    : com.vungle.ads.internal.load.d_2?,
        err     : com.vungle.ads.internal.downloader.p_2?,
        updater : com.vungle.ads.internal.load.h_2?
    ) = com.vungle.ads.internal.load.d_2.a(target, yVal, err, updater)

    private fun c(
        target      : com.vungle.ads.internal.downloader.p_2?,
        line        : com.vungle.ads.internal.load.h_2?,
        activity    : com.vungle.ads.internal.load.d_2?,
        disposable  : com.vungle.ads.internal.downloader.d_2?
    ) = com.vungle.ads.internal.load.d_2.c(target, line, activity, disposable)

    /**
     * Looks up the backend named by the destination, decorates the record with it, and stores the
     * result inside the guard's critical section. Every path then reports to cb: with null on
     * success, and otherwise with the exception.
     */
    private fun schedule(
        target      : EventScheduler,
        cb          : ScheduleCallback,
        destination : EventDestination?,
        request     : EventRecord?
    ) {
        val fLogger = EventScheduler.LOGGER
        try {
            // A null destination throws here, and the catch block below reports that through cb
            // like any other failure.
            val backend = target.backends.get(destination!!.backendName)
            // An unknown backend name is not thrown. It is logged and handed to cb as an
            // IllegalArgumentException carrying the same message.
            if (backend == null) {
                val message = "Transport backend '" + destination.backendName + "' is not registered"
                fLogger.warning(message)
                cb.onScheduled(IllegalArgumentException(message))
            } else {
                val decorated = (backend as DecoratingBackend).decorate(request)
                (target.guard as EventStore).runCriticalSection(StoreTask(target, destination, decorated, 10))
                // Success is reported only after the critical section returns, so a failure inside
                // it goes to the catch block instead.
                cb.onScheduled(null)
            }
        } catch (exception: Exception) {
            fLogger.warning("Error scheduling event " + exception.message)
            cb.onScheduled(exception)

        }
    }

    /**
     * Creates a dynamic proxy that implements the target's listener interface, builds the query
     * params, and invokes queryMethod reflectively with that listener.
     */
    private fun a(
        target  : ProxyInvokerA?,
        r       : Runnable?,
        packet  : ProxyArgs?,
        args    : ArrayList<Any?>?
    ) {
        // Returns at once if SafeInvoker has the invoker class disabled.
        if (SafeInvoker.isDisabled(ProxyInvokerA::class.java)) return

        try {
            val listenerClass = target!!.listenerClass
            // ProxyHandler gets the target, the runnable and mode 0. Calls made on the proxy
            // listener go to that handler.
            val listener = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf(listenerClass), ProxyHandler(target, r, 0))

            val params = target.paramsBuilder.build(packet, args)
            val clientClass = target.clientClass
            val queryMethod = target.queryMethod

            var client: Any? = null
            // The client is fetched only when this instance is not disabled. If fetching it
            // throws, the error goes to SafeInvoker and client stays null.
            if (!SafeInvoker.isDisabled(target)) {
                try {
                    client = target.client
                } catch (exception: Throwable) {
                    SafeInvoker.handleThrowable(target, exception)
                }
            }

            // Runs even when client is still null, handing null to invokeMethod.
            ProxyMethodInvoker.invokeMethod(queryMethod, clientClass, client, params, listener)
        }
        catch(exception: Throwable) {
            // Any Throwable in the steps above, including a null target, is passed to SafeInvoker
            // under the ProxyInvokerA class.
            SafeInvoker.handleThrowable(ProxyInvokerA::class.java, exception)
        }
    }

    /**
     * Follows the same path as the ProxyInvokerA variant, with two differences: the handler is
     * built differently and the call is made only when params are built.
     */
    private fun a(
        target  : ProxyInvokerB?,
        r       : Runnable?,
        packet  : ProxyArgs?,
        args    : ArrayList<Any?>?
    ) {
        if (SafeInvoker.isDisabled(ProxyInvokerB::class.java)) return

        try {
            val listenerClass = target!!.listenerClass
            // The runnable is wrapped in a one-element array and the handler gets mode 1, while
            // the ProxyInvokerA variant passes the runnable directly with mode 0.
            val listener = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf(listenerClass), ProxyHandler(target, arrayOf<Any?>(r), 1))

            val params = target.buildParams(packet, args)
            // A null result from buildParams skips the reflective call entirely, and the listener
            // is never passed to any client.
            if (params != null) {
                val clientClass = target.clientClass
                val queryMethod = target.queryMethod

                var client: Any? = null
                if (!SafeInvoker.isDisabled(target)) {
                    try {
                        client = target.client
                    } catch (exception: Throwable) {
                        SafeInvoker.handleThrowable(target, exception)
                    }
                }

                ProxyMethodInvoker.invokeMethod(queryMethod, clientClass, client, params, listener)
            }
        }
        catch(exception : Throwable) {
            SafeInvoker.handleThrowable(ProxyInvokerB::class.java, exception)
        }
    }

    /**
     * Predicts a label for button text: it extracts features from the layout, builds text from
     * orig, the activity name and the language, and runs the classifier. It then records the label
     * against existing, and keeps the features for any label other than "other".
     */
    private fun b(
        target   : ButtonTextMatcher?,
        orig     : String?,
        layout   : JSONObject?,
        existing : String?
    ) {
        if (SafeInvoker.isDisabled(ButtonTextMatcher::class.java)) return
        try {
            // The language string is lowercased using the device's default locale before it is
            // used for both features and text.
            val lang = h0_2.o(x_2.a()).lowercase(Locale.getDefault())
            val features = ButtonTextAnalyzer.extractFeatures(lang, layout)
            val text = ButtonTextAnalyzer.buildText(orig, target!!.activityName, lang)
            // When no features come out of the layout, nothing is predicted or recorded.
            if (features != null) {
                // One feature set and one text are passed in, so only labels[0] is read
                // afterwards. The 2 is passed through unchanged.
                val labels = TextClassifier.predict(2, arrayOf(features), arrayOf(text))
                if(labels == null) return
                ButtonTextRecorder.record(existing, labels[0])
                // The label "other" is recorded but not saved along with its features.
                if (labels[0] != "other") {
                    ButtonTextAnalyzer.savePrediction(labels[0], orig, features)
                }
            }
        }
        catch (ignored: Exception) {}
        catch (exception: Throwable) { SafeInvoker.handleThrowable(ButtonTextMatcher::class.java, exception) }
    }
}
