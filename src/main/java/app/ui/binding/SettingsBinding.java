/*
 * Gathers the settings screen's child views from an already inflated root into one holder: two
 * dividers, the notifications row with its label, switch and info icon, and the user data label.
 * Callers use bind, which looks up each child by id in a fixed order. It either returns a fully
 * populated SettingsBinding or throws on the first child it cannot find. The fields are final and
 * set once by the constructor, so a binding always points at the view tree it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TextView notificationsLabel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationsItem;

    @NonNull
    public final SwitchCompat notificationsSwitch;

    @NonNull
    public final ImageView notificationsInfoIcon;

    @NonNull
    public final TextView userDataLabel;

    /**
     * Parameters come in a different order from the field declarations, and bind passes its
     * lookups in exactly this order. Reordering either side would silently swap views of the same
     * type, such as divider1 and divider2 or the two TextView labels, with no compile error.
     */
    public SettingsBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull ImageView notificationsInfoIcon,
            @NonNull SwitchCompat notificationsSwitch,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout notificationsItem,
            @NonNull TextView notificationsLabel,
            @NonNull TextView userDataLabel
            ) {
        this.divider1 = divider1;
        this.rootView = rootView;
        this.userDataLabel = userDataLabel;
        this.notificationsLabel = notificationsLabel;
        this.notificationsItem = notificationsItem;
        this.notificationsSwitch = notificationsSwitch;
        this.notificationsInfoIcon = notificationsInfoIcon;
        this.divider2 = divider2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Bind a given view to a ViewBinding.
     * Note: This will not inject the given ViewBinding into the given View.
     *
     * @param rootView The view for which we want to find the contents.
     *
     * @return ViewBinding of the given View; throws NullPointerException if essential views are missing.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a break leaves the labeled
        // block, the throw below names the exact child that was missing. For example, if only
        // tvNotifications is absent, id is R.id.tvNotifications when the exception is built, and
        // tvUserData is never looked up.
        int id;
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.ivNotificationsInfo;
            // findChildViewById returns a generic type that is cast here on assignment, so a view
            // of another class under this id fails with ClassCastException before the null check
            // is reached.
            ImageView notificationsInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationsInfoIcon == null) {
                break missingId;
            }

            id = R.id.notificationsSwitch;
            SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationsSwitch == null) {
                break missingId;
            }

            id = R.id.settingsItemNotifications;
            ConstraintLayout settingsItemNotifications = ViewBindings.findChildViewById(rootView, id);
            if (settingsItemNotifications == null) {
                break missingId;
            }

            id = R.id.tvNotifications;
            TextView notificationsLabel = ViewBindings.findChildViewById(rootView, id);
            if (notificationsLabel == null) {
                break missingId;
            }

            id = R.id.tvUserData;
            TextView userDataLabel = ViewBindings.findChildViewById(rootView, id);
            if (userDataLabel == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout runs only after all seven children are
            // found, so a missing child is reported before a root of the wrong type can throw
            // ClassCastException. The view found under settingsItemNotifications becomes the
            // notificationsItem field.
            return new SettingsBinding(
                    (ConstraintLayout) rootView,
                    divider1,
                    divider2,
                    notificationsInfoIcon,
                    notificationsSwitch,
                    settingsItemNotifications,
                    notificationsLabel,
                    userDataLabel
            );
        }
        // Reached when a required child view is missing; reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
