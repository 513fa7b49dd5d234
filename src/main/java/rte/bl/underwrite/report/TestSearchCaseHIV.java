/*
 * Counts, for each branch over one year, the underwriting applications that carry an attachment
 * and how many of them pass the yellow-card HIV underwriting and claim checks, then writes a
 * percentage report. The constructor walks twelve monthly application files in order and keeps one
 * summary row per branch in that year's hivquantity file. It then calls showFileoutput, which
 * reads those same rows back through the shared hiv handle.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;
import utility.underwrite.MiscFnc;

public class TestSearchCaseHIV {

	Mrecord 		hiv;
    FileOutputStream fout = null;
    String			 yyyy;		


    TestSearchCaseHIV(String yyyy) throws Exception {

        this.yyyy = yyyy;
        System.out.println("YYYY = " + yyyy);
        // The first month key is the last two digits of the year plus "01", so yyyy "2551" starts
        // at "5101".
        String yymm = yyyy.substring(2, 4) + "01";
        hiv = CFile.opens("hivquantity" + yyyy + "@rptcunw");

        for (int h = 0; h < 12; h++) {
            int i = 0;

            System.out.println("appln = " + yymm);
            Mrecord appln  = CFile.opens("appln" + yymm + "@cunderwrite");

            for (boolean next = appln.first(); next; next = appln.next()) {

                if (appln.get("attachment").trim().length() == 0)
                    continue;

                // Finds the summary row for this branch; if there is none, a new row is filled in
                // and inserted further down instead of updated.
                boolean isHave = hiv.equal(appln.get("branch"));

                if (!isHave) {
                    hiv.set('0');
                    hiv.set("branch", appln.get("branch"));
                }

				boolean yy = true;
                if (ClientYC.haveYC(appln.get("idNo")))	{
					Vector v = new Vector();
					v = ClientYC.getYCInDetail(yy,appln.get("idNo"),appln.get("firstName"),	appln.get("lastName"),appln.get("birthDate"));
                    if (v != null){
						if (v.size() != 0){
							System.out.println("v.size() = " + v.size());	
							// Each detail entry is tested on its own, so an applicant with several
							// entries can add more than one to unw or claim but only one to app.
							for(int j=0; j<v.size(); j++)	{
								Object obj[] = (Object[]) v.elementAt(j); 
								String detail[] = new String[5];
								detail[0] = (String) obj[0];
								detail[1] = (String) obj[1];
								detail[2] = (String) obj[2];
								detail[3] = (String) obj[3];
								detail[4] = (String) obj[4];
								String issueDate = detail[4];
								String Yellow_Card_no = detail[2];
								String firstName = detail[1];
								boolean xx = MiscFnc.yellowCardHIV(issueDate,Yellow_Card_no,firstName);
								if(xx)	{
									hiv.set("unw",    M.inc(hiv.get("unw")));
								}
								String claimDate = detail[0];
								boolean xxx = MiscFnc.yelloCardHIVClaim(claimDate,Yellow_Card_no,firstName);								
								if(xxx)
									hiv.set("claim",  M.inc(hiv.get("claim")));	
							}	
						}					
                    }	else 
						System.out.println("vector = null");				
                }
				
                hiv.set("app", M.inc(hiv.get("app")));

                if (!isHave) {
                    hiv.insert();
                } else {
                    hiv.update();
                }
                // Stops each month after 500 applications with attachments, and the 500th is not
                // printed by the count line below.
                ++i;
                if (i == 500)
                    break;

                System.out.println("count = " + i + "   25" + yymm);
            }

            // Prefixes the century digits of yyyy, moves one month ahead and keeps the last four
            // characters, so "5101" becomes "5102".
            yymm = DateInfo.nextMonth(yyyy.substring(0, 2) + yymm).substring(2, 6);
        }

        this.showFileoutput();

     }
	
    void showFileoutput() throws Exception {
        boolean out;
        String unw;
        String brn;

        System.out.println("----- showFileoutput -----");
        this.fout = new FileOutputStream("fileHIV" + this.yyyy + ".txt");

        for (out = hiv.first(); out; out = hiv.next()) {
            // Scaled by 100 first, then divided to two places, so 3 unw out of 200 app gives 1.50.
            unw = M.multiply(hiv.get("unw"), "100", 2);
            brn = M.divide(unw, hiv.get("app"), 2);
            String rec = M.multiply(hiv.get("claim"), "100", 2);
            String p = M.divide(rec, hiv.get("app"), 2);
            // Each line is branch:app:unw:unw percentage:claim:claim percentage, ended by CR and
            // LF.
            String tmp = hiv.get("branch") + ":" + hiv.get("app") + ":" + hiv.get("unw") + ":" + brn + ":" + hiv.get("claim") + ":" + p;
            this.fout.write(M.utos(tmp));
            this.fout.write(13);
            this.fout.write(10);
        }

    }


   public static void main(String args[]) {
        try {
            // args[0] is the four-digit year, used for both the summary file name and the month
            // keys.
            new TestSearchCaseHIV(args[0]);
        } catch (Exception err) {
            System.out.println("Error = " + err.getMessage());
        }
	}

}
