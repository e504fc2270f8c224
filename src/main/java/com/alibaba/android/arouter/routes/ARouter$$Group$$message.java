/*
 * Registers the single route of the "message" group, which sends "/message/list" to the
 * message-detail activity with one parameter, "type".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.task.MessageDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must use the exact path "/message/list", because the target class comes from this
    // entry and not from the wording of the path.
    atlas.put("/message/list", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/list", "message", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
