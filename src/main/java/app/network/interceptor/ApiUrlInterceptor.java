package app.network.interceptor;

import app.repository.ServerConfigRepository;

import com.zalsavan.wielkietesty.data.pojo.config.APIUrlConfig;

import endpoint.EndpointSelector;

import gb.m_2;

import gc.b0_2;
import gc.d0_2;
import gc.v_2;
import gc.w_2;

import java.io.IOException;
import java.util.List;

import resource.Resource;

/**
 * Points each request at an endpoint taken from the server config, which is loaded synchronously
 * on every intercepted call.
 */
public final class ApiUrlInterceptor implements w_2 {

    public ServerConfigRepository configRepository;


    @Override
    public d0_2 intercept(w_2.a_2 chain) throws IOException {
        m_2.e(chain, "chain");

        Resource<APIUrlConfig> configResource = getConfigRepository().loadConfigNow();
        List<String> endpoints = configResource.getData() != null ? configResource.getData().getApiEndpoints() : null;

        // A failed load and a successful load with a null or empty endpoint list are both
        // unusable.
        if (configResource.isSuccessful() && !(endpoints == null || endpoints.isEmpty()))
            return proceedWithEndpoints(chain, endpoints);

        // Second attempt with a freshly loaded config before giving up.
        configResource = getConfigRepository().loadConfigNow();

        endpoints = configResource.getData() != null ? configResource.getData().getApiEndpoints() : null;

        if (configResource.isSuccessful() && !(endpoints == null || endpoints.isEmpty()))
            return proceedWithEndpoints(chain, endpoints);

        // Reached only when both loads were unusable; the request is then never sent.
        throw new IOException("Unable to fetch APIUrlConfig");
    }

    public final d0_2 proceedWithEndpoints(w_2.a_2 chain, List<String> endpoints) throws IOException {
        String selectedEndpoint = new EndpointSelector(endpoints).select();
        v_2 newUrl = v_2.k.f(selectedEndpoint);

        b0_2.a_2 requestBuilder = chain.b().h();

        // An endpoint that does not parse as a URL fails the call rather than falling back to the
        // request's own URL.
        if (newUrl != null) {
            v_2 url = chain.b().j()
                    .k()
                    .g(newUrl.i())
                    .m(newUrl.o())
                    .c();
            requestBuilder.h(url);
        } else
            throw new IOException("Unable to fetch proper APIUrlConfig");

        b0_2 request = requestBuilder.b();
        return chain.a(request);
    }

    /**
     * configRepository is set by ApiUrlInterceptorInjector after construction; before that this
     * reaches m_2.p instead of returning a repository.
     */
    public final ServerConfigRepository getConfigRepository() {
        ServerConfigRepository repository = configRepository;
        if (repository != null) {
            return repository;
        }
        m_2.p("configRepository");
        return null;
    }
}
