/*
 * Registers the two activity routes of the "mine" group, "/mine/edit_info" and "/mine/money", and
 * neither declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.mine.EditInfoActivity;
import com.bridato.banavideo.ui.mine.MoneyActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass null parameters and end with -1 and Integer.MIN_VALUE, the same trailing
    // values as every route in this document.
    atlas.put("/mine/edit_info", RouteMeta.build(RouteType.ACTIVITY, EditInfoActivity.class, "/mine/edit_info", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/money", RouteMeta.build(RouteType.ACTIVITY, MoneyActivity.class, "/mine/money", "mine", null, -1, Integer.MIN_VALUE));
  }
}
