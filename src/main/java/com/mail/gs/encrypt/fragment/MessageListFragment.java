/*
 * Shows the inbox as a pull-to-refresh list backed directly by the controller's shared message
 * list. A pull starts a full mail check, or a remote subject search when the launching intent
 * carries a search query. The controller's cache broadcast goes to a receiver tied to this
 * fragment. The adapter's notifyDataSetChanged first re-sorts the shared list by the account's
 * current sort type. Listener callbacks are posted through a handler that updates the footer or
 * shows an error toast.
 */
package com.mail.gs.encrypt.fragment;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mail.gs.encrypt.Account;
import com.mail.gs.encrypt.activity.MessageInfoHolder;
import com.mail.gs.encrypt.controller.MessagingController;
import com.mail.gs.encrypt.controller.MessagingListener;

import java.lang.ref.WeakReference;
import java.util.Comparator;

public class MessageListFragment extends Fragment {
    public static transient volatile IncrementalChange $change;
    /**
     * Maps each SortType ordinal to the case number that comparator switches on. Each slot is
     * filled in its own try, so a constant missing at run time leaves only that slot at 0, which
     * falls to the default date order.
     */
    public static final int[] $SwitchMap$com$mail$gs$encrypt$Account$SortType = new int[Account.SortType.values().length];

    static {
        try {
            $SwitchMap$com$mail$gs$encrypt$Account$SortType[Account.SortType.SORT_ARRIVAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mail$gs$encrypt$Account$SortType[Account.SortType.SORT_ATTACHMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mail$gs$encrypt$Account$SortType[Account.SortType.SORT_FLAGGED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mail$gs$encrypt$Account$SortType[Account.SortType.SORT_SENDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mail$gs$encrypt$Account$SortType[Account.SortType.SORT_SUBJECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mail$gs$encrypt$Account$SortType[Account.SortType.SORT_UNREAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mail$gs$encrypt$Account$SortType[Account.SortType.SORT_DATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }

    private MessagingController mController;
    /**
     * Created along with the fragment, so the handler posts to the looper of the thread that
     * builds the fragment; that is the main thread when the activity adds it.
     */
    private final MessageListHandler mHandler = new MessageListHandler(this);
    private final MessageListActivityListener mListener = new MessageListActivityListener(this);
    private PullToRefreshListView mPullToRefreshView;
    private TextView mFooterView;
    private ArrayAdapter<MessageInfoHolder> mAdapter;
    private final CacheBroadcastReceiver mCacheBroadcastReceiver = new CacheBroadcastReceiver(this);
    private String mQuery;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        mController = new MessagingController(context);
        // A query extra from a search intent turns this into a search results view; without it
        // mQuery stays null.
        mQuery = getActivity().getIntent().getStringExtra(SearchManager.QUERY);
        mPullToRefreshView = new PullToRefreshListView(context);
        mPullToRefreshView.getRefreshableView().addFooterView(mFooterView = new TextView(context));
        // The adapter wraps the controller's own list rather than a copy, so the controller's
        // clear and addAll change what is shown once the adapter is notified.
        mAdapter = new ArrayAdapter<MessageInfoHolder>(context, android.R.layout.simple_list_item_1, mController.getMessages()) {
            public void notifyDataSetChanged() {
                // Sorting on every notify picks up a sort type changed in preferences without
                // refetching. List.sort is stable, so ties keep the order left by the previous
                // sort.
                mController.getMessages().sort(comparator(new Account(getContext()).getSortType()));
                super.notifyDataSetChanged();
            }
        };
        mPullToRefreshView.setAdapter(mAdapter);
        mPullToRefreshView.setOnRefreshListener(mQuery != null ? new RemoteSearchRefreshListener(this) : new CheckMailRefreshListener(this));
        // Not exported, so only broadcasts from inside this app arrive; it is paired with the
        // unregister in onDestroyView.
        context.registerReceiver(mCacheBroadcastReceiver, new IntentFilter(MessagingController.ACTION_CACHE_UPDATED), Context.RECEIVER_NOT_EXPORTED);
        return mPullToRefreshView;
    }

    public void onDestroyView() {
        getActivity().unregisterReceiver(mCacheBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Builds the order for a sort type. Date and arrival put the newest first with missing dates
     * last, and sender and subject compare case-insensitively with nulls last. The boolean sorts
     * compare the negated attachment or flag value, or the read value, so that attachments,
     * flagged or unread messages come first, since false sorts before true. Example: on a list
     * ordered b c d a where c and d are unread, SORT_UNREAD yields c d b a.
     */
    private static Comparator<MessageInfoHolder> comparator(Account.SortType sortType) {
        switch ($SwitchMap$com$mail$gs$encrypt$Account$SortType[sortType.ordinal()]) {
            case 1:
                return Comparator.comparing(m -> m.compareArrival, Comparator.nullsLast(Comparator.reverseOrder()));
            case 2:
                return Comparator.comparing(m -> !m.hasAttachments);
            case 3:
                return Comparator.comparing(m -> !m.flagged);
            case 4:
                return Comparator.comparing(m -> m.sender, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
            case 5:
                return Comparator.comparing(m -> m.subject, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));
            case 6:
                return Comparator.comparing(m -> m.read);
            default:
                return Comparator.comparing(m -> m.compareDate, Comparator.nullsLast(Comparator.reverseOrder()));
        }
    }

    public void checkMail() {
        mController.checkMail(new Account(getActivity()), mListener);
    }

    public void onRemoteSearchRequested() {
        mController.searchRemoteMessages(new Account(getActivity()), mQuery, mListener);
    }

    /**
     * Touches views, so it must run on the main thread. A null text clears the footer, and
     * onRefreshComplete ends the pull-to-refresh indicator.
     */
    public void updateFooter(String text) {
        mFooterView.setText(text);
        mPullToRefreshView.onRefreshComplete();
    }

    /**
     * Static accessor for the adapter; access$900 below does the same for the list view, which the
     * tests use.
     */
    static ArrayAdapter access$800(MessageListFragment fragment) {
        return fragment.mAdapter;
    }

    static PullToRefreshListView access$900(MessageListFragment fragment) {
        return fragment.mPullToRefreshView;
    }

    /**
     * Holds the fragment weakly, so the handler itself does not keep a destroyed fragment
     * reachable.
     */
    public static class MessageListHandler extends Handler {
        private final WeakReference<MessageListFragment> mFragment;

        MessageListHandler(MessageListFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        static WeakReference<MessageListFragment> access$100(MessageListHandler handler) {
            return handler.mFragment;
        }

        public void updateFooter(String message) {
            // Posting moves the footer change onto the handler's thread, since listener calls may
            // come from the controller's worker thread.
            post(new FooterUpdater(this, message));
        }
    }

    public static class MessageListActivityListener implements MessagingListener {
        public final MessageListFragment fragment;

        MessageListActivityListener(MessageListFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Passes null so that a successful check clears any earlier error text from the footer.
         */
        public void synchronizeMailboxFinished() {
            fragment.mHandler.updateFooter(null);
        }

        public void synchronizeMailboxFailed(String message) {
            fragment.mHandler.updateFooter(message);
        }

        /**
         * Posted rather than run here, because search failures arrive on the controller's worker
         * thread.
         */
        public void remoteSearchFailed(String message) {
            fragment.mHandler.post(new RemoteSearchErrorToast(this));
        }
    }
}
