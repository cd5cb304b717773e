/*
 * Holds the choice lists for customer level, area, channel and route line. Each nested type's
 * toString returns its display name, so views that render items through toString show that name.
 */
package com.bradelor.yuncunhuo.bean;

import com.bradelor.shop.bean.ShopAreaBean;

import java.util.List;

public class CustomerRouteBean {


    public List<LevelBean> level;
    public List<ShopAreaBean> area;
    public List<ChannelBean> channel;
    public List<LineBean> line;

    public static class ChannelBean {
        public int id;
        public String channel_name;
        /**
         * Selection flag kept on the bean itself, defaulting to false.
         */
        public boolean isChosed;

        @Override
        public String toString() {
            return channel_name;
        }
    }

    public static class LevelBean {
        public int class_id;
        public String class_name;

        @Override
        public String toString() {
            return class_name;
        }
    }

    public static class LineBean {
        public String line_id;
        public String line_name;
        public int is_default;

        @Override
        public String toString() {
            return line_name;
        }
    }
}
