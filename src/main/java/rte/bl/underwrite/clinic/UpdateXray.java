/*
 * Rewrites x-ray records from one comma-separated string: field 0, cut to seven characters, is the
 * reference number, field 1 is the x-ray number, and fields 3 to 5 are the new size, organ and
 * name. result() needs at least six fields and a field 0 of seven or more characters, or it
 * throws.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class UpdateXray extends Mrte {
    Mrecord xrayFile;
    public boolean paramOK(Object obj) {
        System.out.println("check parameter UpdateXray");
        boolean okay = true;
        if (!(obj instanceof String)) {
            okay = false;
        }
        return okay;
    }
    public Object result(Object obj) throws Exception {
        
        System.out.println("============  UpdateXray  =============");

        String s = (String) obj;
        boolean d = false;
        String [] ss = s.trim().split(",");
        ss[0] = ss[0].substring(0,7);
        
        String[] k = new String[5];
        xrayFile = Masic.opens("clinic_xrayfile@cunderwrite");
        System.out.println("xrayfile");
        xrayFile.start(1);
        // The loop runs until next() returns false, so it goes past the reference's own records.
        // The returned flag reflects only the last update made.
        for (boolean e = xrayFile.equalGreat(ss[0]); e; e = xrayFile.next()) {
            if (xrayFile.get("referenceNo").equals(ss[0])) {
                if (xrayFile.get("xrayNo").equals(ss[1])) {
                    xrayFile.set("xraySize",ss[3]);
                    xrayFile.set("organ",ss[4]);
                    xrayFile.set("xrayName",ss[5]);
                    d = xrayFile.update();
                }
            }
        }
        if (d)
            return new Boolean(true);
        else
            return new Boolean(false);

    }
}
