/*
 * Shows a short Toast built from a string resource id, using the fragment's context. Nothing is
 * shown if the fragment has no context.
 */
package app.base;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class ToastExtensionsKt
{
    public static final void showToast(Fragment fragment, int messageResId)
    {
        Context context = fragment.getContext();

        // Shows nothing when the fragment has no context.
        if (context == null)
            return;

        Toast.makeText(fragment.getContext(), messageResId, Toast.LENGTH_SHORT).show();
    }
}
