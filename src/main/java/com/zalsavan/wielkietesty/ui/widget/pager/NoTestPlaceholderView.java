/*
 * Shows a placeholder layout with a background image, a message, a notifications note and a bottom
 * button, all reached through a binding inflated in the constructor. A boolean flag decides which
 * notification message and button label are shown, and setting it through its setter re-applies
 * both texts. The Glide request manager is created lazily and reused for every background load,
 * while the button's click behaviour is supplied by the caller.
 */
package com.zalsavan.wielkietesty.ui.widget.pager;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;
import com.bumptech.glide.RequestManager;

import app.ui.binding.NoTestPlaceholderBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import glide.GlideManagerFactory;
import app.progress.PlaceholderReplacer;

public final class NoTestPlaceholderView extends ConstraintLayout {
    public NoTestPlaceholderBinding binding;
    public final Lazy glideManagerLazy;
    public boolean notificationsEnabled;

    public NoTestPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = NoTestPlaceholderBinding.inflate(LayoutInflater.from(getContext()), this);
        // The RequestManager is only built on the first getValue call, which happens on the first
        // loadBackgroundImage.
        this.glideManagerLazy = LazyKt.lazy(new GlideManagerFactory(this));
        this.notificationsEnabled = true;
        // Runs after the binding and flag are set, so a new view starts with the we-will-inform
        // message and the go-to-web label.
        updateTexts();
    }

    private final RequestManager getGlideManager() {
        return (RequestManager) this.glideManagerLazy.getValue();
    }

    public final boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public final void loadBackgroundImage(String url) {
        // A null or empty url falls back to the bundled bg_drawer drawable instead of a remote
        // load.
        if (TextUtils.isEmpty(url)) {
            getGlideManager().load(R.drawable.bg_drawer).into(this.binding.backgroundImage);
        } else {
            // The url's placeholders are filled using the background width dimension converted to
            // pixels, with 0 passed as the third argument.
            getGlideManager().load(PlaceholderReplacer.instance.replacePlaceholders(url, getContext().getResources().getDimensionPixelSize(R.dimen.test_background_image_width), 0)).into(this.binding.backgroundImage);
        }
    }

    public final void setMessageText(String message) {
        this.binding.placeholderText.setText(message);
    }

    public final void updateTexts() {
        // Each branch sets both the message and the button label, so switching the flag never
        // leaves one of them stale.
        if (notificationsEnabled) {
            this.binding.notificationsMessage.setText(R.string.message_we_will_inform_you_about_test);
            this.binding.bottomButton.setText(R.string.go_to_web);
            return;
        }
        this.binding.notificationsMessage.setText(R.string.message_you_can_turn_on_notifications);
        this.binding.bottomButton.setText(R.string.turn_on_notifications);
    }

    public final void setNotificationsEnabled(boolean value) {
        // Texts are refreshed right away, whereas writing the public field directly would leave
        // the old labels on screen.
        notificationsEnabled = value;
        updateTexts();
    }

    public final void setOnButtonClickListener(View.OnClickListener listener) {
        this.binding.bottomButton.setOnClickListener(listener);
    }
}
