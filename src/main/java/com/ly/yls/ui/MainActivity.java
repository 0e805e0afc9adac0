/*
 * Hosts three fragments taken from the layout (home, course and user) and switches between them
 * with a radio group. initView gathers the fragments in a fixed order and pairs each tab
 * background with its checked overlay. It then shows the home fragment, requests storage
 * permissions and starts an update check. Each radio change picks the fragment at the matching
 * index and highlights its tab through setChecked. The back key either exits on a second press
 * within three seconds or, when the background-run setting is on, sends the user to the home
 * screen.
 */
package com.ly.yls.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.cmcy.rxpermissions2.RxPermissions;
import com.ly.yls.R;
import com.ly.yls.databinding.ActivityMainBinding;
import com.ly.yls.manager.ActivityStack;
import com.ly.yls.manager.Setting;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.PreferencesUtil;
import com.ly.yls.utils.TitleAnimation;
import com.ly.yls.utils.UpdateManager;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements
        RadioGroup.OnCheckedChangeListener {
    private PreferencesUtil preferencesUtil;
    private long pressedTime;
    /**
     * Maps each tab's background view to its checked overlay, so setChecked can show one pair and
     * hide the rest.
     */
    private Map<View, View> checkMap = new HashMap<>();

    @Override
    protected int getStatusColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        preferencesUtil = new PreferencesUtil(mContext);
        // Cleared first so the list holds just these three fragments, in the order whose indices
        // 0, 1 and 2 onCheckedChanged relies on.
        allFragment.clear();
        allFragment.add(fragmentManager.findFragmentById(R.id.fragment_home));
        allFragment.add(fragmentManager.findFragmentById(R.id.fragment_course));
        allFragment.add(fragmentManager.findFragmentById(R.id.fragment_user));

        checkMap.put(binding.flHomeBg, binding.flHomeCheckedBg);
        checkMap.put(binding.flCourseBg, binding.flCourseCheckedBg);
        checkMap.put(binding.flUserBg, binding.flUserCheckedBg);

        binding.mainRadioGroup.setOnCheckedChangeListener(this);
        // Only the fragment is switched here; the tab overlays keep their layout visibility until
        // the first checked change.
        changeFragment(allFragment.get(0));

        // The result is delivered on the main thread and bound to this activity's lifecycle
        // through RxLife; the app directory is set up only when the request reports granted.
        RxPermissions.request(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .as(RxLife.asOnMain(this))
                .subscribe(granted -> {
                    if (granted) {
                        ActivityUtil.initAppDir();
                    } else {
                        showToast("权限拒绝");
                    }
                });
        checkUpdate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home_layout:
                changeFragment(allFragment.get(0));
                setChecked(binding.flHomeBg);
                break;
            case R.id.rb_course_layout:
                changeFragment(allFragment.get(1));
                setChecked(binding.flCourseBg);
                break;
            case R.id.rb_user_layout:
                changeFragment(allFragment.get(2));
                setChecked(binding.flUserBg);
                break;
            default:
                break;
        }
    }

    /**
     * Keys are compared by reference, so the argument must be one of the three background views
     * put into checkMap; any other view would hide every pair.
     */
    private void setChecked(View view) {
        for (View key : checkMap.keySet()) {
            if (key == view) {
                key.setVisibility(View.VISIBLE);
                checkMap.get(key).setVisibility(View.VISIBLE);

                TitleAnimation animation = new TitleAnimation(checkMap.get(key));
                animation.setAnimationScale(200, 1.3f, 1);
                animation.onShowing();
            } else {
                key.setVisibility(View.INVISIBLE);
                checkMap.get(key).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 检查应用更新
     */
    private void checkUpdate() {
        //请求更新
        UpdateManager manager = new UpdateManager(mContext);
        manager.checkUpdate();
    }

    @Override
    public void onBackPressed() {
        //获取配置
        boolean isBack = preferencesUtil.getSettingParam(Setting.BACKGROUND_RUN.name(), Setting.BACKGROUND_RUN.isDefOpen());
        // With background run off, a double press is needed to exit; with it on, the app is only
        // sent behind the home screen.
        if (!isBack) {
            long time = System.currentTimeMillis() - pressedTime;
            // pressedTime starts at 0, so the first press gives a gap far above 3000 and only arms
            // the timer. A second press 1500 ms later gives 1500, which is not above 3000, so
            // finishStack runs.
            if (time == 0 || time > 3000) {
                pressedTime = System.currentTimeMillis();
                showToast("再按一次退出");
            } else {
                //直接退出应用
                ActivityStack.finishStack();
            }
        } else {
            //退回桌面处理
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK lets the home screen start in its own task instead of being stacked on this
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //注意 不是 CATEGORY_LAUNCHER
            intent.addCategory(Intent.CATEGORY_HOME);
            mContext.startActivity(intent);
        }
    }
}
