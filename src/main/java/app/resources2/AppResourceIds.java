package app.resources2;

import syviria.gainsecure.com.planogram.R;

public abstract class AppResourceIds {
    /**
     * Compile-time constant, so its value is inlined into every class that reads it.
     */
    public static final int themeStyleId = R.style.AppTheme;

    public AppResourceIds() {}
}
