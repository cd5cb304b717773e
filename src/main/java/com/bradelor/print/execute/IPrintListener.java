package com.bradelor.print.execute;

/**
 * Called on the print thread, not the UI thread, after the bitmaps have been recycled (also when nothing was printed).
 */
public interface IPrintListener {
    void printFinish();
}
