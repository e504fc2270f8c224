/*
 * Registers two routes in the "withdraw" group, one for the gold detail list and one for the
 * withdrawal list, and neither has parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.withdraw.GoldDetailListActivity;
import com.bridato.banavideo.ui.withdraw.WithDrawListActivity;

import java.util.Map;

public class ARouter$$Group$$withdraw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With null passed as parameters, neither route lists any extras.
    atlas.put("/withdraw/gold_detail_list", RouteMeta.build(RouteType.ACTIVITY, GoldDetailListActivity.class, "/withdraw/gold_detail_list", "withdraw", null, -1, Integer.MIN_VALUE));
    // For each entry, the path key and the path argument to build must stay identical.
    atlas.put("/withdraw/list", RouteMeta.build(RouteType.ACTIVITY, WithDrawListActivity.class, "/withdraw/list", "withdraw", null, -1, Integer.MIN_VALUE));
  }
}
