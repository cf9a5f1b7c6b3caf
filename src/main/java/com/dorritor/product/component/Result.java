/*
 * Holds a response code and an arbitrary payload, and its static factory builds the success form
 * that the controller endpoints return.
 */
package com.dorritor.product.component;

public class Result {

    private String code;
    private Object mesg;

    public String getCode() {
        return code;
    }

    public Object getMesg() {
        return mesg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMesg(Object mesg) {
        this.mesg = mesg;
    }

    public static Result success(Object o) {
        Result response = new Result();
        // Every result built here carries this same fixed code.
        response.setCode("000000");
        response.setMesg(o);
        return response;
    }

}
