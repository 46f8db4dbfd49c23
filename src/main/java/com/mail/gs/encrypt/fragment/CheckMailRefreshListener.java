package com.mail.gs.encrypt.fragment;

import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CheckMailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    // Hot-swap hook: when set, calls are routed to the replacement implementation
    public static transient volatile IncrementalChange $change;
    /**
     * This is kept for the listener's whole lifetime. A null fragment only fails at the first
     * refresh, when checkMail is called on it.
     */
    public final MessageListFragment fragment;

    public CheckMailRefreshListener(MessageListFragment fragment) {
        this.fragment = fragment;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/mail/gs/encrypt/fragment/MessageListFragment$3;Lcom/mail/gs/encrypt/fragment/MessageListFragment;)V", new Object[]{this, fragment});
        }
    }

    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[]{this, pullToRefreshBase});
        } else {
            // The pull-to-refresh view passed in is not used here, whereas the remote-search
            // listener calls onRefreshComplete before it searches.
            this.fragment.checkMail();
        }
    }
}
