/*
 * Registers the two routes of the "publish" group, each declaring a single parameter: "draft" for
 * the plain publish screen and "videoPath" for video publishing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.publish.PublishActivity;
import com.bridato.banavideo.ui.publish.PublishVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/publish/publish", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/publish/publish", "publish", new HashMap<String, Integer>() {{put("draft", 8); }}, -1, Integer.MIN_VALUE));
    // The same key and code appear on "/video/cover_select", so a caller sets this extra the same
    // way for both routes.
    atlas.put("/publish/video_publish", RouteMeta.build(RouteType.ACTIVITY, PublishVideoActivity.class, "/publish/video_publish", "publish", new HashMap<String, Integer>() {{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
  }
}
