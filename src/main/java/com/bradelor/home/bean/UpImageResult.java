/*
 * Splits upload records into a success list and an error list.
 */
package com.bradelor.home.bean;

import java.util.List;

public class UpImageResult {
    public List<UpImageBean> success;
    public List<UpImageBean> error;

}
