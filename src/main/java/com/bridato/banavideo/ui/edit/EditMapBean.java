/*
 * Serializable pair with non-null defaults, an empty path and an empty mutable tag list, so
 * readers need no null checks.
 */
package com.bridato.banavideo.ui.edit;

import com.dorbero.base.mei.widget.tag.TagModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description   : 每个图片的路径和已编辑的tags
 */
public class EditMapBean implements Serializable {

    public String path = "";
    public List<TagModel> tagList = new ArrayList<>();

}
