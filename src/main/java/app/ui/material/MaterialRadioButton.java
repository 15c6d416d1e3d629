package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * A RadioButton that can tint its button with colors taken from the Material theme.
 */
public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Fallback style used both to wrap the context and to resolve the attributes.
     */
    public static final int DEFAULT_STYLE = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

    /**
     * Rows are matched top to bottom, so specific states come first; row i pairs with color index
     * i in getMaterialThemeColorsTintList.
     */
    public static final int[][] TINT_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public MaterialRadioButton(
            Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super, so getContext() below returns the wrapped context
        // used for attribute lookup.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEFAULT_STYLE), attrs, defStyleAttr);
        Context themedContext = getContext();

        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        defStyleAttr,
                        DEFAULT_STYLE);

        // The tint is set only when the attribute is present, so an inherited tint is otherwise
        // kept.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(
                            themedContext,
                            attributes,
                            R.styleable.MaterialRadioButton_buttonTint));
        }
        useMaterialThemeColors =
                attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

        // The TypedArray must not be read after recycle, so this stays after the last lookup.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached; theme colors read on this first call are kept for the view's
        // lifetime.
        if (themeTintList == null) {
            int controlActivatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);

            // One color per row of TINT_STATES, in the same order.
            int[] checkBoxColorStateList = new int[TINT_STATES.length];

            // Color states used here are from most to least specific:
            // State checked and enabled
            checkBoxColorStateList[0] =
                    MaterialColors.layer(
                            surfaceColor,
                            controlActivatedColor,
                            1.0F);
            // State enabled and unchecked
            checkBoxColorStateList[1] =
                    MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54F);
            // State disabled and checked
            checkBoxColorStateList[2] =
                    MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38F);
            // State disabled and unchecked
            checkBoxColorStateList[3] =
                    MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38F);

            // Disabled rows share the 0.38 alpha, so checked and unchecked look alike when
            // disabled.
            themeTintList = new ColorStateList(TINT_STATES, checkBoxColorStateList);
        }
        return themeTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors) {
            // The flag from the constructor takes effect here, only while
            // CompoundButtonCompat.getButtonTintList(this) returns null.
            if (CompoundButtonCompat.getButtonTintList(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    /**
     * Sets whether to use the material theme colors for the radio button tint. If true, the checked
     * and enabled state uses colorControlActivated, the other states use colorOnSurface with
     * varying alphas.
     *
     * @param useMaterialThemeColors Whether to use the material theme colors for the radio button
     *     tint.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // False clears the tint rather than restoring an earlier one.
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
