/*
 * Shows the question-awaiting layout and takes no arguments. onCreateView inflates the layout.
 * onViewCreated then clears the title listener's title and wires the help button through the
 * view-binding delegate.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.livetest.LiveTestCallbacks;
import app.ui.binding.AwaitHelpBinding;
import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Screen shown while awaiting a question. The help button forwards its click to the game
 * listener.
 */
public final class QuestionAwaitingFragment extends QuestionAwaitingFragmentBase {
  /**
   * Companion exposing newInstance; no arguments bundle is involved.
   */
  public static final QuestionAwaitingFragment.QuestionAwaitingCompanion Companion = new QuestionAwaitingFragment.QuestionAwaitingCompanion(null);

  /**
   * Binds the inflated view using QuestionAwaitingBindFunction, keyed by delegatedProperties[0].
   */
  public final FragmentViewBindingDelegate viewBindingDelegate;
  public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(QuestionAwaitingFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameQuestionAwaitingBinding;", 0))};

  private final void setupListeners() {
    this.getTitleListener().setTitle("");
    this.getBinding().awaitHelp.setOnClickListener(view -> onHelpClick(this, view));
  }

  public static final void onHelpClick(QuestionAwaitingFragment fragment, View view) {
    // With no listener set, the click does nothing. Unlike AwaitingFragment, this asks for the
    // round explanation rather than the test one.
    LiveTestCallbacks listener = fragment.getGameListener();
    if (listener != null) {
      listener.showWaitingForRoundExplanation();
    }

  }

  public final AwaitHelpBinding getBinding() {
    return (AwaitHelpBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false, so the fragment manager attaches the returned view.
    return inflater.inflate(com.blackburst.WielkiTestTVP.R.layout.f_game_question_awaiting, container, false);
  }

  @Override
  public void onViewCreated(
      View view,
      Bundle savedInstanceState) {
    // super runs first and the listeners after, so the binding targets the view just created.
    super.onViewCreated(view, savedInstanceState);
    this.setupListeners();
  }

  public QuestionAwaitingFragment() {
    super();
    // The delegate is set in the constructor, before any view exists; getBinding reads through it
    // later.
    this.viewBindingDelegate = ViewBindingDelegates.viewBinding(this, QuestionAwaitingBindFunction.INSTANCE);
  }

  public static final class QuestionAwaitingCompanion {
    public QuestionAwaitingCompanion() {
    }

    /**
     * No setArguments call is made, so getArguments stays null for this fragment.
     */
    public final QuestionAwaitingFragment newInstance() {
      return new QuestionAwaitingFragment();
    }

    /**
     * Marker-taking constructor used by the Companion field initializer.
     */
    public QuestionAwaitingCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
