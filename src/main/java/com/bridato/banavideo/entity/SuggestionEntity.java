/*
 * Serializable wrapper for a single suggestion text, empty by default rather than null.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class SuggestionEntity implements Serializable {
    public String suggestion="";
}
