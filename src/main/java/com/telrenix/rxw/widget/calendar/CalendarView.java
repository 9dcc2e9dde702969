/*
 * A month grid for picking a stay. onMeasure sizes the header, the weekday row and six week rows
 * from the width. onDraw paints the month held in month. onTouchEvent maps a release either to a
 * month change in the header or to a day passed to onDayClick. Selection state is the pair start
 * and end plus the set noDates filled by setDates, matched by day through dayKey. Both listeners
 * are optional and fire only when start or end is actually set; a rejected tap changes nothing.
 */
package com.telrenix.rxw.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 入住/离店日期选择：一次显示一个月，点标题两边的箭头换月
 * 第一次点选入住日，第二次点选离店日（要在入住日之后）；再点就重新选入住日
 * setDates给的是已订出的晚上：那天不能入住，入住到离店前一晚之间有订出的也不能选；今天以前都不能选
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Calendar month = Calendar.getInstance();//当前显示的月份（1号）
    private final Set<Integer> noDates = new HashSet<>();//订满的日期，见dayKey
    private Date start, end;
    private CalendatEtimSelListener eTimeSelListener;
    private CalendarSTimeSelListener sTimeSelListener;

    private final float density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float headerHeight, weekHeight, cellWidth, cellHeight;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Days in onDraw and onTouchEvent come from this by setting only DAY_OF_MONTH, so they
        // share the time of day that dayStart gives here.
        month.setTime(dayStart(new Date()));
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        this.eTimeSelListener = listener;
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        this.sTimeSelListener = listener;
    }

    /**
     * 已订满、不能入住的日期
     */
    public void setDates(List<Date> dates) {
        // Replaces the whole set; a null list just clears it.
        noDates.clear();
        if (dates != null) {
            for (Date date : dates) {
                noDates.add(dayKey(date));
            }
        }
        invalidate();
    }

    private static int dayKey(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Packs a date into one int using the zero-based month: year Y, month index 4, day 7 gives
        // Y × 10000 + 407, so two dates match only when year, month and day all match.
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static Date dayStart(Date date) {
        return TextUtil.dayStart(date).getTime();
    }

    //今天以前或已订满的日期不能入住
    private boolean isDisabled(Date day) {
        return day.before(dayStart(new Date())) || noDates.contains(dayKey(day));
    }

    //[from, to)之间的晚上是否有订满的
    private boolean hasNoDateBetween(Date from, Date to) {
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        // Checks each night from from up to, but not including, to: a start on the 3rd and a tap
        // on the 6th check the 3rd, 4th and 5th.
        while (c.getTime().before(to)) {
            if (noDates.contains(dayKey(c.getTime()))) {
                return true;
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return false;
    }

    /**
     * 点了某一天
     */
    void onDayClick(Date date) {
        Date day = dayStart(date);
        // Any of these makes the tap a new check-in: no check-in yet, a finished pair, or a day on
        // or before the current check-in.
        if (start == null || end != null || !day.after(start)) {
            //选入住日
            if (isDisabled(day)) {
                return;
            }
            start = day;
            end = null;
            if (sTimeSelListener != null) {
                sTimeSelListener.onSTimeSelect(start);
            }
        } else if (hasNoDateBetween(start, day)) {
            //住的每一晚都要空着，离店那天可以是别人入住的日子
            ToolsUtils.toast(getContext(), "所选日期内有已订满的日期");
            // A rejected check-out keeps the current start and returns before invalidate, so
            // nothing is redrawn.
            return;
        } else {
            //选离店日
            end = day;
            if (eTimeSelListener != null) {
                eTimeSelListener.onETimeSelect(end);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the calendar takes 320 density units. Cells are one seventh of the
        // inner width and at most 52 units tall.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (320 * density) : MeasureSpec.getSize(widthMeasureSpec);
        headerHeight = 44 * density;
        weekHeight = 32 * density;
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / 7f;
        cellHeight = Math.min(cellWidth, 52 * density);
        // There are always six rows, enough for a 31-day month that starts on Saturday: offset 6 +
        // 31 − 1 = index 36, which is row 5.
        int height = (int) (headerHeight + weekHeight + cellHeight * 6) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = cellWidth * 7;
        //标题：‹ 2024年5月 ›
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.parseColor("#333333"));
        // Shifts the baseline by half of ascent plus descent so the text sits vertically centred
        // in the header.
        float headerY = top + headerHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", left + width / 2, headerY, textPaint);
        textPaint.setColor(canGoBack() ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
        canvas.drawText("‹", left + cellWidth / 2, headerY, textPaint);
        textPaint.setColor(Color.parseColor("#333333"));
        canvas.drawText("›", left + width - cellWidth / 2, headerY, textPaint);
        //星期
        textPaint.setTextSize(13 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        float weekY = top + headerHeight + weekHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cellWidth * i + cellWidth / 2, weekY, textPaint);
        }
        //日期
        Calendar c = (Calendar) month.clone();
        // Column of day 1, with Sunday as 0 to match WEEK: a month starting on Wednesday gives 4 −
        // 1 = 3, so day 5 has index 7, column 0, row 1.
        int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        float gridTop = top + headerHeight + weekHeight;
        for (int d = 1; d <= days; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            Date day = c.getTime();
            int index = offset + d - 1;
            float cx = left + cellWidth * (index % 7) + cellWidth / 2;
            float cellTop = gridTop + cellHeight * (index / 7);
            boolean isStart = day.equals(start), isEnd = day.equals(end);
            // Days strictly between start and end get the light band; start and end themselves get
            // the full box and a label below the number.
            boolean inRange = start != null && end != null && day.after(start) && day.before(end);
            String label = null;
            if (isStart || isEnd) {
                fillPaint.setColor(Color.parseColor("#FF8A3D"));
                canvas.drawRect(cx - cellWidth / 2 + 2, cellTop + 2, cx + cellWidth / 2 - 2, cellTop + cellHeight - 2, fillPaint);
                textPaint.setColor(Color.WHITE);
                label = isStart ? "入住" : "离店";
            } else if (inRange) {
                fillPaint.setColor(Color.parseColor("#FFD9BD"));
                canvas.drawRect(cx - cellWidth / 2, cellTop + 2, cx + cellWidth / 2, cellTop + cellHeight - 2, fillPaint);
                textPaint.setColor(Color.parseColor("#333333"));
            } else if (isDisabled(day)) {
                textPaint.setColor(Color.parseColor("#cccccc"));
                if (noDates.contains(dayKey(day))) {
                    label = "已满";
                }
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            textPaint.setTextSize(15 * density);
            // A label below pushes the number up from 0.58 to 0.45 of the cell height.
            canvas.drawText(String.valueOf(d), cx, cellTop + cellHeight * (label == null ? 0.58f : 0.45f), textPaint);
            if (label != null) {
                textPaint.setTextSize(10 * density);
                canvas.drawText(label, cx, cellTop + cellHeight * 0.8f, textPaint);
            }
        }
    }

    //不能翻到本月以前
    private boolean canGoBack() {
        Calendar now = Calendar.getInstance();
        // Months are counted as year × 12 + zero-based month, so a step from December to January
        // compares correctly.
        return month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) > now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming the press lets this view receive the matching ACTION_UP, where the tap is
            // handled.
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - getPaddingLeft();
        float y = event.getY() - getPaddingTop();
        int column = (int) (x / cellWidth);
        if (column < 0 || column > 6) {
            return true;
        }
        // Only the outer header columns act as arrows. Column 0 steps back unless canGoBack
        // refuses, and column 6 always steps forward.
        if (y < headerHeight) {
            //换月
            if (column == 0 && canGoBack()) {
                month.add(Calendar.MONTH, -1);
                invalidate();
            } else if (column == 6) {
                month.add(Calendar.MONTH, 1);
                invalidate();
            }
            return true;
        }
        int row = (int) ((y - headerHeight - weekHeight) / cellHeight);
        // Taps in the weekday row or below the sixth row do nothing.
        if (y < headerHeight + weekHeight || row > 5) {
            return true;
        }
        Calendar c = (Calendar) month.clone();
        // This reverses onDraw's layout: with offset 3, row 1 and column 0 give 7 + 0 − 3 + 1 =
        // day 5. Empty cells before day 1 or after the last day fall outside the range and are
        // skipped.
        int d = row * 7 + column - (c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) + 1;
        if (d >= 1 && d <= c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            c.set(Calendar.DAY_OF_MONTH, d);
            onDayClick(c.getTime());
        }
        return true;
    }

    public interface CalendatEtimSelListener {
        void onETimeSelect(Date end);
    }

    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date start);
    }
}
