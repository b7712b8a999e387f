// Stand-in for the app-compat activity base (AppCompatActivity): a plain Activity.
package a.b.k;

import android.app.Activity;

public class l extends Activity {
}
