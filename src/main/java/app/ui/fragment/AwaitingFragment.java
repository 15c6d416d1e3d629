/*
 * Builds the awaiting screen from a LiveTestPreview stored in the arguments under
 * "current_test_preview". newInstance stores the preview and onCreateView inflates the layout.
 * onViewCreated then runs setupViews, which reads the preview back and fills the views through the
 * view-binding delegate and a lazily created Glide RequestManager.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;

import app.livetest.LiveTestCallbacks;
import app.ui.binding.AwaitProgressBinding;
import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Awaiting screen for a test preview. It shows the preview's title, sponsor logo and prize image,
 * and forwards the help button click to the game listener.
 */
public final class AwaitingFragment extends AwaitingFragmentBase {
  /**
   * Holds the newInstance factory that attaches the preview argument.
   */
  public static final AwaitingFragment.AwaitingCompanion Companion = new AwaitingFragment.AwaitingCompanion(null);

  /**
   * Binds the inflated view through AwaitingBindFunction. getBinding reads it with
   * delegatedProperties[0] as the property key.
   */
  public final FragmentViewBindingDelegate viewBindingDelegate;
  public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(AwaitingFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameAwaitingBinding;", 0))};

  /**
   * The Glide manager is created on first use and is tied to this fragment.
   */
  public final Lazy requestManager;

  private final LiveTestPreview getPreviewArgument() {
    Bundle bundle = this.getArguments();
    // Returns null when there is no arguments bundle or no preview under the key, for example for
    // a fragment built with the plain constructor.
    return bundle != null ? bundle.getParcelable("current_test_preview") : null;
  }

  public static final void onHelpClick(AwaitingFragment fragment, View view) {
    LiveTestCallbacks listener = fragment.getGameListener();
    // With no listener set, the click does nothing.
    if (listener != null) {
      listener.showWaitingForTestExplanation();
    }

  }

  public final AwaitProgressBinding getBinding() {
    return (AwaitProgressBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
  }

  public final RequestManager getImageLoader() {
    return (RequestManager) this.requestManager.getValue();
  }

  public final void setupViews() {
    this.getBinding().awaitHelp.setOnClickListener(view -> onHelpClick(this, view));
    LiveTestPreview preview = this.getPreviewArgument();
    // Clears the title listener's title before the test name is bound into this screen's own title
    // view.
    this.getTitleListener().setTitle("");
    // A null preview gives a null title and null image URLs. Of the three binders, only the
    // sponsor one skips the load on null.
    this.bindTitle(preview != null ? preview.getName() : null);
    this.bindSponsorImage(preview != null ? preview.getImageSponsor() : null);
    this.bindPrizeImage(preview != null ? preview.getImagePrize() : null);
  }

  public final void bindPrizeImage(String imageUrl) {
    // The URL goes straight to Glide, so a null or empty value is left to Glide's own handling
    // rather than skipped.
    this.getImageLoader().load(imageUrl).into(this.getBinding().prizeImage);
  }

  public final void bindSponsorImage(String imageUrl) {
    // A null or empty URL leaves the sponsor logo view as it is.
    if (imageUrl != null && imageUrl.length() != 0) {
      this.getImageLoader().load(imageUrl).into(this.getBinding().sponsorLogo);
    }

  }

  public final void bindTitle(String title) {
    this.getBinding().testTitle.setText(title);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false, so the view is returned unattached and the fragment manager adds it
    // to the container.
    return inflater.inflate(com.blackburst.WielkiTestTVP.R.layout.f_game_awaiting, container, false);
  }

  @Override
  public void onViewCreated(
      View view,
      Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super, once the view exists, so the binding delegate has a view to bind.
    this.setupViews();
  }

  public AwaitingFragment() {
    super();
    this.viewBindingDelegate = ViewBindingDelegates.viewBinding(this, AwaitingBindFunction.INSTANCE);
    // Producer for LazyKt.lazy, so Glide.with runs only on the first getImageLoader call and not
    // at construction.
    final class RequestManagerProducer extends Lambda implements Function0 {
      public RequestManagerProducer() {
        super(0);
      }

      @Override
      public final RequestManager invoke() {
        return Glide.with(AwaitingFragment.this);
      }
    }
    // LazyKt.lazy uses synchronized initialization by default, so the producer runs once even
    // under concurrent first calls.
    this.requestManager = LazyKt.lazy(new RequestManagerProducer());
  }

  public static final class AwaitingCompanion {
    public AwaitingCompanion() {
    }

    public final AwaitingFragment newInstance(LiveTestPreview preview) {
      AwaitingFragment fragment = new AwaitingFragment();
      Bundle bundle = new Bundle();
      // getPreviewArgument reads the preview back with this same key.
      bundle.putParcelable("current_test_preview", preview);
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Marker-taking constructor used by the Companion field initializer.
     */
    public AwaitingCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
