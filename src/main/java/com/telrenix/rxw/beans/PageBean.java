/*
 * Paging info: total pages and count, current page, page size, and first_page and last_lage flags.
 */
package com.telrenix.rxw.beans;

public class PageBean {

    public int total_page;
    public int total_count;
    public int cur_page;
    public int page_size;
    public boolean first_page;
    public boolean last_lage;
}
