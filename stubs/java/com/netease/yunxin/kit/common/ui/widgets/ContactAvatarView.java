// Stand-in for the NetEase common UI ContactAvatarView: a round avatar image, or the name's last characters on a colour.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ContactAvatarView extends FrameLayout {
    private final ImageView image;
    private final TextView text;

    public ContactAvatarView(Context context) { this(context, null); }

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) { outline.setOval(0, 0, view.getWidth(), view.getHeight()); }
        });
        setClipToOutline(true);
    }

    public void setData(String avatarUrl, String name) {
        String n = name == null ? "" : name;
        text.setText(n.length() > 2 ? n.substring(n.length() - 2) : n);
        setBackgroundColor(Color.HSVToColor(new float[]{(n.hashCode() & 0xffff) % 360, 0.45f, 0.8f}));
        if (avatarUrl == null || avatarUrl.isEmpty()) {
            image.setVisibility(GONE);
        } else {
            image.setVisibility(VISIBLE);
            Glide.with(this).load(avatarUrl).into(image);
        }
    }
}
