/*
 * Robolectric tests that seed the static device data and shared settings, launch MainActivity, and
 * check the crossover rows, the dialogs and the values they write back, including link mirroring.
 * The statics outlive each test, so they are reset before every one. Values set before open() feed
 * the page, and values read afterwards show what the page stored.
 */
package com.bravinex.mt.ybd_dap460_nds460_himode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bravinex.mt.ybd_dap460_nds460_himode.datastruct.DataStruct;
import com.bravinex.mt.ybd_dap460_nds460_himode.datastruct.MacCfg;
import com.bravinex.mt.ybd_dap460_nds460_himode.fragment.Xover_Fragment;
import com.bravinex.mt.ybd_dap460_nds460_himode.viewItem.V_XoverItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class XoverFragmentTest {
    private static final int[] ROWS = {R.id.id_xover_0, R.id.id_xover_1, R.id.id_xover_2,
            R.id.id_xover_3, R.id.id_xover_4, R.id.id_xover_5};
    /**
     * After resetState these are the very OutChannel objects in RcvDeviceData.OUT_CH, so writes
     * here reach the page and the page's writes show up here.
     */
    private final DataStruct.OutChannel[] ch = new DataStruct.OutChannel[6];
    private final String[] filters = DataStruct.CurMacMode.XOver.Fiter.memberName1;
    private final String[] levels = DataStruct.CurMacMode.XOver.Level.memberName1;
    private MainActivity activity;

    @Before
    public void resetState() {
        // A fresh DeviceData gives six default channels (corners 20 and 20000 Hz, levels 3,
        // filters 0).
        DataStruct.RcvDeviceData = new DataStruct.DeviceData();
        System.arraycopy(DataStruct.RcvDeviceData.OUT_CH, 0, ch, 0, 6);
        DataStruct.CurMacMode.LinkMOde = 1;
        // 105 is the baseline, where a level position is its stored value; tests of the older
        // mapping set 104 before open().
        MacCfg.MCU_4 = 105;
        MacCfg.bool_OutChLink = false;
        MacCfg.ChannelConFLR = MacCfg.ChannelConRLR = MacCfg.ChannelConSLR = 0;
    }

    private void open() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the pending main-looper work, including the fragment commit from onCreate,
        // before any row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private V_XoverItem row(int i) {
        return activity.findViewById(ROWS[i]);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Taps a row's control and returns the dialog it opens. */
    private static AlertDialog tap(View control) {
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is the last dialog shown, so the tap must open a new one for the result to be
        // fresh.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(AlertDialog dialog, int position) {
        // The item click reaches the dialog's listener, which reports the position to the page and
        // dismisses the dialog.
        shadowOf(dialog.getListView()).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Progress is the frequency minus the 20 Hz minimum: 120 Hz becomes 100. Callers assert right
     * away, with no idle in between.
     */
    private static void slide(AlertDialog dialog, int freq) {
        ((SeekBar) shadowOf(dialog).getView()).setProgress(freq - 20);
    }

    @Test
    public void opensOnSixChannelsFromDeviceData() {
        MacCfg.MCU_4 = 104;
        // On 104, level 6 with IN15_Vol 1 shows position 7; ch[1]'s level 6 with flag 0 shows
        // position 6; ch[2]'s level 7 shows position 8.
        ch[0].h_level = 6;
        ch[0].IN15_Vol = 1;
        ch[1].l_level = 6;
        ch[2].h_level = 7;
        ch[1].h_filter = 2;
        // Values 9 and 99 match no table entry, so those cells read "NULL".
        ch[2].l_filter = 9;
        ch[3].l_level = 99;
        ch[4].h_freq = 80;
        open();
        for (int i = 0; i < 6; i++) {
            assertEquals(DataStruct.CurMacMode.Out.Name[i], text(row(i).CH));
        }
        assertEquals(filters[2], text(row(1).HP_Filter));
        assertEquals(levels[7], text(row(0).HP_Level));
        assertEquals(levels[6], text(row(1).LP_Level));
        assertEquals(levels[8], text(row(2).HP_Level));
        assertEquals("NULL", text(row(2).LP_Filter));
        assertEquals("NULL", text(row(3).LP_Level));
        assertEquals("80Hz", text(row(4).HP_Freq));

        // Reopening rebuilds the rows; on 105 levels 6 and 7 map straight to positions 6 and 7.
        MacCfg.MCU_4 = 105;
        open();
        assertEquals(levels[6], text(row(0).HP_Level));
        assertEquals(levels[7], text(row(2).HP_Level));
    }

    @Test
    public void flashPageUiRedrawsEveryRow() {
        open();
        // Changed after open, so only FlashPageUI's reread of the data can show them.
        ch[5].l_freq = 500;
        ch[5].h_filter = 1;
        ((Xover_Fragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).FlashPageUI();
        assertEquals("500Hz", text(row(5).LP_Freq));
        assertEquals(filters[1], text(row(5).HP_Filter));
    }

    @Test
    public void filterDialogStoresPickedType() {
        ch[2].l_filter = 2;
        open();
        AlertDialog dialog = tap(row(2).LP_Filter);
        assertEquals("Low-pass filter", shadowOf(dialog).getTitle().toString());
        // Filter device values equal their positions, so stored 2 marks position 2.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        pick(dialog, 1);
        assertEquals(DataStruct.CurMacMode.XOver.Fiter.member1[1], ch[2].l_filter);
        assertEquals(filters[1], text(row(2).LP_Filter));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void levelDialogOnOldMcuSharesLevelSixByVolFlag() {
        MacCfg.MCU_4 = 104;
        open();
        AlertDialog dialog = tap(row(1).HP_Level);
        assertEquals("High-pass slope", shadowOf(dialog).getTitle().toString());
        // On 104, position 7 stores level 6 and sets IN15_Vol to 1.
        pick(dialog, 7);
        assertEquals(6, ch[1].h_level);
        assertEquals(1, ch[1].IN15_Vol);
        assertEquals(levels[7], text(row(1).HP_Level));

        dialog = tap(row(1).HP_Level);
        // The dialog takes the position rebuilt from level and flag and marks it as is.
        assertEquals(7, dialog.getListView().getCheckedItemPosition());
        pick(dialog, 8);
        assertEquals(7, ch[1].h_level);
        assertEquals(levels[8], text(row(1).HP_Level));
    }

    @Test
    public void levelDialogOnNewMcuStoresTableValue() {
        open();
        pick(tap(row(4).LP_Level), 7);
        assertEquals(DataStruct.CurMacMode.XOver.Level.member1[7], ch[4].l_level);
        assertEquals(0, ch[4].IN16_Vol);
        assertEquals(levels[7], text(row(4).LP_Level));
    }

    @Test
    public void freqDialogMovesCornerUpToTheOtherOne() {
        ch[0].l_freq = 1000;
        open();
        AlertDialog dialog = tap(row(0).HP_Freq);
        slide(dialog, 120);
        assertEquals(120, ch[0].h_freq);
        assertEquals("120Hz", text(row(0).HP_Freq));
        // 5000 is above the 1000 Hz low-pass corner, so the slider is held at 1000, and that value
        // is stored.
        slide(dialog, 5000);
        assertEquals(1000, ch[0].h_freq);
        assertEquals("1000Hz", text(row(0).HP_Freq));

        dialog = tap(row(0).LP_Freq);
        assertEquals("Low-pass frequency", shadowOf(dialog).getTitle().toString());
        // The high-pass corner is now 1000, so 20 is held up to 1000 and l_freq stays 1000.
        slide(dialog, 20);
        assertEquals(1000, ch[0].l_freq);
    }

    @Test
    public void frontPairFollowsEditOnlyWhenLinked() {
        MacCfg.ChannelConFLR = 1;
        open();
        // The front flag links channel 0 to 1, so channel 1 gets the new corner.
        slide(tap(row(0).HP_Freq), 300);
        assertEquals(300, ch[1].h_freq);
        assertEquals("300Hz", text(row(1).HP_Freq));

        MacCfg.ChannelConFLR = 0;
        // Only the rear and side pairs are linked, so an edit on channel 0 leaves channel 1 at
        // 300.
        MacCfg.ChannelConRLR = MacCfg.ChannelConSLR = 1;
        slide(tap(row(0).HP_Freq), 400);
        assertEquals(300, ch[1].h_freq);
        assertEquals("300Hz", text(row(1).HP_Freq));
    }

    @Test
    public void leftRightPairFollowsEditInLinkModeEight() {
        DataStruct.CurMacMode.LinkMOde = 8;
        MacCfg.MCU_4 = 104;
        MacCfg.bool_OutChLink = true;
        open();
        // In mode 8, channel 3 pairs with 2; on 104 position 7 copies level 6 together with
        // IN16_Vol 1.
        pick(tap(row(3).LP_Level), 7);
        assertEquals(6, ch[2].l_level);
        assertEquals(1, ch[2].IN16_Vol);
        assertEquals(levels[7], text(row(2).LP_Level));

        MacCfg.bool_OutChLink = false;
        pick(tap(row(3).LP_Filter), 2);
        // With the link off, channel 2 keeps its default filter 0.
        assertEquals(0, ch[2].l_filter);
    }
}
