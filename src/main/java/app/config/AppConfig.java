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
   /** Teenager mode: seconds read today and the last day it was counted (seconds), -1 until stored. */
   public static int useTime;
   public static int lastUseTime;
   /** Whether the home feed shows the editor picks section (with its "换一换"). */
   public static boolean enableEditorRecommend = true;
   /** Teen mode: the second (epoch seconds) the current reading time started counting from. */
   public static int startTime;
   public static final PreferenceUtils DEFAULT_SETTINGS;

   static {
      DEFAULT_SETTINGS = new PreferenceUtils(23, 0);
      sPrefix = "";
   }
}
