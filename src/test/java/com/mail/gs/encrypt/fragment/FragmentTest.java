/*
 * Robolectric tests that drive the message list against an in-process GreenMail IMAP server, and
 * also test a progress dialog fragment and the checkbox list preference. The list test seeds four
 * messages and simulates pull gestures on the real list view. It waits for the controller's worker
 * thread, then runs the main looper so posted results and footer updates land. It reads subjects
 * and footer back from list positions and checks a login failure, every sort order, a subject
 * search and a failed search.
 */
package com.mail.gs.encrypt.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.preference.*;
import android.view.MotionEvent;
import android.widget.*;
import com.icegreen.greenmail.junit4.*;
import com.icegreen.greenmail.util.*;
import com.mail.gs.encrypt.*;
import com.mail.gs.encrypt.activity.*;
import com.mail.gs.encrypt.controller.*;
import com.mail.gs.encrypt.preferences.*;
import jakarta.mail.Flags;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentTest {
    public static class Host extends PreferenceActivity implements ProgressDialogFragment.CancelListener {
        ProgressDialogFragment mCancelled;

        public void onCancel(ProgressDialogFragment fragment) {
            mCancelled = fragment;
        }
    }

    /**
     * Starts a fresh IMAP server for each test on GreenMail's test IMAP port 3143, which pull
     * connects to.
     */
    @Rule
    public final GreenMailRule mGreenMail = new GreenMailRule(ServerSetupTest.IMAP);
    private MessageListFragment mFragment;

    private void start(Intent intent) {
        // setup drives the activity through creation, so the fragment it adds in onCreate can be
        // found in the content container.
        mFragment = (MessageListFragment) Robolectric.buildActivity(MessageList.class, intent).setup().get()
                .getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void set(String key, String value) {
        // commit writes synchronously, so the next Account read sees the value.
        PreferenceManager.getDefaultSharedPreferences(mFragment.getActivity()).edit().putString(key, value).commit();
    }

    private static void idle() {
        // Runs queued main-looper work, including the controller's main-executor task and the
        // handler's posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Returns subjects|footer
    private String pull(String password, int port) throws InterruptedException {
        set("storeUri", "imap://me:" + password + "@localhost:" + port);
        // Down at y 10, moves to 40, 80 and 300, then up (y of -1 selects ACTION_UP): a drag that
        // is expected to fire the list's refresh listener.
        for (int y : new int[] {10, 40, 80, 300, -1}) {
            MessageListFragment.access$900(mFragment).dispatchTouchEvent(MotionEvent.obtain(0, 0,
                    y == 10 ? MotionEvent.ACTION_DOWN : y < 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        // Gives the controller's network thread time to finish before idle runs the results it
        // posted.
        Thread.sleep(2000);
        idle();
        return shown();
    }

    private String shown() {
        ListView list = MessageListFragment.access$900(mFragment).getRefreshableView();
        String shown = "";
        // Position 0 and the last two positions are not messages; the entry at count - 2 is read
        // below as the footer text.
        for (int i = 1; i < list.getCount() - 2; i++) {
            shown += ((MessageInfoHolder) list.getItemAtPosition(i)).subject;
        }
        return shown + "|" + ((TextView) list.getAdapter().getView(list.getCount() - 2, null, list)).getText();
    }

    @Test
    public void pullToCheckMailOrSearch() throws Exception {
        // Subjects c a b d; c, d unread; d flagged; b with attachments
        for (int i = 0; i < 4; i++) {
            // Sent seconds 2 4 1 3 and received times rising with i give date order a d c b and
            // arrival order d b a c; senders b d a c give sender order b c d a.
            mGreenMail.getManagers().getImapHostManager().getInbox(mGreenMail.setUser("me", "pw")).appendMessage(GreenMailUtil.newMimeMessage(
                    "From: " + "bdac".charAt(i) + "\nSubject: " + "cabd".charAt(i) + "\nDate: 1 Jan 2026 00:00:0" + "2413".charAt(i)
                    + " GMT\n" + (i == 2 ? "Content-Type: multipart/mixed; boundary=b\n\n--b\n\nx\n--b--" : "\nx")),
                    new Flags(i == 0 ? Flags.Flag.RECENT : i == 3 ? Flags.Flag.FLAGGED : Flags.Flag.SEEN), new java.util.Date(1000000L * i));
        }
        start(new Intent());
        // A wrong password makes the check fail, so the footer shows the server's error and the
        // list stays empty.
        assertEquals("|LOGIN failed. Invalid login/password for user id me", pull("wrong", 3143));
        String orders = pull("pw", 3143);
        for (Account.SortType sortType : Account.SortType.values()) {
            set("sortType", sortType.name());
            // Sending the broadcast again re-sorts the same cached list by the new sort type
            // without contacting the server; each sort starts from the previous order, which the
            // stable sort keeps for ties.
            mFragment.getActivity().sendBroadcast(new Intent(MessagingController.ACTION_CACHE_UPDATED));
            idle();
            orders += " " + shown();
        }
        assertEquals("adcb| adcb| dbac| abcd| bcda| cdba| dcba| bdca|", orders);
        // A search intent switches the pull to subject search. "B" matches only subject b, and the
        // footer stays empty because a successful search calls no listener.
        start(new Intent().putExtra(SearchManager.QUERY, "B"));
        assertEquals("b|", pull("pw", 3143));
        // Port 1 refuses the connection, so the search fails and a toast is expected.
        pull("pw", 1);
        assertEquals("Remote search failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressDialogAndCancel() {
        Host host = Robolectric.setupActivity(Host.class);
        ProgressDialogFragment fragment = ProgressDialogFragment.newInstance("Sync", "Checking mail");
        fragment.show(host.getFragmentManager(), null);
        idle();
        assertEquals("Checking mail", shadowOf((ProgressDialog) fragment.getDialog()).getMessage());
        // Back press cancels the dialog, and the host's onCancel is expected to receive the same
        // fragment.
        fragment.getDialog().onBackPressed();
        idle();
        assertSame(fragment, host.mCancelled);
    }

    @Test
    public void checkBoxListPreferenceOkAndCancel() {
        Host host = Robolectric.setupActivity(Host.class);
        CheckBoxListPreference preference = new CheckBoxListPreference(host, null);
        preference.setItems(new CharSequence[] {"Inbox", "Sent"});
        preference.setCheckedItems(new boolean[2]);
        host.setPreferenceScreen(host.getPreferenceManager().createPreferenceScreen(host));
        host.getPreferenceScreen().addPreference(preference);
        for (int item = 1; item >= 0; item--) { // Sent, OK; Inbox, Cancel
            idle();
            // Clicking position 0 of the preference screen opens the preference's dialog.
            host.getListView().performItemClick(null, 0, 0);
            AlertDialog dialog = (AlertDialog) preference.getDialog();
            dialog.getListView().performItemClick(null, item, item);
            // item - 2 gives -1 (BUTTON_POSITIVE) for Sent and -2 (BUTTON_NEGATIVE) for Inbox, so
            // only the Sent toggle is kept.
            dialog.getButton(item - 2).performClick();
        }
        idle();
        assertArrayEquals(new boolean[] {false, true}, preference.getCheckedItems());
    }
}
