/*
 * Serializable payee record whose identity type starts as a fixed constant and whose name starts
 * empty rather than null; toString prints all three fields in a readable form.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class PayeeInfo implements Serializable {

    public String identity_type = "ALIPAY_USER_ID";
    public String identity;
    public String name = "";

    @Override
    public String toString() {
        return "PayeeInfo{" +
                "identity='" + identity + '\'' +
                ", identity_type='" + identity_type + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
