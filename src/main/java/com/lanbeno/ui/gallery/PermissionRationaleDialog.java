package com.lanbeno.ui.gallery;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

/**
 * This dialog fragment shows the user why a permission is being requested.
 * - If the user presses ok, the permissions passed to {@code newInstance()} are requested.
 * - If the user presses cancel, a {@link android.widget.Toast} shows the not-granted message.
 */
public class PermissionRationaleDialog extends androidx.fragment.app.DialogFragment {

    /*
      @param message to be used in the alert dialog for this
      {@code PermissionRationaleDialog}
      @param permissions to request of the user at a later time, if the user presses ok
      @param requestCode to identify this request
      @param not_granted_message to be used in the {@link android.widget.Toast} if the user presses
      cancel
      @return a new instance of {@code PermissionRationaleDialog}
     */
    public static PermissionRationaleDialog newInstance( int message, String[] permissions,
                                                    int requestCode, int not_granted_message ) {

        PermissionRationaleDialog fragment = new PermissionRationaleDialog();

        Bundle args = new Bundle();
        // These keys are case-sensitive and must match the ones onCreateDialog() reads, including
        // the upper-case "PERMISSIONS".
        args.putInt( "message", message );
        args.putStringArray( "PERMISSIONS", permissions );
        args.putInt( "request_code", requestCode );
        args.putInt( "not_granted_message", not_granted_message );
        fragment.setArguments( args ); // setting this fragments arguments

        return fragment;
    }

    /**
     * Builds an alert dialog that displays the message specified in {@code newInstance()}.
     * If a user chooses "ok", {requestPermissions()} is called. If a user chooses cancel a
     * Toast shows the not-granted message.
     *
     * @return a new AlertDialog
     */
    @Override
    public Dialog onCreateDialog( final Bundle savedInstanceState ) {

        // The arguments are read once here and captured by both click handlers, so each handler
        // sees the values given to newInstance().
        final Bundle args = getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setMessage( args.getInt( "message" ) )

            .setPositiveButton( android.R.string.ok,
                ( DialogInterface dialog, int id ) -> {
                    String[] permissions = args.getStringArray( "PERMISSIONS" );

                    // A null array means newInstance() received null for permissions. The error is
                    // thrown only when ok is pressed, not when the dialog is built.
                    if ( permissions == null ) {
                        throw new IllegalArgumentException(); }

                    // The result comes back with this request code, which lets the receiver tell
                    // this request apart from others.
                    ActivityCompat.requestPermissions( getActivity(), permissions,
                        args.getInt( "request_code" ) );

                } )

            .setNegativeButton( android.R.string.cancel,
                ( DialogInterface dialog, int id ) ->
                    android.widget.Toast.makeText(getActivity(),
                        args.getInt("not_granted_message"), android.widget.Toast.LENGTH_SHORT ).show() );
        return builder.create();
    }
}
