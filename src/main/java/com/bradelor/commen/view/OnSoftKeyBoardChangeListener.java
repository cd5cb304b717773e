package com.bradelor.commen.view;

/**
 * Soft keyboard shown / hidden callbacks of SoftKeyBoardListener.
 */
public interface OnSoftKeyBoardChangeListener {
    void keyBoardShow();

    void keyBoardHide();
}
