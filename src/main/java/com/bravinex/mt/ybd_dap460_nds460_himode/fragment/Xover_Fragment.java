/*
 * Shows and edits crossover settings for six output channels: high-pass and low-pass filter type,
 * slope level and frequency. Each channel's controls carry its index as a tag. A click copies that
 * index into the shared MacCfg.OutputChannelSel and opens a dialog seeded from
 * DataStruct.RcvDeviceData.OUT_CH. The dialog's callback writes the chosen value back into OUT_CH,
 * relabels the control and calls flashLinkDataUI with a code naming the changed control. That call
 * runs DataOptUtil.syncLinkData and then, by link mode, redraws the partner channel's one control
 * or every channel, while FlashChannelUI turns stored codes back into labels by searching the
 * option tables in DataStruct.CurMacMode.XOver.
 */
package com.bravinex.mt.ybd_dap460_nds460_himode.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bravinex.mt.ybd_dap460_nds460_himode.R;
import com.bravinex.mt.ybd_dap460_nds460_himode.datastruct.DataStruct;
import com.bravinex.mt.ybd_dap460_nds460_himode.datastruct.MacCfg;
import com.bravinex.mt.ybd_dap460_nds460_himode.fragment.dialogFragment.FilterDialogFragment;
import com.bravinex.mt.ybd_dap460_nds460_himode.fragment.dialogFragment.OtcDialogFragment;
import com.bravinex.mt.ybd_dap460_nds460_himode.fragment.dialogFragment.SetFreqDialogFragment;
import com.bravinex.mt.ybd_dap460_nds460_himode.operation.DataOptUtil;
import com.bravinex.mt.ybd_dap460_nds460_himode.viewItem.V_XoverItem;

