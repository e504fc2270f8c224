/*
 * Registers the only route of the "tag" group, "/tag/search", which leads to the tag-search
 * activity and declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.search.TagSearchActivity;

import java.util.Map;

public class ARouter$$Group$$tag implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null rather than an empty map is how these tables mark that a route has no
    // parameters.
    atlas.put("/tag/search", RouteMeta.build(RouteType.ACTIVITY, TagSearchActivity.class, "/tag/search", "tag", null, -1, Integer.MIN_VALUE));
  }
}
