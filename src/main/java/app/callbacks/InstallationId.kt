/*
 * Holds an installation fid and auth token, either of which may be null.
 */
package app.callbacks

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
