/*
 * Lazily builds and caches compiled SQL statements and SQL text for one table, given its columns
 * and the columns used in WHERE conditions. Each statement getter compiles on first use through
 * the database cast to SqlCompiler, then publishes the result under a lock so that concurrent
 * callers share one instance. The text getters cache strings in volatile fields without a lock.
 * Statement text comes from CacheControlHeader helpers, except the UPDATE text, which is built
 * here.
 */
package db.sql;

import compiler.SqlCompiler;

import database.Database;
import database.DatabaseStatement;

import statement.BookAdapter;

public final class SqlStatementCache {

    public final Database database;
    public final String[] columns;
    public final String tableName;
    /**
     * These are the columns that form the WHERE condition of the select and update statements.
     */
    public final String[] whereColumns;
    public BookAdapter selectStatement;
    public BookAdapter insertStatement;
    public BookAdapter updateStatement;
    public BookAdapter deleteStatement;
    public BookAdapter insertOrReplaceStatement;
    public volatile String columnList;
    public volatile String deleteSql;
    public volatile String whereClause;

    public SqlStatementCache(final Database database, final String tableName, String[] columns, String[] whereColumns) {
        this.database = database;
        this.tableName = tableName;
        this.columns = columns;
        this.whereColumns = whereColumns;
    }

    /**
     * The database must implement SqlCompiler, otherwise the cast throws ClassCastException on the
     * first call.
     */
    public final DatabaseStatement getSelectStatement() {
        if (this.selectStatement == null) {
            // Compiled outside the lock; a statement that loses the race is closed again.
            BookAdapter bookAdapter = ((SqlCompiler) this.database).compileStatement(CacheControlHeader.stream(this.tableName, this.whereColumns));
            synchronized (this) {
                if (this.selectStatement == null) {
                    this.selectStatement = bookAdapter;
                }
            }
            if (this.selectStatement != bookAdapter) {
                bookAdapter.close();
            }
        }
        return this.selectStatement;
    }

    public final DatabaseStatement getInsertStatement() {
        if (this.insertStatement == null) {
            // This uses the same compile-then-publish steps as the select getter, with text built
            // from the INSERT INTO prefix, the table and the columns.
            BookAdapter bookAdapter = ((SqlCompiler) this.database).compileStatement(CacheControlHeader.contentLength("INSERT INTO ", this.tableName, this.columns));
            synchronized (this) {
                if (this.insertStatement == null) {
                    this.insertStatement = bookAdapter;
                }
            }
            if (this.insertStatement != bookAdapter) {
                bookAdapter.close();
            }
        }
        return this.insertStatement;
    }

    public final DatabaseStatement getInsertOrReplaceStatement() {
        if (this.insertOrReplaceStatement == null) {
            // This differs from getInsertStatement only in its INSERT OR REPLACE INTO prefix.
            BookAdapter bookAdapter = ((SqlCompiler) this.database).compileStatement(CacheControlHeader.contentLength("INSERT OR REPLACE INTO ", this.tableName, this.columns));
            synchronized (this) {
                if (this.insertOrReplaceStatement == null) {
                    this.insertOrReplaceStatement = bookAdapter;
                }
            }
            if (this.insertOrReplaceStatement != bookAdapter) {
                bookAdapter.close();
            }
        }
        return this.insertOrReplaceStatement;
    }

    public final DatabaseStatement getUpdateStatement() {
        if (this.updateStatement == null) {
            int state = CacheControlHeader.state;
            // Double quotes keep table names that clash with SQL keywords parseable.
            String quotedTable = "\"" + this.tableName + "\"";
            StringBuilder raw = new StringBuilder("UPDATE ");
            raw.append(quotedTable);
            raw.append(" SET ");
            // Each column becomes a quoted assignment to a placeholder, with commas between
            // entries but none after the last; for example, columns {a, b} give "a"=?,"b"=?.
            for (int i = 0; i < this.columns.length; i++) {
                raw.append('"');
                raw.append(this.columns[i]);
                raw.append("\"=?");
                if (i < this.columns.length - 1) {
                    raw.append(',');
                }
            }
            raw.append(" WHERE ");
            // CacheControlHeader.callback appends to raw after WHERE, given the quoted table name
            // and whereColumns.
            CacheControlHeader.callback(raw, quotedTable, this.whereColumns);
            BookAdapter bookAdapter = ((SqlCompiler) this.database).compileStatement(raw.toString());
            synchronized (this) {
                if (this.updateStatement == null) {
                    this.updateStatement = bookAdapter;
                }
            }
            if (this.updateStatement != bookAdapter) {
                bookAdapter.close();
            }
        }
        return this.updateStatement;
    }

    public final String getWhereClause() {
        // There is no lock here, so two threads may both build the string, but they build equal
        // values and the volatile write makes the stored string fully visible.
        if (this.whereClause == null) {
            StringBuilder raw = new StringBuilder(getColumnList());
            raw.append("WHERE ");
            // The qualifier passed here is T, not the quoted table name used for updates.
            CacheControlHeader.callback(raw, "T", this.whereColumns);
            this.whereClause = raw.toString();
        }
        return this.whereClause;
    }

    public final String getColumnList() {
        if (this.columnList == null) {
            this.columnList = CacheControlHeader.columnList(this.tableName, this.columns);
        }
        return this.columnList;
    }
}
