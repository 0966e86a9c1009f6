/*
 * Mirrors the last crossover edit on the selected output channel onto its partner, but only when
 * the current link mode joins the pair; it reads OutputChannelSel and UI_Type, so both must be set
 * first.
 */
package com.bravinex.mt.ybd_dap460_nds460_himode.operation;

import com.bravinex.mt.ybd_dap460_nds460_himode.datastruct.DataStruct;
import com.bravinex.mt.ybd_dap460_nds460_himode.datastruct.MacCfg;

public class DataOptUtil {
    /**
     * Copies the value just edited (MacCfg.UI_Type) on MacCfg.OutputChannelSel to its linked
     * partner, if the current link mode links the two.
     */
    public static void syncLinkData() {
        int sel = MacCfg.OutputChannelSel;
        boolean linked = false;
        if (DataStruct.CurMacMode.LinkMOde == 1) {
            int[] pairFlags = {MacCfg.ChannelConFLR, MacCfg.ChannelConRLR, MacCfg.ChannelConSLR};
            // Channels pair as 0–1, 2–3 and 4–5, so sel / 2 picks that pair's flag; for example,
            // sel 3 reads ChannelConRLR.
            linked = pairFlags[sel / 2] == 1;
        } else if (DataStruct.CurMacMode.LinkMOde == 8) {
            linked = MacCfg.bool_OutChLink && sel / 2 < DataStruct.CurMacMode.Out.OUT_CH_MAX / 2;
        }
        if (!linked) {
            return;
        }
        DataStruct.OutChannel from = DataStruct.RcvDeviceData.OUT_CH[sel];
        // Flipping the lowest bit gives the other half of the pair: 3 becomes 2, and 4 becomes 5.
        DataStruct.OutChannel to = DataStruct.RcvDeviceData.OUT_CH[sel ^ 1];
        switch (MacCfg.UI_Type) {
            case 1: to.h_filter = from.h_filter; break;
            // The Vol flag travels with the level because it tells positions 6 and 7 apart.
            case 2: to.h_level = from.h_level; to.IN15_Vol = from.IN15_Vol; break;
            case 3: to.h_freq = from.h_freq; break;
            case 4: to.l_filter = from.l_filter; break;
            case 5: to.l_level = from.l_level; to.IN16_Vol = from.IN16_Vol; break;
            case 6: to.l_freq = from.l_freq; break;
        }
    }
}
