/*
 * Chooses which side of its x position ScoreNumber lays its digits out from.
 */
package m.tap.b.sprite;

public enum Alignment
{
	Right, Center, Left
}
