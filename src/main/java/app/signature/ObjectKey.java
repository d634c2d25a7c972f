package app.signature;

import j4.j_2;

import java.security.MessageDigest;

public final class ObjectKey implements o3.b_2 {

  private final Object object;

  /**
   * The wrapped object supplies equality, the hash and the digested bytes through its toString.
   */
  public ObjectKey(Object object) {
    this.object = j_2.d(object);
  }

  @Override
  public void a(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(a));
  }

  @Override
  public boolean equals(Object o) {
    // Equal only to another ObjectKey whose wrapped objects are equal; hashCode follows the same
    // object.
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
