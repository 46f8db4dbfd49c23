/*
 * Callbacks through which the controller reports mailbox check and search outcomes.
 */
package com.mail.gs.encrypt.controller;

public interface MessagingListener {
    void synchronizeMailboxFinished();

    void synchronizeMailboxFailed(String message);

    void remoteSearchFailed(String message);
}
