/*
 * Feeds a sticky-header list of scheduled programmes grouped by day, and lets a tap on each row's
 * button book or cancel a reminder. setDatas sorts incoming items into day buckets using
 * AndroidUtil's day checks, concatenates the buckets into datas, and derives section start
 * positions, header labels and a per-row header id from them. getView binds rows through the
 * shared vh holder, and setYYState picks one of four button states by comparing each item against
 * dbDataList, the booked rows read from the database. onClick sets or cancels an AlarmManager
 * alarm, writes the item on a background task and then reports through IDataChangeCallBack.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.db.AppointmentTable;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.receiver.AlarmReceiver;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.CustomToast;
import com.welmenia.scfocus.utils.DataMemoryInstance;
import com.welmenia.scfocus.utils.FontSizeScaleUtil;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.utils.ResultAsyncTask;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Rows live in datas in bucket order, and headerIdList gives each position the index of its
 * section's first row. Both must line up with datas for getView, getHeaderId and getHeaderView to
 * agree. The vh field is reassigned on every getView call and then read by setItemData and
 * setYYState, so those two only bind the right row right after getView has set it.
 */
public class AppointAdapter extends BaseAdapter implements StickyListHeadersAdapter,View.OnClickListener{
    private List<XCLivingData> datas = new ArrayList<>();  //数据源

    /**
     * Parallel to datas: entry i is the header id of row i, which is the position of the first row
     * in that row's section; only getSectionIndices fills it.
     */
    private List<Long> headerIdList = new ArrayList<>();  //区域

    /**
     * Booked rows as last read by getDBDatas or handed in through setDbDataList; setYYState and
     * onClick test membership with contains, so the outcome depends on XCLivingData's equals.
     */
    private List<XCLivingData> dbDataList = new ArrayList<>();  //数据库的数据

    /**
     * Refilled by getDBDatas with the channel ids of dbDataList.
     */
    private List<String> channelIdList = new ArrayList<>();  //将ID放到这里面来做判断比较方便一些

    /**
     * Day buckets filled by setDatas; setYYState also reads todayList to decide whether a start
     * time already passed means live or finished.
     */
    private List<XCLivingData> beforeYestodayList = new ArrayList<>();  //前天的数据
    private List<XCLivingData> yestodayList = new ArrayList<>();//昨天的数据
    private List<XCLivingData> todayList = new ArrayList<>();  //今天的数据
    private List<XCLivingData> tomorrowList = new ArrayList<>();//明天的数据
    private List<XCLivingData> tdatList = new ArrayList<>();//后天的数据
    private List<XCLivingData> otherDateList = new ArrayList<>();//其他日期的数据

    private LayoutInflater inflater;
    private LayoutInflater inflaterHead;

    private Context context;



    /**
     * Used only to print the alarm time in the log line of sendNotification.
     */
    private SimpleDateFormat dateFormat;

    private ViewHolder vh;

    private DbManager dbManager;

    private AlarmManager alarmManager;

    /**
     * Told after each booking change has been written; may stay null, in which case nothing is
     * told.
     */
    private IDataChangeCallBack changeCallBack;  //数据改变的回调

