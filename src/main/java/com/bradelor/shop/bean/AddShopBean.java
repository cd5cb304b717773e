package com.bradelor.shop.bean;

/**
 * The data of a customer add or edit reply. Callers read only the reply's code and message.
 */
public class AddShopBean {
}
