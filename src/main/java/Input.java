public final class Input {

	public static int pointerX;
	public static int pointerY;
	public static boolean pointerDown;
	public static boolean pointerReleased;
	// True on a release that ends a tap; a pointer dragged since it was pressed gives false.
	public static boolean pointerClicked;
	public static boolean pointerDragged;
	public static boolean touchScreen;

	public static boolean isPointerInside(int x, int y, int w, int h) {
		return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
	}
}
