/*
 * Refreshes the list shown by a MessageListFragment whenever this receiver gets a broadcast. It
 * keeps the fragment it was built with, and on each intent it tells the object returned by
 * access$800 on that fragment that its data changed, without reading the intent.
 */
package com.mail.gs.encrypt.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;

public class CacheBroadcastReceiver extends BroadcastReceiver {
    // Hot-swap hook: when set, calls are routed to the replacement implementation
    public static transient volatile IncrementalChange $change;
    public final MessageListFragment fragment;

    public CacheBroadcastReceiver(MessageListFragment fragment) {
        // The fragment is stored before the hook check, so it is set even when a replacement
        // constructor body runs.
        this.fragment = fragment;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/mail/gs/encrypt/fragment/MessageListFragment$1;Lcom/mail/gs/encrypt/fragment/MessageListFragment;)V", new Object[]{this, fragment});
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
        } else {
            // Context and intent go unused, so every delivered broadcast triggers the same
            // refresh.
            MessageListFragment.access$800(this.fragment).notifyDataSetChanged();
        }
    }
}
