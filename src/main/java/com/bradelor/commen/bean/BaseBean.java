package com.bradelor.commen.bean;

/**
 * An id with its name, as the server sends choice lists. isChosed marks the picked one; type is
 * the kind the server gives some lists (a share label's colour).
 */
public class BaseBean {
    public int id;
    public String name;
    public int type;
    public boolean isChosed;

    public BaseBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public BaseBean(int id, String name, boolean isChosed) {
        this(id, name);
        this.isChosed = isChosed;
    }

    /**
     * The name, as list popups show it.
     */
    @Override
    public String toString() {
        return name;
    }
}
