// Stand-in for pickerview's TimePicker: year / month / day columns (type bits 1, 2, 4) within a date range.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    /** Year and month as shown to the user. */
    public static SimpleDateFormat sDefaultYearMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    /** Year and month as the server takes them. */
    public static SimpleDateFormat serviceYearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

    private final OnTimeSelectListener mListener;
    private final Calendar mStart = Calendar.getInstance(), mEnd = Calendar.getInstance();
    private final PickerView mYearView, mMonthView, mDayView;
    private int mYear, mMonth, mDay;
    private int mMinMonth, mMinDay;

    public static SimpleDateFormat getSDefaultYearMonthFormat() {
        return sDefaultYearMonthFormat;
    }

    public static SimpleDateFormat getServiceYearMonthFormat() {
        return serviceYearMonthFormat;
    }

    private TimePicker(Builder b) {
        super(b.context);
        mListener = b.listener;
        mStart.setTimeInMillis(b.start);
        mEnd.setTimeInMillis(b.end);
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(b.selected);
        mYear = selected.get(Calendar.YEAR);
        mMonth = selected.get(Calendar.MONTH);
        mDay = selected.get(Calendar.DAY_OF_MONTH);
        mYearView = (b.type & TYPE_YEAR) != 0 ? addPicker() : null;
        mMonthView = (b.type & TYPE_MONTH) != 0 ? addPicker() : null;
        mDayView = (b.type & TYPE_DAY) != 0 ? addPicker() : null;
        if (mYearView != null) mYearView.setOnSelectedListener((v, p) -> {
            mYear = mStart.get(Calendar.YEAR) + p;
            refresh();
        });
        if (mMonthView != null) mMonthView.setOnSelectedListener((v, p) -> {
            mMonth = mMinMonth + p;
            refresh();
        });
        if (mDayView != null) mDayView.setOnSelectedListener((v, p) -> mDay = mMinDay + p);
        refresh();
    }

    /** Keeps the picked date within the range and fills the columns for it. */
    private void refresh() {
        int startYear = mStart.get(Calendar.YEAR), endYear = mEnd.get(Calendar.YEAR);
        mYear = Math.max(startYear, Math.min(mYear, endYear));
        mMinMonth = mYear == startYear ? mStart.get(Calendar.MONTH) : 0;
        int maxMonth = mYear == endYear ? mEnd.get(Calendar.MONTH) : 11;
        mMonth = Math.max(mMinMonth, Math.min(mMonth, maxMonth));
        boolean startMonth = mYear == startYear && mMonth == mStart.get(Calendar.MONTH);
        boolean endMonth = mYear == endYear && mMonth == mEnd.get(Calendar.MONTH);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth, 1);
        mMinDay = startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDay = Math.max(mMinDay, Math.min(mDay, maxDay));
        if (mYearView != null) mYearView.setItems(numbers(startYear, endYear, "年"), mYear - startYear);
        if (mMonthView != null) mMonthView.setItems(numbers(mMinMonth + 1, maxMonth + 1, "月"), mMonth - mMinMonth);
        if (mDayView != null) mDayView.setItems(numbers(mMinDay, maxDay, "日"), mDay - mMinDay);
    }

    private static List<CharSequence> numbers(int from, int to, String unit) {
        List<CharSequence> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i + unit);
        return list;
    }

    @Override
    public void onConfirm() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth, mDay);
        if (mListener != null) mListener.onTimeSelect(this, c.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long start, end, selected = System.currentTimeMillis();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
            Calendar c = Calendar.getInstance();
            c.add(Calendar.YEAR, -100);
            start = c.getTimeInMillis();
            c.add(Calendar.YEAR, 200);
            end = c.getTimeInMillis();
        }

        public Builder setRangDate(long startDate, long endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setSelectedDate(long date) {
            selected = date;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
