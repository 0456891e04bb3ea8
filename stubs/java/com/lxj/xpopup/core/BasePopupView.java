// Stand-in for XPopup's BasePopupView: a popup shown full-window in an android.app.Dialog, its content placed by kind.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private final androidx.lifecycle.LifecycleRegistry lifecycle = new androidx.lifecycle.LifecycleRegistry(this);
    @Override public Lifecycle getLifecycle() { return lifecycle; }
    protected static final int CENTER = 0, BOTTOM = 1, BUBBLE = 2, PART_SHADOW = 3, FULL = 4;
    public PopupInfo popupInfo = new PopupInfo();
    private final int kind;
    private View implView, contentView;
    private Dialog dialog;
    private Runnable afterDismiss;
    private int shadowTop;
    private final LifecycleEventObserver ownerObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY && dialog != null) dialog.dismiss();
    };

    protected BasePopupView(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected View createImplView() {
        return null;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {}

    protected void onDismiss() {}

    protected void onDestroy() {}

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void addContent(View content) {
        contentView = content;
        LayoutParams lp = content.getLayoutParams() instanceof LayoutParams ? (LayoutParams) content.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = kind == CENTER ? Gravity.CENTER : kind == BOTTOM ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.TOP | Gravity.START;
        addView(content, lp);
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (dialog == null) {
            int id = getImplLayoutId();
            implView = id != 0 ? LayoutInflater.from(getContext()).inflate(id, this, false) : createImplView();
            addContent(implView);
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setOnDismissListener(d -> afterDismiss());
            if (popupInfo.moveUpToKeyboard) dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (getContext() instanceof LifecycleOwner) ((LifecycleOwner) getContext()).getLifecycle().addObserver(ownerObserver);
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        // The dialog appears at once with no animation, whereas the library animates popups in,
        // for example sliding bottom popups up.
        dialog.show();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        EditText edit = popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput ? firstEditText(implView) : null;
        if (edit != null) {
            edit.requestFocus();
            if (popupInfo.autoOpenSoftInput) edit.post(() -> ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT));
        }
        return this;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void dismiss() {
        // The dialog closes at once, so a dismissWith runnable runs as soon as it has closed,
        // whereas the library first plays a dismiss animation and runs it after that.
        if (isShow()) dialog.dismiss();
    }

    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    private void afterDismiss() {
        onDismiss();
        Runnable r = afterDismiss;
        afterDismiss = null;
        if (r != null) r.run();
        if (popupInfo.isDestroyOnDismiss && dialog != null) {
            if (getContext() instanceof LifecycleOwner) ((LifecycleOwner) getContext()).getLifecycle().removeObserver(ownerObserver);
            dialog = null;
            ((ViewGroup) getParent()).removeView(this);
            removeAllViews();
            onDestroy();
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int max = child == contentView ? getMaxHeight() : 0;
        if (max > 0) heightSpec = MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(heightSpec)), MeasureSpec.AT_MOST);
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if ((kind != BUBBLE && kind != PART_SHADOW) || anchor == null || contentView == null) return;
        int[] a = new int[2], me = new int[2];
        anchor.getLocationOnScreen(a);
        getLocationOnScreen(me);
        int l = a[0] - me[0], t = a[1] - me[1], r = l + anchor.getWidth(), b = t + anchor.getHeight();
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight(), x = 0, y = b;
        if (kind == BUBBLE) {
            x = Math.max(0, Math.min(l + r > getWidth() ? r - w : l, getWidth() - w));
            if (y + h > getHeight() && t - h >= 0) y = t - h;
        } else {
            shadowTop = b;
        }
        contentView.setTranslationX(x - contentView.getLeft());
        contentView.setTranslationY(y - contentView.getTop());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.save();
            canvas.clipRect(0, shadowTop, getWidth(), getHeight());
            // The shadow is drawn at full strength at once, whereas the library fades it in and
            // out with the popup.
            canvas.drawColor(0x7F000000);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect r = new Rect();
            if (contentView != null) contentView.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }
}
