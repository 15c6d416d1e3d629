/*
 * Supplies Glide's RequestManager for one view when invoked, as a Kotlin Function0.
 */
package glide;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.functions.Function0;

/** Lazy initializer of the Glide request manager tied to a view. */
public final class GlideManagerFactory implements Function0<RequestManager> {
    private final View view;

    public GlideManagerFactory(View view) {
        this.view = view;
    }

    @Override
    public RequestManager invoke() {
        // Glide.with(view) ties requests to the lifecycle of the fragment or activity holding the
        // view.
        return Glide.with(view);
    }
}
