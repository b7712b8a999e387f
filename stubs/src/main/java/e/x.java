// Stand-in for OkHttp's OkHttpClient under its shrunk name: hands on to okhttp3.OkHttpClient.
package e;

import okhttp3.OkHttpClient;

public final class x {
    public final OkHttpClient a = new OkHttpClient();
}
