/*
 * Hosts one CpuAdView as the fragment's whole view and passes the fragment's destroy, pause and
 * resume callbacks on to it. onCreateView builds the view with request parameters that carry the
 * SDK user id. It keeps the view in a field so the lifecycle methods can reach it later.
 */
package com.cyvarel.lanbaoclean;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apifho.hdodenhof.AdSdk;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.cyvarel.lanbaoclean.utils.ScreenUtils;

public class CpuAdFragment extends Fragment {
    /**
     * Set only in onCreateView, so the lifecycle forwards below expect the view to have been
     * created first.
     */
    public CpuAdView cpuAdView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String userId = AdSdk.getUserId();
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.XX_LARGE)
                .setLpDarkMode(false)
                .setCustomUserId(userId)
                .build();
        // Built from the container's context, so this needs a non-null container.
        cpuAdView = new CpuAdView(container.getContext(), "YOUR_BAIDU_APP_ID", 1022, requestParam);
        // A 36dp top padding is converted to pixels for the current screen density before it is
        // applied.
        cpuAdView.setPadding(0, ScreenUtils.dp2px(container.getContext(), 36.0F), 0, 0);
        return cpuAdView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cpuAdView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        cpuAdView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cpuAdView.onResume();
    }
}
