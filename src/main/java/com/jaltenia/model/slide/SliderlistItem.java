/*
 * Gson fills sliderImage from slider_image; HomeFragmentTest points it at a .png path that the
 * mock backend serves.
 */
package com.jaltenia.model.slide;

import com.google.gson.annotations.SerializedName;

/** One banner: the URL of its image. */
public class SliderlistItem {
    @SerializedName("slider_image") private String sliderImage;

    public String getSliderImage() { return sliderImage; }
}
