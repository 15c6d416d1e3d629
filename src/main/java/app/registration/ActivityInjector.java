package app.registration;

import com.zalsavan.wielkietesty.ui.registration.InitialUserDataActivity;

/**
 * InjectableActivity casts its generatedComponent() result to this to inject itself.
 */
public interface ActivityInjector {
    void inject(InitialUserDataActivity activity);
}
