/*
 * Keeps splash notes and their follower notes in one NoteManager for drawing, and a per-lane table
 * of the latest splash for touch hit tests. addSplash fills a lane, and findNearest expects lanes
 * 0 to 3 to have been filled first.
 */
package m.tap.splash;

import android.graphics.Canvas;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.NoteManager;
import m.tap.b.motion.FollowNote;
import m.tap.b.motion.Vector2;
import m.tap.b.sprite.Rock;

public class SplashManager {
    NoteManager particles = new NoteManager();
    Splash[] splashes = new Splash[10];

    public SplashManager() {
        hitResult = new HitResult(this,0,null);
    }

    /**
     * This result object is shared by every instance and replaced by each constructor. Callers
     * must read it before the next findNearest call.
     */
    static HitResult hitResult;

    public HitResult findNearest(float x, float y) {
        // 0.05 is a squared limit, so only splashes within about 0.224 units count. The nearest
        // one found so far lowers the limit.
        float minDistSq = 0.05f;
        hitResult.index = -1;
        for(int i=0;i<4;i++) {
            Vector2 p = splashes[i].position;
            float distSq = (p.x-x)*(p.x-x) + (p.y-y)*(p.y-y);
            if(distSq<minDistSq) {
                hitResult.index = i;
                hitResult.splash = splashes[i];
                minDistSq = distSq;
            }
        }

        return hitResult.index==-1?null:hitResult;
    }

    public void update() {
        particles.getFinished();
    }

    public void addSplash(int row, int drawable, float hitTime, float endTime, GameClock clock) {
        Vector2 splashPosition = Rock.getLaneStart(row);
        // The slide starts 4 time units after endTime. A later splash in the same row replaces
        // this one for hit tests, while the old note keeps being drawn.
        Splash splash = new Splash(row,drawable,hitTime,endTime,endTime+4,splashPosition,clock);
        splashes[row] = splash;
        particles.addNote(splash);

        particles.addNote(new FollowNote(clock,clock.getTime(),splash,0.4f,4));
    }

    public void draw(Canvas canvas) {
        particles.draw(canvas);
    }
}
