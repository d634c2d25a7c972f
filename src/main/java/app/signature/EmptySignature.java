package app.signature;

import java.security.MessageDigest;

/**
 * Single shared instance. a() adds nothing to the digest, so every use digests identically.
 */
public final class EmptySignature implements o3.b_2 {
  private static final EmptySignature b = new EmptySignature();

  private EmptySignature() {}

  public static EmptySignature c() {
    return b;
  }

  @Override
  public void a(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
