package dortavex.game.stickarcher;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
