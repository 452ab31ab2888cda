/*
 * An order's ids and items, read through getters only. The ids are strings, and itemList is an
 * untyped Object array, so readers must cast each element themselves.
 */
package app.valrelin.model.javabean.order;

/**
 * An order as the order screens pass it to AppNavigator.
 */
public class OrderBean {
    private String tid;
    private String recordId;
    private String goodsId;
    private String moneyId;
    private Object[] itemList;

    public String getTid() {
        return tid;
    }

    public Object[] getItemList() {
        return itemList;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getMoneyId() {
        return moneyId;
    }
}
