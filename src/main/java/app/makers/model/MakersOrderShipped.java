package app.makers.model;

/**
 * One shipped goods line of an order's delivery detail.
 */
public class MakersOrderShipped {
    private String goodsName;
    private String goodsPic;
    private String displayNum;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getDisplayNum() {
        return displayNum;
    }
}
