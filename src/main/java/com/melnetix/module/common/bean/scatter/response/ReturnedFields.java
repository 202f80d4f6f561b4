/*
 * Empty class with no fields or methods.
 */
package com.melnetix.module.common.bean.scatter.response;

public class ReturnedFields{

}
