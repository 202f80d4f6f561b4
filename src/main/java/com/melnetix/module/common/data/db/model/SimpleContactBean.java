/*
 * Holds a minimal contact record of a nullable id, a name and an address, with matching getters
 * and setters and both an empty and a full constructor.
 */
package com.melnetix.module.common.data.db.model;

public class SimpleContactBean {

    private Long id;
    private String name;
    private String address;

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SimpleContactBean(Long id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    public SimpleContactBean() {

    }
}
