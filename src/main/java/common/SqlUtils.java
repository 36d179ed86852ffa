/*
 * A static forwarder; callers must bind the ids separately, in the same order as the list.
 */
package common;

import java.util.List;

public abstract class SqlUtils {
    /**
     * Placeholders for "BOOK_ID in ...", e.g. (?,?); the ids go along as the statement's values.
     */
    public static String formatIdList(List<String> ids) {
        return app.common.SqlUtils.buildInClause(ids);
    }
}
