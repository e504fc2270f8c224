package g.o.a.a.n;

import app.common.base.lib.util.ClickUtils;

/** The routes' double-tap guard. */
public final class g_2 {

    private g_2() {
    }

    public static boolean a() {
        return ClickUtils.isFastClick();
    }
}
