/*
 * Answers the two entries of the avatar menu on UpdateInfoActivity. The first opens the camera, or
 * asks for camera permission if it is missing; the second opens a gallery picker.
 */
package com.briralia.user.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.briralia.user.cart.UpdateMenuCallback;

class ImagePickerListener implements UpdateMenuCallback {
    final UpdateInfoActivity activity;
    ImagePickerListener(UpdateInfoActivity activity) { this.activity = activity; }
    // 设置头像
    @Override
    public void onMenu1Click() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 belongs to the permission request, and the camera is not opened on
            // this path.
            activity.requestPermissions(new String[] {Manifest.permission.CAMERA}, 2);
        } else {
            activity.openCamera();
        }
    }

    @Override
    public void onMenu2Click() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // onActivityResult treats request code 0 as a gallery pick and sends the chosen image on
        // to cropping.
        activity.startActivityForResult(intent, 0);
    }
}
