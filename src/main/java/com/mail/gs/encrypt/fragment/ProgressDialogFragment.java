/*
 * Shows an indeterminate progress dialog whose title and message travel through the fragment's
 * argument bundle. newInstance stores them, and onCreateDialog reads them back when the framework
 * builds the dialog. When the dialog is cancelled, the hosting activity is told if it implements
 * CancelListener. Each method first checks the static $change hook and, when it is set, hands its
 * arguments to that hook instead of running its own body.
 */
package com.mail.gs.encrypt.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.android.tools.fd.runtime.IncrementalChange;

public class ProgressDialogFragment extends DialogFragment {
    /**
     * When non-null, each method forwards to this object's dispatch, passing a signature string
     * and an array of this plus the parameters.
     */
    public static transient volatile IncrementalChange $change;


    public static final String ARG_TITLE = "title";
    public static final String ARG_MESSAGE = "message";

    public ProgressDialogFragment() { IncrementalChange localIncrementalChange = $change; if (localIncrementalChange != null) { localIncrementalChange._access$dispatch("init$body.(Lcom/mail/gs/encrypt/fragment/ProgressDialogFragment;)V", new Object[] { this }); } }

    /**
     * Use this factory rather than the constructor, because a fragment built directly has no
     * arguments bundle for onCreateDialog to read.
     */
    public static ProgressDialogFragment newInstance(String title, String message) {
        IncrementalChange localIncrementalChange = $change;
        ProgressDialogFragment frag;
        if (localIncrementalChange != null) {
            frag = (ProgressDialogFragment)localIncrementalChange._access$dispatch("newInstance.(Ljava/lang/String;Ljava/lang/String;)Lcom/mail/gs/encrypt/fragment/ProgressDialogFragment;", new Object[] { title, message });

            return frag;
        } else {
            // Passing the values through setArguments lets them survive recreation of the
            // fragment, since the framework restores the arguments bundle.
            frag = new ProgressDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putString(ARG_MESSAGE, message);
            frag.setArguments(args);
            return frag;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        IncrementalChange localIncrementalChange = $change;
        Dialog dialog;
        if (localIncrementalChange != null) {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this;
            arrayOfObject[1] = savedInstanceState;
            dialog = (Dialog)localIncrementalChange._access$dispatch("onCreateDialog.(Landroid/os/Bundle;)Landroid/app/Dialog;", arrayOfObject);

            return dialog;
        } else {
            Bundle args = getArguments();
            String title = args.getString(ARG_TITLE);
            String message = args.getString(ARG_MESSAGE);
            ProgressDialog dialog2 = new ProgressDialog(getActivity());
            // Indeterminate mode shows an ongoing indicator with no percentage, so callers never
            // report progress.
            dialog2.setIndeterminate(true);
            dialog2.setTitle(title);
            dialog2.setMessage(message);
            return dialog2;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this;
            arrayOfObject[1] = dialog;

            localIncrementalChange._access$dispatch("onCancel.(Landroid/content/DialogInterface;)V", arrayOfObject);
        } else {
            Activity activity = getActivity();
            // The activity's listener runs before the base class's cancel handling.
            if (activity != null && activity instanceof CancelListener)
                ((CancelListener) activity).onCancel(this);
            super.onCancel(dialog);
        }
    }

    /**
     * The hosting activity implements this to learn that the dialog was cancelled, and the
     * fragment is passed so one activity can tell several apart.
     */
    public interface CancelListener {
        void onCancel(ProgressDialogFragment fragment);
    }
}
