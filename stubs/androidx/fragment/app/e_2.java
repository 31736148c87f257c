// Stand-in for androidx.fragment's dialog fragment (served only as an AAR): hands on to the
// platform's DialogFragment.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class e_2 extends DialogFragment {
    public void m(Bundle args) {
        setArguments(args);
    }

    public Bundle g() {
        return getArguments();
    }

    public Activity b() {
        return getActivity();
    }

    public Dialog n(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return n(savedInstanceState);
    }
}
