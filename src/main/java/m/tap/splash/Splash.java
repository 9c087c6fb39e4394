/*
 * A lane splash note that slides from its lane start point to a point 0.5 lower via SlideMotion.
 * Its slide begins at slideStartTime, and it is drawn scaled by its transform and jittered while
 * the shake is active.
 */
package m.tap.splash;

import android.graphics.Canvas;

import game.tap.Sprites;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;
import m.tap.b.motion.SlideMotion;
import m.tap.b.motion.Vector2;
import m.tap.song.BeatList;

public class Splash extends Note {
    int drawable;
    public Vector2 position;
    public int index;

    public Splash(int row, int drawable, float hitTime, float endTime, float slideStartTime, Vector2 position, GameClock clock) {
        super(new SlideMotion(hitTime, slideStartTime, clock));
        timing.setEnd(position.x, position.y+0.5f);
        timing.setStart(position.x,position.y);

        transform.setOffset(0.7f);
        transform.setSpeed(3);
        this.position = position;
        index = row;
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // Converts the timing's normalized position into canvas pixels.
        Vector2 p = timing.computePosition(canvas.getWidth(),canvas.getHeight());

        float dx = 0;
        float dy = 0;
        float dr = 0;
        float ds = 0;

        // Every offset is a sawtooth of the same wave of elapsed time and position, so the jitter
        // cycles smoothly instead of being random. With positive arguments dy stays in -4.5 to 4.5
        // and dx in -3 to 3.
        if(BeatList.isShakeActive(1)){
            // jitter position, size and rotation while shaking

            float wave = 10f * timing.getElapsed()+0.4f*(p.x+p.y);


            dy = (wave - 0.01f*p.x + 100)%9 - 4.5f;
            dr = (wave - 0.01f*p.x + 1000)%8 - 4;
            ds = (wave - 2*p.x + 1000)%0.05f - 0.025f;
            dx = (100 + wave)%6 -3;
        }

        // The base size of 0.95 keeps the splash visible even when the transform value is zero.
        float s = 0.95f+transform.valueAt(timing.clock);

        Sprites.drawCentered(canvas,dx+p.x,dy+p.y,s+ds,s+ds,dr,drawable);

    }
}
