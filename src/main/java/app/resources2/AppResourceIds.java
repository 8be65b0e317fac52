package app.resources2;

public abstract class AppResourceIds {
    /**
     * Compile-time constant, so its value is inlined into every class that reads it.
     */
    public static final int themeStyleId = 2131821269;

    public AppResourceIds() {}
}
