/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.bradelor.carstorage.bean;

public class OrderListBean {
}
