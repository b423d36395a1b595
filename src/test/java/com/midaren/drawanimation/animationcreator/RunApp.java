/*
 * Runs the LaunchApp tests through JUnitCore from a plain main: an optional first argument is set
 * as the system property screenshot.path before any test runs, each failure's stack trace goes to
 * stderr, and the process exits with 0 on success or 1 otherwise.
 */
package com.midaren.drawanimation.animationcreator;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** "Start the program": runs the app's launcher activity under Robolectric, outside surefire. */
public final class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("screenshot.path", args[0]);
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("RunApp: " + (r.wasSuccessful() ? "OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
