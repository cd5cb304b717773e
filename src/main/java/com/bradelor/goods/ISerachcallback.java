/*
 * Callback that delivers a search keyword to its listener.
 */
package com.bradelor.goods;

/*
 * 搜索回调
 * */
public interface ISerachcallback {
    void searchCallback(String keyword);
}
