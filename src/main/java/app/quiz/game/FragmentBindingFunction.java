/*
 * Wraps QuestionBinding.bind as a one-argument function object, so the view-binding delegate can
 * turn the fragment's root view into a QuestionBinding; invoke casts its argument to View and
 * forwards it.
 */
package app.quiz.game;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.QuestionBinding;

public final class FragmentBindingFunction extends FunctionReferenceImpl implements Function1 {
   public static final FragmentBindingFunction INSTANCE = new FragmentBindingFunction();

   public FragmentBindingFunction() {
      // Arity 1, the owning class, and the name and signature of the referenced bind function.
      super(1, QuestionBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameQuestionBinding;", 0);
   }

   public final QuestionBinding bind(View view) {
      return QuestionBinding.bind(view);
   }

   @Override
   public Object invoke(Object view) {
      return this.bind((View)view);
   }
}
