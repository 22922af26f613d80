/*
 * A ChatTab holds the named, typed list of display lines for one chat channel. Both add methods
 * wrap text to 160 pixels with the chat font, append the lines, cap history at 50 and scroll the
 * chat to the end only when needed.
 */
import java.util.Vector;

public final class ChatTab {

	public String name;
	public int type;
	public Vector messages = new Vector();

	public final void addSenderMessage(String sender, String message) {
		// Checked before appending: the tab must be visible, current and already scrolled to its
		// last line.
		boolean autoScroll = false;
		
		if (GameScreen.chatVisible) {
			if (ChatTabManager.getInstance().getCurrent() == this) {
				if (GameScreen.chatScrollIndex == this.messages.size() - 1) {
					autoScroll = true;
				}
			}
		}
		
		// One sender header line, then one prefixed line for each wrapped piece.
		this.messages.addElement("c3@" + sender);
		Vector formatted = Fonts.chatFont.splitToWidth(message, 160);
		for (int i = 0; i < formatted.size(); i++) {
			this.messages.addElement("c0" + formatted.elementAt(i));
		}
		
		this.trimHistory();
		if (autoScroll) {
			GameScreen.getInstance().scrollChatToEnd();
		}
	}

	// Keeps the first line and drops the oldest ones after it.
	private void trimHistory() {
		while (this.messages.size() > 50) {
			// With 51 lines, element 1 is removed, leaving 50 lines.
			this.messages.removeElementAt(1);
		}
	}

	public ChatTab(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public ChatTab() {
	}

	public final void addSystemMessage(String message) {
		boolean autoScroll = false;
		
		if (GameScreen.chatVisible) {
			if (ChatTabManager.getInstance().getCurrent() == this) {
				if (GameScreen.chatScrollIndex == this.messages.size() - 1) {
					autoScroll = true;
				}
			}
		}
		
		// System lines are added without a prefix.
		Vector formatted = Fonts.chatFont.splitToWidth(message, 160);
		for (int i = 0; i < formatted.size(); i++) {
			this.messages.addElement(formatted.elementAt(i));
		}

		this.trimHistory();
		if (autoScroll) {
			GameScreen.getInstance().scrollChatToEnd();
		}
	}
}
