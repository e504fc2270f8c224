/*
 * Copies the "keyword" intent extra into a SearchResultActivity whenever ARouter injection runs on
 * it. A missing extra yields null, which replaces the field's empty default.
 */
package com.bridato.banavideo.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }
}
