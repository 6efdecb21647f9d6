/*
 * Empty class with no fields or methods, so it carries no behavior.
 */
package com.talretix.android.movieboxapp;

public class DataBindingTriggerClass {


}
