package com.bradelor.print.execute;

/**
 * Called on the print thread, not the UI thread, after the bitmaps have been recycled.
 */
public interface IPrintListener {
    void printFinish();
}
