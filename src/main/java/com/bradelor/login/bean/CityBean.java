/*
 * City record with numeric id; toString yields only its title.
 */
package com.bradelor.login.bean;

public class CityBean  {

    public int id;
    public String title;

    @Override
    public String toString() {
        return title;
    }
}
