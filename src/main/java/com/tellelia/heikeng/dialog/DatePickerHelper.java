/*
 * Opens a date picker that runs from year to minute and passes the chosen moment to a
 * StringCallback as text in the "yyyy-MM-dd HH:mm" pattern that formatDate produces.
 */
package com.tellelia.heikeng.dialog;

import android.content.Context;
import android.view.View;

import com.tellelia.heikeng.callback.StringCallback;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatePickerHelper {

    public static final DatePickerHelper instance = new DatePickerHelper();

    private DatePickerHelper() {
    }

    /**
     * Bridges the picker's selection to the caller. A null callback discards the choice, and the
     * view argument is ignored.
     */
    private static final void notifyDateSelected(StringCallback stringCallback, Date date, View v) {
        if (stringCallback != null) {
            stringCallback.onValue(instance.formatDate(date));
        }
    }

    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    public final void showDatePicker(Context context, StringCallback stringCallback) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here and 11 below mean January and December. These
        // two calendars bound the range the picker can scroll.
        startDate.set(1980, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(context, (date, v) -> notifyDateSelected(stringCallback, date, v))
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        // This later setDate overrides the builder's setDate(endDate), so the picker opens on the
        // current moment rather than on the end of the range.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }
}
