/*
 * One version history entry: version string, release note and creation time.
 */
package com.bradelor.home.bean;

public class VersionBean {
    public String note;
    public String version;
    public String create_at;
}
