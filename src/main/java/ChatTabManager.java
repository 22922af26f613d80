/*
 * ChatTabManager is a singleton that owns the ordered tabs, the current tab index, the chat option
 * flags and the ignore list. Its constructor builds four fixed tabs with welcome lines. addMessage
 * routes a message to the tab with a matching name and creates a type 2 tab when none matches. Tab
 * switching wraps around in both directions, and reset drops the instance so the next getInstance
 * builds a fresh one.
 */
import java.util.Vector;

public final class ChatTabManager {

	public Vector tabs;
	public static boolean showTimestamps;
	public static boolean showOnline;
	public static boolean soundEnabled;
	public int index = 0;
	public Vector ignoredNames = new Vector();

	public final void nextTab() {
		this.index++;
		// With four tabs, index 3 moves to 4, which is past the end, and wraps to 0.
		if(this.index > this.tabs.size() - 1) {  
			this.index = 0; 
		}
	}
	
	public final void previousTab() {
		this.index--;
		if(this.index < 0) {  
			// Going back from 0 lands on the last tab.
			this.index = this.tabs.size() - 1; 
		}	
	}
	
	public final void selectTab(ChatTab t) {
		this.index = this.tabs.indexOf(t);
	}
	
	public final void selectLast() {
		this.index = this.tabs.size() - 1;
	}
	
	private static ChatTabManager instance;
	
	public static ChatTabManager getInstance() {
		// Created lazily; the constructor also assigns instance itself.
		if(ChatTabManager.instance == null) {
			return ChatTabManager.instance = new ChatTabManager();
		}
		return ChatTabManager.instance;
	}
	
	public ChatTabManager() {
		// Set first: with the chat open, the welcome lines below ask for the instance.
		instance = this;
		this.tabs = new Vector();
		this.tabs.addElement(new ChatTab("Công cộng", 0));
		this.tabs.addElement(new ChatTab("Chung nhóm", 1));
		this.tabs.addElement(new ChatTab("Kênh thế giới", 3));
		this.tabs.addElement(new ChatTab("Gia tộc", 4));
		
		// Lookups go by display name, so these strings must match the names added above.
		ChatTab world = this.findTab("Kênh thế giới");
		world.addSystemMessage("c8Bạn mất 5 lượng mỗi lần chat kênh thế giới.");
		world.addSystemMessage("c8Tất cả người đang online đều thấy bạn chat.");
		world.addSystemMessage("c8Bạn sẽ bị khóa tài khoản nếu chửi bậy, quảng cáo wap web trên kênh thế giới.");
		
		ChatTab group = this.findTab("Chung nhóm");
		group.addSystemMessage("c8Bạn có thể chat với người trong cùng nhóm tại đây");
		
		ChatTab clan = this.findTab("Gia tộc");
		clan.addSystemMessage("c8Bạn có thể chat với người trong gia tộc tại đây");
	
		ChatTab public_ = this.findTab("Công cộng");
		public_.addSystemMessage("c8Bạn có thể chat với người đứng gần tại đây");		
	}

	public final ChatTab findTab(String name) {
		for (int i = 0; i < this.tabs.size(); i++) {
			ChatTab t = (ChatTab) this.tabs.elementAt(i);
			if (t.name.equals(name)) {
				return t;
			}
		}
		return null;
	}

	public final void addMessage(String tab, String pName, String message) {		
		ChatTab t;
		// An unknown tab name creates a new tab at the end of the list.
		if ((t = findTab(tab)) == null) {
			t = createTab(tab);
		}
		t.addSenderMessage(pName, message);		
	}

	public final ChatTab getCurrent() {
		return (ChatTab) this.tabs.elementAt(this.index);
	}

	public final ChatTab createTab(String name) {
		ChatTab t = new ChatTab(name, 2);
		// Without a touch screen, a new tab gets a system line before any messages.
		if (!Input.touchScreen) {
			t.addSystemMessage("c2Đóng tab hiện tại");
		}
		this.tabs.addElement(t);
		return t;
	}

	public final void addIgnored(String name) {
		// Exact, case-sensitive match; a name already present is not added again.
		for (int i = 0; i < this.ignoredNames.size(); i++) {
			if (((String) this.ignoredNames.elementAt(i)).equals(name)) {
				return;
			}
		}
		this.ignoredNames.addElement(name);
	}

	public final void removeIgnored(String name) {
		// Removes only the first match, which is the only one because addIgnored skips duplicates.
		for (int i = 0; i < this.ignoredNames.size(); i++) {
			if (((String) this.ignoredNames.elementAt(i)).equals(name)) {
				this.ignoredNames.removeElementAt(i);
				return;
			}
		}
	}

	public static void reset() {
		instance = null;
	}
}
