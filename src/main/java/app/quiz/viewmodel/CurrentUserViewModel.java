/*
 * Exposes the stored UserInfo as LiveData and saves updates through an injected
 * SettingsRepository. The LiveData is built lazily on the first getUserInfoLiveData call and
 * seeded from the session at that moment, so userSession must be injected before then.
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

public final class CurrentUserViewModel extends ViewModel {
   public final Lazy userInfoLazy;
   
   public SettingsRepository userSession;
   
   public CurrentUserViewModel() {
      super();
      final class UserInfoInitializer extends Lambda implements Function0 {
         public UserInfoInitializer() {
            super(0);
         }
         
         @Override
         public final MutableLiveData invoke() {
            MutableLiveData liveData = new MutableLiveData();
            // setValue only works on the main thread, so the first getUserInfoLiveData call must
            // come from it; a null from getUserInfo is stored as an explicit value that observers
            // receive.
            liveData.setValue(CurrentUserViewModel.this.getUserSession().getUserInfo());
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
      // Only the session is written; the LiveData keeps its earlier value until something sets it.
      this.getUserSession().saveUserInfo(userInfo);
   }
}
