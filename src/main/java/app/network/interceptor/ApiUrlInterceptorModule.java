package app.network.interceptor;

import ea.c_2;

/** Creates {@link ApiUrlInterceptor} instances. */
public abstract class ApiUrlInterceptorModule implements c_2 {
    /**
     * The new interceptor still needs its configRepository injected before use.
     */
    public static ApiUrlInterceptor provideInterceptor() {
        return new ApiUrlInterceptor();
    }
}
