// Small working replacement of Android-PickerView: year / month / day / hour / minute / second wheels within a date range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    /** The values each wheel shows (months are 1-based). */
    @SuppressWarnings("unchecked")
    private final List<Integer>[] values = new List[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? pickerOptions.startDate : yearStart(1900);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : yearStart(2100);
        initial = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        if (initial.before(start)) initial.setTimeInMillis(start.getTimeInMillis());
        if (initial.after(end)) initial.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel(pickerOptions.labels[i]);
            if (!pickerOptions.type[i]) wheels[i].setVisibility(View.GONE);
            if (i < 2) wheels[i].setOnItemSelectedListener(index -> refill(field + 1));
        }
        values[0] = range(start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        setWheel(0, initial.get(Calendar.YEAR));
        refill(1);
        values[3] = range(0, 23);
        values[4] = range(0, 59);
        values[5] = range(0, 59);
        for (int i = 3; i < 6; i++) setWheel(i, initial.get(FIELDS[i]));
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int v = from; v <= to; v++) list.add(v);
        return list;
    }

    private int selected(int i) {
        return values[i].get(wheels[i].getCurrentItem());
    }

    private void setWheel(int i, int value) {
        wheels[i].setAdapter(new ArrayWheelAdapter<>(values[i]));
        int index = values[i].indexOf(value);
        if (index < 0) index = value < values[i].get(0) ? 0 : values[i].size() - 1;
        wheels[i].setCurrentItem(index);
    }

    /** Rebuilds the month (from = 1) and day wheels for the chosen year and month, kept within the range. */
    private void refill(int from) {
        int year = selected(0);
        if (from <= 1) {
            int keep = values[1] == null ? initial.get(Calendar.MONTH) + 1 : selected(1);
            int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
            int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
            values[1] = range(minMonth, maxMonth);
            setWheel(1, keep);
        }
        int month = selected(1);
        int keepDay = values[2] == null ? initial.get(Calendar.DAY_OF_MONTH) : selected(2);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        values[2] = range(minDay, maxDay);
        setWheel(2, keepDay);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selected(0), selected(1) - 1, selected(2), selected(3), selected(4), selected(5));
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
