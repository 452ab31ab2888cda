// Stand-in for citypickerview (com.lljjcoder): the picker's settings. The stand-in's list dialog uses the
// title, the data and the preselected names; text sizes, colours, item counts and cycling have no part in it.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.List;

public class CustomConfig {
    public String title;
    public List<CustomCityData> cityData;
    public String province;
    public String city;
    public String district;

    public static class Builder {
        private final CustomConfig config = new CustomConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder setCityData(List<CustomCityData> data) {
            config.cityData = data;
            return this;
        }

        public Builder province(String name) {
            config.province = name;
            return this;
        }

        public Builder city(String name) {
            config.city = name;
            return this;
        }

        public Builder district(String name) {
            config.district = name;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        /**
         * This returns the builder's own object, so builder calls made after build still change
         * it; the library's build makes a new config from the builder.
         */
        public CustomConfig build() {
            return config;
        }
    }
}
