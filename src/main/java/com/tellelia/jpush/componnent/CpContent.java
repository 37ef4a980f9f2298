package com.tellelia.jpush.componnent;

import android.content.Context;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponent;
import com.tellelia.heikeng.activity.ContentActivity;
import com.torverio.base.ccextension.BIComponent;
import com.torverio.base.util.ActivityJumper;

import kotlin.jvm.internal.Intrinsics;

public final class CpContent  extends BIComponent implements IComponent {

  /**
   * Starts ContentActivity (the rich editor) with str under "content" and the value of cc.getCallId() under "callid". Always
   * returns true, unlike CpCamera.goCamera.
   */
  public final boolean goContent(CC cc, String str ) {
      Intrinsics.checkNotNullParameter(cc, "cc");

      Context context = cc.getContext();
      Bundle bundle = new Bundle();
      bundle.putString("content", str);
      bundle.putString("callid", cc.getCallId()); //put the callId in the bundle.
      ActivityJumper.instance.startActivityWithBundle(context, ContentActivity.class, bundle);
      return true;
  }
}
