/*
 * Given a date string in yyyymmdd form, this picks a half-month window and lists cases whose
 * premiums reach set amounts. If the day is 01, the window runs from the 16th to the last day of
 * the previous month; otherwise it runs from the 1st to the 15th of the date's month. Each daily
 * record in the window is joined to its application record, so its premium per installment can be
 * derived and tested against the amounts. Its TO-type rider premiums are also summed from the hrid
 * file. Refused cases from the refuse file in the same window are then added, with ID and birth
 * date found through getDetail. The result is a Vector of String[5] {applicationNo, policyNo,
 * idNo, name, birthDate}. result must run before getDetail because getDetail reads the master
 * files that result opens.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ClientApp;

public class RteSearchHighPremium extends Mrte {
	/**
	 * ord, ind, name and person are opened in result and read only by getDetail, so they are null
	 * until result has run.
	 */
	Mrecord ord;
	Mrecord ind;
	Mrecord name;
	Mrecord person;
	Mrecord nb;
	Mrecord nbinsured;
	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object o) throws Exception {
		String date = (String) o;
		Vector v = new Vector();
		Vector policy = new Vector();
		nb = CFile.opens("nbapplication@cbranch");
        nbinsured = CFile.opens("nbinsured@cbranch");
		Mrecord fdaily 		= null;
		Mrecord refuse 		= null;
		Mrecord fregappln 	= null;
		Mrecord fhrid		= null;
		
		boolean found   = false;
		String dtFrom = null;
		String dtTo 	= null;
		refuse = CFile.opens("refuse@cunderwrite");
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		name = CFile.opens("name@mstperson");
		person = CFile.opens("person@mstperson");
		// The refuse scan below seeks this second key with dtFrom and stops once cancelDate passes
		// dtTo, so it relies on this key ordering by cancel date.
		refuse.start(2);
		// For a date ending in 01, dtTo becomes the day before it, which is the last day of the
		// previous month. date moves back one month so the daily file of that month is opened, and
		// scanning starts at day 16.
		if ( M.cmps(date.substring(6,8),"01")==0 ) {
            dtTo = DateInfo.nextDay(date,-1);
            date = DateInfo.previousMonth(date);
            String file  = "daily" + date.substring(0,6) + "@cunderwrite";
            fdaily = CFile.opens(file);
            fdaily.start(2);
            // policyDate holds only a two-digit day, which is why the loop compares it with the
            // day part of dtTo.
            found = fdaily.equalGreat("16");
            dtFrom = date.substring(0,6) + "16";
            System.out.println("startDate="+dtFrom+"    endDate="+dtTo);
            System.out.println("daily"+date.substring(0,6)+"@cunderwrite"+"   16-30");
        }else{
            String file = "daily" + date.substring(0,6) + "@cunderwrite";
            fdaily = CFile.opens(file);
            fdaily.start(2);
            // For any other day, the window is the 1st to the 15th of the date's own month, and
            // the scan starts at the first record.
            found = fdaily.first();
            System.out.println("daily"+date.substring(0,6)+"@cunderwrite"+"   01-15");
            dtFrom = date.substring(0,6) + "01";
            dtTo   = date.substring(0,6) + "15";
            System.out.println("startDate="+dtFrom+"    endDate="+dtTo);
        }
        System.out.println(found+"  "+date.substring(6,8));
        
        while ( found && M.cmps(fdaily.get("policyDate"),dtTo.substring(6,8))<=0) {
			// A yymm of all zeros names no application file, so the record is skipped.
			if ( M.itis(fdaily.get("yymm"),'0') ) {
				found = fdaily.next();
				continue;
			}
			String file = "appln" + fdaily.get("yymm") + "@cunderwrite";
			fregappln   = CFile.opens(file);
			found = fregappln.equal(fdaily.get("applicationNo"));
			if ( !found ) {
				fregappln.close();
				found = fdaily.next();
				continue;
			}
			// imode is the premium per installment: totalPaid divided by the number of
			// installments paid up front, with 0 decimals. For example, a totalPaid of 3000 with
			// firstPay 3 gives 1000. premtotal scales imode by the installments per year from
			// getMode.
			String imode = M.divide(fregappln.get("totalPaid"),fregappln.get("firstPay"),0);
			String premtotal 	= M.multiply(imode,getMode(fregappln.get("mode")),0);
			String premadv		= "000000000";
			String premfirst	= "001";
			// An advance premium exists only when more than one installment was paid. It is imode
			// times one less than the daily record's firstPay, padded to 3 digits; with firstPay 3
			// and imode 1000 it is 2000.
			if ( M.cmps(fregappln.get("firstPay"),premfirst)>0 ) {
				premadv = M.multiply(imode,M.setlen(M.subnum(fdaily.get("firstPay"),"1"),3),0);
			}
			String postprem = M.multiply(fdaily.get("firstPay"),imode,0);
			System.out.println(""+fdaily.get("policyNo")+"  "+fregappln.get("totalPaid")+
							    "  "+fregappln.get("firstPay")+"  "+fdaily.get("mode")+
							    "   "+imode+"  "+premtotal+"  adv="+premadv+"  "+postprem);
			// Only one of these three rules adds a record: postprem of at least 5000000, an
			// advance premium of at least 2000000, or postprem of at least 2000000 when the cheque
			// flag starts with N.
			if ( M.cmps(postprem,"5000000")>=0 ) {
				String[] item = new String[5];
				item[0] = fdaily.get("applicationNo");
				item[1] = fdaily.get("policyNo");
				item[2] = fdaily.get("idNo");
				item[3] = fdaily.get("insuredName");
				item[4] = fdaily.get("birthDate");
				v.addElement(item);
				policy.addElement(fdaily.get("policyNo"));
			}else if ( M.cmps(premadv,"2000000")>=0 ) {
				String[] item = new String[5];
				item[0] = fdaily.get("applicationNo");
				item[1] = fdaily.get("policyNo");
				item[2] = fdaily.get("idNo");
				item[3] = fdaily.get("insuredName");
				item[4] = fdaily.get("birthDate");
				v.addElement(item);
				policy.addElement(fdaily.get("policyNo"));
			}else if ( M.cmps(postprem,"2000000")>=0 && fdaily.get("cheque").charAt(0)=='N' ) {
				String[] item = new String[5];
				item[0] = fdaily.get("applicationNo");
				item[1] = fdaily.get("policyNo");
				item[2] = fdaily.get("idNo");
				item[3] = fdaily.get("insuredName");
				item[4] = fdaily.get("birthDate");
				v.addElement(item);
				policy.addElement(fdaily.get("policyNo"));
			}
			// The rider check runs whatever the rules above decided, so the same policy can be
			// added a second time.
			String premhrid = "00000000";
			String file43C = "hrid" + fdaily.get("yymm") + "@cunderwrite";
			fhrid = CFile.opens(file43C);
			String key = fdaily.get("applicationNo") + "TO";
			// Starting at applicationNo+"TO", the loop sums rider premiums while the record still
			// has the same application number and a riderType starting with TO.
			boolean isFound = fhrid.great(key);
            while(isFound && M.cmps(fhrid.get("applicationNo"),fdaily.get("applicationNo"))==0
             		      && fhrid.get("riderType").startsWith("TO")) {
				premhrid = M.addnum(premhrid,fhrid.get("premium"));
				isFound = fhrid.next();
            }
			if ( M.cmps(premhrid,"2000000")>=0 ) {
				String[] item = new String[5];
				item[0] = fdaily.get("applicationNo");
				item[1] = fdaily.get("policyNo");
				item[2] = fdaily.get("idNo");
				item[3] = fdaily.get("insuredName");
				item[4] = fdaily.get("birthDate");
				v.addElement(item);
				policy.addElement(fdaily.get("policyNo"));
			}
			fhrid.close();
			fregappln.close();
            found = fdaily.next();
		}//while
		// Refused cases are read from the first cancel date at or after dtFrom through dtTo.
		found = refuse.equalGreat(dtFrom);
        while(found && M.cmps(refuse.get("cancelDate"),dtTo)<=0) {
			System.out.println("cancelDate = "+refuse.get("cancelDate")+"   "+refuse.get("totalPremium"));
			// Refusals already added through their policy number are skipped. These items carry an
			// all-zero application number, and their name is built from the refuse record.
			if ( M.cmps(refuse.get("totalPremium"),"2000000")>=0
			   && !policy.contains(refuse.get("referenceNo").trim()) ) {
				String[] item = new String[5];
				item[0] = "000000000";
				item[1] = refuse.get("referenceNo");
				String[] info = getDetail(refuse.get("referenceNo"),refuse.get("tempPolicyNo"));
				item[2] = info[0];
				item[3] = Prename.getAbb(refuse.get("preName"))+refuse.get("firstName")+"  "+refuse.get("lastName");
				item[4] = info[1];
				v.addElement(item);
			}
            found = refuse.next();
		}
		System.out.println("v.size()="+v.size());

		return v;


	}
	/**
	 * Turns a mode code into the installment count used as a multiplier: 0 gives 12, 9 gives 1,
	 * and any other code is returned unchanged.
	 */
	String getMode(String mode) {
		String m = null;
		if ( mode.charAt(0)=='0' ) {
			m = "12";
		}else if ( mode.charAt(0)=='9' ) {
			m = "1";
		}else{
			m = mode;
		}
		return m;
	}
	/**
	 * Returns {idNo, birthDate}. Both default to zero-filled strings that stay in place whenever a
	 * lookup fails.
	 */
	String[] getDetail(String referenceNo, String tempPolicyNo) throws Exception {
		String idno  = "0000000000000";
		String bdate = "000000";
		String[] ret = new String[2];
		ret[0] = idno;
		ret[1] = bdate;
		// A 56-character reference is looked up first in ordmast and then in indmast. The nameID
		// found there leads through name to person for the ID and birth date.
		if (referenceNo.length()==56) {
			String nameID = idno;
			if (ord.equal(referenceNo)) {
				nameID = ord.get("nameID");
			}else if (ind.equal(referenceNo)) {
				nameID = ind.get("nameID");
			}
			// An all-zero nameID means neither master file had the reference.
			if (!M.itis(nameID,'0') && name.equal(nameID)) {
				if (person.equal(name.get("personID"))) {
					bdate = person.get("birthDate");
					idno  = person.get("referenceID");
				}
			}
		}else{
			System.out.println("TEST CONDITION  1");
			// With no usable tempPolicyNo, the application month is found from the reference
			// itself. Otherwise the insured record is read by tempPolicyNo.
			if ( tempPolicyNo.trim().length()==0 || M.itis(tempPolicyNo,'0') ) {
				String yymm = ClientApp.getYYMM(referenceNo);
				System.out.println("YYMM="+yymm+"   referenceNo="+referenceNo);
				// If no month is found, the defaults are returned.
				if (yymm==null) {
					return ret;
				}
				String appfile = "appln" + yymm + "@cunderwrite";
				Mrecord fappln = CFile.opens(appfile);
				if ( fappln.equal(referenceNo) ) {
					idno = fappln.get("idNo");
					bdate = fappln.get("birthDate");
				}
			}else{
				System.out.println("TEST CONDITION  2");
				if (nbinsured.equal(tempPolicyNo)) {
					idno = nbinsured.get("idNo");
					bdate = nbinsured.get("birthDate");
				}
			}
		}
		ret[0] = idno;
		ret[1] = bdate;
		return ret;
	}
}
