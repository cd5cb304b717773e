/*
 * Callback that receives the id and name of a selected staff member.
 */
package com.bradelor.summary;

public interface ISelStaffCallBack {
    void selStaff(String id, String name);
}
