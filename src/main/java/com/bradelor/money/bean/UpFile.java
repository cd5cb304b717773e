/*
 * Pairs a local file with a description text for upload lists.
 */
package com.bradelor.money.bean;

import java.io.File;

public class UpFile {
    public File file;
    public String desc;
}
