/*
 * Printer choices: the user's current device and width, each as an id and a name, plus the
 * available devices and widths as id–value pairs.
 */
package com.bradelor.print.bean;

import java.util.List;

public class PrintBean {

    public int user_device_id;
    public String user_device_name;
    public int user_width_id;
    public String user_width_name;
    public List<Bean> device;
    public List<Bean> width;

    public static class Bean{
        public int id;
        public String value;


    }
}
