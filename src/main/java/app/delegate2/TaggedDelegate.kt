/*
 * Each interface method casts the wrapped value to the single type its role needs, so calling a
 * method on an instance built for another role throws ClassCastException. In construct() and
 * build(registry), kind then picks a variant. The two menu hover callbacks work as a pair on the
 * popup's handler: enter posts a delayed runnable tagged with the hovered menu, and exit cancels
 * the runnables tagged with that menu. The keyframe methods read the value as a keyframe list.
 * lookup() reads the nested map held by the no-argument constructor.
 */
package app.delegate2

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.drawerlayout.widget.DrawerLayout
import app.accessibility.ViewCommand
import app.adcache.AdCache
import app.adload.AdLoadTask
import app.ads.AdLoadListener
import app.ads.AdSlot
import app.adunit.LoadedAd
import app.animation.KeyframeAnimation
import app.animation.KeyframeListAnimation
import app.animation.PathAnimation
import app.descriptors.SerialDescriptor
import app.gson.ObjectConstructor
import app.gson.UnsafeAllocator
import app.inject.InstanceFactory
import app.json.CacheKey
import app.keyframe.Keyframe
import app.loader.AssetFetcherFactory
import app.loader.AssetResourceLoader
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.UriFetcherFactory
import app.loader.UriLoader
import app.menu.CascadingPopup
import app.menu.MenuItemModel
import app.menu.MenuModel
import app.menu.ShownMenu
import app.model.AnimatableValue
import app.reflect.ReflectionHelper
import app.runtime.InstanceHolder
import app.viewtree.SubmenuHoverRunnable
import com.bumptech.glide.load.data.AssetPathFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.LocalUriFetcher
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

// One delegate for several roles; the wrapped value and, where it matters, kind select the behaviour.
class TaggedDelegate(val value: Any?, val kind: Int) : ViewCommand, MenuItemHoverListener, AdLoadListener,
    ObjectConstructor, InstanceFactory, AnimatableValue, LoaderFactory, AssetFetcherFactory, UriFetcherFactory {

    // Kind 7 wraps the per-descriptor cache read by lookup()
    constructor() : this(ConcurrentHashMap<Any, Any>(16), 7)

    /**
     * Clears every pending message on the handler, since a null token matches all of them. It then
     * finds the shown menu whose menu is the hovered one, matched by identity, and posts nothing
     * if there is none. The runnable receives the level shown after that menu, or null if it is
     * the last; with three shown menus and a hit at index 2, nextLevel is null.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = value as CascadingPopup
        val handler = popup.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val chain = popup.shownMenus
        val idx = (0 until chain.size).firstOrNull { i -> menu === (chain[i] as ShownMenu).menu }
        if (idx == null) return
        val nextLevel = if (idx + 1 < chain.size) chain[idx + 1] as ShownMenu else null
        val hoverRunnable = SubmenuHoverRunnable(this, nextLevel, item, menu, 1)
        // postAtTime works on the uptime clock, so the delivery time must come from uptimeMillis.
        // Passing menu as the token lets onItemHoverExit cancel just this runnable.
        val deliverAt = SystemClock.uptimeMillis() + 200L
        handler.postAtTime(hoverRunnable, menu, deliverAt)
    }

    override fun build(uri: Uri): DataFetcher<*> {
        return LocalUriFetcher(value as ContentResolver, uri, 0)
    }

    /**
     * The type of the first keyframe decides between a list animation and a path animation. An
     * empty list throws at arr[0].
     */
    override fun createAnimation(): KeyframeAnimation {
        val arr = value as ArrayList<*>
        val first = arr[0] as Keyframe
        return if (first.isStatic()) KeyframeListAnimation(arr, 1) else PathAnimation(arr)
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return AssetPathFetcher(manager, path, 1)
    }

    /**
     * Returns the wrapped list itself rather than a copy.
     */
    override fun getKeyframes(): List<*> {
        return value as ArrayList<*>
    }

    /**
     * Returns true only for a list of exactly one keyframe that is itself static. An empty list or
     * a list of two or more gives false.
     */
    override fun isStatic(): Boolean {
        val arr = value as ArrayList<*>
        if (arr.size != 1) return false
        val first = arr[0] as Keyframe
        return first.isStatic()
    }

    /**
     * For kind 4 the value is a Class, instantiated through UnsafeAllocator, and any failure is
     * rethrown with the class named. For every other kind the value is a Constructor invoked with
     * no arguments.
     */
    override fun construct(): Any? {
        val v = value
        return when (kind) {
            4 -> {
                val cls = v as Class<*>
                try {
                    UnsafeAllocator.INSTANCE.newInstance(cls)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + cls +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val ctor = v as Constructor<*>
                try {
                    ctor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // Wraps the exception the constructor itself threw, not the reflective wrapper
                    // around it.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    ReflectionHelper.recordHelper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Reads the package name from the Context held by the holder. A null name is turned into an
     * NPE instead of being returned.
     */
    override fun get(): Any {
        val packageName: String? = ((value as InstanceHolder).instance as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * Two-level lookup: the descriptor selects an inner map, and the key selects within it. An
     * unknown descriptor returns null without touching the key. A null key finds a value only if
     * the inner map stores one under null.
     */
    fun lookup(descriptor: SerialDescriptor, key: CacheKey?): Any? {
        val cache = value as ConcurrentHashMap<Any, Any?>
        val bucket = cache[descriptor]
        if (bucket == null) return null
        return (bucket as Map<Any?, Any?>)[key]
    }

    /**
     * Returns true only when the drawer was open and not locked open, and a closing animation was
     * started. A closed drawer or a drawer locked open gives false and is left as it is.
     */
    override fun perform(view: View): Boolean {
        val drawer = value as DrawerLayout
        val open = drawer.isDrawerOpen(view)
        if (!open) return false
        val mode = drawer.getDrawerLockMode(view)
        if (mode == DrawerLayout.LOCK_MODE_LOCKED_OPEN) return false
        drawer.closeDrawer(view, true)
        return true
    }

    /**
     * Kind 10 builds an asset loader over the AssetManager with this delegate as its fetcher
     * factory. Kind 11 wraps the registry's Uri to AssetFileDescriptor loader for the Resources.
     * Any other kind yields a UriLoader that uses this delegate to build fetchers.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            10 -> {
                val am = value as AssetManager
                AssetResourceLoader(0, am, this)
            }
            11 -> {
                val uriLoader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = value as Resources
                AssetResourceLoader(resources, uriLoader)
            }
            else -> UriLoader(this)
        }
    }

    override fun onItemHoverExit(menu: MenuModel, item: MenuItemModel) {
        val popup = value as CascadingPopup
        // Removes only the messages tagged with this menu, so pending hovers for other menus
        // survive.
        popup.hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Stores the task's ad in its cache under the slot id.
     */
    override fun onAdLoaded() {
        val task = value as AdLoadTask
        val cache = (task.cache as AdCache).ads
        val key = (task.slot as AdSlot).id
        cache[key] = task.ad as LoadedAd
    }
}
