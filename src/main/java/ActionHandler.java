/**
 * Receives a button's action id and its data when the button fires.
 */
public interface ActionHandler {

	public void perform(int actionId, Object data);
}
