/*
 * Base response holding only an id, set once by the constructor.
 */
package com.melnetix.module.common.bean.scatter.response;

@SuppressWarnings("unused") // Fields meant for APIs
public class ResponseData {
    private String id;

    public ResponseData(String id){
        this.id = id;
    }
}
