/*
 * Receives WeatherBean values from an RxJava stream and writes the temperature and the weather
 * text into two of MainActivity's text views. On error it posts MainActivity.getDate with the
 * temperature view to the main handler, so that fallback runs on the UI thread.
 */
package com.cyvarel.lanbaoclean;

import android.text.TextUtils;

import com.cyvarel.lanbaoclean.bean.WeatherBean;
import com.cyvarel.lanbaoclean.utils.HandlerUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WeatherObserver implements Observer<WeatherBean> {
    public final MainActivity mainActivity;

    public WeatherObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WeatherBean bean) {
        // A null bean or an empty temperature is skipped, which leaves the previous text on
        // screen.
        if (bean != null && !TextUtils.isEmpty(bean.getTem())) {
            mainActivity.wenDuTv.setText(bean.getTem() + "℃");
            mainActivity.weatherTv.setText(bean.getWea());
        }
    }

    @Override
    public void onError(Throwable e) {
        HandlerUtils.getMainHandler().post(() -> {
            mainActivity.getDate(mainActivity.wenDuTv);
        });
    }

    @Override
    public void onComplete() {
    }
}
