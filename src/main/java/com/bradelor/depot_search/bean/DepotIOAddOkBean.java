/*
 * Holds the id, time, depot and code that DepotInOutAddPresent passes to submitOk after a code 200
 * reply.
 */
package com.bradelor.depot_search.bean;

public class DepotIOAddOkBean {

    public String id;
    public String time;
    public String depot;
    public String code;
}
