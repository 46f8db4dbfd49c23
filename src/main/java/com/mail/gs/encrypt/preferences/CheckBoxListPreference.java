/*
 * Dialog preference that shows a multi-choice checkbox list and commits the checked state only
 * when the dialog is confirmed. The items and the committed checked array are set from outside.
 * Each time the dialog opens, a copy of the committed array becomes the pending state edited by
 * the click listener. onDialogClosed adopts that copy on a positive result and drops it otherwise.
 */
package com.mail.gs.encrypt.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class CheckBoxListPreference extends DialogPreference {
    private CharSequence[] mItems;
    private boolean[] mCheckedItems;
    private boolean[] mPendingItems;

    public CheckBoxListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // setCheckedItems must be called before the dialog opens; the clone keeps cancelled edits
        // out of the committed array.
        mPendingItems = mCheckedItems.clone();
        builder.setMultiChoiceItems(mItems, mPendingItems, new CheckBoxListPreferenceClickListener(this));
    }

    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            mCheckedItems = mPendingItems;
        }
    }

    static boolean[] access$000(CheckBoxListPreference preference) {
        return preference.mPendingItems;
    }

    public void setItems(CharSequence[] items) {
        mItems = items;
    }

    public void setCheckedItems(boolean[] items) {
        mCheckedItems = items;
    }

    /**
     * Returns the live array, so writes by a caller change the committed state.
     */
    public boolean[] getCheckedItems() {
        return mCheckedItems;
    }
}
