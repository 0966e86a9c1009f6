package com.bravinex.mt.ybd_dap460_nds460_himode.datastruct;

/**
 * The device model's tables (CurMacMode) and the settings last read from the device
 * (RcvDeviceData).
 */
public class DataStruct {
    public static MacMode CurMacMode = new MacMode();
    public static DeviceData RcvDeviceData = new DeviceData();

    public static class MacMode {
        public OutConfig Out = new OutConfig();
        public XOverConfig XOver = new XOverConfig();
        /** How output channels are linked: 1 front, rear and side pairs; 8 left/right pairs. */
        public int LinkMOde = 1;
    }

    public static class OutConfig {
        public int OUT_CH_MAX = 6;
        public String[] Name = {"Front L", "Front R", "Rear L", "Rear R", "Side L", "Side R"};
    }

    public static class XOverConfig {
        public Table Fiter = new Table(new int[]{0, 1, 2},
                new String[]{"Linkwitz-Riley", "Bessel", "Butterworth"});
        /**
         * On MCU_4 up to 104 positions 6 and 7 are both level 6, told apart by IN15_Vol or
         * IN16_Vol, and position 8 is level 7.
         */
        public Table Level = new Table(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8},
                new String[]{"6dB/Oct", "12dB/Oct", "18dB/Oct", "24dB/Oct", "30dB/Oct",
                        "36dB/Oct", "42dB/Oct", "48dB/Oct", "OFF"});
    }

    /** member1[i] is the device value of the entry labelled memberName1[i]; max1 entries. */
    public static class Table {
        public int[] member1;
        public String[] memberName1;
        public int max1;

        public Table(int[] member1, String[] memberName1) {
            this.member1 = member1;
            this.memberName1 = memberName1;
            this.max1 = member1.length;
        }
    }

    public static class DeviceData {
        public OutChannel[] OUT_CH = new OutChannel[CurMacMode.Out.OUT_CH_MAX];

        public DeviceData() {
            for (int i = 0; i < OUT_CH.length; i++) {
                OUT_CH[i] = new OutChannel();
            }
        }
    }

    /** One output channel's crossover: filter type, slope level and corner frequency in Hz. */
    public static class OutChannel {
        public int h_filter = 0;
        public int h_level = 3;
        public int h_freq = 20;
        public int l_filter = 0;
        public int l_level = 3;
        public int l_freq = 20000;
        public int IN15_Vol = 0;
        public int IN16_Vol = 0;
    }
}
