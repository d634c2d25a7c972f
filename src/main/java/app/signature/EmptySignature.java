package app.signature;

import java.security.MessageDigest;

/**
 * Single shared instance. updateDiskCacheKey() adds nothing to the digest, so every use digests identically.
 */
public final class EmptySignature implements com.bumptech.glide.load.Key {
  private static final EmptySignature b = new EmptySignature();

  private EmptySignature() {}

  public static EmptySignature c() {
    return b;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
