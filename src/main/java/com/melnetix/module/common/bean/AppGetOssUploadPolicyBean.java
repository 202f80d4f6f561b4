/*
 * Carries an upload policy response mapped by Gson. The four X-Amz-* keys contain hyphens, which
 * Java identifiers cannot, so @SerializedName maps them onto Java fields. Every other field
 * matches its JSON key by exact field name, including the capital letters in Expiration,
 * SecurityToken, StatusCode, AccessKeyId, AccessKeySecret and Policy. Renaming any field, or
 * changing its case, would silently stop it from being filled.
 */
package com.melnetix.module.common.bean;

import com.google.gson.annotations.SerializedName;

public class AppGetOssUploadPolicyBean {
  /**
   * Renaming the Java field is harmless here; only the annotation string must match the JSON key.
   */
  @SerializedName("X-Amz-Algorithm")
  private String XAmzAlgorithm;
  @SerializedName("X-Amz-Credential")
  private String XAmzCredential;
  @SerializedName("X-Amz-Date")
  private String XAmzDate;
  @SerializedName("X-Amz-Signature")
  private String XAmzSignature;
  /**
   * The capitalized names are the JSON keys themselves, so they must not be changed to camel case.
   */
  private String Expiration;
  private String SecurityToken;
  /**
   * This is a primitive int, so a missing key leaves it at 0 rather than null.
   */
  private int StatusCode;
  private String AccessKeyId;
  private String AccessKeySecret;

  /**
   * These lowercase fields map to lowercase JSON keys of the same spelling.
   */
  private String acl;
  private String bucketName;
  private String endpoint;
  private String folder;
  private String key;
  private String objectName;
  private String serviceProvider;
  private String Policy;

  public String getAccessKeyId() {
    return AccessKeyId;
  }

  public String getAccessKeySecret() {
    return AccessKeySecret;
  }

  public String getAcl() {
    return acl;
  }

  public String getBucketName() {
    return bucketName;
  }

  public String getEndpoint() {
    return endpoint;
  }

  public String getExpiration() {
    return Expiration;
  }

  public String getFolder() {
    return folder;
  }

  public String getKey() {
    return key;
  }

  public String getObjectName() {
    return objectName;
  }

  public String getPolicy() {
    return Policy;
  }

  public String getSecurityToken() {
    return SecurityToken;
  }

  public String getServiceProvider() {
    return serviceProvider;
  }

  public int getStatusCode() {
    return StatusCode;
  }

  public String getXAmzAlgorithm() {
    return XAmzAlgorithm;
  }

  public String getXAmzCredential() {
    return XAmzCredential;
  }

  public String getXAmzDate() {
    return XAmzDate;
  }

  public String getXAmzSignature() {
    return XAmzSignature;
  }

  public void setAccessKeyId(String accessKeyId) {
    // The parameter differs from the field only in case, so plain assignment works without this.
    AccessKeyId = accessKeyId;
  }

  public void setAccessKeySecret(String accessKeySecret) {
    AccessKeySecret = accessKeySecret;
  }

  public void setAcl(String acl) {
    this.acl = acl;
  }

  public void setBucketName(String bucketName) {
    this.bucketName = bucketName;
  }

  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }

  public void setExpiration(String expiration) {
    Expiration = expiration;
  }

  public void setFolder(String folder) {
    this.folder = folder;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  public void setPolicy(String policy) {
    Policy = policy;
  }

  public void setSecurityToken(String securityToken) {
    SecurityToken = securityToken;
  }

  public void setServiceProvider(String serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public void setStatusCode(int statusCode) {
    StatusCode = statusCode;
  }

  public void setXAmzAlgorithm(String XAmzAlgorithm) {
    this.XAmzAlgorithm = XAmzAlgorithm;
  }

  public void setXAmzCredential(String XAmzCredential) {
    this.XAmzCredential = XAmzCredential;
  }

  public void setXAmzDate(String XAmzDate) {
    this.XAmzDate = XAmzDate;
  }

  public void setXAmzSignature(String XAmzSignature) {
    this.XAmzSignature = XAmzSignature;
  }
}
