/*
 * Serializable event naming an article and whether its praise state is set (true) or cleared
 * (false).
 */
package com.bridato.banavideo.event;

import java.io.Serializable;

public class PraiseChangeEvent implements Serializable {

    public String articleId;
    public boolean isPrise;

    public PraiseChangeEvent(String articleId, boolean isPrise) {
        this.articleId = articleId;
        this.isPrise = isPrise;
    }
}
