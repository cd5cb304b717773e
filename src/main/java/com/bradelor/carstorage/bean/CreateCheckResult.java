/*
 * Carries the integer check_id from a response; no other field is mapped.
 */
package com.bradelor.carstorage.bean;

public class CreateCheckResult {

    /**
     * check_id : 4
     */

    public int check_id;
}
