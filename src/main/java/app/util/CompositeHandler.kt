/*
 * Bundles many unrelated callback implementations into one class, each override working on its own
 * arguments with no state shared between them. These cover install-result logging, GIF file
 * writing, window-inset padding, a codeword encoder with a length header, stack-trace trimming,
 * media retriever setup, 16x16 block averaging and backoff-policy building. The constructor's mode
 * is the only instance state, and only predictBlock reads it to pick an averaging variant. The
 * static parts read an ad adapter setting by reflection, upload up to five crash reports, and keep
 * one lazily created manager in a static field.
 */
package app.util

import app.callbacks.LogFileFilter
import app.callbacks.ReportComparator
import app.delegate.TaggedDelegate
import app.viewtree.WindowInsetValues
import buffers.BufferUtils
import clock.TimeProvider
import codec.BlockPredictor
import encoding.EncodeOptions
import encoding.FileEncoder
import gif.AnimatedImage
import gif.FrameLoader
import handlers.ResultCallback
import insets.InsetsListener
import insets.RelativePadding
import lifecycle.ListenerLifecycle
import lifecycle.RequestNode
import lifecycle.StartListener
import pipeline.PipelineStep
import pixels.PrefsWriter
import prefs.LanguagePrefs
import profile.InstallerCallback
import resource.Resource
import settings.BackoffPolicy
import settings.FeatureFlags
import settings.SettingsTransform
import symbols.EncoderState
import symbols.SymbolEncoder
import symbols.SymbolFormat
import trace.StackTraceTrimmer
import upload.ReportUploadCallback
import utils.CollectionUtils
import video.ByteBufferMediaDataSource
import video.RetrieverInitializer

import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.facebook.internal.h0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer

import org.json.JSONArray
import org.json.JSONObject

/**
 * The mode value is fixed at construction and read only by predictBlock; mode 8 and mode 7 select
 * special variants, and every other value falls to the default branch.
 */
