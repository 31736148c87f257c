// Stand-in for androidx.fragment's DialogFragment (served only as an AAR): the platform's
// DialogFragment.
package androidx.fragment.app;

/**
 * androidx's extends its own Fragment; this one uses Activity.getFragmentManager().
 */
public class DialogFragment extends android.app.DialogFragment {
}
