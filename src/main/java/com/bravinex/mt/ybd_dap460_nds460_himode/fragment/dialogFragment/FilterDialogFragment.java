package com.bravinex.mt.ybd_dap460_nds460_himode.fragment.dialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.bravinex.mt.ybd_dap460_nds460_himode.R;
import com.bravinex.mt.ybd_dap460_nds460_himode.datastruct.DataStruct;

/**
 * Lists the filter types and marks the one whose device value is the argument "Data".
 * "ST_DataOPT" 0 edits the high-pass side, 1 the low-pass side. A pick reports its position and
 * closes the dialog.
 */
public class FilterDialogFragment extends DialogFragment {
    public interface SetOnClickDialogListener {
        void onClickDialogListener(int flagIndex, boolean isPosition);
    }

    private SetOnClickDialogListener mListener;

    public void OnSetOnClickDialogListener(SetOnClickDialogListener listener) {
        mListener = listener;
    }

    protected DataStruct.Table table() {
        return DataStruct.CurMacMode.XOver.Fiter;
    }

    /** The position to mark for the argument "Data", or -1. */
    protected int checkedPosition(int data) {
        for (int i = 0; i < table().max1; i++) {
            if (table().member1[i] == data) {
                return i;
            }
        }
        return -1;
    }

    protected int title(boolean highPass) {
        return highPass ? R.string.hp_filter : R.string.lp_filter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(title(args.getInt("ST_DataOPT") == 0))
                .setSingleChoiceItems(table().memberName1, checkedPosition(args.getInt("Data")),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mListener != null) {
                                    mListener.onClickDialogListener(which, true);
                                }
                                dismiss();
                            }
                        })
                .create();
    }
}
