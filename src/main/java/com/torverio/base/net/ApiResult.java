/*
 * Defines the contract for a network response: a status code, a message, the payload, a total
 * count and paging checks. isOk and isSuccess only test for code 1 and have no side effects.
 * ok(boolean) is left to each implementation, which may show the message as it decides.
 */
package com.torverio.base.net;

/**
 * 自定义接口返回值,用以封装平时的code,msg，返回值等字段
 * 通过它可以快速的获取返回值内部信息
 * 外部任何错误都可以通过实现此接口且定义错误类型进行相关信息的获取。
 */
public interface ApiResult<D> {

    /**
     * 这个原始状态码
     */
    int code();

    /**
     * 是否成功,自定义实现
     */
    boolean ok(boolean onMsg);

    /**
     * ok(false)
     */
    default boolean ok() {
        return ok(false);
    }

    /**
     * 是否成功（状态 1），不提示
     */
    default boolean isOk() {
        return isSuccess(this);
    }

    static boolean isSuccess(ApiResult<?> result) {
        // A null result counts as not successful.
        return result != null && result.code() == 1;
    }

    /**
     * 真实的业务的数据
     */
    D data();

    /**
     * 实际的文本提示信息
     */
    String msg();

    /**
     * 总的未分页的条数
     */
    int total();

    /**
     * 数据是否为空
     */
    boolean empty();

    /**
     * 是否还有更多数据加载
     */
    boolean more(int page);

    /**
     * ok 的默认参数实现，onMsg 默认为 false
     */
    final class DefaultImpls {
        public static boolean ok$default(ApiResult result, boolean onMsg, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ok");
            }
            // Bit 1 of mask means the caller left out onMsg, so false is used. For example, mask 1
            // with onMsg true still calls ok(false). A non-null marker signals a super call with
            // default arguments, which is rejected.
            return result.ok((mask & 1) != 0 ? false : onMsg);
        }
    }
}
