/*
 * Builds the placeholder parts of SQL statements for a list of ids, and the matching value array,
 * so ids are bound as values rather than written into the SQL text.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;

public abstract class SqlUtils {
    /**
     * One placeholder per id, e.g. (?,?); the ids go along as the statement's values.
     */
    public static String buildInClause(List<String> ids) {
        StringBuilder sb = new StringBuilder("(");
        // For three ids this gives "(?,?,?)"; an empty list gives "()".
        for (int i = 0; i < ids.size(); i++) {
            sb.append(i > 0 ? ",?" : "?");
        }
        return sb.append(')').toString();
    }

    /**
     * The branches of "case COLUMN ... end" that rank each id by its place in the list, e.g.
     * " when ? then 0 when ? then 1 "; the ids go along as the statement's values.
     */
    public static String buildCaseWhen(List<String> ids) {
        StringBuilder sb = new StringBuilder(" ");
        // An empty list leaves a single space, so the case has no branches.
        for (int i = 0; i < ids.size(); i++) {
            sb.append("when ? then ").append(i).append(' ');
        }
        return sb.toString();
    }

    /**
     * The values for the placeholders of the given lists, in order.
     */
    @SafeVarargs
    public static Object[] values(List<String>... lists) {
        List<Object> values = new ArrayList<>();
        // Flattened in argument order, which must follow the order of the placeholders;
        // values(ids, ids) with ids [a, b] gives [a, b, a, b].
        for (List<String> list : lists) {
            values.addAll(list);
        }
        return values.toArray();
    }
}
