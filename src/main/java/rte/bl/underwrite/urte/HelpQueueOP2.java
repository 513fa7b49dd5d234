/*
 * Builds policy queue rows from receipt usage: for each receipt of a branch and region up to a
 * cutoff receipt number, it finds the policy's application and yymm, then writes a queue row. The
 * application is found through the cancellation and ns101 files, or through a transaction search.
 * The row's flags start from the caller's filter and are narrowed by plan code and by whether an
 * imp record exists. result must call openFiles before getPAorOrdinary, because getApp reads the
 * shared fcan and fns handles.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class HelpQueueOP2	extends Mrte {

	/**
	 * Arguments are region code, branch, cutoff receipt number and a mode. A mode starting with C
	 * sets only the fifth flag, which is insuredFlag in field order; any other mode sets all six
	 * flags.
	 */
	public static void main(String args[])  {
        String regionCode = args[0].toUpperCase();
        String branch = args[1].toUpperCase();
        String cutoffRpNo = args[2].toUpperCase();
		String filter = (branch.startsWith("B")?"O":"P");
        String aa[] = {"1","1","1","1","1","1"};
        String bb[];
        if (args[3].charAt(0) == 'C')
            bb = new String[]{"0","0","0","0","1","0"};
        else
            bb = new String[]{"1","1","1","1","1","1"};
        Object cc[] = {regionCode,filter,branch,cutoffRpNo,bb};
        new HelpQueueOP2().execute(cc);
	}

	public boolean paramOK(Object param) {
		System.out.println("A");
		return CheckParam.checkObjectArray(param,5);
	}

	public Object result(Object param) throws Exception {
		System.out.println("START EXEC");
		Object[] aa = (Object[]) param;
		regionCode = aa[0].toString();
		policyType = aa[1].toString();
		String branch = aa[2].toString();
		String rpNo = aa[3].toString();
		String filter[] = (String[]) aa[4];
		openFiles();
		getPAorOrdinary(branch,rpNo,filter);
System.out.println("error size= " + vList.size());
		return vList;
	}

    private Vector vList = new Vector();
    private Mrecord fcan;
    private Mrecord fns;
    private String policyType;
    private String regionCode;

    private void openFiles() throws Exception {
        fcan = CFile.opens("underwrite","cancelnewpolicy");
        fns = CFile.opens("underwrite","ns101");
    }

/* lock files separate (cancelnewpolicy and ns101
   1.search applno with cancelnewpolicy by see policyno.
     cancel flag not found mean active policy so search app from 15
   2.see applno is '0000000' or have new ns 
   */
    //* return yymm and  Mrecord app in case not found setting yymm= null
    private Object[] getApp(String branch,String policy) throws Exception {
        // Returns {yymm, copy of the application record}, or null when M.itis finds the ns101
        // application number '0'-filled or appln has no such application. A cancelled policy whose
        // ns101 application matches the cancel record reuses that record's yymm; a different
        // application gets its yymm from URTE.searchTransByApp.
        String yymm = null;
        String applno  =null;
        if (fcan.equal(policy)) {  //search from cancel trans
System.out.println("canceled " + policy);
            if (fns.equal(branch + fcan.get("tempPolicyNo"))) {   //tempNo or new policy
                if (M.itis(fns.get("applicationNo"),'0'))  //new can not be '0000000'
                    return null;
                if (M.cmps(fcan.get("applicationNo"),fns.get("applicationNo")) == 0) {
                    yymm = fcan.get("yymm");
                    applno = fcan.get("applicationNo");
                }
                else {
                    yymm = URTE.searchTransByApp(fns.get("applicationNo"));
                    applno = fns.get("applicationNo");
                }
            }
        }
        else {  //search from tran
System.out.println("search 15 " + policy);
            // Element 0 of the result is the yymm and element 1 is the application number.
            String aa[] = new SearchTransByPolicy()
                    .searchTransaction(20,policy);
System.out.println("aa = " + aa[0] + "/" + aa[1]);
            yymm = aa[0];
            applno = aa[1];
        }
        // The record is copied before the finally closes the file, so the caller can still read
        // it.
        Mrecord app = CFile.opens("underwrite","appln" + yymm);
        try {
            if (app.equal(applno))
                return new Object[]{yymm,app.copy()};
            return null;
        }
        finally {
            app.close();
        }
    }

    private String field[] = new String[]{"cardFlag","policyFlag","cashFlag","endorseFlag","insuredFlag","taxFlag"};

    private void getPAorOrdinary(String branch,String rpno,String filter[]) throws Exception {
System.out.println("ordinary " + branch + " " + regionCode);
        Mrecord rec = CFile.opens("underwrite","receiptusage"); //open RU
        Mrecord qfile = CFile.opens("underwrite",branch.startsWith("A")?"polqueuep":"polqueueo");
System.out.println("name =" + qfile.name());
        // Key 2 is positioned at the branch, and the loop runs while rows keep the requested
        // region. It stops at the first receipt number above rpno, so a receipt equal to the
        // cutoff is still queued.
        rec.start(2);
        boolean go = rec.equal(branch);
System.out.println("OK = " + go + " " + rec.get("regionCode"));
        while ((go) && (rec.get("regionCode").compareTo(regionCode) == 0)) {
System.out.println(rec.get("receiptNo"));
            if (M.cmps(rec.get("receiptNo"),rpno) > 0)
                break;
            try {
                // A null from getApp makes the indexing below throw, so that receipt becomes a ***
                // entry and the loop goes on to the next row.
                Object aa[] = getApp(rec.get("branch"),rec.get("policyNo"));
                String yymm = aa[0].toString();
                Record app = (Record) aa[1];
                // set('0') fills the whole queue record first, so any field not set here stays
                // '0'-filled.
                qfile.set('0');
                qfile.set("regionCode",regionCode);
                qfile.set("rpNo",rec.get("receiptNo"));
                qfile.set("policyNo",rec.get("policyNo"));
                qfile.set("appNo",app.get("applicationNo"));
                qfile.set("yymm",yymm);
                qfile.set("cancelFlag","N");
                for (int i = 0; i < field.length; i++)
                    qfile.set(field[i],filter[i]);
                // Example: plan T1 keeps the caller's cashFlag but gets taxFlag 0; plan TN keeps
                // both; plan A1 gets both cleared.
                if (app.get("planCode").startsWith("T"))    // only plan T... get new cash
                    qfile.set("cashFlag","0");
                if (app.get("planCode").trim().compareTo("TN") != 0)   //only new tax
                    qfile.set("taxFlag","0");
                // endorse only when the application has an imp record
                if (qfile.get("endorseFlag").compareTo("1")== 0) {
                    Mrecord imp = CFile.opens("underwrite","imp" + yymm);
                    // equalGreat can land on a later application, so the key comparison is what
                    // confirms the match.
                    if (!imp.equalGreat(app.get("applicationNo"))
                            || (imp.get("applicationNo").trim().compareTo(app.get("applicationNo")) != 0))
                        qfile.set("endorseFlag","0");
                }
                qfile.insert();
System.out.println("insert " + regionCode + " " + qfile.get("rpNo"));
                vList.addElement(qfile.get("rpNo") + "---> " + qfile.get("policyNo"));
            }
            catch (Exception e) {
                vList.addElement("***" + rec.get("receiptNo") + " " + e.getMessage());
            }
            go = rec.next();
        }
    }

}
