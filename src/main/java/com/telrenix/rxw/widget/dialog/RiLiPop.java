/*
 * A centered dialog that collects a start and end date from a CalendarView. The two calendar
 * listeners store the chosen dates in start and end, and picking a new start clears end. The
 * confirm button requires both dates and then passes them to the listener. The reset button passes
 * nulls and dismisses. An optional list is converted by TimeUtil.getNoData and handed to the
 * calendar's setDates.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ShiJianBean;
import com.telrenix.rxw.utils.TimeUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.widget.calendar.CalendarView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.Date;

public class RiLiPop extends CenterPopupView {
    public int selectcount = 0;
    /**
     * Both stay null until they are chosen in the calendar, and the reset button does not clear
     * them.
     */
    public Date start,end;
    public ArrayList<ShiJianBean> list;
    public TextView tvTitle, tv_chongzhi, tv_sure;
    public CalendarView mCalendarView;
    public OnConfirmListener onConfirmListener;
    public RiLiPop(Context context, ArrayList<ShiJianBean> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.list=list;
    }

    private void initCalendarView() {
        mCalendarView.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {
            @Override
            public void onETimeSelect(Date endtime) {
                // A null end date is ignored, so the previous end is kept.
                if (endtime != null) {
                    String endtimes = endtime.getYear() + 1900 + getResources().getString(R.string.year) + (endtime.getMonth() + 1) + getResources().getString(R.string.month) + endtime.getDate() + getResources().getString(R.string.day);
                    end=endtime;
                }
            }
        });
        mCalendarView.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
            @Override
            public void onSTimeSelect(Date starttime) {
                // A null start date is ignored, leaving both start and end unchanged.
                if (starttime != null) {
                    String starttimes = starttime.getYear() + 1900 + getResources().getString(R.string.year) + (starttime.getMonth() + 1) + getResources().getString(R.string.month) + starttime.getDate() + getResources().getString(R.string.day);
                    start=starttime;
                    end=null;//重选入住日后要重新选离店日
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_rili;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tv_chongzhi = findViewById(R.id.tv_chongzhi);
        tv_sure = findViewById(R.id.tv_sure);
        mCalendarView = findViewById(R.id.appoint_calendar);
        // With a null list the calendar's dates are left as they are.
        if (this.list!=null){
            mCalendarView.setDates(TimeUtil.getNoData(this.list));
        }
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must accept null for both dates, which is how a reset is reported.
                onConfirmListener.OnConfirm(null, null);
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start is checked first, so when both dates are missing only the start prompt
                // appears.
                if (start == null) {
                    ToolsUtils.toast(getContext(), "请选择开始时间");
                    return;
                }
                if (end == null) {
                    ToolsUtils.toast(getContext(), "请选择离店时间");
                    return;
                }
                onConfirmListener.OnConfirm(start, end);
                dismiss();
            }
        });
        // The calendar listeners are registered here, after mCalendarView has been found above.
        initCalendarView();
    }

    public interface OnConfirmListener {
        void OnConfirm(Date start, Date end);
    }
}
