/*
 * Loads one tag page into a WallWebView, cuts the returned HTML into image entries and shows them
 * in a two-column staggered grid. A refresh, started by lazyLoad or by the user, resets page to 1
 * and loads the page URL. The HTML callback then ends the refresh and rebuilds the list, adapter
 * and layout manager. listmap is reused across refreshes and cleared before each parse.
 */
package com.ralverel.lxrjk.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.lxrjk.adapter.HcWallAdapter;
import com.ralverel.lxrjk.base.BaseFragment;
import com.ralverel.lxrjk.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;

import web.WallWebView;
import errors.WallParseException;
import util.AppUtils;

/**
 * Two-column image wall for one tag page. The constructor tag is inserted into the page URL.
 */
public class HcWallFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Created in onInitView; lazyLoad and the refresh listener both reach it, so onInitView has to
     * run first.
     */
    private WallWebView webView;
    /**
     * Each entry holds "img", "width" and "height" strings taken from one item block of the page.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Set only to 1 in this class; every refresh resets it.
     */
    private int page = 1;
    private String tag;

    public HcWallFragment(String tag) {
        this.tag = tag;
    }
    @Override
    public void lazyLoad() {
        // Only asks the refresh layout to refresh; the page load itself happens in the refresh
        // listener set in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        webView = new WallWebView(context);
        // A cache this large keeps almost every scrolled-off item view around, so it is reused
        // without rebinding.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(v -> {
            page = 1;
            // For tag "abc" and page 1 this loads ".../tag-abc/1.html".
            webView.loadUrl("https://www.hczm1.com/tag-"+tag+"/"+ page +".html");
        });
        webView.setHtmlCallback(html -> {
            // An empty or null page marks the refresh as failed and leaves the current list and
            // adapter untouched.
            if (TextUtils.isEmpty(html)) {
                binding.srl.finishRefresh(false);
            } else {
                binding.srl.finishRefresh(true);
                try {
                    // Clearing first makes each refresh replace the list instead of adding to it.
                    listmap.clear();
                    String divHtml = AppUtils.extractText(html, "<div class=\"mbig_pic_list_li\" name=\"mbig_pic_list_li\">", "");
                    String[] split = divHtml.split("<div class=\"mbig_pic_list_li\" name=\"mbig_pic_list_li\">");
                    if (split.length != 0) {
                        // Every split piece becomes an entry, including whatever comes before the
                        // first marker, whether or not it holds an image tag.
                        for (String s : split) {
                            HashMap<String, Object> map = new HashMap<>();
                            String imgSrc = AppUtils.extractText(s,"src=\"","\"");
                            String width = AppUtils.extractText(s,"a_width=\"","\"");
                            String height = AppUtils.extractText(s,"a_height=\"","\"");
                            map.put("img", imgSrc);
                            map.put("width", width);
                            map.put("height", height);
                            listmap.add(map);
                        }
                    }
                    // A new adapter and layout manager are installed on each refresh, and the
                    // transition animates the swap.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    HcWallAdapter adapter = new HcWallAdapter(listmap);
                    adapter.setOnItemClickListener((itemView, map, position) -> {});
                    StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    // GAP_HANDLING_NONE stops the grid from moving items between columns to fill
                    // gaps.
                    lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    binding.rv.setLayoutManager(lm);
                    binding.rv.setItemAnimator(new DefaultItemAnimator());
                    binding.rv.setAdapter(adapter);
                }catch (WallParseException | NullPointerException e){
                    e.printStackTrace();
                }
            }
            return true;
        });
    }


}
