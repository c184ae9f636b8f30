package co.belvirex.app.account;

public final class BuildConfig {

    public final static String FLAVOR = "installed";

    public final static String APPLICATION_ID = "co.belvirex.app.id_tIEGkMFIxm";

    public final static String BUILD_TYPE = "release";

    public final static boolean DEBUG = false;

}
