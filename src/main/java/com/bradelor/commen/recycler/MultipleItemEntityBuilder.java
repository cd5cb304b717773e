package com.bradelor.commen.recycler;

import java.util.LinkedHashMap;
import java.util.Map;

public class MultipleItemEntityBuilder {
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private int itemType;

    public MultipleItemEntityBuilder setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public MultipleItemEntityBuilder setField(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public MultipleItemEntity build() {
        MultipleItemEntity entity = new MultipleItemEntity(itemType);
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            entity.setField(field.getKey(), field.getValue());
        }
        return entity;
    }
}
