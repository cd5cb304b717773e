/*
 * Click callback passing the clicked item, its position and a type code.
 */
package com.bradelor.commen;

public interface OnNodeClickListener<T> {
    void onClick(T bean,int position, int type);
}
