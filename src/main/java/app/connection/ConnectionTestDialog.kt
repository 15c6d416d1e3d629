/*
 * Dialog fragment that shows one text message with an OK button. The text travels in the arguments
 * Bundle, so it survives recreation of the fragment.
 */
package app.connection

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.blackburst.WielkiTestTVP.R

/** Shows the message of the server's connection test (check_connection). */
class ConnectionTestDialog : DialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String?) = ConnectionTestDialog().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(ARG_MESSAGE))
            .setPositiveButton(R.string.ok, null)
            .create()
}
