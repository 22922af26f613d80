/**
 * TaggedText pairs a text string with a byte kind code given at construction.
 */
public final class TaggedText {

	public byte kind;
	public String text;

	public TaggedText(String text, byte kind) {
		this.text = text;
		this.kind = kind;
	}
}
