// Stand-in for an unidentified content SDK's entry point (called once, from Router.openWithContext, to open the
// SDK's own task page): the SDK can't be had here, so it opens nothing and only records the call (opened()).
package g.f.o.j.b;

import android.content.Context;

public final class b {

    private static int opened;

    private b() {
    }

    public static void a(Context context) {
        opened++;
    }

    /** How often the entry was asked to open. */
    public static int opened() {
        return opened;
    }
}
