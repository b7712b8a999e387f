// Stand-in for OkHttp's HttpUrl under its shrunk name: hands on to okhttp3.HttpUrl.
package e;

import java.util.List;

import okhttp3.HttpUrl;

public final class t {
    public final HttpUrl a;
    public final List<String> f_3;

    public t(HttpUrl url) {
        a = url;
        f_3 = url.pathSegments();
    }

    /** The parsed URL, or null when it does not parse. */
    public static t d(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new t(parsed);
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
