// Stand-in for citypickerview (com.lljjcoder): one area of the picker's data; JSON keys name, list.
package com.lljjcoder.bean;

import java.util.List;

public class CustomCityData {
    private String name;
    private List<CustomCityData> list;

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }
}
