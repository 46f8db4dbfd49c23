package com.mail.gs.encrypt.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.mail.gs.encrypt.Account;

public class MessageListFragment$4 {
    public static transient volatile IncrementalChange $change;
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
}
