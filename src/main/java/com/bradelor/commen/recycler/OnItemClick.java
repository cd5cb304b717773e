package com.bradelor.commen.recycler;

/**
 * A tap on a list row: the row's item, what was tapped (an action code each adapter defines) and
 * the position.
 */
public interface OnItemClick<T> {
    void onClick(T bean, int action, int position);
}
