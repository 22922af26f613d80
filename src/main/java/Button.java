/*
 * A Button is a screen hotspot that draws either an icon or a background image with a label, and
 * tracks a pressed state from pointer input. It sends its action id and data to its handler, or to
 * the GameScreen singleton when it has no handler. Callers use checkPointer to refresh the pressed
 * flag that draw reads and to learn of a click, then call activate. Static helpers store byte
 * arrays, single bytes and UTF-8 strings in record stores keyed by name, and the loads return null
 * or -1 when nothing can be read.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class Button {

	/**
	 * activate dispatches only when this is positive, so 0 or a negative id makes the button
	 * inert.
	 */
	public int actionId;
	public ActionHandler handler;
	public String label;
	public Object data;
	public int x = 0;
	public int y = 0;
	public Image icon;
	/**
	 * Hit-test size for checkPointer; only the six-argument constructor replaces these defaults
	 * with the Layout sizes.
	 */
	private int width = 50;
	private int height = 36;
	private Image normalImage;
	private Image pressedImage;
	/**
	 * Set by checkPointer; draw reads it to choose the normal or pressed background image.
	 */
	private boolean pressed = false;
	public String[] options;

	public Button(String label, ActionHandler handler, int actionId, Object data, int x, int y) {
		this.label = label;
		this.actionId = actionId;
		this.handler = handler;
		this.data = data;
		this.x = x;
		this.y = y;
		this.width = Layout.buttonWidth;
		this.height = Layout.buttonHeight;
		this.normalImage = null;
		this.pressedImage = null;
	}

	public Button(String label, ActionHandler handler, int actionId, Object data) {
		this.label = label;
		this.actionId = actionId;
		this.handler = handler;
		this.data = data;
	}

	public Button(String label, int actionId, Object data) {
		this.label = label;
		this.actionId = actionId;
		this.data = data;
	}

	public Button(String label, int actionId) {
		this.label = label;
		this.actionId = actionId;
	}

	/**
	 * The action id is forced to 0 here, so activate never dispatches for this button.
	 */
	public Button(String label, int tabId, int x, int y) {
		this.label = label;
		this.actionId = 0;
		this.x = x;
		this.y = y;
	}

	public Button() {
	}

	public final void activate() {
		if (this.actionId > 0) {
			if (this.handler != null) {
				this.handler.perform(this.actionId, this.data);
			} else {
				GameScreen.getInstance().performAction(this.actionId, this.data);
			}
		}
	}

	public final void draw(GameGraphics g) {
		Image img;
		// Passes the icon's centre with a centre anchor. A 40 by 20 icon at (10, 10) goes to (30, 20).
		if (this.icon != null) {
			int iw = GameGraphics.getImageWidth(this.icon) / 2;
			int ih = GameGraphics.getImageHeight(this.icon) / 2;
			g.drawImage(this.icon, this.x + iw, this.y + ih, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			if (this.label != "") {
				if (!this.pressed) {
					img = GameScreen.buttonImage;
				} else {
					img = GameScreen.buttonPressedImage;
				}
				g.drawImage(img, this.x, this.y, 0);
			}
			// The label is offset 36 right and 6 down from the corner, so a button at (10, 10)
			// draws its text at (46, 16).
			Fonts.labelFont.drawString(g, this.label, this.x + 36, this.y + 6,
					2);
		}
	}

	/**
	 * Returns true only when the pointer is inside and both the released and clicked flags are
	 * set; outside the area, pressed keeps whatever value it last had.
	 */
	public final boolean checkPointer() {
		if (Input.isPointerInside(this.x, this.y, this.width,
				this.height)) {
			if (Input.pointerDown) {
				this.pressed = true;
			} else {
				this.pressed = false;
			}

			if (Input.pointerReleased && Input.pointerClicked) {
				return true;
			}
		}
		return false;
	}
	 /**
	  * Each key gets its own store named "vj" + key, holding one record. Errors are ignored, so
	  * a failed save leaves the old data.
	  */
	 public static void saveBytes(String key, byte[] data)
			    {
			        RecordStore store = null;
			        try
			        {
			            store = RecordStore.openRecordStore("vj" + key, true);
			            // RMS record ids start at 1, so the first addRecord creates id 1, which
			            // later saves overwrite in place.
			            if (store.getNumRecords() > 0)
			            {
			                store.setRecord(1, data, 0, data.length);
			            }
			            else
			            {
			                store.addRecord(data, 0, data.length);
			            }
			            store.closeRecordStore();
			        } catch (Exception e)
			        {
			            // Closes the store after a failure so it is not left open.
			            try { if (store != null) store.closeRecordStore(); } catch (Exception e2) { }
			        }
			    }

			    public static byte[] loadBytes(String key)
			    {
			        RecordStore store = null;
			        try
			        {
			            // Passing false means a missing store throws, and the method then returns
			            // null.
			            store = RecordStore.openRecordStore("vj" + key, false);
			            byte[] data = store.getRecord(1);
			            store.closeRecordStore();
			            return data;
			        } catch (Exception e)
			        {
			            try { if (store != null) store.closeRecordStore(); } catch (Exception e2) { }
			        }
			        return null;
			    }

			    /**
			     * Only the low 8 bits are kept, so saving 300 stores 44.
			     */
			    public static void saveByte(String key, int value)
			    {
			        try
			        {
			            byte[] array = new byte[1];
			            array[0] = (byte) value;
			            saveBytes(key, array);
			        } catch (Exception e)
			        {
			        }
			    }

			    public static void saveString(String key, String value)
			    {
			        try
			        {
			        	// A null value throws here; the trace is printed and nothing is saved.
			        	byte[] raw = value.getBytes("UTF-8");
			        	saveBytes(key, raw);
			        } catch (Exception e)
			        {
			        	e.printStackTrace();
			        }
			    }

			    /**
			     * Lấy chuỗi từ RMS
			     * @param key Tên key
			     * @return Chuỗi hoặc null nếu không tồn tại
			     */
			    public static String loadString(String key)
			    {
			        byte[] raw = loadBytes(key);
			        if (raw == null) return null;

			        try
			        {
			            return new String(raw, "UTF-8");
			        }
			        catch (Exception e)
			        {
			            // If UTF-8 decoding fails, the bytes are decoded with the platform default
			            // charset.
			            return new String(raw);
			        }
			    }

			    public static int loadByte(String key)
			    {
			        byte[] data = loadBytes(key);

			        if (data == null)
			        {
			            return -1;
			        }
			        // The stored byte is sign-extended, so a saved 200 reads back as -56.
			        return data[0];

			    }
}
