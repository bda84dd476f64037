package com.ralverel.lxrjk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralverel.lxrjk.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds wallpaper maps to image tiles. Each tile's height follows its width/height ratio at half
 * the screen width, its "img" value is loaded with Glide, and a click hands the item's map and
 * position to the listener.
 */
public class HcWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, HashMap<String, Object> map, int position);
    }

    /**
     * The caller's list is kept by reference, so the caller adds items there and notifies the
     * adapter.
     */
    private final ArrayList<HashMap<String, Object>> list;
    private OnItemClickListener onItemClickListener;

    public HcWallAdapter(ArrayList<HashMap<String, Object>> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wall, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashMap<String, Object> map = list.get(position);
        // The item_wall layout's root must itself be an ImageView for this cast to work.
        ImageView image = (ImageView) holder.itemView;
        // The "height" and "width" values must be numeric Strings. For example, with widthPixels
        // 320, height "1" and width "2": 320 / 2 × 1 / 2 = 80 pixels.
        image.getLayoutParams().height = Math.round(image.getResources().getDisplayMetrics().widthPixels / 2f
                * Float.parseFloat((String) map.get("height")) / Float.parseFloat((String) map.get("width")));
        Glide.with(image).load(map.get("img")).into(image);
        // The listener must be set before the first click. The position is the one captured at
        // bind time.
        image.setOnClickListener(v -> onItemClickListener.onItemClick(v, map, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
