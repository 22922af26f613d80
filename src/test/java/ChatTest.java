/*
 * Tests the chat model through ChatTabManager, ChatTab and ClanLog in the emulated game; before
 * each test, Host.start resets the tabs and the screen's chat state. They check that a long
 * message becomes a coloured sender line plus lines of at most 160 pixels. They also cover how
 * private tabs open, trimming of history, auto-scroll only when the open chat sits on its newest
 * line, the ignore list, and turning clan log lines into text.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class ChatTest {

	private ChatTabManager manager;

	@Before
	public void start() {
		Host.start();
		manager = ChatTabManager.getInstance();
	}

	@Test
	public void messagesGoIntoTheirTabs() {
		String text = "một tin nhắn dài để xem nó được chia thành nhiều dòng theo chiều rộng của khung chat";
		ChatTab clan = manager.findTab("Gia tộc");
		int start = clan.messages.size();
		// The sender line comes first, with code c3 and an @ before the name; every wrapped line
		// after it carries c0.
		manager.addMessage("Gia tộc", "An", text);
		assertEquals("c3@An", clan.messages.elementAt(start));
		String joined = "";
		for (int i = start + 1; i < clan.messages.size(); i++) {
			String line = (String) clan.messages.elementAt(i);
			assertTrue(line.startsWith("c0"));
			assertTrue(Fonts.chatFont.font.stringWidth(line.substring(2)) <= 160);
			// Joining the stripped lines with single spaces must rebuild the text exactly, so no
			// word may be lost or split.
			joined += (i > start + 1 ? " " : "") + line.substring(2);
		}
		assertTrue(clan.messages.size() > start + 2);
		assertEquals(text, joined);

		// A tab opened while touchScreen is false starts with a c2 line; in touch mode its first
		// line is the sender's.
		Input.touchScreen = false;
		manager.addMessage("Bình", "Bình", "chào");
		Input.touchScreen = true;
		manager.addMessage("Chi", "Chi", "chào");
		ChatTab binh = manager.findTab("Bình");
		// A new private tab has type 2 and comes after the four fixed tabs, at index 4.
		assertEquals(2, binh.type);
		assertSame(binh, manager.tabs.elementAt(4));
		assertEquals("c2Đóng tab hiện tại", binh.messages.elementAt(0));
		assertEquals("c3@Chi", manager.findTab("Chi").messages.elementAt(0));

		manager.selectTab(binh);
		assertSame(binh, manager.getCurrent());
		// selectLast goes to the most recently added tab, Chi, not to the one selected.
		manager.selectLast();
		assertEquals("Chi", manager.getCurrent().name);

		// Reset with the chat open starts again with the four tabs.
		GameScreen.chatVisible = true;
		// Reset rebuilds only the four fixed tabs, dropping the private ones and the lines added
		// above.
		ChatTabManager.reset();
		manager = ChatTabManager.getInstance();
		assertEquals(4, manager.tabs.size());
		assertEquals(start, manager.findTab("Gia tộc").messages.size());
	}

	@Test
	public void historyKeepsTheFirstLineAndTheLastFifty() {
		ChatTab tab = manager.findTab("Chung nhóm");
		Object first = tab.messages.elementAt(0);
		for (int i = 0; i < 60; i++) {
			tab.addSystemMessage("c0dòng " + i);
		}
		assertEquals(50, tab.messages.size());
		assertSame(first, tab.messages.elementAt(0));
		assertEquals("c0dòng 59", tab.messages.lastElement());
		assertEquals("c0dòng 11", tab.messages.elementAt(1));
	}

	@Test
	public void openChatFollowsTheLastLineOnlyWhenAtIt() {
		// Host.start left the chat closed, so this opens it.
		GameScreen.getInstance().performAction(GameScreen.ACTION_CHAT, null);
		ChatTab tab = manager.getCurrent();
		for (int i = 0; i < 60; i++) {
			manager.addMessage(tab.name, "An", "tin " + i);
			assertEquals(tab.messages.size() - 1, GameScreen.chatScrollIndex);
		}
		// Scrolled up, on another tab, or with the chat closed, it stays where it is.
		GameScreen.chatScrollIndex = 10;
		manager.addMessage(tab.name, "An", "lên trên");
		assertEquals(10, GameScreen.chatScrollIndex);
		ChatTab other = manager.findTab("Gia tộc");
		// A line added to a tab that is not current leaves the index alone, even when the index
		// was at that tab's end.
		GameScreen.chatScrollIndex = other.messages.size() - 1;
		other.addSystemMessage("c0khác");
		assertEquals(other.messages.size() - 2, GameScreen.chatScrollIndex);
		manager.selectTab(other);
		GameScreen.chatScrollIndex = other.messages.size() - 1;
		GameScreen.chatVisible = false;
		other.addSystemMessage("c0đóng");
		assertEquals(other.messages.size() - 2, GameScreen.chatScrollIndex);
	}

	@Test
	public void ignoredNamesStayUnique() {
		// Adding a name twice keeps one copy, and removing an absent name changes nothing.
		manager.addIgnored("An");
		manager.addIgnored("Bình");
		manager.addIgnored("An");
		assertEquals(2, manager.ignoredNames.size());
		manager.removeIgnored("An");
		manager.removeIgnored("Chi");
		Vector expected = new Vector();
		expected.addElement("Bình");
		assertEquals(expected, manager.ignoredNames);
	}

	@Test
	public void clanLogTurnsServerLinesIntoText() {
		ClanLog log = new ClanLog();
		// Blank lines, whitespace-only lines, the line with kind x and the short line add nothing.
		// Kind 0 with an empty name gives a sentence without a name, amounts are grouped as
		// 1.234.567, and unknown kind 9 leaves only the name.
		log.buildLog("An,2,1000,10:00\n\n  \nBình,x,5,11:00\nChi,3\n,0,1234567,12:00\nDung,9,1,13:00\n");
		assertEquals("An đóng góp quỹ gia tộc, ngân sách tăng 1.000 xu lúc 10:00\n"
				+ "Thành lập gia tộc, ngân sách nhận 1.234.567 xu lúc 12:00\n"
				+ "Dung\n", log.logText);
		// A second build replaces logText rather than appending to it, and a last line without a
		// newline still counts.
		log.buildLog("Em,5,999,14:00");
		assertEquals("Em nâng cấp gia tộc, ngân sách giảm 999 xu lúc 14:00\n", log.logText);
	}
}
