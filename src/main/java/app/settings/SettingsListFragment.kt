package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.navigation.ActivityNavigator
import app.quiz.viewmodel.NotificationViewModel
import app.quiz.viewmodel.ViewModelFactory
import app.util.viewbinding.FragmentViewBindings
import com.blackburst.WielkiTestTVP.R
import com.blackburst.WielkiTestTVP.databinding.FSettingsListBinding
import com.zalsavan.wielkietesty.ui.base.ToolbarInteractor
import javax.inject.Inject

class SettingsListFragment : InjectableFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: ActivityNavigator

    lateinit var viewModel: NotificationViewModel

    private val viewBinding: FSettingsListBinding by FragmentViewBindings.viewBinding(
        this,
        FSettingsListBinding::bind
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
        // This runs before onStart, so viewModel is already set when onStart calls refreshStatus.
        observeViewModel()
    }

    private fun setupView() {
        setupToolbar()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // A click flips the switch visually, but the shown value is reset from status on the next
        // refresh.
        viewBinding.notificationsSwitch.setOnClickListener {
            navigator.openConfiguredUrl()
        }
        viewBinding.notificationsItem.setOnClickListener {
            navigator.openConfiguredUrl()
        }
        // The host activity must implement SettingsFragmentNavigator, or this cast throws.
        viewBinding.userDataLabel.setOnClickListener {
            (activity as SettingsFragmentNavigator).openUserDataSettings()
        }
        viewBinding.notificationsInfoIcon.setOnClickListener {
            (activity as SettingsFragmentNavigator).openNotificationsInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        // Status is re-read each time the fragment becomes visible, including after returning from
        // the screen opened by the switch.
        viewModel.refreshStatus()
    }

    private fun setupToolbar() {
        (activity as ToolbarInteractor).setTitle(getString(R.string.menu_item_settings))
    }

    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(NotificationViewModel::class.java)

        viewModel.status.observe(viewLifecycleOwner) {
            // A null status leaves the switch in whatever state it already has.
            if (it != null) {
                viewBinding.notificationsSwitch.isChecked = it
            }
        }
    }

}
