/*
 * Fills the server list: a profile with status "ON" gets a flag, a title, a connected marker and a
 * signal icon, and any other row collapses to height 1 and is hidden. A profile with a remote host
 * and no ping yet shows a spinner, and after the row's first layout a PingTask runs the system
 * ping command on the thread pool, stores the time on the profile and draws the signal. The tasks
 * share pendingPings and networkFailed.
 */
package app.vpn.servers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.vpn.config.NetworkState;
import app.vpn.config.SvgDrawableBuilder;
import app.vpn.model.VpnProfile;

import com.valmedex.smallvpn.R;
import com.valmedex.smallvpn.activities.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public class ServerAdapter extends ArrayAdapter<VpnProfile> {
    /**
     * Ping in milliseconds at or above which the signal counts as weak; it is also the value used
     * when no time is measured.
     */
    public float signalThreshold = 180;
    public Context context;
    /**
     * Volatile because ping threads set it in doInBackground while onPostExecute reads and clears
     * it on the main thread.
     */
    public volatile boolean networkFailed;
    /** Ping tasks started and not yet ended; the refresh ends when the last of them ends. */
    public int pendingPings;

    public ServerAdapter(Context context, int itemLayoutResource, int textViewResourceId) {
        super(context, itemLayoutResource, textViewResourceId);
        networkFailed = false;
        this.context = context;
    }

    /**
     * Static helpers through which the inner PingTask reaches the adapter; setNetworkFailed
     * returns the value it stored.
     */
    public static void updateSignal(ServerAdapter adapter, ImageView signalView, float ping) {
        adapter.drawSignal(signalView, ping);
    }

    public static boolean setNetworkFailed(ServerAdapter adapter, boolean failed) {
        adapter.networkFailed = failed;
        return failed;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);

        final VpnProfile server = getItem(position);
        if (server.status.equals("ON"))
        {
            // The country code is the name up to the first '-', e.g. "DE-Frankfurt" gives "DE",
            // which titles the row and selects the drawable flag_de.
            final String flag = server.name.split("-")[0];
            // A recycled row may have been hidden for a profile that is not ON.
            row.setVisibility(View.VISIBLE);
            row.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            LinearLayout layoutClick = row.findViewById(R.id.vpn_list_item_left);
            // The context must be a MainActivity, or the click fails with ClassCastException.
            layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) context).connectProfile(server);
                }
            });

            ImageView flagImage = row.findViewById(R.id.flag_country);
            int resID = context.getResources().getIdentifier("flag_" + flag.toLowerCase(), "drawable", context.getPackageName());
            flagImage.setImageResource(resID);

            final TextView alias = row.findViewById(R.id.vpn_item_title_alias);
            alias.setText(flag);

            final ImageView signalConnected = row.findViewById(R.id.signal_connected);
            // The connected marker shows only while connected, and only on the row whose UUID
            // matches NetworkState.connectedUuid.
            if (NetworkState.isConnected() && server.getUuid().equals(NetworkState.connectedUuid)) {
                signalConnected.setVisibility(View.VISIBLE);
            } else {
                signalConnected.setVisibility(View.GONE);
            }
            final ImageView signalImage = row.findViewById(R.id.signal_server);
            final ProgressBar pBar = row.findViewById(R.id.p_bar);


            // A pingTime of 0 means not measured yet; a finished PingTask stores either the
            // measured time or the threshold, so later binds draw directly instead of pinging
            // again.
            if (server.remote != null && server.pingTime == 0) {
                signalImage.setVisibility(View.GONE);
                pBar.setVisibility(View.VISIBLE);

                // Waits until the row has been laid out, and the listener removes itself so each
                // bind starts at most one task; the counter rises before the task starts, so it
                // covers that task.
                row.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                pendingPings++;
                                new PingTask(server, signalImage, pBar).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                row.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                );
            } else if (server.remote == null) {
                // A row without a remote host is drawn as weak, at the threshold.
                drawSignal(signalImage, signalThreshold);
            } else {
                drawSignal(signalImage, server.pingTime);
            }
        } else {
            // The row stays in the list so positions still line up with getCount().
            row.setVisibility(View.INVISIBLE);
            row.getLayoutParams().height = 1;
        }
        return row;
    }

    public class PingTask extends AsyncTask<Void, Void, Float> {
        public VpnProfile server;
        public ImageView signalView;
        public ProgressBar progressBar;

        public PingTask(VpnProfile server, ImageView signalView, ProgressBar progressBar) {
            this.server = server;
            this.signalView = signalView;
            this.progressBar = progressBar;
        }

        @Override
        public Float doInBackground(Void... params) {
            // Stays at the threshold unless a line with a time is parsed.
            float ping = signalThreshold;
            Process process = null;
            try {
                String host = server.remote.trim();
                // ping would read a host starting with '-' as an option, so such a host is
                // rejected; the exception is caught below and counts as a network failure.
                if (host.isEmpty() || host.startsWith("-")) {
                    throw new IllegalArgumentException("Invalid host: " + host);
                }
                // -c2 sends two echo requests and -s8 uses an 8-byte payload.
                process = Runtime.getRuntime().exec(new String[]{"ping", "-c2", "-s8", host});
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    // Only the first line containing "time" is used. For example, "... ttl=56
                    // time=23.4 ms" is cut to "time=23.4 ms", stripped to "23.4 " and parsed as
                    // 23.4, since Float.valueOf ignores surrounding spaces; a matching line that
                    // contains "errors" marks a failure instead.
                    if (line.length() <= 0 || !line.contains("time"))
                        continue;
                    if (!line.contains("errors")) {
                        line = line.substring(line.indexOf("time"));
                        ping = Float.valueOf(line.replaceAll("[^\\d\\. ]", ""));
                    } else {
                        setNetworkFailed(ServerAdapter.this, true);
                    }
                    break;
                }
            } catch (Exception e) {
                // Any failure, including a number that will not parse, keeps the threshold as the
                // ping and flags the adapter.
                setNetworkFailed(ServerAdapter.this, true);
            } finally {
                // Destroying the process also closes its streams.
                if (process != null) {
                    process.destroy();
                }
            }
            // Written from the background thread; getView reads it to skip pinging on later binds.
            server.pingTime = ping;
            return ping;
        }

        @Override
        public void onPostExecute(Float ping) {
            // Only the last pending task ends a refresh. It reports failures gathered from every
            // row in one toast, then clears the flag.
            if (--pendingPings == 0 && MainActivity.refreshing) {
                MainActivity.refreshing = false;
                if (networkFailed) {
                    String strCheckConnection = context.getString(R.string.please_check_connection);
                    Toast.makeText(context, context.getString(R.string.network_fail, strCheckConnection), Toast.LENGTH_LONG).show();
                    networkFailed = false;
                }
            }
            progressBar.setVisibility(View.GONE);
            updateSignal(ServerAdapter.this, signalView, ping);
        }
    }

    /**
     * Bars run from shortest to tallest: the first two always use color1, the third uses color1
     * below signalThreshold and color4 at or above it, and the tallest always uses color4. For
     * example, 40 ms gives three color1 bars and 180 ms gives two.
     */
    public final void drawSignal(ImageView signalImage, float ping) {
        int color1 = a.h.e.a_2.a(context, R.color.colorBlue);
        int color3 = color1;
        int color4 = a.h.e.a_2.a(context, R.color.colorWhite);

        if (ping >= signalThreshold) {
            color3 = color4;
        }

        int size = 128;
        List<SvgDrawableBuilder.PathData> pathData = Arrays.asList(
                new SvgDrawableBuilder.PathData("M18.863,86.36h-5.974C7.98,86.36 4,90.326 4,95.218v19.915c0,4.897 3.98,8.86 8.889,8.86h5.974c4.909,0 8.889,-3.963 8.889,-8.86V95.218C27.751,90.326 23.771,86.36 18.863,86.36z", color1),
                new SvgDrawableBuilder.PathData("M51.299,63.884h-7.034c-4.907,0 -8.887,3.966 -8.887,8.858v1.405v39.586v1.404c0,4.896 3.98,8.859 8.887,8.859h7.034c4.909,0 8.889,-3.963 8.889,-8.859v-1.404V74.147v-1.405C60.188,67.85 56.208,63.884 51.299,63.884z", color1),
                new SvgDrawableBuilder.PathData("M83.206,41.401H76.17c-4.905,0 -8.886,3.967 -8.886,8.86v2.833v59.213v2.833c0,4.897 3.98,8.86 8.886,8.86h7.036c4.909,0 8.888,-3.963 8.888,-8.86v-2.833V53.094v-2.833C92.094,45.369 88.115,41.401 83.206,41.401z", color3),
                new SvgDrawableBuilder.PathData("M115.114,18.922h-7.036c-4.906,0 -8.886,3.967 -8.886,8.86v25.312v36.733v25.313c0,4.897 3.979,8.86 8.886,8.86h7.036c4.909,0 8.886,-3.963 8.886,-8.86V89.827V53.094V27.782C124,22.889 120.023,18.922 115.114,18.922z", color4)
        );

        Drawable drawable = SvgDrawableBuilder.build(context, 30, 30, size, size, pathData);
        signalImage.setImageDrawable(drawable);
        signalImage.setVisibility(View.VISIBLE);

    }

}
