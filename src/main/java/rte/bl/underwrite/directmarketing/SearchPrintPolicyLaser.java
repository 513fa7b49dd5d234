/*
 * Lists print-queue entries ready for laser printing, or clears finished ones, for one of four
 * policy kinds picked by a numeric flag. result parses the two-string parameter and dispatches to
 * one of four methods, each of which reads the whole print queue through selPrintq. With option
 * '1' a method builds fixed-width records from matching queue rows and returns them as byte
 * arrays. With any other option it deletes matching queue rows through cunCenter and returns an
 * empty Vector. Plan codes are filled from the ordmast or indmast policy records held by
 * policyData.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectPolicyprintqCunderwrite;

import utility.cfile.Rtemp;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.policy.DocumentType;

public class SearchPrintPolicyLaser extends MrteUsr {
    DocumentType DT;
    /**
     * Field names and widths are paired by index, so every record built from them is 30
     * characters: policyNo 8, applicationNo 6, rpNo 8, planCode 4, yymm 4. Both arrays must change
     * together.
     */
    private static String[] field = {"policyNo", "applicationNo", "rpNo", "planCode", "yymm" }; 
	private static int[] flen = { 8, 6, 8, 4, 4};
	PolicyData policyData = new PolicyData();
	CunderwriteCenter cunCenter = new CunderwriteCenter();
	SelectPolicyprintqCunderwrite selPrintq = new SelectPolicyprintqCunderwrite();

    public boolean paramOK(Object ob) {
        return CheckParam.checkStringArray(ob, 2);
    }

    @Override
    @SuppressWarnings("unchecked")
	public Object result(Object ob) throws Exception {
        // The first element is the numeric kind flag and the second element is the option; only
        // option's first character is ever tested.
        String[] str = (String[]) ob;
        String flag = str[0];
        String option = str[1];
        int polType = M.ctoi(flag);
        Vector vResult = new Vector();

        System.out.println("----------SearchPrintPolicy polType = " + polType +
                           " option =" + option);
        // A flag outside 15, 16, 17 and 20 matches no branch, so the empty Vector is returned and
        // the queue is left untouched.
        if (polType == 15)
            vResult = ordinaryPolicy(polType, option);
        else if (polType == 17)
            vResult = paPolicy(flag, option); // pa policy
        else if (polType == 20)
            vResult = paRenewPolicy(flag, option); // pa renew policy
        else if (polType == 16)
            vResult = indPolicy(polType, option);

        return vResult;
    }

    @SuppressWarnings("unchecked")
	Vector ordinaryPolicy(int polType, String option) throws
            Exception {
        Vector vRec = new Vector();
 		// Every method reads the full queue and filters rows in memory; an empty option string
 		// makes charAt(0) throw StringIndexOutOfBoundsException.
 		XTempList xtmpPrintq = selPrintq.selectAll();
        if (option.charAt(0) == '1') {
            for (boolean st=xtmpPrintq.first();st ; st = xtmpPrintq.next()) {
                // Only rows with pflag 'N' and nflag 'Y' are listed.
                if ( xtmpPrintq.get("pflag").charAt(0) == 'N' &&
                   xtmpPrintq.get("nflag").charAt(0) == 'Y') {
                    Record rec = new Rtemp( field, flen);
                    rec.set("policyNo",xtmpPrintq.get("policyNo"));
                    rec.set("applicationNo",xtmpPrintq.get("applicationNo"));
                    rec.set("rpNo", xtmpPrintq.get("rpNo"));
                    rec.set("yymm", xtmpPrintq.get("yymm"));
                    // planCode starts empty so that a policy found in neither master file still
                    // yields a complete record with a blank plan.
                    rec.set("planCode", "");

                    Record ordmast = policyData.getOrdmastRecordByPolicyNo( user, xtmpPrintq.get("policyNo") );
                    if (ordmast != null) {
                        rec.set("planCode", ordmast.get("planCode"));
                    } else {
                        // A policy missing from ordmast is looked up in indmast, so this branch
                        // can list policies from either master.
                        Record indmast = policyData.getIndmastRecordByPolicyNo( user, xtmpPrintq.get("policyNo") );
                        if (indmast != null) {
                        	rec.set("planCode", indmast.get("planCode"));
                        }
                    }
                    // Each result element is the serialized fixed-width record rather than the
                    // Record object.
                    vRec.addElement(rec.getBytes());
                }
            }
            return vRec;
        }
        for (boolean st=xtmpPrintq.first();st ; st = xtmpPrintq.next()) {
            // A row is removed when nflag is 'Y' and either the policy number's second character
            // is '0' or '2' or pflag is 'N'. For example, a policy number such as "x2..." with
            // nflag 'Y' is deleted even when pflag is not 'N'.
            if (xtmpPrintq.get("nflag").charAt(0) == 'Y' &&
                (xtmpPrintq.get("policyNo").charAt(1) == '0' ||
                 xtmpPrintq.get("policyNo").charAt(1) == '2' || xtmpPrintq.get("pflag").charAt(0) == 'N')) {

                cunCenter.deletePolicyprintq( user, xtmpPrintq.get("policyNo") );

            }
        }

        return vRec;

    }

    @SuppressWarnings("unchecked")
	Vector paPolicy(String flag, String option) throws Exception {
        System.out.println("paPolicy : " + flag + " " + option);
        Vector vRec = new Vector();
        XTempList xtmpPrintq = selPrintq.selectAll();
        if (option.charAt(0) == '1') {
            for (boolean st=xtmpPrintq.first();st ; st = xtmpPrintq.next()) {
            	// nflag is not checked here, so every pflag 'N' row is listed.
            	if ( xtmpPrintq.get("pflag").charAt(0) == 'N') {
                    Record rec = new Rtemp( field, flen);
                    rec.set("policyNo",xtmpPrintq.get("policyNo"));
                    rec.set("applicationNo",xtmpPrintq.get("applicationNo"));
                    rec.set("rpNo", xtmpPrintq.get("rpNo"));
                    rec.set("yymm", xtmpPrintq.get("yymm"));
               		rec.set("planCode", "");
                    // Only ordmast is consulted, so a policy held only in indmast keeps an empty
                    // planCode.
                    Record ordmast = policyData.getOrdmastRecordByPolicyNo( user, xtmpPrintq.get("policyNo") );
                    if (ordmast != null) {
                        rec.set("planCode", ordmast.get("planCode"));

                    }
                    vRec.addElement(rec.getBytes());
                }
            }
            return vRec;
        }
        for (boolean st=xtmpPrintq.first();st ; st = xtmpPrintq.next()) {
        	// Deletion requires all three conditions, unlike the looser test in ordinaryPolicy:
        	// nflag 'Y', second policy character '1' and pflag 'N'.
        	if ( xtmpPrintq.get("nflag").charAt(0) == 'Y' && xtmpPrintq.get("policyNo").charAt(1) == '1' &&
                     xtmpPrintq.get("pflag").charAt(0) == 'N') {
             	cunCenter.deletePolicyprintq( user, xtmpPrintq.get("policyNo") );
            } 	
        }
        return vRec;
    }

    @SuppressWarnings("unchecked")
	Vector paRenewPolicy(String flag, String option) throws
            Exception {
        Vector vRec = new Vector();
        // The first four characters of the system date select which yearly renewal file is
        // searched.
        String yyyy = DateInfo.sysDate().substring(0, 4);
        int i = 0;
        XTempList xtmpPrintq = selPrintq.selectAll();
        if (option.charAt(0) == '1') {
            for (boolean st=xtmpPrintq.first();st ; st = xtmpPrintq.next()) {
            	// Only rows with pflag 'R' whose nflag is anything but 'Y' are candidates. A
            	// candidate is listed only if its policy appears in a renewal file for one of the
            	// two years tried.
            	if ( xtmpPrintq.get("pflag").charAt(0) == 'R' && xtmpPrintq.get("nflag").charAt(0) != 'Y') {

            		Record rec = new Rtemp( field, flen);
                    // The row is listed only when the policy exists in that year's renewal file.
                    // Otherwise the else branch below repeats the same fill-in against the other
                    // year's file.
                    Record dmrenewpa = cunCenter.getDmrenewpaYYYYRecordByPolicyNo( user, yyyy, xtmpPrintq.get("policyNo"));
                    if (dmrenewpa != null) {
                        rec.set("policyNo",xtmpPrintq.get("policyNo"));
                        rec.set("applicationNo",xtmpPrintq.get("applicationNo"));
                        rec.set("rpNo", xtmpPrintq.get("rpNo"));
                        rec.set("yymm", xtmpPrintq.get("yymm"));
                        rec.set("planCode", "");
                        Record ordmast = policyData.getOrdmastRecordByPolicyNo( user, xtmpPrintq.get("policyNo") );
                        if (ordmast != null) {
                            rec.set("planCode", ordmast.get("planCode"));
                        }                    	
                    	vRec.addElement(rec.getBytes()); 
                    }
                    else {
                    	// not in this year's renewal file, try the previous year
                    	dmrenewpa = cunCenter.getDmrenewpaYYYYRecordByPolicyNo( user, M.dec(yyyy), xtmpPrintq.get("policyNo"));           
                        if (dmrenewpa != null &&
                            xtmpPrintq.get("nflag").charAt(0) != 'Y') {
                            rec.set("policyNo",xtmpPrintq.get("policyNo"));
                            rec.set("applicationNo",xtmpPrintq.get("applicationNo"));
                            rec.set("rpNo", xtmpPrintq.get("rpNo"));
                            rec.set("yymm", xtmpPrintq.get("yymm"));
                            rec.set("planCode", "");
                            Record ordmast = policyData.getOrdmastRecordByPolicyNo( user, xtmpPrintq.get("policyNo") );
                            if (ordmast != null) {
                                rec.set("planCode", ordmast.get("planCode"));
                            }                    	
                        	vRec.addElement(rec.getBytes()); 
                    	
                        }
                    }
            	}
            }
            return vRec;
        }
        for (boolean st=xtmpPrintq.first();st ; st = xtmpPrintq.next()) {
            // The ordmast lookup happens for every queue row, because the cancer-plan test needs
            // its planCode. A row with no ordmast record is never deleted.
            Record ordmast = policyData.getOrdmastRecordByPolicyNo( user, xtmpPrintq.get("policyNo") );
            // Deletion needs an ordmast record, nflag other than 'Y' and pflag 'R', plus either
            // second policy character '1' or a cancer plan per PlanType.isCancer.
            if (ordmast != null && xtmpPrintq.get("nflag").charAt(0) != 'Y' &&  
             (xtmpPrintq.get("policyNo").charAt(1) == '1' || 
              PlanType.isCancer(ordmast.get("planCode")) )   && xtmpPrintq.get("pflag").charAt(0) == 'R') {
               cunCenter.deletePolicyprintq( user, xtmpPrintq.get("policyNo"));       

            }
        }

        return vRec;
    }

    @SuppressWarnings("unchecked")
	Vector indPolicy(int polType, String option) throws Exception {
        Vector vRec = new Vector();
        XTempList xtmpPrintq = selPrintq.selectAll();
        if (option.charAt(0) == '1') {
            for (boolean st=xtmpPrintq.first();st ; st = xtmpPrintq.next()) {
                // Same listing filter as ordinaryPolicy, but only indmast supplies planCode.
                if (xtmpPrintq.get("pflag").charAt(0) == 'N' && xtmpPrintq.get("nflag").charAt(0) == 'Y' ) {
                    Record rec = new Rtemp( field, flen);
                    rec.set("policyNo",xtmpPrintq.get("policyNo"));
                    rec.set("applicationNo",xtmpPrintq.get("applicationNo"));
                    rec.set("rpNo", xtmpPrintq.get("rpNo"));
                    rec.set("yymm", xtmpPrintq.get("yymm"));
                    rec.set("planCode", "");
                    Record indmast = policyData.getIndmastRecordByPolicyNo( user, xtmpPrintq.get("policyNo") );

                    if (indmast != null) {
                        rec.set("planCode", indmast.get("planCode"));

                    }
                    vRec.addElement(rec.getBytes());
                }
            }
            return vRec;
        }
        for (boolean st=xtmpPrintq.first();st ; st = xtmpPrintq.next()) {
            // Removal here is limited to rows whose policy number has '2' as its second character,
            // together with nflag 'Y' and pflag 'N'.
            if (  xtmpPrintq.get("nflag").charAt(0) == 'Y' &&
                        xtmpPrintq.get("policyNo").charAt(1) == '2' &&
                        xtmpPrintq.get("pflag").charAt(0) == 'N') {
                cunCenter.deletePolicyprintq(user, xtmpPrintq.get("policyNo"));

            }
        }

        return vRec;
    }

}
