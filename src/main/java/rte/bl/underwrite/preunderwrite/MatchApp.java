/*
 * Attaches an older unpaid application (OLD) to a new one (NEW), each stored in tables named by
 * its own year-month, and returns a Vector of numbered text lines that describe how the two
 * differ. It first walks the link chains in matchapp from both numbers and calls exit if one would
 * loop or is already linked. It then copies the fatca row, writes the new link, creates a match
 * job and refreshes the pedigree row. For non-industrial plans it compares riders, moves extra,
 * imp, appinfo and, for ULIP, beneficiary and person rows across, and merges the medical flag into
 * the new application. Last, it recalculates the new application unless it is ULIP.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.CalApp;
import rte.bl.underwrite.application.InsertComment;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

public class MatchApp extends Mrte {

/**
 * Accepts only a string array of six entries, in the order unpacked at the start of result.
 */
public boolean paramOK(Object I) {
	return CheckParam.checkStringArray(I,6);
	
}

/**
 * Runs result with the command-line arguments as its parameter array, so exactly six arguments are
 * needed, and prints the class of whatever comes back.
 */
public static void main(String A[]) {
try {
	Object O = new MatchApp().result(A);
	System.out.println("O = "+O.getClass().getName());
	} catch (Exception e) {System.out.println("error = "+e.getMessage());}
}


/**
 * Indexes into every two-slot array in result: slot 0 holds the old application's data and slot 1
 * the new one's.
 */
private int OLD = 0, NEW = 1;

