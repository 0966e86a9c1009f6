package com.bravinex.mt.ybd_dap460_nds460_himode.datastruct;

/** Shared state of the running app. */
public class MacCfg {
    /** The output channel being edited. */
    public static int OutputChannelSel = 0;
    /** Firmware version reported by the device; 0 until one is read. */
    public static int MCU_4 = 0;
    /** The control last edited: 1 to 6 for HP filter, level, freq, LP filter, level, freq. */
    public static int UI_Type = 0;
    /** Link mode 8: left/right pairs follow each other. */
    public static boolean bool_OutChLink = false;
    /** Link mode 1: 1 links the front, rear or side pair. */
    public static int ChannelConFLR = 0;
    public static int ChannelConRLR = 0;
    public static int ChannelConSLR = 0;
}
