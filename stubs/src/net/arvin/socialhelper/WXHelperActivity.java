// Stand-in for the WeChat callback activity: there is no WeChat app here, so nothing is delivered and it closes.
package net.arvin.socialhelper;

import android.app.Activity;
import android.os.Bundle;

public abstract class WXHelperActivity extends Activity {

    protected abstract SocialHelper getSocialHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSocialHelper();
        finish();
    }
}
