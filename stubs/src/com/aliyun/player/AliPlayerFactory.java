// Stand-in for the Aliyun player factory: hands out AliPlayerStandIn players, which decode nothing.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayerStandIn(context);
    }
}
