package app.network.interceptor;

import gb.m_2;

import gc.d0_2;
import gc.o_2;
import gc.w_2;

public final class AuthInterceptor implements w_2 {

    public final String credentials;

    public AuthInterceptor(String user, String password) {
        m_2.e(user, "user");
        m_2.e(password, "password");
        // The header value is built once here, so every request through this interceptor carries
        // the same credentials.
        this.credentials = o_2.b(user, password, null, 4, null);
    }

    @Override
    public d0_2 intercept(w_2.a_2 chain) {
        m_2.e(chain, "chain");

        d0_2 response = chain.a(chain.b().h()
                .a("Authorization", credentials)
                .b());

        return response;
    }
}
