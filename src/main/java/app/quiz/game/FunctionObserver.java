package app.quiz.game;

import androidx.lifecycle.Observer;

import fb.l_2;

import gb.m_2;

/**
 * Adapts a function to a LiveData Observer. Equality and hash code follow the wrapped function
 * returned by a(), so two wrappers of one function are equal.
 */
public final class FunctionObserver implements Observer, gb.h_2 {
   public final l_2 function;

   public FunctionObserver(l_2 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.l(value);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof Observer && other instanceof gb.h_2 ? m_2.a(this.a(), ((gb.h_2)other).a()) : false;
   }

   @Override
   public final ta.b_2 a() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.a().hashCode();
   }
}
