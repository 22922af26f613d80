/*
 * Wraps a MIDP Graphics so game code draws through one object: both drawing methods pass their
 * arguments unchanged to Graphics, and the two static size getters read straight from Image.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game draws through this. Anchors and transforms are MIDP's.
 */
public final class GameGraphics {

	/**
	 * Fonts.drawString sets the font and draws on this field directly, so the colour a caller sets
	 * here is the colour of the text.
	 */
	public Graphics g;

	public GameGraphics(Graphics g) {
		this.g = g;
	}

	public final void drawImage(Image img, int x, int y, int anchor) {
		this.g.drawImage(img, x, y, anchor);
	}

	public final void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int dx,
			int dy, int anchor) {
		this.g.drawRegion(img, sx, sy, w, h, transform, dx, dy, anchor);
	}

	public static int getImageWidth(Image img) {
		return img.getWidth();
	}

	public static int getImageHeight(Image img) {
		return img.getHeight();
	}
}
