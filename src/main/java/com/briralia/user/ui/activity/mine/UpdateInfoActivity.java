/*
 * Edits the user's birthday, sex, email and avatar and uploads them. The profile comes from the
 * "dataBean" extra or, if that is absent, from PersonalFirstTask through UpdateInfoCallback and
 * this activity's handler. Row clicks open pickers whose listeners live in separate classes. The
 * avatar path runs the camera or the gallery, then a crop whose file becomes headBitmap. Saving
 * reads the shown texts back, checks them, copies them into userBean with the avatar as Base64,
 * and sends UploadPersonalPicTask, whose result UpdateInfoSaveCallback handles.
 */
package com.briralia.user.ui.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.task.PersonalFirstTask;
import com.briralia.user.task.UploadPersonalPicTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.CacheUtils;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.utils.DialogUtil;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.UserBean;

import java.io.File;
import java.util.Locale;

/**
 * 修改用户信息页
 */
public class UpdateInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The profile being edited. It stays null until the intent extra or the loaded profile
     * supplies it; while it is null, refreshView and saveInfo start a load instead of using it.
     */
    UserBean userBean;
    /**
     * Cropped avatar waiting to be uploaded. It stays null when no new picture was cropped, and
     * then saveInfo sends no picture.
     */
    Bitmap headBitmap;
    LinearLayout headLayout, emailLayout, sexLayout, birthdayLayout;
    SimpleDraweeView headImageView;
    TextView birthdayView, sexView, emailView;

    /**
     * Maps the stored codes "0", "1" and "2" to their labels, and any other code to null. A null
     * argument would throw in the switch, so refreshView checks for null before calling this.
     */
    String toSexText(String sex) {
        String sexText = null;
        switch (sex) {
            case "0":
                sexText = "保密";
                break;
            case "1":
                sexText = "男";
                break;
            case "2":
                sexText = "女";
                break;
        }
        return sexText;
    }

    /**
     * Inverse of toSexText for the three labels. Any other text gives null, which saveInfo treats
     * as a missing sex.
     */
    private String toSexCode(String sex) {
        String sexCode = null;
        switch (sex) {
            case "保密":
                sexCode = "0";
                break;
            case "男":
                sexCode = "1";
                break;
            case "女":
                sexCode = "2";
                break;
        }
        return sexCode;
    }

    /**
     * Runs PersonalFirstTask in parallel. Its result arrives in UpdateInfoCallback, which posts
     * the profile to handler.
     */
    private void loadProfile() {
        PersonalFirstTask task = new PersonalFirstTask();
        task.setTaskCallBack(new UpdateInfoCallback(this), this);
        task.executeParallel(new String[]{""});
    }

    // 刷新数据控件
    final void refreshView() {
        // With no profile yet, the views are left as they are and a load is started instead.
        if (userBean == null) {
            loadProfile();
        } else {
            // A null sex shows the secrecySex string instead; a null birthday or email leaves its
            // view empty, with secrecySex only as the layout's hint. saveInfo reads the values back
            // from these views, so whatever text is shown here is what gets saved.
            headImageView.setImageURI(userBean.getHeadimg() == null ? Uri.EMPTY : Uri.parse(userBean.getHeadimg()));
            birthdayView.setText(userBean.getBirthday());
            sexView.setText(userBean.getSex() == null ? getResources().getString(R.string.secrecySex) : toSexText(userBean.getSex()));
            emailView.setText(userBean.getEmail());
        }
    }

    private void initViews() {
        setCenterTitle("信息修改");
        // Both title buttons and the four rows send their clicks to this activity's onClick, which
        // tells them apart by view id.
        showRightButtonWithText("保存").setOnClickListener(this);
        showLeftButton().setOnClickListener(this);
        headImageView = (SimpleDraweeView) findViewById(R.id.sdv_head_img);
        birthdayView = (TextView) findViewById(R.id.tv_born_date);
        sexView = (TextView) findViewById(R.id.tv_sex);
        emailView = (TextView) findViewById(R.id.tv_email);
        headLayout = (LinearLayout) findViewById(R.id.ll_head_img);
        headLayout.setOnClickListener(this);
        emailLayout = (LinearLayout) findViewById(R.id.ll_email);
        emailLayout.setOnClickListener(this);
        sexLayout = (LinearLayout) findViewById(R.id.ll_sex);
        sexLayout.setOnClickListener(this);
        birthdayLayout = (LinearLayout) findViewById(R.id.ll_born_date);
        birthdayLayout.setOnClickListener(this);
    }

    /**
     * Without a loaded profile it is loaded again and nothing is sent. Otherwise checks run in the
     * order birthday, sex, email. Only the first failing check shows a toast, and nothing is sent.
     * Appending "" turns the view text into a String that is never null.
     */
    private void saveInfo() {
        String _birthday = birthdayView.getText() + "";
        String _sex = toSexCode(sexView.getText() + "");
        String _email = emailView.getText() + "";
        if (userBean == null) {
            refreshView();
        } else if (TextUtils.isEmpty(_birthday)) {
            ToastUtils.showShortToast("请选择出生日期");
        } else if (TextUtils.isEmpty(_sex)) {
            ToastUtils.showShortToast("性别");
        } else if (TextUtils.isEmpty(_email)) {
            ToastUtils.showShortToast("请输入电子邮箱");
        } else {
            // userBean is changed in place before the upload starts, so it keeps these values even
            // if the upload fails.
            userBean.setBirthday(_birthday);
            userBean.setEmail(_email);
            userBean.setSex(_sex);
            if (headBitmap != null) {
                byte[] bytes = CommonUtils.bitmapToBytes(headBitmap);
                // Base64.DEFAULT output includes line breaks, and the string is stored on the bean
                // unchanged.
                String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                userBean.setPic(base64);
            }
            updateUserInfo();
        }
    }

    /**
     * Sends the whole userBean through UploadPersonalPicTask; on success, UpdateInfoSaveCallback
     * finishes the activity.
     */
    private void updateUserInfo() {
        UploadPersonalPicTask task = new UploadPersonalPicTask(userBean);
        task.setTaskCallBack(new UpdateInfoSaveCallback(this), this);
        task.executeParallel(new String[]{""});
    }

    private void showEmailDialog() {
        final EditText edit = new EditText(this);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("电子邮箱").setView(edit).setNegativeButton("取消", null);
        // The typed text goes to EmailDialogClickListener when the positive button is pressed; the
        // negative button only closes the dialog.
        dialog.setPositiveButton("确定", new EmailDialogClickListener(this, edit));
        dialog.show();
    }

    /**
     * Called by ImagePickerListener when camera permission is already granted. The photo is
     * written to tmp-head.jpg in the cache directory, the same path onActivityResult checks for
     * request code 1.
     */
    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String path = String.format(Locale.CHINESE, "%s/tmp-%s.jpg", CacheUtils.getCacheDir().getAbsolutePath(), "head");
        File file = new File(path);
        // An earlier capture is deleted first, so the existence check after the camera returns
        // passes only for a new photo.
        if (file.exists()) file.delete();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, 1);
    }

    /**
     * Asks a crop activity for a square 300 by 300 crop of the picked or captured image. The crop
     * is written to tmp-head-crop.jpg in the cache directory and answered with request code 2.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        String s = String.format(Locale.CHINESE, "%s/tmp-%s.jpg", CacheUtils.getCacheDir().getAbsolutePath(), "head-crop");
        Uri output = Uri.fromFile(new File(s));
        intent.putExtra("output", output);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, capture or crop changes nothing. Request codes are 0 for the gallery
        // pick from ImagePickerListener, 1 for openCamera and 2 for cropImage. The first two both
        // go on to cropping.
        if (resultCode == RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Gallery pick: the chosen content URI goes straight to cropping, and a missing result
        // intent does nothing.
        if (requestCode == 0) {
            if (data != null) {
                Uri uri = data.getData();
                cropImage(uri);
            }
        } else if (requestCode == 1) {
            // Camera capture: the result intent is not used, only the file that openCamera asked
            // the camera to write.
            String file_path = String.format(Locale.CHINESE, "%s/tmp-%s.jpg", CacheUtils.getCacheDir()
                    .getAbsolutePath(), "head");
            File file = new File(file_path);
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                cropImage(uri);
            } else {
                ToastUtils.showShortToast("获取图片失败!");
            }
        } else if (requestCode == 2) {
            // Crop result: the extras only need to be non-null, because the bitmap is decoded from
            // the crop file. BitmapFactory.decodeFile gives null for an unreadable file, which
            // leaves headBitmap null, so no picture is sent on save.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String s = String.format(Locale.CHINESE, "%s/tmp-%s.jpg", CacheUtils.getCacheDir()
                            .getAbsolutePath(), "head-crop");
                    File cropFile = new File(s);
                    Uri uri = Uri.fromFile(cropFile);
                    String path = cropFile.getAbsolutePath();
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // The previous bitmap is recycled before it is replaced so that its pixel
                    // memory is freed.
                    if (headBitmap != null) {
                        headBitmap.recycle();
                        headBitmap = null;
                    }
                    headBitmap = bitmap;
                    // Every crop reuses the same file URI, so Fresco's memory and disk caches are
                    // cleared for it; otherwise the view could show the previous crop.
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.evictFromMemoryCache(uri);
                    imagePipeline.evictFromDiskCache(uri);
                    imagePipeline.evictFromCache(uri);
                    headImageView.setImageURI(uri);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The left and right title buttons exit and save. Row clicks open the avatar menu, sex
        // menu, birthday calendar or email dialog, and each reports back through its own listener
        // class.
        switch (v.getId()) {
            case R.id.btn_left:
                exitActivity();
                break;
            case R.id.btn_right:
                saveInfo();
                break;
            case R.id.ll_head_img:
                DialogUtil.showUpdateMenu(this, findViewById(R.id.ll_root), "更换头像", "相机", "从相册获取", new ImagePickerListener(this));
                break;
            case R.id.ll_sex:
                DialogUtil.showSexMenu(this, new SexMenuCallback(this));
                break;
            case R.id.ll_born_date:
                DialogUtil.showCalendar(this, findViewById(R.id.ll_root), false, new BirthdayCallback(this));
                break;
            case R.id.ll_email:
                showEmailDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra leaves userBean null, which makes refreshView load the profile.
        userBean = (UserBean) intent.getSerializableExtra("dataBean");
        setContentView(R.layout.activity_update_info);
        // initViews must run after setContentView and before refreshView, which writes into the
        // views that initViews finds.
        initViews();
        refreshView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page and session tracking for the analytics SDK, paired with the calls in onResume.
        MobclickAgent.onPageEnd("UpdateInfoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UpdateInfoActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Created with the activity, so it already exists when loadProfile's callback posts to it;
     * UpdateInfoCallback sends message 1 here with the profile bundle.
     */
    Handler handler = new UpdateInfoHandler(this);
}