    /**
     * @param context
     * @param dbManager
     * @param alarmManager
     */
    public AppointAdapter(Context context, DbManager dbManager, AlarmManager alarmManager) {
        this.context = context;
        this.dbManager = dbManager;
        inflater = LayoutInflater.from(context);
        inflaterHead = LayoutInflater.from(context);
        this.alarmManager = alarmManager;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    /**
     * 获取测试数据
     *
     * @return
     */
    private List<XCLivingData> getDatas() {
        List<XCLivingData> newList = new ArrayList<>();
        newList.add(setDetail("41", "2016-09-29 11:04", "标签1", "焦点访谈"));
        newList.add(setDetail("42", "2016-09-29 11:15", "标签7", "动画乐园"));
        newList.add(setDetail("43", "2016-09-29 11:26", "标签8", "速度与激情"));
        newList.add(setDetail("44", "2016-09-29 11:37", "标签3", "真正男子汉"));
        newList.add(setDetail("45", "2016-09-29 11:40", "标签3", "快乐男声"));
        return newList;
    }


    /**
     * Fills every field of a new XCLivingData; only id, show time, label and name vary, while
     * publish time, channel type, image name and image address are fixed.
     */
    private XCLivingData setDetail(String channelId, String showTime, String label, String name) {
        XCLivingData data1 = new XCLivingData();
        data1.setChannelId(channelId);
        data1.setChannelName(name);
        data1.setChannelUrl("");
        data1.setChannelPubTime("2016-09-21 12:00:00");
        data1.setLable(label);
        data1.setShowTime(showTime);
        data1.setChannelType("3");
        data1.setNewsImageName("1111.jpg");
        data1.setNewsImage(com.welmenia.scfocus.application.ConstantHolder.server("http://203.0.113.10:2225/images/sample.jpg"));
        return data1;
    }

    /**
     * 这个是传递数据,
     *
     * @param pDatas
     */
    public void setDatas(XCLivingList pDatas) {
        // A null list or a null channel array leaves the adapter untouched and sends no change
        // notification.
        if (pDatas != null && pDatas.getChannel() != null) {

            for (XCLivingData data : pDatas.getChannel()) {
                // Items with a null or empty channel id are dropped; the alarm request code and
                // the lookup in getCurrentTableData both work from that id.
                if (data.getChannelId() != null && !TextUtils.isEmpty(data.getChannelId())) {
                    long showTime = AndroidUtil.stringDateToLong(data.getShowTime());
                    // The checks run in this order and the first match wins, so each item lands in
                    // exactly one bucket, and anything no check accepts goes to otherDateList.
                    if (AndroidUtil.isBeforeYesterday(showTime)) {
                        beforeYestodayList.add(data);
                    } else if (AndroidUtil.isYesterday(showTime)) {
                        yestodayList.add(data);
                    } else if (AndroidUtil.isToday(showTime)) {
                        todayList.add(data);
                    } else if (AndroidUtil.isTomorrow(showTime)) {
                        tomorrowList.add(data);
                    } else if (AndroidUtil.isHouTian(showTime)) {
                        tdatList.add(data);
                    } else {
                        otherDateList.add(data);
                    }
                }
            }

            // Appending bucket by bucket orders datas by day category, not by exact time; within a
            // bucket items keep their arrival order. Neither datas nor the buckets are emptied
            // here, so a fresh load needs clearDatas first, otherwise the new items are appended
            // after the old ones.
            typeDataToList(beforeYestodayList);
            typeDataToList(yestodayList);
            typeDataToList(todayList);
            typeDataToList(tomorrowList);
            typeDataToList(tdatList);
            typeDataToList(otherDateList);

            // Section data is built only when at least one row exists, because getSectionIndices
            // starts from datas.get(0); with no rows the arrays stay as they were, null after
            // clearDatas.
            if (!datas.isEmpty()) {
                sectionIndices = getSectionIndices();
                sectionHeaders = getSectionHeaders();
            }
            notifyDataSetChanged();
        }

    }

    public void typeDataToList(List<XCLivingData> dataList) {
        if (!dataList.isEmpty()) {
            for (XCLivingData xcLivingData : dataList) {
                datas.add(xcLivingData);
            }
        }
    }

    /**
     * Resets rows, buckets and section arrays and redraws; headerIdList and dbDataList are left as
     * they are.
     */
    public void clearDatas() {
        beforeYestodayList.clear();
        yestodayList.clear();
        todayList.clear();
        tomorrowList.clear();
        tdatList.clear();
        otherDateList.clear();

        this.datas.clear();
        sectionIndices = null;
        sectionHeaders = null;
        notifyDataSetChanged();
    }


    ///////////////////////////////////////////////////////////////////////////
    // StickyHeaderAdapter
    ///////////////////////////////////////////////////////////////////////////

    public int[] sectionIndices;

    /**
     * Header label per section, parallel to sectionIndices; getHeaderView falls back to its first
     * entry.
     */
    public String[] sectionHeaders;

    /**
     * Walks datas once, opening a new section whenever the day description from getAppointDesTime
     * changes, and writes each row's header id into headerIdList at index i as it goes. Example:
     * rows at today 10:00, today 12:00 and tomorrow 09:00 give sections [0, 2] and header ids 0,
     * 0, 2. A row with a null or empty show time takes the current header id and never opens a
     * section. Only neighbouring rows are compared, so a day that reappears after another day
     * opens a second section.
     */
    private int[] getSectionIndices() {
        List<Integer> sectionIndices = new ArrayList<>();

        String lastCreateDate = AndroidUtil.getAppointDesTime(AndroidUtil.stringDateToLong(datas.get(0).getShowTime()));
        sectionIndices.add(0);
        // Row 0 always opens the first section with id 0, and the loop starts at index 1.
        headerIdList.add(0, 0L);  //首先加入一个,不然要崩.
        Long headId = 0L;
        for (int i = 1; i < datas.size(); i++) {
            if (datas.get(i).getShowTime() == null || datas.get(i).getShowTime().equals("")) {
                headerIdList.add(i, headId);
                continue;
            }
            long showTime = AndroidUtil.stringDateToLong(datas.get(i).getShowTime());
            String createDate = AndroidUtil.getAppointDesTime(showTime);
            if (!createDate.equals(lastCreateDate)) {
                lastCreateDate = createDate;
                // The section's first position becomes its header id, which getView later compares
                // against position + 1.
                headId = Long.parseLong(String.valueOf(i));
                sectionIndices.add(i);
            }
            headerIdList.add(i, headId);
        }
        int[] sections = new int[sectionIndices.size()];
        for (int i = 0; i < sectionIndices.size(); i++) {
            sections[i] = sectionIndices.get(i);
        }

        return sections;
    }

    /**
     * Labels each section by the day description of its first row; sectionIndices must be set
     * first, which setDatas does just before calling this.
     */
    private String[] getSectionHeaders() {
        String[] sectionHeaders = new String[sectionIndices.length];

        for (int i = 0; i < sectionIndices.length; i++) {
            long showTime = AndroidUtil.stringDateToLong(datas.get(sectionIndices[i]).getShowTime());
            sectionHeaders[i] = AndroidUtil.getAppointDesTime(showTime);
        }
        return sectionHeaders;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        // vh is shared with setItemData and setYYState, so it is set here before either of them
        // runs.
        vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_appointment, null);
            vh = new ViewHolder();
            x.view().inject(vh, convertView);
            // One listener, the adapter itself, serves every row; rows are told apart by the
            // position written to the button's tag below, rewritten on every bind because recycled
            // views move between positions.
            vh.appointBtn.setOnClickListener(this);
            FontSizeScaleUtil.scalFontSizeByView(convertView, context);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.appointBtn.setTag(position);


        //这里是下面的那个长一点的线
        // headerIdList stores each section's first position, so an id equal to position + 1
        // means the next row opens a new day. The long bottom line is hidden in that case.
        if (position + 1 < datas.size() && headerIdList.get(position + 1) == position + 1) {
            vh.bottomeLine.setVisibility(View.GONE);
        } else {
            vh.bottomeLine.setVisibility(View.VISIBLE);
        }

        setItemData(position);
        return convertView;
    }

