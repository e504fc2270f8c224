/*
 * Registers one activity route, "/comm/web", under the "comm" group, with "title" and "url" as its
 * declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.common.CommWebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$comm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path is both the map key and the third argument to build, so a lookup by path finds this
    // RouteMeta.
    atlas.put("/comm/web", RouteMeta.build(RouteType.ACTIVITY, CommWebActivity.class, "/comm/web", "comm", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
