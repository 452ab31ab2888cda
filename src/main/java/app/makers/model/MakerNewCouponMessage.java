/*
 * Serializable message record holding a link type, a record id, a message type id, content text
 * and an apply time. Each field is plain data with a getter and setter. @Keep keeps it from
 * removal during shrinking.
 */
package app.makers.model;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class MakerNewCouponMessage implements Serializable {

    /**
     * An int, so it is 0 when unset. The two ids below are strings and stay null instead.
     */
    private int linkType;
    private String recordId;
    private String msgTypeId;
    private String content;
    /**
     * Kept as a raw string, with no time parsing here.
     */
    private String applyTime;

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getMsgTypeId() {
        return msgTypeId;
    }

    public void setMsgTypeId(String msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
