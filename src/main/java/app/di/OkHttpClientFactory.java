/*
 * Static entry that has NetworkModule build the OkHttpClient from the Application, Resources and
 * URL interceptor, then passes the client through checkNotNullFromProvides, which throws
 * NullPointerException on null.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;

import app.network.interceptor.ApiUrlInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public abstract class OkHttpClientFactory implements Factory {
    public static OkHttpClient provideOkHttpClient(
            NetworkModule instance,
            Application application,
            Resources resources,
            ApiUrlInterceptor apiUrlInterceptor
    ) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideOkHttpClient(application, resources, apiUrlInterceptor));
    }
}
