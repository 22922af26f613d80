/*
 * Entry point: each start shows the single GameScreen instance, and pausing and destroying do
 * nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet {

	protected void startApp() {
		Display.getDisplay(this).setCurrent(GameScreen.getInstance());
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
