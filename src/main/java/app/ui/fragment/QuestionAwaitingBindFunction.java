/*
 * Wraps AwaitHelpBinding.bind as a one-argument function object, so code that takes a Function1
 * from View to a binding can use it. invoke casts its argument to View and delegates to bind.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.binding.AwaitHelpBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Binds a view to AwaitHelpBinding. The single INSTANCE is shared by every
 * QuestionAwaitingFragment.
 */
public final class QuestionAwaitingBindFunction extends FunctionReferenceImpl implements Function1 {
  public final AwaitHelpBinding bind(
      View view) {
    return AwaitHelpBinding.bind(view);
  }

  @Override
  public Object invoke(
      Object value) {
    // value must be a View, or the cast throws.
    return this.bind((View) value);
  }

  public static final QuestionAwaitingBindFunction INSTANCE = new QuestionAwaitingBindFunction();
  public QuestionAwaitingBindFunction() {
    // Passes the base class arity 1, together with the owner class and the name of the referenced
    // bind method.
    super(1, AwaitHelpBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameQuestionAwaitingBinding;", 0);
  }
}
