/*
 * Looks up the dialog_text views once by id. inflate gives no parent, so the root has no parent
 * layout params and the caller must attach it, for example as dialog content. An id missing from
 * the layout leaves its field null.
 */
package com.ralverel.lxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralverel.lxrjk.R;

public final class DialogTextBinding {

    private final View rootView;
    public final View line;
    public final TextView title, subTitle, button1, button2;

    private DialogTextBinding(View root) {
        rootView = root;
        line = root.findViewById(R.id.line);
        title = root.findViewById(R.id.title);
        subTitle = root.findViewById(R.id.sub_title);
        button1 = root.findViewById(R.id.button1);
        button2 = root.findViewById(R.id.button2);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogTextBinding inflate(LayoutInflater inflater) {
        return new DialogTextBinding(inflater.inflate(R.layout.dialog_text, null));
    }
}
