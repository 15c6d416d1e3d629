/*
 * Builds an AlertDialog from four strings in the arguments Bundle: title, message and two button
 * labels. The click listeners live only in fields. Builder collects the values and hands them to
 * newInstance, which writes the Bundle and sets the fields; onCreateDialog later reads the Bundle
 * back. A button is added only when its label is non-null, and a click calls the matching listener
 * if one is set.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A title, a message and up to two buttons. The listeners are not kept across recreation: the
 * screen that shows the dialog sets them again on the one it finds under its tag.
 */
class MessageDialog : DialogFragment() {
    /**
     * Read when the button is clicked, not when the dialog is created, so a listener assigned
     * after build() still receives the click.
     */
    var positiveButtonListener: DialogButtonListener? = null
    var negativeButtonListener: DialogButtonListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
        // No label means no button, even if a listener was given; such a listener is never called.
        args.getString(KEY_POSITIVE)?.let { text ->
            builder.setPositiveButton(text) { _, _ -> positiveButtonListener?.onClick(this) }
        }
        args.getString(KEY_NEGATIVE)?.let { text ->
            builder.setNegativeButton(text) { _, _ -> negativeButtonListener?.onClick(this) }
        }
        return builder.create()
    }

    class Builder {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var positiveListener: DialogButtonListener? = null
        private var negativeListener: DialogButtonListener? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setMessage(message: String?) = apply { this.message = message }

        @JvmOverloads
        fun setPositiveButton(text: String, listener: DialogButtonListener? = null) = apply {
            positiveText = text
            positiveListener = listener
        }

        @JvmOverloads
        fun setNegativeButton(text: String, listener: DialogButtonListener? = null) = apply {
            negativeText = text
            negativeListener = listener
        }

        /**
         * Unset values stay null, so build() with nothing set gives a dialog with no title, no
         * message and no buttons.
         */
        fun build() = newInstance(title, message, positiveText, negativeText, positiveListener, negativeListener)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_NEGATIVE = "negative"

        fun newInstance(
            title: String?,
            message: String?,
            positiveText: String?,
            negativeText: String?,
            positiveListener: DialogButtonListener?,
            negativeListener: DialogButtonListener?
        ) = MessageDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_POSITIVE, positiveText)
                putString(KEY_NEGATIVE, negativeText)
            }
            positiveButtonListener = positiveListener
            negativeButtonListener = negativeListener
        }
    }
}
