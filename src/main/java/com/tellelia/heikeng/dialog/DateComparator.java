/*
 * Compares two minute-precision timestamps and reports whether the second is not earlier than the
 * first.
 */
package com.tellelia.heikeng.dialog;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateComparator {
    public static Boolean compareDates(String dateStr1, String dateStr2) {
        //判断时间大小
        SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date1 = s1.parse(dateStr1);
            Date date2 = s1.parse(dateStr2);
            Log.e("-shy-", "date1=: " + date1);
            Log.e("-shy-", "date2=: " + date2);
            // An equal or later dateStr2 gives true and an earlier one gives false. A parse
            // failure or null input is caught and also falls through to false. Example: 10:30 then
            // 10:15 on the same day yields false.
            if (date2.getTime() < date1.getTime()) {
                //dateStr错误时
                return false;
            } else if (date2.getTime() == date1.getTime()) {
                //dateStr相等的
                return true;
            } else if (date2.getTime() > date1.getTime()) {
                //dateStr正确时
                return true;
            }
        } catch (Exception e) {
            Log.e("-shy-", "e=: " + e);
        }
        return false;
    }
}
