package text.escape;

/**
 * Appends a single character of a string to a buffer, escaping it where
 * the implementation requires it.
 */
public interface CharEscaper{
	
	/**
	 * Implementations append c to sb, optionally preceded by escape text.
	 */
	public void escape(String original, StringBuffer sb, char c, int index);

}
