/*
 * Stores a field's FieldState for its subclasses, starting at NORMAL.
 */
package formview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import formstate.FieldState;

/**
 * Base of the form field widgets: a container for the field's inflated layout that holds the
 * field's state. Subclasses show the state in setFieldState.
 */
public class BaseFormFieldView extends FrameLayout {
    private FieldState fieldState = FieldState.NORMAL;

    public BaseFormFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FieldState getFieldState() {
        return fieldState;
    }

    /**
     * Only records the state. An override that skips super leaves getFieldState returning the
     * previous value.
     */
    public void setFieldState(FieldState state) {
        fieldState = state;
    }
}
