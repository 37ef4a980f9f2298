/*
 * Builds a start-to-end date-and-time picker from the wheels of one bound layout: start day, hour
 * and minute, a fixed connector, then end day, hour and minute, with fixed colon wheels between
 * hours and minutes. The constructor fills every wheel from today's date and the current hour and
 * minute. After that, each change on a selectable wheel reaches the registered TwoStringCallback
 * as a key plus the chosen text. Both day wheels show list, and listData holds the matching
 * yyyy-MM-dd string at each index. setStartTime and setEndTime move wheels by searching these
 * lists, and setStartTime may first rebuild the day lists to include past days.
 */
package com.tellelia.heikeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.WheelPickerBinding;
import com.tellelia.heikeng.callback.TwoStringCallback;
import com.tellelia.heikeng.widget.BaseCustomView;
import com.torverio.base.mvp.ContextView;
import com.torverio.base.mvp.PageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TimeDayAddHourView extends BaseCustomView {
    private PageView hostCallback;
    /**
     * Day labels without a year, shown by both day wheels and rebuilt by rebuildDays.
     */
    private ArrayList<String> list;
    /**
     * yyyy-MM-dd string for each entry of list at the same index; setStartTime and setEndTime
     * match dates against it.
     */
    private ArrayList<String> listData;
    /**
     * "00" to "59", shared by both minute wheels.
     */
    private ArrayList<String> listFour;
    /**
     * "00" to "23" for the end-hour wheel; the start-hour cascade clamps against its size.
     */
    private ArrayList<String> listThree;
    /**
     * "00" to "23" for the start-hour wheel; setEndTime also searches it for the end hour, which
     * works because its entries equal listThree's.
     */
    private ArrayList<String> listTwo;
    private WheelPickerBinding binding;
    private TwoStringCallback choiceTimeRightData;
    /**
     * Hour of day captured when the start-hour wheel is built; no wheel listener changes it, so
     * getTimeTwo and getTimeThree return that hour unless setHourEnd is called.
     */
    private int hourEnd;
    /**
     * Selected start-day index, updated by the start-day listener; stays 0, the first entry, until
     * that wheel reports a change.
     */
    private int index;
    /**
     * Selected end-day index, updated by the end-day listener.
     */
    private int indexEnd;
    /**
     * When true, moving the start hour moves the end hour one step later.
     */
    private boolean flag;
    /**
     * Index in listFour of the minute at init; getMinuteStart and getMinuteEnd both read it.
     */
    private int minuteEndIndex;

    public TimeDayAddHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lists are created before inflateLayout because initAll fills them during inflation.
        this.list = new ArrayList<>();
        this.listTwo = new ArrayList<>();
        this.listThree = new ArrayList<>();
        this.listFour = new ArrayList<>();
        this.listData = new ArrayList<>();

        inflateLayout(context);
        flag = true;
    }

    /**
     * Every step reads the binding, so this runs only after inflateLayout has assigned it.
     */
    private final void initAll() {
        initDayWheels();
        initStartHourWheel();
        initConnectorWheels();
        initEndHourWheel();
        initMinuteWheels();
    }

    private final void inflateLayout(Context context) {
        if (context instanceof ContextView) {
            this.hostCallback = (PageView) context;
        }
        // Passing true attaches the inflated layout as this view's child; initAll must follow
        // because it needs the binding.
        this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.time_day_and_hour, this, true);
        initAll();
    }

    /**
     * Fills the day lists with 31 entries, today through today plus 30, and wires both day wheels.
     */
    private final void initDayWheels() {
        int i = 0;
        // i runs 1 to 31 and each pass adds offset i - 1, so offsets 0 to 30 are added in order.
        do {
            i++;

            list.add(getDisplayDate(i - 1, true));
            listData.add(getDateString(i - 1, true));

        } while (i <= 30);

        WheelPickerBinding wheelPickerBinding = this.binding;
        // checkNotNull throws a NullPointerException if binding is null; each wheel access repeats
        // the check.
        Intrinsics.checkNotNull(wheelPickerBinding);
        wheelPickerBinding.firstWheel.setEntries(list);
        WheelPickerBinding wheelPickerBinding2 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding2);
        wheelPickerBinding2.thirdWheel.setEntries(list);
        WheelPickerBinding wheelPickerBinding3 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding3);
        // Records the start-day index read by getTimeOneTo and reports key "1" with the display
        // label.
        wheelPickerBinding3.firstWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            this.setIndex(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text1=: ", text));

            if (this.getChoiceTimeRightData() != null) {
                TwoStringCallback choiceTimeRightData2 = this.getChoiceTimeRightData();
                Intrinsics.checkNotNull(choiceTimeRightData2);
                choiceTimeRightData2.onTwoValues("1", (String) text);
            }
        });
        WheelPickerBinding wheelPickerBinding4 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding4);
        // Same for the end day: stores indexEnd and reports key "4".
        wheelPickerBinding4.thirdWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            this.setIndexEnd(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text4=: ", text));
            if (this.getChoiceTimeRightData() != null) {
                TwoStringCallback choiceTimeRightData2 = this.getChoiceTimeRightData();
                Intrinsics.checkNotNull(choiceTimeRightData2);
                choiceTimeRightData2.onTwoValues("4", (String) text);
            }
        });
    }

    // Rebuilds the day lists so that they start at the given past day when it lies before today.
    private final void rebuildDays(String day) {
        try {
            // Today is formatted and parsed back so both dates sit at midnight and their
            // difference is whole days.
            String dateString = getDateString(0, true);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date now = simpleDateFormat.parse(dateString);
            Date compareDate = simpleDateFormat.parse(day);
            Log.e("-7777-", Intrinsics.stringPlus("now= ", now));
            Log.e("-7777-", Intrinsics.stringPlus("compare= ", compareDate));
            long dayMillis = 86400000;
            // Handles a day equal to or before today; a later day takes the else branch and leaves
            // the lists untouched.
            if (!now.before(compareDate)) {
                Log.e("-7777-", "0000 ");

                // Positions shift after this: index and indexEnd keep their old values until a day
                // wheel reports a change.
                this.list.clear();
                this.listData.clear();

                // Millisecond difference divided by one day's 86,400,000 ms, truncated; a day
                // three days back gives pastDays 3, today gives 0.
                long time = now.getTime() - compareDate.getTime();
                int pastDays = (int) (time / dayMillis);
                // Adds offsets 1 to pastDays into the past, nearest first: for pastDays 3 the
                // labels are yesterday, then two and three days ago.
                if (1 <= pastDays) {
                    int offset = 1;
                    do {
                        offset++;

                        this.list.add(getDisplayDate(offset - 1, false));
                        this.listData.add(getDateString(offset - 1, false));

                    } while (offset <= pastDays);
                }
                // Then appends today through today plus 30, so the lists hold pastDays + 31
                // entries and today sits at index pastDays.
                int futureOffset = 0;
                do {
                    futureOffset++;

                    this.list.add(getDisplayDate(futureOffset - 1, true));
                    this.listData.add(getDateString(futureOffset - 1, true));
                } while (futureOffset <= 30);
                // The new entries go to both day wheels and their listeners are set again, as in
                // initDayWheels.
                WheelPickerBinding wheelPickerBinding = this.binding;
                Intrinsics.checkNotNull(wheelPickerBinding);
                wheelPickerBinding.firstWheel.setEntries(list);
                WheelPickerBinding wheelPickerBinding2 = this.binding;
                Intrinsics.checkNotNull(wheelPickerBinding2);
                wheelPickerBinding2.thirdWheel.setEntries(list);
                WheelPickerBinding wheelPickerBinding3 = this.binding;
                Intrinsics.checkNotNull(wheelPickerBinding3);
                wheelPickerBinding3.firstWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
                    CharSequence text = wheel.getItem(newIndex);
                    this.setIndex(newIndex);
                    Log.e("-shy-", Intrinsics.stringPlus("text1=: ", text));

                    if (this.getChoiceTimeRightData() != null) {
                        TwoStringCallback choiceTimeRightData2 = this.getChoiceTimeRightData();
                        Intrinsics.checkNotNull(choiceTimeRightData2);
                        choiceTimeRightData2.onTwoValues("1", (String) text);
                    }
                });
                WheelPickerBinding wheelPickerBinding4 = this.binding;
                Intrinsics.checkNotNull(wheelPickerBinding4);
                wheelPickerBinding4.thirdWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
                    CharSequence text = wheel.getItem(newIndex);
                    this.setIndexEnd(newIndex);
                    Log.e("-shy-", Intrinsics.stringPlus("text4=: ", text));

                    if (this.getChoiceTimeRightData() != null) {
                        TwoStringCallback choiceTimeRightData2 = this.getChoiceTimeRightData();
                        Intrinsics.checkNotNull(choiceTimeRightData2);
                        choiceTimeRightData2.onTwoValues("4", (String) text);
                    }
                });
            } else {
                Log.e("-7777-", "11111 ");
            }
        } catch (Throwable th) {
            // A ParseException from an unparseable day, or any other throwable, propagates
            // unchecked through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    private final void initMinuteWheels() {
        // Field 12 is Calendar.MINUTE. Entries are "00".."59", so entry n is minute n. Both minute
        // wheels start at the current minute, which is also kept in minuteEndIndex.
        int currentMinute = Calendar.getInstance().get(12);
        int minute = 0;
        int selectedIndex = 0;
        do {
            minute++;

            if (minute - 1 == currentMinute) {
                this.minuteEndIndex = minute - 1;
                selectedIndex = minute - 1;
            }

            // Zero-padded, so minute 5 becomes "05"; setStartTime and setEndTime compare against
            // these strings, so their minute parts must be two digits.
            String format = String.format(Locale.CHINA, "%02d", Integer.valueOf(minute - 1));
            listFour.add(format);

        } while (minute <= 59);
        WheelPickerBinding wheelPickerBinding = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding);
        wheelPickerBinding.sixthWheel.setEntries(listFour);
        WheelPickerBinding wheelPickerBinding2 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding2);
        wheelPickerBinding2.fifthWheel.setEntries(listFour);
        WheelPickerBinding wheelPickerBinding3 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding3);
        wheelPickerBinding3.sixthWheel.setCurrentIndex(selectedIndex);
        WheelPickerBinding wheelPickerBinding4 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding4);
        wheelPickerBinding4.fifthWheel.setCurrentIndex(selectedIndex);
        WheelPickerBinding wheelPickerBinding5 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding5);
        // The start minute reports key "6" and the end minute below reports "7". Neither listener
        // updates minuteEndIndex.
        wheelPickerBinding5.sixthWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text6=: ", text));
            if (this.getChoiceTimeRightData() != null) {
                TwoStringCallback choiceTimeRightData2 = this.getChoiceTimeRightData();
                Intrinsics.checkNotNull(choiceTimeRightData2);
                choiceTimeRightData2.onTwoValues("6", text.toString());
            }
        });
        WheelPickerBinding wheelPickerBinding6 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding6);
        wheelPickerBinding6.fifthWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text6=: ", text));
            if (this.getChoiceTimeRightData() != null) {
                TwoStringCallback choiceTimeRightData2 = this.getChoiceTimeRightData();
                Intrinsics.checkNotNull(choiceTimeRightData2);
                choiceTimeRightData2.onTwoValues("7", text.toString());
            }
        });
    }

    /**
     * Gives the connector wheel and the two colon wheels one fixed entry each; their listeners
     * only log, so no change reaches the callback.
     */
    private final void initConnectorWheels() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("到");
        WheelPickerBinding wheelPickerBinding = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding);
        wheelPickerBinding.eighthWheel.setEntries(arrayList);
        WheelPickerBinding wheelPickerBinding2 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding2);
        wheelPickerBinding2.eighthWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text4=: ", text));
        });
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(":");
        WheelPickerBinding wheelPickerBinding3 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding3);
        wheelPickerBinding3.seventhWheel.setEntries(arrayList2);
        WheelPickerBinding wheelPickerBinding4 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding4);
        wheelPickerBinding4.secondWheel.setEntries(arrayList2);
        WheelPickerBinding wheelPickerBinding5 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding5);
        wheelPickerBinding5.seventhWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text4=: ", text));
        });
        WheelPickerBinding wheelPickerBinding6 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding6);
        wheelPickerBinding6.secondWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text4=: ", text));
        });
    }

    private final void initEndHourWheel() {
        // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23; entry n of "00" to "23" is hour n, so the
        // wheel opens on the current hour.
        int currentHour = Calendar.getInstance().get(11);
        int hour = 0;
        int selectedIndex = 0;
        do {
            hour++;

            if (hour - 1 == currentHour) {
                selectedIndex = hour - 1;
            }

            String format = String.format(Locale.CHINA, "%02d", Integer.valueOf(hour - 1));
            listThree.add(format);
        } while (hour <= 23);
        WheelPickerBinding wheelPickerBinding = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding);
        wheelPickerBinding.fourthWheel.setEntries(listThree);
        WheelPickerBinding wheelPickerBinding2 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding2);
        wheelPickerBinding2.fourthWheel.setCurrentIndex(selectedIndex);
        WheelPickerBinding wheelPickerBinding3 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding3);
        // Reports key "3"; does not touch hourEnd.
        wheelPickerBinding3.fourthWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text4=: ", text));
            if (this.getChoiceTimeRightData() != null) {
                TwoStringCallback choiceTimeRightData2 = this.getChoiceTimeRightData();
                Intrinsics.checkNotNull(choiceTimeRightData2);
                choiceTimeRightData2.onTwoValues("3", text.toString());
            }
        });
    }

    private final void initStartHourWheel() {
        // Same 24 hour entries as the end wheel; the current hour is also saved in hourEnd.
        int currentHour = Calendar.getInstance().get(11);
        int hour = 0;
        int selectedIndex = 0;
        do {
            hour++;

            if (hour - 1 == currentHour) {
                this.hourEnd = hour - 1;
                selectedIndex = hour - 1;
            }

            String format = String.format(Locale.CHINA, "%02d", Integer.valueOf(hour - 1));
            this.listTwo.add(format);
        } while (hour <= 23);
        WheelPickerBinding wheelPickerBinding = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding);
        wheelPickerBinding.ninthWheel.setEntries(this.listTwo);
        WheelPickerBinding wheelPickerBinding2 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding2);
        wheelPickerBinding2.ninthWheel.setCurrentIndex(selectedIndex);
        WheelPickerBinding wheelPickerBinding3 = this.binding;
        Intrinsics.checkNotNull(wheelPickerBinding3);
        // Reports key "2", then moves the end hour if flag is set.
        wheelPickerBinding3.ninthWheel.setOnWheelChangedListener((wheel, oldIndex, newIndex) -> {
            CharSequence text = wheel.getItem(newIndex);
            Log.e("-shy-", Intrinsics.stringPlus("text2=: ", text));

            if (this.getChoiceTimeRightData() != null) {
                TwoStringCallback choiceTimeRightData2 = this.getChoiceTimeRightData();
                Intrinsics.checkNotNull(choiceTimeRightData2);
                choiceTimeRightData2.onTwoValues("2", text.toString());
            }

            // When cascading, the end hour follows one hour after the start hour.
            if (this.getFlag()) {
                // Clamped to the last index: with 24 entries, start index 21 puts the end at 22,
                // while 22 and 23 both put it at 23.
                int nextIndex = newIndex + 1;
                if (nextIndex < this.getListThree().size() - 1) {
                    WheelPickerBinding wheelPickerBinding4 = this.binding;
                    Intrinsics.checkNotNull(wheelPickerBinding4);
                    wheelPickerBinding4.fourthWheel.setCurrentIndex(nextIndex);
                } else {
                    WheelPickerBinding wheelPickerBinding5 = this.binding;
                    Intrinsics.checkNotNull(wheelPickerBinding5);
                    wheelPickerBinding5.fourthWheel.setCurrentIndex(this.getListThree().size() - 1);
                }
            }
        });
    }

    /**
     * Turns the start-to-end hour cascade back on after setFlag(false).
     */
    public final void enableCascade() {
        this.flag = true;
    }

    /**
     * Moves the end-day, end-hour and end-minute wheels to a date in listData form and a time such
     * as "09:05"; a value not found leaves its wheel where it was. time must contain ':' or
     * reading parts.get(1) throws.
     */
    public final void setEndTime(String data, String time) {
        Iterator<String> it = listData.iterator();
        int position = 0;
        while (it.hasNext()) {
            int nextPosition = position + 1;
            if (Intrinsics.areEqual(it.next(), data)) {
                WheelPickerBinding wheelPickerBinding = binding;
                Intrinsics.checkNotNull(wheelPickerBinding);
                wheelPickerBinding.thirdWheel.setCurrentIndex(position);
            }
            position = nextPosition;
        }
        // "09:05" splits into "09" and "05"; an unpadded "9" matches no entry.
        List<String> parts = StringsKt.split(time, new String[]{":"}, false, 0);
        String hourPart = (String) parts.get(0);
        String minutePart = (String) parts.get(1);
        // Searches listTwo, whose entries equal listThree's, to position the end-hour wheel.
        Iterator<String> hourIterator = listTwo.iterator();
        int hourPosition = 0;
        while (hourIterator.hasNext()) {
            int nextHourPosition = hourPosition + 1;
            if (Intrinsics.areEqual(hourIterator.next(), hourPart)) {
                WheelPickerBinding wheelPickerBinding2 = binding;
                Intrinsics.checkNotNull(wheelPickerBinding2);
                wheelPickerBinding2.fourthWheel.setCurrentIndex(hourPosition);
            }
            hourPosition = nextHourPosition;
        }
        Iterator<String> minuteIterator = listFour.iterator();
        int minutePosition = 0;
        while (minuteIterator.hasNext()) {
            int nextMinutePosition = minutePosition + 1;
            if (Intrinsics.areEqual(minuteIterator.next(), minutePart)) {
                WheelPickerBinding wheelPickerBinding3 = binding;
                Intrinsics.checkNotNull(wheelPickerBinding3);
                wheelPickerBinding3.fifthWheel.setCurrentIndex(minutePosition);
                // Stops at the first minute match; nothing follows the minute search.
                return;
            }
            minutePosition = nextMinutePosition;
        }
    }

    /**
     * Call this before setEndTime when the start day may be in the past: rebuildDays replaces the
     * list both day wheels show, so an end day chosen earlier by index would then show a different
     * date.
     */
    public final void setStartTime(String data, String time) {
        // Adds past days back to data when data is before today, so the search below can find it.
        rebuildDays(data);

        Iterator<String> it = listData.iterator();
        int position = 0;
        while (it.hasNext()) {
            int nextPosition = position + 1;
            if (Intrinsics.areEqual(it.next(), data)) {
                WheelPickerBinding wheelPickerBinding = binding;
                Intrinsics.checkNotNull(wheelPickerBinding);
                wheelPickerBinding.firstWheel.setCurrentIndex(position);
            }
            position = nextPosition;
        }
        List<String> parts = StringsKt.split(time, new String[]{":"}, false, 0);
        String hourPart = (String) parts.get(0);
        String minutePart = (String) parts.get(1);
        Iterator<String> hourIterator = listTwo.iterator();
        int hourPosition = 0;
        while (hourIterator.hasNext()) {
            int nextHourPosition = hourPosition + 1;
            if (Intrinsics.areEqual(hourIterator.next(), hourPart)) {
                WheelPickerBinding wheelPickerBinding2 = binding;
                Intrinsics.checkNotNull(wheelPickerBinding2);
                wheelPickerBinding2.ninthWheel.setCurrentIndex(hourPosition);
            }
            hourPosition = nextHourPosition;
        }
        Iterator<String> minuteIterator = listFour.iterator();
        int minutePosition = 0;
        while (minuteIterator.hasNext()) {
            int nextMinutePosition = minutePosition + 1;
            if (Intrinsics.areEqual(minuteIterator.next(), minutePart)) {
                WheelPickerBinding wheelPickerBinding3 = binding;
                Intrinsics.checkNotNull(wheelPickerBinding3);
                wheelPickerBinding3.sixthWheel.setCurrentIndex(minutePosition);
                return;
            }
            minutePosition = nextMinutePosition;
        }
    }

    /**
     * Returns today shifted by day days, forward when b is true and back otherwise, as yyyy-MM-dd.
     * Calendar rolls over month and year boundaries, so today plus 30 can land in a later month;
     * the format-then-parse round trip drops the time of day.
     */
    public final String getDateString(int day, boolean b) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        Date endDate = null;
        date.setTime(beginDate);
        if (b) {
            date.set(Calendar.DATE, date.get(Calendar.DATE) + day);
        } else {
            date.set(Calendar.DATE, date.get(Calendar.DATE) - day);
        }

        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    /**
     * Same shift as getDateString, formatted as month and day only, with no year.
     */
    public final String getDisplayDate(int day, boolean b) {
        SimpleDateFormat dft = new SimpleDateFormat("MM月dd日");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        Date endDate = null;
        date.setTime(beginDate);
        if (b) {
            date.set(Calendar.DATE, date.get(Calendar.DATE) + day);
        } else {
            date.set(Calendar.DATE, date.get(Calendar.DATE) - day);
        }

        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    public final TwoStringCallback getChoiceTimeRightData() {
        return this.choiceTimeRightData;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final int getHourEnd() {
        return this.hourEnd;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getIndexEnd() {
        return this.indexEnd;
    }

    public final ArrayList<String> getList() {
        return this.list;
    }

    public final ArrayList<String> getListData() {
        return this.listData;
    }

    public final ArrayList<String> getListFour() {
        return this.listFour;
    }

    public final ArrayList<String> getListThree() {
        return this.listThree;
    }

    public final ArrayList<String> getListTwo() {
        return this.listTwo;
    }

    public final int getMinuteEndIndex() {
        return this.minuteEndIndex;
    }

    /**
     * Reads listFour at minuteEndIndex, the minute captured at init; the minute wheels do not change it.
     */
    public final String getMinuteEnd() {
        return this.listFour.get(this.minuteEndIndex);
    }

    /**
     * Returns the same init-time minute as getMinuteEnd.
     */
    public final String getMinuteStart() {
        return this.listFour.get(this.minuteEndIndex);
    }

    /**
     * Display label of the end day at indexEnd.
     */
    public final String getTimeEnd() {
        return this.list.get(this.indexEnd);
    }

    /**
     * yyyy-MM-dd form of the end day at indexEnd.
     */
    public final String getTimeEndTo() {
        return this.listData.get(this.indexEnd);
    }

    /**
     * Always the first day entry, whatever the start wheel shows: today, or yesterday after a
     * rebuild that added past days.
     */
    public final String getTimeOne() {
        return this.list.get(0);
    }

    /**
     * yyyy-MM-dd form of the selected start day.
     */
    public final String getTimeOneTo() {
        return this.listData.get(this.index);
    }

    /**
     * Reads hourEnd, the init-time hour, not the end-hour wheel's current selection.
     */
    public final String getTimeThree() {
        return this.listThree.get(this.hourEnd);
    }

    /**
     * Reads the same hourEnd as getTimeThree, not the start-hour wheel's selection.
     */
    public final String getTimeTwo() {
        return this.listTwo.get(this.hourEnd);
    }

    /**
     * Sets the same field as setChoiceTimeRightData; with null, no wheel change is reported.
     */
    public final void setCallBack(TwoStringCallback choiceData) {
        this.choiceTimeRightData = choiceData;
    }

    public final void setChoiceTimeRightData(TwoStringCallback twoStringCallback) {
        this.choiceTimeRightData = twoStringCallback;
    }

    /**
     * Pass false to stop the start hour from moving the end hour.
     */
    public final void setFlag(boolean z) {
        this.flag = z;
    }

    public final void setHourEnd(int i) {
        this.hourEnd = i;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final void setIndexEnd(int i) {
        this.indexEnd = i;
    }

    public final void setList(ArrayList<String> arrayList) {
        this.list = arrayList;
    }

    public final void setListData(ArrayList<String> arrayList) {
        this.listData = arrayList;
    }

    public final void setListFour(ArrayList<String> arrayList) {
        this.listFour = arrayList;
    }

    public final void setListThree(ArrayList<String> arrayList) {
        this.listThree = arrayList;
    }

    public final void setListTwo(ArrayList<String> arrayList) {
        this.listTwo = arrayList;
    }

    public final void setMinuteEndIndex(int i) {
        this.minuteEndIndex = i;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
