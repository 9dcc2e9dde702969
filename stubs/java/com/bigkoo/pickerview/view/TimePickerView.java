// A small working replacement of Android-PickerView's TimePickerView for this app: a dialog with
// one wheel per date field the type asks for (year, month, day, hour, minute, second), kept inside
// the range; 确定 hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Only the year wheel follows the range (1900 to 2100 when none is set). Month, day and time
 * wheels always span their whole field, and a date past either end snaps back after each turn,
 * where the library narrows those wheels in the range's first and last year.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final boolean cyclic;
    private final Calendar start, end, date;
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean cyclic,
                          Calendar start, Calendar end, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.cyclic = cyclic;
        this.start = start;
        this.end = end;
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) continue;
            WheelView wheel = new WheelView(context);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                read();
                update();
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        update();
        new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton("确定", (d, w) -> {
                    read();
                    // Passes the wheel row as the view, where the library passes the view given to
                    // show(View), or null.
                    listener.onTimeSelect(date.getTime(), row);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Takes the wheels' values into the date, the day cut to the month's length. */
    private void read() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            int value = wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                value = Math.min(value, date.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            if (FIELDS[i] == Calendar.MONTH) {
                int day = date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(Calendar.MONTH, value);
                date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                date.set(FIELDS[i], value);
            }
        }
    }

    /** Keeps the date inside the range and sets each wheel's bounds and value from it. */
    private void update() {
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? (start != null ? start.get(Calendar.YEAR) : 1900) : date.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? (end != null ? end.get(Calendar.YEAR) : 2100) : date.getActualMaximum(field) + offset;
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setCyclic(cyclic);
            wheel.setValue(date.get(field) + offset);
        }
    }
}
