package brideto.livecricketmatchest20psl;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
