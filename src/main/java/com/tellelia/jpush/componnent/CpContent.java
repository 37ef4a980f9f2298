package com.tellelia.jpush.componnent;

import android.content.Context;
import android.os.Bundle;

import com.billy.cc.core.component.a;
import com.billy.cc.core.component.i_2;
import com.tellelia.heikeng.activity.PublishActivity;
import com.torverio.base.ccextension.BIComponent;
import com.torverio.base.util.ActivityJumper;

import kotlin.jvm.internal.Intrinsics;

public final class CpContent  extends BIComponent implements i_2 {

  /**
   * Starts PublishActivity with str under "content" and the value of cc.u() under "callid". Always
   * returns true, unlike CpCamera.goCamera.
   */
  public final boolean goContent(a cc, String str ) {
      Intrinsics.checkNotNullParameter(cc, "cc");

      Context context = cc.x();
      Bundle bundle = new Bundle();
      bundle.putString("content", str);
      bundle.putString("callid", cc.u()); //put the callId in the bundle.
      ActivityJumper.instance.startActivityWithBundle(context, PublishActivity.class, bundle);
      return true;
  }
}
