// Stand-in for JPush's NotificationMessage (cn.jiguang.sdk:jpush, not served).
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    /**
     * Only four of the SDK's fields are carried here, so others such as notificationId are absent.
     */
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage(String msgId, String title, String content, String extras) {
        this.msgId = msgId;
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
