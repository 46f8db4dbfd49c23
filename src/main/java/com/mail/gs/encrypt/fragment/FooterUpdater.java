/*
 * Wraps a footer text in a Runnable. When it runs, it hands the text to the message list fragment
 * that the handler refers to, but only if that fragment still exists.
 */
package com.mail.gs.encrypt.fragment;

public class FooterUpdater implements Runnable {
    public final MessageListFragment.MessageListHandler handler;
    public final String message;

    public FooterUpdater(MessageListFragment.MessageListHandler messageListHandler, String message) {
        this.handler = messageListHandler;
        this.message = message;
    }

    @Override
    public void run() {
        // The handler holds the fragment weakly; it may already be gone
        MessageListFragment messageListFragment = MessageListFragment.MessageListHandler.access$100(this.handler).get();
        if (messageListFragment != null) {
            // The text stored at construction is passed on unchanged, whether or not it is null.
            messageListFragment.updateFooter(this.message);
        }
    }
}
