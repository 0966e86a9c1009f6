package com.bravinex.mt.ybd_dap460_nds460_himode.viewItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravinex.mt.ybd_dap460_nds460_himode.R;

/**
 * One crossover row: the channel name, then the high-pass and the low-pass filter type, slope
 * level and frequency. Xover_Fragment fills the texts and handles the taps.
 */
public class V_XoverItem extends LinearLayout {
    public TextView CH;
    public TextView HP_Filter;
    public TextView HP_Level;
    public TextView HP_Freq;
    public TextView LP_Filter;
    public TextView LP_Level;
    public TextView LP_Freq;

    public V_XoverItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.v_xover_item, this, true);
        CH        = findViewById(R.id.id_xover_ch);
        HP_Filter = findViewById(R.id.id_xover_hp_filter);
        HP_Level  = findViewById(R.id.id_xover_hp_level);
        HP_Freq   = findViewById(R.id.id_xover_hp_freq);
        LP_Filter = findViewById(R.id.id_xover_lp_filter);
        LP_Level  = findViewById(R.id.id_xover_lp_level);
        LP_Freq   = findViewById(R.id.id_xover_lp_freq);
    }
}
