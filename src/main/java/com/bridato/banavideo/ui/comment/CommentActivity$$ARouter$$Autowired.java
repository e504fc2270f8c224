/*
 * Copies the intent extras "id", "articleUserId" and "isOpenSoftKeyBoard" into the activity's
 * fields when ARouter.inject runs on it. For the boolean, the field's current value serves as the
 * default, so a missing extra keeps false.
 */
package com.bridato.banavideo.ui.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentActivity substitute = (CommentActivity)target;
    // A missing string extra yields null here, which replaces the field's initial "".
    substitute.articleId = substitute.getIntent().getStringExtra("id");
    substitute.articleUserId = substitute.getIntent().getStringExtra("articleUserId");
    substitute.openSoftKeyBoard = substitute.getIntent().getBooleanExtra("isOpenSoftKeyBoard", substitute.openSoftKeyBoard);
  }
}
