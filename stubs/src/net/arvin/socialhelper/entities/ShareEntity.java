// Stand-in for a share request of SocialHelper: the share type and its parameters.
package net.arvin.socialhelper.entities;

import android.os.Bundle;

public class ShareEntity {
    protected final int type;
    protected final Bundle params = new Bundle();

    protected ShareEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Bundle getParams() {
        return params;
    }
}
