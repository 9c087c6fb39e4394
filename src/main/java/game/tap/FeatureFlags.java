/*
 * Two global switches that start false; being public static, any class can change them.
 */
package game.tap;

public class FeatureFlags {
	public static boolean adminMode = false;
	public static boolean debugEnabled = false;
}
