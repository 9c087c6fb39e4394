package m.tap.splash;

/**
 * Mutable holder reused by SplashManager; index -1 marks no hit.
 */
public class HitResult {
    public int index;
    public Splash splash;
    final SplashManager owner;

    public HitResult(SplashManager splashManager,int i, Splash r) {
        owner = splashManager;
        splash = r;
        index = i;
    }
}
