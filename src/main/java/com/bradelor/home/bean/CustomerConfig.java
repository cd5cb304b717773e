/*
 * Holds three integer switches for customer visits: sign-in, whether sign-in needs location, and
 * the visit photo mode. It has a full constructor, a no-argument one and plain getters and
 * setters.
 */
package com.bradelor.home.bean;

public class CustomerConfig {
    public int flag_sign;//开启签到打卡
    public int flag_sign_force;//是否需要定位 0-不需要 1-需要
    public int flag_photo;//是否开启拜访拍照 0-关闭  1-必须拍照 2-可选拍照

    public CustomerConfig(int flag_sign, int flag_sign_force, int flag_photo) {
        this.flag_sign = flag_sign;
        this.flag_sign_force = flag_sign_force;
        this.flag_photo = flag_photo;
    }

    /**
     * Leaves all three flags at 0, which per the field notes means location not required and visit
     * photos off.
     */
    public CustomerConfig() {
    }

    public int getFlag_sign() {
        return flag_sign;
    }

    public void setFlag_sign(int flag_sign) {
        this.flag_sign = flag_sign;
    }

    public int getFlag_sign_force() {
        return flag_sign_force;
    }

    public void setFlag_sign_force(int flag_sign_force) {
        this.flag_sign_force = flag_sign_force;
    }

    public int getFlag_photo() {
        return flag_photo;
    }

    public void setFlag_photo(int flag_photo) {
        this.flag_photo = flag_photo;
    }

}
