/*
 * Shows a bottom-anchored month calendar that opens on the date named by the selected SpecialModel
 * and lets the user pick only days that have a model in the shared list held by ConstantHolder. A
 * day is matched by building a string in the same year年month月day日 form that the model names use.
 * Picking a day passes up to 14 consecutive models, starting at the match, to the
 * DialogClickListener, and then the dialog closes. onCreate must inflate the binding before
 * setUpWindow and initClick run, because both reach the views through it.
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
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.DialogCalendarBinding;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.calendar.Calendar;
import com.welmenia.scfocus.widget.calendar.CalendarView;
import com.welmenia.scfocus.widget.calendar.CctvMonthView;
import com.welmenia.scfocus.widget.calendar.WeekBar;

import java.util.Date;
import java.util.List;

public class CalendarDialog extends Dialog implements View.OnClickListener{

    /**
     * Assigned in onCreate, so it stays null until the dialog is first created; every helper below
     * reads its views through it.
     */
    DialogCalendarBinding binding;

    private Activity mActivity;
    /**
     * Its name must parse with the "yyyy年MM月dd日" pattern, because setUpWindow turns it into the
     * date the calendar opens on.
     */
    private SpecialModel mSelSpecial;
    private DialogClickListener mDialogClickListener;

    /**
     * Receives exactly what findDate14 returns for the picked day.
     */
    public interface DialogClickListener{
        void onSpecialClick(List<SpecialModel> models);
    }




    public CalendarDialog(Activity activity,SpecialModel specialModel,DialogClickListener dialogClickListener) {
        super(activity, R.style.BottomDialog);
        mActivity = activity;
        mSelSpecial = specialModel;
        mDialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCalendarBinding.inflate(getLayoutInflater());
        // The binding root must be the content view before setUpWindow touches the window and the
        // calendar.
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

        // Limits the calendar to the span from year 2000, month 1, day 1 through the view's own
        // current year, month and day.
        binding.calendarView.setRange(2000, 1, 1,
                binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth(),
                binding.calendarView.getCurDay());
        binding.calendarView.setMonthView(CctvMonthView.class);
        binding.calendarView.setWeekBar(WeekBar.class);
        Calendar calendar = new Calendar();
        // Parses the selected model's name back into a Date, so the view can scroll to that year,
        // month and day and the header can show its year and month.
        Date date = TimeUtil.string2Date(mSelSpecial.getName(),"yyyy年MM月dd日");
        binding.calendarView.scrollToCalendar(TimeUtil.getDateYear(date),TimeUtil.getDateMonth(date),TimeUtil.getDateDay(date));
        binding.tvMonth.setText(TimeUtil.getDateYear(date) + "年" + TimeUtil.getDateMonth(date) + "月" );

    }

    /**
     * Scans the shared list in order and returns the first model whose name equals the formatted
     * day. It returns null when ListUtils.isListValued rejects the list or when no name matches.
     */
    private SpecialModel findDate(Calendar calendar){
        String date = getDateFormat(calendar.getYear(),calendar.getMonth(),calendar.getDay());
        if(ListUtils.isListValued(ConstantHolder.getInstance().getSpecialModels())){
            for(int i=0;i< ConstantHolder.getInstance().getSpecialModels().size();i++){
                if(ConstantHolder.getInstance().getSpecialModels().get(i).getName().equals(date)){
                    return ConstantHolder.getInstance().getSpecialModels().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Finds the first matching index i in the same way as findDate and returns at most 14 entries
     * from i, clipped at the list end. With 20 models, a match at 2 gives indices 2 to 15, and a
     * match at 10 gives 10 to 19. The result is a subList view backed by the shared list, not a
     * copy.
     */
    private List<SpecialModel> findDate14(Calendar calendar){
        String date = getDateFormat(calendar.getYear(),calendar.getMonth(),calendar.getDay());
        if(ListUtils.isListValued(ConstantHolder.getInstance().getSpecialModels())){
            for(int i=0;i< ConstantHolder.getInstance().getSpecialModels().size();i++){
                if(ConstantHolder.getInstance().getSpecialModels().get(i).getName().equals(date)){
                    int endPosition = Math.min(ConstantHolder.getInstance().getSpecialModels().size(),i+14);
                    return ConstantHolder.getInstance().getSpecialModels().subList(i,endPosition);
                }
            }
        }
        return null;
    }

    /**
     * Builds the key that is compared against model names, with no zero padding: month 3 and day 9
     * give "3月9日" after the year and "年".
     */
    private String getDateFormat(int year,int month,int day){
        return year + "年" + month + "月" + day + "日";
    }



    private void initClick() {

        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The slice goes to the caller first and the dialog is dismissed afterwards, so
                // one pick ends the dialog.
                List<SpecialModel> specialModel14 = findDate14(calendar);
                mDialogClickListener.onSpecialClick(specialModel14);
                dismiss();
            }

            @Override
            public void onCalendarPageMoved(Calendar calendar) {

            }

            @Override
            public boolean canClick(Calendar calendar) {
                // Only days that have a matching model in the shared list are clickable; every
                // other day returns false here.
                SpecialModel specialModel = findDate(calendar);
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
                // Keeps the header text in step with the month the calendar reports.
                binding.tvMonth.setText(year + "年" + month + "月" );
            }
        });

        binding.tvNewSpecial.setOnClickListener(v -> {

                // Jumps to the date of the first model in the shared list. get(0) needs that list
                // to be non-empty, or it throws IndexOutOfBoundsException.
                Date date = TimeUtil.string2Date(ConstantHolder.getInstance().getSpecialModels().get(0).getName(),"yyyy年MM月dd日");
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
