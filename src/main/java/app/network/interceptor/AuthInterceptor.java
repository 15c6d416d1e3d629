/*
 * Adds an HTTP Basic Authorization header to every request passing through the OkHttp chain, using
 * a user and password fixed at construction.
 */
package app.network.interceptor;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    public final String credentials;

    public AuthInterceptor(String user, String password) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(password, "password");
        // Credentials.basic returns the complete header value ("Basic " followed by the Base64 of
        // user:password), so it is computed once here and reused for every request.
        this.credentials = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // addHeader appends the header, so an Authorization header the request already has is kept
        // alongside this one.
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Authorization", credentials)
                .build());
    }
}
