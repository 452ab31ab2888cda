/*
 * Holds one page of the guider's messages of a single type; total is the server's count of all
 * such messages.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the guider's messages of one type.
 */
public class MakersMessage {
    private int total;
    /**
     * This page's items come in rows, where the other pages in this package use list.
     */
    private List<MessageRows> rows;

    public int getTotal() {
        return total;
    }

    public List<MessageRows> getRows() {
        return rows;
    }

    public static class MessageRows {
        private String content;
        private String created;
        /**
         * Together with linkValue, this tells what a message opens when tapped.
         */
        private String linkType;
        private String linkValue;
        private String tradeContract;

        public String getContent() {
            return content;
        }

        public String getCreated() {
            return created;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public String getTradeContract() {
            return tradeContract;
        }
    }
}
