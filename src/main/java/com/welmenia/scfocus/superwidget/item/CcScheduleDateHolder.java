/*
 * Holds a schedule-date binding and has no binding logic of its own; callers fill the public
 * binding directly, and the holder implements Penetrate.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.HolderCcScheduleDateBinding;
import com.welmenia.scfocus.ui.base.Penetrate;

public class CcScheduleDateHolder extends RecyclerView.ViewHolder implements Penetrate {

    public HolderCcScheduleDateBinding binding;

    public CcScheduleDateHolder(HolderCcScheduleDateBinding ebinding) {
        super(ebinding.getRoot());
        binding = ebinding;
    }
}
