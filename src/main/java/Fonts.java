import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Fonts {

	public static Fonts labelFont = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_SMALL));
	public static Fonts chatFont = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL));

	public Font font;

	public Fonts(Font font) {
		this.font = font;
	}

	/**
	 * align is the game's own: 0 left, 1 right, 2 centred on x. The text is drawn in the current
	 * colour with its top at y.
	 */
	public final void drawString(GameGraphics g, String s, int x, int y, int align) {
		int anchor = Graphics.TOP | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT
				: Graphics.LEFT);
		g.g.setFont(this.font);
		g.g.drawString(s, x, y, anchor);
	}

	/**
	 * Breaks the text at spaces into lines no wider than width. A single word wider than that
	 * stays whole on its own line.
	 */
	public final Vector splitToWidth(String text, int width) {
		Vector lines = new Vector();
		String line = null;
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			if (line == null) {
				line = word;
			} else if (this.font.stringWidth(line + " " + word) > width) {
				lines.addElement(line);
				line = word;
			} else {
				line += " " + word;
			}
			start = end + 1;
		}
		lines.addElement(line);
		return lines;
	}
}
