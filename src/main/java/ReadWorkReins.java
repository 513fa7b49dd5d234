/*
 * Lists workreins rows from 2011 policies that repeat an application's first reference number with
 * a sequence other than 01. It reads the file in order from first(), so rows of one application
 * must be adjacent for the comparison to work.
 */
import manit.Mrecord;

import utility.cfile.CFile;

class ReadWorkReins {

    static final long serialVersionUID = 25550720001L;
    Mrecord wkreins;

    public ReadWorkReins() {
        try {
            wkreins = CFile.opens("workreins@cunderwrite");
            readWorkReins();
        } catch (Exception se) {
            System.out.println("ERROR:" + se.getMessage());
        }
    }

    public void readWorkReins() throws Exception {
        try {
            boolean st;
            String appNo = "";
            String refNo = "";
            for (st = wkreins.first(); st; st = wkreins.next()) {
                if (wkreins.get("policyDate").substring(0, 4).compareTo("2011") == 0) {
                    // A new applicationNo replaces the remembered reference with that row's. For
                    // example, rows A/R1/01, A/R1/02, A/R2/03 print only the A/R1/02 row.
                    if (appNo.compareTo(wkreins.get("applicationNo")) != 0) {
                        appNo = wkreins.get("applicationNo");
                        refNo = wkreins.get("referenceNo");
                    } else if (refNo.compareTo(wkreins.get("referenceNo")) == 0 && wkreins.get("sequenceNo").compareTo("01") != 0) {
                        System.out.println("appNo:" + wkreins.get("applicationNo") + "   seqNo:" + wkreins.get("sequenceNo") 
                                + "  refNo:" + wkreins.get("referenceNo"));
                    }

                }
            }
        } catch (Exception se) {
            System.out.println("System:" + se.getMessage());
        }
    }

    
    
    public static void main(String[] args) {
        new ReadWorkReins();
    }
}
