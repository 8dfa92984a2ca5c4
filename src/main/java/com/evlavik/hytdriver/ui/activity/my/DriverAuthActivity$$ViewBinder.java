/*
 * Connects the driver-authentication screen's fields to the views in its layout and sends taps to
 * one handler. bind looks up each view by resource id through the finder, casts it to the field's
 * declared type and stores it on the target. Six of the nine views also get a debouncing click
 * listener that forwards to target.onViewClicked, which then switches on the view id. unbind
 * clears the same nine fields so the activity stops holding the views.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.common.view.ClearEditText;
import com.evlavik.hytdriver.R;

public class DriverAuthActivity$$ViewBinder<T extends DriverAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so every
        // id used here must exist in the layout the target shows. The description names both a
        // field and a method because this view feeds both.
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
        target.actionbarBack =
                finder.<ImageButton>castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        // The debouncing listener drops a tap that follows the previous one too closely, so a
        // quick double tap on back or submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name field gets no click listener, so taps on it never reach onViewClicked.
        view = finder.findRequiredView(source, R.id.ada_name_et, "field 'adaNameEt'");
        target.adaNameEt =
                finder.<ClearEditText>castView(view, R.id.ada_name_et, "field 'adaNameEt'");
        // A tap on the phone field is routed to onViewClicked, which decides by auth type whether
        // to open the phone-change screen.
        view = finder.findRequiredView(source, R.id.ada_phone_et, "field 'adaPhoneEt' and method 'onViewClicked'");
        target.adaPhoneEt =
                finder.<ClearEditText>castView(view, R.id.ada_phone_et, "field 'adaPhoneEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ada_head_iv, "field 'adaHeadIv' and method 'onViewClicked'");
        target.adaHeadIv =
                finder.<ImageView>castView(view, R.id.ada_head_iv, "field 'adaHeadIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both label views are display-only and bound without listeners; the activity fills them
        // with coloured hint text.
        view = finder.findRequiredView(source, R.id.ada_drivercard_tv, "field 'adaDrivercardTv'");
        target.adaDrivercardTv =
                finder.<TextView>castView(view, R.id.ada_drivercard_tv, "field 'adaDrivercardTv'");
        view = finder.findRequiredView(source, R.id.ada_driver_card_iv, "field 'adaDriverCardIv' and method 'onViewClicked'");
        target.adaDriverCardIv =
                finder.<ImageView>castView(view, R.id.ada_driver_card_iv, "field 'adaDriverCardIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ada_drivecard_tv, "field 'adaDrivecardTv'");
        target.adaDrivecardTv =
                finder.<TextView>castView(view, R.id.ada_drivecard_tv, "field 'adaDrivecardTv'");
        view = finder.findRequiredView(source, R.id.ada_drive_card_iv, "field 'adaDriveCardIv' and method 'onViewClicked'");
        target.adaDriveCardIv =
                finder.<ImageView>castView(view, R.id.ada_drive_card_iv, "field 'adaDriveCardIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ada_sure_tv, "field 'adaSureTv' and method 'onViewClicked'");
        target.adaSureTv =
                finder.<TextView>castView(view, R.id.ada_sure_tv, "field 'adaSureTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the nine fields set in bind. The listeners attached there are not removed
        // and still capture target.
        target.actionbarBack =
                null;
        target.adaNameEt =
                null;
        target.adaPhoneEt =
                null;
        target.adaHeadIv =
                null;
        target.adaDrivercardTv =
                null;
        target.adaDriverCardIv =
                null;
        target.adaDrivecardTv =
                null;
        target.adaDriveCardIv =
                null;
        target.adaSureTv =
                null;
    }
}
