/**
 * ListCursor points at one item of a list model; getCurrentValue returns that item's value.
 */
public final class ListCursor {

	public ListView list;
	public ListModel model;
	public ListEntry entry;
	public int index;
	public boolean selected;

	public final int getCurrentValue() {
		return this.model.items[this.index].value;
	}
}
