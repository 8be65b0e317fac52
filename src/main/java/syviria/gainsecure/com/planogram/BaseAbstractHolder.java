/*
 * Declares an empty abstract base class with no fields or methods.
 */
package syviria.gainsecure.com.planogram;

public abstract class BaseAbstractHolder {
}
