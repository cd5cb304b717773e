/*
 * One uploaded display photo record: its ids, photo and display titles, the file reference and the
 * creation time.
 */
package com.bradelor.display.bean;

public class DisplayImage {

    /**
     * id : 236
     * d_cust_id : 2.
     * photo_id : 65
     * title : 咯华特
     * create_at : 2019-05-22 12:15:19
     */
    public int id;
    public int d_cust_id;
    public int photo_id;
    public String photo_title;
    public String title;
    public String file;
    public String create_at;
}
