/*
 * Fills one curiosity page's binding. The text is always set, and the image is shown only when the
 * curiosity has a non-empty image, loaded with Glide. The Glide request manager is built lazily
 * from the binding's root view, so it is created on the first image load and never for pages
 * without images.
 */
package app.curiosities;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalsavan.wielkietesty.data.pojo.Curiosity;

import app.ui.binding.CuriosityBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CuriosityPageHolder {
    public final CuriosityBinding binding;
    /**
     * Holds a Lazy that GlideProvider fills on first getValue; getGlide unwraps it.
     */
    public final Lazy glide;

    final class GlideProvider extends Lambda implements Function0 {
        GlideProvider() {
            super(0);
        }

        @Override
        public final RequestManager invoke() {
            RequestManager requestManager = Glide.with(CuriosityPageHolder.this.getBinding().getRoot());
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            return requestManager;
        }
    }

    public CuriosityPageHolder(CuriosityBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = viewBinding;
        this.glide = LazyKt.lazy(new GlideProvider());
    }

    public final void bind(Curiosity currentCuriosity) {
        Intrinsics.checkNotNullParameter(currentCuriosity, "currentCuriosity");
        CharSequence image = currentCuriosity.getImage();
        // A null or empty image hides the view with GONE, so it takes no space. Both branches set
        // visibility explicitly, so the view never keeps a state left from an earlier bind.
        if (image == null || image.length() == 0) {
            this.binding.curiosityImage.setVisibility(View.GONE);
        } else {
            this.binding.curiosityImage.setVisibility(View.VISIBLE);
            getGlide().load(currentCuriosity.getImage()).into(this.binding.curiosityImage);
        }
        this.binding.curiosityText.setText(currentCuriosity.getContent());
    }

    public final RequestManager getGlide() {
        return (RequestManager) this.glide.getValue();
    }

    public final CuriosityBinding getBinding() {
        return this.binding;
    }
}
