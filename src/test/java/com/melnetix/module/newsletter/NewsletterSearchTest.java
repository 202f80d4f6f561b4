package com.melnetix.module.newsletter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.module.account.Screens;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.melnetix.module.newsletter.R;

import static org.junit.Assert.assertEquals;

/** A top tag tapped on /newsletter/newsletterSearch lists the stand-in's news with the tag's word; /newsletter/newsletterSingle shows one article by its id. */
@RunWith(RobolectricTestRunner.class)
public class NewsletterSearchTest {

    @Test
    public void topTagListsMatchingNews() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        AppHost.registerRoutes();
        Activity search = Screens.open(ARouter.getInstance().build("/newsletter/newsletterSearch"));
        ViewGroup topTags = search.findViewById(R.id.news_header_top_search_tfl);
        Screens.waitFor(() -> topTags.getChildCount() == 2);
        assertEquals(2, topTags.getChildCount());

        AppHost.tap(topTags.getChildAt(1));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.newsletter_list_rlv)).getAdapter();
        Screens.waitFor(() -> list.getData().size() == 2);
        assertEquals(2, list.getData().size());
        assertEquals("Token listing", ((Newsletter) list.getData().get(0)).getTitle());
        assertEquals("Token Swap adds DAI", ((Newsletter) list.getData().get(1)).getTitle());
        StandInServer.stop();
    }

    @Test
    public void singleArticleIsShownById() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        AppHost.registerRoutes();
        Activity single = Screens.open(ARouter.getInstance().build("/newsletter/newsletterSingle").withString("NEWSID", "3"));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) single.findViewById(R.id.newsletter_single_rlv)).getAdapter();
        Screens.waitFor(() -> !list.getData().isEmpty());
        assertEquals(1, list.getData().size());
        assertEquals("Token Swap now swaps DAI.", ((Newsletter) list.getData().get(0)).getText());
        StandInServer.stop();
    }
}
