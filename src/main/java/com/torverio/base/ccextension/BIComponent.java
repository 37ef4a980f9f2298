package com.torverio.base.ccextension;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;

import java.lang.reflect.Method;

/**
 * A CC component named after its class without the leading "Cp" (CpApp serves IApp). A call runs
 * its public method named like the action: (CC cc, params in @RouteParam order). The method
 * returns true when it sends the result later, false when it has sent it already.
 */
public abstract class BIComponent implements IComponent {

    @Override
    public String getName() {
        return getClass().getSimpleName().substring(2);
    }

    @Override
    public boolean onCall(CC cc) {
        for (Method m : getClass().getMethods()) {
            if (!m.getName().equals(cc.getActionName()) || m.getParameterTypes().length != cc.getParams().size() + 1) continue;
            Object[] args = new Object[m.getParameterTypes().length];
            args[0] = cc;
            System.arraycopy(cc.getParams().values().toArray(), 0, args, 1, args.length - 1);
            try {
                return (Boolean) m.invoke(this, args);
            } catch (ReflectiveOperationException e) {
                CC.sendCCResult(cc.getCallId(), CCResult.error(-1, String.valueOf(e.getCause() != null ? e.getCause() : e)));
                return false;
            }
        }
        CC.sendCCResult(cc.getCallId(), CCResult.error(-1, "no action " + cc.getActionName() + " in " + getName()));
        return false;
    }
}
