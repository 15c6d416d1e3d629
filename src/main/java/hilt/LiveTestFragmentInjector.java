/*
 * Component contract for injecting a RegistrationFragment; HiltLiveTestFragment casts its
 * generated component to it.
 */
package hilt;

import com.zalsavan.wielkietesty.ui.livetest.RegistrationFragment;

public interface LiveTestFragmentInjector {
    void injectLiveTestFragment(RegistrationFragment registrationFragment);
}
