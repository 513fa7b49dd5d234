/*
 * Looks up one distributor record in either of two orders and copies its fields into a 13-slot
 * array. It also adds the linked employee's name when the employee file has that employee ID. Any
 * slot whose lookup fails stays null, so callers get null entries rather than an exception.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchDistributor extends Mrte {
    public boolean paramOK(Object arg) {
        return CheckParam.checkStringArray(arg, 2);
    }

    public Object result(Object arg) throws Exception {
        System.out.println("----------- RteSearchDistributor --------------");
        String[] s = (String[]) arg;
        String type = s[0].trim();
        String code = s[1].trim();
        Vector v = new Vector();
        Mrecord f = CFile.opens("distributor@cunderwrite");
        Mrecord fe = CFile.opens("employee@cunderwrite");
        // The type is trimmed first; 'l' selects index 1 and any other first letter index 2, while
        // an empty type throws at charAt(0).
        if (type.charAt(0) == 'l') {
            f.start(1);
        } else {
            f.start(2);
        }
        System.out.println("Type = " + type + "  ---> " + code);
        // Slots 0-7 hold distributor fields, 8-10 the employee's prefix, first and last name, and
        // 11-12 the distributor's first and last name.
        String[] ss = new String[13];
        if (f.equal(code)) {
            ss[0] = f.get("salesID");
            ss[1] = f.get("preName");
            ss[2] = f.get("license");
            ss[3] = f.get("validDate");
            ss[4] = f.get("employeeID");
            ss[5] = f.get("strID");
            ss[6] = f.get("parentStrID");
            ss[7] = f.get("type");

            // The employee file is searched on its default index with the distributor's
            // employeeID.
            if (fe.equal(f.get("employeeID"))) {
                ss[8] = fe.get("preName");
                ss[9] = fe.get("firstName");
                ss[10] = fe.get("lastName");
            }
            ss[11] = f.get("firstName");
            ss[12] = f.get("lastName");
        }
        return ss;
    }
}
