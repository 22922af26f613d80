/**
 * Holds one integer of a list; ListCursor reads it through its index.
 */
public final class ListEntry {

	public int value;
}
