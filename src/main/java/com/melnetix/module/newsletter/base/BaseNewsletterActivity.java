/*
 * Base class for newsletter screens. initActivityComponent builds a NewsletterComponent from a
 * NewsletterModule tied to this activity and from the application's component, and subclasses
 * reach it through getNewsletterActivityComponent.
 */
package com.melnetix.module.newsletter.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.newsletter.di.NewsletterActivityComponent;
import app.newsletter.di.NewsletterComponent;
import app.newsletter.di.NewsletterModule;

public abstract class BaseNewsletterActivity extends BaseLockActivity {

    private NewsletterComponent newsletterComponent;

    /**
     * Returns null until initActivityComponent has run.
     */
    public NewsletterComponent getNewsletterActivityComponent() {
        return newsletterComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the application object to be a BaseApplication; any other application
        // class makes this throw ClassCastException.
        newsletterComponent = NewsletterActivityComponent.builder()
                .activityModule(new NewsletterModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }
}
