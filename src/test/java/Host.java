import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the game once per JVM in MicroEmulator, headless, as the phone would.
 */
final class Host {

	private static boolean started;

	static synchronized void start() {
		if (!started) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "GameMidlet" });
			started = true;
		}
		ChatTabManager.reset();
		GameScreen.chatVisible = false;
		GameScreen.chatScrollIndex = 0;
	}

	static int[] pixels(Image img) {
		int[] rgb = new int[img.getWidth() * img.getHeight()];
		img.getRGB(rgb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		return rgb;
	}
}
