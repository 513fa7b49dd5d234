/*
 * Checks the visit schedule for an application. It finds the application in nbapplication, its
 * case-owner branch in portbook, and that region's row in visitschedule. It throws when the region
 * has no schedule or today is past returnDate. Otherwise, or when the application or branch is not
 * found, it returns "".
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/*
* เช็คการเยี่ยมเคส
 */
public class IsVisitedCase extends Mrte {

    @Override
    public boolean paramOK(Object arg0) {
        // Takes a single application number string.
        return arg0 instanceof String;
    }

    @Override
    public Object result(Object arg0) throws Exception {
        String apno = (String) arg0;
        Mrecord appln = Masic.opens("nbapplication@cbranch");
        Mrecord portbook = Masic.opens("portbook@cunderwrite");
        Mrecord regionSchedule = Masic.opens("visitschedule@cunderwrite");
        regionSchedule.start(1);
        if (appln.equal(apno)) {
            if (portbook.equal(appln.get("caseOwnerBranch"))) {
                // Comparing dates as strings works here because sysDate and returnDate are
                // compared character by character.
                if (!regionSchedule.equal(portbook.get("regionCode")) || (manit.M.cmps(utility.support.DateInfo.sysDate(), regionSchedule.get("returnDate")) > 0)) {
                    throw new Exception(manit.M.stou(""));
                }
            }
        }
        return "";
    }

}
