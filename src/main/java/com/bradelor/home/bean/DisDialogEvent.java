/*
 * Empty type with no fields or methods; an instance carries no data beyond its class.
 */
package com.bradelor.home.bean;

public class DisDialogEvent {
}
