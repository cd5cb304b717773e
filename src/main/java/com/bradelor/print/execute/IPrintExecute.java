/*
 * Contract for one printable document; PrintThread hands it the bitmaps through the setters and
 * then calls the print steps once per copy.
 */
package com.bradelor.print.execute;

import android.graphics.Bitmap;

public interface IPrintExecute {

    void initialize() throws Exception;

    void print() throws Exception;

    void printBitmap(Bitmap bitmap) throws Exception;

    /**
     * The flag tells whether a trailing bitmap was printed just before.
     */
    void printAuth(boolean bitmap) throws Exception;

    void clearData();

    void setSignBitmap(Bitmap bitmap);

    void setShopCodeImage(Bitmap shopCodeImage);
}
