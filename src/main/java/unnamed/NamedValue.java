/*
 * Wraps a string name; its only member is a constructor that passes the name to NamedValueBase.
 */
package unnamed;

public final class NamedValue extends NamedValueBase {
    public NamedValue(String str) {
        super(str);
    }
}
