package com.melnetix.module.common.dialog;

import com.melnetix.android.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetix.module.common.bean.configs.BlockChainBean;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The bottom list from which the EOS-style screens pick a chain or a permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NormalBottomDialogTest {

    @Test
    public void listsTheChainsMarksTheChosenOneAndHandsOnATappedRow() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BlockChainBean eos = new BlockChainBean("EOS", "eos", "EOS", 1, 0, 0, 0, "EOS");
        BlockChainBean telos = new BlockChainBean("TELOS", "telos", "Telos", 7, 0, 0, 0, "EOS");
        AtomicReference<BlockChainBean> chosen = new AtomicReference<>();

        NormalBottomDialog dialog = new NormalBottomDialog(activity);
        dialog.setBlockChains(Arrays.asList(eos, telos), "Telos", chosen::set);
        dialog.show();
        RecyclerView list = dialog.findViewById(com.melnetix.android.R.id.wallmenu_rlv);
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getChildCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("EOS", ((TextView) first.findViewById(com.melnetix.android.R.id.choosewallet_name_tv)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(com.melnetix.android.R.id.choosewallet_check_iv).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(com.melnetix.android.R.id.choosewallet_check_iv).getVisibility());

        AppHost.tapRow(list, 1);
        assertSame(telos, chosen.get());
        assertFalse(dialog.isShowing());
    }
}
