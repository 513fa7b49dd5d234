/*
 * Scans the impairment file and keeps records that pass fixed riderSequence and effectiveDate
 * tests. For each kept record it looks up the referenced policy in ordmast and copies that
 * policy's riders for which RiderType.isAnySP is true into a TempFile keyed on policyNo. The
 * constructor fills the temp file and then calls showFileoutput, which writes every temp record to
 * riderSP.txt. Both steps share the field array by index, so field and length must stay in
 * matching order.
 */
package rte.bl.underwrite.report;

import insure.RiderType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchRiderSP {

    FileOutputStream fout = null;
    TempFile tmp;
    //number , sum , riderType , effectiveDate , detail
    String[] field = { "policyNo", "sum", "riderType", "effectiveDate", "detail" };
    /**
     * Widths pair with field by index; detail gets 200 characters because it holds two message
     * lines joined together.
     */
    int[] length = { 8, 9, 3, 8, 200 };

    String[] key = { "policyNo" };

    SearchRiderSP() throws Exception {
        tmp = new TempFile(field, length);
        tmp.setNoOfKey(1);

        tmp.setKey(0, key);

        Mrecord impairment = (Mrecord) CFile.opens("impairment@cunderwrite");
        Mrecord ordmast = (Mrecord) CFile.opens("ordmast@mstpolicy");
        Mrecord rider = (Mrecord) CFile.opens("rider@mstpolicy");
        boolean success = impairment.first();

        while (success) {
            // riderSequence is tested against "01", and the first six characters of effectiveDate
            // against the bounds "255001" and "255212"; substring(0, 6) needs effectiveDate to be
            // at least six characters long.
            if (M.cmps(impairment.get("riderSequence"), "01") == 0 && M.cmps(impairment.get("effectiveDate").substring(0, 6), "255001") >= 0 && M.cmps(impairment.get("effectiveDate").substring(0, 6), "255212") <= 0) {
                if (ordmast.equal(impairment.get("referenceNo").trim())) {
                    // This reuses success, so when the rider walk ends on false, the assignment
                    // from impairment.next() below is what keeps the outer loop going.
                    success = rider.great(impairment.get("referenceNo"));
                    while (success && M.cmps(rider.get("policyNo"), impairment.get("referenceNo")) == 0) {
                        if (RiderType.isAnySP(rider.get("riderType"))) {
                            tmp.newRecord();
                            tmp.initRecord(' ');

                            tmp.set("policyNo", ordmast.get("policyNo"));
                            tmp.set("sum", ordmast.get("sum"));
                            tmp.set("riderType", rider.get("riderType"));
                            tmp.set("effectiveDate", impairment.get("effectiveDate"));
                            // detail is messageLine1 followed directly by messageLine2, with no
                            // separator.
                            tmp.set("detail", new StringBuffer().append(impairment.get("messageLine1")).append(impairment.get("messageLine2")).toString());

                            tmp.add();

                        }

                        success = rider.next();
                    }

                }
            }
            success = impairment.next();
        }/* while */
        
        // The dump runs only after the whole impairment scan has filled the temp file.
        showFileoutput() ;
        
    }/** constructor */

    void showFileoutput() throws Exception {
        System.out.println("----- showFileoutput -----");
        fout = new FileOutputStream("riderSP.txt");
        boolean success = tmp.first();
        String str;
        while (success) {
            str = "";
            for (int i = 0; i < field.length; i++) {
                // Every field value is followed by a colon, so each record line carries five
                // colons, the last one trailing.
                str = new StringBuffer().append(str).append(tmp.get(field[i])).append(":").toString();
            }
            fout.write(M.utos(str));
            // Bytes 13 and 10 end each record with a carriage return and a line feed.
            fout.write(13);
            fout.write(10);
            success = tmp.next();
        }

    }
    
    public static void main (String arg[]) {
        try {
            new SearchRiderSP ();
        }catch( Exception e ) {
            System.out.println(new StringBuffer().append("Error = ").append(e.getMessage()).toString());
        }
    }

}
