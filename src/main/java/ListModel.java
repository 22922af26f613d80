/**
 * The entries a list cursor indexes; this is null until a caller assigns it.
 */
public final class ListModel {

	public ListEntry[] items;
}
