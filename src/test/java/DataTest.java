/*
 * Tests, with Host.start booting the emulator on an in-memory record store, check Button's
 * saved-data helpers, ListCursor's value lookup and TiledImage frame drawing, read back as pixels.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;

public class DataTest {

	@Before
	public void start() {
		Host.start();
	}

	@Test
	public void savedDataComesBackFromTheRecordStore() {
		// Absent keys give null for bytes and strings, and -1 for a single byte.
		assertNull(Button.loadBytes("never"));
		assertNull(Button.loadString("never"));
		assertEquals(-1, Button.loadByte("never"));
		Button.saveBytes("bytes", new byte[] { 1, 2, 3 });
		// Saving again under the same key replaces the old bytes.
		Button.saveBytes("bytes", new byte[] { 4, 5 });
		assertArrayEquals(new byte[] { 4, 5 }, Button.loadBytes("bytes"));
		Button.saveByte("level", 200);
		// 200 comes back as -56, that is 200 - 256, because it is held in a signed byte.
		assertEquals(-56, Button.loadByte("level"));
		Button.saveString("name", "Nguyễn Văn Ánh");
		assertEquals("Nguyễn Văn Ánh", Button.loadString("name"));
	}

	@Test
	public void listCursorGivesTheValueAtItsIndex() {
		ListCursor cursor = new ListCursor();
		cursor.model = new ListModel();
		cursor.model.items = new ListEntry[] { new ListEntry(), new ListEntry() };
		cursor.model.items[1].value = 42;
		cursor.index = 1;
		assertEquals(42, cursor.getCurrentValue());
	}

	@Test
	public void tiledImageDrawsOnlyItsFrames() {
		// A 4 by 30 strip of three 4 by 10 frames: red, green, blue.
		Image strip = Image.createImage(4, 30);
		Graphics sg = strip.getGraphics();
		int[] colours = { 0xFF0000, 0x00FF00, 0x0000FF };
		for (int i = 0; i < 3; i++) {
			sg.setColor(colours[i]);
			sg.fillRect(0, i * 10, 4, 10);
		}
		TiledImage tiles = new TiledImage(strip, 4, 10);
		Image canvas = Image.createImage(20, 20);
		GameGraphics g = new GameGraphics(canvas.getGraphics());
		// Frames 3 and -1 lie outside the three frames, so these calls leave the white corner
		// pixel untouched.
		tiles.drawFrame(3, 0, 0, Sprite.TRANS_NONE, 0, g);
		tiles.drawFrame(-1, 0, 0, Sprite.TRANS_NONE, 0, g);
		tiles.drawFrame(1, 5, 5, Sprite.TRANS_NONE, 0, g);
		int[] rgb = Host.pixels(canvas);
		assertEquals(0xFFFFFF, rgb[0] & 0xFFFFFF);
		// Green frame 1 drawn at (5,5) covers columns 5 to 8 and rows 5 to 14, so row 15 is still
		// white.
		assertEquals(0x00FF00, rgb[5 * 20 + 5] & 0xFFFFFF);
		assertEquals(0x00FF00, rgb[14 * 20 + 8] & 0xFFFFFF);
		assertEquals(0xFFFFFF, rgb[15 * 20 + 8] & 0xFFFFFF);
	}
}
