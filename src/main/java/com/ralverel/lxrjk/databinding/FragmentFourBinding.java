/*
 * Holds the views of the fragment_four layout, each found once by id. The static inflate matches
 * the signature BaseFragment looks up by reflection.
 */
package com.ralverel.lxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralverel.lxrjk.R;

public final class FragmentFourBinding {

    private final View rootView;
    /**
     * Any id missing from the layout leaves the matching field null.
     */
    public final TextView title, subtitle, name, content, size, fourText, fiveText;
    public final View cardOne, cardTwo, one, two, three, four, five, six, iconCard;

    private FragmentFourBinding(View root) {
        rootView = root;
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        name = root.findViewById(R.id.name);
        content = root.findViewById(R.id.content);
        size = root.findViewById(R.id.size);
        fourText = root.findViewById(R.id.four_text);
        fiveText = root.findViewById(R.id.five_text);
        cardOne = root.findViewById(R.id.card_one);
        cardTwo = root.findViewById(R.id.card_two);
        one = root.findViewById(R.id.one);
        two = root.findViewById(R.id.two);
        three = root.findViewById(R.id.three);
        four = root.findViewById(R.id.four);
        five = root.findViewById(R.id.five);
        six = root.findViewById(R.id.six);
        iconCard = root.findViewById(R.id.icon_card);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentFourBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand means the returned binding
        // always wraps the inflated layout root. Inflating with attach true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.fragment_four, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) parent.addView(root);
        return new FragmentFourBinding(root);
    }
}
