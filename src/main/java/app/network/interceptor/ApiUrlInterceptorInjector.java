/*
 * Sets ApiUrlInterceptor's configRepository field, which getConfigRepository needs before the
 * interceptor handles any request.
 */
package app.network.interceptor;

import app.repository.ServerConfigRepository;

public abstract class ApiUrlInterceptorInjector {

    public static void injectConfigRepository(ApiUrlInterceptor interceptor, ServerConfigRepository repository) {
        interceptor.configRepository = repository;
    }
}
