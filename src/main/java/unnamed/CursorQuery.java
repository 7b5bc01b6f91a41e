/*
 * Collects a projection, a SQL selection string with ? placeholders, the argument values for those
 * placeholders and a sort column in one mutable builder. It then passes them to
 * ContentResolver.query, ContentResolver.update or a CursorLoader. Every staged interface is the
 * same CursorQueryBuilder object returning itself, so the stages only limit which calls come next.
 * A condition starts with where, which appends the column, and ends with a comparison that appends
 * the operator and adds its value to the argument list. This keeps the placeholders and the
 * arguments in the same order.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;

import javax.annotation.Nullable;

public final class CursorQuery {
    /*
     * Collects a projection, a selection with its arguments and a sort order step by step
     * and then runs them against a ContentResolver or hands them to a loader.
     *
     * The stages are:
     *
     * QueryBuilder -> columns, where, subClause
     * ConditionBuilder -> isNull, equalTo, greaterOrEqual, lessOrEqual, notEqualTo
     * ClauseBuilder -> or, and, orderBy
     */

    /**
     * Builder static query builder
     */
    public static interface QueryBuilder {

        /**
         * Replaces any earlier projection rather than adding to it.
         */
        QueryBuilder columns(String... columns);

        /**
         * The same as columns, under the names the queries use.
         */
        QueryBuilder select(String... columns);

        QueryBuilder projection(String... columns);

        ConditionBuilder where(String columnName);

        /**
         * The same as where, under the names the queries use.
         */
        ConditionBuilder column(String columnName);

        ConditionBuilder whereColumn(String columnName);

        ClauseBuilder subClause(ClauseBuilder clauseParser);

        /**
         * The same as subClause: the conditions of the other builder in parentheses.
         */
        ClauseBuilder subQuery(ClauseBuilder clauseParser);

        ClauseBuilder group(ClauseBuilder clauseParser);
        /**
         * Builds the configuration based on what the user passed
         */
        CursorQuery build();

        /************************* Stage 1 **************************/

        public static interface ConditionBuilder {

            ClauseBuilder isNull();

            ClauseBuilder equalTo(Object value);

            ClauseBuilder equalToNumber(Number value);

            ClauseBuilder greaterThan(Object value);

            ClauseBuilder greaterOrEqual(Object value);

            ClauseBuilder lessOrEqual(Object value);

            ClauseBuilder notEqualTo(Object value);
        }

        /************************* Stage 2 **************************/

        public static interface ClauseBuilder {

            /**
             * Joins the next condition with OR or AND, sets the sort order or builds the query.
             * Conditions are joined with a space around the keyword.
             */

            QueryBuilder or();

            QueryBuilder and();

            /**
             * Keeps only the last column given, and the string goes to the resolver unchanged as
             * the sort order.
             */
            LimitedBuilder orderBy(String columnName);

            CursorQuery build();
        }

        /************************* Stage 3 **************************/

        public static interface LimitedBuilder {
            CursorQuery build();
        }
    }

    /**
     * The query builder under the name the loaders and the side menu use.
     */
    public static interface Builder extends QueryBuilder {
    }


    /**
     * Actual implementation
     */

    public static class CursorQueryBuilder implements Builder, QueryBuilder.ConditionBuilder, QueryBuilder.ClauseBuilder, QueryBuilder.LimitedBuilder{
        /**
         * Stays null until columns is called, and a null projection asks the resolver for all
         * columns.
         */
        public String[] projection;
        public StringBuffer selection;
        /**
         * Holds one entry per ? in selection, in the same order, because the resolver binds the
         * arguments by position.
         */
        public ArrayList<String> selectionArgs;
        public String sortOrder;
        public CursorQueryBuilder() {
            selection = new StringBuffer();
            selectionArgs = new ArrayList<String>();
        }

        @Override
        public QueryBuilder columns(String... columns) {
            projection = columns;
            return this;
        }

        @Override
        public QueryBuilder select(String... columns) {
            return columns(columns);
        }

        @Override
        public QueryBuilder projection(String... columns) {
            return columns(columns);
        }

        @Override
        public ConditionBuilder column(String columnName) {
            return where(columnName);
        }

        @Override
        public ConditionBuilder whereColumn(String columnName) {
            return where(columnName);
        }

        @Override
        public ClauseBuilder subQuery(ClauseBuilder clauseParser) {
            return subClause(clauseParser);
        }

        @Override
        public ClauseBuilder group(ClauseBuilder clauseParser) {
            return subClause(clauseParser);
        }

        @Override
        public ConditionBuilder where(String columnName) {
            // Trace: where("a").equalTo(1).and().where("b").isNull() builds " a=?", then " a=? AND
            // ", then " a=? AND  b IS NULL ", and the argument list holds "1".
            selection.append(" ");
            selection.append(columnName);
            return this;
        }

        @Override
        public ClauseBuilder subClause(ClauseBuilder clauseParser) {
            // The cast means the argument must come from newBuilder; any other ClauseBuilder
            // implementation throws ClassCastException.
            CursorQueryBuilder comparison = (CursorQueryBuilder)clauseParser;
            // No AND or OR is inserted here, so callers join with and() or or() first. Example:
            // outer " a=? AND " plus a nested " b=? OR  c=?" gives " a=? AND ( b=? OR  c=?)", with
            // the nested arguments appended after the outer ones to match the order of their ?
            // marks.
            selection.append("(");
            selection.append(comparison.selection.toString());
            selection.append(")");
            ArrayList<String> mSelectionArgs = comparison.selectionArgs;
            for (String value : mSelectionArgs) {
                selectionArgs.add(value);
            }
            return this;
        }

        /**
         * Wraps this builder itself, so conditions added after build still change the returned
         * query.
         */
        public CursorQuery build() {
            return new CursorQuery(this);
        }

        @Override
        public LimitedBuilder orderBy(String columnName) {
            sortOrder = columnName;
            return this;
        }

        @Override
        public ClauseBuilder isNull() {
            selection.append(" IS NULL ");
            return this;
        }

        @Override
        public ClauseBuilder equalTo(Object value) {
            // The value goes through toSqlValue, so an unsupported type stores a null argument
            // while the ? is still appended.
            selectionArgs.add(toSqlValue(value));
            selection.append("=?");
            return this;
        }

        @Override
        public ClauseBuilder equalToNumber(Number value) {
            return equalTo(value);
        }

        @Override
        public ClauseBuilder greaterThan(Object value) {
            selectionArgs.add(toSqlValue(value));
            selection.append(">?");
            return this;
        }

        @Override
        public ClauseBuilder notEqualTo(Object value) {
            selectionArgs.add(toSqlValue(value));
            selection.append("<>?");
            return this;
        }

        @Override
        public ClauseBuilder lessOrEqual(Object value) {
            selectionArgs.add(toSqlValue(value));
            selection.append("<=?");
            return this;
        }

        @Override
        public ClauseBuilder greaterOrEqual(Object value) {
            selectionArgs.add(toSqlValue(value));
            selection.append(">=?");
            return this;
        }

        @Override
        public QueryBuilder or() {
            selection.append(" OR ");
            return this;
        }

        @Override
        public QueryBuilder and() {
            selection.append(" AND ");
            return this;
        }

        /**
         * Boolean becomes "1" or "0", so equalTo(true) matches a stored 1, and a Long of 5 becomes
         * "5". Any other type, and null, gives null.
         */
        public static String toSqlValue(Object value) {
            if (value instanceof String) {
                return (String) value;
            } else if(value instanceof Long) {
                return Long.toString((Long) value);
            } else if(value instanceof Integer) {
                return Integer.toString((Integer) value);
            } else if(value instanceof Boolean) {
                return ((Boolean) value) ? "1" : "0";
            } else if(value instanceof Double ) {
                return Double.toString((Double) value);
            } else if(value instanceof Float) {
                return Float.toString((Float) value);
            }
            //if not it returns null
            return null;
        }
    }

    /**
     * Returns a new query builder.
     */
    public static Builder newBuilder() {
        // Each call returns an independent builder with an empty selection and an empty argument
        // list.
        return new CursorQueryBuilder();
    }


    //actual implementation of the structure to query
    @Nullable
    public Cursor query(ContentResolver resolver, Uri uri) {
        // Reads the builder's fields at call time and copies the arguments into a new array of
        // exact size. The resolver may return null.
        return resolver.query(uri,
                builder.projection,
                builder.selection.toString(),
                builder.selectionArgs.toArray(new String[builder.selectionArgs.size()]),
                builder.sortOrder);
    }

    /**
     * Passes the same five parts to a CursorLoader, which runs the query when the loader loads
     * rather than now.
     */
    public CursorLoader toLoader(Context applicationContext, Uri uri) {
        return new CursorLoader(applicationContext, uri,
                builder.projection,
                builder.selection.toString(),
                builder.selectionArgs.toArray(new String[builder.selectionArgs.size()]),
                builder.sortOrder);
    }

    public CursorLoader createLoader(Context applicationContext, Uri uri) {
        return toLoader(applicationContext, uri);
    }

    /**
     * Uses only the selection and its arguments, ignoring the projection and the sort order, and
     * returns the resolver's count of updated rows.
     */
    public int update(ContentResolver resolver, Uri uri, ContentValues values) {
        return resolver.update(uri, values, builder.selection.toString(),
                builder.selectionArgs.toArray(new String[builder.selectionArgs.size()]));
    }

    /**
     * Shared with the builder that made this query, not copied.
     */
    public CursorQueryBuilder builder;

    public CursorQuery(CursorQueryBuilder builder) {
        this.builder = builder;
    }
}
