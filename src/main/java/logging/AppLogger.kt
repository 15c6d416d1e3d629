/*
 * Writes messages at debug level under one fixed tag.
 */
package logging

import android.util.Log

/** The app's debug log. */
object AppLogger {
    private const val TAG = "WielkiTest"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
