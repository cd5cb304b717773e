/*
 * A selectable print option with a display name, a type number and a checked flag; both
 * constructors leave isCheck false.
 */
package com.bradelor.print.bean;

public class PrintType {
    public PrintType(){

    }
    public PrintType(String name,int type){
        this.name = name;
        this.type = type;
    }
    public String name;
    public boolean isCheck;
    public int type;
}
