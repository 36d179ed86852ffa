package app.config;

import app.device.PreferenceUtils;

/**
 * Static settings shared process-wide. sEnabled, sMaxSize and sCount start false or 0, and sPrefix
 * starts empty.
 */
public abstract class AppConfig {
   public static boolean sEnabled;
   public static int sMaxSize;
   public static String sPrefix;
   public static int sCount;
   public static final PreferenceUtils DEFAULT_SETTINGS;

   static {
      DEFAULT_SETTINGS = new PreferenceUtils(23, 0);
      sPrefix = "";
   }
}
