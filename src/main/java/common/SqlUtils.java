package common;

import java.util.List;

public abstract class SqlUtils {
    /**
     * The ids as a quoted SQL list for "BOOK_ID in ...", e.g. ('12','7').
     */
    public static String formatIdList(List<String> ids) {
        return app.common.SqlUtils.buildInClause(ids);
    }
}
