/*
 * Looks up the router's SerializationService, then copies the intent string extras "id", "userId",
 * "json" and "from" into the matching DetailActivity fields.
 */
package com.bridato.banavideo.ui.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    // Each assignment replaces the field's default, and an extra missing from the intent leaves
    // the field null rather than the empty string it started with.
    substitute.articleId = substitute.getIntent().getStringExtra("id");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.json = substitute.getIntent().getStringExtra("json");
    substitute.fromSource = substitute.getIntent().getStringExtra("from");
  }
}
