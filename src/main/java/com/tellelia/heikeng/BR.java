package com.tellelia.heikeng;

/**
 * Data-binding property ids. Each number is the one the binding of the view model that sends it
 * listens for (the bindings use literals; one number may serve several names).
 */
public class BR {
    public static final int _all = 0;
    public static final int address = 1;
    public static final int code = 3;
    public static final int smsCode = 3;
    public static final int oldPassword = 6;
    public static final int desc = 7;
    public static final int packetCount = 7;
    public static final int endDate = 18;
    public static final int name = 18;
    public static final int startDate = 19;
    public static final int totalAmount = 21;
    public static final int newPassword = 24;
    public static final int phone = 26;
    public static final int price = 28;
    public static final int priceInfo = 29;
    public static final int server = 33;
    public static final int tel = 35;
}
