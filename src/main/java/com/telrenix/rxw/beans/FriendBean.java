/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.telrenix.rxw.beans;

public class FriendBean {

}
