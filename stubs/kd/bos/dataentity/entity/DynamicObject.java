// Stand-in for the platform (see README): a record of named values.
package kd.bos.dataentity.entity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicObject {
    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject() {
    }

    /** A copy of the values, as a save or a load hands on. */
    public DynamicObject(DynamicObject source) {
        values.putAll(source.values);
    }

    /** A dotted name such as "offer.status.id" reads through the referenced records; a missing value is null. */
    public Object get(String name) {
        int dot = name.indexOf('.');
        if (dot < 0) {
            return values.get(name);
        }
        return values.get(name.substring(0, dot)) instanceof DynamicObject ref ? ref.get(name.substring(dot + 1)) : null;
    }

    public long getLong(String name) {
        Object value = get(name);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public Object getPkValue() {
        return values.get("id");
    }
}
