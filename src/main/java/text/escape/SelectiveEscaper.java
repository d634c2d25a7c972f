package text.escape;

/**
 * Prefixes a character with a backslash unless it occurs in <code>original</code>.
 */
public class SelectiveEscaper implements CharEscaper {

  @Override
  public void escape(String original, StringBuffer sb, char c, int index) {
    // Characters present in original pass unescaped; an empty original escapes every character.
    if (original.indexOf(c) < 0) sb.append("\\");
    sb.append(c);
  }

}
