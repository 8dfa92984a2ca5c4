/*
 * Base class for fragments. It inflates getLayoutId without attaching the view to the container.
 * onViewCreated then creates the HttpTool and PromptDialog for the host activity, reads the
 * arguments, registers with EventBus if the subclass enables it and finally calls initData.
 * onDestroyView unregisters and clears the HttpTool, so these objects follow the view's lifetime
 * rather than the fragment's. Loading calls are passed to the host when it is a BaseActivity. The
 * navigation helpers start activities, stack fragments in the same container and pop the back
 * stack.
 */
package com.evlavik.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evlavik.common.utils.http.HttpTool;

import org.greenrobot.eventbus.EventBus;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Fragment 基类：布局、参数、请求工具、加载框、跳转和 Fragment 切换
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Recreated each time onViewCreated runs, which happens again whenever the view is rebuilt.
     */
    protected HttpTool httpTool;
    /** getArguments()，可能为空 */
    protected Bundle arguments;
    /** 字典请求类型，空为全部 */
    protected String requestType;
    protected PromptDialog promptDialog;

    protected abstract int getLayoutId();

    /**
     * 视图绑定后、onResume 前调用一次
     */
    protected void initData() {
    }

    /**
     * 参数不为空时，在 initData 前调用
     */
    protected void readArguments(Bundle arguments) {
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpTool = HttpTool.newInstance(getActivity());
        promptDialog = new PromptDialog(getActivity());
        arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }
        // The isRegistered check prevents a second registration, which EventBus rejects, when
        // onViewCreated runs again for the same fragment.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    public void onDestroyView() {
        // Unregisters whenever registered, regardless of what isEventBusEnabled returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // replies that come after this are dropped: the views they would fill are gone
        httpTool.clear();
        super.onDestroyView();
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        // Does nothing when the fragment is detached or the host is not a BaseActivity, because
        // instanceof is false for null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    /**
     * 返回上一个 Fragment，没有时关闭界面
     */
    protected void goBack() {
        FragmentManager manager = getFragmentManager();
        // Pops one back-stack entry when there is one. With an empty stack or no manager, it
        // finishes the host activity instead.
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void finishPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void openActivity(Class<?> clazz, Bundle bundle) {
        startActivity(buildIntent(clazz, bundle));
    }

    protected void openActivityForResult(Class<?> clazz, int requestCode) {
        openActivityForResult(clazz, null, requestCode);
    }

    protected void openActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(clazz, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 隐藏 from，把 to 加到同一容器，并以 tag 入返回栈
     */
    protected void addFragment(Fragment from, Fragment to, String tag) {
        // Adds to from's own container id through from's manager. from stays added but hidden, and
        // it reappears when this entry is popped. The tag names both the new fragment and the
        // back-stack entry, which popBackTo relies on.
        from.getFragmentManager().beginTransaction()
                .hide(from)
                .add(from.getId(), to, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * 退回到 tag 入栈之前
     */
    protected void popBackTo(String tag) {
        // The inclusive flag also removes the entry named by tag, so the fragment added under that
        // tag goes away and the one hidden before it shows again.
        getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
