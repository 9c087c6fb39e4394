package m.tap.b.sprite;

/**
 * Moves in 2-D, possibly with sprite.
 */
public interface Movable
{
	/**
	 * Rock, Label and ScoreNumber store these as plain fields, with no clamping.
	 */
	void setY(float y);

	void setX(float x);

	float getY();

	float getX();

}
