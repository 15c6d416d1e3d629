/*
 * One helper that adds a DialogFragment in its own fragment transaction.
 */
@file:JvmName("DialogUtils")

package app.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the dialog under the tag; also after the state is saved, and not at all without a manager. */
fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, tag: String) {
    // commitAllowingStateLoss does not throw after onSaveInstanceState.
    fragmentManager?.beginTransaction()?.add(dialog, tag)?.commitAllowingStateLoss()
}
