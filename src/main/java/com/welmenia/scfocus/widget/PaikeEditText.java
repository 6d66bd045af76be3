/*
 * EditText that forwards every cursor or selection change to an optional EditTextSelectListener,
 * after the base class has handled it.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.welmenia.scfocus.ui.listener.EditTextSelectListener;

public class PaikeEditText extends AppCompatEditText {


    public PaikeEditText(@NonNull Context context) {
        super(context);
    }

    public PaikeEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaikeEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays null until set; while it is null, selection changes are simply not forwarded.
     */
    EditTextSelectListener editTextSelectListener;

    public void setEditTextSelectListener(EditTextSelectListener editTextSelectListener) {
        this.editTextSelectListener = editTextSelectListener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {

        super.onSelectionChanged(selStart, selEnd);


        // Both values are character offsets; a plain cursor arrives with equal values such as (4,
        // 4), and a selected range as (2, 7).
        if (editTextSelectListener!= null){
            editTextSelectListener.onSelectionChanged(selStart,selEnd);
        }

    }


}
