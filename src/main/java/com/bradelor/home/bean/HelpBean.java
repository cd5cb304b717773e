/*
 * Help content as a list of groups, each group a list of text lines with size and grouping
 * numbers.
 */
package com.bradelor.home.bean;

import java.util.List;

public class HelpBean {
    public List<List<HelpDTO>> help;

    public static class HelpDTO {
        public String msg;
        public int is_big;
        public int lines_group;
        public int lines;
    }
}
