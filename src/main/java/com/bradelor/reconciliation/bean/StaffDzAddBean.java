/*
 * Wraps the single integer id of a staff reconciliation record.
 */
package com.bradelor.reconciliation.bean;

public class StaffDzAddBean {

    public int id;

}
