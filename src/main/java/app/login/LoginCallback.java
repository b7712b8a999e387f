/*
 * Handles the reply to the server-list request that LoginPresenter sends. A successful reply with
 * a body goes to the activity's importProfiles, an unsuccessful one becomes an error toast, and a
 * transport failure becomes a network toast.
 */
package app.login;

import app.vpn.client.model.AuthResponse;

import h.b_2;
import h.d_2;
import h.n;

public class LoginCallback implements d_2<AuthResponse> {
    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<AuthResponse> call, n<AuthResponse> response) {
        if (response.a.isSuccessful()) {
            // A successful reply whose body is null is dropped without any message.
            if (response.b != null) presenter.activity.importProfiles(response);
        } else presenter.showResponseError(response);
    }

    @Override
    public void a(b_2<AuthResponse> call, Throwable t) {
        LoginPresenter.showNetworkFailure(presenter);
    }
}
