/*
 * Registers four activity routes in the "task" group, none with parameters, whose target classes
 * sit in three different packages; the group comes from the path, not from the package where a
 * class lives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.home.TaskSettingActivity;
import com.bridato.banavideo.ui.task.MedalListActivity;
import com.bridato.banavideo.ui.withdraw.TaskCenterActivity;
import com.bridato.banavideo.ui.withdraw.TaskPermissionActivity;

import java.util.Map;

public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are keyed by path, so the order of these puts has no effect on lookup.
    atlas.put("/task/center", RouteMeta.build(RouteType.ACTIVITY, TaskCenterActivity.class, "/task/center", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/medallist", RouteMeta.build(RouteType.ACTIVITY, MedalListActivity.class, "/task/medallist", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/permission", RouteMeta.build(RouteType.ACTIVITY, TaskPermissionActivity.class, "/task/permission", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/setting", RouteMeta.build(RouteType.ACTIVITY, TaskSettingActivity.class, "/task/setting", "task", null, -1, Integer.MIN_VALUE));
  }
}
