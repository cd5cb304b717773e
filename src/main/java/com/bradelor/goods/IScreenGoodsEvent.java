/*
 * Callback requesting a search filtered by class id and brand id.
 */
package com.bradelor.goods;

public interface IScreenGoodsEvent {
    void search(int classId, int brandId);
}
