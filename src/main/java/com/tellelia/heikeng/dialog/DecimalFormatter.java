/*
 * Holds shared DecimalFormat patterns and two helpers that cut doubles to four or two decimals
 * without trailing zeros.
 */
package com.tellelia.heikeng.dialog;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatter {

    public static DecimalFormat fourDecimals  = new DecimalFormat( "0.0000");
    public static DecimalFormat integer  = new DecimalFormat("0");
    public static DecimalFormat fourDecimalsTrimmed  = new DecimalFormat("#0.####");
    public static DecimalFormat twoDecimals  = new DecimalFormat("#0.##");

    /**
     * Truncates toward zero: 1.23456 gives "1.2345" and -1.23456 gives "-1.2345".
     */
    public static String formatRoundDown(Double d) {
        fourDecimalsTrimmed.setRoundingMode(RoundingMode.DOWN);
        return fourDecimalsTrimmed.format(d);
    }

    /**
     * Rounds toward negative infinity: 2.019 gives "2.01" and -2.011 gives "-2.02".
     */
    public static String formatFloor(Double d) {
        twoDecimals.setRoundingMode(RoundingMode.FLOOR);
        return twoDecimals.format(d);
    }
}
