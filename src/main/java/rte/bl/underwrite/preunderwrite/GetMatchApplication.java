/*
 * Maps an application number to the unpaidApplicationNo stored for it in matchapp. When no record
 * exists, the given application number is returned unchanged.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetMatchApplication extends Mrte {
    public boolean paramOK(Object param) {
        if (!(param instanceof String)) return false;
        return true;
    }

    public Object result(Object param) throws Exception {
        String application = (String) param;
        return getMatchApp(application);
    }

    String getMatchApp(String application) {
        System.out.println("application - " + application);
        Mrecord appFile = Masic.opens("matchapp@cunderwrite");
        if (appFile.equal(application)) {
            return appFile.get("unpaidApplicationNo");
        }
        return application;
    }
}
