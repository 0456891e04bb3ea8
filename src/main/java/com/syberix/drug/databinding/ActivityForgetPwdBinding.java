/*
 * Gives typed access to the views of the forgot-password screen, a set of edit fields, eye
 * toggles, buttons and labels. Both inflate overloads build the tree from
 * R.layout.activity_forget_pwd, and bind resolves fourteen ids in a fixed order before calling the
 * private constructor. The first id that cannot be found stops the lookup and is reported in a
 * NullPointerException, so a returned binding always has every field set.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

/**
 * Each field is final and non-null after construction; the binding holds the views but no
 * listeners or input state, so a caller must read text and checkbox state from the views directly.
 */
@SuppressWarnings("ALL")
public final class ActivityForgetPwdBinding implements ViewBinding {
    /**
     * The root is kept private and reached through getRoot; unlike some other screens, no public
     * field also points at it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton loginBtn;

    @NonNull
    public final ShapeEditText loginCodeEdit;

    @NonNull
    public final CheckBox loginEyes;

    @NonNull
    public final ShapeEditText loginPhoneEdit;

    @NonNull
    public final ShapeEditText loginPwdEdit;

    @NonNull
    public final ShapeConstraintLayout loginPwdLayout;

    @NonNull
    public final ShapeEditText loginPwdSureEdit;

    @NonNull
    public final ShapeConstraintLayout loginPwdSureLayout;

    @NonNull
    public final ShapeButton loginSendBtn;

    @NonNull
    public final CheckBox loginSureEyes;

    @NonNull
    public final TextView txtCodeRm;

    @NonNull
    public final TextView txtPhoneRm;

    @NonNull
    public final TextView txtPwdRm;

    @NonNull
    public final TextView txtPwdSureRm;

    /**
     * Only bind calls this, after confirming that all fourteen views exist.
     */
    private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeButton loginBtn, @NonNull ShapeEditText loginCodeEdit,
            @NonNull CheckBox loginEyes, @NonNull ShapeEditText loginPhoneEdit,
            @NonNull ShapeEditText loginPwdEdit, @NonNull ShapeConstraintLayout loginPwdLayout,
            @NonNull ShapeEditText loginPwdSureEdit,
            @NonNull ShapeConstraintLayout loginPwdSureLayout, @NonNull ShapeButton loginSendBtn,
            @NonNull CheckBox loginSureEyes, @NonNull TextView txtCodeRm,
            @NonNull TextView txtPhoneRm, @NonNull TextView txtPwdRm,
            @NonNull TextView txtPwdSureRm) {
        this.rootView = rootView;
        this.loginBtn = loginBtn;
        this.loginCodeEdit = loginCodeEdit;
        this.loginEyes = loginEyes;
        this.loginPhoneEdit = loginPhoneEdit;
        this.loginPwdEdit = loginPwdEdit;
        this.loginPwdLayout = loginPwdLayout;
        this.loginPwdSureEdit = loginPwdSureEdit;
        this.loginPwdSureLayout = loginPwdSureLayout;
        this.loginSendBtn = loginSendBtn;
        this.loginSureEyes = loginSureEyes;
        this.txtCodeRm = txtCodeRm;
        this.txtPhoneRm = txtPhoneRm;
        this.txtPwdRm = txtPwdRm;
        this.txtPwdSureRm = txtPwdSureRm;
    }

    /**
     * The return type is ConstraintLayout rather than View, so callers can use the root as a
     * layout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from a container, so its layout_* attributes
     * have no effect until it is added somewhere.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; when attachToParent is true, addView is called on parent
     * afterwards, so parent must not be null in that case. bind then runs on the inflated root.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in the order the fields are declared, so if both loginEyes and txtPwdRm are
     * missing, only loginEyes is named in the exception.
     */
    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // Every lookup that fails jumps past the return to the shared throw below, which reads
        // whichever id was assigned last.
        missingId: {
            id = R.id.loginBtn;
            ShapeButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.loginCodeEdit;
            ShapeEditText loginCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginCodeEdit == null) {
                break missingId;
            }

            id = R.id.loginEyes;
            CheckBox loginEyes = ViewBindings.findChildViewById(rootView, id);
            if (loginEyes == null) {
                break missingId;
            }

            id = R.id.loginPhoneEdit;
            ShapeEditText loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneEdit == null) {
                break missingId;
            }

            id = R.id.loginPwdEdit;
            ShapeEditText loginPwdEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginPwdEdit == null) {
                break missingId;
            }

            id = R.id.loginPwdLayout;
            ShapeConstraintLayout loginPwdLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginPwdLayout == null) {
                break missingId;
            }

            id = R.id.loginPwdSureEdit;
            ShapeEditText loginPwdSureEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginPwdSureEdit == null) {
                break missingId;
            }

            id = R.id.loginPwdSureLayout;
            ShapeConstraintLayout loginPwdSureLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginPwdSureLayout == null) {
                break missingId;
            }

            id = R.id.loginSendBtn;
            ShapeButton loginSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginSendBtn == null) {
                break missingId;
            }

            id = R.id.loginSureEyes;
            CheckBox loginSureEyes = ViewBindings.findChildViewById(rootView, id);
            if (loginSureEyes == null) {
                break missingId;
            }

            // The ids from here on are snake_case in R.id while the fields are camelCase; the
            // constant must match the layout's id exactly, or the lookup returns null and bind
            // throws.
            id = R.id.txt_code_rm;
            TextView txtCodeRm = ViewBindings.findChildViewById(rootView, id);
            if (txtCodeRm == null) {
                break missingId;
            }

            id = R.id.txt_phone_rm;
            TextView txtPhoneRm = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneRm == null) {
                break missingId;
            }

            id = R.id.txt_pwd_rm;
            TextView txtPwdRm = ViewBindings.findChildViewById(rootView, id);
            if (txtPwdRm == null) {
                break missingId;
            }

            id = R.id.txt_pwd_sure_rm;
            TextView txtPwdSureRm = ViewBindings.findChildViewById(rootView, id);
            if (txtPwdSureRm == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all fourteen lookups have passed, not before.
            return new ActivityForgetPwdBinding((ConstraintLayout) rootView, loginBtn, loginCodeEdit,
                    loginEyes, loginPhoneEdit, loginPwdEdit, loginPwdLayout, loginPwdSureEdit,
                    loginPwdSureLayout, loginSendBtn, loginSureEyes, txtCodeRm, txtPhoneRm, txtPwdRm,
                    txtPwdSureRm);
        }
        // Converts the numeric id left by the failed step into its resource name, giving a message
        // that points at the exact view id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this exception; there is no path that returns
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
