package text.escape;

/**
 * A <code>SelectiveEscaper</code> that ignores the given string and leaves only
 * <code>%</code> and <code>)</code> unescaped.
 */
public class PercentParenEscaper extends SelectiveEscaper{

  @Override
  public void escape(String original, StringBuffer sb, char c, int index) {
    // Replaces original so only '%' and ')' pass unescaped; 'x' becomes \x.
    super.escape("%)", sb, c, index);
  }

}