    /**
     * Binds the given position into vh, so it must run after getView has pointed vh at this row's
     * holder.
     */
    void setItemData(final int position) {
        XCLivingData data = datas.get(position);
        vh.zbTitle.setText(data.getChannelName() != null ? data.getChannelName() : "");

        //字体大小处理
        int fontType = (int) SharedPreferencesUtil.getParam(context, "SETTING_FONT_SIZE", 1);
        // Setting 0, 1 or 2 gives 16, 18 or 20; any other value leaves the size the recycled view
        // already had.
        switch (fontType) {
            case 0:
                vh.zbTitle.setTextSize(16);
                break;
            case 1:
                vh.zbTitle.setTextSize(18);
                break;
            case 2:
                vh.zbTitle.setTextSize(20);
                break;
        }

        Long showTime = AndroidUtil.stringDateToLong(data.getShowTime());
        // Shows the day description, three spaces, then hour and minute taken from the raw show
        // time string.
        String timeDate = AndroidUtil.getAppointDesTime(showTime) + "   " + AndroidUtil.getHM(data.getShowTime());
        vh.zbStartTime.setText(timeDate);
        GlideUtils.loadImgWithListNormal(context, data.getNewsImage(), vh.zbImg);

        //这里赋值一些数据
        AppointmentTable table = new AppointmentTable();
        table.setChannelId(data.getChannelId());
        table.setChannelPubTime(data.getChannelPubTime());
        table.setChannelUrl(data.getChannelUrl());
        table.setChannelName(data.getChannelName());
        table.setNewsImageName(data.getNewsImageName());
        table.setNewsImage(data.getNewsImage());
        table.setLable(data.getLable());
        table.setShowTime(data.getShowTime());
        table.setChannelType(data.getChannelType());
        table.setChoose(false);
        //先把这些基础东西设置上去，然后根据情况再去添加别的
        setYYState(vh.appointBtn, data);
    }

