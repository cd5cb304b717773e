/*
 * Public-field holder for a login response, including its token string.
 */
package com.bradelor.login.bean;

public class LoginResult {

    public int isAttend;
    public boolean isPop;
    public int indexoff;
    public String token;
}
