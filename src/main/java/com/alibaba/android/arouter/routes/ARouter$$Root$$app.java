/*
 * Maps each group name to the class that fills in that group's routes, so ARouter can go from a
 * path's first segment to the class holding its RouteMeta entries. The table lists eighteen
 * groups, one for each group class in this document, and each key equals the group string that
 * class passes to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("article", ARouter$$Group$$article.class);
    routes.put("comm", ARouter$$Group$$comm.class);
    routes.put("edit", ARouter$$Group$$edit.class);
    routes.put("global", ARouter$$Group$$global.class);
    routes.put("gold", ARouter$$Group$$gold.class);
    routes.put("h5", ARouter$$Group$$h5.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("password", ARouter$$Group$$password.class);
    routes.put("publish", ARouter$$Group$$publish.class);
    routes.put("tag", ARouter$$Group$$tag.class);
    routes.put("task", ARouter$$Group$$task.class);
    routes.put("topic", ARouter$$Group$$topic.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("withdraw", ARouter$$Group$$withdraw.class);
    // A group class that has no key here cannot be reached through this table, so its paths cannot
    // be resolved.
    routes.put("ws", ARouter$$Group$$ws.class);
  }
}
