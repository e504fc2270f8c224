/*
 * Registers the two routes of the "ws" group: "/ws/login", which declares an "id" parameter, and
 * "/ws/mine", which declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.login.LoginActivity;
import com.bridato.banavideo.ui.mine.MineActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ws implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "ws" is listed in the root table, which is how a path that starts with "/ws/" is
    // traced to this class.
    atlas.put("/ws/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/ws/login", "ws", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ws/mine", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/ws/mine", "ws", null, -1, Integer.MIN_VALUE));
  }
}
