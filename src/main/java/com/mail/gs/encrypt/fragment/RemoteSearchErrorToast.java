/*
 * Shows a long toast with the remote search error text when it runs. It uses the activity of the
 * fragment that the listener holds.
 */
package com.mail.gs.encrypt.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.mail.gs.encrypt.R;

public class RemoteSearchErrorToast implements Runnable {
    public final MessageListFragment.MessageListActivityListener listener;

    public RemoteSearchErrorToast(MessageListFragment.MessageListActivityListener messageListActivityListener) {
        this.listener = messageListActivityListener;
    }

    @Override
    public void run() {
        // Only notify the user while the fragment is still attached to an activity
        Activity activity = this.listener.fragment.getActivity();
        if (activity != null) {
            // LENGTH_LONG keeps the error visible longer than LENGTH_SHORT would. The text comes
            // from a string resource, so it follows the device locale.
            Toast.makeText(activity, R.string.remote_search_error, Toast.LENGTH_LONG).show();
        }
    }
}
