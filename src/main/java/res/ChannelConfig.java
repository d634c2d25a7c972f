package res;

/** Framework constants the code reads through ChannelConfig, pointing at R. */
public final class ChannelConfig {
  private ChannelConfig() {}

  public static final int MIN = android.app.NotificationManager.IMPORTANCE_MIN;
}
