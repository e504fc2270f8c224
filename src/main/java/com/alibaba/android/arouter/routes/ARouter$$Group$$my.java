/*
 * Registers the "my" group, whose only route is "/my/income" with no parameters; it is a separate
 * group from "mine" and is found under its own key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.home.IncomeActivity;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/income", RouteMeta.build(RouteType.ACTIVITY, IncomeActivity.class, "/my/income", "my", null, -1, Integer.MIN_VALUE));
  }
}
