/*
 * Starts the application in this order: Firebase first, then BaseApplication's onCreate, then the
 * process foreground observer, the app initializer and remote config activation.
 */
package com.zalsavan.wielkietesty.application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.core.AppInitializer;
import app.core.BaseApplication;
import app.core.ForegroundObserver;

/**
 * The application. BaseApplication injects the fields below before onCreate goes on; onCreate
 * then starts each of them.
 */
public class App extends BaseApplication {

    public ForegroundObserver foregroundObserver;

    public FirebaseRemoteConfig remoteConfig;

    public AppInitializer initializer;

    @Override
    public void onCreate() {
        // The injected remote config needs the default FirebaseApp. Firebase's own content
        // provider, which sets it up on a device, does not run in this host; where it has run,
        // this returns the app it made.
        FirebaseApp.initializeApp(this);
        // Everything below reads fields that this call fills, so this call must stay ahead of
        // them.
        super.onCreate();
        // The observer reports the whole process going to the foreground or background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(foregroundObserver);
        initializer.initialize(this);
        // activate applies the most recently fetched remote config values.
        remoteConfig.activate();
    }
}
