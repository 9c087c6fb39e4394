/*
 * Gson target with no fields, so parsing keeps no data from the body.
 */
package m.tap.highscore.model;

public class EmptyResponse {
}
