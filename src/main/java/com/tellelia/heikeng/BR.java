package com.tellelia.heikeng;

/**
 * Data-binding ids: variables and observable properties. The numbers agree with the literals the
 * binding classes and view models use (41 = viewModel, 14 = row item, 12/27 = position).
 */
public class BR {
    public static final int _all = 0;
    public static final int address = 2;
    public static final int code = 3;
    public static final int smsCode = 3;
    public static final int desc = 4;
    public static final int endDate = 5;
    public static final int oldPassword = 6;
    public static final int packetCount = 7;
    public static final int priceInfo = 11;
    public static final int server = 16;
    public static final int name = 18;
    public static final int startDate = 19;
    public static final int tel = 20;
    public static final int totalAmount = 21;
    public static final int newPassword = 24;
    public static final int phone = 26;
    public static final int price = 28;
}
