/*
 * Pairs a near_area string with a list of DetailsBean houses.
 */
package com.telrenix.rxw.beans;

import java.util.ArrayList;

public class HomeBean {

    public String near_area;
    public ArrayList<DetailsBean> houses;
}