open class CompositeHandler(@JvmField val mode: Int) : SuccessContinuation<Void?, Boolean>, SymbolEncoder, InstallerCallback,
    RetrieverInitializer, InsetsListener, ResultCallback, FileEncoder, BlockPredictor, ListenerLifecycle, RequestNode,
    SettingsTransform, StackTraceTrimmer, PipelineStep, com.facebook.d_2 {

    /**
     * The writer argument is discarded, so instances built this way differ from the primary
     * constructor only by nothing; just mode is kept.
     */
    constructor(writer: PrefsWriter?, mode: Int) : this(mode)

    /**
     * Returns 1 for every options value, so the strategy never depends on the input.
     */
    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
     * Throwable or null for those codes; code 9 and any unknown code log an empty debug message.
     */
    override fun onResultReceived(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    /**
     * The object must be a Resource wrapping an AnimatedImage whose frame loader is a FrameLoader,
     * or a cast fails and the exception escapes; only IOException turns into a false result.
     */
    override fun encode(o: Any?, file: File, options: EncodeOptions): Boolean {
        val drawable = (o as Resource<*>).get() as AnimatedImage
        var written: Boolean
        try {
            // A read-only view of the decoder's raw bytes is written, so the original buffer's
            // position is left untouched by the write.
            BufferUtils.writeToFile(
                (drawable.state.frameLoader as FrameLoader).decoder.rawData.asReadOnlyBuffer(),
                file
            )
            written = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            written = false
        }
        return written
    }

    /**
     * Mutates the passed padding in place and applies it, so calling twice with the same padding
     * adds the insets twice. For example, LTR with left 10, right 20 and start 4 gives start 14,
     * while RTL gives start 24; top padding is never changed.
     */
    override fun applyInsets(view: View, insets: WindowInsetValues, padding: RelativePadding): WindowInsetValues {
        val bottom = padding.bottom
        padding.bottom = insets.getBottomInset() + bottom
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.getLeftInset()
        val right = insets.getRightInset()
        // Start/end follow the layout direction.
        padding.start += if (isRtl) right else left
        padding.end += if (isRtl) left else right
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    /**
     * Copies characters until the look-ahead at the new position stops returning 5, then sets
     * newEncoding to 0 and stops. After that it fills in the length header and writes every
     * character through the position-based transform.
     */
    override fun encodeSymbols(state: EncoderState) {
        val builder = StringBuilder()
        // Placeholder for the length header.
        builder.append('\u0000')
        while (state.hasMoreCharacters()) {
            builder.append(state.currentChar())
            val newPos = ++state.pos
            if (LanguagePrefs.lookAhead(state.msg, newPos, 5) != 5) {
                state.newEncoding = 0
                break
            }
        }
        // dataCount excludes the placeholder header character at index 0.
        val dataCount = builder.length - 1
        val codewords = state.codewords as StringBuilder
        // The size counts one header character; a second header character inserted below for long
        // runs is not included in this figure.
        val currentSize = codewords.length + dataCount + 1
        state.updateSymbolInfo(currentSize)
        val mustPad = (state.symbolInfo as SymbolFormat).dataCapacity - currentSize > 0
        // The header keeps its zero placeholder unless characters remain or the symbol still has
        // unused data capacity.
        if (state.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                builder.setCharAt(0, dataCount.toChar())
            } else {
                // The two-character form covers 250..1555: for 1555 the first char is 1555/250+249
                // = 255 and the second is 1555%250 = 55; 300 gives 250 and 50.
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: $dataCount")
                }
                builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                builder.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = builder.length
        for (i in 0 until length) {
            val ch = builder[i]
            // Randomize each codeword by its position.
            var value = (codewords.length + 1) * 149 % 255 + 1 + ch.code
            // Wraps sums above 255 back into a byte range, e.g. addend 200 plus char 100 gives
            // 300, stored as 44.
            if (value > 255) {
                value -= 256
            }
            state.writeCodeword(value.toChar())
        }
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(result: Any?) {}

    /**
     * Calls onStart immediately instead of storing the listener, which is why removeListener has
     * nothing to undo.
     */
    override fun addListener(listener: StartListener) {
        listener.onStart()
    }

    override fun i(): String {
        return "fb_extend_sso_token"
    }

    override fun removeListener(listener: StartListener) {}

    open fun getFactor(first: Float, second: Float): Float {
        return 1.0f
    }

    /**
     * The JSON object is ignored; every policy comes from the companion with a fresh start time.
     */
    override fun buildFromJson(timeProvider: TimeProvider, obj: JSONObject): BackoffPolicy {
        return Companion.createBackoffPolicy(timeProvider)
    }

    /**
     * Collapses runs where a sequence of frames repeats back to back, keeping the first occurrence
     * plus at most nine repeats. For A B A B A B C, the second A (seen at 0) yields length 2, and
     * its pair matches the first pair, so it is copied and skipped; the same happens at index 4,
     * giving A B A B A B C unchanged. A sequence repeated twenty times keeps ten copies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Map to store the last position each element was seen.
        val lastSeen: MutableMap<StackTraceElement, Int> = HashMap()
        val kept = arrayOfNulls<StackTraceElement>(elements.size)

        // Count limits how many copies of a repeating sequence are kept; keptCount is the next free index in kept.
        var count = 1
        var keptCount = 0
        var i = 0
        while (i < elements.size) {
            val element = elements[i]
            var last = i

            var duplicate = false

            // Determine if the current element starts a repeat of an already seen sequence:
            val seenIndex: Int? = lastSeen[element]
            if (seenIndex != null) {
                // This element has been seen previously.
                val length = i - seenIndex
                // The bounds check keeps the comparison inside the array; a candidate that would
                // run past the end is treated as a non-repeat.
                if (i + length <= elements.size) {
                    // Is the sequence of `length` elements starting here identical to the one starting at `seenIndex`?
                    var same = true
                    for (j in 0 until length) {
                        if (elements[seenIndex + j] != elements[i + j]) {
                            same = false
                            break
                        }
                    }

                    if (same) {
                        duplicate = true
                        // Repeats beyond the limit are still skipped by advancing last, so they
                        // are dropped from the output.
                        if (count < 10) {
                            System.arraycopy(elements, i, kept, keptCount, length)
                            keptCount += length
                            count++
                        }
                        // Skip past the repeated sequence.
                        last = i + length - 1
                    }
                }
            }

            if (!duplicate) {
                // Not a repeat: keep the current frame.
                kept[keptCount] = elements[i]
                keptCount++
                count = 1
            }

            // Record the last index this element has been seen at.
            lastSeen[element] = i
            // Jumps past a matched sequence; only the element at i gets its lastSeen index
            // updated, not the skipped ones.
            i = last + 1
        }

        // An empty input keeps zero frames, so the original array is returned.
        val output = arrayOfNulls<StackTraceElement>(keptCount)
        System.arraycopy(kept, 0, output, 0, keptCount)

        // Return the original array when nothing was removed.
        return if (keptCount < elements.size) output as Array<StackTraceElement> else elements
    }

    /**
     * The object must be a ByteBuffer; the retriever reads its media through a data source backed
     * by that buffer.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, obj: Any?) {
        val byteBuffer = obj as ByteBuffer
        retriever.setDataSource(ByteBufferMediaDataSource(byteBuffer))
    }

    override fun p(): String {
        return "oauth/access_token"
    }

    override fun predictBlock(
        srcStride: Int,
        srcHeight: Int,
        dstStride: Int,
        src: ByteArray,
        x: Int,
        y: Int,
        dst: ByteArray
    ) {
        // Each branch averages a 16x16 block starting at (x, y) in src with what the copy step
        // placed in dst. For example, a dst value of 10 and a source value of 13 give (10+13+1)
        // shr 1 = 12. dst rows start at offset 0 and advance by dstStride.
        when (mode) {
            8 -> {
                var dstOffset = 0
                PrefsWriter.copyBlockRows(srcStride, 0, dstStride, x, y, 16, 16, src, dst)
                var srcOffset = y * srcStride + x
                for (row in 0 until 16) {
                    for (col in 0 until 16) {
                        // Average with the source block, rounding up.
                        dst[dstOffset + col] =
                            ((dst[dstOffset + col] + src[srcOffset + col] + 1) shr 1).toByte()
                    }
                    srcOffset += srcStride
                    dstOffset += dstStride
                }
            }

            7 -> {
                PrefsWriter.copyBlock(src, srcStride, dst, dstStride, x, y, 16, 16)
                var srcOffset = y * srcStride + x
                var dstOffset = 0
                for (row in 0 until 16) {
                    for (col in 0 until 16) {
                        // Average with the source row below, rounding up.
                        dst[dstOffset + col] =
                            ((dst[dstOffset + col] + src[srcOffset + col + srcStride] + 1) shr 1).toByte()
                    }
                    srcOffset += srcStride
                    dstOffset += dstStride
                }
            }

            else -> {
                PrefsWriter.copyBlock(src, srcStride, dst, dstStride, x, y, 16, 16)
                var srcOffset = y * srcStride + x
                var dstOffset = 0
                for (row in 0 until 16) {
                    for (col in 0 until 16) {
                        // Average with the source block, rounding up.
                        dst[dstOffset + col] =
                            ((dst[dstOffset + col] + src[srcOffset + col] + 1) shr 1).toByte()
                    }
                    srcOffset += srcStride
                    dstOffset += dstStride
                }
            }
        }
    }

    /**
     * True only when this object is an AlternateHandler instance, including its subclasses.
     */
    open fun isAlternate(): Boolean {
        return this is AlternateHandler
    }

    /**
     * Always draws a straight segment to (length, 0); center and fraction are not used.
     */
    open fun appendEdge(length: Float, center: Float, fraction: Float, path: EdgePath) {
        path.lineTo(length, 0.0f)
    }

    /**
     * Completes immediately with true and ignores the previous result.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    @Synchronized
    open fun getErrorClassification(): com.facebook.internal.t_2? {
        // When the settings lookup returns null, the result comes from a separate static call
        // rather than from settings.
        val appSettings = com.facebook.internal.H_2.b(com.facebook.x_2.b())
        if (appSettings == null) {
            return com.facebook.internal.t_2.d.n()
        }
        return appSettings.h
    }

    @Synchronized
    open fun getOrCreateManager(): com.facebook.k_2 {
        // The manager is created once on the first call and stored in a static field; later calls
        // return that stored instance.
        if (com.facebook.k_2.g == null) {
            val instance = LocalBroadcastManager.getInstance(com.facebook.x_2.a())
            com.facebook.k_2.g = com.facebook.k_2(instance, TaggedDelegate(17))
        }
        return com.facebook.k_2.g!!
    }

    companion object {
        @JvmStatic
        fun createBackoffPolicy(timeProvider: TimeProvider): BackoffPolicy {
            // The timeProvider argument is unused; the first policy value is the current
            // wall-clock time plus one hour.
            val INITIAL_DELAY_MILLIS: Long = 3600000 // 1h

            return BackoffPolicy(
                System.currentTimeMillis() + INITIAL_DELAY_MILLIS,
                androidx.work.s_2(8),
                FeatureFlags(true, false, false),
                10.0,
                1.2,
                60
            )
        }

        @JvmStatic
        fun isMintegralRestrictMultipleAds(): Boolean {
            // Stays false unless every reflective step succeeds, so a missing class or method
            // leaves multiple-ad restriction off.
            var isRestrictEnable = false
            try {
                val adapterSettingsInstance = Class.forName(
                    "com.google.android.gms.ads.internal.adaptersettings.AdapterSettings"
                )
                val getInstance = adapterSettingsInstance.getDeclaredMethod("getInstance")
                getInstance.setAccessible(true)
                // getInstance is invoked with a null receiver, so it must be a static method.
                val instance = getInstance.invoke(null)
                val getBoolean = instance.javaClass.getDeclaredMethod(
                    "getBoolean",
                    String::class.java,
                    Boolean::class.javaPrimitiveType
                )
                getBoolean.setAccessible(true)
                // Reads the boolean setting for the adapter key, passing false as the default
                // argument.
                val isRestrictEnableObj = getBoolean.invoke(
                    instance,
                    "adapter:mintegral_android_restrict_multiple_ads",
                    false
                )
                isRestrictEnable = isRestrictEnableObj as Boolean
            } catch (e: ClassNotFoundException) {
                // Ignored
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NullPointerException) {
            }
            return isRestrictEnable
        }

        @JvmStatic
        fun uploadCrashReports() {
            // Nothing is read or sent when this check returns true.
            if (h0_2.C()) return
            val reports = com.facebook.appevents.j_2.k()
            val validReports = JSONArray()
            // A null reports directory and a null file listing both become an empty array, so the
            // later steps run on nothing.
            val files =
                if (reports == null) emptyArray<File>() else reports.listFiles(LogFileFilter(2))
            val crashFiles = files ?: emptyArray()
            val filteredReports = CollectionUtils.sortedWith(
                crashFiles.map { file: File? -> com.facebook.appevents.g_2.m(file) }.filter { it.isValid() },
                ReportComparator(3)
            )
            // At most five reports are sent: eight valid reports send five, three send all three.
            var reportLimit = 5
            if (filteredReports.size < reportLimit) {
                reportLimit = filteredReports.size
            }
            for (i in 0 until reportLimit) {
                validReports.put(filteredReports[i])
            }
            // The callback receives the whole sorted list, not just the reports placed in the
            // uploaded array.
            com.facebook.appevents.j_2.G("crash_reports", validReports, ReportUploadCallback(filteredReports, 1))
        }
    }
}
