/*
 * A static flag that starts false; RadioRepository.read checks it before logging each file it
 * loads.
 */
package unnamed;

/** Holds the debug flag; with it on, the repository logs what it loads. */
public final class SplashSetup {
    private static boolean debugMode;

    public static void setDebugMode(boolean debugMode) {
        SplashSetup.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
