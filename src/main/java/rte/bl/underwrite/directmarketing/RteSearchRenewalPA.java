/*
 * Searches or flags renewal records kept in yearly dmrenewpaYYYY tables, with the action chosen by
 * the first character of para[0]. '0' finds one policy in this year's table and falls back to last
 * year's. '1' scans each year's table between the years of sdate and edate for 'Y'-flagged rows
 * dated in range. '2' sets pFlag and bookNo on the policy's record in this or last year's table.
 * Search hits that exist in ordmast go to addVector, which adds a row only when dmmaster also
 * holds the policy.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RteSearchRenewalPA extends Mrte{
	Vector v;		// ค่าสำหรับส่งออกไป jsp
	/**
	 * fre must sit on the current renewal record when addVector runs, because addVector reads
	 * effectiveDate from it.
	 */
	Mrecord fre;
	Mrecord fname;
	Mrecord omast;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,4);
	}

    /**
     * Expects four strings; action '2' reads para[2] as the book number instead of a date and
     * returns an empty Vector.
     */
    public Object result(Object o) throws Exception {
		String[] para = (String[])o;
		String type = para[0];	// LOAD,SEARCH,PRINT
		String policyNo = para[1];
		String sdate = para[2];
		String edate = para[3];
		v = new Vector();
		fname = CFile.opens("dmmaster@cunderwrite");
		omast = CFile.opens("ordmast@mstpolicy");
		omast.start(0);
		if (type.charAt(0) == '0') {	// find dmrenewpaYYYY.df, use YYYY this year
			// The year is the first four characters of DateInfo.sysDate(), and M.dec of it gives
			// last year's table.
			fre = CFile.opens("dmrenewpa"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");
			if (fre.equal(policyNo)) {						// found
                if (omast.equal(fre.get("policyNo"))) {		// found on policy master
						addVector(fre.get("policyNo"),fre.get("pFlag"),fre.get("bookNo"),fre.get("premium"),omast.get("payPeriod"));
                }
			}
			else {		// not found in this year's renewal file
				// find last year
		        	fre = CFile.opens("dmrenewpa"+M.dec(DateInfo.sysDate().substring(0,4))+"@cunderwrite");
	             	if (fre.equal(policyNo))
	             		if (omast.equal(fre.get("policyNo")))	// found on policy master
								addVector(fre.get("policyNo"),fre.get("pFlag"),fre.get("bookNo"),fre.get("premium"),omast.get("payPeriod"));
           		}
		}
		else if (type.charAt(0) == '1'){	// find dmrenewpaYYYY.df (many file) use date between sdate and edate
			// Both end years are included: sdate "20220101" and edate "20231231" scan
			// dmrenewpa2022 and dmrenewpa2023.
			for (int yyyy=M.ctoi(sdate.substring(0,4)); yyyy <= M.ctoi(edate.substring(0,4)); yyyy++) {

				System.out.println("yyyy="+yyyy);
	        	fre = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
	        	fre.start(1);
	         	// Each year is positioned past "Y"+sdate on index 1. The scan stops at the first
	         	// row whose flag is not 'Y' or whose policyDate falls outside sdate..edate. The
	         	// same sdate bounds are used for every year.
	         	for (boolean ok=fre.great("Y"+sdate); ok && fre.get("flag").charAt(0) == 'Y' && M.cmps(fre.get("policyDate"),sdate) >= 0 && M.cmps(fre.get("policyDate"),edate) <= 0; ok=fre.next()) {
				if (omast.equal(fre.get("policyNo")))	// found on policy master
					addVector(fre.get("policyNo"),fre.get("pFlag"),fre.get("bookNo"),fre.get("premium"),omast.get("payPeriod"));
				}
			}
		}
		else if (type.charAt(0) == '2'){	// update and flag Y
			System.out.println("update PRINT "+policyNo);
			String bookNo = para[2];
			fre = CFile.opens("dmrenewpa"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");
			if (fre.equal(policyNo)) {
				System.out.println("print1");
				fre.set("pFlag","Y");
				fre.set("bookNo",bookNo);
				fre.update();
			}
			else {
				fre = CFile.opens("dmrenewpa"+M.dec(DateInfo.sysDate().substring(0,4))+"@cunderwrite");
				if (fre.equal(policyNo)) {
					System.out.println("print2");
					fre.set("pFlag","Y");
					fre.set("bookNo",bookNo);
					fre.update();
				}
			}
		}

		return v;
	}
	/**
	 * Adds {policyNo, first name + two spaces + last name, effectiveDate, pFlag, bookNo, premium,
	 * payPeriod}; the names stay empty when the master name vector is empty, and otherwise come
	 * from elements 1 and 2.
	 */
	void addVector(String policyNo,String pFlag,String bookNo,String premium,String payPeriod){
		if (fname.equal(policyNo)) {
			Vector vname = DMUtility.getMasterNameVector(policyNo);
			String firstName = "";
			String lastName = "";
			if (vname.size() !=0) {
				firstName = (String)vname.elementAt(1);
				lastName = (String)vname.elementAt(2);
			}
			v.addElement(new String[] {fname.get("policyNo"),
				firstName+"  "+ lastName,
				fre.get("effectiveDate"),pFlag,bookNo,premium,payPeriod});
		}
	}
}
