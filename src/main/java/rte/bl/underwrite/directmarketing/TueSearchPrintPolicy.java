/*
 * Builds print data for direct-marketing policy documents and clears the print queues afterwards.
 * result() reads a numeric flag and an option from a two-element String array and hands them to
 * one handler per group of flag values. When the option is '1', the handlers walk a queue or print
 * file and pack each selected entry into the shared fixed-width layout held by field and flen.
 * They return those packed byte arrays in a Vector. Other option values reset flags on the same
 * files or delete queue entries, so the collect call is expected before the clear call for the
 * same flag.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

public class TueSearchPrintPolicy extends Mrte {

	/**
	 * Field names of the fixed-width output record, used with flen to build every Rtemp in this
	 * class; the two arrays are read in parallel, so a name added here needs a width at the same
	 * index in flen.
	 */
	private static String[] field = { "policyNo", "insuredName", "address1","address2",
			"idNo", "insuredAge", "effectiveDate", "policyDate", "payDate",
			"dueDate", "licenseNo", "saleName", "agentCode", "branch", "mode",
			"lifeSum", "totalPremium", "premium", "rpNo", "planCode",
			"planType", "applicationNo", "yymm", "insureYear", "year",
			"occupation", "creditNo", "spouseName", "sex", "beneficiary",
			"relationship", "soundApp", "firstPay" };

	/**
	 * Widths matching field index by index, 33 entries each; for example insuredName gets 80,
	 * beneficiary 150 and firstPay 2, which is why the beneficiary builders stop at 150 characters
	 * and firstPay is sized to 2.
	 */
	private static int[] flen = { 8, 80, 100, 100, 13, 2, 8, 8,
			8, 8, 10, 80, 8, 3, 1, 9, 9, 
			9, 12, 4, 1, 6, 4, 2, 2, 30, 20,
			80, 1, 150, 60, 1, 2 };

	/**
	 * result() casts ob to String[] and reads indices 0 and 1, so the check asks CheckParam for a
	 * string array of two entries.
	 */
	public boolean paramOK(Object ob) {
		return CheckParam.checkStringArray(ob, 2);
	}

	/**
	 * str[0] is the flag that picks the handler and the document type; str[1] is the option, where
	 * '1' means collect and the handlers treat other values (in indPolicy, only '2') as clear.
	 */
	public Object result(Object ob) throws Exception {
		String[] str = (String[]) ob;
		String flag = str[0];
		String option = str[1];
		Vector vResult = new Vector();

		System.out.println("----------TueSearchPrintPolicy flag = " + flag
				+ " option =" + option);

		// Flag values outside 1 to 12 match no case, so the caller gets the empty Vector created
		// above. The handlers receive the original flag string and test it again themselves.
		switch (M.ctoi(flag)) {
		case 1:
		case 2:
			vResult = ordinaryPolicy(flag, option);
			break;
		case 3:
		case 4:
			vResult = cashValue(flag, option);
			break;
		case 5:
		case 6:
		case 7:
			vResult = paPolicy(flag, option);
			break;
			
		case 8:
			vResult = paRenewPolicyDE(flag, option);
			break;
			
		case 9:
		case 10:
			vResult = paRenewPolicy(flag, option);
			break;
		case 11:
			vResult = indPolicy(flag, option);
			break;
		case 12:
			vResult = cashValueInd(option);
			break;
		}
		return vResult;
	}

	/**
	 * Handles flags 1 and 2. Flag '1' reads printlife and any other flag reads xprintlife; both go
	 * through the cunderwrite file set.
	 */
	Vector ordinaryPolicy(String flag, String option) throws Exception {
		Vector vRec = new Vector();
		String fName = flag.charAt(0) == '1' ? "printlife" : "xprintlife";
		Mrecord rec = CFile.opens(fName + "@cunderwrite");
		boolean status = rec.first();
		// When the option is '1', the code keeps rows whose policyFlag is '1' and whose receiptNo
		// starts with a character that is not a digit and is at least 'A'. A receiptNo starting
		// with '7' is skipped, one starting with 'B' passes, and one starting with '#' fails the
		// second test.
		if (option.charAt(0) == '1') {
			while (status) {
				if (!Character.isDigit(rec.get("receiptNo").charAt(0))) {
					System.out.println("policyFlag:"+ rec.get("policyFlag")+"rpNo:"+rec.get("receiptNo"));
					if (rec.get("policyFlag").charAt(0) == '1'
							&& rec.get("receiptNo").charAt(0) >= 'A') {
						Record sRec = new Rtemp(field, flen);
						sRec.set("policyNo", rec.get("policyNo"));
						sRec.set("insuredName", rec.get("insuredName"));
						sRec.set("address1", rec.get("address1"));
						sRec.set("address2", rec.get("address2"));
						sRec.set("idNo", rec.get("idNo"));
						sRec.set("insuredAge", rec.get("insuredAge"));
						sRec.set("effectiveDate", rec.get("effectiveDate"));
						sRec.set("policyDate", rec.get("policyDate"));
						sRec.set("payDate", rec.get("payDate"));
						sRec.set("dueDate", rec.get("dueDate"));
						sRec.set("licenseNo", rec.get("licenseNo"));
						sRec.set("saleName", rec.get("saleName"));
						sRec.set("agentCode", rec.get("agentCode"));
						sRec.set("branch", rec.get("branch"));
						sRec.set("mode", rec.get("mode"));
						sRec.set("lifeSum", rec.get("lifeSum"));
						sRec.set("totalPremium", rec.get("totalPaid"));
						sRec.set("premium", rec.get("totalPrem"));
						sRec.set("rpNo", rec.get("receiptNo"));
						sRec.set("planCode", rec.get("planCode"));
						sRec.set("planType", "");
						sRec.set("applicationNo", rec.get("applicationNo"));
						sRec.set("yymm", rec.get("yymm"));
						sRec.set("insureYear", rec.get("insYear"));
						// Ordinary policies are always packed as year "01"; the fields with no
						// source in printlife are set to empty strings.
						sRec.set("year", "01");
						sRec.set("occupation", "");
						sRec.set("creditNo", "");
						sRec.set("spouseName", "");
						sRec.set("sex", rec.get("sex"));
						sRec.set("beneficiary", "");
						sRec.set("relationship", "");
						sRec.set("soundApp", rec.get("soundApp"));
						// firstPay goes through M.setlen with 2, matching the two-character
						// firstPay width in flen.
						sRec.set("firstPay", M.setlen(rec.get("firstPay"), 2));
						vRec.addElement(sRec.getBytes());
					}
				}
				status = rec.next();
			}
		} else {
			// The clear pass sets policyFlag to "0" before the test, so deletion depends only on
			// cvFlag. A row still waiting for its cash-value print (cvFlag not '0') is updated and
			// kept for cashValue, and a row whose cash value is already cleared is removed.
			while (status) {
				System.out.println("policyNo:" + rec.get("policyNo"));
				rec.set("policyFlag", "0");
				if (rec.get("policyFlag").charAt(0) == '0'
						&& rec.get("cvFlag").charAt(0) == '0') {
					rec.delete();
				} else {
					rec.update();
				}
				status = rec.next();
			}
		}
		rec.close();
		return vRec;
	}

	/**
	 * Handles flags 3 and 4 on the same printlife and xprintlife files as ordinaryPolicy,
	 * selecting rows by cvFlag instead of policyFlag.
	 */
	Vector cashValue(String flag, String option) throws Exception {
		Vector vRec = new Vector();
		String fName = flag.charAt(0) == '3' ? "printlife" : "xprintlife";
		Mrecord rec = CFile.opens(fName + "@cunderwrite");
		boolean status = rec.first();
		if (option.charAt(0) == '1') {
			while (status) {
				if (rec.get("cvFlag").charAt(0) == '1') {
					Record sRec = new Rtemp(field, flen);
					// The record is filled with spaces first, because only policyNo, planCode,
					// insuredAge and sex are copied.
					sRec.set(' ');
					sRec.set("policyNo", rec.get("policyNo"));
					sRec.set("planCode", rec.get("planCode"));
					sRec.set("insuredAge", rec.get("insuredAge"));
					sRec.set("sex", rec.get("sex"));

					vRec.addElement(sRec.getBytes());
				}
				status = rec.next();
			}
		} else {
			// This mirrors the clear pass in ordinaryPolicy. cvFlag is zeroed, and a row is
			// deleted only when its policyFlag is already '0', so whichever of the two clear
			// passes runs second removes the row.
			while (status) {
				rec.set("cvFlag", "0");
				if (rec.get("policyFlag").charAt(0) == '0'
						&& rec.get("cvFlag").charAt(0) == '0') {
					rec.delete();
				} else {
					rec.update();
				}
				status = rec.next();
			}
		}
		rec.close();
		return vRec;
	}

	/**
	 * Handles flag 12 on dmindprintq, the queue that indPolicy also reads. Entries marked 'C' in
	 * reserve are cash-value prints here, and indPolicy takes the 'P' entries.
	 */
	Vector cashValueInd(String option) throws Exception {
		Vector vRec = new Vector();
		Mrecord rec = CFile.opens("dmindprintq@cunderwrite");
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		Mrecord dmapp = null;
		boolean status = rec.first();
		if (option.charAt(0) == '1') {
			while (status) {
				if (rec.get("reserve").charAt(0) == 'C') {
					Record sRec = new Rtemp(field, flen);
					sRec.set(' ');
					sRec.set("policyNo", rec.get("policyNo"));
					sRec.set("planCode", rec.get("planCode"));

					// Age and sex come from dmapplication, whose file name uses the first four
					// characters of the dmmaster referenceNo. An entry is output only when both
					// the dmmaster lookup and the dmapplication lookup by policyNo succeed, so
					// missing data silently drops it.
					if (dmmast.equal(rec.get("policyNo"))) {
						dmapp = CFile.opens("dmapplication"
								+ dmmast.get("referenceNo").substring(0, 4)
								+ "@cunderwrite");
						// start(1) comes before the policyNo lookup. The dmapplication lookup in
						// paPrintingData(Record) instead uses the rest of referenceNo and does not
						// call start.
						dmapp.start(1);
						if (dmapp.equal(rec.get("policyNo"))) {
							sRec.set("insuredAge", dmapp.get("insuredAge"));
							sRec.set("sex", dmapp.get("sex"));
							vRec.addElement(sRec.getBytes());
						}
						dmapp.close();
					}
				}
				status = rec.next();
			}
		} else {
			// Clearing blanks reserve on every queue entry, including 'P' entries meant for
			// indPolicy, so running this clear also empties the individual-policy selection.
			while (status) {
				rec.set("reserve", "");
				rec.update();
				status = rec.next();
			}
		}
		rec.close();
		dmmast.close();
		return vRec;
	}

	/**
	 * Handles flags 5, 6 and 7 on paprintq. Flag 5 maps to DE, flag 6 to DB and flag 7 to DF, and
	 * planCode is also the key the queue is positioned at with great().
	 */
	Vector paPolicy(String flag, String option) throws Exception {
		String planCode = "";
		if (flag.charAt(0) == '5') {
			planCode = "DE";
		} else if (flag.charAt(0) == '6') {
			planCode = "DB";
		}
        if (flag.charAt(0) == '7') {
        	planCode = "DF";	
        } 
		Vector vRec = new Vector();
		Mrecord que = CFile.opens("paprintq@cunderwrite");
		System.out.println("flag:"+flag);
		System.out.println("planCode:"+planCode);
		boolean status = que.great(planCode);

		if (option.charAt(0) == '1') {
			while (status) {		
				// For flag 5 the M.itis test on receiptNo against '0' is negated. paRenewPolicyDE
				// (flag 8) requires the same test to be true, so the two flags split the DE
				// entries between them. Flag 6 accepts both DB and DC plan codes, and all three
				// flags need pflag '1'.
				if (flag.charAt(0) == '5' && que.get("pflag").charAt(0) == '1' && M.match(2, que.get("planCode"), 0, "DE", 0) && !M.itis(que.get("receiptNo"), '0')) {
					Record padat = paPrintingData(que.get("yymm"), que
							.get("applicationNo"));
					vRec.addElement(padat.getBytes());
				}	else if (flag.charAt(0) == '6'
						&& que.get("pflag").charAt(0) == '1' 
						&& (M.match(2, que.get("planCode"), 0, "DB", 0)
							|| M.match(2, que.get("planCode"), 0, "DC", 0))) {
					Record padat =paPrintingData(que.get("yymm"), que.get("applicationNo"));
					vRec.addElement(padat.getBytes());
					System.out.println("------->>>>>add policyNo:"+que.get("policyNo")+" planCode:"+que.get("planCode"));
				}  else if (flag.charAt(0) == '7' && que.get("pflag").charAt(0) == '1' && M.match(2, que.get("planCode"), 0, "DF", 0)) {
			
					Record padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
					vRec.addElement(padat.getBytes());
				}

					// In the collect pass, next() runs to the end of the queue from the starting
					// position, so entries of other plan codes later in key order are visited but
					// skipped.
					status = que.next();
				}
				
			

		} else {
			// The clear pass deletes the current entry and repositions with great(planCode)
			// instead of calling next(). It stops at the first entry that does not match, so it
			// only removes a run of matching entries from the start position. For flag 5, a DE
			// entry that fails the receiptNo test ends the pass even if matching DE entries follow
			// it.
			while (status) {
				
				if (flag.charAt(0) == '5' && M.match(2, que.get("planCode"), 0, planCode, 0) && !M.itis(que.get("receiptNo"), '0')) {
					que.delete();
					status = que.great(planCode);
				}  else if (flag.charAt(0) == '7' && M.match(2, que.get("planCode"), 0, planCode, 0))  {
					que.delete();
					status = que.great(planCode);
					
				} else if (flag.charAt(0) == '6' 
						&& ((M.match(2, que.get("planCode"), 0, "DB", 0) || M.match(2, que.get("planCode"), 0, "DC", 0)))) {
					que.delete();
					status = que.great(planCode);
				}		else {
					status = false;
				}
			}
		}
		que.close();
		return vRec;
	}
	
	/**
	 * Handles flag 8, DE renewals. It reads paprintq but takes the print data from the current
	 * year's dmrenewpa file when the policy is there.
	 */
	Vector paRenewPolicyDE(String flag, String option) throws Exception {
		System.out.println("---TueSearchPrintPolicy--- in paRenewPolicyDE");
		Vector vRec = new Vector();		
		// The renewal file name uses the first four characters of the system date. dmrenewpa plus
		// those four characters is opened, so renewals filed under another year's file are not
		// found here.
		String yyyy = DateInfo.sysDate().substring(0, 4);
		System.out.println("yyyy:"+yyyy);
		Mrecord renew = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
		System.out.println("---TueSearchPrintPolicy--- in paRenewPolicyDE open renew");
		Mrecord que = CFile.opens("paprintq@cunderwrite");
		System.out.println("flag:"+flag);
		boolean status = que.great("DE"); 
		if (option.charAt(0) == '1') {
			while (status) {	
				if (flag.charAt(0) == '8' && que.get("pflag").charAt(0) == '1' && M.match(2, que.get("planCode"), 0, "DE", 0) && M.itis(que.get("receiptNo"), '0')) {
					
					Record padat = new Record();					 
					System.out.println("---TueSearchPrintPolicy--- in paRenewPolicyDE call paPrintingData");
					
					// A renewal row for the policy wins, and paPrintingData(Record) builds from
					// the policy master. Otherwise the record is rebuilt from the application data
					// using the queue's yymm and applicationNo.
					if (renew.equal(que.get("policyNo"))){
						padat = paPrintingData(renew);
					} else {
						padat = paPrintingData(que.get("yymm"), que.get("applicationNo"));
					}
					vRec.addElement(padat.getBytes());
				}	

					status = que.next();	
				}
				
			

		} else {
			// Same delete-and-reposition pattern as paPolicy. It stops at the first entry that is
			// not a DE entry passing the receiptNo test.
			while (status) {
				
				if (flag.charAt(0) == '8' && M.match(2, que.get("planCode"), 0, "DE", 0) 
						&& M.itis(que.get("receiptNo"), '0')) {
					que.delete();
					status = que.great("DE");
				} else {
					status = false;
				}
			}
		}
		que.close();
		System.out.println("---TueSearchPrintPolicy--- in paRenewPolicyDE call paPrintingData Finish ---- Befor return");
		return vRec;
	}

	/**
	 * Handles flags 9 and 10 by walking the current year's dmrenewpa file directly. Each selected
	 * row is passed to paPrintingData(Record).
	 */
	Vector paRenewPolicy(String flag, String option) throws Exception {
		String planCode = "";
		Vector vRec = new Vector();		
		String yyyy = DateInfo.sysDate().substring(0, 4);
		Mrecord que = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");

		boolean status = que.first();
		if (option.charAt(0) == '1') {
			while (status) {

				// Flags 8 and 9 are told apart by their first character. Flag 10 is compared as a
				// number, because "10".charAt(0) is '1' and would not separate it from the
				// single-digit flags. Flag 9 accepts DB or DC plans, and flag 10 accepts DF.
				if (flag.charAt(0) == '8' 
					&& que.get("pFlag").charAt(0) == '1'
					&& M.match(2, que.get("planCode"), 0, "DE", 0)) {
					Record padat = paPrintingData(que);
					vRec.addElement(padat.getBytes());
		         
		        } else if (flag.charAt(0) == '9'
					&& que.get("pFlag").charAt(0) == '1'
					&& (M.match(2, que.get("planCode"), 0, "DB", 0) || M
							.match(2, que.get("planCode"), 0, "DC", 0))) {
					Record padat = paPrintingData(que);
					vRec.addElement(padat.getBytes());
				} else if (M.ctoi(flag) == 10
						&& que.get("pFlag").charAt(0) == '1'
						&& M.match(2, que.get("planCode"), 0, "DF", 0)) {
					
					Record padat = paPrintingData(que);
					vRec.addElement(padat.getBytes());
				}
				status = que.next();
			}
		} else {
			// Clearing resets pFlag to "0" on every renewal row, whatever its plan code, so one
			// clear for flag 9 also deselects the DF rows for flag 10.
			while (status) {
				que.set("pFlag", "0");
				que.update();
				status = que.next();
			}
		}
		que.close();
		return vRec;
	}

	/**
	 * Builds a renewal print record from the policy master, the person files and the application
	 * files. It throws RteException with code 9 as soon as the policy, holder, dmmaster entry or
	 * application is missing.
	 */
	Record paPrintingData(Record renew) throws Exception {
		Record rec = new Rtemp(field, flen);
		rec.set(' ');
		int step = 0;
		String policyNo = renew.get("policyNo");
		
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord person = CFile.opens("person@mstperson");
		Mrecord ordmst = CFile.opens("ordmast@mstpolicy");
		
		

		// 1 ) Read Policy information for get policy master
		if (!ordmst.equal(policyNo))
			throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + policyNo
					+ M.stou(" นี้ในแฟ้มข้อมูล หลัก"), 9);
		
		
		// 2 ) Read Policy Holder information
		if (!name.equal(ordmst.get("nameID"))
				|| !person.equal(name.get("personID"))) {
			throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + ordmst.get("policyNo")
					+ M.stou(" นี้ในแฟ้มข้อมูล บุคคล"), 9);
		}
		
		
		// 3 ) Read Application information
		if (!dmmast.equal(policyNo)) {
			throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmmaster"), 9);
		}

		// referenceNo holds the yymm suffix of the dmapplication files in its first four
		// characters and the application key after them. For referenceNo "6701123456" this opens
		// dmapplication6701 and looks up "123456".
		String yymm = dmmast.get("referenceNo").substring(0, 4);
		Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
		Mrecord dmspo = CFile.opens("dmspouse" + yymm + "@cunderwrite");
		Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");

		if (!dmapp.equal(dmmast.get("referenceNo").substring(4)))
			throw new RteException(M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmapplication"
					+ yymm), 9);

		rec.set("policyNo", policyNo);

		rec.set("insuredName", DMUtility.getMasterName(policyNo));
		String[] address = DMUtility.getMasterAddress2Line(policyNo);
		rec.set("address1", address[0]);
		rec.set("address2", address[1]);
		// Both premium fields take the renewal premium, unlike paPrintingData(String, String),
		// which can multiply the rider premium for totalPremium.
		rec.set("premium", renew.get("premium"));
		rec.set("totalPremium", renew.get("premium"));
		rec.set("idNo", dmapp.get("idNo"));
		rec.set("occupation", dmapp.get("occupation"));
		// Age is recomputed by Insure.getAge from the holder's birthDate at the renewal effective
		// date, not copied from the application.
		rec.set("insuredAge", Insure.getAge(person.get("birthDate"), renew
				.get("effectiveDate")));
		rec.set("effectiveDate", renew.get("effectiveDate"));
		rec.set("policyDate", renew.get("effectiveDate"));
		rec.set("payDate", renew.get("effectiveDate"));
		// dueDate keeps the effective date but passes its first four characters through M.inc
		// before appending the rest unchanged.
		rec.set("dueDate", (M.inc(renew.get("effectiveDate").substring(0, 4)))
				+ renew.get("effectiveDate").substring(4));
		rec.set("licenseNo", dmapp.get("licenseNo"));
		rec.set("saleName", dmapp.get("saleName"));
		rec.set("agentCode", dmapp.get("agent"));
		rec.set("branch", dmapp.get("branch"));
		rec.set("planType", dmapp.get("planType"));
		rec.set("rpNo", dmapp.get("rpNo"));
		rec.set("planCode", dmapp.get("planCode"));
		rec.set("applicationNo", dmapp.get("applicationNo"));
		rec.set("mode",dmapp.get("mode"));
		rec.set("lifeSum", dmapp.get("lifeSum"));
		rec.set("yymm", yymm);
		rec.set("insureYear", "01");

		// year is derived from the first four characters of the system date and of the master
		// effective date through M.subnum, sized to the two-character year field with M.setlen and
		// then passed through M.inc.
		String year = M.setlen(M.subnum(DateInfo.sysDate().substring(0, 4),
				ordmst.get("effectiveDate").substring(0, 4)), 2);
		year = M.inc(year);
		rec.set("year", year);

		rec.set("creditNo", dmapp.get("creditNo"));
		// A spouse name is added only when the application's spouse flag starts with 'Y' and
		// dmspouse has a row under the same applicationNo; otherwise the field stays blank.
		if (dmapp.get("spouse").charAt(0) == 'Y'
				&& dmspo.equal(dmapp.get("applicationNo"))) {
			rec.set("spouseName", DMUtility.preNameFormat(dmspo.get("preName"))
					+ dmspo.get("firstName") + " " + dmspo.get("lastName"));
		}

		System.out.println("policyNo:" + rec.get("policyNo") + "spouseName:"
				+ rec.get("spouseName"));

		Vector vben = DMUtility.getMasterBeneficiary(policyNo);
		System.out.println("searchBeneficiary " + policyNo + " size = " + vben.size());
		String ben = "";
		for (int i = 0; i < vben.size(); i++) {
			String strBen = ( (String)vben.elementAt(i)).trim();
			System.out.println(policyNo + ":" + strBen );
			// Each trimmed beneficiary is appended with a trailing space only if the text so far
			// plus that name fits the 150-character field. With 140 characters collected, a
			// 12-character name (152) is skipped, but a later 8-character name (148) is still
			// added.
			if ( (ben + strBen ).length()<=150){
				ben = ben + strBen +" ";				
			}
			System.out.println("beneficiary:" + ben);
		}
		rec.set("beneficiary", ben);

		dmapp.close();
		dmspo.close();
		dmadd.close();
		dmmast.close();
		name.close();
		person.close();
		ordmst.close();

		System.out.println("finish search---:return rec");
		return rec;
	}

	/**
	 * Builds a print record from the application files of month file yymm. It prefers the policy
	 * master for name, address and premium, and falls back to application data when DMUtility
	 * finds no master for the policy.
	 */
	Record paPrintingData(String yymm, String appno) throws Exception {
		Record rec = new Rtemp(field, flen);
		rec.set(' ');
		int step = 0;

		Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
		Mrecord dmspo = CFile.opens("dmspouse" + yymm + "@cunderwrite");
		Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");
		Mrecord dmrid = CFile.opens("dmrider" + yymm + "@cunderwrite");

		// Without the application row nothing can be filled, so the whole request fails with code
		// 9.
		if (!dmapp.equal(appno)) {
			throw new RteException("Application not found in PASSURED", 9);
		}

		Record ordmst = DMUtility.getMasterByPolicy(dmapp.get("policyNo"));

		String insName = "";
		String[] addr = new String[2];
		String premium = "";

		if (ordmst != null) {
			insName = DMUtility.getMasterName(dmapp.get("policyNo"));
			addr = DMUtility.getMasterAddress2Line(dmapp.get("policyNo"));
			premium = DMUtility.getMasterPremium(ordmst.get("policyNo"),
					ordmst.get("payPeriod"));
		} else {
			// Address rows are keyed by applicationNo followed by "1"; a missing row is fatal only
			// when there is no master to take the address from.
			if (!dmadd.equal(appno + "1"))
				throw new RteException("Address not found in dmaddress" + yymm
						+ " applicationNo=" + appno, 9);

			addr = AddressFnc.format2LineAddress(dmadd.get("address"), dmadd
					.get("tumbon"), dmadd.get("zipCode"));
			insName = DMUtility.preNameFormat(dmapp.get("preName"))
					+ dmapp.get("firstName") + " " + dmapp.get("lastName");
			premium = dmapp.get("riderPremium");
		}

		rec.set("policyNo", dmapp.get("policyNo"));
		rec.set("insuredName", insName);
		rec.set("address1", addr[0]);
		rec.set("address2", addr[1]);
		rec.set("premium", premium);
		rec.set("totalPremium", premium);
		String planCode = dmapp.get("planCode");
		// totalPremium is replaced using riderPremium even when the master premium was used above.
		// Mode '0' multiplies by "0002", and mode '1' multiplies by "0012" only when the plan
		// code's second character is B or C; M.setlen sizes the result to the 9-wide field.
		if (dmapp.get("mode").charAt(0) == '0') {
			rec
					.set("totalPremium", M.setlen(M.multiply(dmapp
							.get("riderPremium"), "0002", 0), 9));
		} else if (dmapp.get("mode").charAt(0) == '1'
				&& ((planCode.charAt(1) == 'B') || (planCode.charAt(1) == 'C'))) {
			rec
					.set("totalPremium", M.setlen(M.multiply(dmapp
							.get("riderPremium"), "0012", 0), 9));
		}

		rec.set("idNo", dmapp.get("idNo"));
		rec.set("occupation", dmapp.get("occupation"));
		rec.set("insuredAge", dmapp.get("insuredAge"));
		String[] ben = { "", "" };
		// The beneficiary names and relationships come from dmbeneficiary for the same yymm and
		// application number.
		ben = getBeneficiary(yymm, appno);
		rec.set("beneficiary", ben[0]);
		rec.set("relationship", ben[1]);

		rec.set("effectiveDate", dmapp.get("effectiveDate"));
		rec.set("policyDate", dmapp.get("effectiveDate"));
		rec.set("payDate", dmapp.get("effectiveDate"));
		rec.set("dueDate", (M.inc(dmapp.get("effectiveDate").substring(0, 4)))
				+ dmapp.get("effectiveDate").substring(4));
		rec.set("licenseNo", dmapp.get("licenseNo"));
		rec.set("saleName", dmapp.get("saleName"));
		rec.set("agentCode", dmapp.get("agent"));
		rec.set("branch", dmapp.get("branch"));
		rec.set("planType", dmapp.get("planType"));
		rec.set("rpNo", dmapp.get("rpNo"));
		rec.set("planCode", dmapp.get("planCode"));
		rec.set("lifeSum", dmapp.get("lifeSum"));
		rec.set("applicationNo", appno);
		rec.set("yymm", yymm);
		rec.set("insureYear", "01");
		rec.set("year", "01");
		rec.set("creditNo", dmapp.get("creditNo"));
		rec.set("mode", dmapp.get("mode"));

		// As in the renewal builder, the spouse name needs both the 'Y' flag and a dmspouse row,
		// here keyed by appno directly.
		if (dmapp.get("spouse").charAt(0) == 'Y'
				&& dmspo.equal(appno))
			rec.set("spouseName", DMUtility.preNameFormat(dmspo.get("preName"))
					+ dmspo.get("firstName") + " " + dmspo.get("lastName"));
		System.out.println("paPrinting PolicyNo:" + rec.get("policyNo")
				+ " PlanCode:" + rec.get("planCode"));

		dmapp.close();
		dmspo.close();
		dmadd.close();
		dmrid.close();

		return rec;
	}

	/**
	 * Handles flag 11. It packs every dmindprintq entry whose reserve is 'P' when the option is
	 * '1', and blanks reserve on every entry when the option is '2'. Any other option does
	 * neither.
	 */
	Vector indPolicy(String flag, String option) throws Exception {
		Vector vRec = new Vector();
		int step = 0;
		Mrecord indq = CFile.opens("dmindprintq@cunderwrite");
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord person = CFile.opens("person@mstperson");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");

		boolean st;
		if (option.charAt(0) == '1')
			st = indq.first();
		else
			st = false;
		while (st) {
			System.out.println("dmprintind " + indq.get("policyNo"));
			System.out.println("dmprintind " + indq.get("reserve"));
			// Entries not marked 'P' are only logged.
			if (indq.get("reserve").charAt(0) != 'P') {
				System.out.println("dmprintind reserve" + indq.get("policyNo"));
			} else {
				Record rec = new Rtemp(field, flen);
				rec.set(' ');
				String yymm = indq.get("yymm");
				Mrecord dmapp = CFile.opens("dmapplication" + yymm
						+ "@cunderwrite");
				Mrecord dmadd = CFile.opens("dmaddress" + yymm + "@cunderwrite");

				// A missing application row throws and aborts the whole run, discarding the
				// records already collected.
				if (!dmapp.equal(indq.get("applicationNo")))
					throw new RteException(
							M.stou("ไม่พบกรมธรรม์นี้ในแฟ้มข้อมูล dmapplication" + yymm), 9);
				rec.set("policyNo", indq.get("policyNo"));
				rec.set("insuredName", DMUtility.preNameFormat(indq
						.get("preName"))
						+ indq.get("firstName")
						+ " "
						+ indq.get("lastName"));
				System.out.println("PrintIND---------insuredName:"+rec.get("insuredName"));
				String[] address = { "", "" };
				// The first address comes from dmaddress under applicationNo plus "1"; it stays
				// blank if that row is absent. It is overwritten from the master when indmast
				// holds the policy.
				if (dmadd.equal(indq.get("applicationNo") + "1"))
					address = AddressFnc.format2LineAddress(dmadd
							.get("address"), dmadd.get("tumbon"), dmadd
							.get("zipCode"));
				rec.set("address1", address[0]);
				rec.set("address2", address[1]);
				System.out.println("PrintIND---------address 1:"+address[0]);
				System.out.println("PrintIND---------address 2:"+address[1]);
				rec.set("idNo", dmapp.get("idNo"));
				// premium is the queued premium, while totalPremium combines premium and firstPay
				// via M.multiply and is sized to 9 characters.
				rec.set("premium", indq.get("premium"));
				rec.set("totalPremium", M.setlen(M.multiply(indq.get("premium")
						, indq.get("firstPay"), 0), 9));
				System.out.println("PrintIND---------totalPremium:"+rec.get("totalPremium"));
				rec.set("occupation", dmapp.get("occupation"));
				rec.set("insuredAge", dmapp.get("insuredAge"));
				rec.set("effectiveDate", dmapp.get("effectiveDate"));
				rec.set("policyDate", dmapp.get("effectiveDate"));
				rec.set("payDate", dmapp.get("policyDate"));
				rec.set("dueDate", dmapp.get("dueDate"));
				rec.set("licenseNo", dmapp.get("licenseNo"));
				rec.set("saleName", dmapp.get("saleName"));
				rec.set("agentCode", dmapp.get("agent"));
				rec.set("branch", dmapp.get("branch"));
				rec.set("planType", dmapp.get("planType"));
				rec.set("rpNo", dmapp.get("rpNo"));
				rec.set("planCode", dmapp.get("planCode"));
				rec.set("applicationNo", dmapp.get("applicationNo"));
				rec.set("mode",dmapp.get("mode"));
				rec.set("lifeSum", dmapp.get("lifeSum"));
				rec.set("yymm", yymm);
				rec.set("insureYear", "01");
				rec.set("year", "1");
				rec.set("creditNo", dmapp.get("creditNo"));
				String[] ben = { "", "" };
				System.out.println("PrintIND---------before getBeneficiary");
				ben = getBeneficiary(yymm, dmapp.get("applicationNo"));
				System.out.println("PrintIND---------beneficiary:"+ben[0]+" "+ben[1]);
				rec.set("beneficiary", ben[0]);
				rec.set("relationship", ben[1]);
				rec.set("firstPay", indq.get("firstPay"));

				// When the policy already exists in indmast, the master address replaces the
				// application address. The holder must then be found in the name and person files,
				// or the run fails with code 9.
				if (indmast.equal(indq.get("policyNo"))) {
					Vector vben = DMUtility.getMasterBeneficiary(indmast.get("policyNo"));
					System.out.println("searchBeneficiary " + indmast.get("policyNo") + " size = " + vben.size());
					String sben = "";
					for (int i = 0; i < vben.size(); i++) {
						String strBen = ( (String)vben.elementAt(i)).trim();
						System.out.println(indmast.get("policyNo") + ":" + strBen );
						
						if ( (ben + strBen ).length()<=150){
							sben = sben + strBen +" ";				
						}
						System.out.println("beneficiary:" + ben);
					}
					address = DMUtility.getMasterAddress2Line(indmast.get("policyNo"));
					rec.set("address1", address[0]);
					rec.set("address2", address[1]);
					if (name.equal(indmast.get("nameID"))
							&& person.equal(name.get("personID"))) {
					} else {
						throw new RteException(M.stou("ไม่ข้อมูลพบกรมธรรม์ ") + indmast.get("policyNo")
								+ M.stou(" นี้ในแฟ้มข้อมูล บุคคล"), 9);
					}	
				}
				vRec.addElement(rec.getBytes());
				dmapp.close();
				dmadd.close();
			}
			st = indq.next();
		}

		System.out.println(" indPol rte ");
		// The clear pass runs only for option '2' and blanks reserve on every entry, including the
		// 'C' entries that cashValueInd selects.
		if (option.charAt(0) == '2')
			st = indq.first();
		else
			st = false;

		while (st) {
			System.out.println(" *----" + indq.get("policyNo"));
			indq.set("reserve", "");
			indq.update();
			st = indq.next();
		}

		return vRec;
	}

	/**
	 * Returns two strings: the beneficiary names and the relationship names, both empty when the
	 * application has none. Callers put them in the beneficiary (150) and relationship (60)
	 * fields.
	 */
	String[] getBeneficiary(String yymm, String appno) throws Exception {

		String[] benef = { "", "" };
		Mrecord dmbef = CFile.opens("dmbeneficiary" + yymm + "@cunderwrite");
		// equalGreat positions at or after appno, and the M.match test over 6 characters keeps
		// only rows of this application; the loop ends at the first row of another application or
		// at the end of the file.
		boolean status = (dmbef.equalGreat(appno) && M.match(6, dmbef
				.get("applicationNo"), 0, appno, 0));
		int idx = 0;
		while (status) {
			String benT = DMUtility.preNameFormat(dmbef.get("preName"))
					+ dmbef.get("firstName") + " " + dmbef.get("lastName");
			String relT = RelationshipCode.getRelationshipName(dmbef
					.get("relationshipCode"));
			// The first name starts the list and later ones are joined with commas. A relationship
			// is added only when it is non-blank and not already contained, so two children listed
			// with the same relationship code show that relationship once, joined to others by the
			// M.stou separator.
			if (idx == 0) {
				benef[0] = benT;
				if ((relT.trim().length() > 0) && (benef[1].indexOf(relT) < 0))
					benef[1] = relT;
			} else {
				benef[0] += "," + benT;
				if ((relT.trim().length() > 0) && (benef[1].indexOf(relT) < 0))
					benef[1] += M.stou("และ") + relT;
			}
			// The file position is advanced and rechecked against appno before the next name is
			// read, so rows of a following application are never included.
			status = (dmbef.next() && M.match(6, dmbef
					.get("applicationNo"), 0, appno, 0));
			idx++;
		}
		dmbef.close();
		return benef;
	}

}
