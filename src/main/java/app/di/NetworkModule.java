/*
 * Builds the HTTP stack for two remote services. LiveTestApiService runs on a chain: provideGson
 * makes the Gson, provideOkHttpClient builds a client with timeouts and interceptors,
 * provideRetrofit joins client and Gson, and provideApiService creates the interface from that
 * Retrofit. ConfigApiService gets its own client and Retrofit built inside one method with only a
 * logging interceptor, so it shares the Gson but none of the resource timeouts, URL interceptor or
 * auth interceptor. provideSocketUrls turns a string-array resource into a list-backed
 * SocketUrlsImpl.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;

import api.LiveTestApiService;
import api.ConfigApiService;
import app.network.interceptor.ApiUrlInterceptor;
import app.network.interceptor.AuthInterceptor;
import app.socket.SocketUrls;
import app.socket.SocketUrlsImpl;
import com.blackburst.WielkiTestTVP.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public final class NetworkModule {
    /**
     * Retrofit builds the interface implementation, so LiveTestApiService calls use this Retrofit's client
     * and converter.
     */
    public final LiveTestApiService provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        LiveTestApiService create = retrofit.create(LiveTestApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public final Gson provideGson() {
        // Default GsonBuilder settings keep Java field names as JSON keys and leave null fields
        // out when serializing.
        Gson create = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Client for LiveTestApiService; timeouts come from integer resources read as milliseconds, for
     * example 15000 means 15 seconds.
     */
    public final OkHttpClient provideOkHttpClient(
            Application context,
            Resources resources,
            ApiUrlInterceptor randomServerUrlInterceptor
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(randomServerUrlInterceptor, "randomServerUrlInterceptor");

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor passes requests and responses through without writing a
        // log line.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they were added, so logging runs
        // first, then randomServerUrlInterceptor, then AuthInterceptor when it is added.
        builder.connectTimeout(resources.getInteger(R.integer.API_CONNECTION_TIMEOUT_MILLIS), TimeUnit.MILLISECONDS)
                .readTimeout(resources.getInteger(R.integer.API_READ_TIMEOUT_MILLIS), TimeUnit.MILLISECONDS)
                .writeTimeout(resources.getInteger(R.integer.API_WRITE_TIMEOUT_MILLIS), TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(randomServerUrlInterceptor);

        // getString throws Resources.NotFoundException if a resource is missing, so both
        // credential strings must be defined even when empty.
        String apiUser = resources.getString(R.string.API_SECRET_USER);
        Intrinsics.checkNotNullExpressionValue(apiUser, "getString(...)");
        String apiPassword = resources.getString(R.string.API_SECRET_PASSWORD);
        Intrinsics.checkNotNullExpressionValue(apiPassword, "getString(...)");
        // Auth is added when the user is not blank or the password is non-empty; for example, an
        // empty user with an empty password skips it, while a blank user with a one-character
        // password still adds it.
        if (!StringsKt.isBlank(apiUser) || apiPassword.length() != 0) {
            builder.addInterceptor(new AuthInterceptor(apiUser, apiPassword));
        }

        // build freezes the configuration; later changes would need newBuilder on the returned
        // client.
        return builder.build();
    }

    public final Retrofit provideRetrofit(
            Resources resources,
            OkHttpClient client,
            Gson gson
    ) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Retrofit rejects a base URL that does not end in a slash, and relative endpoint paths
        // resolve against this one before the client's interceptors see the request.
        Retrofit build = new Retrofit.Builder()
                .baseUrl("https://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public final ConfigApiService provideConfigApiService(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // With no timeouts set here, this client uses OkHttp's default ten-second connect, read
        // and write timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(httpLoggingInterceptor);
        OkHttpClient client = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // A new client and Retrofit are built on every call, so each ConfigApiService instance has
        // its own connection pool.
        ConfigApiService create = retrofit.create(ConfigApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public final SocketUrls provideSocketUrls(Resources res) {
        Intrinsics.checkNotNullParameter(res, "res");
        // The array keeps its resource order in the list; an empty array yields an empty list, and
        // a missing one throws Resources.NotFoundException.
        String[] stringArray = res.getStringArray(R.array.SOCKET_URL_LIST);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        return new SocketUrlsImpl(ArraysKt.toList(stringArray));
    }
}
