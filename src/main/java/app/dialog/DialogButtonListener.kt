/*
 * MessageDialog calls this with itself as the argument when the matching button is pressed.
 */
package app.dialog

import androidx.fragment.app.DialogFragment

/** A click on one of a dialog's buttons. */
interface DialogButtonListener {
    fun onClick(dialog: DialogFragment)
}
