package text.escape;

/**
 * Always prefixes the character with a backslash.
 */
public class BackslashEscaper implements CharEscaper {

	@Override
	public void escape(String original, StringBuffer sb, char c, int index) {		
		// Ignores original and index, so 'a' is appended as the two characters \a.
		sb.append("\\");
		sb.append(c);
	}

}
