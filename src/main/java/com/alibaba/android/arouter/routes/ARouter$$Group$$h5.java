/*
 * Registers the two activity routes of the "h5" group, "/h5/carve_up" and "/h5/turn_table", and
 * neither declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.h5.CarveUpGoldBeanActivity;
import com.bridato.banavideo.ui.h5.TurnTableActivity;

import java.util.Map;

public class ARouter$$Group$$h5 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put replaces any earlier entry under the same path, so each path must be unique within the
    // table passed in.
    atlas.put("/h5/carve_up", RouteMeta.build(RouteType.ACTIVITY, CarveUpGoldBeanActivity.class, "/h5/carve_up", "h5", null, -1, Integer.MIN_VALUE));
    atlas.put("/h5/turn_table", RouteMeta.build(RouteType.ACTIVITY, TurnTableActivity.class, "/h5/turn_table", "h5", null, -1, Integer.MIN_VALUE));
  }
}
