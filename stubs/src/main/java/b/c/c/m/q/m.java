// Stand-in for Remote Config's metadata client: its settings in SharedPreferences.
package b.c.c.m.q;

import android.content.Context;
import android.content.SharedPreferences;

public final class m {
    public final SharedPreferences a;

    public m(Context context) {
        a = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    }
}
