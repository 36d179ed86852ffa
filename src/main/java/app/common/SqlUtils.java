package app.common;

import java.util.List;

public abstract class SqlUtils {
    /**
     * The ids as a quoted SQL list, e.g. ('12','7').
     */
    public static String buildInClause(List<String> ids) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(quote(ids.get(i)));
        }
        return sb.append(')').toString();
    }

    /**
     * The branches of "case COLUMN ... end" that rank each id by its place in the list, e.g.
     * " when '12' then 0 when '7' then 1 ".
     */
    public static String buildCaseWhen(List<String> ids) {
        StringBuilder sb = new StringBuilder(" ");
        for (int i = 0; i < ids.size(); i++) {
            sb.append("when ").append(quote(ids.get(i))).append(" then ").append(i).append(' ');
        }
        return sb.toString();
    }

    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
