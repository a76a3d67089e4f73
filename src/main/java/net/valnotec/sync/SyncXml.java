/*
 * Writes a list of entities to a one-table XML file and reads such a file back into new entities,
 * both through reflection over the same column list from getColumns. write walks each row's
 * columns and emits one child element per non-null value, holding its toString text. read creates
 * an entity at each row start, sets the field whose name matches each child element (converted by
 * value), and adds the entity when the row ends. Both sides match columns by field name, so
 * element order in the file does not matter.
 */
package net.valnotec.sync;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The sync's file of one table: {@code <table name="..."><row><Column>value</Column>...</row></table>},
 * one element for each stored field of the entity, named as the field. A field left out of a row
 * stays as the entity's constructor leaves it.
 */
public class SyncXml {

    /** The entity's stored fields: not static, not screen state (boolean, or "m" fields). */
    private static List<Field> getColumns(Class<?> pType) {
        // Keeps only non-static fields whose names lack the "mIs" prefix and whose type is String,
        // Integer, Long or Boolean; the type test leaves out primitive int, long and boolean
        // fields. getDeclaredFields gives no fixed order and skips inherited fields, so superclass
        // fields are never columns.
        List<Field> columns = new ArrayList<>();
        for (Field field : pType.getDeclaredFields()) {
            Class<?> type = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().startsWith("mIs")
                    && (type == String.class || type == Integer.class || type == Long.class || type == Boolean.class)) {
                // setAccessible lets get and set reach private fields from outside the entity.
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }

    public static void write(File pFile, String pTable, List<?> pRows, Class<?> pType) throws IOException {
        try (OutputStream out = new FileOutputStream(pFile)) {
            XmlSerializer xml = Xml.newSerializer();
            xml.setOutput(out, "UTF-8");
            xml.startDocument("UTF-8", true);
            xml.startTag(null, "table").attribute(null, "name", pTable);
            List<Field> columns = getColumns(pType);
            for (Object row : pRows) {
                xml.startTag(null, "row");
                for (Field column : columns) {
                    // Every element of pRows must be a pType, or Field.get throws
                    // IllegalArgumentException. A null value writes no element, so read leaves
                    // that field at the constructor's value.
                    Object value = column.get(row);
                    if (value != null) {
                        xml.startTag(null, column.getName()).text(value.toString()).endTag(null, column.getName());
                    }
                }
                xml.endTag(null, "row");
            }
            xml.endTag(null, "table");
            xml.endDocument();
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
    }

    public static <T> List<T> read(File pFile, Class<T> pType) throws IOException {
        List<T> rows = new ArrayList<>();
        List<Field> columns = getColumns(pType);
        try (InputStream in = new FileInputStream(pFile)) {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(in, "UTF-8");
            T row = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    // A row is added only at its own closing tag. The END_TAG that a column's
                    // nextText stops on carries the column's name, so it never ends a row.
                    if (event == XmlPullParser.END_TAG && "row".equals(xml.getName()) && row != null) {
                        rows.add(row);
                        row = null;
                    }
                    continue;
                }
                if ("row".equals(xml.getName())) {
                    // pType needs an accessible no-argument constructor; otherwise the failure is
                    // rethrown below as IOException.
                    row = pType.newInstance();
                } else if (row != null) {
                    for (Field column : columns) {
                        if (column.getName().equals(xml.getName())) {
                            column.set(row, value(column.getType(), xml.nextText()));
                        }
                    }
                }
            }
        } catch (XmlPullParserException | InstantiationException | IllegalAccessException e) {
            throw new IOException(e);
        }
        return rows;
    }

    private static Object value(Class<?> pType, String pText) {
        if (pType == Integer.class) {
            return Integer.valueOf(pText);
        }
        if (pType == Long.class) {
            return Long.valueOf(pText);
        }
        // Boolean.valueOf gives true only for "true" in any case, so any other text reads as
        // false. Integer and Long reject empty or non-numeric text with a NumberFormatException,
        // which leaves read unchecked rather than as IOException.
        if (pType == Boolean.class) {
            return Boolean.valueOf(pText);
        }
        return pText;
    }
}
