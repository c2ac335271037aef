/*
 * Feeds a ViewPager2 with one centre-cropped ImageView per slider item. Views are created empty in
 * onCreateViewHolder and filled by Glide on each bind, so a recycled view shows its new item's
 * image.
 */
package com.jaltenia.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltenia.model.slide.SliderlistItem;

import java.util.ArrayList;

/** The home screen's banners in a ViewPager2: one image a page, loaded from its URL. */
public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<SliderlistItem> list;

    public ImageSliderAdapter(Context context, ArrayList<SliderlistItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // ViewPager2 requires its pages to fill it, so both dimensions are MATCH_PARENT.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Starting a Glide load into a reused view replaces any load still pending on it, so a
        // recycled page does not end up showing the previous item's image.
        Glide.with(context).load(list.get(position).getSliderImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