    /**
     * Button states are 1 live, 2 booked, 3 bookable and 4 finished, saved on the item through
     * setAppointShowState so onClick can read them. A state above zero is shown as stored and not
     * recomputed. A show time rejected by isMatchTimeString leaves the image as it was, which on a
     * recycled view is the previous row's image.
     */
    private void setYYState(ImageView iv, XCLivingData data) {
        if (iv == null || data == null || !AndroidUtil.isMatchTimeString(data.getShowTime())) {
            return;
        }
        int showState = data.getAppointShowState();
        if (showState>0) {
            switch (showState) {
                case 1:
                    iv.setImageResource(R.drawable.ic_living);
                    break;
                case 2:
                    iv.setImageResource(R.drawable.ico_has_appointment);
                    break;
                case 3:
                    iv.setImageResource(R.drawable.ico_appointment);
                    break;
                case 4:
                    iv.setImageResource(R.drawable.ic_finish);
                    break;
            }
        } else {
            long showTime;
            Date showTimeDate = data.getShowTimeDate();
            // With no Date on the item, the show time string is parsed and stored on it through
            // setAppointDate.
            if (showTimeDate == null){
                 showTime = AndroidUtil.stringDateToLong(data.getShowTime());
                showTimeDate = new Date(showTime);
                data.setAppointDate(showTimeDate);

            }else {
                showTime = showTimeDate.getTime();
            }
            long cur = System.currentTimeMillis();
            // Today's items whose start has passed count as live; on any other day a past start
            // means finished. Example: an 08:00 item seen at 09:00 is live if it is in todayList
            // and finished if it is in yestodayList. A start exactly equal to now is live for
            // today but bookable on other days.
            if (todayList.contains(data)) {  //今天的节目，已到开播时间则为直播状态
                if (showTime <= cur) {
                    iv.setImageResource(R.drawable.ic_living);
                    data.setAppointShowState(1);
                } else {
                    // Future items count as booked exactly when dbDataList contains them; a null
                    // list counts as nothing booked.
                    if (dbDataList == null || !dbDataList.contains(data)) {  //没有匹配到说明没预约
                        iv.setImageResource(R.drawable.ico_appointment);
                        data.setAppointShowState(3);
                    } else {
                        iv.setImageResource(R.drawable.ico_has_appointment);
                        data.setAppointShowState(2);
                    }
                }
            } else {
                if (showTime < cur) {
                    iv.setImageResource(R.drawable.ic_finish);
                    data.setAppointShowState(4);
                } else {
                    if (dbDataList == null || !dbDataList.contains(data)) {  //没有匹配到说明没预约
                        iv.setImageResource(R.drawable.ico_appointment);
                        data.setAppointShowState(3);
                    } else {
                        iv.setImageResource(R.drawable.ico_has_appointment);
                        data.setAppointShowState(2);
                    }
                }
            }
            JLog.e(data + "");
        }
        }

        /**
         * 设置数据改变的回调
         * @param pChangeCallBack
         */
        public void setChangeCallBack (IDataChangeCallBack pChangeCallBack){
            this.changeCallBack = pChangeCallBack;
        }

        /**
         * Keeps the caller's list itself, so getDBDatas clears and refills that same list and the
         * caller sees the new ids.
         */
        public void setChannelIdList (List < String > pChannelIdList){
            this.channelIdList = pChannelIdList;
        }

