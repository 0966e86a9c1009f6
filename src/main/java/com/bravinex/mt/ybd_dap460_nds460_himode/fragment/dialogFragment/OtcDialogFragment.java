package com.bravinex.mt.ybd_dap460_nds460_himode.fragment.dialogFragment;

import com.bravinex.mt.ybd_dap460_nds460_himode.R;
import com.bravinex.mt.ybd_dap460_nds460_himode.datastruct.DataStruct;

/** The filter dialog over the slope levels, where "Data" is already the position to mark. */
public class OtcDialogFragment extends FilterDialogFragment {
    @Override
    protected DataStruct.Table table() {
        return DataStruct.CurMacMode.XOver.Level;
    }

    @Override
    protected int checkedPosition(int data) {
        return data;
    }

    @Override
    protected int title(boolean highPass) {
        return highPass ? R.string.hp_level : R.string.lp_level;
    }
}
