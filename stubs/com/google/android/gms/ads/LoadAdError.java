// Stand-in for play-services-ads (not served): the error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code AdMob reports when no ad could be filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Holds only code, message and domain; the library's LoadAdError also carries a cause and a
     * ResponseInfo, read through getResponseInfo, which this stub lacks.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every stand-in load answers with: there is no ad service here. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad service in this build", "com.google.android.gms.ads");
    }
}
