import java.util.Vector;

public final class TextUtil {

	/**
	 * The pieces between the separators, empty ones kept: "a,,b" gives "a", "" and "b".
	 */
	public static String[] split(String s, String separator) {
		Vector pieces = new Vector();
		int start = 0;
		int end;
		while ((end = s.indexOf(separator, start)) >= 0) {
			pieces.addElement(s.substring(start, end));
			start = end + separator.length();
		}
		pieces.addElement(s.substring(start));
		String[] result = new String[pieces.size()];
		pieces.copyInto(result);
		return result;
	}

	/**
	 * Groups the digits in threes with ".": "1234567" gives "1.234.567".
	 */
	public static String formatNumber(String digits) {
		StringBuffer sb = new StringBuffer(digits);
		for (int i = digits.length() - 3; i > 0; i -= 3) {
			sb.insert(i, '.');
		}
		return sb.toString();
	}
}
