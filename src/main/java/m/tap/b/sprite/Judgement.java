/*
 * Result kinds that Particle and Label map to sign or label drawables.
 */
package m.tap.b.sprite;

public enum Judgement
{
	Fail, Good, Awesome, Combo, Score
}
