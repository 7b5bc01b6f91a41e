/*
 * Builds an object from the current row of an Android Cursor by reflection. fromCursor creates the
 * class through its no-argument constructor, gathers the declared fields of the class and every
 * superclass, and copies a column into each field marked with the ColumnName annotation. Fields
 * without the annotation keep whatever the constructor set, and reflection failures are rethrown
 * unchecked.
 */
package unnamed;

import android.database.Cursor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CursorMapper {

    /**
     * Only the row the cursor is positioned on is read, so the caller must move the cursor first.
     * A named column absent from the cursor makes getColumnIndexOrThrow throw
     * IllegalArgumentException.
     */
    public static <T> T fromCursor(Cursor cursor, Class<T> objectClass) {
        try {
            T result = objectClass.newInstance();

            // collect the fields of the class and all of its superclasses
            List<Field> fields = new ArrayList<Field>();
            Class tmp = objectClass;
            // The loop climbs until getSuperclass returns null, so annotated fields inherited from
            // base classes are filled too.
            do {
                Collections.addAll(fields, tmp.getDeclaredFields());
                tmp = tmp.getSuperclass();
            } while (tmp != null);

            for (Field field : fields) {
                ColumnName columnName = field.getAnnotation(ColumnName.class);
                if (columnName == null) {
                    continue;
                }

                Class fieldClass = field.getType();
                field.setAccessible(true);

                if (String.class.equals(fieldClass)) {
                    field.set(result, cursor.getString(cursor.getColumnIndexOrThrow(columnName.value())));
                }
                else if (int.class.equals(fieldClass)) {
                    field.set(result, cursor.getInt(cursor.getColumnIndexOrThrow(columnName.value())));
                }
                else if (long.class.equals(fieldClass)) {
                    field.set(result, cursor.getLong(cursor.getColumnIndexOrThrow(columnName.value())));
                }
                else if (Long.class.equals(fieldClass)) {
                    // Only the boxed Long type keeps SQL NULL: a NULL column gives a null field
                    // here, which a primitive field cannot hold.
                    if (cursor.isNull(cursor.getColumnIndexOrThrow(columnName.value()))) {
                        field.set(result, null);
                    }
                    else {
                        field.set(result, cursor.getLong(cursor.getColumnIndexOrThrow(columnName.value())));
                    }
                }
                else if (float.class.equals(fieldClass)) {
                    // Annotated fields of any type not matched above, such as boolean or double,
                    // are skipped silently.
                    field.set(result, cursor.getFloat(cursor.getColumnIndexOrThrow(columnName.value())));
                }

            }
            return result;
        }
        catch (java.lang.InstantiationException instExc) {
            throw new RuntimeException("Unable to process", instExc);
        }
        catch (java.lang.IllegalAccessException instExc) {
            throw new RuntimeException("Unable to process", instExc);
        }
    }

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ColumnName {

        String value();
    }

}
