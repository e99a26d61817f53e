/*
 * Lets the user pick a date range on two swipeable pages, start then end, and returns it as an
 * activity result. onCreate reads two Calendar extras and hands them to an adapter that copies
 * them. Each page's DatePicker listener writes into those copies and keeps the other picker's
 * limits in step, and notifyDataSetChanged lets the tab titles, built from the copies, show the
 * new dates. OK puts the copies into the result Intent under "start" and "end"; Cancel returns no
 * data.
 */
package com.solranex.ui.search.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.solranex.R;

import java.util.Calendar;

public class DatePickerActivity extends AppCompatActivity {

    public static final String EXTRA_DATE_START = "dateStart";
    public static final String EXTRA_DATE_END = "dateEnd";
    private DatePickerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_filter_date);

        // Both extras must be present as Calendar values: the adapter clones them, so a missing
        // one fails there with a NullPointerException.
        Calendar startDate = (Calendar) getIntent().getSerializableExtra(EXTRA_DATE_START);
        Calendar endDate = (Calendar) getIntent().getSerializableExtra(EXTRA_DATE_END);

        ViewPager pager = findViewById(R.id.pager);
        mAdapter = new DatePickerAdapter(this, startDate, endDate);
        pager.setAdapter(mAdapter);

        TabLayout tabs = findViewById(R.id.tabs);
        // Tabs take their labels from getPageTitle, so each tab shows the current date of its
        // page.
        tabs.setupWithViewPager(pager);
    }

    @SuppressWarnings("unused")
    public void onClickCancel(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @SuppressWarnings("unused")
    public void onClickOk(View view) {
        Intent data = new Intent();

        // The values are the adapter's edited copies, stored under the keys "start" and "end".
        data.putExtra("start", mAdapter.mStartDate);
        data.putExtra("end", mAdapter.mEndDate);

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Serves two pages, 0 for the start date and 1 for the end date, and owns the dates being
     * edited.
     */
    private static final class DatePickerAdapter extends PagerAdapter {

        private final Context mContext;
        final Calendar mStartDate;
        final Calendar mEndDate;
        /**
         * Null until the matching page has been instantiated, which is why each listener checks
         * before adjusting the other picker.
         */
        private DatePicker mStartDatePicker;
        private DatePicker mEndDatePicker;

        private DatePickerAdapter(Context context, Calendar startDate, Calendar endDate) {
            mContext = context;
            // Cloning keeps edits off the Calendar objects that were passed in.
            mStartDate = (Calendar) startDate.clone();
            mEndDate = (Calendar) endDate.clone();
        }

        final class OnDateChangedListenerImpl implements DatePicker.OnDateChangedListener{
            final Calendar mCalendar;

            OnDateChangedListenerImpl(Calendar calendar) {
                mCalendar = calendar;
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                notifyDataSetChanged();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final DatePicker datePicker;

            if (position == 0) {
                datePicker = mStartDatePicker = new DatePicker(container.getContext());
                datePicker.setCalendarViewShown(false);
                // The start can't go earlier than the start date the screen opened with.
                datePicker.setMinDate(mStartDate.getTimeInMillis());

                datePicker.init(mStartDate.get(Calendar.YEAR), mStartDate.get(Calendar.MONTH),
                        mStartDate.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // set(year, month, day) keeps the time-of-day fields; month is
                                // zero-based in both Calendar and DatePicker.
                                mStartDate.set(year, monthOfYear, dayOfMonth);
                                // A start moved past the end takes the end with it.
                                if (mStartDate.after(mEndDate)) {
                                    // Example: the start moves to the 20th while the end is the
                                    // 15th, so the end takes the start's exact instant, the 20th.
                                    mEndDate.setTimeInMillis(mStartDate.getTimeInMillis());
                                }
                                // Keeps the end picker from going before the new start.
                                if(mEndDatePicker != null) mEndDatePicker.setMinDate(mStartDate.getTimeInMillis());
                                // Makes the TabLayout rebuild its titles from getPageTitle.
                                notifyDataSetChanged();
                            }
                        });

                container.addView(datePicker);
            } else {
                datePicker = mEndDatePicker = new DatePicker(container.getContext());
                datePicker.setCalendarViewShown(false);

                datePicker.init(mEndDate.get(Calendar.YEAR), mEndDate.get(Calendar.MONTH),
                        mEndDate.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mEndDate.set(year, monthOfYear, dayOfMonth);
                                // The start picker then can't pass the chosen end.
                                if(mStartDatePicker != null) mStartDatePicker.setMaxDate(mEndDate.getTimeInMillis());
                                notifyDataSetChanged();
                            }
                        });
                // Minimum is the start as it stands when this page is created; later start changes
                // reach it through the start listener.
                datePicker.setMinDate(mStartDate.getTimeInMillis());
                container.addView(datePicker);
            }
            return datePicker;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the DatePicker itself, so the page key and its view are the
            // same object.
            return object.equals(view);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the system's short date format for the user's settings.
            java.text.DateFormat format = DateFormat.getDateFormat(mContext);
            Calendar c = position == 0 ? mStartDate : mEndDate;
            return format.format(c.getTime());
        }
    }
}
