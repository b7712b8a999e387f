// Stand-in for Remote Config's ConfigContainer under its shrunk name: values and when they were
// fetched.
package b.c.c.m.q;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {
    public final JSONObject a;
    /** When fetched, in milliseconds. */
    public final long b;

    public f_2(JSONObject values, long fetchTime) {
        a = values;
        b = fetchTime;
    }

    public static b_2 a() {
        return new b_2();
    }

    public static final class b_2 {
        public final Map<String, String> a = new HashMap<>();

        public b_2 a(Map<String, String> values) {
            a.putAll(values);
            return this;
        }

        public f_2 a() throws JSONException {
            return new f_2(new JSONObject(a), System.currentTimeMillis());
        }
    }
}
