/*
 * Holds one raw HashMap, visible only inside m.tap.timing, and nothing else.
 */
package m.tap.timing;

import java.util.HashMap;

/**
 * A general-purpose key/value store.
 */
public class DataCache {

	HashMap entries = new HashMap();
}
