/*
 * Scans two fixed daily files, each from its own key-2 start value. It lists cases that are not
 * type 'R', have a difPrem beginning with '-', have an application with status 'W' and have no
 * matching cheque record. For each such case it prints the case and inserts its tempPolicyNo into
 * appstatusw. Each ym row pairs a file name with its start value. The constructor does all the
 * work, and main only reports exceptions.
 */
import manit.Mrecord;

import utility.cfile.CFile;

class ListAppW {
    public static void main(String args[]) {
        try {
        new ListAppW();
        }
        catch (Exception e) {
            System.out.println("err = "+e.getMessage());
        }
    }
    ListAppW() throws Exception {
        Mrecord trpctrl = CFile.opens("trpctrl@receipt");
        trpctrl.start(3);
        Mrecord temp = CFile.opens("appstatusw@cunderwrite");
        Mrecord cheq = CFile.opens("appcheque@cunderwrite");
        cheq.start(1);
        String ym[][] = new String[][] {
            {"daily255204@cunderwrite","16"},
            {"daily255205@cunderwrite","01"},
        };
        for (int i=0;i<ym.length;i++) {
            System.out.println("yymm = "+ym[i][0]);
            Mrecord daily = CFile.opens(ym[i][0]);
            daily.start(2);
            // equal() only sets the starting point. The loop then runs with next() to the end of
            // the file, so records under later key values are scanned too.
            for (boolean has=daily.equal(ym[i][1]);has;has=daily.next()) {
                if (daily.get("policyType").charAt(0) == 'R')
                    continue;
                // The application file depends on each record's yymm, so it is opened and closed
                // inside the loop.
                Mrecord appln = CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
                if (daily.get("difPrem").charAt(0) == '-' && appln.equal(daily.get("applicationNo")) &&
                    appln.get("status").charAt(0) == 'W' &&
                    !cheq.equal(appln.get("tempPolicyNo")+"W")) {
                        System.out.println("temp = "+appln.get("branch")+" "+appln.get("tempPolicyNo")+" "+appln.get("policyNo"));
                        temp.set("tempPolicyNo",appln.get("tempPolicyNo"));
                        temp.insert();
                }
                appln.close();
            }
        }
    }
}
