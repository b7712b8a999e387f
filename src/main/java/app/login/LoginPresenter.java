/*
 * Drives sign-in. saveToken keeps the sign-in token in preferences and in the token field, then
 * verifyToken sends it to the verify call. On success, the body's message is used as a bearer
 * credential for listServers, whose reply LoginCallback handles. A failure at either step shows a
 * toast: the response's message, its status code, or the network-failure text. listServers sends
 * the token field rather than verifyToken's argument, so that field should be set first, as
 * saveToken does.
 */
package app.login;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.vpn.client.model.AuthResponse;
import app.network.ApiClient;

import b.c.c.i.a_2;
import b.c.c.i.u0;

import com.valmedex.smallvpn.R;
import com.valmedex.smallvpn.activities.MainActivity;

import h.b_2;
import h.d_2;
import h.n;

public class LoginPresenter {
    public MainActivity activity;
    public ApiClient apiClient;

    public String token;

    /**
     * Static and taking the presenter so LoginCallback can call it too; network_fail is formatted
     * with the please_restart text as its argument.
     */
    public static void showNetworkFailure(LoginPresenter presenter) {
        String restart = presenter.activity.getString(R.string.please_restart);
        String message = presenter.activity.getString(R.string.network_fail, restart);
        Toast.makeText(presenter.activity, message, Toast.LENGTH_LONG).show();
    }

    public LoginPresenter(MainActivity activity, ApiClient apiClient) {
        this.activity = activity;
        this.apiClient = apiClient;
    }

    /**
     * When the response has no body, the toast falls back to "Error " followed by
     * response.a.code().
     */
    public final void showResponseError(n<AuthResponse> response) {
        String defaultMessage = "Error " + response.a.code();
        String message = response.b != null ? response.b.message : defaultMessage;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    // Verifies the token, then requests the server list with the returned bearer token.
    public final void verifyToken(String encodedToken) {
        apiClient.service.verify(encodedToken).
                a(new d_2<AuthResponse>() {
                    @Override
                    public void a(b_2<AuthResponse> call, n<AuthResponse> response) {
                        if (response.a.isSuccessful() && response.b != null) {
                            // The body's message serves as the credential, sent with a "Bearer "
                            // prefix in the authorization value.
                            String bearer = response.b.message;
                            apiClient.service.listServers("Bearer " + bearer, token)
                                    .a(new LoginCallback(LoginPresenter.this));

                        } else {
                            // Covers both an unsuccessful status and a successful reply with no
                            // body; for the latter the toast shows "Error " and the code.
                            showResponseError(response);
                        }
                    }

                    @Override
                    public void a(b_2<AuthResponse> call, Throwable t) {
                        showNetworkFailure(LoginPresenter.this);
                    }
                });
    }

    // Stores the received token and starts its verification.
    public void saveToken(SharedPreferences cachedPrefs, a_2 signInResult) {
        SharedPreferences.Editor spe = cachedPrefs.edit();
        // The cast assumes signInResult is a u0; any other a_2 throws ClassCastException before
        // anything is stored.
        token = ((u0) signInResult).a;
        spe.putString("fidTOKEN", token);
        // apply() writes in the background, so verification starts without waiting for the write
        // to finish.
        spe.apply();
        verifyToken(token);
    }

}
