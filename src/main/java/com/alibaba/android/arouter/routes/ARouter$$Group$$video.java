/*
 * Registers the single route of the "video" group, "/video/cover_select", which declares one
 * parameter, "videoPath".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.task.CoverSelectedActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its parameter map matches the one for "/publish/video_publish" key for key and code for
    // code, so a caller passes the extra the same way to both.
    atlas.put("/video/cover_select", RouteMeta.build(RouteType.ACTIVITY, CoverSelectedActivity.class, "/video/cover_select", "video", new HashMap<String, Integer>() {{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
  }
}
