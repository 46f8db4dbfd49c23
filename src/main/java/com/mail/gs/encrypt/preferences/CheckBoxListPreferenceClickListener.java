/*
 * Copies each checkbox toggle in a multi-choice dialog into the preference's array of checked
 * flags.
 */
package com.mail.gs.encrypt.preferences;

import android.content.DialogInterface;

public class CheckBoxListPreferenceClickListener implements DialogInterface.OnMultiChoiceClickListener {
    public final CheckBoxListPreference preference;

    public CheckBoxListPreferenceClickListener(CheckBoxListPreference preference) {
        this.preference = preference;
    }

    /**
     * The dialog's item index, which, is used directly as the array index. The array needs one
     * entry per item, or the write throws.
     */
    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Remember the new checked state of the clicked item
        CheckBoxListPreference.access$000(this.preference)[which] = isChecked;
    }
}
