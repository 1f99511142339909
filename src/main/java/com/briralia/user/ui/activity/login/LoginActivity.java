/*
 * Login screen offering phone-and-password login and third-party login through the Umeng share SDK
 * for QQ and WEIXIN. The phone path validates input and calls loginByType(1); the social paths run
 * OAuth, then a profile fetch in ShareAuthListener and PlatformInfoListener, which fill nickName
 * and headImageUrl here and call back through requestLogin with type 2 or 3. Each path builds a
 * LoginTask whose result LoginResultCallback handles, echoing source back to the caller on
 * success.
 */
package com.briralia.user.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.briralia.user.R;
import com.briralia.user.task.LoginTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.ui.activity.register.ForgetPwdActivity;
import com.briralia.user.ui.activity.register.RegisterActivity;
import com.briralia.user.utils.PhoneValidator;
import com.briralia.user.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    Button loginButton;
    TextView registerText;

    TextView forgetPwdText;
    EditText phoneEdit;
    EditText pwdEdit;
    TextView backText;
    ImageButton qqButton;
    ImageButton wechatButton;
    /**
     * Set by loginQq and loginWeixin before each OAuth attempt and used afterwards by the auth
     * listeners and onActivityResult.
     */
    UMShareAPI shareApi;
    /**
     * Filled, together with nickName, from the third-party profile by PlatformInfoListener before
     * a type 2 or 3 login; empty strings until then.
     */
    String headImageUrl = "";
    String nickName = "";
    /**
     * Value of the incoming "dataBean" extra, 0 when absent; returned unchanged in the result
     * intent after a successful login.
     */
    int source = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setSwipeBackEnabled(false);
        super.onCreate(savedInstanceState);
        source = getIntent().getIntExtra("dataBean", 0);
        setContentView(R.layout.activity_login);
        initViews();
    }

    /**
     * Type is sent to LoginTask as a string: 1 uses the trimmed phone and password, while 2 (QQ)
     * and 3 (WEIXIN) send the profile nickname and avatar URL with no password. Any other type
     * leaves task null, so nothing runs.
     */
    private void loginByType(int type) {
        LoginTask task = null;
        switch (type) {
            case 1:
                String userName = (phoneEdit.getText() + "").trim();
                String userPwd = (pwdEdit.getText() + "").trim();
                task = new LoginTask(userName, userPwd, null, type + "");
                break;
            case 2:
                task = new LoginTask(nickName, null, headImageUrl, type + "");
                break;
            case 3:
                task = new LoginTask(nickName, null, headImageUrl, type + "");
                break;
        }
        if (task != null) {
            task.setTaskCallBack(new LoginResultCallback(this), this);
            task.executeParallel("");
        }
    }

    /**
     * Checks that the target client is installed before OAuth; if not, it shows a toast naming the
     * missing QQ or WEIXIN client and returns. Otherwise ShareAuthListener receives the OAuth
     * outcome for this media.
     */
    private void startOauth(final SHARE_MEDIA share_media) {
        if (!shareApi.isInstall(this, share_media)) {
            switch (share_media) {
                case QQ:
                    ToastUtils.showShortToast("请先安装QQ客户端");
                    break;
                case WEIXIN:
                    ToastUtils.showShortToast("请先安装微信客户端");
                    break;
            }
            return;
        }
        shareApi.doOauthVerify(this, share_media, new ShareAuthListener(this, share_media));
    }

    // Lets the auth listeners start a login of the given type.
    static void requestLogin(LoginActivity activity, int type) {
        activity.loginByType(type);
    }

    private void initViews() {
        this.loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        this.registerText = (TextView) findViewById(R.id.tv_register);
        registerText.setOnClickListener(this);

        this.forgetPwdText = (TextView) findViewById(R.id.tv_forget_pwd);
        forgetPwdText.setOnClickListener(this);

        this.phoneEdit = (EditText) findViewById(R.id.et_phonenumber);
        this.pwdEdit = (EditText) findViewById(R.id.et_pwd);

        this.qqButton = (ImageButton) findViewById(R.id.ibtn_qq_login);
        qqButton.setOnClickListener(this);

        this.wechatButton = (ImageButton) findViewById(R.id.ibtn_wechat_login);
        wechatButton.setOnClickListener(this);

        this.backText = (TextView) findViewById(R.id.tv_back);
        backText.setOnClickListener(this);
        backText.setVisibility(View.VISIBLE);
    }

    private void loginWeixin() {
        // A UMShareAPI reference is taken on each attempt, before startOauth creates any listener,
        // so shareApi is set whenever those listeners use it.
        shareApi = UMShareAPI.get(this);
        startOauth(SHARE_MEDIA.WEIXIN);
    }

    private void loginQq() {
        shareApi = UMShareAPI.get(this);
        startOauth(SHARE_MEDIA.QQ);
    }

    /**
     * Checks in order: phone non-empty, password non-empty, phone format via PhoneValidator. The
     * first failure shows its toast and returns false, so only one message appears; for example,
     * an empty phone with an empty password reports only the missing phone.
     */
    private boolean validateInput() {
        boolean returnValue = false;
        String userName = (phoneEdit.getText() + "").trim();
        String userPwd = (pwdEdit.getText() + "").trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast("请输入手机号");
        } else if (TextUtils.isEmpty(userPwd)) {
            ToastUtils.showShortToast("请输入密码");
        } else if (!PhoneValidator.isPhoneNumber(userName)) {
            ToastUtils.showShortToast("输入的手机号有误");
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the share SDK, which completes the OAuth flow started
        // by doOauthVerify.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_back:
                // Result code 111 lets the caller tell a back-out apart from the RESULT_OK sent
                // after a successful login.
                setResult(111);
                finish();
                break;
            case R.id.btn_login:
                if (validateInput()) {
                    loginByType(1);
                }
                break;
            case R.id.tv_register:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forget_pwd:
                intent.setClass(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.ibtn_qq_login:
                loginQq();
                break;
            case R.id.ibtn_wechat_login:
                loginWeixin();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }
}
