/*
 * Shows a bottom-anchored month calendar that opens on the selected ProgramDate and allows taps
 * only on days found in ConstantHolder's shared program-date list. Days are matched by formatting
 * the calendar's year, month and day as a zero-padded "yyyy-MM-dd" string and comparing it with
 * each ProgramDate's date. A tap passes a slice of up to 14 consecutive program dates, starting at
 * the tapped one, to the DialogClickListener and closes the dialog. onCreate inflates the binding
 * before setUpWindow and initClick, which both depend on it.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.program.ProgramDate;
import com.welmenia.scfocus.databinding.DialogCalendarBinding;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.calendar.Calendar;
import com.welmenia.scfocus.widget.calendar.CalendarView;
import com.welmenia.scfocus.widget.calendar.ProgramMonthView;
import com.welmenia.scfocus.widget.calendar.WeekBar;

import java.util.Date;
import java.util.List;

public class CalendarProgramDialog extends Dialog implements View.OnClickListener{

    /**
     * Null until onCreate inflates it; all view access below goes through it.
     */
    DialogCalendarBinding binding;
    /**
     * Its date must be in "yyyy-MM-dd" form, because setUpWindow parses it to choose the opening
     * month and day.
     */
    private ProgramDate mSelProgramDate;
    private DialogClickListener mDialogClickListener;

    /**
     * Called with findDate14's result for the tapped day.
     */
    public interface DialogClickListener{
        void onSpecialClick(List<ProgramDate> programDates);
    }




    public CalendarProgramDialog(Activity activity, ProgramDate selProgramDate, DialogClickListener dialogClickListener) {
        super(activity, R.style.BottomDialog);
        mSelProgramDate = selProgramDate;
        mDialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow(){
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        //设置对话框大小
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Restricts the calendar to year 2000, month 1, day 1 through the view's current year,
        // month and day.
        binding.calendarView.setRange(2000, 1, 1,
                binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth(),
                binding.calendarView.getCurDay());
        binding.calendarView.setMonthView(ProgramMonthView.class);
        binding.calendarView.setWeekBar(WeekBar.class);
        Calendar calendar = new Calendar();
        // Parses the selected date string so the header shows its year and month and the calendar
        // scrolls to that exact day.
        Date date = TimeUtil.string2Date(mSelProgramDate.getDate(),"yyyy-MM-dd");
        binding.tvMonth.setText(TimeUtil.getDateYear(date) + "年" + TimeUtil.getDateMonth(date) + "月" );
        binding.calendarView.scrollToCalendar(TimeUtil.getDateYear(date),TimeUtil.getDateMonth(date),TimeUtil.getDateDay(date));

    }

    /**
     * Returns the first ProgramDate whose date string equals the formatted day. It returns null
     * when ListUtils.isListValued rejects the shared list or when nothing matches.
     */
    private ProgramDate findDate(Calendar calendar){
        String date = getDateFormat(calendar.getYear(),calendar.getMonth(),calendar.getDay());
        if(ListUtils.isListValued(ConstantHolder.getInstance().getProgramDates())){
            for(int i=0;i< ConstantHolder.getInstance().getProgramDates().size();i++){
                if(ConstantHolder.getInstance().getProgramDates().get(i).getDate().equals(date)){
                    return ConstantHolder.getInstance().getProgramDates().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Locates the first match at index i and returns the subList from i to min(size, i + 14). With
     * 30 entries, a match at 25 yields indices 25 to 29, which is 5 items. The returned list is a
     * view over the shared list.
     */
    private List<ProgramDate> findDate14(Calendar calendar){
        String date = getDateFormat(calendar.getYear(),calendar.getMonth(),calendar.getDay());
        if(ListUtils.isListValued(ConstantHolder.getInstance().getProgramDates())){
            for(int i=0;i< ConstantHolder.getInstance().getProgramDates().size();i++){
                if(ConstantHolder.getInstance().getProgramDates().get(i).getDate().equals(date)){
                    int endPosition = Math.min(ConstantHolder.getInstance().getProgramDates().size(),i+14);
                    return ConstantHolder.getInstance().getProgramDates().subList(i,endPosition);
                }
            }
        }
        return null;
    }

    /**
     * Zero-pads month and day to two digits, so the key matches "yyyy-MM-dd" strings: month 3 and
     * day 9 become "03" and "09", while 12 stays "12".
     */
    private String getDateFormat(int year,int month,int day){
        return year + "-" + (month < 10 ? "0" +month : month) + "-" + (day < 10 ? "0" + day : day);
    }



    private void initClick() {

        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The caller receives the slice before dismiss runs, so one tap both reports and
                // closes.
                List<ProgramDate> specialModel14 = findDate14(calendar);
                mDialogClickListener.onSpecialClick(specialModel14);
                dismiss();
            }

            @Override
            public void onCalendarPageMoved(Calendar calendar) {

            }

            @Override
            public boolean canClick(Calendar calendar) {
                // A day is tappable only when findDate finds it in the shared list.
                ProgramDate specialModel = findDate(calendar);
                if(specialModel == null){
                    return false;
                }else {
                    return true;
                }
            }
        });



        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Updates the header to the month the calendar has moved to.
                binding.tvMonth.setText(year + "年" + month + "月" );
            }
        });

        binding.tvNewSpecial.setOnClickListener(v -> {

            // Scrolls to the first entry of the shared program-date list, which must be non-empty
            // for get(0) to succeed.
            Date date = TimeUtil.string2Date(ConstantHolder.getInstance().getProgramDates().get(0).getDate(),"yyyy-MM-dd");
            binding.calendarView.scrollToCalendar(TimeUtil.getDateYear(date),TimeUtil.getDateMonth(date),TimeUtil.getDateDay(date));
        });

        binding.ivLastMonth.setOnClickListener(v -> {
            binding.calendarView.scrollToPre(true);
        });

        binding.ivNextMonth.setOnClickListener(v -> {
            binding.calendarView.scrollToNext(true);
        });

        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });




    }



    private void initWidget() {

    }






    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
    }

}
