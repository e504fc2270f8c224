/*
 * Registers one route, "/gold/task", in the "gold" group; its parameter map is null, so it
 * declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.task.TaskActivity;

import java.util.Map;

public class ARouter$$Group$$gold implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "gold" matches the first segment of the path.
    atlas.put("/gold/task", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/gold/task", "gold", null, -1, Integer.MIN_VALUE));
  }
}
