package basic.game.core.basicgame;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cutout.game.contrapix";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3";
  public static final int VERSION_CODE = 4;
}
