/*
 * Serializable prize slot for a turntable whose kind is set by the type code. isGold, isMoney and
 * isKS each test one of the three codes listed beside it, so an unlisted code makes all three
 * false.
 */
package com.bridato.banavideo.entity;

import java.io.Serializable;

public class TurnTableEntity implements Serializable {

     public int id;
     public String name;
     public long date;
     public String url;
     public boolean isLuckBag=false;
     public String packageName="";
     public String inviteCode="";

     public int gold=0;
     public int type = 1;; // 1:金币 2:红包  3:快手liveStream

     public boolean isGold(){
          return type == 1;
     }
     public boolean isMoney(){
          return type == 2;
     }
     public boolean isKS(){
          return type == 3;
     }

}
