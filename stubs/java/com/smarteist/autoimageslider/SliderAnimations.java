// Stand-in for com.smarteist.autoimageslider.SliderAnimations (the autoimageslider library is not served
// here): how the SliderView of stubs/ brings in the next page.
package com.smarteist.autoimageslider;

/**
 * Only two here; the library has many more.
 */
public enum SliderAnimations {
    /** The page just appears. */
    SIMPLETRANSFORMATION,
    /** The page comes up from behind: it fades in while growing from three quarters of its size. */
    DEPTHTRANSFORMATION
}
