/*
 * Registers the single route of the "topic" group, "/topic/search", with one declared parameter,
 * "isSelect".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.topic.TopicSearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$topic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "isSelect" uses code 0, as "isOpenSoftKeyBoard" does on the comment route, and not the more
    // common code 8.
    atlas.put("/topic/search", RouteMeta.build(RouteType.ACTIVITY, TopicSearchActivity.class, "/topic/search", "topic", new HashMap<String, Integer>() {{put("isSelect", 0); }}, -1, Integer.MIN_VALUE));
  }
}
