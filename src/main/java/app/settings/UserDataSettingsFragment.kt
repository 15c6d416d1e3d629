/*
 * Lets the user view and edit their stored data in a form. The form is first filled from the
 * provider's fallback state, then overwritten with the user info that CurrentUserViewModel emits.
 * Save validates the form, reads a UserInfo from it and passes it to the view model. Every form
 * operation goes through formHandler with the binding's scrollView. The host activity must
 * implement TitleListener and SettingsView.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.base.TitleListener
import app.base.ToastExtensionsKt.showToast
import app.form.DefaultUserFormHandler
import app.navigation.ActivityNavigator
import app.quiz.viewmodel.CurrentUserViewModel
import app.quiz.viewmodel.ViewModelFactory
import app.regulation.RegulationProvider
import app.util.KeyboardUtils
import app.utils.viewBinding
import com.blackburst.WielkiTestTVP.R
import app.ui.binding.FUserDataSettingsBinding
import com.zalsavan.wielkietesty.data.pojo.UserInfo
import javax.inject.Inject

class UserDataSettingsFragment : InjectableFragmentWithInjector() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userDataFormProvider: RegulationProvider

    @Inject
    lateinit var navigator: ActivityNavigator

    lateinit var userSettingsViewModel: CurrentUserViewModel

    private val viewBinding: FUserDataSettingsBinding by viewBinding(
        this,
        FUserDataSettingsBinding::bind
    )

    /**
     * Each fragment instance has its own handler; every call passes it viewBinding.scrollView.
     */
    val formHandler = DefaultUserFormHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.f_user_data_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        observeUserData()
    }

    private fun setupView() {
        setupToolbar()
        setupForm()
    }

    private fun setupForm() {
        // setupForm runs before observeUserData, so these fallback values show until user info
        // arrives and are then replaced. LiveData delivers a value it already holds as soon as the
        // observer becomes active.
        val formState = userDataFormProvider.fallbackState

        formHandler.fillForm(viewBinding.scrollView, formState)

        // The shared form's confirm button is relabeled as a save action for this screen.
        with(viewBinding.scrollView.btnConfirm) {
            text = getString(R.string.save)
            setOnClickListener {
                saveUserData()
            }
        }

        with(viewBinding.scrollView) {
            formFieldRegulations.viewBinding.regulationsLink.setOnClickListener {
                navigator.openConfiguredUrl()
            }
            // The email field gets a Done action on the keyboard.
            formFieldEmail.viewBinding.input.imeOptions = EditorInfo.IME_ACTION_DONE
            // Choosing a gender hides any keyboard left open by the text fields.
            gender.setOnCheckedChangeDelegate { _, _ ->
                KeyboardUtils.hideKeyboard(this@UserDataSettingsFragment)
            }
        }
    }

    private fun setupToolbar() {
        (activity as TitleListener).setTitle(getString(R.string.your_data))
    }

    private fun observeUserData() {
        userSettingsViewModel =
            ViewModelProvider(this, viewModelFactory).get(CurrentUserViewModel::class.java)

        // Null emissions are skipped; a non-null value must be a UserInfo or the cast throws.
        userSettingsViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            it?.let { userInfo ->
                formHandler.fillUserInfo(viewBinding.scrollView, userInfo as UserInfo)
            }
        }
    }

    private fun saveUserData() {
        // An invalid form saves nothing and shows no toast; on success the toast appears right
        // after the data is handed to the view model, without waiting for the save to finish.
        if (formHandler.validate(viewBinding.scrollView)) {
            userSettingsViewModel.saveUserInfo(
                formHandler.readUserInfo(viewBinding.scrollView)
            )
            showToast(this, R.string.data_saved)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow is passed to the host's navigateBack, but the super result is still
        // returned, so the item is not reported as consumed here.
        if (item.itemId == android.R.id.home) {
            (activity as SettingsView).navigateBack()
        }
        return super.onOptionsItemSelected(item)
    }
}
