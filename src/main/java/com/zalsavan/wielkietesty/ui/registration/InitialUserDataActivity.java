/*
 * Hosts the initial user-data step. On a fresh launch it inflates its layout and places a new
 * InitialUserDataFragment into the R.id.content container, then asks the window for a stable
 * system-UI layout.
 */
package com.zalsavan.wielkietesty.ui.registration;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blackburst.WielkiTestTVP.R;

import app.registration.InitialUserDataFragment;
import app.registration.InjectableActivity;

public final class InitialUserDataActivity
    extends InjectableActivity
{

    /**
     * Swaps the fragment in R.id.content without a back-stack entry, so back cannot return to the
     * fragment it replaced.
     */
    private final void replaceFragment(Fragment fragment)
    {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_initial_user_data);

        // Runs only on a first create, because after recreation the fragment manager restores the
        // fragment itself and adding another would replace it.
        if(savedInstanceState == null)replaceFragment(new InitialUserDataFragment());
        this.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
    
}
