/*
 * TiledImage treats an image as a vertical strip of equal-height frames and draws one frame by
 * index, with the frame offsets worked out once in the constructor.
 */
import javax.microedition.lcdui.Image;

public final class TiledImage {

	private Image image;
	private int frameWidth;
	private int frameHeight;
	private int imageHeight;
	private int frameCount;
	private int[] frameOffsets;

	public TiledImage(Image image, int frameWidth, int frameHeight) {
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		this.imageHeight = image.getHeight();
		// Integer division drops leftover rows: a 100-high image with 30-high frames gives 3
		// frames and leaves 10 rows unused.
		this.frameCount = imageHeight / frameHeight;
		this.frameOffsets = new int[this.frameCount];
		for (int i = 0; i < this.frameCount; i++) {
			this.frameOffsets[i] = i * frameHeight;
		}
	}

	public final void drawFrame(int frameIndex, int dstX, int dstY,
			int transform, int anchor, GameGraphics g) {	
		// An index out of range draws nothing.
		if (frameIndex < 0 || frameIndex >= this.frameCount) {
			return;
		}
		
		int sourceY = this.frameOffsets[frameIndex];		
		// Source x is always 0, so each frame is the leftmost frameWidth columns of its band.
		g.drawRegion(this.image, 0, sourceY, this.frameWidth,
				this.frameHeight, transform, dstX, dstY, anchor);
	}

}
