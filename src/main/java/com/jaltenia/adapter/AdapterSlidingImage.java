/*
 * Gives a ViewPager one centre-cropped ImageView per slider item, each loaded by Glide from the
 * item's image. Pages are built when the pager asks for them and removed from the container when
 * the pager releases them.
 */
package com.jaltenia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jaltenia.model.slide.SliderlistItem;

import java.util.ArrayList;

/** The banners in a ViewPager: one image a page, loaded from its URL. */
public class AdapterSlidingImage extends PagerAdapter {

    private final Context context;
    private final ArrayList<SliderlistItem> list;

    public AdapterSlidingImage(Context context, ArrayList<SliderlistItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so a view matches a key only
        // when they are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(list.get(position).getSliderImage()).into(image);
        // The pager expects instantiateItem to add the page to the container itself; destroyItem
        // removes it again.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
