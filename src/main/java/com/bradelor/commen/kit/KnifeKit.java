package com.bradelor.commen.kit;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {
    public static Unbinder bind(Activity target) {
        return ButterKnife.bind(target);
    }
}
