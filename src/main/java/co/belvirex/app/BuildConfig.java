package co.belvirex.app;

/**
 * The app module's build settings. Gradle writes this class in the real build; here it is a source
 * file. PARSE_SERVER points at this machine, where the Belvirex API stand-in in stubs/ listens, and
 * APP_ID is an app it keeps a config for.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.belvirex.app.id_tIEGkMFIxm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "installed";
  public static final String PACKAGE_ID = APPLICATION_ID;
  public static final String APP_ID = "tIEGkMFIxm";
  public static final String PARSE_SERVER = "http://localhost:18090/api/";
  public static final boolean BELVIREX_PROD = false;
  public static final String STORE_DOMAIN = "belvirex-store.myshopify.com";
  public static final String ADDITIONAL_DOMAINS = "shop.belvirex.co, www.belvirex.co";
  public static final String APP_STORE_VERSION = "1.0.0";
  public static final String EXTERNAL_VERSION_NAME = "1.0.0";
  public static final int EXTERNAL_VERSION_CODE = 1;
  public static final String INTERNAL_VERSION_NAME = "1.0.0";
  public static final int INTERNAL_VERSION_CODE = 1;
  public static final String GIT_COMMIT_HASH = "";
  public static final boolean APPSFLYER_ENABLED = false;
  public static final String APPSFLYER_ONELINK_URL = "";
  public static final String APPSFLYER_DEV_KEY = "";
  public static final boolean ITERABLE_ENABLED = false;
  public static final String ITERABLE_API_KEY = "";
  public static final String FACEBOOK_APP_ID = "";
  public static final String GOOGLE_ECOMMERCE_ID = "";
  public static final boolean BRANCH_ENABLED = false;
  public static final boolean KLAVIYO_ENABLED = false;
  public static final String KLAVIYO_API_KEY = "";
  public static final boolean OMETRIA_ENABLED = false;
  public static final String OMETRIA_API_KEY = "";
  public static final Boolean BRAZE_ENABLED = false;
  public static final String BRAZE_API_KEY = "";
  public static final String BRAZE_DOMAIN = "";
  public static final boolean CORDIAL_ENABLED = false;
  public static final String CORDIAL_ACCOUNT_KEY = "";
  public static final String CORDIAL_CHANNEL_KEY = "";
  public static final String CORDIAL_EVENTS_STREAM_URL = "";
  public static final String CORDIAL_MESSAGE_HUB_URL = "";
}
