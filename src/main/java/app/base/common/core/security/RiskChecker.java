/*
 * Runs three independent probes that can only ever set one shared flag to true. checkPackages asks
 * the package manager for listed package names, checkStack scans the frames of a fresh Throwable
 * for listed class-name prefixes, and checkClasses tries to resolve listed classes. Callers may
 * run any subset in any order and then read getResult. Nothing resets the flag, so one hit stays
 * for the life of the instance.
 */
package app.base.common.core.security;

import android.content.pm.PackageManager;

import com.dorbero.base.mei.BaseApplication;

/**
 * Looks for a hooking framework (Xposed and the like) on the device as it is: installed
 * packages, frames in the current stack and loadable classes.
 */
public class RiskChecker {

    private static final String[] PACKAGES = {
            "de.robv.android.xposed.installer", "org.meowcat.edxposed.manager", "org.lsposed.manager",
            "com.saurik.substrate", "io.va.exposed", "io.virtualapp"};
    private static final String[] STACK_MARKS = {
            "de.robv.android.xposed.XposedBridge", "com.saurik.substrate", "de.robv.android.xposed.XC_MethodHook"};
    private static final String[] CLASSES = {
            "de.robv.android.xposed.XposedBridge", "de.robv.android.xposed.XposedHelpers"};

    /**
     * All three checks share this object, and it is never replaced, so the Result from getResult
     * still reflects checks run after it was fetched.
     */
    private final Result result = new Result();

    public static class Result {
        private boolean detected;

        public boolean isDetected() {
            return detected;
        }
    }

    public void checkPackages() {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        for (String name : PACKAGES) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the next line means the package is installed.
                pm.getPackageInfo(name, 0);
                result.detected = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }

    public void checkStack() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            for (String mark : STACK_MARKS) {
                if (element.getClassName().startsWith(mark)) result.detected = true;
            }
        }
    }

    public void checkClasses() {
        for (String name : CLASSES) {
            try {
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                result.detected = true;
            } catch (ClassNotFoundException ignored) {
            }
        }
    }

    public Result getResult() {
        return result;
    }
}
