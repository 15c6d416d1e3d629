/*
 * Turns an auto-complete text field into a tap-to-open picker. Focus hides the soft keyboard and
 * removes the key listener, so the text cannot be typed. Filtering is switched off, and a short
 * tap toggles the dropdown. A private flag tracks whether the dropdown is shown; focus loss and
 * item clicks clear it. The dropdown icon is forced onto the right side.
 */
package com.zalsavan.wielkietesty.ui.widget.form

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.blackburst.WielkiTestTVP.R
import androidx.appcompat.content.res.AppCompatResources
import java.util.Calendar

class HintEnabledSpinner(context: Context, attrs: AttributeSet) : AppCompatAutoCompleteTextView(context, attrs),
    AdapterView.OnItemClickListener {

    //--------------------------------method used to hide keyboard and dropdown on focus
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {

        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)

            // Removing the key listener stops key input; nothing here restores it, so the text
            // stays non-editable after the first focus.
            setKeyListener(null)
            dismissDropDown()
        } else {
            // Only the flag is reset on focus loss; no dismiss call is made here.
            isDropDownVisible = false
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        isDropDownVisible = false
    }

    //-------------------------------method used to toggle dropdown on a short tap
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastTouchTimeMillis = Calendar.getInstance().timeInMillis

            MotionEvent.ACTION_UP -> {

                val timeNow = Calendar.getInstance().timeInMillis
                // A press counts as a tap only if up follows down within CLICK_WINDOW_MS; e.g.
                // down at 1000 and up at 1150 toggles the dropdown, while up at 1250 leaves it as
                // it is.
                if (timeNow - lastTouchTimeMillis < CLICK_WINDOW_MS) {
                    if (isDropDownVisible) {
                        dismissDropDown()
                        isDropDownVisible = false
                    } else {
                        requestFocus()
                        showDropDown()
                        isDropDownVisible = true
                    }
                }
            }
        }

        // The event still reaches the base class, so its own touch handling runs after the toggle.
        return super.onTouchEvent(event)
    }

    //--------------------------------method used to show dropdown icon
    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        val dropdownDrawable = AppCompatResources.getDrawable(context, R.drawable.dropdown_icon)
        // Any right drawable passed in is replaced by the dropdown icon; the one given is kept
        // only if the icon cannot be loaded.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, dropdownDrawable ?: right, bottom)
    }

    //--------------------------------method used to show all options list in dropdown
    override fun enoughToFilter(): Boolean {
        // Returning true lets the popup open with any amount of text, including none.
        return true
    }

    /**
     * The empty body skips filtering, so the typed text never narrows the adapter's list.
     */
    override fun performFiltering(text: CharSequence?, keyCode: Int) {}

    private var lastTouchTimeMillis: Long = 0
    private var isDropDownVisible: Boolean = false

    companion object {

        private val CLICK_WINDOW_MS = 200
    }

    init {
        // The view listens to its own item clicks so that a selection clears the shown flag.
        onItemClickListener = this
    }
}
