/*
 * Registers a single route for the "identity" group: key "/identity/identityWallet" maps to
 * IdentityWalletActivity, stored with path "/identity/identitywallet", no parameter types,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.main.ui.activity.identity.IdentityWalletActivity;

import java.util.Map;

public class ARouter$$Group$$identity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/identity/identityWallet", RouteMeta.build(RouteType.ACTIVITY, IdentityWalletActivity.class, "/identity/identitywallet", "identity", null, -1, Integer.MIN_VALUE));
  }
}
