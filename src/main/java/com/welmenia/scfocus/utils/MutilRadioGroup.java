/*
 * Runs single choice over pairs of RadioButtons held in MutilRadios: the group listens to each
 * pair's p button and checks or unchecks each pair through its t button. Each t forwards its
 * checked state to its p, so a change on either side comes back to the group through p. Pairs are
 * keyed by p's id, or p's hashCode when it has none. The callListener flag works as in a plain
 * group: checkButton can select a pair without notifying the listener.
 */
package com.welmenia.scfocus.utils;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.jiongbull.jlog.JLog;

/**
 * Description:多组单选工具类
 */

public class MutilRadioGroup implements CompoundButton.OnCheckedChangeListener {
    private boolean callListener = true;

    public MutilRadioGroup addMutilRadio(MutilRadios radioButton) {
        if (radioButton != null) {
            // This replaces any listener already on p, so p must carry no other checked-change
            // listener.
            radioButton.setOnCheckedChangeListener(this);
            int id = radioButton.getMId();
            list.put(id, radioButton);
        }
        return this;
    }

    public IOnCheckedChangedListener getChangedListener() {
        return changedListener;
    }

    public void setChangedListener(IOnCheckedChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    private
    @NonNull
    SparseArray<MutilRadios> list = new SparseArray<>();
    private IOnCheckedChangedListener changedListener;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // compoundButton is always a pair's p here, and getButtonId uses the same
            // id-or-hashCode rule as getMId, so the key matches the map.
            int checkedId = getButtonId(compoundButton);
            JLog.e("checkecId:" + checkedId);
            // Example with pairs A and B: checking B's t checks B's p and reaches here. A's t is
            // then set false, which unchecks A's p (that false event is ignored). B's t is set
            // true again, which makes no change.
            for (int i = 0; i < list.size(); i++) {
                MutilRadios pair = list.valueAt(i);
                if (pair.getMId() != checkedId) {
                    pair.setChecked(false);
                } else {
                    pair.setChecked(true);
                }
            }
            if (changedListener != null && callListener) {
                // The listener receives the pair looked up by the checked p's key, not the button
                // itself.
                changedListener.onRadioCheckChanged(this, list.get(checkedId));
            }
            callListener = true;
        }
    }

    public void checkButton(int getIdButton, boolean callListener) {
        MutilRadios pair = list.get(getIdButton);
        if (pair != null) {
            this.callListener = callListener;
            // Checks the pair's t, which checks p through t's listener and then reaches
            // onCheckedChanged while the flag holds the caller's choice.
            pair.setChecked(true);
            this.callListener = true;
        }
    }

    private int getButtonId(CompoundButton btn) {
        int id = btn.getId();
        if (id == View.NO_ID) {
            id = btn.hashCode();
        }
        return id;
    }

    public interface IOnCheckedChangedListener {
        void onRadioCheckChanged(MutilRadioGroup group, MutilRadios checkButton);
    }

    /**
     * Holds two linked RadioButtons: t is the one that is set, and p receives t's state and
     * carries the group's listener.
     */
    public static class MutilRadios {
        protected RadioButton p;
        protected RadioButton t;

        public MutilRadios(@NonNull RadioButton mp, @NonNull RadioButton t) {
            p = mp;
            this.t = t;
            // A change on t is copied to p, so setting t is the path by which p gets its state.
            this.t.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    p.setChecked(isChecked);
                }
            });


        }

        public int getMId() {
            int id = p.getId();
            if (id == View.NO_ID) {
                id = p.hashCode();
            }
            return id;
        }

        /**
         * Attaches the listener to p only; t keeps the listener that mirrors it onto p.
         */
        public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            p.setOnCheckedChangeListener(listener);
        }

        public void setChecked(boolean isChecked) {
            t.setChecked(isChecked);
        }
    }

}
