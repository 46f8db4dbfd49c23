package com.mail.gs.encrypt.fragment;

import android.app.Activity;
import android.widget.Toast;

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
            Toast.makeText(activity, 2131231378, 1).show();
        }
    }
}
