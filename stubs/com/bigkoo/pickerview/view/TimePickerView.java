// Stands in for Android-PickerView's TimePickerView: a dialog at the bottom of the screen with year,
// month and day wheels kept inside the date range (1900 to 2100 when none is given); Confirm hands
// the picked date to the OnTimeSelectListener, Cancel closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;

    public TimePickerView(Context context, OnTimeSelectListener listener, String[] labels,
                          Calendar date, Calendar startDate, Calendar endDate) {
        this.labels = labels;
        start = startDate != null ? startDate : date(1900, Calendar.JANUARY, 1);
        end = endDate != null ? endDate : date(2100, Calendar.DECEMBER, 31);
        Calendar first = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (first.before(start)) first = (Calendar) start.clone();
        if (first.after(end)) first = (Calendar) end.clone();
        Calendar picked = first;

        year = wheel(context);
        month = wheel(context);
        day = wheel(context);
        show(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), 0, first.get(Calendar.YEAR));
        fit(first.get(Calendar.MONTH) + 1, first.get(Calendar.DAY_OF_MONTH));
        year.setOnItemSelectedListener(index -> fit(value(month), value(day)));
        month.setOnItemSelectedListener(index -> fit(value(month), value(day)));

        // The real TimePickerView, unless it is set up as a dialog, adds its view to the
        // activity's decor view and has no Dialog of its own; this stub always shows itself in a
        // Dialog.
        dialog = new Dialog(context);
        TextView cancel = button(context, "Cancel");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = button(context, "Confirm");
        confirm.setOnClickListener(v -> {
            picked.set(value(year), value(month) - 1, value(day));
            listener.onTimeSelect(picked.getTime(), v);
            dialog.dismiss();
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        LinearLayout wheels = new LinearLayout(context);
        for (WheelView wheel : new WheelView[]{year, month, day}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    private static Calendar date(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, day);
        return date;
    }

    private static WheelView wheel(Context context) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        return wheel;
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** Gives the month and day wheels the months and days the range allows in the chosen year and month. */
    private void fit(int wantedMonth, int wantedDay) {
        int y = value(year);
        boolean firstYear = y == start.get(Calendar.YEAR);
        boolean lastYear = y == end.get(Calendar.YEAR);
        show(month, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12, 1, wantedMonth);
        int m = value(month);
        boolean firstMonth = firstYear && m == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == end.get(Calendar.MONTH) + 1;
        int days = date(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        show(day, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, lastMonth ? end.get(Calendar.DAY_OF_MONTH) : days, 2, wantedDay);
    }

    private void show(WheelView wheel, int from, int to, int label, int wanted) {
        wheel.setAdapter(new Numbers(from, to, labels[label]));
        wheel.setCurrentItem(Math.max(from, Math.min(to, wanted)) - from);
    }

    private static int value(WheelView wheel) {
        return ((Numbers) wheel.getAdapter()).from + wheel.getCurrentItem();
    }

    /** The numbers from..to, each followed by its label. */
    private static class Numbers implements WheelAdapter<String> {
        final int from;
        final int to;
        final String label;

        Numbers(int from, int to, String label) {
            this.from = from;
            this.to = to;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return to - from + 1;
        }

        @Override
        public String getItem(int index) {
            return (from + index) + label;
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) if (getItem(i).equals(o)) return i;
            return -1;
        }
    }
}
