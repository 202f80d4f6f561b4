/*
 * Puts four activity routes for the "newsletter" group into a caller-supplied map. Each is keyed
 * by a mixed-case path and valued by a RouteMeta holding the target class, the lowercase path, the
 * group name, a null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.newsletter.ui.activity.newsletterphoto.NewsletterPhotoActivity;
import com.melnetix.module.newsletter.ui.activity.newslettersearch.NewsletterSearchActivity;
import com.melnetix.module.newsletter.ui.activity.newslettershare.NewsletterShareActivity;
import com.melnetix.module.newsletter.ui.activity.newslettersingle.NewsletterSingleActivity;

import java.util.Map;

public class ARouter$$Group$$newsletter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> map) {
    // Every key repeats the group name after the prefix, so "/newsletter/newsletterPhoto" is the
    // full string a caller needs. It is stored as "/newsletter/newsletterphoto".
    map.put("/newsletter/newsletterPhoto", RouteMeta.build(RouteType.ACTIVITY, NewsletterPhotoActivity.class, "/newsletter/newsletterphoto", "newsletter", null, -1, Integer.MIN_VALUE));
    map.put("/newsletter/newsletterSearch", RouteMeta.build(RouteType.ACTIVITY, NewsletterSearchActivity.class, "/newsletter/newslettersearch", "newsletter", null, -1, Integer.MIN_VALUE));
    map.put("/newsletter/newsletterShare", RouteMeta.build(RouteType.ACTIVITY, NewsletterShareActivity.class, "/newsletter/newslettershare", "newsletter", null, -1, Integer.MIN_VALUE));
    map.put("/newsletter/newsletterSingle", RouteMeta.build(RouteType.ACTIVITY, NewsletterSingleActivity.class, "/newsletter/newslettersingle", "newsletter", null, -1, Integer.MIN_VALUE));
  }
}
