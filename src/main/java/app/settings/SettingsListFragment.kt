/*
 * Shows the settings list, with a notifications switch that mirrors the status reported by
 * NotificationViewModel. The status is refreshed on every onStart, so returning from the system
 * settings updates the switch. Tapping the switch or its row opens the system notification
 * settings instead of changing anything locally. The user-data and info taps are handed to the
 * host activity through SettingsView.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.navigation.ActivityNavigator
import app.quiz.viewmodel.NotificationViewModel
import app.quiz.viewmodel.ViewModelFactory
import app.base.TitleListener
import app.utils.viewBinding
import com.blackburst.WielkiTestTVP.R
import app.ui.binding.SettingsBinding
import javax.inject.Inject

class SettingsListFragment : InjectableFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: ActivityNavigator

    /**
     * Assigned in observeViewModel during onViewCreated; onStart reads it, relying on
     * onViewCreated coming first in the fragment lifecycle.
     */
    lateinit var viewModel: NotificationViewModel

    private val viewBinding: SettingsBinding by viewBinding(
        this,
        SettingsBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.f_settings_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        observeViewModel()
    }

    private fun setupView() {
        setupToolbar()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The switch's own toggle is not saved; its checked state is overwritten from status when
        // refreshStatus runs again in onStart after the user returns.
        viewBinding.notificationsSwitch.setOnClickListener {
            navigator.openSystemNotificationsSettings(null)
        }
        viewBinding.notificationsItem.setOnClickListener {
            navigator.openSystemNotificationsSettings(null)
        }
        // The host activity must implement SettingsView, or this cast throws.
        viewBinding.userDataLabel.setOnClickListener {
            (activity as SettingsView).openUserDataSettings()
        }
        viewBinding.notificationsInfoIcon.setOnClickListener {
            (activity as SettingsView).showNotificationsInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.refreshStatus()
    }

    /**
     * The host activity must implement TitleListener, or this cast throws.
     */
    private fun setupToolbar() {
        (activity as TitleListener).setTitle(getString(R.string.menu_item_settings))
    }

    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(NotificationViewModel::class.java)

        // Tied to the view lifecycle, so the binding is not touched after the view is destroyed; a
        // null status leaves the switch unchanged, and a non-Boolean value would make the cast
        // throw.
        viewModel.status.observe(viewLifecycleOwner) {
            if (it != null) {
                viewBinding.notificationsSwitch.isChecked = it as Boolean
            }
        }
    }

}
