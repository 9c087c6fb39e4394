/*
 * Draws a fading noise sprite at each of four lane start points after a rock event in that lane.
 * spawnAt sets one lane's intensity to full strength. Each drawNoise call then draws every lane
 * still above 0.1 and multiplies its intensity by decay, so the fade is counted in frames. scale
 * gates the whole effect: reset zeroes it, and nothing is drawn until setLargeScale or
 * setMediumScale gives it a size.
 */
package m.tap.splash;

import android.graphics.Canvas;

import game.tap.R;
import game.tap.Sprites;
import m.tap.b.motion.Vector2;
import m.tap.b.sprite.Rock;

public class NoiseEffect {

    float decay = 0.92f;
    float spread = 3;
    float scale = 9;
    float intensity3 = 0;
    float intensity1 = 0;
    float intensity2 = 0;
    float intensity0 = 0;


    private Vector2 spot3;
    private Vector2 spot0;
    private Vector2 spot2;
    private Vector2 spot1;

    public NoiseEffect(){
        spot3 = Rock.getLaneStart(3);
        spot0 = Rock.getLaneStart(0);
        spot2 = Rock.getLaneStart(2);
        spot1 = Rock.getLaneStart(1);


        reset();
    }

    public void reset(){
        scale = 0;
    }


    /**
     * The spots are fractions of the canvas, so they are multiplied by its width and height.
     * Sprite size is scale times intensity. The alpha argument is 255 minus intensity times 255,
     * so it climbs as the noise shrinks. With decay 0.92, a lane starting at 1.0 is drawn 28 times
     * before 0.92^28 ≈ 0.097 falls below 0.1.
     */
    public void drawNoise(Canvas canvas) {
        int w = canvas.getWidth();
        int h  = canvas.getHeight();

        if(scale>0) {
            if (intensity2 > 0.1) {
                Sprites.drawCenteredAlpha(canvas, w * spot2.x, h * spot2.y,
                        this.scale * intensity2, this.scale * intensity2, 0, R.drawable.noise, 255-(int) (intensity2 * 255));
                intensity2 *= decay;
            }
            if (intensity1 > 0.1f) {
                Sprites.drawCenteredAlpha(canvas, w * spot1.x, h * spot1.y,
                        this.scale * intensity1, this.scale * intensity1, 0, R.drawable.noise, 255 - (int) (intensity1 * 255));
                intensity1 *= decay;
            }
            if (intensity0 > 0.1f) {
                Sprites.drawCenteredAlpha(canvas, w * spot0.x, h * spot0.y,
                        this.scale * intensity0, this.scale * intensity0, 0, R.drawable.noise, 255-(int) (intensity0 * 255));
                intensity0 *= decay;
            }
            if (intensity3 > 0.1f) {
                Sprites.drawCenteredAlpha(canvas, w * spot3.x, h * spot3.y,
                        this.scale * intensity3, this.scale * intensity3, 0, R.drawable.noise, 255-(int) (intensity3 * 255));
                intensity3 *= decay;
            }
        }
    }

    /**
     * Lanes outside 0 to 3 are ignored, and re-spawning an active lane restarts its fade at full
     * strength.
     */
    public void spawnAt(Rock rock) {
        if(rock.getLane()==1) {
            intensity1 = 1.0f;
        }
        else if(rock.getLane()==0){
            intensity0 = 1.0f;
        }
        else if(rock.getLane()==2){
            intensity2 = 1.0f;
        }
        else if(rock.getLane()==3){
            intensity3 = 1.0f;
        }
    }

    public void setLargeScale() {
        scale = 10;

    }

    public void setMediumScale() {
        scale = 8f;
    }
}
