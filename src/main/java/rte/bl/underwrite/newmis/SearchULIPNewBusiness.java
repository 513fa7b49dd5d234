/*
 * Builds report rows for unit-linked new business from newcase_payonline, nbapplication and
 * refuse, opened through CFile. openFile must run before any search and closeFile after, since all
 * three searches use the shared handles. Each search selects a key with start, positions at
 * fromDate with equalGreat and reads forward while the date field compared to toDate is zero or
 * less, so rows dated on toDate are included. Every row starts with "WAP" plus reference1 from its
 * seventh character on.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.util.ArrayList;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchULIPNewBusiness {

    Mrecord ncp, nbapp, ref;

    public SearchULIPNewBusiness() {
    }

    public void openFile() throws Exception {
        ncp = CFile.opens("newcase_payonline@unitlink");
        nbapp = CFile.opens("nbapplication@cbranch");
        ref = CFile.opens("refuse@cunderwrite");
    }

    public void closeFile() throws Exception {
        ncp.close();
        nbapp.close();
        ref.close();
    }
    
    /**
     * Keeps only payments for which M.itis(payDate, '0') holds and whose status is W; rows hold
     * reference, insured name, amount and inform date.
     */
    public ArrayList<String[]> searchApprovePremium(String fromDate, String toDate) throws Exception {
        ArrayList list = new ArrayList();
        ncp.start(4);

        // position at the first key
        boolean found = ncp.equalGreat(fromDate);
        while (found && ncp.get("informDate").compareTo(toDate) <= 0) {
            if (M.itis(ncp.get("payDate"), '0') && ncp.get("status").compareTo("W") == 0) {
                list.add(new String[]{"WAP" + ncp.get("reference1").substring(6), ncp.get("insuredName"), ncp.get("amount"), ncp.get("informDate")});
            }
            found = ncp.next();
        }
        return list;
    }

    public ArrayList<String[]> searchReconcile(String fromDate, String toDate) throws Exception {
        ArrayList list = new ArrayList();
        ncp.start(3);
        nbapp.start(1);

        // position at the first key
        boolean found = ncp.equalGreat(fromDate);
        // Every record in range is listed; policyNo stays "-" when reference2 has no nbapplication
        // record.
        while (found && ncp.get("reconciledDate").compareTo(toDate) <= 0) {
            String policyNo = "-";
            if (nbapp.equal(ncp.get("reference2"))) {
                policyNo = nbapp.get("policyNo");
            }            
            list.add(new String[]{"WAP" + ncp.get("reference1").substring(6), policyNo, ncp.get("insuredName"), ncp.get("amount"), ncp.get("informDate"), ncp.get("reconciledDate")});
            found = ncp.next();
        }
        
        return list;
    }

    public ArrayList<String[]> searchCancelPolicy(String fromDate, String toDate) throws Exception {
        ArrayList list = new ArrayList();
        ref.start(2);
        ncp.start(1);

        // position at the first key
        boolean found = ref.equalGreat(fromDate);
        // Only ULIP plans or WAP-prefixed references that also have a newcase_payonline record
        // under tempRpNo give a row, which ends with the cancel date.
        while (found && ref.get("cancelDate").compareTo(toDate) <= 0) {
            if (PlanType.isULIP(ref.get("planCode")) || ref.get("referenceNo").startsWith("WAP")) {

                String[] s = new String[]{"-", "-", "0", "00000000", ref.get("cancelDate")};
                if (ncp.equal(ref.get("tempRpNo"))) {
                    list.add(new String[]{"WAP" + ncp.get("reference1").substring(6), ncp.get("insuredName"), ncp.get("amount"), ncp.get("informDate"), ref.get("cancelDate")});
                    
                }
            }
            found = ref.next();
        }
        
        return list;
    }
}
