/*
 * Reads session settings from the application's manifest meta-data. The constructor loads the
 * meta-data Bundle once, and each getter returns the typed value for its key, or null when the key
 * is absent, so callers can tell "not set" from false or zero. Fetching is delegated to the
 * interface default, which does nothing and finishes at once, since the manifest values are fixed
 * after construction.
 */
package app.sessions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ManifestSessionConfigs implements SessionConfigSource {
    public static final Companion COMPANION = new Companion();
    public final Bundle metadata;

    public ManifestSessionConfigs(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // GET_META_DATA is needed for metaData to be filled in; without it the field is null.
            ApplicationInfo applicationInfo = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // An app with no meta-data gets Bundle.EMPTY, so every getter then returns null
            // instead of throwing.
            this.metadata = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable thrown) {
            // A NameNotFoundException from getApplicationInfo is rethrown unchanged, without the
            // constructor declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object fetchSessionConfigs(Continuation continuation) {
        // Defers to the default, which returns Unit at once, so there is nothing to wait for.
        return SessionConfigSource.DefaultImpls.fetchSessionConfigs(this, continuation);
    }

    @Override
    public Boolean getSessionEnabled() {
        // containsKey is checked first because getBoolean would return false for a missing key,
        // hiding the difference between off and unset.
        return this.metadata.containsKey("firebase_sessions_enabled")
                ? this.metadata.getBoolean("firebase_sessions_enabled")
                : null;
    }

    @Override
    public Double getSamplingRate() {
        return this.metadata.containsKey("firebase_sessions_sampling_rate")
                ? Double.valueOf(metadata.getDouble("firebase_sessions_sampling_rate"))
                : null;
    }

    @Override
    public Duration getRestartTimeout() {
        // The manifest value is read as whole seconds, so 1800 becomes a 30-minute Duration, boxed
        // so that null can mean unset.
        return this.metadata.containsKey("firebase_sessions_sessions_restart_timeout")
                ? Duration.box(DurationKt.toDuration(metadata.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS))
                : null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at run time, so the original exception
        // escapes as is; declaring a RuntimeException return lets callers write "throw
        // sneakyThrow(e)", and this method never returns normally.
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
