// Stand-in for appcompat-v7's AlertDialog (not served here): its Builder is the platform's
// android.app.AlertDialog.Builder (setTitle, setMessage, setView, the buttons and show).
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
