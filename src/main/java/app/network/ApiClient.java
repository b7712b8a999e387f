/*
 * Builds the client for the authentication API from the static baseUrl and exposes it as service,
 * a dynamic proxy implementing AuthService. The constructor validates baseUrl and registers a
 * Gson-backed converter after h.a_2. It adds an adapter tied to the platform executor, then
 * creates the proxy. baseUrl must be assigned before any ApiClient is constructed, because the
 * constructor reads it directly.
 */
package app.network;

import app.vpn.client.model.AuthResponse;

import com.google.gson.Gson;

import h.b_2;
import h.l;
import h.o;
import h.p;
import h.r;
import h.t.d_2;
import h.t.h_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ApiClient {

    public static String configBaseUrl;
    public static String baseUrl;
    public AuthService service;

    // Both calls pass the token under the name "pembanding"; listServers also sends an
    // "authorization" value.
    public interface AuthService {
        @d_2
        @h.t.l("verifikasi")
        b_2<AuthResponse> verify(@h.t.b_2("pembanding") String token);
        @d_2
        @h.t.l("allserver")
        b_2<AuthResponse> listServers(@h_2("authorization") String authorization,
                                      @h.t.b_2("pembanding") String token);

    }

    public ApiClient() {
        l platform = l.a;
        List converterFactories = new ArrayList<>();
        List adapterFactories = new ArrayList<>();
        // Validate the base URL; it must parse and end with a slash
        String baseUrlString = baseUrl;
        r.a(baseUrlString, "baseUrl == null");
        // HttpUrl.parse returns null for a string it cannot parse, which is turned into an
        // IllegalArgumentException here.
        HttpUrl baseUrl = HttpUrl.parse(baseUrlString);
        if (baseUrl == null) throw new IllegalArgumentException("Illegal URL: " + baseUrlString);
        r.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        Gson gson = new Gson();
        h.s.a.a_2 factory = new h.s.a.a_2(gson);
        r.a(factory, "factory == null");
        converterFactories.add(factory);

        // Assemble the client with its converter and call adapter factories
        if (baseUrl == null) throw new IllegalStateException("Base URL required.");
        OkHttpClient callFactory = new OkHttpClient();
        // The same executor goes to the adapter made by platform.a(executor) and to p.
        Executor callbackExecutor = platform.a();
        List adapterFactories2 = new ArrayList<>(adapterFactories);
        adapterFactories2.add(platform.a(callbackExecutor));
        // Sized for the existing factories plus one; h.a_2 sits at index 0, ahead of the
        // Gson-backed factory, so list order puts it first.
        List converterFactories2 = new ArrayList<>(converterFactories.size() + 1);
        converterFactories2.add(new h.a_2());
        converterFactories2.addAll(converterFactories);
        // Both factory lists are wrapped unmodifiable before being handed to p.
        p retrofit = new p(callFactory, baseUrl, Collections.unmodifiableList(converterFactories2),
                Collections.unmodifiableList(adapterFactories2), callbackExecutor, false);

        r.a(AuthService.class);
        // Eagerly load the service methods when the client asks for it
        if (retrofit.f) {
            for (Method method : AuthService.class.getDeclaredMethods()) {
                // Methods for which platform.a(method) returns true are skipped; the rest are
                // passed to retrofit.a now rather than on first call.
                if (!platform.a(method)) {
                    retrofit.a(method);
                }
            }
        }
        // Every call on service goes through the o handler built from p and AuthService.class.
        service = (AuthService) Proxy.newProxyInstance(AuthService.class.getClassLoader(),
                new Class<?>[]{AuthService.class},
                new o(retrofit, AuthService.class));
    }

}
