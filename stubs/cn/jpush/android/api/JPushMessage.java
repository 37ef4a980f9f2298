// Stand-in for JPush's JPushMessage (not served): the answer to an alias operation.
package cn.jpush.android.api;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    /**
     * Only the error code has a getter here, whereas the SDK's message also exposes the alias and
     * the sequence.
     */
    private final int errorCode, sequence;
    private final String alias;

    public JPushMessage(int errorCode, int sequence, String alias) {
        this.errorCode = errorCode;
        this.sequence = sequence;
        this.alias = alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
