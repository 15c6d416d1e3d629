/*
 * Rewrites the scheme and host of every outgoing OkHttp request to an API endpoint that
 * EndpointSelector picks from the endpoint list of a config loaded through ServerConfigRepository.
 * intercept loads the config and, if the result is unusable, loads it once more before failing
 * with an IOException. proceedWithEndpoints rewrites the URL and passes the request down the
 * chain. configRepository must be set through ApiUrlInterceptorInjector before the first request,
 * or getConfigRepository throws.
 */
package app.network.interceptor;

import app.repository.ServerConfigRepository;

import com.zalsavan.wielkietesty.data.pojo.config.APIUrlConfig;

import endpoint.EndpointSelector;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

import resource.Resource;

public final class ApiUrlInterceptor implements Interceptor {

    public ServerConfigRepository configRepository;


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // The config is loaded again on every intercepted request, and its data may be null, which
        // leaves endpoints null.
        Resource<APIUrlConfig> configResource = getConfigRepository().loadConfigNow();
        List<String> endpoints = configResource.getData() != null ? configResource.getData().getApiEndpoints() : null;

        // A successful result with a null or empty endpoint list is treated as a failure, the same
        // as an unsuccessful result.
        if (configResource.isSuccessful() && !(endpoints == null || endpoints.isEmpty()))
            return proceedWithEndpoints(chain, endpoints);

        // Second attempt with a freshly loaded config before giving up.
        configResource = getConfigRepository().loadConfigNow();

        endpoints = configResource.getData() != null ? configResource.getData().getApiEndpoints() : null;

        if (configResource.isSuccessful() && !(endpoints == null || endpoints.isEmpty()))
            return proceedWithEndpoints(chain, endpoints);

        // When an interceptor throws this IOException, the whole call fails for the OkHttp caller.
        throw new IOException("Unable to fetch APIUrlConfig");
    }

    public final Response proceedWithEndpoints(Interceptor.Chain chain, List<String> endpoints) throws IOException {
        String selectedEndpoint = new EndpointSelector(endpoints).select();
        // parse returns null when the chosen string is not a valid http or https URL, which leads
        // to the IOException below.
        HttpUrl newUrl = HttpUrl.Companion.parse(selectedEndpoint);

        Request.Builder requestBuilder = chain.request().newBuilder();

        if (newUrl != null) {
            // Only the host and scheme come from the chosen endpoint, so the original request's
            // path and query are kept.
            HttpUrl url = chain.request().url()
                    .newBuilder()
                    .host(newUrl.host())
                    .scheme(newUrl.scheme())
                    .build();
            requestBuilder.url(url);
        } else
            throw new IOException("Unable to fetch proper APIUrlConfig");

        return chain.proceed(requestBuilder.build());
    }

    /**
     * configRepository is set by ApiUrlInterceptorInjector after construction; before that this
     * throws instead of returning a repository.
     */
    public final ServerConfigRepository getConfigRepository() {
        ServerConfigRepository repository = configRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configRepository");
        return null;
    }
}
