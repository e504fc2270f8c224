/*
 * Registers the two activity routes of the "article" group in the path-keyed table passed in, each
 * with the names of the extras it takes and an integer type code for each name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.comment.CommentActivity;
import com.bridato.banavideo.ui.detail.DetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$article implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "articleUserId" and "id" share one code and "isOpenSoftKeyBoard" has a different one, so
    // these extras are typed differently.
    atlas.put("/article/comment", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/article/comment", "article", new HashMap<String, Integer>() {{put("articleUserId", 8); put("id", 8); put("isOpenSoftKeyBoard", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/article/detail", RouteMeta.build(RouteType.ACTIVITY, DetailActivity.class, "/article/detail", "article", new HashMap<String, Integer>() {{put("json", 8); put("from", 8); put("id", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
