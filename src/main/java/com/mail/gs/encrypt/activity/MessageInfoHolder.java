/*
 * Plain mutable record of one message's list fields, filled by the controller and shown through
 * toString as sender then subject.
 */
package com.mail.gs.encrypt.activity;

import java.util.Date;

public class MessageInfoHolder {
    public String subject, sender;
    public Date compareDate, compareArrival;
    public boolean read, flagged, hasAttachments;

    public String toString() {
        return sender + ": " + subject;
    }
}
