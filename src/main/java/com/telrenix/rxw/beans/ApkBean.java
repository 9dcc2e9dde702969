/*
 * Plain holder for an app package's changelog, version numbers, build label, name and the install
 * and update link strings.
 */
package com.telrenix.rxw.beans;

public class ApkBean {

    public String changelog;
    public int version;
    public String versionShort;
    public String build;
    public String installUrl;
    public String install_url;

    public String name;
    public String update_url;
}
