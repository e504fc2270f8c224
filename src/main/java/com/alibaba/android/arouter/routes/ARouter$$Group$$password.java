/*
 * Registers the "password" group with one route, "/password/login", which goes to the
 * password-login activity and takes no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.login.PasswordLoginActivity;

import java.util.Map;

public class ARouter$$Group$$password implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first segment of the path equals the group string passed to build.
    atlas.put("/password/login", RouteMeta.build(RouteType.ACTIVITY, PasswordLoginActivity.class, "/password/login", "password", null, -1, Integer.MIN_VALUE));
  }
}
