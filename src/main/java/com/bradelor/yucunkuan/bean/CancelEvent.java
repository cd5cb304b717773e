/*
 * Has no fields, so an instance conveys meaning only through its class.
 */
package com.bradelor.yucunkuan.bean;

public class CancelEvent {
}
