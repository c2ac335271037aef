package com.jaltenia.model.slide;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** sliderList's reply: the home screen's banners. */
public class SlideResponse {
    @SerializedName("status") private boolean status;
    @SerializedName("sliderlist") private ArrayList<SliderlistItem> sliderlist;

    public boolean isStatus() { return status; }
    public ArrayList<SliderlistItem> getSliderlist() { return sliderlist; }
}
