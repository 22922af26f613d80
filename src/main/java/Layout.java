public final class Layout {

	// The size of the button image. Button centres its label 36 pixels in, so the image is 72 wide.
	public static int buttonWidth = 72;
	public static int buttonHeight = 24;
}
