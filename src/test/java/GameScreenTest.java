/*
 * Tests drive the single GameScreen in the emulator with synthetic pointer events, then check its
 * state and the pixels it paints. tap presses and releases at one point, and tapButton taps one
 * pixel inside a button's top-left corner. paint renders into an off-screen image of the screen's
 * size and returns the pixels. Host.start resets tabs, visibility and scroll before each test, so
 * button indices 0, 1 and 2 are the <, > and Chat buttons the constructor made.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameScreenTest {

	private GameScreen screen;

	@Before
	public void start() {
		Host.start();
		screen = GameScreen.getInstance();
	}

	private void tap(int x, int y) {
		screen.pointerPressed(x, y);
		screen.pointerReleased(x, y);
	}

	private void tapButton(int index) {
		Button b = (Button) screen.buttons.elementAt(index);
		// A press and release at the same point with no drag between them count as a click.
		tap(b.x + 1, b.y + 1);
	}

	private int[] paint() {
		Image img = Image.createImage(screen.getWidth(), screen.getHeight());
		screen.paint(img.getGraphics());
		return Host.pixels(img);
	}

	@Test
	public void gameStartsOnTheGameScreen() {
		assertSame(screen, Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent());
		// The constructor set touchScreen from hasPointerEvents, and here it reports true.
		assertTrue(Input.touchScreen);
	}

	@Test
	public void chatButtonOpensPublicTabInItsColourAndClosesIt() {
		tapButton(2);
		assertTrue(GameScreen.chatVisible);
		assertEquals("Công cộng", ChatTabManager.getInstance().getCurrent().name);
		// The welcome line is "c8...": code 8 is yellow, and the code takes no room on screen.
		String first = (String) ChatTabManager.getInstance().getCurrent().messages.elementAt(0);
		// right is the furthest column the welcome line reaches with its two-character code
		// stripped, so any yellow beyond it would mean the code was drawn.
		int right = 2 + Fonts.chatFont.font.stringWidth(first.substring(2));
		int[] rgb = paint();
		int yellow = 0;
		for (int i = 0; i < rgb.length; i++) {
			if ((rgb[i] & 0xFFFFFF) == 0xFFFF00) {
				yellow++;
				// i % width is the pixel's column.
				assertTrue(i % screen.getWidth() <= right);
			}
		}
		assertTrue(yellow > 0);
		tapButton(2);
		assertFalse(GameScreen.chatVisible);
		rgb = paint();
		for (int i = 0; i < rgb.length; i++) {
			// With the chat closed, no pixel may be yellow.
			assertTrue((rgb[i] & 0xFFFFFF) != 0xFFFF00);
		}
	}

	@Test
	public void nextAndPreviousButtonsWrapThroughTheTabs() {
		tapButton(2);
		// Next from Công cộng visits these tabs in order and wraps back; each switch scrolls to
		// that tab's last line.
		String[] names = { "Chung nhóm", "Kênh thế giới", "Gia tộc", "Công cộng" };
		for (int i = 0; i < names.length; i++) {
			tapButton(1);
			ChatTab current = ChatTabManager.getInstance().getCurrent();
			assertEquals(names[i], current.name);
			assertEquals(current.messages.size() - 1, GameScreen.chatScrollIndex);
		}
		tapButton(0);
		assertEquals("Gia tộc", ChatTabManager.getInstance().getCurrent().name);
		// Gia tộc's scroll index is 1, so that tab holds two lines here.
		assertEquals(1, GameScreen.chatScrollIndex);
	}

	@Test
	public void buttonsDrawIconOrImageAndActOnATap() {
		Image icon = Image.createImage(40, 20);
		Graphics ig = icon.getGraphics();
		ig.setColor(0xFF0000);
		ig.fillRect(0, 0, 40, 20);
		// The 40 by 20 icon is drawn at the button's top-left: (10,10) and (49,29) are red, and
		// (50,30) lies just outside.
		Button iconButton = new Button();
		iconButton.icon = icon;
		iconButton.x = 10;
		iconButton.y = 10;
		Image canvas = Image.createImage(100, 100);
		iconButton.draw(new GameGraphics(canvas.getGraphics()));
		int[] rgb = Host.pixels(canvas);
		assertEquals(0xFF0000, rgb[10 * 100 + 10] & 0xFFFFFF);
		assertEquals(0xFF0000, rgb[29 * 100 + 49] & 0xFFFFFF);
		assertEquals(0xFFFFFF, rgb[30 * 100 + 50] & 0xFFFFFF);

		final Object[] got = new Object[2];
		ActionHandler handler = new ActionHandler() {
			public void perform(int actionId, Object data) {
				got[0] = new Integer(actionId);
				got[1] = data;
			}
		};
		Button b = new Button("Go", handler, 7, "data", 60, 60);
		// This button has action id 0 and sits at (140,60); tapping it must reach no handler.
		Button none = new Button("No", handler, 0, "data");
		none.x = 140;
		none.y = 60;
		screen.buttons.addElement(b);
		screen.buttons.addElement(none);
		try {
			screen.pointerPressed(61, 61);
			b.draw(new GameGraphics(canvas.getGraphics()));
			// While the pointer is down, the button's corner shows the pressed image's colour.
			assertEquals(Host.pixels(GameScreen.buttonPressedImage)[0], Host.pixels(canvas)[60 * 100 + 60]);
			// Dragged, then released inside: not a tap.
			screen.pointerDragged(62, 62);
			screen.pointerReleased(62, 62);
			assertNull(got[0]);
			b.draw(new GameGraphics(canvas.getGraphics()));
			assertEquals(Host.pixels(GameScreen.buttonImage)[0], Host.pixels(canvas)[60 * 100 + 60]);
			// A tap on the button with action id 0 calls no handler.
			tap(141, 61);
			assertNull(got[0]);
			tap(61, 61);
			assertEquals(new Integer(7), got[0]);
			assertEquals("data", got[1]);
			assertFalse(GameScreen.chatVisible);
		} finally {
			screen.buttons.removeElement(b);
			screen.buttons.removeElement(none);
		}
	}
}
