/*
 * Drives the login screen through a chain of LiveData observers on LoginVM, where each stage
 * starts the next. The version check leads to loadDownloadUrl, a successful key exchange leads to
 * login, and the returned user is stored or an account switch is confirmed. Then the banner and
 * modules load, and once modules report loaded the activity opens MainTabActivity and closes
 * itself. BaseActivity.onCreate calls initBinding before initData, so viewModel exists when these
 * observers attach.
 */
package com.telvolia.promotor.ui.activity;

import android.text.InputType;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.dialog.ConfirmDialog;
import com.telvolia.mcsappframework.dialog.UpdateDialog;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.util.ActivityManager;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.databinding.ActivityLoginBinding;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.LoginVM;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    private LoginVM viewModel;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // AndroidViewModelFactory lets LoginVM receive the Application; setting this activity as
        // lifecycle owner lets LiveData-bound views in the layout update.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LoginVM.class);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);

        /*设置复选框改变监听器*/
        binding.rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state switches the password field between plain text and masked;
                // both flag sets keep TYPE_CLASS_TEXT, so the field stays a text field.
                if (isChecked) {
                    binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Every other tracked activity is finished, leaving login as the only open screen.
        ActivityManager.getInstance().finishAllExcept(getLocalClassName());
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getLoading().observe(this, loading -> showLoading(loading));
        viewModel.getAppVersion().observe(this, new Observer<AppVersion>() {
            @Override
            public void onChanged(AppVersion appVersion) {
                // Every branch ends in loadDownloadUrl(""): directly when there is no version or
                // it is not newer than the installed versionCode, or from the update dialog's
                // callback, so the chain continues either way.
                if (appVersion != null) {
                    PrefsHelper.getInstance().put("ServerVerison", appVersion);
                    if (appVersion.getCurrentVersion() > CharsetUtils.getPackageInfo(getApplicationContext()).versionCode) {
                        new UpdateDialog(LoginActivity.this, appVersion, new Callback<Void, Void>() {
                            @Override
                            public Void call(Void result) {
                                viewModel.loadDownloadUrl("");
                                return null;
                            }
                        }).show();
                    } else {
                        viewModel.loadDownloadUrl("");
                    }
                } else {
                    viewModel.loadDownloadUrl("");
                }
            }
        });
        viewModel.getKeysExchanged().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean keysExchanged) {
                // Login starts only when the exchange reports true; a false value stops the chain
                // here.
                if (keysExchanged) {
                    viewModel.login();
                }
            }
        });
        viewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Compares with the user saved under "ui" by an earlier login. For example, stored
                // id A and new id B open the confirm dialog and nothing is saved yet; with no
                // stored user or the same id, the user, account and password are saved and the
                // banner request continues.
                UserInfo lastUserInfo = (UserInfo) storage.get("ui");
                if (lastUserInfo != null && !userInfo.getAspnetUserId().equals(lastUserInfo.getAspnetUserId())) {
                    // 有旧的用户id，并且跟新的用户id不一致，需要询问是否登录新账号
                    showSwitchAccountDialog(userInfo);
                } else {
                    storage.put("ui", userInfo);
                    storage.put("N", viewModel.getAccount());
                    storage.put("P", viewModel.getPassword());
                    //获取轮播
                    viewModel.loadRotateAdv();
                }
            }
        });
        viewModel.getRotateAdv().observe(this, new Observer<RotateAdv>() {
            @Override
            public void onChanged(RotateAdv rotateAdv) {
                // A banner with at least one item is stored as JSON under "RotateAdv"; a null or
                // empty one removes the key. Modules load in both cases.
                if (rotateAdv != null && rotateAdv.getItems().size() > 0) {
                    storage.put("RotateAdv", new Gson().toJson(rotateAdv));
                } else {
                    storage.remove("RotateAdv");
                }
                viewModel.loadModules(0);
            }
        });
        viewModel.getModulesLoaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o) {
                    startActivityAndClose(MainTabActivity.class);
                }
            }
        });

    }

    private void showSwitchAccountDialog(UserInfo userInfo) {
        // Nothing is passed to saveUserInfo unless the user confirms.
        ToastUtils.showConfirm(this, "切换账号将导致原账号的数据丢失，是否确定登录？", new ConfirmDialog.OnOkClickListener() {
            @Override
            public void onOk() {
                viewModel.saveUserInfo(userInfo);
            }
        });
    }
}
