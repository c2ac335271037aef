/*
 * Wraps the slider reply, in which each list entry carries one image URL; a reply of status false
 * leaves the list null.
 */
package com.jaltenia.model.slide;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlideResponse {
    @SerializedName("status") private boolean status;
    @SerializedName("sliderlist") private ArrayList<SliderlistItem> sliderlist;

    public boolean isStatus() { return status; }
    public ArrayList<SliderlistItem> getSliderlist() { return sliderlist; }
}
