/*
 * Event carrying a url string and a File, both set by the constructor.
 */
package com.bradelor.sale.bean;

import java.io.File;

public class SignEvent {
    public String url;
    public File file;
    public SignEvent(String url, File file) {
        this.url = url;
        this.file = file;
    }
}
