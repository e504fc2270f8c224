/*
 * Registers the twelve activity routes of the "user" group, the largest group here, covering
 * profile, settings, invitation, account, draft and login screens. Routes that take extras declare
 * each extra's name with an integer type code, and the rest pass null. Every path starts with
 * "/user/", which matches the group string, so the "user" key in the root table leads to this
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridato.banavideo.ui.draft.DraftActivity;
import com.bridato.banavideo.ui.login.SMSVerificationLoginActivity;
import com.bridato.banavideo.ui.mine.information.DescEditActivity;
import com.bridato.banavideo.ui.mine.information.NickNameActivity;
import com.bridato.banavideo.ui.setting.AboutActivity;
import com.bridato.banavideo.ui.setting.FeedbackActivity;
import com.bridato.banavideo.ui.setting.InputInvitationActivity;
import com.bridato.banavideo.ui.setting.InvitationFriendActivity;
import com.bridato.banavideo.ui.setting.SettingActivity;
import com.bridato.banavideo.ui.user.AccountBindActivity;
import com.bridato.banavideo.ui.user.FanListActivity;
import com.bridato.banavideo.ui.user.UserActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Seven of the twelve routes, this one among them, pass null and declare no extras.
    atlas.put("/user/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/about", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/account_bind", RouteMeta.build(RouteType.ACTIVITY, AccountBindActivity.class, "/user/account_bind", "user", null, -1, Integer.MIN_VALUE));
    // Only "desc" is declared, so any other extra a caller adds is not listed in this route's
    // parameter map.
    atlas.put("/user/desc_edit", RouteMeta.build(RouteType.ACTIVITY, DescEditActivity.class, "/user/desc_edit", "user", new HashMap<String, Integer>() {{put("desc", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/draft", RouteMeta.build(RouteType.ACTIVITY, DraftActivity.class, "/user/draft", "user", null, -1, Integer.MIN_VALUE));
    // "/user/fan_list" and "/user/register" are the only routes here that use code 3, and each
    // pairs it with one code-8 extra.
    atlas.put("/user/fan_list", RouteMeta.build(RouteType.ACTIVITY, FanListActivity.class, "/user/fan_list", "user", new HashMap<String, Integer>() {{put("type", 3); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/feedback", "user", null, -1, Integer.MIN_VALUE));
    // "userId" carries code 8 here, as it does on "/user/fan_list" and "/article/detail", so one
    // value type fits all three routes.
    atlas.put("/user/home", RouteMeta.build(RouteType.ACTIVITY, UserActivity.class, "/user/home", "user", new HashMap<String, Integer>() {{put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/input_invite", RouteMeta.build(RouteType.ACTIVITY, InputInvitationActivity.class, "/user/input_invite", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/invitation", RouteMeta.build(RouteType.ACTIVITY, InvitationFriendActivity.class, "/user/invitation", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/nickname", RouteMeta.build(RouteType.ACTIVITY, NickNameActivity.class, "/user/nickname", "user", new HashMap<String, Integer>() {{put("name", 8); }}, -1, Integer.MIN_VALUE));
    // This path leads to the SMS-verification login activity, and callers must use
    // "/user/register" to reach it.
    atlas.put("/user/register", RouteMeta.build(RouteType.ACTIVITY, SMSVerificationLoginActivity.class, "/user/register", "user", new HashMap<String, Integer>() {{put("formType", 3); put("user_info", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/setting", "user", null, -1, Integer.MIN_VALUE));
  }
}
