/*
 * Plain serializable holder of public fields describing one message entry: user, article and reply
 * identifiers, the related counts and a message type string.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class MessageEntity implements Serializable {

    public String createTime;
    public String userId;
    public String nickName;
    public String replayId;
    public String articleId;
    public String headerUrl;
    public int replayCount;
    public String replayContent;
    public int followCount;
    public int articleLikeCount;
    public String msgType;

}
