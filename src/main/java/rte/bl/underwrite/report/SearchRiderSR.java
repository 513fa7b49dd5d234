/*
 * Writes one colon-separated line to policySR_<year>.txt for each application in that year's appln
 * file that has a policy number and a matching hrid record. Each line joins application fields
 * with the address from getAddr and six values from Sale.getBDG. The year argument picks the
 * appln, hrid and adr files, so all three must exist for that year.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchRiderSR {
    Mrecord nb;
    Mrecord adr;
    FileOutputStream fout ;

    SearchRiderSR(String year) throws Exception {
        Sale sale = new Sale();
        
        fout = new FileOutputStream( new StringBuffer().append("policySR_").append(year).append(".txt").toString()) ;

        Mrecord appln = (Mrecord)CFile.opens(new StringBuffer().append("appln").append(year).append("@underwrite").toString());
        Mrecord hrid = (Mrecord) CFile.opens(new StringBuffer().append("hrid").append(year).append("@cunderwrite").toString());
        nb = (Mrecord) CFile.opens("nbapplication@cbranch");
        adr = (Mrecord) CFile.opens(new StringBuffer().append("adr").append(year).append("@cunderwrite").toString());

        appln.start(1);
        nb.start(3);

        // Scanning starts from key "2". Blank policy numbers are passed over, and the loop stops
        // at the first non-blank policyNo whose first character is above '3'.
        boolean success = appln.great("2");

        while (success) {
            if (appln.get("policyNo").trim().length() != 0) {
                if (appln.get("policyNo").charAt(0) <= '3') {
                    // The hrid key is the application number followed by a fixed suffix;
                    // applications without that record are left out.
                    if( hrid.equal( new StringBuffer().append(appln.get("applicationNo")).append(M.stou("\u00ca\u00c31")).toString())){
                        
                        String[] addr = getAddr( appln.get("applicationNo"));
                        // Characters 2 to 5 of payDate and the agent code go to getBDG. Indexes 0
                        // through 5 of its result are written, which makes 15 fields per line in
                        // all.
                        String[] bdg = sale.getBDG(appln.get("payDate").substring(2,6), appln.get("agent"));
                        
                        fout.write(M.utos(new StringBuffer().append(appln.get("policyNo")).append(":")
                                .append(appln.get("branch")).append(":").append(DateInfo.formatDate(1, appln.get("policyDate")))
                                .append(":").append(Prename.getFull(appln.get("preName"))).append(":").append(appln.get("firstName"))
                                .append(":").append(appln.get("lastName")).append(":").append(addr[0]).append(":").append(addr[1])
                                .append(":").append(appln.get("saleName")).append(":").append(bdg[0]).append(":").append(bdg[1])
                                .append(":").append(bdg[2]).append(":").append(bdg[3]).append(":").append(bdg[4]).append(":")
                                .append(bdg[5]).toString()));
                        // Each line ends with a carriage return and a line feed.
                        fout.write( 13) ;
                        fout.write( 10) ;

                    }
                } else
                    break;
            }
            success = appln.next();
        }

    }/** constructor */

    /**
     * Looks up the address record keyed by the application number plus "I1". When none exists it
     * returns two empty strings, so the caller can always read addr[0] and addr[1].
     */
    String[] getAddr(String no) {
        if (adr.equal(new StringBuffer().append(no).append("I1").toString())) {
            return AddressFnc.format2MultiLineAddress(true, adr.get("address"), adr.get("tumbon"), adr.get("zipCode"));
        } else
            return new String[] { "", "" };
    }

    /**
     * arg[0] is the year; a missing argument is caught and printed like any other exception.
     */
    public static void main(String[] arg) {
        try {
            new SearchRiderSR(arg[0]);
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("Error = ").append(e.getMessage()).toString());
        }
    }

}
