/*
 * Fills the fourth screen's texts from the shared FirstActivity.config map and wires its controls
 * to outside actions: a utility app, DownActivity, a QQ group link, a customer-service bottom
 * sheet and two configured web addresses. Every value is read from config when the view is set up
 * or when a control is clicked, and is turned into text by String.valueOf or string joining, so a
 * missing key shows up as "null". No state is kept in fields; each click builds its own Intent or
 * dialog.
 */
package com.ralverel.lxrjk.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.core.state.ufeb5ufeb1ufeedu639_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralverel.lxrjk.DownActivity;
import com.ralverel.lxrjk.FirstActivity;
import com.ralverel.lxrjk.R;
import com.ralverel.lxrjk.base.BaseFragment;
import com.ralverel.lxrjk.databinding.DialogTextBinding;
import com.ralverel.lxrjk.databinding.FragmentFourBinding;

import java.util.Objects;

import util.AppUtils;

public class FourFragment extends BaseFragment<FragmentFourBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding viewbinding, FragmentActivity activity) {
        // Each call passes the shared config, one key and the view that key belongs to; seven
        // views are handled this way.
        ufeb5ufeb1ufeedu639_2.بﺙذن(FirstActivity.config, "界面四标题", viewbinding.title);
        ufeb5ufeb1ufeedu639_2.بﺙذن(FirstActivity.config, "界面四副标题", viewbinding.subtitle);
        ufeb5ufeb1ufeedu639_2.بﺙذن(FirstActivity.config, "界面四文字一", viewbinding.name);
        ufeb5ufeb1ufeedu639_2.بﺙذن(FirstActivity.config, "界面四文字二", viewbinding.content);
        ufeb5ufeb1ufeedu639_2.بﺙذن(FirstActivity.config, "界面四文字三", viewbinding.size);
        ufeb5ufeb1ufeedu639_2.بﺙذن(FirstActivity.config, "界面四远程一", viewbinding.fourText);
        ufeb5ufeb1ufeedu639_2.بﺙذن(FirstActivity.config, "界面四远程二", viewbinding.fiveText);
        AppUtils.applyCardPadding(context, viewbinding.cardOne, 18, 18, 0, 0);
        AppUtils.applyCardPadding(context, viewbinding.cardTwo, 36, 36, 36, 36);
        // This control and iconCard below both call openUtilityApp, so the two act the same.
        viewbinding.six.setOnClickListener(v -> {
            AppUtils.openUtilityApp(context);
        });
viewbinding.one.setOnClickListener(v -> {
            startActivity(new Intent(context, DownActivity.class));
        });
// The group key is read at click time and appended as-is to the end of the QQ deep link.
viewbinding.two.setOnClickListener(v -> {
            // 跳转 QQ 加群页面
            String key = String.valueOf(FirstActivity.config.get("群KEY"));
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
            // If no installed app handles the scheme, startActivity throws and the exception is
            // dropped, so the tap does nothing.
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {}
        });
// A new binding and dialog are built on every tap; the title, texts and buttons are filled in
// after show() below.
viewbinding.three.setOnClickListener(v -> {
            DialogTextBinding dialogBinding = DialogTextBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.SheetTheme);
            bottomSheetDialog.setContentView(dialogBinding.getRoot());

            // The sheet is forced to the expanded state on show so it does not open
            // half-collapsed; requireNonNull makes a missing Material container fail at once with
            // an NPE.
            bottomSheetDialog.setOnShowListener(dialogInterface -> {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheetInternal = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                Objects.requireNonNull(bottomSheetInternal);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetInternal);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // 顶部横线宽度随滑动偏移变化
                        ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) dialogBinding.line.getLayoutParams());
                        // BottomSheetBehavior reports slideOffset from -1 (hidden) through 0
                        // (collapsed) to 1 (expanded); adding 1 maps this to 0..2, so the line is
                        // 0dp hidden, 40dp collapsed, 60dp at offset 0.5 and 80dp expanded.
                        float offset = slideOffset + 1f;
                        params.width = AppUtils.dpToPx(context, offset * 40f);
                        dialogBinding.line.setLayoutParams(params);
                    }
                });
            });
            bottomSheetDialog.show();
            // The animation style is set on the dialog's window once the dialog is showing.
            bottomSheetDialog.getWindow().setWindowAnimations(R.style.SheetAnimation);
            AppUtils.applyCardPadding(context, dialogBinding.getRoot(), 36, 36, 0, 0);
            dialogBinding.title.setText("联系客服");
            // Both contact values are read from config each time the sheet opens.
            dialogBinding.subTitle.setText("客服QQ：" + FirstActivity.config.get("客服QQ") + "\n\n" + "客服微信：" + FirstActivity.config.get("客服微信"));
            dialogBinding.button1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_tint)));
            dialogBinding.button1.setText("联系QQ");
            dialogBinding.button1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_text)));
            // The sheet is dismissed before the QQ chat intent is launched with the configured
            // number as uin; a launch failure is only printed.
            dialogBinding.button1.setOnClickListener(v1 -> {
                bottomSheetDialog.dismiss();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + FirstActivity.config.get("客服QQ") + "&version=1"));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialogBinding.button2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_tint)));
            dialogBinding.button2.setText("联系微信");
            dialogBinding.button2.setOnClickListener(v1 -> {
                bottomSheetDialog.dismiss();
                // The WeChat id is copied to the clipboard instead of opening an app, and the
                // toast tells the user to add it by hand.
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("clipboard",String.valueOf(FirstActivity.config.get("客服微信"))));
                Toast.makeText(context, "已复制微信号，请前往微信添加客服", Toast.LENGTH_SHORT).show();
            });

        });
// The address is read from config on each click; any failure to parse or start the intent is
// printed and ignored.
viewbinding.four.setOnClickListener(v -> {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get("界面四远程一网址"))));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
// Same as the first remote link, but for the second address key.
viewbinding.five.setOnClickListener(v -> {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get("界面四远程二网址"))));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
viewbinding.iconCard.setOnClickListener(v -> {
            AppUtils.openUtilityApp(context);
        });
    }

    private void setGradientDrawable(View view, String startColor, String endColor) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
    }

    @Override
    public void lazyLoad() {
    }
}
