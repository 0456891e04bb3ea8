/*
 * Binds the views of the activity_invoice layout to typed fields, so callers reach them without
 * calling findViewById. Both inflate overloads build the view tree from R.layout.activity_invoice
 * and hand its root to bind. bind looks up each required id under that root, casts the root itself
 * to ScrollView, and passes everything to the private constructor. An instance exists only when
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first id it could
 * not find. All fields are final and set once, so an instance points at the same views for its
 * whole life.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Holds one final reference per view in the layout; once bind has returned, every field is
 * non-null, so callers need no null checks.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
    /**
     * The view that bind was given, returned by getRoot; it is the same object as the public field
     * main.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView addressArrow;

    @NonNull
    public final ShapeConstraintLayout addressCard;

    @NonNull
    public final ImageView addressIcon;

    @NonNull
    public final TextView addressTitle;

    @NonNull
    public final TextView addressUserInfo;

    @NonNull
    public final TextView addressValue;

    @NonNull
    public final ImageView companyTypeIcon;

    @NonNull
    public final LinearLayout companyTypeLayout;

    @NonNull
    public final ImageView goodsImg;

    @NonNull
    public final ShapeLinearLayout headerInfoCard;

    @NonNull
    public final LinearLayout headerTypeGroup;

    @NonNull
    public final TextView headerTypeLabel;

    @NonNull
    public final TextView invoiceAmountLabel;

    @NonNull
    public final TextView invoiceAmountValue;

    @NonNull
    public final ShapeLinearLayout invoiceConfigCard;

    @NonNull
    public final TextView invoiceContentValue;

    @NonNull
    public final EditText invoiceTitleEdit;

    @NonNull
    public final TextView invoiceTitleLabel;

    @NonNull
    public final ConstraintLayout invoiceTitleRow;

    @NonNull
    public final TextView invoiceTypeValue;

    /**
     * Not found by id: bind casts the root itself into this field, so main and getRoot() return
     * the same ScrollView.
     */
    @NonNull
    public final ScrollView main;

    @NonNull
    public final ShapeConstraintLayout orderInfoCard;

    @NonNull
    public final TextView orderNumberLabel;

    @NonNull
    public final TextView orderNumberValue;

    @NonNull
    public final ImageView personalTypeIcon;

    @NonNull
    public final LinearLayout personalTypeLayout;

    /**
     * The type comes from the com.hjq.shape library; the view with this id must be a ShapeButton
     * or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ShapeButton submitInvoiceBtn;

    @NonNull
    public final TextView taxLabel;

    @NonNull
    public final EditText taxNumberEdit;

    @NonNull
    public final ConstraintLayout taxRow;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null.
     */
    private ActivityInvoiceBinding(@NonNull ScrollView rootView, @NonNull ImageView addressArrow,
            @NonNull ShapeConstraintLayout addressCard, @NonNull ImageView addressIcon,
            @NonNull TextView addressTitle, @NonNull TextView addressUserInfo, @NonNull TextView addressValue,
            @NonNull ImageView companyTypeIcon, @NonNull LinearLayout companyTypeLayout,
            @NonNull ImageView goodsImg, @NonNull ShapeLinearLayout headerInfoCard,
            @NonNull LinearLayout headerTypeGroup, @NonNull TextView headerTypeLabel,
            @NonNull TextView invoiceAmountLabel, @NonNull TextView invoiceAmountValue,
            @NonNull ShapeLinearLayout invoiceConfigCard, @NonNull TextView invoiceContentValue,
            @NonNull EditText invoiceTitleEdit, @NonNull TextView invoiceTitleLabel,
            @NonNull ConstraintLayout invoiceTitleRow, @NonNull TextView invoiceTypeValue,
            @NonNull ScrollView main, @NonNull ShapeConstraintLayout orderInfoCard,
            @NonNull TextView orderNumberLabel, @NonNull TextView orderNumberValue,
            @NonNull ImageView personalTypeIcon, @NonNull LinearLayout personalTypeLayout,
            @NonNull ShapeButton submitInvoiceBtn, @NonNull TextView taxLabel,
            @NonNull EditText taxNumberEdit, @NonNull ConstraintLayout taxRow) {
        this.rootView = rootView;
        this.addressArrow = addressArrow;
        this.addressCard = addressCard;
        this.addressIcon = addressIcon;
        this.addressTitle = addressTitle;
        this.addressUserInfo = addressUserInfo;
        this.addressValue = addressValue;
        this.companyTypeIcon = companyTypeIcon;
        this.companyTypeLayout = companyTypeLayout;
        this.goodsImg = goodsImg;
        this.headerInfoCard = headerInfoCard;
        this.headerTypeGroup = headerTypeGroup;
        this.headerTypeLabel = headerTypeLabel;
        this.invoiceAmountLabel = invoiceAmountLabel;
        this.invoiceAmountValue = invoiceAmountValue;
        this.invoiceConfigCard = invoiceConfigCard;
        this.invoiceContentValue = invoiceContentValue;
        this.invoiceTitleEdit = invoiceTitleEdit;
        this.invoiceTitleLabel = invoiceTitleLabel;
        this.invoiceTitleRow = invoiceTitleRow;
        this.invoiceTypeValue = invoiceTypeValue;
        this.main = main;
        this.orderInfoCard = orderInfoCard;
        this.orderNumberLabel = orderNumberLabel;
        this.orderNumberValue = orderNumberValue;
        this.personalTypeIcon = personalTypeIcon;
        this.personalTypeLayout = personalTypeLayout;
        this.submitInvoiceBtn = submitInvoiceBtn;
        this.taxLabel = taxLabel;
        this.taxNumberEdit = taxNumberEdit;
        this.taxRow = taxRow;
    }

    /**
     * Returns the view passed to bind, typed as ScrollView rather than plain View, so no cast is
     * needed for scroll calls.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from a parent and is not attached anywhere;
     * the caller must add it, for example through setContentView.
     */
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params for the root;
        // attaching is left to addView below rather than done by the inflater.
        View root = inflater.inflate(R.layout.activity_invoice, parent, false);
        // attachToParent true needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation only creates the tree; all id checks happen in bind, so both inflate paths and
        // direct bind calls fail the same way.
        return bind(root);
    }

    /**
     * Works on any view tree already inflated from this layout, such as one set by setContentView;
     * the root must be a ScrollView because of the cast further down.
     */
    @NonNull
    public static ActivityInvoiceBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in alphabetical order of id and stop at the first null, so only one id is
        // ever reported: with both addressArrow and taxRow absent, the message names addressArrow.
        missingId: {
            id = R.id.addressArrow;
            ImageView addressArrow = ViewBindings.findChildViewById(rootView, id);
            if (addressArrow == null) {
                break missingId;
            }

            id = R.id.addressCard;
            ShapeConstraintLayout addressCard = ViewBindings.findChildViewById(rootView, id);
            if (addressCard == null) {
                break missingId;
            }

            id = R.id.addressIcon;
            ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressIcon == null) {
                break missingId;
            }

            id = R.id.addressTitle;
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.addressUserInfo;
            TextView addressUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (addressUserInfo == null) {
                break missingId;
            }

            id = R.id.addressValue;
            TextView addressValue = ViewBindings.findChildViewById(rootView, id);
            if (addressValue == null) {
                break missingId;
            }

            id = R.id.companyTypeIcon;
            ImageView companyTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (companyTypeIcon == null) {
                break missingId;
            }

            id = R.id.companyTypeLayout;
            LinearLayout companyTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyTypeLayout == null) {
                break missingId;
            }

            id = R.id.goodsImg;
            ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
            if (goodsImg == null) {
                break missingId;
            }

            id = R.id.headerInfoCard;
            ShapeLinearLayout headerInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (headerInfoCard == null) {
                break missingId;
            }

            id = R.id.headerTypeGroup;
            LinearLayout headerTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (headerTypeGroup == null) {
                break missingId;
            }

            id = R.id.headerTypeLabel;
            TextView headerTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerTypeLabel == null) {
                break missingId;
            }

            id = R.id.invoiceAmountLabel;
            TextView invoiceAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (invoiceAmountLabel == null) {
                break missingId;
            }

            id = R.id.invoiceAmountValue;
            TextView invoiceAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (invoiceAmountValue == null) {
                break missingId;
            }

            id = R.id.invoiceConfigCard;
            ShapeLinearLayout invoiceConfigCard = ViewBindings.findChildViewById(rootView, id);
            if (invoiceConfigCard == null) {
                break missingId;
            }

            id = R.id.invoiceContentValue;
            TextView invoiceContentValue = ViewBindings.findChildViewById(rootView, id);
            if (invoiceContentValue == null) {
                break missingId;
            }

            id = R.id.invoiceTitleEdit;
            EditText invoiceTitleEdit = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTitleEdit == null) {
                break missingId;
            }

            id = R.id.invoiceTitleLabel;
            TextView invoiceTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTitleLabel == null) {
                break missingId;
            }

            id = R.id.invoiceTitleRow;
            ConstraintLayout invoiceTitleRow = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTitleRow == null) {
                break missingId;
            }

            id = R.id.invoiceTypeValue;
            TextView invoiceTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTypeValue == null) {
                break missingId;
            }

            // The root needs no lookup. This cast runs after the invoiceTypeValue check, so a root
            // that is not a ScrollView raises ClassCastException unless an earlier id was already
            // missing.
            ScrollView main = (ScrollView) rootView;

            id = R.id.orderInfoCard;
            ShapeConstraintLayout orderInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (orderInfoCard == null) {
                break missingId;
            }

            id = R.id.orderNumberLabel;
            TextView orderNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberLabel == null) {
                break missingId;
            }

            id = R.id.orderNumberValue;
            TextView orderNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberValue == null) {
                break missingId;
            }

            id = R.id.personalTypeIcon;
            ImageView personalTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (personalTypeIcon == null) {
                break missingId;
            }

            id = R.id.personalTypeLayout;
            LinearLayout personalTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (personalTypeLayout == null) {
                break missingId;
            }

            id = R.id.submitInvoiceBtn;
            ShapeButton submitInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitInvoiceBtn == null) {
                break missingId;
            }

            id = R.id.taxLabel;
            TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) {
                break missingId;
            }

            id = R.id.taxNumberEdit;
            EditText taxNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (taxNumberEdit == null) {
                break missingId;
            }

            id = R.id.taxRow;
            ConstraintLayout taxRow = ViewBindings.findChildViewById(rootView, id);
            if (taxRow == null) {
                break missingId;
            }

            // Reached only when all 29 lookups returned non-null views; the root is passed twice,
            // once as rootView and once as main.
            return new ActivityInvoiceBinding((ScrollView) rootView, addressArrow, addressCard,
                    addressIcon, addressTitle, addressUserInfo, addressValue, companyTypeIcon,
                    companyTypeLayout, goodsImg, headerInfoCard, headerTypeGroup, headerTypeLabel,
                    invoiceAmountLabel, invoiceAmountValue, invoiceConfigCard, invoiceContentValue,
                    invoiceTitleEdit, invoiceTitleLabel, invoiceTitleRow, invoiceTypeValue, main,
                    orderInfoCard, orderNumberLabel, orderNumberValue, personalTypeIcon,
                    personalTypeLayout, submitInvoiceBtn, taxLabel, taxNumberEdit, taxRow);
        }
        // getResourceName turns the int id into a package:type/name string, so the message shows a
        // readable view name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that lacks one of these ids is caught at bind time rather
        // than at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
