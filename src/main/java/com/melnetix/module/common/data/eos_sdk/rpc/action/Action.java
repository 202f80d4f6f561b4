/*
 * Builds an action from strings and packs it into the binary form a writer collects: account name,
 * action name, the authorization list, then the data bytes with a length prefix. The data string
 * is held as hex inside a JsonPrimitive and is decoded only during pack. Authorization can be set
 * whole from a list, or appended to from arrays of levels or of "actor@permission" strings.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeActionName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.hex.HexCodec;

public class Action implements EosType.Packer {



    @Expose
    private List<TypePermissionLevel> authorization = null;
    @Expose
    private TypeAccountName account;
    @Expose
    private TypeActionName name;
    @Expose
    private JsonElement data;

    /**
     * Starts with an empty authorization list and no data, so pack writes an empty collection and
     * a zero length.
     */
    public Action(String account, String name) {
        this(account, name, (TypePermissionLevel) null, (String)null);
    }

    /**
     * authorization is always a new list here, so the array setters can append to it; a null level
     * or null data is simply not stored.
     */
    public Action(String account, String name, TypePermissionLevel permissionLevel, String data) {
        this.account = new TypeAccountName(account);
        this.name = new TypeActionName(name);
        this.authorization = new ArrayList();
        if (permissionLevel != null) {
            this.authorization.add(permissionLevel);
        }

        if (data != null) {
            this.data = new JsonPrimitive(data);
        }

    }

    /**
     * Copies the given levels into a new list, so later changes to the caller's list don't reach
     * this action.
     */
    public Action(String account, String name, ArrayList<TypePermissionLevel> triples, String data) {
        this.account = new TypeAccountName(account);
        this.name = new TypeActionName(name);
        this.authorization = new ArrayList();
        if (triples != null) {
            this.authorization.addAll(triples);
        }

        if (data != null) {
            this.data = new JsonPrimitive(data);
        }

    }

    public String getAccount() {
        return this.account.toString();
    }

    public List<TypePermissionLevel> getAuthorization() {
        return this.authorization;
    }

    public JsonElement getData() {
        return this.data;
    }

    public String getName() {
        return this.name.toString();
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.account.pack(writer);
        this.name.pack(writer);
        // The order of these calls is the wire layout; reordering them changes the bytes produced.
        writer.putCollection(this.authorization);
        if (this.data != null) {
            // data must be a hex string; for "0a0b" this yields 2 bytes, so 2 is written as the
            // length, followed by 0x0a and 0x0b.
            byte[] dataBytes = HexCodec.hexToBytes(this.data.getAsString());
            writer.putVariableUInt((long)dataBytes.length);
            writer.putBytes(dataBytes);
        } else {
            writer.putVariableUInt(0L);
        }

    }

    public void setAccount(String account) {
        this.account = new TypeAccountName(account);
    }

    /**
     * Replaces the list by reference, unlike the array overloads below, which append to whatever
     * list is current.
     */
    public void setAuthorization(List<TypePermissionLevel> authorization) {
        this.authorization = authorization;
    }

    public void setData(String data) {
        this.data = new JsonPrimitive(data);
    }

    public void setName(String name) {
        this.name = new TypeActionName(name);
    }

    @Override
    public String toString() {
        // Builds JSON-like text by concatenation and relies on each field's toString for the
        // values.
        return "{\"account\":" + this.account + ", \"name\":" + this.name + ", \"authorization\":" + this.authorization + ", \"data\":" + this.data + "}";
    }

    /**
     * Appends to the current list rather than replacing it, so calling this twice accumulates
     * levels.
     */
    public void setAuthorization(TypePermissionLevel[] typePermissionLevels) {
        this.authorization.addAll(Arrays.asList(typePermissionLevels));
    }

    // Each entry has the form "actor@permission"
    public void setAuthorization(String[] auths) {
        if (auths != null) {
            String[] items = auths;
            int count = auths.length;

            for (int i = 0; i < count; ++i) {
                String auth = items[i];
                // Split limit 2 keeps everything after the first '@' as the permission, so "a@b@c"
                // gives actor "a" and permission "b@c"; an entry with no '@' yields one element,
                // and array[1] throws ArrayIndexOutOfBoundsException.
                String[] array = auth.split("@", 2);
                this.authorization.add(new TypePermissionLevel(array[0], array[1]));
            }
        }

    }
}
