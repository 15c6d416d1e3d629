package app.quiz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.session.UserSession;
import app.util.function.ValueFunction;
import app.util.functional.LazyKt;
import app.util.functional.LazyValue;
import app.util.internal.Checks;
import app.util.internal.FunctionBase;

import com.zalsavan.wielkietesty.data.pojo.UserInfo;

/**
 * Like UserInfoViewModel, but the LiveData is always given a value on first access.
 */
public final class CurrentUserViewModel extends ViewModel {
   public final LazyValue userInfoLazy;
   
   public UserSession userSession;
   
   public CurrentUserViewModel() {
      super();
      final class UserInfoInitializer extends FunctionBase implements ValueFunction {
         public UserInfoInitializer() {
            super(0);
         }
         
         @Override
         public final MutableLiveData invoke() {
            MutableLiveData liveData = new MutableLiveData();
            // The value is set even when the session has no user info, so observers can receive
            // null.
            liveData.n(CurrentUserViewModel.this.getUserSession().getUserInfo());
            return liveData;
         }
      }
      // userSession must be injected before getUserInfoLiveData is first called.
      this.userInfoLazy = LazyKt.lazy(new UserInfoInitializer());
   }
   
   public final MutableLiveData getUserInfoLiveData() {
      return (MutableLiveData)this.userInfoLazy.getValue();
   }
   
   public final UserSession getUserSession() {
      UserSession session = this.userSession;
      UserSession result = null;
      if (session != null) {
         result = session;
      } else {
         // Fails through Checks when the session was never injected.
         Checks.throwUninitializedProperty("userSession");
      }

      return result;
   }
   
   /**
    * Saving does not update the LiveData built earlier by the lazy initializer.
    */
   public final void saveUserInfo(UserInfo userInfo) {
      Checks.checkNotNullParameter(userInfo, "userInfo");
      this.getUserSession().saveUserInfo(userInfo);
   }
}
