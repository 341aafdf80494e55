// Stand-in for the platform (see README): records kept in memory per entity name.
package kd.hr.hbp.business.servicehelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class HRBaseServiceHelper {
    private static final Map<String, Map<Object, DynamicObject>> STORE = new HashMap<>();
    private final Map<Object, DynamicObject> records;

    public HRBaseServiceHelper(String entityName) {
        records = STORE.computeIfAbsent(entityName, name -> new LinkedHashMap<>());
    }

    public DynamicObject queryOne(Object pk) {
        DynamicObject record = records.get(pk);
        return record == null ? null : new DynamicObject(record);
    }

    /** Every record of the entity. */
    public DynamicObject[] query() {
        return records.values().stream().map(DynamicObject::new).toArray(DynamicObject[]::new);
    }

    /** Stores each record under its id. */
    public void update(DynamicObject[] dataEntities) {
        for (DynamicObject dataEntity : dataEntities) {
            records.put(dataEntity.getPkValue(), new DynamicObject(dataEntity));
        }
    }
}
