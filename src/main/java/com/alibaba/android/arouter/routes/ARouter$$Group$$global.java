/*
 * Registers the search and search-result activity routes of the "global" group into the table the
 * router passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.search.SearchActivity;
import com.bridato.banavideo.ui.search.SearchResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$global implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means this route declares no extras.
    atlas.put("/global/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/global/search", "global", null, -1, Integer.MIN_VALUE));
    // "keyword" is the only declared parameter, and it uses the code that most parameters in these
    // tables share.
    atlas.put("/global/search_result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/global/search_result", "global", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
  }
}
