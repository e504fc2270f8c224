/*
 * Fills UserActivity.userId from the intent extra named userId when ARouter injects the activity.
 */
package com.bridato.banavideo.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserActivity substitute = (UserActivity)target;
    // getStringExtra gives null if the extra is absent, and that null replaces the empty-string
    // default.
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
