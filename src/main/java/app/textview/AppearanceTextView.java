/*
 * Text view that applies a Material text appearance's line height, both at construction and on
 * every setTextAppearance call, when the theme's textAppearanceLineHeightEnabled attribute is true
 * or undefined. At construction the context is first wrapped with the Material theme overlay. The
 * appearance's line height is then applied only if the view's own attributes and style give none,
 * so an explicit lineHeight takes precedence over the appearance.
 */
package app.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class AppearanceTextView extends AppCompatTextView {
  public AppearanceTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public static boolean isTextAppearanceLineHeightEnabled(Context context) {
    // The last argument is the default, so a theme without this attribute counts as enabled.
    return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
  }

  public static int getTextAppearanceResourceId(
      Resources.Theme theme, AttributeSet set, int defStyleAttr, int defStyleRes) {
    TypedArray array = theme.obtainStyledAttributes(set, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    // -1 means no android:textAppearance was found in the attributes, the default style attribute
    // or the default style resource.
    int ap = array.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
    // The id is read before the TypedArray is recycled, because the array must not be used after
    // recycle.
    array.recycle();
    return ap;
  }

  // Returns the first non-negative line height found among the given indices, or -1.
  public static int findLineHeight(Context context, TypedArray array, int ...indices) {
    int lineHeight = -1;

    // Example: with indices (android:lineHeight, lineHeight) and the first resolving to 48px, the
    // loop stops with 48 and the second is never read. Passing no indices returns -1.
    for (int index = 0; index < indices.length && lineHeight < 0; index += 1) {
      lineHeight = MaterialResources.getDimensionPixelSize(context, array, indices[index], -1);
    }

    return lineHeight;
  }

  public static boolean hasLineHeight(
      Context context, Resources.Theme theme, AttributeSet set, int defStyleAttr, int defStyleRes ) {
    TypedArray array = theme.obtainStyledAttributes(set, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    int lineHeight = findLineHeight(
        context,
        array,
        R.styleable.MaterialTextView_android_lineHeight,
        R.styleable.MaterialTextView_lineHeight);
    array.recycle();

    // Only the -1 default counts as absent.
    return lineHeight != -1;
  }

  public final void applyLineHeight(Resources.Theme theme, int textAppearance) {
    TypedArray array = theme.obtainStyledAttributes(textAppearance, R.styleable.MaterialTextAppearance);
    int lineHeight = findLineHeight(
        getContext(),
        array,
        R.styleable.MaterialTextAppearance_android_lineHeight,
        R.styleable.MaterialTextAppearance_lineHeight);
    array.recycle();

    // Zero is still applied. A negative result leaves the current line height unchanged.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  @Override
  public void setTextAppearance(Context context, int textAppearance) {
    // super runs first, so the line height is set after the appearance's other attributes.
    super.setTextAppearance(context, textAppearance);

    if (isTextAppearanceLineHeightEnabled(context)) {
      applyLineHeight(context.getTheme(), textAppearance);
    }
  }

  public final void applyTextAppearanceLineHeight(
      AttributeSet set, int defStyleAttr, int defStyleRes) {
    Context context = getContext();
    if (isTextAppearanceLineHeightEnabled(context)) {
      Resources.Theme theme = context.getTheme();
      if (!hasLineHeight(context, theme, set, defStyleAttr, defStyleRes)) {
        int textAppearanceId = this.getTextAppearanceResourceId(
            theme, set, defStyleAttr, defStyleRes);
        // Without a text appearance there is nothing to read a line height from.
        if (textAppearanceId != -1) {
          applyLineHeight(theme, textAppearanceId);
        }
      }
    }
  }

  public AppearanceTextView(Context context, AttributeSet set, int defStyleAttr) {
    // The overlay wrap happens before super sees the context, so attributes resolve against the
    // overlaid theme. 0 is passed as defStyleRes.
    super(MaterialThemeOverlay.wrap(context, set, defStyleAttr, 0), set, defStyleAttr);

    // Runs after super, so getContext returns the wrapped context used for the theme lookups.
    applyTextAppearanceLineHeight(set, defStyleAttr, 0);
  }
}
