/*
 * Static entry that builds the Retrofit instance through NetworkModule from Resources, the
 * OkHttpClient and Gson, throwing NullPointerException on a null result.
 */
package app.di;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class RetrofitFactory implements Factory {
    public static Retrofit provideRetrofit(NetworkModule instance, Resources resources, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideRetrofit(resources, okHttpClient, gson));
    }
}