public class Xover_Fragment extends Fragment{
    /**
     * Number of channel columns in the layout; it sizes mXoverItem and bounds every per-channel
     * loop, so OUT_CH entries 0 to 5 and Out.Name entries 0 to 5 are all read by index.
     */
    private static final int UI_OUT_CH_MAX	 =6;
    /**
     * Slot i holds the view for output channel i, the same index stored in each control's tag and
     * later in MacCfg.OutputChannelSel.
     */
    private V_XoverItem[] mXoverItem = new V_XoverItem[UI_OUT_CH_MAX];
    /**
     * Application context used by ToastMsg when it first builds its Toast.
     */
    private static Context mContext;
    /**
     * Single Toast, created on the first ToastMsg call and afterwards only given new text.
     */
    private Toast mToast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chs_fragment_xover, container, false);
        mContext	=	this.getActivity().getApplicationContext();

        // Order matters: initView must fill mXoverItem before initClick attaches listeners to
        // those views, and FlashChannelUI needs both the views and the loaded channel data to
        // write the first labels.
        initData();
        initView(view);
        initClick();
        FlashChannelUI();
        return view;
    }

    private void initData() {

    }

    private void initView(View view) {
        // All six layout ids must be present in the inflated view, because the loop below
        // dereferences every slot.
        mXoverItem[0]   = view.findViewById(R.id.id_xover_0);
        mXoverItem[1]   = view.findViewById(R.id.id_xover_1);
        mXoverItem[2]   = view.findViewById(R.id.id_xover_2);
        mXoverItem[3]   = view.findViewById(R.id.id_xover_3);
        mXoverItem[4]   = view.findViewById(R.id.id_xover_4);
        mXoverItem[5]   = view.findViewById(R.id.id_xover_5);

        // Every clickable control is tagged with its channel index, so the shared listener code
        // can recover the channel from the clicked view alone.
        for(int i=0 ; i<UI_OUT_CH_MAX;i++) {
            mXoverItem[i].CH.setTag(i);
            mXoverItem[i].HP_Filter.setTag(i);
            mXoverItem[i].HP_Level.setTag(i);
            mXoverItem[i].HP_Freq.setTag(i);

            mXoverItem[i].LP_Filter.setTag(i);
            mXoverItem[i].LP_Level.setTag(i);
            mXoverItem[i].LP_Freq.setTag(i);

            // Channel names come from the current machine mode's output table, indexed the same
            // way as the UI columns.
            mXoverItem[i].CH.setText(DataStruct.CurMacMode.Out.Name[i]);

        }
    }

    private void initClick() {
        for(int i=0 ; i<UI_OUT_CH_MAX;i++) {
            // The listeners do not capture i; they read the tag into MacCfg.OutputChannelSel, and
            // each dialog callback later reads that shared field, so it acts on whichever channel
            // was selected last.
            mXoverItem[i].HP_Filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setTag boxed the int into an Integer; the cast unboxes it.
                    MacCfg.OutputChannelSel =  (int) v.getTag();

                    Bundle bundle	=	new Bundle();
                    // ST_DataOPT 0 marks this as the high-pass request; the low-pass handler sends
                    // 1 to the same dialog class, and Data carries the current filter code.
                    bundle.putInt("ST_DataOPT", 0);
                    bundle.putInt("Data", DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_filter);

                    FilterDialogFragment fragment = new FilterDialogFragment();
                    fragment.setArguments(bundle);
                    fragment.show(getActivity().getFragmentManager(), "filterDialog");	//显示dialog布局
                    fragment.OnSetOnClickDialogListener(new FilterDialogFragment.SetOnClickDialogListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClickDialogListener(int flagIndex, boolean isPosition) {
                            // flagIndex is a position in the filter table; the stored code is
                            // member1 at that position and the label is memberName1 at the same
                            // position, so the two arrays must stay parallel.
                            DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_filter = DataStruct.CurMacMode.XOver.Fiter.member1[flagIndex];
                            mXoverItem[MacCfg.OutputChannelSel].HP_Filter.setText(DataStruct.CurMacMode.XOver.Fiter.memberName1[flagIndex]);
                            flashLinkDataUI(1);        //点击后同步连接通道
                        }
                    });
                }
            });

            mXoverItem[i].HP_Level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MacCfg.OutputChannelSel =  (int) v.getTag();

                    Bundle bundle	=	new Bundle();
                    bundle.putInt("ST_DataOPT", 0);

                    // Turns the stored level into a dialog position using two fields: h_level 6
                    // with IN15_Vol 0 is position 6, h_level 6 with IN15_Vol 1 is position 7,
                    // h_level 7 is position 8, and any other h_level is passed unchanged. Example:
                    // h_level 6 with IN15_Vol 1 gives OtcLevel 7. This mapping runs whatever MCU_4
                    // is.
                    int OtcLevel=8;
                    if(DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_level == 6 && DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].IN15_Vol == 0){
                        OtcLevel	=	6;
                    }else{
                        if(DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_level == 6 && DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].IN15_Vol == 1){
                            OtcLevel	=	7;
                        }else{
                            if(DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_level == 7){
                                OtcLevel	=	8;
                            }else{
                                OtcLevel	=	DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_level;
                            }
                        }
                    }
                    bundle.putInt("Data", OtcLevel);

                    OtcDialogFragment fragment = new OtcDialogFragment();
                    fragment.setArguments(bundle);
                    fragment.show(getActivity().getFragmentManager(), "otcDialog");//显示dialog布局
                    fragment.OnSetOnClickDialogListener(new OtcDialogFragment.SetOnClickDialogListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClickDialogListener(int flagIndex, boolean isPosition) {

                            // With MCU_4 at most 104 the inverse mapping is applied: positions 6
                            // and 7 both store h_level 6 and differ only in IN15_Vol, and position
                            // 8 stores h_level 7. Example: choosing 8 sets h_level to 7 and leaves
                            // IN15_Vol as it was. Above 104 the table code is stored directly.
                            if(MacCfg.MCU_4 <= 104) {
                                if(flagIndex == 6 || flagIndex == 7) {
                                    if(flagIndex == 6) {
                                        DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].IN15_Vol = 0;
                                    }else{
                                        DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].IN15_Vol = 1;
                                    }
                                    DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_level = 6;
                                }else{
                                    if(flagIndex == 8){
                                        DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_level = 7;
                                    }else{
                                        // Positions other than 6, 7 and 8 store the table code
                                        // from member1, the same as every position when MCU_4 is
                                        // above 104.
                                        DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_level = DataStruct.CurMacMode.XOver.Level.member1[flagIndex];
                                    }
                                }
                            }else{
                                DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_level = DataStruct.CurMacMode.XOver.Level.member1[flagIndex];
                            }
                            // The label comes from the chosen position, not from the value just
                            // stored.
                            mXoverItem[MacCfg.OutputChannelSel].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[flagIndex]);
                            // Code 2 tells the link refresh that the high-pass level changed.
                            flashLinkDataUI(2);
                        }
                    });

                }
            });

            mXoverItem[i].HP_Freq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MacCfg.OutputChannelSel =  (int) v.getTag();

                    Bundle bundle	=	new Bundle();
                    // Freq seeds the dialog with the value being edited and BOOL_HP true marks the
                    // high-pass side; both current cutoffs are also sent, the low-pass one under
                    // ST_LP_Freq and the high-pass one under ST_HP_Freq.
                    bundle.putInt("Freq", DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_freq);
                    bundle.putBoolean("BOOL_HP", true);
                    bundle.putInt("ST_LP_Freq", DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_freq);
                    bundle.putInt("ST_HP_Freq", DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_freq);

                    SetFreqDialogFragment fragment = new SetFreqDialogFragment();
                    fragment.setArguments(bundle);
                    fragment.show(getActivity().getFragmentManager(), "setFreqDialogFragment");	//显示dialog布局
                    fragment.OnSetFreqDialogFragmentChangeListener(new SetFreqDialogFragment.OnFreqDialogFragmentChangeListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onFreqSeekBarListener(int progress, int id, boolean isClickOperation) {
                            // The reported progress is stored as the frequency unchanged and shown
                            // with an Hz suffix; for example, progress 80 stores 80 and shows
                            // 80Hz.
                            DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_freq = progress;
                            mXoverItem[MacCfg.OutputChannelSel].HP_Freq.setText(Integer.toString(DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_freq)+"Hz");
                            // Code 3: high-pass frequency changed.
                            flashLinkDataUI(3);
                        }
                    });

                }
            });

            mXoverItem[i].LP_Filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MacCfg.OutputChannelSel =  (int) v.getTag();

                    Bundle bundle	=	new Bundle();
                    // 1 marks the low-pass request to the shared filter dialog class.
                    bundle.putInt("ST_DataOPT", 1);
                    bundle.putInt("Data", DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_filter);

                    FilterDialogFragment fragment = new FilterDialogFragment();
                    fragment.setArguments(bundle);
                    fragment.show(getActivity().getFragmentManager(), "filterDialog");	//显示dialog布局
                    fragment.OnSetOnClickDialogListener(new FilterDialogFragment.SetOnClickDialogListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClickDialogListener(int flagIndex, boolean isPosition) {
                            // Same parallel-table lookup as the high-pass filter, but writing
                            // l_filter.
                            DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_filter = DataStruct.CurMacMode.XOver.Fiter.member1[flagIndex];
                            mXoverItem[MacCfg.OutputChannelSel].LP_Filter.setText(DataStruct.CurMacMode.XOver.Fiter.memberName1[flagIndex]);
                            // Code 4: low-pass filter changed.
                            flashLinkDataUI(4);
                        }
                    });
                }
            });

            mXoverItem[i].LP_Level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MacCfg.OutputChannelSel =  (int) v.getTag();

                    Bundle bundle	=	new Bundle();
                    bundle.putInt("ST_DataOPT", 1);

                    // Same position mapping as the high-pass level, with l_level and IN16_Vol as
                    // the flag that splits stored value 6 into positions 6 and 7.
                    int OtcLevel=8;
                    if(DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_level == 6 && DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].IN16_Vol == 0){
                        OtcLevel	=	6;
                    }else{
                        if(DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_level == 6 && DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].IN16_Vol == 1){
                            OtcLevel	=	7;
                        }else{
                            if(DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_level == 7){
                                OtcLevel	=	8;
                            }else{
                                OtcLevel	=	DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_level;
                            }
                        }
                    }
                    bundle.putInt("Data", OtcLevel);

                    OtcDialogFragment fragment = new OtcDialogFragment();
                    fragment.setArguments(bundle);
                    fragment.show(getActivity().getFragmentManager(), "otcDialog");	//显示dialog布局
                    fragment.OnSetOnClickDialogListener(new OtcDialogFragment.SetOnClickDialogListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClickDialogListener(int flagIndex, boolean isPosition) {
                            // Inverse mapping for the low-pass side, writing IN16_Vol and l_level;
                            // when MCU_4 is above 104 the table code is stored directly.
                            if(MacCfg.MCU_4 <= 104) {
                                if(flagIndex == 6 || flagIndex == 7) {
                                    if(flagIndex == 6) {
                                        DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].IN16_Vol = 0;
                                    }else{
                                        DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].IN16_Vol = 1;
                                    }
                                    DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_level = 6;
                                }else{
                                    if(flagIndex == 8){
                                        DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_level = 7;
                                    }else{
                                        DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_level = DataStruct.CurMacMode.XOver.Level.member1[flagIndex];
                                    }
                                }
                            }else {
                                DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_level = DataStruct.CurMacMode.XOver.Level.member1[flagIndex];
                            }
                            mXoverItem[MacCfg.OutputChannelSel].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[flagIndex]);
                            // Code 5: low-pass level changed.
                            flashLinkDataUI(5);
                        }
                    });
                }
            });

            mXoverItem[i].LP_Freq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MacCfg.OutputChannelSel =  (int) v.getTag();

                    Bundle bundle	=	new Bundle();
                    bundle.putInt("Freq", DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_freq);
                    // false selects the low-pass side; the other keys carry the same values as in
                    // the high-pass handler.
                    bundle.putBoolean("BOOL_HP", false);
                    bundle.putInt("ST_LP_Freq", DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_freq);
                    bundle.putInt("ST_HP_Freq", DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].h_freq);

                    SetFreqDialogFragment fragment = new SetFreqDialogFragment();
                    fragment.setArguments(bundle);
                    fragment.show(getActivity().getFragmentManager(), "setFreqDialogFragment");	//显示dialog布局
                    fragment.OnSetFreqDialogFragmentChangeListener(new SetFreqDialogFragment.OnFreqDialogFragmentChangeListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onFreqSeekBarListener(int progress, int id, boolean isClickOperation) {
                            DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_freq = progress;
                            mXoverItem[MacCfg.OutputChannelSel].LP_Freq.setText(Integer.toString(DataStruct.RcvDeviceData.OUT_CH[MacCfg.OutputChannelSel].l_freq)+"Hz");
                            // Code 6: low-pass frequency changed.
                            flashLinkDataUI(6);
                        }
                    });
                }
            });
        }
    }

    private void ToastMsg(String msg) {
        // Reusing the one Toast replaces the text on screen instead of creating a new toast per
        // message.
        if(mToast != null){
            mToast.setText(msg);
        } else {
            mToast =  Toast.makeText(mContext,msg, Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void FlashPageUI(){
        FlashChannelUI();
    }

    /**
     * Rewrites every label of all six channels from OUT_CH. Filter and level codes are found by a
     * linear search of the first max1 entries of their tables, and the name at the matching index
     * is shown; if nothing matches, the label reads the NULL string resource. Frequencies are
     * shown as the raw number plus Hz.
     */
    public void FlashChannelUI(){
        boolean Flag_FindFilter=false;

        for(int i=0;i< UI_OUT_CH_MAX;i++) {
            // The flag is reset before each of the four searches, so a hit in one search does not
            // suppress the fallback label in the next.
            Flag_FindFilter	=	false;
            for(int j=0;j< DataStruct.CurMacMode.XOver.Fiter.max1 ;j++) {
                if (DataStruct.RcvDeviceData.OUT_CH[i].h_filter == DataStruct.CurMacMode.XOver.Fiter.member1[j]) {
                    Flag_FindFilter=true;
                    mXoverItem[i].HP_Filter.setText(DataStruct.CurMacMode.XOver.Fiter.memberName1[j]);
                    break;
                }
            }
            if(Flag_FindFilter ==	false){
                mXoverItem[i].HP_Filter.setText(getString(R.string.NULL));
            }


            Flag_FindFilter	=	false;
            for(int j=0;j< DataStruct.CurMacMode.XOver.Fiter.max1 ;j++) {
                if (DataStruct.RcvDeviceData.OUT_CH[i].l_filter == DataStruct.CurMacMode.XOver.Fiter.member1[j]) {
                    Flag_FindFilter=true;
                    mXoverItem[i].LP_Filter.setText(DataStruct.CurMacMode.XOver.Fiter.memberName1[j]);
                    break;
                }
            }
            if(Flag_FindFilter ==	false){
                mXoverItem[i].LP_Filter.setText(getString(R.string.NULL));
            }

            Flag_FindFilter	=	false;
            for(int j=0;j< DataStruct.CurMacMode.XOver.Level.max1 ;j++) {
                if (DataStruct.RcvDeviceData.OUT_CH[i].h_level == DataStruct.CurMacMode.XOver.Level.member1[j]) {
                    Flag_FindFilter=true;
                    // With MCU_4 at most 104 the label follows the click handler's split: h_level
                    // 6 picks name 6 or 7 by IN15_Vol, h_level 7 picks name 8, and other values
                    // use the matched index. This branch runs only after h_level has been found in
                    // member1; otherwise the NULL label is shown.
                    if(MacCfg.MCU_4 <= 104) {
                        System.out.println("BUG 当前得到的值为\t"+DataStruct.RcvDeviceData.OUT_CH[i].IN15_Vol);
                        if(DataStruct.RcvDeviceData.OUT_CH[i].h_level == 6 && DataStruct.RcvDeviceData.OUT_CH[i].IN15_Vol == 0){
                            mXoverItem[i].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[6]);
                        }else if(DataStruct.RcvDeviceData.OUT_CH[i].h_level == 6 && DataStruct.RcvDeviceData.OUT_CH[i].IN15_Vol == 1){
                            mXoverItem[i].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[7]);
                        }else{
                            if(DataStruct.RcvDeviceData.OUT_CH[i].h_level == 7){
                                mXoverItem[i].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[8]);
                            }else{
                                mXoverItem[i].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[j]);
                            }
                        }
                    }else{
                        mXoverItem[i].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[j]);
                    }
                    break;
                }
            }
            if(Flag_FindFilter ==	false){
                mXoverItem[i].HP_Level.setText(getString(R.string.NULL));
            }

            Flag_FindFilter	=	false;
            for(int j=0;j< DataStruct.CurMacMode.XOver.Level.max1 ;j++) {
                if (DataStruct.RcvDeviceData.OUT_CH[i].l_level == DataStruct.CurMacMode.XOver.Level.member1[j]) {
                    Flag_FindFilter=true;
                    // Low-pass counterpart of the level labelling above, using l_level and
                    // IN16_Vol.
                    if(MacCfg.MCU_4 <= 104) {
                        if(DataStruct.RcvDeviceData.OUT_CH[i].l_level == 6 && DataStruct.RcvDeviceData.OUT_CH[i].IN16_Vol == 0){
                            mXoverItem[i].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[6]);
                        }else{
                            if(DataStruct.RcvDeviceData.OUT_CH[i].l_level == 6 && DataStruct.RcvDeviceData.OUT_CH[i].IN16_Vol == 1){
                                mXoverItem[i].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[7]);
                            }else{
                                if(DataStruct.RcvDeviceData.OUT_CH[i].l_level == 7){
                                    mXoverItem[i].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[8]);
                                }else{
                                    mXoverItem[i].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[j]);
                                }
                            }
                        }
                    }else{
                        mXoverItem[i].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[j]);
                    }
                    break;
                }
            }
            if(Flag_FindFilter ==	false){
                mXoverItem[i].LP_Level.setText(getString(R.string.NULL));
            }

            // Frequencies need no table lookup; the stored number is shown directly with an Hz
            // suffix.
            mXoverItem[i].HP_Freq.setText(Integer.toString(DataStruct.RcvDeviceData.OUT_CH[i].h_freq)+"Hz");
            mXoverItem[i].LP_Freq.setText(Integer.toString(DataStruct.RcvDeviceData.OUT_CH[i].l_freq)+"Hz");

        }


    }

    /**
     * Stores ui_type in MacCfg.UI_Type first, because flashLinkUI_LINKMODE_FRS switches on that
     * shared field rather than on its own parameter. DataOptUtil.syncLinkData runs before any
     * redraw, so the refresh reads OUT_CH after that call.
     */
    private void flashLinkDataUI(int ui_type){
        MacCfg.UI_Type =ui_type;
        DataOptUtil.syncLinkData();
        // Link mode 1 redraws only the partner channel's changed control, modes 2 to 7 redraw
        // nothing here, mode 8 may redraw every channel, and any other mode does nothing.
        if(DataStruct.CurMacMode.LinkMOde == 1){
            flashLinkUI_LINKMODE_FRS(ui_type);							//刷新对应的UI
        }else if(DataStruct.CurMacMode.LinkMOde == 2 ||
                DataStruct.CurMacMode.LinkMOde == 3 ||
                DataStruct.CurMacMode.LinkMOde == 4 ||
                DataStruct.CurMacMode.LinkMOde == 5 ||
                DataStruct.CurMacMode.LinkMOde == 6 ||
                DataStruct.CurMacMode.LinkMOde == 7){

        }else if(DataStruct.CurMacMode.LinkMOde == 8){
            flashLinkUI_LINKMODE_LEFTRIGHT(ui_type);
        }

    }

    /**
     * Applies only when MacCfg.bool_OutChLink is true. Channels are treated as pairs (2i, 2i+1)
     * for i below OUT_CH_MAX/2, and if the selected channel is in any pair, every channel is
     * redrawn. Example: OUT_CH_MAX 6 gives pairs 0-1, 2-3 and 4-5, and selection 3 matches at i 1;
     * with an odd OUT_CH_MAX the last channel belongs to no pair.
     */
    private void flashLinkUI_LINKMODE_LEFTRIGHT(int ui_type){
        int CH_MAX	=	DataStruct.CurMacMode.Out.OUT_CH_MAX/2;

        if(MacCfg.bool_OutChLink == false){
            return;
        }

        for(int i =0; i<CH_MAX;i++){
            if(MacCfg.OutputChannelSel == i*2 ||MacCfg.OutputChannelSel == i*2+1 ){
                FlashChannelUI();
                break;
            }
        }

    }

    /**
     * Finds the partner of the selected channel among the pairs 0-1, 2-3 and 4-5. Each pair is
     * enabled by ChannelConFLR, ChannelConRLR and ChannelConSLR respectively, each needing the
     * value 1. It then redraws only the partner's control named by MacCfg.UI_Type, and it returns
     * at once when all three flags are 0.
     */
    private void flashLinkUI_LINKMODE_FRS(int ui_type){
        // Stays 0 when the selected channel is not in an enabled pair.
        int	LinkCH			=	0;

        if(MacCfg.ChannelConFLR ==0 && MacCfg.ChannelConRLR ==0 && MacCfg.ChannelConSLR ==0 ){
            return;
        }

        // Within an enabled pair each side maps to the other; for example, with ChannelConRLR 1,
        // selecting 2 gives LinkCH 3 and selecting 3 gives LinkCH 2.
        if(MacCfg.ChannelConFLR == 1 && (MacCfg.OutputChannelSel ==0 || MacCfg.OutputChannelSel ==1) ){
            if(MacCfg.OutputChannelSel == 0)	LinkCH	=	1;	//左边，右边链接
            if(MacCfg.OutputChannelSel == 1)	LinkCH	=	0;	//右边，左边链接
        }
        if(MacCfg.ChannelConRLR == 1 && (MacCfg.OutputChannelSel ==2 || MacCfg.OutputChannelSel ==3) ){
            if(MacCfg.OutputChannelSel ==2)	LinkCH	=	3;	//左边，右边链接
            if(MacCfg.OutputChannelSel ==3)	LinkCH	=	2;	//右边，左边链接
        }
        if(MacCfg.ChannelConSLR == 1 && (MacCfg.OutputChannelSel ==4 || MacCfg.OutputChannelSel ==5) ){
            if(MacCfg.OutputChannelSel ==4)	LinkCH	=	5;	//左边，右边链接
            if(MacCfg.OutputChannelSel ==5)	LinkCH	=	4;	//右边，左边链接
        }

        // Each UI_Type branch repeats the matching part of FlashChannelUI for LinkCH only: 1 and 4
        // relabel filters, 2 and 5 relabel levels with the same MCU_4 mapping, and 3 and 6 relabel
        // frequencies.
        if(MacCfg.UI_Type == 1){
            boolean Flag_FindFilter	=	false;
            for(int i=0;i< DataStruct.CurMacMode.XOver.Fiter.max1 ;i++) {
                if (DataStruct.RcvDeviceData.OUT_CH[LinkCH].h_filter == DataStruct.CurMacMode.XOver.Fiter.member1[i]) {
                    Flag_FindFilter=true;
                    mXoverItem[LinkCH].HP_Filter.setText(DataStruct.CurMacMode.XOver.Fiter.memberName1[i]);
                    break;
                }
            }
            if(Flag_FindFilter ==	false){
                mXoverItem[LinkCH].HP_Filter.setText(getString(R.string.NULL));
            }
        }else if(MacCfg.UI_Type == 2){
            boolean Flag_FindFilter	=	false;
            for(int i=0;i< DataStruct.CurMacMode.XOver.Level.max1 ;i++) {
                if (DataStruct.RcvDeviceData.OUT_CH[LinkCH].h_level == DataStruct.CurMacMode.XOver.Level.member1[i]) {
                    Flag_FindFilter=true;
                    // Same split as FlashChannelUI: stored level 6 shows name 6 or 7 by IN15_Vol,
                    // and 7 shows name 8.
                    if(MacCfg.MCU_4 <= 104) {
                        if(DataStruct.RcvDeviceData.OUT_CH[LinkCH].h_level == 6 && DataStruct.RcvDeviceData.OUT_CH[LinkCH].IN15_Vol == 0){
                            mXoverItem[LinkCH].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[6]);
                        }else{
                            if(DataStruct.RcvDeviceData.OUT_CH[LinkCH].h_level == 6 && DataStruct.RcvDeviceData.OUT_CH[LinkCH].IN15_Vol == 1){
                                mXoverItem[LinkCH].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[7]);
                            }else{
                                if(DataStruct.RcvDeviceData.OUT_CH[LinkCH].h_level == 7){
                                    mXoverItem[LinkCH].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[8]);
                                }else{
                                    mXoverItem[LinkCH].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[i]);
                                }
                            }
                        }
                    }else{
                        mXoverItem[LinkCH].HP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[i]);
                    }
                    break;
                }
            }
            if(Flag_FindFilter ==	false){
                mXoverItem[LinkCH].HP_Level.setText(getString(R.string.NULL));
            }
        }else if(MacCfg.UI_Type == 3){
            mXoverItem[LinkCH].HP_Freq.setText(Integer.toString(DataStruct.RcvDeviceData.OUT_CH[LinkCH].h_freq)+"Hz");
        }else if(MacCfg.UI_Type == 4){
            for(int i=0;i< DataStruct.CurMacMode.XOver.Fiter.max1 ;i++) {
                if (DataStruct.RcvDeviceData.OUT_CH[LinkCH].l_filter == DataStruct.CurMacMode.XOver.Fiter.member1[i]) {
                    mXoverItem[LinkCH].LP_Filter.setText(DataStruct.CurMacMode.XOver.Fiter.memberName1[i]);
                    break;
                }
            }
        }else if(MacCfg.UI_Type == 5){
            boolean Flag_FindFilter	=	false;
            for(int i=0;i< DataStruct.CurMacMode.XOver.Level.max1 ;i++) {
                if (DataStruct.RcvDeviceData.OUT_CH[LinkCH].l_level == DataStruct.CurMacMode.XOver.Level.member1[i]) {
                    Flag_FindFilter=true;
                    // Low-pass version of the same split, keyed on IN16_Vol.
                    if(MacCfg.MCU_4 <= 104) {
                        if(DataStruct.RcvDeviceData.OUT_CH[LinkCH].l_level == 6 && DataStruct.RcvDeviceData.OUT_CH[LinkCH].IN16_Vol == 0){
                            mXoverItem[LinkCH].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[6]);
                        }else{
                            if(DataStruct.RcvDeviceData.OUT_CH[LinkCH].l_level == 6 && DataStruct.RcvDeviceData.OUT_CH[LinkCH].IN16_Vol == 1){
                                mXoverItem[LinkCH].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[7]);
                            }else{
                                if(DataStruct.RcvDeviceData.OUT_CH[LinkCH].l_level == 7){
                                    mXoverItem[LinkCH].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[8]);
                                }else{
                                    mXoverItem[LinkCH].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[i]);
                                }
                            }
                        }
                    }else{
                        mXoverItem[LinkCH].LP_Level.setText(DataStruct.CurMacMode.XOver.Level.memberName1[i]);
                    }
                    break;
                }
            }
            if(Flag_FindFilter ==	false){
                mXoverItem[LinkCH].LP_Level.setText(getString(R.string.NULL));
            }
        }else if(MacCfg.UI_Type == 6){
            mXoverItem[LinkCH].LP_Freq.setText(Integer.toString(DataStruct.RcvDeviceData.OUT_CH[LinkCH].l_freq)+"Hz");
        }
    }
}
