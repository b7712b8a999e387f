// Stand-in for the support library's ContextCompat: the colour of a resource.
package a.h.e;

import android.content.Context;

public final class a_2 {
    @SuppressWarnings("deprecation")
    public static int a(Context context, int colorRes) {
        // Uses no theme, unlike ContextCompat.getColor, which on API 23+ goes through
        // Context.getColor.
        return context.getResources().getColor(colorRes);
    }
}
