/*
 * Function object that turns a root View into its AwaitProgressBinding. It is given to the
 * view-binding delegate as a Kotlin Function1, and one shared INSTANCE serves every caller.
 */
package app.ui.fragment;

import android.view.View;

import app.ui.binding.AwaitProgressBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AwaitingBindFunction extends FunctionReferenceImpl implements Function1 {
  public final AwaitProgressBinding bind(
      View view) {
    return AwaitProgressBinding.bind(view);
  }

  @Override
  public Object invoke(
      Object value) {
    return this.bind((View) value);
  }

  public static final AwaitingBindFunction INSTANCE = new AwaitingBindFunction();
  public AwaitingBindFunction() {
    // Arity 1 plus the owner class, method name and signature that describe the referenced bind
    // method for Kotlin reflection and equality.
    super(1, AwaitProgressBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameAwaitingBinding;", 0);
  }
}
