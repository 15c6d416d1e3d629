/*
 * Static about page: inflates its layout and loads the drawer background image into the logo view.
 */
package tests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.AboutBinding
import com.blackburst.WielkiTestTVP.R
import com.bumptech.glide.Glide

/** The drawer's "about" page. */
class AboutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties the image request to the fragment's lifecycle, so the request is
        // cleared when the fragment is destroyed.
        Glide.with(this).load(R.drawable.bg_drawer).into(AboutBinding.bind(view).ivLogoBackground)
    }

    companion object {
        fun newInstance() = AboutFragment()
    }
}
