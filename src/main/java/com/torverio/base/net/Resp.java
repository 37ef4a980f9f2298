/*
 * Immutable response holder that implements ApiResult and carries status, message, total, page
 * size and payload. ok(showMsg) judges success from status and toasts the message on failure or
 * when asked. empty and more answer paging questions from total and count. The shorter
 * constructors fill in status 0, null message, total 0, count 10 and null data.
 */
package com.torverio.base.net;

import com.torverio.base.base.BaseApplication;
import com.torverio.base.util.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 封装返回值
 */
public final class Resp<D> implements ApiResult<D> {
    private final int total;

    /**
     * 返回状态
     * 1、表示成功；
     * 0、表示失败，并提示返回的消息；
     */
    private final int status;
    private final String message;

    /**
     * 分页返回，每页条数
     */
    private final int count;

    private final D datas;


    @Override
    public int code() {
        return this.status;
    }

    @Override
    public boolean ok(boolean showMsg) {
        // Status 0 always toasts the message. Any other status toasts only when showMsg is true,
        // and only status 1 returns true.
        boolean result = status == 1;
        if (status == 0) {
            ToastUtils.showToast(BaseApplication.Companion.getInstance(), msg());
        } else {
            if (showMsg) {
                ToastUtils.showToast(BaseApplication.Companion.getInstance(), msg());
            }
        }
        return result;
    }

    @Override
    public D data() {
        return datas;
    }

    @Override
    public String msg() {
        return this.message;
    }

    @Override
    public int total() {
        return this.total;
    }

    @Override
    public boolean empty() {
        // Emptiness is judged by total alone, not by whether datas is null.
        return total() <= 0;
    }

    @Override
    public boolean more(int page) {
        // page is taken as the number of pages already loaded. With count 10 and total 25, page 2
        // gives 20 < 25 (more data), while page 3 gives 30 (no more).
        return (page * count()) < total();
    }

    public int count() {
        return this.count;
    }

    public Resp() {
        this(0, null, 0, 10, null);
    }

    public final int getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }

    public final int getTotal() {
        return total;
    }

    public final int getCount() {
        return count;
    }

    public final D getDatas() {
        return datas;
    }

    public Resp(int status, String message) {
        this(status, message, 0, 10, null);
    }

    public Resp(int status, String message, int total, int count, D datas) {
        this.status = status;
        this.message = message;
        this.total = total;
        this.count = count;
        this.datas = datas;
    }

    /**
     * 供 Kotlin 默认参数调用的构造函数，mask 中置位的参数使用默认值
     */
    public Resp(int status, String message, int total, int count, Object datas, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces its argument with the default. Bits 1, 2, 4, 8 and 16 map to
        // status, message, total, count and datas. For example, mask 8 keeps the other arguments
        // but sets count to 10.
        this((mask & 1) != 0 ? 0 : status,
                (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? 0 : total,
                (mask & 8) != 0 ? 10 : count,
                (D) ((mask & 16) != 0 ? null : datas));
    }
}
