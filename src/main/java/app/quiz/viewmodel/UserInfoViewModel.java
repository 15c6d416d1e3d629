/*
 * Exposes the stored UserInfo as lazily built LiveData and saves updates through an injected
 * SettingsRepository; unlike CurrentUserViewModel, a missing UserInfo leaves the LiveData without
 * any value.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.settings.SettingsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zalsavan.wielkietesty.data.pojo.UserInfo;

public final class UserInfoViewModel extends ViewModel {
   public final Lazy userInfoLazy;
   
   public SettingsRepository userSession;
   
   public UserInfoViewModel() {
      super();
      final class UserInfoInitializer extends Lambda implements Function0 {
         public UserInfoInitializer() {
            super(0);
         }
         
         @Override
         public final MutableLiveData invoke() {
            UserInfo info = UserInfoViewModel.this.getUserSession().getUserInfo();
            MutableLiveData liveData = new MutableLiveData();
            // A MutableLiveData that never received a value does not call its observers, so with
            // no saved UserInfo they stay silent instead of receiving null; setValue also ties the
            // first getUserInfoLiveData call to the main thread.
            if (info != null) {
               liveData.setValue(info);
            }
            return liveData;
         }
      }
      this.userInfoLazy = LazyKt.lazy(new UserInfoInitializer());
   }
   
   public final MutableLiveData getUserInfoLiveData() {
      return (MutableLiveData)this.userInfoLazy.getValue();
   }
   
   public final SettingsRepository getUserSession() {
      SettingsRepository session = this.userSession;
      SettingsRepository result = null;
      if (session != null) {
         result = session;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userSession");
      }

      return result;
   }
   
   public final void saveUserInfo(UserInfo userInfo) {
      Intrinsics.checkNotNullParameter(userInfo, "userInfo");
      // Only the session changes here; the LiveData keeps its previous content.
      this.getUserSession().saveUserInfo(userInfo);
   }
}
