/*
 * Makes free-standing RadioButtons behave as one single-choice group by registering itself as each
 * button's checked-change listener. Buttons are stored in a SparseArray keyed by view id, or by
 * hashCode when the view has no id. When one button becomes checked, every other registered button
 * is unchecked and the optional listener is told. The callListener flag lets checkButton select a
 * button in code without telling the listener.
 */
package com.welmenia.scfocus.utils;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class MineRadioGroup implements CompoundButton.OnCheckedChangeListener {
    private boolean callListener = true;

    /**
     * A second button with the same key replaces the first in the map. The replaced button still
     * keeps this object as its listener.
     */
    public MineRadioGroup addRadio(RadioButton radioButton) {
        if (radioButton != null) {
            radioButton.setOnCheckedChangeListener(this);
            int id = getButtonId(radioButton);
            list.put(id, radioButton);
        }
        return this;
    }

    public void destory() {
        list.clear();
    }

    public IOnCheckedChangedListener getChangedListener() {
        return changedListener;
    }

    public void setChangedListener(IOnCheckedChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    private
    @NonNull
    SparseArray<RadioButton> list = new SparseArray<>();
    private IOnCheckedChangedListener changedListener;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only a change to checked is acted on; the unchecks done in the loop below come back in
        // here with false and are ignored.
        if (isChecked) {
            int checkedId = getButtonId(compoundButton);
            for (int i = 0; i < list.size(); i++) {
                RadioButton btb = list.valueAt(i);
                if (btb != compoundButton) {
                    btb.setChecked(false);
                }
            }
            if (changedListener != null && callListener) {
                changedListener.onRadioCheckChanged(this, (RadioButton) compoundButton);
            }
            // The flag is reset after each checked event, so suppression set by checkButton covers
            // at most the one event it triggers.
            callListener = true;
        }
    }

    /**
     * setChecked(true) calls onCheckedChanged synchronously when the state changes, so the
     * listener sees the callListener value set just before. If the button is already checked there
     * is no event, and the flag is restored on the next line either way.
     */
    public void checkButton(int getIdButton, boolean callListener) {
        RadioButton compoundButton = list.get(getIdButton);
        if (compoundButton != null) {
            this.callListener = callListener;
            compoundButton.setChecked(true);
            this.callListener = true;
        }
    }

    /**
     * Falls back to hashCode for views without an id, so such buttons are keyed only by object
     * identity.
     */
    private int getButtonId(CompoundButton btn) {
        int id = btn.getId();
        if (id == View.NO_ID) {
            id = btn.hashCode();
        }
        return id;
    }

    public interface IOnCheckedChangedListener {
        void onRadioCheckChanged(MineRadioGroup group, RadioButton checkButton);
    }
}
