/*
 * Acts as a thread's uncaught-exception handler. It walks the throwable and its cause chain, and
 * if any stack frame passes j_2.q, it reports the outer throwable once. In every case, it then
 * passes the throwable on to the wrapped default handler when one is set.
 */
package app.crash

import app.instrument.ReportType
import app.util.CompositeHandler

import com.bumptech.glide.f_2
import com.facebook.appevents.g_2
import com.facebook.appevents.j_2

class CrashHandler(
    @JvmField val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(
        thread: Thread,
        throwable: Throwable,
    ) {
        // Walk the cause chain and report once if any stack frame matches.
        var current: Throwable? = throwable
        var previous: Throwable? = null
        // The identity check ends the walk when a throwable is its own cause.
        while (current != null && current !== previous) {
            if (current.stackTrace.any { j_2.q(it) }) {
                // The outermost throwable is reported, not the cause whose frame matched.
                f_2.J(throwable)
                g_2.d(throwable, ReportType.CrashReport).b()
                break
            }
            previous = current
            current = current.cause
        }
        // This runs whether or not a report was made.
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        @JvmField
        val pendingEvents = CompositeHandler(6)

        @JvmField
        var instance: CrashHandler? = null
    }
}
