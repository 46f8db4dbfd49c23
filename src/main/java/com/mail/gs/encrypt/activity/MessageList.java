/*
 * Hosts the message list fragment directly in the activity's content view.
 */
package com.mail.gs.encrypt.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mail.gs.encrypt.fragment.MessageListFragment;

public class MessageList extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MessageListFragment()).commit();
        }
    }
}
