/*
 * Filters file names by `kind`. Some kinds test a prefix, and others match numbered `.json` log
 * names against a regex built with `String.format`. Kinds 8 and 9 call `b8.u_2.L`, and every other
 * kind accepts only names of the form "cpu" plus digits.
 */
package app.callbacks

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class LogFileFilter(val kind: Int) : FilenameFilter {

    override fun accept(dir: File?, name: String): Boolean {
        return when (kind) {
            0 -> name.startsWith("aqs.")
            1 -> name.startsWith(".ae")
            2 -> {
                // The pattern is compiled again on every call. "crash_log_42.json" is accepted,
                // but "crash_log_.json" is not, because at least one digit is required.
                val s = String.format(
                    "^(%s|%s|%s)[0-9]+.json$",
                    "crash_log_",
                    "shield_log_",
                    "thread_check_log_"
                )
                Pattern.compile(s).matcher(name).matches()
            }

            3 -> {
                val s = String.format("^%s[0-9]+.json$", "anr_log_")
                Pattern.compile(s).matcher(name).matches()
            }

            4 -> {
                val s = String.format("^%s[0-9]+.json$", "analysis_log_")
                Pattern.compile(s).matcher(name).matches()
            }

            5 -> {
                val s = String.format("^%s[0-9]+.json$", "error_log_")
                Pattern.compile(s).matcher(name).matches()
            }

            6 -> name.startsWith("event")
            // Same as kind 6 but also rejects a trailing underscore, so "event_1" passes and
            // "event_" fails.
            7 -> name.startsWith("event") && !name.endsWith("_")
            8 -> !b8.u_2.L(name, "buffer", false)
            // Kinds 8 and 9 are exact complements. Any other kind must match the whole name, so
            // "cpu0" passes and "cpufreq" fails.
            9 -> b8.u_2.L(name, "buffer", false)
            else -> Pattern.matches("cpu[0-9]+", name)
        }
    }
}
