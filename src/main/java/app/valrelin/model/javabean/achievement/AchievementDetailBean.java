package app.valrelin.model.javabean.achievement;

import java.util.List;

/**
 * One achievement record; it has items when the record is an offline order.
 */
public class AchievementDetailBean {
    private String recordId;
    private List<Object> itemList;

    public List<Object> getItemList() {
        return itemList;
    }

    public String getRecordId() {
        return recordId;
    }
}
