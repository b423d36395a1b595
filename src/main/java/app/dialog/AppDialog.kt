package app.dialog

import android.app.Activity
import android.app.Dialog

/**
 * The plain dialog of the editor: the quit confirmation and the exporting dialog. Callers that
 * name it ExportCallback mean this class.
 */
class AppDialog(activity: Activity) : Dialog(activity)
