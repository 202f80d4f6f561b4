/*
 * Mutable holder for a JSON-RPC request: a method name, a typed parameter list, a numeric id and a
 * protocol version string. Each field has a getter and a setter.
 */
package com.melnetix.module.common.utils.jsonrpc;

import java.util.List;

public class RpcRequest<S> {

    /**
     * The constructor always overwrites this "2.0" default with its own version argument.
     */
    private String version = "2.0";
    private String method;
    private List<S> params;
    private long id;


    public RpcRequest(String version, String method, List<S> params, long id) {
        this.version = version;
        this.method = method;
        this.params = params;
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public String getMethod() {
        return method;
    }

    public List<S> getParams() {
        return params;
    }

    public void setParams(List<S> params) {
        this.params = params;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
