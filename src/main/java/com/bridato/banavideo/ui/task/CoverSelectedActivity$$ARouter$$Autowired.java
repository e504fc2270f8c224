/*
 * Fills CoverSelectedActivity's videoPath from the launching intent's "videoPath" string extra;
 * ARouter runs it when the activity's initView calls inject.
 */
package com.bridato.banavideo.ui.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoverSelectedActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoverSelectedActivity substitute = (CoverSelectedActivity)target;
    // A missing extra leaves videoPath null, which preparePlayer then passes on as the source URI.
    substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
  }
}
