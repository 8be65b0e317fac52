// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package b2;

/** A named marker value. */
public final class y_2 {
    private final String name;

    public y_2(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
