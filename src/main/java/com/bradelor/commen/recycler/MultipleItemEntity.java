package com.bradelor.commen.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of a MultipleRecyclerAdapter: its view type and the named values it shows.
 */
public class MultipleItemEntity implements MultiItemEntity {
    private final Map<String, Object> fields = new HashMap<>();
    private int itemType;

    public MultipleItemEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @SuppressWarnings("unchecked")
    public <T> T getField(String key) {
        return (T) fields.get(key);
    }

    public MultipleItemEntity setField(String key, Object value) {
        fields.put(key, value);
        return this;
    }
}
