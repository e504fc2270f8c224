/*
 * Fills PublishVideoActivity's routed fields when ARouter's inject runs on it. It copies the
 * "videoPath" Intent extra into videoPath, which stays null if the extra is absent. It also looks
 * up the router's SerializationService and keeps it in a field.
 */
package com.bridato.banavideo.ui.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishVideoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishVideoActivity substitute = (PublishVideoActivity)target;
    substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
  }
}
