/*
 * Keeps its owning SignInDialog as host while acting as a SignInView dialog listener.
 */
package app.dialog;

import com.bridato.banavideo.widget.SignInView;

public final class SignInClickListener implements SignInView.OnDialogListener {
    private final SignInDialog host;

    public SignInClickListener(SignInDialog host) {
        this.host = host;
    }

}
