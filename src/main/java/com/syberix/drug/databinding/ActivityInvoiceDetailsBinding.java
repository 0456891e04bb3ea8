/*
 * Binds the views of the activity_invoice_details layout to typed fields. inflate builds the tree
 * from R.layout.activity_invoice_details and calls bind. bind looks up each id in alphabetical
 * order under the root and casts the root to ScrollView for main. If any lookup returns null, bind
 * stops and throws a NullPointerException with that id's resource name. The result is an immutable
 * holder whose getRoot and main refer to the same ScrollView. Apart from the root and viewBg, each
 * field has a concrete widget type, and none of them is an EditText.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.hjq.shape.view.ShapeTextView;

/**
 * Every public field is final and non-null once bind returns; the instance never re-queries the
 * tree, so replacing a view at runtime leaves the field pointing at the old one.
 */
public final class ActivityInvoiceDetailsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView copyTv;

    @NonNull
    public final ImageView goodsImg;

    @NonNull
    public final TextView headerTypeValue;

    @NonNull
    public final TextView invoiceAmountLabel;

    @NonNull
    public final TextView invoiceAmountValue;

    @NonNull
    public final ShapeLinearLayout invoiceConfigCard;

    @NonNull
    public final TextView invoiceContentValue;

    @NonNull
    public final TextView invoiceTitleLabel;

    @NonNull
    public final TextView invoiceTitleValue;

    @NonNull
    public final TextView invoiceTypeLabel;

    @NonNull
    public final TextView invoiceTypeValue;

    /**
     * Filled from the root cast in bind rather than from an id lookup, so it always equals
     * rootView.
     */
    @NonNull
    public final ScrollView main;

    @NonNull
    public final ShapeConstraintLayout orderInfoCard;

    @NonNull
    public final TextView orderNumberLabel;

    @NonNull
    public final TextView orderNumberValue;

    /**
     * A ShapeTextView from the com.hjq.shape library; a view with this id of another type makes
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ShapeTextView searchBtn;

    @NonNull
    public final TextView taxAddressInfoValue;

    @NonNull
    public final TextView taxAddressLabel;

    @NonNull
    public final TextView taxLogisticsLabel;

    @NonNull
    public final TextView taxLogisticsValue;

    @NonNull
    public final TextView taxNumberLabel;

    @NonNull
    public final TextView taxNumberValue;

    @NonNull
    public final ConstraintLayout taxRow;

    @NonNull
    public final TextView taxUserInfoValue;

    /**
     * Typed as plain View, so any widget with this id passes the lookup without a cast failure.
     */
    @NonNull
    public final View viewBg;

    /**
     * Private; only bind calls it, after checking each argument is non-null.
     */
    private ActivityInvoiceDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView copyTv,
            @NonNull ImageView goodsImg, @NonNull TextView headerTypeValue,
            @NonNull TextView invoiceAmountLabel, @NonNull TextView invoiceAmountValue,
            @NonNull ShapeLinearLayout invoiceConfigCard, @NonNull TextView invoiceContentValue,
            @NonNull TextView invoiceTitleLabel, @NonNull TextView invoiceTitleValue,
            @NonNull TextView invoiceTypeLabel, @NonNull TextView invoiceTypeValue,
            @NonNull ScrollView main, @NonNull ShapeConstraintLayout orderInfoCard,
            @NonNull TextView orderNumberLabel, @NonNull TextView orderNumberValue,
            @NonNull ShapeTextView searchBtn, @NonNull TextView taxAddressInfoValue,
            @NonNull TextView taxAddressLabel, @NonNull TextView taxLogisticsLabel,
            @NonNull TextView taxLogisticsValue, @NonNull TextView taxNumberLabel,
            @NonNull TextView taxNumberValue, @NonNull ConstraintLayout taxRow,
            @NonNull TextView taxUserInfoValue, @NonNull View viewBg) {
        this.rootView = rootView;
        this.copyTv = copyTv;
        this.goodsImg = goodsImg;
        this.headerTypeValue = headerTypeValue;
        this.invoiceAmountLabel = invoiceAmountLabel;
        this.invoiceAmountValue = invoiceAmountValue;
        this.invoiceConfigCard = invoiceConfigCard;
        this.invoiceContentValue = invoiceContentValue;
        this.invoiceTitleLabel = invoiceTitleLabel;
        this.invoiceTitleValue = invoiceTitleValue;
        this.invoiceTypeLabel = invoiceTypeLabel;
        this.invoiceTypeValue = invoiceTypeValue;
        this.main = main;
        this.orderInfoCard = orderInfoCard;
        this.orderNumberLabel = orderNumberLabel;
        this.orderNumberValue = orderNumberValue;
        this.searchBtn = searchBtn;
        this.taxAddressInfoValue = taxAddressInfoValue;
        this.taxAddressLabel = taxAddressLabel;
        this.taxLogisticsLabel = taxLogisticsLabel;
        this.taxLogisticsValue = taxLogisticsValue;
        this.taxNumberLabel = taxNumberLabel;
        this.taxNumberValue = taxNumberValue;
        this.taxRow = taxRow;
        this.taxUserInfoValue = taxUserInfoValue;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller is responsible for placing
        // the returned root, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lets the inflater create matching layout params; the view
        // is never attached during inflation itself.
        View root = inflater.inflate(R.layout.activity_invoice_details, parent, false);
        // When attachToParent is true, parent must not be null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs every check, so inflating and binding an existing tree enforce the same
        // rules.
        return bind(root);
    }

    /**
     * The root must be a ScrollView because of the cast below; other root types fail with
     * ClassCastException once the lookups before that cast have succeeded.
     */
    @NonNull
    public static ActivityInvoiceDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The checks go alphabetically by id and the block is left at the first null, so when
        // copyTv and viewBg are both missing, only copyTv is named.
        missingId: {
            id = R.id.copyTv;
            TextView copyTv = ViewBindings.findChildViewById(rootView, id);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.goodsImg;
            ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
            if (goodsImg == null) {
                break missingId;
            }

            id = R.id.headerTypeValue;
            TextView headerTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (headerTypeValue == null) {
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

            id = R.id.invoiceTitleLabel;
            TextView invoiceTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTitleLabel == null) {
                break missingId;
            }

            id = R.id.invoiceTitleValue;
            TextView invoiceTitleValue = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTitleValue == null) {
                break missingId;
            }

            id = R.id.invoiceTypeLabel;
            TextView invoiceTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTypeLabel == null) {
                break missingId;
            }

            id = R.id.invoiceTypeValue;
            TextView invoiceTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTypeValue == null) {
                break missingId;
            }

            // No lookup is needed for the root; this cast sits between the invoiceTypeValue and
            // orderInfoCard checks.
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

            id = R.id.searchBtn;
            ShapeTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.taxAddressInfoValue;
            TextView taxAddressInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (taxAddressInfoValue == null) {
                break missingId;
            }

            id = R.id.taxAddressLabel;
            TextView taxAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxAddressLabel == null) {
                break missingId;
            }

            id = R.id.taxLogisticsLabel;
            TextView taxLogisticsLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxLogisticsLabel == null) {
                break missingId;
            }

            id = R.id.taxLogisticsValue;
            TextView taxLogisticsValue = ViewBindings.findChildViewById(rootView, id);
            if (taxLogisticsValue == null) {
                break missingId;
            }

            id = R.id.taxNumberLabel;
            TextView taxNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxNumberLabel == null) {
                break missingId;
            }

            id = R.id.taxNumberValue;
            TextView taxNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (taxNumberValue == null) {
                break missingId;
            }

            id = R.id.taxRow;
            ConstraintLayout taxRow = ViewBindings.findChildViewById(rootView, id);
            if (taxRow == null) {
                break missingId;
            }

            id = R.id.taxUserInfoValue;
            TextView taxUserInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (taxUserInfoValue == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all 24 lookups found a view; the root is passed both as rootView
            // and as main.
            return new ActivityInvoiceDetailsBinding((ScrollView) rootView, copyTv, goodsImg,
                    headerTypeValue, invoiceAmountLabel, invoiceAmountValue, invoiceConfigCard,
                    invoiceContentValue, invoiceTitleLabel, invoiceTitleValue, invoiceTypeLabel,
                    invoiceTypeValue, main, orderInfoCard, orderNumberLabel, orderNumberValue,
                    searchBtn, taxAddressInfoValue, taxAddressLabel, taxLogisticsLabel,
                    taxLogisticsValue, taxNumberLabel, taxNumberValue, taxRow, taxUserInfoValue,
                    viewBg);
        }
        // The int id is turned into its package:type/name string so the error message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks one of these ids fail when binding, not at a
        // later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
