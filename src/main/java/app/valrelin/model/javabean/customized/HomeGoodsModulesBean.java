package app.valrelin.model.javabean.customized;

import java.util.List;

/**
 * A goods module of the shop home; ModularData is the shared part of one module.
 */
public class HomeGoodsModulesBean {

    public static class ModularData {
        private String picUrl;
        private String title;
        private String localItemId;
        private List<String> itemPicUrlList;

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public List<String> getItemPicUrlList() {
            return itemPicUrlList;
        }
    }
}
