// Stand-in for appcompat's AlertDialog (served only as an AAR): its Builder is the platform's.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    /**
     * In appcompat the Builder is its own class and builds an appcompat AlertDialog; here it
     * builds a platform one.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
