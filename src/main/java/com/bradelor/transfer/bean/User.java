/*
 * Holds one user row together with two selection flags and a display string.
 */
package com.bradelor.transfer.bean;

import android.text.TextUtils;

public class User {
    public String distance;
    public String depart_id;
    public String user_id;
    public String user_name;
    public String account;
    public String is_close_text;

    public String id;
    public String user_role;

    public boolean isChosed;
    public boolean isChecked;

    @Override
    public String toString() {
        // TextUtils.isEmpty treats null and empty alike; for example, user_name "A" with account
        // "7" gives "A  7", joined by two spaces.
        if (TextUtils.isEmpty(account)) {
            return user_name;
        }

        return user_name + "  " + account;
    }
}