public Object result(Object I) throws Exception {
	String p[] = (String[]) I; //{newYymm,newApp,oldYymm,oldApp,whichUnderwrt,employeeNo};
	String[] yymm = new String[2],appNo = new String[2];
	 
        yymm[NEW] = p[0]; appNo[NEW] = p[1];
	yymm[OLD] = p[2]; appNo[OLD] = p[3];
        String whichUnderwrt = p[4], employeeNo = p[5];
	
        // The same date is used as the job's start and end date and as the pedigree start date.
        String today = DateInfo.sysDate();

	CFile.opens("fatca@amlo").start(2);
	
	Mrecord matchApp = CFile.opens("matchapp@cunderwrite"), nbApplication = CFile.opens("nbapplication@cbranch");

	Vector vApplicationNo = new Vector();
	// Follows the link chain from the new application: each matchapp row points to an unpaid
	// application, which becomes the next key. With links A->B, B->C, C->A, the visited list grows
	// to [A,B,C], then A is found in it and exit is called with message 2.
	String kk = appNo[NEW];
	while (matchApp.equal(kk)) {
		//1 ตรวจแนบคำขอที่แนบแล้ว
		vApplicationNo.addElement(kk);
		String unpaidApplicationNo = matchApp.get("unpaidApplicationNo");

		// Reaching the old number on this chain means the two are already linked.
		if (unpaidApplicationNo.compareTo(appNo[OLD]) == 0)
			exit(M.stou("1 แนบคำขอนี้แล้ว "), 9);

		for (int i = 0; i < vApplicationNo.size(); i++)
			if (vApplicationNo.elementAt(i).toString().compareTo(unpaidApplicationNo) == 0)
				exit(M.stou("2 แนบคำขอซ้ำ ")+unpaidApplicationNo, 9);

		kk = matchApp.get("unpaidApplicationNo");
	}
	vApplicationNo.clear();

	// The same walk from the old application; finding the new number on this chain means the link
	// exists in the other direction.
	kk = appNo[OLD];
	while (matchApp.equal(kk)) {
		//1 ตรวจแนบคำขอที่แนบแล้ว
		vApplicationNo.addElement(kk);
		String unpaidApplicationNo = matchApp.get("unpaidApplicationNo");

		if (unpaidApplicationNo.compareTo(appNo[NEW]) == 0)
			exit(M.stou("3 แนบคำขอนี้แล้ว"), 9);

		for (int i = 0; i < vApplicationNo.size(); i++)
			if (vApplicationNo.elementAt(i).toString().compareTo(unpaidApplicationNo) == 0)
				exit(M.stou("4 แนบคำขอซ้ำ"), 9);

		kk = matchApp.get("unpaidApplicationNo");
	}

	Vector vChange = new Vector();
	
	Mrecord[] appln = new Mrecord[2], hrid = new Mrecord[2],
		extra = new Mrecord[2], imp = new Mrecord[2];

	Mrecord[] bnf = new Mrecord[2], person = new Mrecord[2], appinfo = new Mrecord[2];

	Mrecord physician = CFile.opens("physicianperformance@cunderwrite"),
			pedigree = CFile.opens("pedigree@cunderwrite"),
				preunderwt = CFile.opens("preunderwrt@cunderwrite");
		    
	Mrecord fatca = CFile.opens("fatca@amlo"); fatca.start(2);
	
	// Each table is opened twice, once for each year-month, so OLD and NEW rows are read from
	// their own month's files.
	for (int i=0;i<2;i++) {
		appln[i] = CFile.opens("cunderwrite","appln"+yymm[i]);
		hrid[i] = CFile.opens("cunderwrite","hrid"+yymm[i]);
		extra[i] = CFile.opens("cunderwrite","extra"+yymm[i]);
		imp[i]  = CFile.opens("cunderwrite","imp"+yymm[i]);	

		bnf[i] = CFile.opens("cunderwrite","bnf"+yymm[i]);
		person[i]= CFile.opens("cunderwrite","person"+yymm[i]);
		appinfo[i]= CFile.opens("cunderwrite","appinfo"+yymm[i]);
 	}
	
	String medical;
	
	// 2 ตรวจความถูกต้อง OLD
	String OK = " ";

	if (!appln[OLD].equal(appNo[OLD]))
		exit(M.stou("5 ไม่พบข้อมูลคำขอ ")+appNo[OLD], 9);
	// The old medical flag is kept here because the NEW merge further down compares against it.
	medical = appln[OLD].get("medical");

	// 4 ตรวจความถูกต้อง NEW
	if (!appln[NEW].equal(appNo[NEW]))
		exit(M.stou("6 ไม่พบข้อมูลคำขอ ")+appNo[NEW], 9);

	System.out.println(
			"insert : " + appln[OLD].get("applicationNo") + "  " + yymm[OLD]);

	// The fatca row is keyed by application number plus year-month. A copy is re-keyed to the new
	// application, with its reference set to the new temporary policy number.
	if (fatca.equal(appln[OLD].get("applicationNo") + yymm[OLD])) {
		System.out.println("in if");
		System.out.println( "tempPolicyNo=" + appln[NEW].get("tempPolicyNo")
				+ " app" + appln[NEW].get("applicationNo") + " " + yymm[NEW]);

		Record insrt = fatca.copy();
		insrt.set("referenceNo", appln[NEW].get("tempPolicyNo"));
		insrt.set("applicationNo", appln[NEW].get("applicationNo"));
		insrt.set("yymm", yymm[NEW]);

		fatca.insert(insrt);
	}
	

	matchApp.set(' ');
	// The new row maps the new application to the old one, so later chain walks from either number
	// will find this link.
	matchApp.set("applicationNo", appNo[NEW]);
	matchApp.set("unpaidApplicationNo", appNo[OLD]);
	matchApp.insert();

	// 8 ปรับ job ของ ใบแนบ
	
        String seqNo = M.clears('0' , 8);	
	// The returned job key is what the ULIP comment below is stored under.
	String job = InsertJob.insertJob(yymm[OLD],appNo[OLD],ProcessID.MATCH_APP,today,today,seqNo,appNo[OLD]+"/"+appNo[NEW]);
	
	//10 ข้อมูลน่าสนใจ)

	if (PlanType.isULIP(appln[NEW].get("planCode")) &&
		M.cmps(appln[NEW].get("effectiveDate"), appln[OLD].get("printedDate")) != 0) {
		      
	       Vector vComment = new Vector();
		vComment.add(M.stou("มีการเปลี่ยนแปลงวันเริ่มสัญญาไม่เท่ากับวันที่ชำระเบี้ย เนื่องจากอายุจะเพิ่มอัตโนมัติ"));
		new InsertComment().insertComment(yymm[OLD], appNo[OLD], job, vComment);
	}
		
	
	//11 pedigree
			
	if (preunderwt.equal(whichUnderwrt+appNo[OLD])) CFile.delete(preunderwt);
	// The physician row keyed by the old month and application is inserted again under the new
	// month and number.
	if (physician.equal(yymm[OLD]+appNo[OLD])) {
		physician.set("yymm",yymm[NEW]);
		physician.set("applicationNo",appNo[NEW]);
		physician.insert();
	}
	

	// Pedigree is keyed by the underwriting group plus the old applicant's last name. An existing
	// row only gets a new start date and employee; otherwise a fresh row is inserted.
	if (pedigree.equal(whichUnderwrt +appln[OLD].get("lastName"))){
		pedigree.set("startDate",today);			
		pedigree.set("employeeNo",employeeNo);			
	   	pedigree.update();
	}
	else {
		pedigree.set(' ');
		pedigree.set("whichUnderwrt",whichUnderwrt);
		pedigree.set("lastName",appln[OLD].get("lastName"));
		pedigree.set("startDate",today);
		pedigree.set("employeeNo",employeeNo);
		pedigree.insert();
	}	


		// The numeric prefix of each change line marks its kind: 1 plan, 2 life sum, 3 rider sum,
		// 4 rider premium, 5 added rider, 6 removed rider.
		if (appln[OLD].get("planCode").compareTo(
					appln[NEW].get("planCode")) != 0)
			vChange.addElement("1. "+M.stou("แบบประกัน ")+appln[OLD].get("planCode") + "-> "
					+ appln[NEW].get("planCode"));
		// Industrial plans on either side skip all rider, beneficiary and medical handling, and
		// the Vector returns with at most the plan-change line.
		if (!PlanType.isIndustrialPlan(appln[OLD].get("planCode"))
				&& !PlanType.isIndustrialPlan(appln[NEW].get("planCode"))) {
			//**** rider
			boolean replaceExtra = false;
			
			// Existing extra rows of the new application are removed first, so the copies below do
			// not sit beside stale ones.
			while (extra[NEW].great(appNo[NEW]) && extra[NEW].get("applicationNo").compareTo(appNo[NEW]) == 0) {
				extra[NEW].delete();
			}

			// The life-sum comparison is made only when the old application has this life extra
			// row.
			if (extra[OLD].equal(appNo[OLD] + M.stou("ชว "))) {
				if (M.cmps(
					appln[OLD].get("lifeSum"),
					appln[NEW].get("lifeSum")) != 0)
					vChange.addElement("2. "+M.stou("ทุนประกันชีวิต ")
							+ M.edits(appln[OLD].get("lifeSum"))
							+ "-> "
							+ M.edits(appln[NEW].get("lifeSum")));
				extra[OLD].copyTo(extra[NEW]);
				extra[NEW].set("applicationNo", appNo[NEW]);
				CFile.insert(extra[NEW]);
				// Any copied extra or imp row sets this flag, and the flag makes the new
				// application's class "S" before it is saved.
				replaceExtra = true;
			}

			boolean rdHealth = false, rdRp = false, rdSr = false,
					rdBB = false , rdRpg = false;
			boolean ok = hrid[NEW].equalGreat(appNo[NEW]);
			while (ok && hrid[NEW].get("applicationNo").compareTo(
					appNo[NEW]) == 0) {
				// Rider codes are padded to three characters to build the key, so "BB" becomes "BB
				// ".
				String riderType = hrid[NEW].get("riderType");
				while (riderType.length() < 3)
					riderType += " ";

				if (hrid[OLD].equal(appNo[OLD] + riderType)) {
					if (M.cmps(
						hrid[OLD].get("sum"),
						hrid[NEW].get("sum")) != 0)
						vChange.addElement("3. "+M.stou("ทุนประกัน ")
								+ riderType
								+ " "
								+ M
										.edits(hrid[OLD]
												.get("sum"))
								+ "-> "
								+ M.edits(hrid[NEW]
										.get("sum")));
					else if (M.cmps(
						hrid[OLD].get("premium"),
						hrid[NEW].get("premium")) != 0)
						vChange.addElement("4. "+M.stou("เบี้ยประกัน ")
								+ riderType
								+ " "
								+ M.edits(hrid[OLD]
										.get("premium"))
								+ "-> "
								+ M.edits(hrid[NEW]
										.get("premium")));
					// The new rider takes the old rider's status.
					hrid[NEW].set("status", hrid[OLD].get("status"));
					CFile.update(hrid[NEW]);

					// copy extra
					if (extra[OLD].equal(appNo[OLD] + riderType)) {
						extra[OLD].copyTo(extra[NEW]);
						extra[NEW].set("applicationNo", appNo[NEW]);
						CFile.insert(extra[NEW]);

						replaceExtra = true;
					}
				} else
					vChange.addElement("5. "+M.stou("เพิ่ม สัญญาแนบท้าย ") + riderType);

				// These flags decide which imp categories are copied from the old application
				// further down.
				if (riderType.trim().compareTo("BB") == 0)
					rdBB = true;
				else if (RiderType.isAnySP(riderType)
						|| RiderType.isVip(riderType)
						|| RiderType.isVipDeduct(riderType)
						|| RiderType.isSPJ(riderType)
						|| RiderType.isSPGold(riderType)
						|| RiderType.isSmartVip(riderType))
					rdHealth = true;
				else if (RiderType.isSr(riderType))
					rdSr = true;
				else if (RiderType.isRp(riderType))
					rdRp = true;
				else if (RiderType.isRpG(riderType))
					rdRpg = true;
				ok = hrid[NEW].next();
			}

			// A second pass over the old riders reports every one with no matching rider on the
			// new application.
			ok = hrid[OLD].equalGreat(appNo[OLD]);

			while (ok && hrid[OLD].get("applicationNo").compareTo(appNo[OLD]) == 0) {
				String riderType = hrid[OLD].get("riderType");
				while (riderType.length() < 3)
					riderType += " ";

				if (!hrid[NEW].equal(appNo[NEW] + riderType))
					vChange.addElement("6. "+M.stou("ตัดสัญญาแนบท้าย ")
							+ riderType);
				ok = hrid[OLD].next();
			}

			//**** beneficiary
			System.out.println( "OLD - " + appNo[OLD] + " new - "
					+ appNo[NEW]);

			// For ULIP plans, the new application's beneficiary and person rows are deleted and
			// replaced with copies of the old ones.
			if (PlanType.isULIP(appln[OLD].get("planCode"))) {
				while (bnf[NEW].great(appNo[NEW])
						&& bnf[NEW].get("applicationNo").compareTo(appNo[NEW]) == 0) 
				bnf[NEW].delete();

				while (person[NEW].great(appNo[NEW])
						&& person[NEW].get("applicationNo").compareTo(appNo[NEW]) == 0)
				 person[NEW].delete();
				 
						
				ok = bnf[OLD].equalGreat(appNo[OLD]);

				while (ok && bnf[OLD].get("applicationNo").compareTo(appNo[OLD]) == 0) {
					bnf[OLD].copyTo(bnf[NEW]);
					bnf[NEW].set("applicationNo", appNo[NEW]);
					CFile.insert(bnf[NEW]);
					ok = bnf[OLD].next();
				}
				ok = person[OLD].equalGreat(appNo[OLD]);

				while (ok && person[OLD].get("applicationNo").compareTo(appNo[OLD]) == 0) {
					person[OLD].copyTo(person[NEW]);
					person[NEW].set("applicationNo", appNo[NEW]);
					CFile.insert(person[NEW]);
					ok = person[OLD].next();
				}
			}

			// All imp rows of the new application are cleared, so only categories that match a
			// flagged rider are copied back.
			while ((imp[NEW].equalGreat(appNo[NEW]) && imp[NEW].get("applicationNo").compareTo(appNo[NEW]) == 0))
			imp[NEW].delete();
				 
			
			System.out.println("Insert IMP    rdHealth="+rdHealth+" rdRp="+rdRp+" rdSr="+rdSr+" rdBB="+rdBB+" rdRpg="+rdRpg);
			
					
			//insert new imp
			// copy imp
			if (rdHealth && imp[OLD].equal(appNo[OLD] + UNW.IMP_HEALTH)) {
				imp[OLD].copyTo(imp[NEW]);
				imp[NEW].set("applicationNo", appNo[NEW]);
				CFile.insert(imp[NEW]);

				replaceExtra = true;
			}

			if (rdRp && imp[OLD].equal(appNo[OLD] + UNW.IMP_RP)) {
				imp[OLD].copyTo(imp[NEW]);
				imp[NEW].set("applicationNo", appNo[NEW]);
				CFile.insert(imp[NEW]);

				replaceExtra = true;
			}

			if (rdSr && imp[OLD].equal(appNo[OLD] + UNW.IMP_SR)) {
				imp[OLD].copyTo(imp[NEW]);
				imp[NEW].set("applicationNo", appNo[NEW]);
				CFile.insert(imp[NEW]);
				replaceExtra = true;
			}
			if (rdBB && imp[OLD].equal(appNo[OLD] + UNW.IMP_BB)) {
				imp[OLD].copyTo(imp[NEW]);
				imp[NEW].set("applicationNo", appNo[NEW]);
				CFile.insert(imp[NEW]);
				replaceExtra = true;
			}
			if (rdRpg && imp[OLD].equal(appNo[OLD] + UNW.IMP_RPG)) {
				imp[OLD].copyTo(imp[NEW]);
				imp[NEW].set("applicationNo", appNo[NEW]);
				CFile.insert(imp[NEW]);
				replaceExtra = true;
			}

			// The single appinfo row is copied across when the old application has one.
			if (appinfo[OLD].equal(appNo[OLD])) {
				appinfo[OLD].copyTo(appinfo[NEW]);
				appinfo[NEW].set("applicationNo", appNo[NEW]);
				CFile.insert(appinfo[NEW]);
			}

			if (appln[NEW].equal(appNo[NEW])) {
				if (replaceExtra) appln[NEW].set("class", "S");

				// Merge of the medical flag: when the old flag differs from the new one and
				// neither the old flag is N nor the new one is B, old M with new N gives M; old M
				// with new A gives B; old A with new N gives A; old A with new M gives B.
				if (appln[NEW].get("medical").compareTo("B") != 0
						&& appln[NEW].get("medical").compareTo(medical) != 0
						&& medical.compareTo("N") != 0) {
					if (medical.compareTo("M") == 0) {
						if (appln[NEW].get("medical").compareTo("N") == 0)
							appln[NEW].set("medical", "M");
						else if (appln[NEW].get("medical").compareTo("A") == 0)
							appln[NEW].set("medical", "B");
					} else if (medical.compareTo("A") == 0) {
						if (appln[NEW].get("medical").compareTo("N") == 0)
							appln[NEW].set("medical", "A");
						else if (appln[NEW].get("medical").compareTo("M") == 0)
							appln[NEW].set("medical", "B");
					}
				}
				// An old B always forces B, whatever the new flag is.
				if (medical.compareTo("B") == 0)
					appln[NEW].set("medical", "B");

				// A ULIP new application takes its underwriter, premium, effective date and due
				// date from the old one, and its total paid is set to the old total premium.
				if (PlanType.isULIP(appln[NEW].get("planCode"))) {
					appln[NEW].set("underwriter", appln[OLD].get("underwriter"));
					appln[NEW].set("totalPrem", appln[OLD].get("totalPrem"));
					appln[NEW].set("totalPaid", appln[OLD].get("totalPrem"));
					appln[NEW].set("effectiveDate", appln[OLD].get("effectiveDate"));
					appln[NEW].set("dueDate", appln[OLD].get("dueDate"));

					// The branch record keyed by the new temporary policy number gets the new
					// application's pay date.
					if(nbApplication.equal(appln[NEW].get("tempPolicyNo"))){
						nbApplication.set("payDate", appln[NEW].get("payDate"));
						nbApplication.update();
					}
				}
				CFile.update(appln[NEW]);
			}
			// ULIP applications return here, before the recalculation step.
			if (PlanType.isULIP(appln[NEW].get("planCode")))
				return vChange;
			//calcapplication
			new CalApp().calApp(yymm[NEW],appNo[NEW]);
		}
		return vChange;
	}
}
