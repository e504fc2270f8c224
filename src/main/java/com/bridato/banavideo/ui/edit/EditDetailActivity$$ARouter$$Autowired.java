/*
 * Copies this activity's route arguments out of its launch Intent: the "media_list" extra as a
 * serializable ArrayList of LocalMedia and the "draftStr" string. A missing extra leaves null in
 * place of the field's default value. It also looks up SerializationService through ARouter.
 */
package com.bridato.banavideo.ui.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditDetailActivity substitute = (EditDetailActivity)target;
    substitute.mediaList = (java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>)substitute.getIntent().getSerializableExtra("media_list");
    substitute.draftStr = substitute.getIntent().getStringExtra("draftStr");
  }
}
