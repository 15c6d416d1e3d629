package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import logging.AppLogger;

/**
 * Logs each lifecycle callback with the concrete subclass name and then calls super. This is the
 * same logging as BaseFragment, but on DialogFragment. Because the log is written first, it precedes any work
 * done in super.
 */
public abstract class LoggingFragment extends DialogFragment
{
    @Override
    public void onActivityCreated(Bundle bundle)
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onActivityCreated()");
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onCreate()");
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy()
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onDestroyView()");
        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onPause()");
        super.onPause();
    }

    @Override
    public void onResume()
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onResume()");
        super.onResume();
    }

    @Override
    public void onStart()
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onStart()");
        super.onStart();
    }

    @Override
    public void onStop()
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onStop()");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        AppLogger.INSTANCE.log(getClass().getSimpleName() + " onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }
}
