package com.bradelor.yucunkuan.bean;

/**
 * Has no fields; posting it carries nothing beyond its type.
 */
public class RefreshEvent {
}
