/*
 * Presents a popup with three WheelViews for choosing a year, a month and a day, and reports the
 * chosen parts as zero-padded strings to a SelectedListtener. The constructor first builds the
 * three option lists and the preselected values from a dash-separated date string. It then
 * inflates the layout and sizes the window to the screen width and a dimension-resource height.
 * Next it gives each wheel a BirthDayAdapter that reads the matching list by a type code, and
 * positions each wheel on the entry that numerically equals the preselected part. On completion
 * the wheel positions are read back from the same lists and the day is clamped to the month's
 * length. The listener is then called and the popup closes.
 */
package com.velletra.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.velletra.mobile.R;
import com.velletra.mobile.model.WheelBean;
import com.velletra.mobile.view.widget.WheelView;
import com.velletra.mobile.view.widget.adapters.AbstractWheelTextAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import welriro.rio.core.U;

@SuppressLint("ClickableViewAccessibility")
public class BirthdaySelectPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    private View mContentView;
    Button mCloseView;
    Button mCompleteView;
    WheelView mYeahWheelView;
    WheelView mMonthWheelView;
    WheelView mDayWheelView;
    String mSelectedYearBirthday;
    String mSelectedMonthBirthday;
    String mSelectedDayBirthday;

    private SelectedListtener mSexSelectListener;


    /**
     * One entry for each year from 1917 through the current year. The key is the display text with
     * the 年 suffix; the value is the bare number.
     */
    private List<BirthDayBean> yeahist = new ArrayList<BirthDayBean>();

    /**
     * Always twelve entries, 01 to 12, with the 月 suffix in the key.
     */
    private List<BirthDayBean> monthList = new ArrayList<BirthDayBean>();


    /**
     * Always 31 entries whatever the month; the completion handler clamps the chosen index to the
     * real length of the selected month.
     */
    private List<BirthDayBean> dayList = new ArrayList<BirthDayBean>();


    public BirthdaySelectPopupWindow(Context context, SelectedListtener sexSelectListener, String birthgday) {
        this.mContext = context;
        this.mSexSelectListener = sexSelectListener;
        initData(birthgday);
        initPopupWindow();
    }

    private void initData(String birthDay) {
        // Today's date is the fallback selection when the given birthday cannot be split into
        // three parts.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        for (int i = 1917; i <= mYear; i++) {
            String newString = dataLong(i);
            BirthDayBean map = new BirthDayBean(newString + "年", String.valueOf(newString));
            yeahist.add(map);
        }
        // Values 1 to 9 gain a leading zero through dataLong, so month 7 is stored as "07" and
        // shown as "07月".
        for (int i = 1; i <= 12; i++) {
            String newString = dataLong(i);
            BirthDayBean map = new BirthDayBean(newString + "月", String.valueOf(newString));
            monthList.add(map);
        }
        for (int i = 1; i <= 31; i++) {
            String newString = dataLong(i);
            BirthDayBean map = new BirthDayBean(newString + "日", String.valueOf(newString));
            dayList.add(map);
        }
        // Fewer than three parts, for example "1990-05", falls back to today, and parts beyond the
        // third are ignored. The fallback month and day are unpadded, e.g. "5", but they are later
        // compared through U.toInt rather than as strings. birthDay must not be null, or split
        // throws.
        String[] string = birthDay.split("-");
        if (!U.notNull(string) || string.length <= 2) {
            mSelectedYearBirthday = String.valueOf(mYear);
            mSelectedMonthBirthday = String.valueOf(mMonth);
            mSelectedDayBirthday = String.valueOf(mDay);
        } else {
            mSelectedYearBirthday = string[0];
            mSelectedMonthBirthday = string[1];
            mSelectedDayBirthday = string[2];
        }
    }

    /**
     * Pads single-digit values to two characters: 3 gives "03", while 12 stays "12".
     */
    public String dataLong(int number) {
        if (number >= 10) {
            return String.valueOf(number);
        }
        return "0" + String.valueOf(number);
    }

    private void initPopupWindow() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.birthday_layout, null);
        mCloseView = (Button) mContentView.findViewById(R.id.btn_close);
        mCompleteView = (Button) mContentView.findViewById(R.id.btn_complete);

        mCloseView.setOnClickListener(this);

        mYeahWheelView = (WheelView) mContentView.findViewById(R.id.yearh_wv);
        mMonthWheelView = (WheelView) mContentView.findViewById(R.id.month_wv);
        mDayWheelView = (WheelView) mContentView.findViewById(R.id.day_wv);

        mCompleteView.setOnClickListener(this);

        setContentView(mContentView);

        //获取屏幕宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.selected_birthday_height);

        setWidth(width);
        setHeight(height);
        // Gives the popup a background drawable with no bitmap; PopupWindow needs a background on
        // older platform versions for outside taps to dismiss it.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // Consumes ACTION_OUTSIDE events by dismissing; every other touch returns false and
        // reaches the popup's own views.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        initWheelView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_complete:
                // Wheel positions index the same lists the adapters read, so each position maps
                // straight to its entry's value. The day is capped at the selected month's length.
                String yeahSelected = yeahist.get(mYeahWheelView.getCurrentItem()).value;
                String monthSelected = monthList.get(mMonthWheelView.getCurrentItem()).value;
                // clear() drops the current time fields so only the chosen year, month and first
                // day are set. Example: 2021 and month 02 give a maximum of 28, so wheel position
                // 30 (day 31) becomes index 27, day 28.
                Calendar monthCal = Calendar.getInstance();
                monthCal.clear();
                // Subtracts one because Calendar months are zero-based.
                monthCal.set(Integer.parseInt(yeahSelected), Integer.parseInt(monthSelected) - 1, 1);
                int dayIndex = Math.min(mDayWheelView.getCurrentItem(),
                        monthCal.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
                String daySelected = dayList.get(dayIndex).value;

                // The listener must be non-null here; this class calls only onBirthDaySelect,
                // never onSelect.
                mSexSelectListener.onBirthDaySelect(yeahSelected, monthSelected, daySelected);
                dismiss();
                break;
        }
    }

    /**
     * Must run after initData, because the adapters and the index lookups read the filled lists
     * and the selected values.
     */
    private void initWheelView() {
        mYeahWheelView.setVisibleItems(3);
        mMonthWheelView.setVisibleItems(3);
        mDayWheelView.setVisibleItems(3);

        mYeahWheelView.setViewAdapter(new BirthDayAdapter(mContext, 0));
        mMonthWheelView.setViewAdapter(new BirthDayAdapter(mContext, 1));
        mDayWheelView.setViewAdapter(new BirthDayAdapter(mContext, 2));

        mYeahWheelView.setCurrentItem(getCurrentYearSelectedIndex());
        mMonthWheelView.setCurrentItem(getCurrentMonthSelectedIndex());
        mDayWheelView.setCurrentItem(getCurrentDaySelectedIndex());
    }

    private class BirthDayAdapter extends AbstractWheelTextAdapter {

        /**
         * 0 selects the year list, 1 the month list, and any other value the day list.
         */
        private int type;

        protected BirthDayAdapter(Context context, int type) {
            super(context);
            this.type = type;
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (type == 0) {
                return yeahist.get(index).key;
            } else if (type == 1) {
                return monthList.get(index).key;
            }
            return dayList.get(index).key;
        }

        @Override
        public void setTextColor(int textColor) {
            // Ignores the colour passed in and always applies bg_item_coupon_gray, so all three
            // wheels use that resource colour.
            textColor = ContextCompat.getColor(mContext, R.color.bg_item_coupon_gray);
            super.setTextColor(textColor);
        }

        @Override
        public int getItemsCount() {
            if (type == 0) {
                return yeahist.size();
            } else if (type == 1) {
                return monthList.size();
            }
            return dayList.size();
        }

    }

    /**
     * Linear search for the entry whose value numerically matches the preselected year; "1990"
     * lands at index 73, which is 1990 minus 1917. Returns 0, year 1917, when U.notNull rejects
     * the value or nothing matches.
     */
    private int getCurrentYearSelectedIndex() {
        int index = 0;
        if (U.notNull(mSelectedYearBirthday)) {
            for (int i = 0; i < yeahist.size(); i++) {
                String s = yeahist.get(i).value;
                if (U.toInt(s) == U.toInt(mSelectedYearBirthday)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * A month whose U.toInt result is 5 lands at index 4; an unmatched month falls back to index
     * 0, January.
     */
    private int getCurrentMonthSelectedIndex() {
        int index = 0;
        if (U.notNull(mSelectedMonthBirthday)) {
            for (int i = 0; i < monthList.size(); i++) {
                String s = monthList.get(i).value;
                if (U.toInt(s) == U.toInt(mSelectedMonthBirthday)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * A day outside 1 to 31 finds no match and falls back to index 0, day 01.
     */
    private int getCurrentDaySelectedIndex() {
        int index = 0;
        if (U.notNull(mSelectedDayBirthday)) {
            for (int i = 0; i < dayList.size(); i++) {
                String s = dayList.get(i).value;
                if (U.toInt(s) == U.toInt(mSelectedDayBirthday)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Pairs the wheel display text (key) with its bare zero-padded number (value).
     */
    public static class BirthDayBean implements Serializable {
        public String key;
        public String value;

        public BirthDayBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

    }

    public interface SelectedListtener {
        void onSelect(WheelBean bean);

        void onBirthDaySelect(String yeah, String month, String day);
    }


}
