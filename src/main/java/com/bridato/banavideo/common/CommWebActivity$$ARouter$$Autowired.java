/*
 * When ARouter injects a CommWebActivity, this copies its "url" and "title" intent extras into the
 * matching fields; it also looks up the serialization service, but only the two string extras are
 * read.
 */
package com.bridato.banavideo.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommWebActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommWebActivity substitute = (CommWebActivity)target;
        // If an extra is absent, getStringExtra returns null, which replaces the field's ""
        // default.
        substitute.url = substitute.getIntent().getStringExtra("url");
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
