/*
 * Remembers when one click id was last accepted and reports repeats within 500 ms.
 */
package com.bradelor.commen.click;

import java.util.Calendar;

public class OneClick {
    public String id;
    public long lastClickTime = 0;

    public OneClick(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean check() {
        Calendar cl = Calendar.getInstance();
        long time = cl.getTimeInMillis();
        // Only a gap over 500 ms counts as new; a click exactly 500 ms later returns true and
        // leaves the time unchanged.
        if (time - this.lastClickTime > 500) {
            this.lastClickTime = time;
            return false;
        }
        return true;
    }
}