        /**
         * 首次加载的时候，需要把预约的数据加载进来
         */
        void getDBDatas () {
            try {
                if (dbDataList != null && !dbDataList.isEmpty()) {
                    dbDataList.clear();
                }

                if (channelIdList != null && !channelIdList.isEmpty()) {
                    channelIdList.clear();
                }
                dbDataList = dbManager.selector(XCLivingData.class).findAll();
                if (dbDataList != null && !dbDataList.isEmpty()) {
                    for (XCLivingData dbData : dbDataList) {
                        channelIdList.add(dbData.getChannelId());
                    }
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the last dbDataList row with this channel id, or null when none matches; onClick
         * uses it to cancel the alarm from the stored copy of the item.
         */
        XCLivingData getCurrentTableData (String channelId){
            XCLivingData returnData = null;
            for (XCLivingData appointmentTable : dbDataList) {
                if (appointmentTable.getChannelId() != null && appointmentTable.getChannelId().equals(channelId)) {
                    returnData = appointmentTable;
                }
            }
            return returnData;
        }

        /**
         * 设置通知
         *
         * @param data
         */
        private void sendNotification (XCLivingData data){
            // 获取需要提醒的时间
            String datw = data.getShowTime().replace("-", "").replace(" ", "").replace(":", "");
            // Dashes, spaces and colons are stripped and fixed digit ranges are read: "2016-09-29
            // 11:04" becomes "201609291104", giving year 2016, month index 8, day 29 and 11:04
            // with seconds set to 1. At least twelve digits in that order are needed, else
            // substring or parseInt throws. Milliseconds keep the current clock's value.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, Integer.parseInt(datw.substring(0, 4)));
            c.set(Calendar.MONTH, Integer.parseInt(datw.substring(4, 6)) - 1);
            c.set(Calendar.DATE, Integer.parseInt(datw.substring(6, 8)));
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(datw.substring(8, 10)));
            c.set(Calendar.MINUTE, Integer.parseInt(datw.substring(10, 12)));
            c.set(Calendar.SECOND, 1);

            // 创建Alarm服务
            Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
            intent.putExtra("ex_name", data.getChannelName());
            intent.putExtra("ex_id", data.getChannelId());
            // The request code is the numeric channel id, so each channel has one pending
            // broadcast, and FLAG_UPDATE_CURRENT replaces the extras when the same channel is
            // booked again.
            PendingIntent pendIntent = PendingIntent.getBroadcast(context.getApplicationContext(), getIntChannelID(data), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Delay until the alarm fires, only logged below; it is negative for a time already
            // past.
            long l = c.getTimeInMillis() - System.currentTimeMillis();
            // 设置Alarm开始时间
            alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendIntent);

            JLog.e("通知发送------------------------" + data.getChannelId() + "\n" + "time: " + dateFormat.format(c.getTime()) + "  tar:" + l + "\ndata: " + data);
        }

        /**
         * Parses the string channel id once and caches it on the item, treating a cached value
         * below zero as not yet parsed. A non-numeric id throws NumberFormatException, which the
         * catch in onClick absorbs.
         */
        private int getIntChannelID (XCLivingData data){
            if (data.getChannelIdInt() < 0) {
                int i = Integer.parseInt(data.getChannelId());
                data.setChannelIdInt(i);
            }
            return data.getChannelIdInt();
        }


        private int getReceiverId (XCLivingData data){
            int currentCount = 0;
            try {
                List<XCLivingData> datas = dbManager.selector(XCLivingData.class).findAll();
                for (XCLivingData appointmentTable : datas) {
                    if (appointmentTable.getChannelId() != null && appointmentTable.getChannelId().equals(data.getChannelId())) {
                        if (data.getChannelName().equals(appointmentTable.getChannelName())) {
                        }
                    }
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            return currentCount;
        }

        private void cancelNotification (XCLivingData data){
            // 获取需要提醒的时间
            String datw = data.getShowTime().replace("-", "").replace(" ", "").replace(":", "");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, Integer.parseInt(datw.substring(0, 4)));
            c.set(Calendar.MONTH, Integer.parseInt(datw.substring(4, 6)) - 1);
            c.set(Calendar.DATE, Integer.parseInt(datw.substring(6, 8)));
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(datw.substring(8, 10)));
            c.set(Calendar.MINUTE, Integer.parseInt(datw.substring(10, 12)));
            c.set(Calendar.SECOND, 1);

            // 创建Alarm服务
            Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
            intent.putExtra("newsName", data.getChannelName());
            intent.putExtra("channelId", data.getChannelId());
            // Receiver class and request code equal those in sendNotification, so this matches the
            // pending broadcast scheduled there and cancel removes its alarm; extras take no part
            // in PendingIntent matching, so the different keys here do not matter.
            PendingIntent pendIntent = PendingIntent.getBroadcast(context.getApplicationContext(), getIntChannelID(data), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.cancel(pendIntent);
        }

        @Override
        public View getHeaderView ( int position, View convertView, ViewGroup parent){
            TopViewHolder tvh;
            if (convertView == null) {
                convertView = inflaterHead.inflate(R.layout.item_appoint_toptxt, null);
                tvh = new TopViewHolder();
                x.view().inject(tvh, convertView);
                convertView.setTag(tvh);
            } else {
                tvh = (TopViewHolder) convertView.getTag();
            }

            // The header shows the day of the row asked for; a row without a show time borrows the
            // first section's label, so sectionHeaders must already be built.
            if (datas.get(position).getShowTime() != null) {
                long showTime = AndroidUtil.stringDateToLong(datas.get(position).getShowTime());
                tvh.timeText.setText(AndroidUtil.getAppointDesTime(showTime));
            } else {
                tvh.timeText.setText(sectionHeaders[0]);
            }
            return convertView;
        }

        /**
         * header 返回的数据，用来判断是不是这个区域的，和需要加入线等操作，，这里面可以处理
         *
         * @param position
         * @return
         */
        @Override
        public long getHeaderId ( int position){
            // Positions past the end of headerIdList reuse its last id, which keeps them in the
            // final section.
            long id;
            if (position >= headerIdList.size()) {  //验证错误，因为超过了
                id = headerIdList.get(headerIdList.size() - 1);
            } else {
                id = headerIdList.get(position);
            }
            return id;
        }

        /**
         * Stores the list by reference; pass shouldFresh as true to re-run getView, where only
         * rows without a cached state pick up the new bookings.
         */
        public void setDbDataList (List < XCLivingData > dbDataList,boolean shouldFresh){
            this.dbDataList = dbDataList;
            if (shouldFresh) {
                notifyDataSetChanged();  //这里需要更新一下数据
            }
        }

        @Override
        public void onClick (View view){

            // The tag is the position written in getView.
            int pos = (int) view.getTag();
            ImageView iv = (ImageView) view;
            //添加容错处理
            if (pos >= 0 && pos < datas.size()) {
                XCLivingData data = datas.get(pos);
                if (data == null) {
                    return;
                }

                try {
                    // Finished (4) and live (1) items cannot be booked and only show a hint; any
                    // other state goes on to the booking toggle.
                    if (data.getAppointShowState() == 4) {
                        //不能进行预约,需要提示
                        CustomToast.showToast(context, "节目已结束，无法进行预约");
                        return;
                    }
                    if (data.getAppointShowState() == 1) {
                        //正在直播，不需要预约
                        CustomToast.showToast(context, "节目正在直播，无需预约，请前往现场列表进行观看");
                        return;
                    }
                    DataMemoryInstance.getInstance().setChangeAppoint(true);

                    // Membership in dbDataList sets the direction: absent means book and schedule
                    // an alarm, present means unbook and cancel the alarm using the stored row.
                    // dbDataList itself is not edited here; it changes only through getDBDatas or
                    // setDbDataList.
                    if (!dbDataList.contains(data)) {  //没有查找到数据,插入
                        iv.setImageResource(R.drawable.ico_has_appointment);
                        data.setAppointDate(new Date(System.currentTimeMillis()));  //预约日期赋值
                        sendNotification(data);
                    } else {
                        iv.setImageResource(R.drawable.ico_appointment);
                        data.setAppointDate(null);  //预约日期赋值
                        cancelNotification(getCurrentTableData(data.getChannelId()));
                    }

                    // Both directions write the item with replace, differing only in the appoint
                    // date set above, now or null. The write runs on a background pool, and
                    // changeCallBack is notified even when the write failed, because the
                    // DbException is only printed.
                    new ResultAsyncTask<XCLivingData>() {

                        @Override
                        protected XCLivingData doInBackground(Void... voids) {
                            try {
                                DBUtils.getInstance().getDbManager().replace(data);  //存在的话直接替换一下，不存在的话直接插入。
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(XCLivingData result) {
                            if (changeCallBack != null) {
                                changeCallBack.onDataChanged(true);  //数据发生了改变，请进行同步。
                            }
                        }
                    }.executeOnPool();


                } catch (Exception e) {
                    // 发生异常
                    e.printStackTrace();
                }
            }
        }


        /**
         * 数据改变callback
         */
        public interface IDataChangeCallBack {
            /**
             * 数据改变回调
             *
             * @param shouldRequestData
             */
            void onDataChanged(boolean shouldRequestData);
        }


        /**
         * Caches one row's views; getView stores it as the row view's tag.
         */
        class ViewHolder {
            @ViewInject(R.id.zbImg)
            ImageView zbImg;
            @ViewInject(R.id.zbTitle)
            CustomFontTextView zbTitle;
            @ViewInject(R.id.zbStartTime)
            CustomFontTextView zbStartTime;
            @ViewInject(R.id.appointBtn)
            ImageView appointBtn;

            @ViewInject(R.id.bottomeLine)
            View bottomeLine;
        }

        /**
         * Caches the header's day label; getHeaderView stores it as the header view's tag.
         */
        class TopViewHolder {
            @ViewInject(R.id.timeText)
            CustomFontTextView timeText;
        }
    }
