/*
 * Presenter bound to PreOrderDoneActivity that makes no requests of its own.
 */
package com.bradelor.shop.present;

import com.bradelor.commen.mvp.XPresent;
import com.bradelor.shop.activity.PreOrderDoneActivity;

public class PreOrderDonePresent extends XPresent<PreOrderDoneActivity> {

}
