/*
 * Logs each activity lifecycle callback with the concrete subclass name from
 * getClass().getSimpleName(), then calls super. The log line is written first, so it appears
 * before any work done in super.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import logging.AppLogger;

public abstract class BaseActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle bundle)
    {
        // A subclass named MainActivity would log "MainActivity onCreate()". Every other callback
        // below follows the same pattern: log first, then call super.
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
}
