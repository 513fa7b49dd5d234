/*
 * Scans application and submission tables for one date string given as the first argument and
 * writes colon-separated lines for selected commission cases to files in the working directory.
 * main passes that date to the constructor, which runs only checkADJ; checkZV, checkCommis and
 * checkDsubmit are separate scans with the same shape. Each scan opens its tables locally, walks
 * an ordered key range with equalGreat and next, filters the rows and writes matches as lines.
 * Errors are printed and end the scan.
 */
import insure.RiderType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.branch.SMSaleException;

public class ReadCheckCom {
    public static void main(String [] args) {
        // args[0] is the string th that each scan matches against payDate or sysDate.
        new ReadCheckCom(args[0]);
    }
    ReadCheckCom(String th) {
        checkADJ(th);
    }
    /**
     * checkZV reassigns this for every ZV row and reopens the appln table for that row's yymm.
     */
    Mrecord appln;
    public void checkZV(String th) {
        String strid = "";
            try {
                int q = 0;
                String sales = "";
                String xn = "";
                // The output file name is COM followed by th, so th 123 gives COM123.txt.
                FileOutputStream fs = new FileOutputStream("COM"+th+".txt");
                Mrecord brafile = Masic.opens("brafile@commontable");
                Mrecord nb = Masic.opens("nbapplication@cbranch");
                nb.start(4);
                Mrecord person = Masic.opens("person@sales");
                Mrecord name = Masic.opens("name@sales");
                
                // Each branch from brafile sets the start of a range on key 4 of nbapplication:
                // equalGreat positions at the branch followed by th, and the loop stops at the
                // first row whose caseOwnerBranch is another branch or whose payDate is not th.
                for (boolean b = brafile.first(); b; b = brafile.next()) {
                    System.out.println("BRANCH > > >"+brafile.get("branch"));
                    for (boolean a = nb.equalGreat(brafile.get("branch")+th); 
                            a && (brafile.get("branch").compareTo(nb.get("caseOwnerBranch")) == 0)&& 
                            (th.compareTo(nb.get("payDate")) == 0); a = nb.next() ) {
                        if (nb.get("planCode").compareTo("ZV") == 0) {
                            sales = nb.get("salesID"); 
                            xn = "";
                            strid = nb.get("yymm");
                            // Only rows whose sales ID has a person row are written; xn stays
                            // empty when the person's nameID has no name row.
                            if (person.equal(sales)) {
                                if (name.equal(person.get("nameID")))
                                    xn = name.get("firstName") +" "+ name.get("lastName");
                                System.out.println("CODE : "+nb.get("planCode"));
                                // The application table is chosen by the row's yymm, so rows from
                                // different months read different tables.
                                appln = Masic.opens("appln"+strid+"@cunderwrite");
                                // With an application row the line has ten colon fields ending in
                                // lifeSum and lifePremium; without one, those last two fields are
                                // left off.
                                if (appln.equal(nb.get("applicationNo")))
                                    fs.write(M.utos(nb.get("tempPolicyNo")+":"+nb.get("planCode")+":"+
                                        brafile.get("branch")+":"+nb.get("payDate")+":"+
                                        nb.get("totalPremium")+":"+
                                        nb.get("applicationNo")+":"+appln.get("firstName")+" "+appln.get("lastName")+":"+
                                        xn+":"+
                                        appln.get("lifeSum")+":"+
                                        appln.get("lifePremium")+"\n"));
                                else fs.write(M.utos(nb.get("tempPolicyNo")+":"+nb.get("planCode")+":"+
                                        brafile.get("branch")+":"+nb.get("payDate")+":"+
                                        nb.get("totalPremium")+":"+
                                        nb.get("applicationNo")+":"+appln.get("firstName")+" "+appln.get("lastName")+":"+
                                        xn+"\n"));
                                // The break leaves this branch's range after the first ZV row that
                                // has a person row, so each branch writes at most one line.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("ERROR : "+e.getMessage());
                e.printStackTrace();
            }
    }
    /**
     * Lists plans YD, YE and YF from the same branch and date range to COM.txt as
     * tempPolicyNo:planCode:payDate.
     */
    public void checkCommis(String th) {
            try {
                int q = 0;
                FileOutputStream fs = new FileOutputStream("COM.txt");
                Mrecord brafile = Masic.opens("brafile@commontable");
                Mrecord nb = Masic.opens("nbapplication@cbranch");
                nb.start(4);
                for (boolean b = brafile.first(); b; b = brafile.next()) {
                    System.out.println("BRANCH > > >"+brafile.get("branch"));
                    for (boolean a = nb.equalGreat(brafile.get("branch")+th); 
                            a && (brafile.get("branch").compareTo(nb.get("caseOwnerBranch")) == 0)&& 
                            (th.compareTo(nb.get("payDate")) == 0); a = nb.next() ) {
                        if (nb.get("planCode").compareTo("YD") == 0 || nb.get("planCode").compareTo("YE") == 0 || nb.get("planCode").compareTo("YF") == 0) {
                            System.out.println("CODE : "+nb.get("planCode"));
                            fs.write(M.utos(nb.get("tempPolicyNo")+":"+nb.get("planCode")+":"+nb.get("payDate")+"\n"));
                        }
                        // q counts every row inside the range, matching or not, and keeps a
                        // running total across branches.
                        q++;
                        System.out.println("Count ===== "+q);
                    }
                }
            } catch (Exception e) {
                System.out.println("ERROR : "+e.getMessage());
                e.printStackTrace();
            }
    }
    /**
     * Runs the same scan over dsubmit with key 3, matching forBranch instead of caseOwnerBranch,
     * and writes tempPolicyNo:submitNo:planCode:payDate to dsub.txt.
     */
    public void checkDsubmit(String th) {
            try {
                int q = 0;
                FileOutputStream fs = new FileOutputStream("dsub.txt");
                Mrecord brafile = Masic.opens("brafile@commontable");
                Mrecord nb = Masic.opens("dsubmit@cbranch");
                nb.start(3);
                for (boolean b = brafile.first(); b; b = brafile.next()) {
                    System.out.println("BRANCH > > >"+brafile.get("branch"));
                    for (boolean a = nb.equalGreat(brafile.get("branch")+th); 
                            a && (brafile.get("branch").compareTo(nb.get("forBranch")) == 0)&& 
                            (th.compareTo(nb.get("payDate")) == 0); a = nb.next() ) {
                        if (nb.get("planCode").compareTo("YD") == 0 || nb.get("planCode").compareTo("YE") == 0 || nb.get("planCode").compareTo("YF") == 0) {
                            System.out.println("saleBen : "+nb.get("saleBenefit").charAt(0));
                            // The two tests need opposite results of M.itis on submitLinker with
                            // '0', so a row writes at most one line: either saleBenefit begins
                            // with '-' and the first test holds, or M.itis holds on saleBenefit
                            // and fails on submitLinker.
                            if (nb.get("saleBenefit").charAt(0) == '-' && M.itis(nb.get("submitLinker"),'0'))
                                fs.write(M.utos(nb.get("tempPolicyNo")+":"+nb.get("submitNo")+":"+nb.get("planCode")+":"+nb.get("payDate")+"\n"));
                            if (M.itis(nb.get("saleBenefit"),'0') && !M.itis(nb.get("submitLinker"),'0'))
                                fs.write(M.utos(nb.get("tempPolicyNo")+":"+nb.get("submitNo")+":"+nb.get("planCode")+":"+nb.get("payDate")+"\n"));
                        }
                        q++;
                        System.out.println("Count ===== "+q);
                    }
                }
            } catch (Exception e) {
                System.out.println("ERROR : "+e.getMessage());
                e.printStackTrace();
            }
    }
    /**
     * Reports submissions whose sysDate equals th and whose rpNo starts with ADJ, that carry a
     * rider for which RiderType.isSP2 holds, and whose owner sales person and that person's
     * highStrid both have rows; the output file is com followed by th and .csv.
     */
    public void checkADJ(String th) {
        try {
            String str="";
            FileOutputStream fs = new FileOutputStream("com"+th+".csv");
            Mrecord nrider = Masic.opens("nbrider@cbranch");
            Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
            dsubmit.start(2);
            Mrecord person = Masic.opens("person@sales");
            Mrecord str_struct = Masic.opens("upcode@rsale");
            System.out.println("yyyymmdd ---- "+th);
            // Key 2 ranges dsubmit by sysDate: equalGreat finds the first row at or after th, and
            // the loop ends at the first row with a different date.
            for (boolean a = dsubmit.equalGreat(th); a && (dsubmit.get("sysDate").compareTo(th) == 0); a = dsubmit.next()) {
                System.out.println("++++++ "+dsubmit.get("tempPolicyNo"));
                // The test runs once for each rider of the policy, so a submission with two
                // qualifying riders writes the same line twice.
                for (boolean b = nrider.equalGreat(dsubmit.get("tempPolicyNo")); b && nrider.get("tempPolicyNo").compareTo(dsubmit.get("tempPolicyNo")) == 0; b = nrider.next())
                    if (dsubmit.get("rpNo").startsWith("ADJ") && RiderType.isSP2(nrider.get("contract")) &&
                            person.equal(dsubmit.get("ownerSalesID")) && str_struct.equal(person.get("highStrid"))) {
                        System.out.println("DATA === "+dsubmit.get("tempPolicyNo")+":"+ dsubmit.get("sysDate")+":"+dsubmit.get("submitNo")+":"+dsubmit.get("saleBenefit")+":"+dsubmit.get("ownerSalesID")+":"+str_struct.get("dstrid")+ " = " +str_struct.get("dsalesID"));
                        // The line ends with the exception group that SMSaleException reports for
                        // the salesID of the upcode row.
                        str = SMSaleException.inExceptionGroup(str_struct.get("salesID"));
                        System.out.println("SMSalesException === "+str);
                        fs.write(M.utos(dsubmit.get("tempPolicyNo")+":"+ dsubmit.get("sysDate")+":"
                                +dsubmit.get("submitNo")+":"+dsubmit.get("ownerSalesID")+":"+
                                str_struct.get("dstrid")+":"+str_struct.get("dsalesID")+":"+str+"\n"));
                    }
            }
        } catch (Exception e) {
            // Only the message is printed here, without a stack trace, and no later rows are
            // scanned.
            System.out.println("ERROR "+e.getMessage());
        }
    }
}
