/*
 * Fetches INBOX message summaries from the account's mail store on a background thread and
 * publishes them into one shared list. Both checkMail and searchRemoteMessages end in the same
 * worker, which connects with the account's store URI and builds a fresh holder list. It then
 * swaps that list into mMessages on the main thread and broadcasts ACTION_CACHE_UPDATED so the UI
 * re-reads it. A null query means a full mailbox check, which reports success or failure to the
 * listener; a non-null query is a subject search that reports only failures.
 */
package com.mail.gs.encrypt.controller;

import android.content.Context;
import android.content.Intent;

import com.mail.gs.encrypt.Account;
import com.mail.gs.encrypt.activity.MessageInfoHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.URLName;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.search.SubjectTerm;

public class MessagingController {
    public static final String ACTION_CACHE_UPDATED = "com.mail.gs.encrypt.ACTION_CACHE_UPDATED";

    private final Context mContext;
    /**
     * Handed out by getMessages and used directly as an adapter's backing list, so in this class
     * it is changed only inside the main-executor task below.
     */
    private final List<MessageInfoHolder> mMessages = new ArrayList<>();

    public MessagingController(Context context) {
        mContext = context;
    }

    public List<MessageInfoHolder> getMessages() {
        return mMessages;
    }

    public void checkMail(Account account, MessagingListener listener) {
        searchRemoteMessages(account, null, listener);
    }

    public void searchRemoteMessages(Account account, String query, MessagingListener listener) {
        new Thread(() -> {
            // try-with-resources closes the store, and with it the connection, on success and on
            // any exception.
            try (Store store = Session.getInstance(new Properties()).getStore(new URLName(account.getStoreUri()))) {
                store.connect();
                Folder folder = store.getFolder("INBOX");
                folder.open(Folder.READ_ONLY);
                List<MessageInfoHolder> messages = new ArrayList<>();
                // The search path passes a SubjectTerm, which matches a substring of the subject
                // without regard to case, so the query "B" matches the subject "b".
                for (Message message : query == null ? folder.getMessages() : folder.search(new SubjectTerm(query))) {
                    MessageInfoHolder holder = new MessageInfoHolder();
                    holder.subject = message.getSubject();
                    holder.sender = InternetAddress.toString(message.getFrom());
                    holder.compareDate = message.getSentDate();
                    holder.compareArrival = message.getReceivedDate();
                    holder.read = message.isSet(Flags.Flag.SEEN);
                    holder.flagged = message.isSet(Flags.Flag.FLAGGED);
                    // Only a top-level multipart/mixed type counts as having attachments; other
                    // multipart types do not.
                    holder.hasAttachments = message.isMimeType("multipart/mixed");
                    messages.add(holder);
                }
                // The list is built off the main thread and swapped in on it, so the adapter never
                // sees a half-filled list; if the fetch throws, the old contents stay.
                mContext.getMainExecutor().execute(() -> {
                    mMessages.clear();
                    mMessages.addAll(messages);
                    // setPackage keeps the broadcast inside this app, which matches the
                    // non-exported receiver the fragment registers.
                    mContext.sendBroadcast(new Intent(ACTION_CACHE_UPDATED).setPackage(mContext.getPackageName()));
                    if (query == null) {
                        listener.synchronizeMailboxFinished();
                    }
                });
            } catch (Exception e) {
                // Unlike the success path, failures reach the listener on this worker thread, so
                // the listener must move any UI work elsewhere; a successful search calls no
                // listener method at all.
                if (query == null) {
                    listener.synchronizeMailboxFailed(e.getMessage());
                } else {
                    listener.remoteSearchFailed(e.getMessage());
                }
            }
        }).start();
    }
}
