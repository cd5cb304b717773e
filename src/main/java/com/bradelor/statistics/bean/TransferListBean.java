/*
 * One row of the transfer list; status is an int that TransferListAdapter.getStatus turns into a
 * label and colour for 1 and 3.
 */
package com.bradelor.statistics.bean;

import java.io.Serializable;

public class TransferListBean implements Serializable {


    /**
     * money : -10.00
     * id : 3
     * create_at : 2019-08-21 18:23
     * title : 手续费
     * status : 1
     */

    public String money;
    public String id;
    public String create_at;
    public String title;
    public int status;
}
