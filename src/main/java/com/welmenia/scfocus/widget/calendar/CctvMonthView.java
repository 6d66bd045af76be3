package com.welmenia.scfocus.widget.calendar;

import android.content.Context;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.SpecialModel;

/**
 * Month page of the specials calendar: drawn as ProgramMonthView draws the programme calendar, but a
 * day has data when a special (ConstantHolder.getSpecialModels) is named "yyyy年M月d日".
 */
public class CctvMonthView extends ProgramMonthView {

    public CctvMonthView(Context context) {
        super(context);
    }

    /**
     * Returns the first special whose name equals this cell's "yyyy年M月d日" text, or null when the
     * list is absent or has no match.
     */
    @Override
    protected SpecialModel findDate(Calendar calendar) {
        String date = calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日";
        if (ConstantHolder.getInstance().getSpecialModels() == null) {
            return null;
        }
        for (int i = 0; i < ConstantHolder.getInstance().getSpecialModels().size(); i++) {
            if (ConstantHolder.getInstance().getSpecialModels().get(i).getName().equals(date)) {
                return ConstantHolder.getInstance().getSpecialModels().get(i);
            }
        }
        return null;
    }
}
