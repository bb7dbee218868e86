package india.sanshri.banglalovecalculator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
