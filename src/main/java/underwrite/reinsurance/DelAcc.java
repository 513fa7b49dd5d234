/*
 * Removes the month "11" records from the acclist2008 table, positioning with equalGreat and then
 * scanning forward with next(). Every visited record is counted and the running count is printed,
 * so idx reports records read, not records deleted.
 */
package underwrite.reinsurance;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * Deletes the month "11" records of acclist2008, starting from key "0411".
 */

class DelAcc {
    final static long serialVersionUID = 25550720001L;

    public DelAcc() {
        try {
            Mrecord xs = Masic.opens("acclist2008@cunderwrite");
            // b is true only if some key at or after "0411" exists; otherwise the loop never runs.
            boolean b = xs.equalGreat("0411");
            int idx = 0;
            // The scan continues to the end of the table because next() alone ends it, so records
            // past month 11 are still read and compared.
            while (b) {
                if (M.cmps(xs.get("month"),"11")==0) {
                    if (xs.delete()) {
                        System.out.println("delete Month:" + xs.get("month") + " " + xs.get("quarter") + " " +
                                           xs.get("companyCode") + xs.get("sequence") + xs.get("cession"));
                    }
                }
                b = xs.next();
                idx++;
                System.out.println("idx:" + idx);
            }
        } catch (Exception t) {
        }
    }

    public static void main(String args[]) {
        new DelAcc();
    }
}
