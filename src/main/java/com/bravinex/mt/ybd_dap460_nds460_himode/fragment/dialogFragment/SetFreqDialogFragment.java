package com.bravinex.mt.ybd_dap460_nds460_himode.fragment.dialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.SeekBar;

import com.bravinex.mt.ybd_dap460_nds460_himode.R;

/**
 * A slider over 20 to 20000 Hz that starts at the argument "Freq". "BOOL_HP" true edits the
 * high-pass corner, which stays at or below "ST_LP_Freq"; false edits the low-pass corner, which
 * stays at or above "ST_HP_Freq". Each change is reported to the listener.
 */
public class SetFreqDialogFragment extends DialogFragment {
    private static final int FREQ_MIN = 20;
    private static final int FREQ_MAX = 20000;

    public interface OnFreqDialogFragmentChangeListener {
        void onFreqSeekBarListener(int progress, int id, boolean isClickOperation);
    }

    private OnFreqDialogFragmentChangeListener mListener;

    public void OnSetFreqDialogFragmentChangeListener(OnFreqDialogFragmentChangeListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final boolean highPass = args.getBoolean("BOOL_HP");
        final int lpFreq = args.getInt("ST_LP_Freq");
        final int hpFreq = args.getInt("ST_HP_Freq");

        SeekBar seekBar = new SeekBar(getActivity());
        seekBar.setMax(FREQ_MAX - FREQ_MIN);
        seekBar.setProgress(args.getInt("Freq") - FREQ_MIN);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int freq = progress + FREQ_MIN;
                if (highPass ? freq > lpFreq : freq < hpFreq) {
                    // Held at the other corner; this call comes back with the held value.
                    seekBar.setProgress((highPass ? lpFreq : hpFreq) - FREQ_MIN);
                    return;
                }
                if (mListener != null) {
                    mListener.onFreqSeekBarListener(freq, seekBar.getId(), false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle(highPass ? R.string.hp_freq : R.string.lp_freq)
                .setView(seekBar)
                .create();
    }
}
