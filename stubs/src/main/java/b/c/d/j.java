// Stand-in for Gson under its shrunk name: hands on to com.google.gson.Gson.
package b.c.d;

import com.google.gson.Gson;

public final class j {
    public final Gson a = new Gson();
}
