/*
 * Carries the result of a nearest-splash search: the matched lane index, its splash and the
 * manager that produced it.
 */
package m.tap.splash;

public class HitResult {
    public int index;
    public Splash splash;
    final SplashManager owner;

    public HitResult(SplashManager owner,int index, Splash splash) {
        this.owner = owner;
        this.splash = splash;
        this.index = index;
    }
}
