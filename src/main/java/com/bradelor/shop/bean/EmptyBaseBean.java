/*
 * Empty class extended by ChannelBean and NewChannelBean; it adds no members.
 */
package com.bradelor.shop.bean;

public class EmptyBaseBean {

}
