// Stand-in for NewbieGuide's Controller (not served): the guide shows nothing, so there is nothing to
// show or remove.
package com.app.hubert.guide.core;

public class Controller {

    public void show() {
    }

    public void showPage(int position) {
    }

    public void remove() {
    }
}
