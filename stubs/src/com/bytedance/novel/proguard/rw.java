// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): releases reader parts: f() on each that can be released; one failing does not stop the rest.
package com.bytedance.novel.proguard;

public class rw {

    public static void a(Object... parts) {
        if (parts == null) return;
        for (Object part : parts) {
            try {
                if (part instanceof op) ((op) part).f();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
