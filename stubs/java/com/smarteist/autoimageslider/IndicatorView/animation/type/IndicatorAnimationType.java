// Stand-in for com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType (the
// autoimageslider library is not served here): the look of the page indicator of the SliderView of stubs/.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Only WORM; the library has more, such as SLIDE.
 */
public enum IndicatorAnimationType {
    /** The current page's dot is drawn stretched into a pill. */
    WORM
}
