// Stand-in for citypickerview (com.lljjcoder): instead of wheels, a plain list dialog per level
// (province, then city, then district) over the data given in CustomConfig.
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

public class CustomCityPicker {
    private final Context context;
    private CustomConfig config = new CustomConfig();
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        choose(new ArrayList<CustomCityData>(), config.cityData);
    }

    /** Shows one level; a pick goes down to the next level or, at the last, to the listener. */
    private void choose(final List<CustomCityData> chosen, final List<CustomCityData> level) {
        if (level == null || level.isEmpty() || chosen.size() == 3) {
            if (listener != null) {
                listener.onSelected(chosen.size() > 0 ? chosen.get(0) : null,
                        chosen.size() > 1 ? chosen.get(1) : null, chosen.size() > 2 ? chosen.get(2) : null);
            }
            return;
        }
        String preset = chosen.size() == 0 ? config.province : chosen.size() == 1 ? config.city : config.district;
        String[] names = new String[level.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = level.get(i).getName();
            if (names[i] != null && names[i].equals(preset)) {
                checked = i;
            }
        }
        // Cancelling by the button, or by dismissing the dialog, tells the listener nothing. The
        // library's listener has an onCancel that the picker calls.
        new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        chosen.add(level.get(which));
                        choose(chosen, level.get(which).getList());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
