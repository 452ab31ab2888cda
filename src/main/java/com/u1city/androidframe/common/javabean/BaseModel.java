package com.u1city.androidframe.common.javabean;

/** A link of a list item: its type (1 H5 page by id, 2 H5 page with location, 3 url), id and url. */
public class BaseModel {
    private int type;
    private int linkId;
    private String url;

    public int getType() {
        return type;
    }

    public int getLinkId() {
        return linkId;
    }

    public String getUrl() {
        return url;
    }
}
