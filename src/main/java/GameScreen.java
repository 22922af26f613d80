/*
 * A full-screen canvas draws the current chat tab's lines above a bottom Chat button, with tab
 * buttons in the top corners, and turns pointer events into button actions. Each pointer callback
 * records the pointer state in Input, then each Button checks that state and may activate.
 * Activation reaches performAction through perform, and every action ends by scrolling the chat to
 * its newest line and repainting. Chat visibility and scroll position are static, so code outside
 * the canvas, tests included, reads and sets them.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameScreen extends Canvas implements ActionHandler {

	public static final int ACTION_PREVIOUS_TAB = 1;
	public static final int ACTION_NEXT_TAB = 2;
	public static final int ACTION_CHAT = 3;

	// The colour of each chat code "c0" to "c9".
	private static final int[] CHAT_COLOURS = { 0xFFFFFF, 0x00FF00, 0xFF4040, 0x40C0FF,
			0xFF80FF, 0xFF8000, 0x00FFFF, 0xC0C0C0, 0xFFFF00, 0x8080FF };

	// Placeholders: the game has no button art.
	public static Image buttonImage = createButtonImage(0xC0C0C0);
	public static Image buttonPressedImage = createButtonImage(0x808080);
	public static boolean chatVisible;
	// The index of the last chat line showing.
	public static int chatScrollIndex;

	private static GameScreen instance;
	public Vector buttons = new Vector();

	public static GameScreen getInstance() {
		if (instance == null) {
			instance = new GameScreen();
		}
		return instance;
	}

	/**
	 * Input.touchScreen is set before any button is made, and the buttons sit in the top-left,
	 * top-right and bottom-left corners.
	 */
	private GameScreen() {
		Input.touchScreen = hasPointerEvents();
		// This is the top edge of a button resting on the lower screen edge; for example, a
		// 320-high screen with 24-high buttons gives 296.
		int bottom = getHeight() - Layout.buttonHeight;
		this.buttons.addElement(new Button("<", this, ACTION_PREVIOUS_TAB, null, 0, 0));
		this.buttons.addElement(new Button(">", this, ACTION_NEXT_TAB, null,
				getWidth() - Layout.buttonWidth, 0));
		this.buttons.addElement(new Button("Chat", null, ACTION_CHAT, null, 0, bottom));
	}

	private static Image createButtonImage(int colour) {
		Image img = Image.createImage(Layout.buttonWidth, Layout.buttonHeight);
		Graphics g = img.getGraphics();
		g.setColor(colour);
		g.fillRect(0, 0, Layout.buttonWidth, Layout.buttonHeight);
		return img;
	}

	public final void scrollChatToEnd() {
		// On an empty tab this is -1; paint takes Math.min with size-1, and its loop then draws
		// nothing.
		chatScrollIndex = ChatTabManager.getInstance().getCurrent().messages.size() - 1;
		repaint();
	}

	public final void perform(int actionId, Object data) {
		performAction(actionId, data);
	}

	public final void performAction(int actionId, Object data) {
		if (actionId == ACTION_PREVIOUS_TAB) {
			ChatTabManager.getInstance().previousTab();
		} else if (actionId == ACTION_NEXT_TAB) {
			ChatTabManager.getInstance().nextTab();
		} else if (actionId == ACTION_CHAT) {
			chatVisible = !chatVisible;
		}
		// This runs for every action id, so switching tabs or toggling the chat always lands on
		// the newest line.
		scrollChatToEnd();
	}

	/**
	 * Clears to black, then, if the chat is open, draws the tab name centred under the top
	 * buttons. It then walks messages backwards from the scroll index, newest at the bottom, until
	 * it runs out of lines or reaches the title.
	 */
	protected void paint(Graphics graphics) {
		GameGraphics g = new GameGraphics(graphics);
		graphics.setColor(0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		if (chatVisible) {
			ChatTab tab = ChatTabManager.getInstance().getCurrent();
			int top = Layout.buttonHeight;
			graphics.setColor(CHAT_COLOURS[0]);
			Fonts.labelFont.drawString(g, tab.name, getWidth() / 2, top, 2);
			top += Fonts.labelFont.font.getHeight();
			int lineHeight = Fonts.chatFont.font.getHeight();
			int y = getHeight() - Layout.buttonHeight - lineHeight;
			for (int i = Math.min(chatScrollIndex, tab.messages.size() - 1); i >= 0 && y >= top; i--) {
				String line = (String) tab.messages.elementAt(i);
				int colour = 0;
				// A leading "c" and a digit pick the colour index and are stripped before drawing;
				// for example, "c3@An" draws "@An" in 0x40C0FF. Any other line is white.
				if (line.length() > 1 && line.charAt(0) == 'c' && Character.isDigit(line.charAt(1))) {
					colour = line.charAt(1) - '0';
					line = line.substring(2);
				}
				graphics.setColor(CHAT_COLOURS[colour]);
				Fonts.chatFont.drawString(g, line, 2, y, 0);
				y -= lineHeight;
			}
		}
		// Buttons are drawn after the chat so they stay on top of it.
		graphics.setColor(0);
		for (int i = 0; i < this.buttons.size(); i++) {
			((Button) this.buttons.elementAt(i)).draw(g);
		}
	}

	/**
	 * A press clears the drag flag, so only a drag after this press stops the release from
	 * counting as a click.
	 */
	protected void pointerPressed(int x, int y) {
		Input.pointerDragged = false;
		pointer(x, y, true);
	}

	protected void pointerDragged(int x, int y) {
		Input.pointerDragged = true;
		pointer(x, y, true);
	}

	/**
	 * The drag flag is left as it is, so pointer can see whether this press was dragged.
	 */
	protected void pointerReleased(int x, int y) {
		pointer(x, y, false);
	}

	// Each button sees the pointer; one that a tap was released inside is activated.
	private void pointer(int x, int y, boolean down) {
		Input.pointerX = x;
		Input.pointerY = y;
		Input.pointerDown = down;
		Input.pointerReleased = !down;
		// A press and release at (61,61) give clicked true; a drag between them gives false.
		Input.pointerClicked = !down && !Input.pointerDragged;
		for (int i = 0; i < this.buttons.size(); i++) {
			Button b = (Button) this.buttons.elementAt(i);
			if (b.checkPointer()) {
				b.activate();
			}
		}
		// Repainting after each event redraws the buttons with the new pointer state, so a pressed
		// button shows its pressed image.
		repaint();
	}
}
