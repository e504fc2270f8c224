/*
 * Adds the single route of the "edit" group, which sends "/edit/detail" to the edit-detail
 * activity with two declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.edit.EditDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$edit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "media_list" carries a different type code from "draftStr", so the two extras are typed
    // differently.
    atlas.put("/edit/detail", RouteMeta.build(RouteType.ACTIVITY, EditDetailActivity.class, "/edit/detail", "edit", new HashMap<String, Integer>() {{put("media_list", 9); put("draftStr", 8); }}, -1, Integer.MIN_VALUE));
  }
}
