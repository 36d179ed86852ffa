/*
 * Creates two shared DefaultDelegate instances at class load, each wrapping a different visitor
 * constant.
 */
package app.reader;

public abstract class DelegateProvider {
    public static final DefaultDelegate primary = new DefaultDelegate(PrimaryVisitor.VISITOR);
    public static final DefaultDelegate secondary = new DefaultDelegate(SecondaryVisitor.VISITOR);
}
