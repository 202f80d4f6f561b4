/*
 * Response carrying an id from ResponseData plus a result string that Gson writes as embedded JSON
 * through RawJsonGsonAdapter, not as a quoted string.
 */
package com.melnetix.module.common.bean.scatter.response;

import com.google.gson.annotations.JsonAdapter;
import com.melnetix.module.common.bean.scatter.RawJsonGsonAdapter;

public class ApiResponseData extends ResponseData implements ResponseObject {


    @JsonAdapter(RawJsonGsonAdapter.class)
    private String result;

    public ApiResponseData(String id, String result) {
        super(id);
        this.result = result;
    }

}
