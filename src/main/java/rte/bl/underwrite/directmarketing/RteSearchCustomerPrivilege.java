/*
 * Returns a 12-slot String array for the first privilege row of a reference number. Slots 0–2 come
 * from that row and slots 3–11 from the first movie definition matching its movie number. A slot
 * stays null when its lookup finds nothing, and before returning every slot is printed to the
 * console followed by "|".
 */
package rte.bl.underwrite.directmarketing;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectCustomerprivilegeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDefinemovieCunderwrite;

import utility.cfile.XTempList;
import utility.support.TextUtility;

public class RteSearchCustomerPrivilege extends MrteUsr {

    public boolean paramOK(Object param) {
        return param instanceof String;
    }//end paramOK

    public Object result(Object o) throws Exception {
        String referenceNo = (String) o;
        XTempList cf = new SelectCustomerprivilegeCunderwrite().selectByReferenceNo(referenceNo);
        String[] str = new String[12];
        System.out.println("referenceNo=" + referenceNo);

        if (cf.first()) {
            str[0] = cf.get("customerName");
            str[1] = cf.get("customerPhone");
            // Slot 2 is the privilege row's numChair; slot 8 below holds the movie definition's
            // own numChair.
            str[2] = cf.get("numChair");
            XTempList df = new SelectDefinemovieCunderwrite().selectByMovieNo(TextUtility.fillString(cf.get("movieNo"), 3, false));
            if (df.first()) {
                System.out.println("------------>> ok");
                str[3] = df.get("seqNo");
                str[4] = df.get("theaterID");
                str[5] = df.get("theaterNo");
                str[6] = df.get("sysDate");
                str[7] = df.get("story");
                str[8] = df.get("numChair");
                str[9] = df.get("theaterDate");
                str[10] = df.get("time");
                str[11] = df.get("branch");
            }

        }
        for (String s : str) {
            // Appending "|" changes only the loop variable, so the returned array holds the bare
            // values, and null slots print as "null|".
            s += "|";
            System.out.print(s);
        }
        return str;
    }//end result

    public static void main(String[] args) throws Exception {
        new RteSearchCustomerPrivilege().result("BT003147");
    }
}//end class RteSearchCustomerPrivilege
