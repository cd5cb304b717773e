/*
 * Carries no fields; the class alone is what an instance tells its receiver.
 */
package com.bradelor.yucunkuan.bean;

public class PreActionEvent {
}
