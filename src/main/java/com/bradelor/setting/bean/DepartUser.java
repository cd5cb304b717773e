/*
 * Department member row. Serializable so it can go in an Intent or Bundle.
 */
package com.bradelor.setting.bean;

import java.io.Serializable;

public class DepartUser implements Serializable {

    /**
     * user_name :
     * mobile :
     * roles : 柜组长
     * user_id : 69
     */

    public String user_name;
    public String mobile;
    public String roles;
    public int user_id;
    /**
     * Relation flag for this user. It is not in the server example above.
     */
    public int is_rel;
}
