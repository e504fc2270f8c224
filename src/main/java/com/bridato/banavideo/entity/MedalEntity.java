/*
 * Medal list item holding a title, two logo strings, progress and target counts, status, reward
 * and task id; getItemType returns whatever itemType the caller assigned.
 */
package com.bridato.banavideo.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MedalEntity implements Serializable, MultiItemEntity {

    public String title;
    public String process_logo;
    public String finish_logo;
    public int process_need;
    public int process;
    public int task_status;
    public int reward_coin;
    public int task_id;

    public int itemType;//唯一的itemType

    @Override
    public int getItemType() {
        return itemType;
    }
}
