/*
 * Screen that asks for a permission: a BaseAdActivity whose layout holds a single grant button.
 * inflateBinding builds the AtRequestPermissionBinding from the layout, and initView reads that
 * binding back through getMViewBinding and hooks the button so that a click hands an
 * OpenMainAction to runWithPermission.
 */
package com.aldano.music.mp3downloader.userinterface.asakgrantpermission;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.BaseAdActivity;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.AtRequestPermissionBinding;

import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PermissionActivity extends BaseAdActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.at_request_permission;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a null parent and attach set to false, the view comes back unattached; placing it
        // on screen is left to the caller.
        final View rootView = inflater.inflate(R.layout.at_request_permission, null, false);
        int viewId = R.id.btGrantPermission;
        final MaterialButton btGrantPermission = ViewBindings.findChildViewById(rootView, viewId);
        // A layout missing the button fails here with a NullPointerException whose message ends
        // with the full resource name of the ID.
        if (btGrantPermission == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The layout root must be a LinearLayoutCompat, otherwise this cast throws
            // ClassCastException.
            final LinearLayoutCompat root = (LinearLayoutCompat) rootView;
            return new AtRequestPermissionBinding(root, btGrantPermission);
        }
    }

    /**
     * Both image getters return null, so this screen supplies no background or overlay image.
     */
    @Override
    public AppCompatImageView getBackgroundImage() {
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }

    @Override
    public void initView() {

        final class GrantClickHandler extends Lambda implements Function1 {
            GrantClickHandler() {
                super(1);
            }

            /**
             * Generic entry point: the argument is cast to View, so a non-View argument throws
             * ClassCastException; otherwise the typed overload runs and Unit is returned.
             */
            @Override
            public Object invoke(Object arg) {
                this.invoke((View) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A new OpenMainAction is created on each click and given to runWithPermission,
                // with this activity as its context.
                PermissionActivity.this.runWithPermission(new OpenMainAction(PermissionActivity.this));
            }
        }

        // The binding is always the AtRequestPermissionBinding built in inflateBinding, so this cast holds.
        MaterialButton button = ((AtRequestPermissionBinding) this.getMViewBinding()).actionButton;
        Intrinsics.checkNotNullExpressionValue(button, "mViewBinding.btGrantPermission");
        ViewExtensions.setOnClick(button, new GrantClickHandler());
    }
}
