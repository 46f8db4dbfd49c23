package com.mail.gs.encrypt.fragment;

public class MessageListFragmentMessageListHandlerClosure implements Runnable {
    public final MessageListFragment.MessageListHandler handler;
    public final String message;

    public MessageListFragmentMessageListHandlerClosure(MessageListFragment.MessageListHandler messageListHandler, String str) {
        this.handler = messageListHandler;
        this.message = str;
    }

    @Override
    public void run() {
        // The handler holds the fragment weakly; it may already be gone
        MessageListFragment messageListFragment = (MessageListFragment) MessageListFragment.MessageListHandler.access$100(this.handler).get();
        if (messageListFragment != null) {
            messageListFragment.updateFooter(this.message);
        }
    }
}
