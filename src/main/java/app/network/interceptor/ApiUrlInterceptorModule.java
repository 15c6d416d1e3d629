/*
 * The interceptor it returns has no repository yet, so ApiUrlInterceptorInjector must set one
 * afterwards.
 */
package app.network.interceptor;

import dagger.internal.Factory;

/** Creates {@link ApiUrlInterceptor} instances. */
public abstract class ApiUrlInterceptorModule implements Factory {
    public static ApiUrlInterceptor provideInterceptor() {
        return new ApiUrlInterceptor();
    }
}
