/*
 * Serializable person record with id, card_type, an is_default flag, name, tel and tenant_card.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class FangKeBean implements Serializable {

    public int id;
    public String card_type;
    public int is_default;
    public String name;
    public String tel;
    public String tenant_card;
}
