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
 * Exposes the session's user info as LiveData that is built on first access.
 */
public final class UserInfoViewModel extends ViewModel {
   public final LazyValue userInfoLazy;
   
   public UserSession userSession;
   
   public UserInfoViewModel() {
      super();
      final class UserInfoInitializer extends FunctionBase implements ValueFunction {
         public UserInfoInitializer() {
            super(0);
         }
         
         @Override
         public final MutableLiveData invoke() {
            // The session is read once, when the LiveData is first requested. Later saveUserInfo
            // calls do not push into this LiveData.
            UserInfo info = UserInfoViewModel.this.getUserSession().getUserInfo();
            MutableLiveData liveData = new MutableLiveData();
            // With no stored info, the LiveData stays empty and observers get nothing, not null.
            if (info != null) {
               liveData.n(info);
            }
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
   
   public final void saveUserInfo(UserInfo userInfo) {
      Checks.checkNotNullParameter(userInfo, "userInfo");
      this.getUserSession().saveUserInfo(userInfo);
   }
}
