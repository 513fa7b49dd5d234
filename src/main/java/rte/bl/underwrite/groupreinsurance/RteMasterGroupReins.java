/*
 * Serves a group-reinsurance screen through a Task whose execute reads a command from the first
 * argument and dispatches to a loading, browsing or remark-saving method. Each call first builds
 * three fresh temp files: tmp holds one row per person with per-benefit amounts and premium rates,
 * tmpPay holds payment movements and tmpHis holds history movements. It then opens the reinsurance
 * and group-life files that the methods read. The loaders fill a policy header array and add up a
 * person's benefit records from groupreinsperson. They merge in demographics from the policy's G
 * and N person files, then call insertTmpPay and insertTmpHis, which also rebuild vPay and vHis
 * for the same Result. The save commands replace the remark lines of a policy or of a person.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.support.DateInfo;

/**
 * The public methods other than execute read fields that only execute assigns (temp files and
 * cursors), so calling them directly needs those fields set up first.
 */
public class RteMasterGroupReins  implements Task {
	/**
	 * Last Result built; each method assigns it as it returns. The codes used here are 0 with a
	 * payload, 1 for No Data, Begin or End, and -1 for an exception caught in execute.
	 */
	Result result;
	/**
	 * vData holds the single 14-slot header array. vPay and vHis hold one Object[] per movement
	 * group and are recreated by insertTmpPay and insertTmpHis, so they describe only the last
	 * person processed.
	 */
	Vector vData, vRemark, vPay, vHis;
	/**
	 * Temp files built fresh in every execute; the caller receives their names and layouts instead
	 * of rows.
	 */
	TempMasicFile tmp, tmpPay, tmpHis;
	/**
	 * Cursors on the data files. gperson and nperson are opened per policy by the loaders, and
	 * trans once per history row; the rest are opened in execute.
	 */
	Mrecord reins, greins, grecon, greperson, gremark, greten, prerate, perremark, his, pay, trans, mainpol, policy, insured, gname, gperson, nperson, mpolno, engcom;
	/**
	 * Feffdate, in AD form, of the last person whose demographics were read; reset to empty at the
	 * start of execute.
	 */
	String effectiveDate;
	/**
	 * Column names of tmp, paired by position with len: 31 names and 31 widths. Example: index 8
	 * is name with width 80, and index 30 is remark with width 600.
	 */
	String field[] = { "polno", "personid", "persontype", "effectiveDate", "status",
				"age", "sex", "birthdate", "name", 
				"percentreten", "treaty", "flag",
			    "sumLife", "sumAcc", "sumTPDI", "retLife", "retAcc", "retTPDI", 
			    "reinsLife", "reinsAcc", "reinsTPDI", "emLife", "emAcc", "emTPDI",
			    "plan", "fromdate", "todate", "rateLife", "rateAcc", "rateTPDI", "remark"
	};
	/**
	 * The trailing counts are running totals of columns (9, 12, 24, 30). The caller receives both
	 * arrays, so a new column needs an entry in each at the same position.
	 */
	int[] len = {  5, 10, 3, 8, 1,
			2, 1, 8, 80, //9
			8, 20, 1, //12
			12, 12, 12, 12, 12, 12, 12, 12, 12, 7, 7, 7, //24
			3, 8, 8, 7, 7, 7, //30
			600};
	
	/**
	 * Layout of tmpPay rows, 15 names matched by len1. fromdate and todate receive the raw effDate
	 * and endDate from payment, without the toAD conversion that tmp gets.
	 */
	String field1[] = { "effdate", "seq", "submitDate", "fromdate", "todate",
							"cardcode", "percentreten", "treaty", 
						   "benefitPlan", "benefitType",
						   "sum", "ret", "reins", "basicPrem", "emPrem"
	};
	int len1[] = { 8, 2, 8, 8, 8, //5
			 2, 8, 20, //8
			 3, 2,   //10
			 12, 12, 12, 11, 11
	};

	/**
	 * Layout of tmpHis rows, 23 names matched by the 23 widths in len2. History fields are
	 * combined with demographics looked up in the monthly transaction file.
	 */
	String field2[] = { "polno", "personid", "persontype", "effdate", "seq", "submitDate",
				"effectiveDate", "status",
				"age", "sex", "birthdate", "name",
				"percentreten", "treaty", "flag",
				"cardcode", "benefitPlan", "benefitType",
				"sum", "reins", "claim", "emRate", "remark"
	};
	int[] len2 = {  5, 10, 3, 8, 1, 8, //6
			8, 1, //8
			2, 1, 8, 80, //12
			8, 20, 1, //15
			2, 3, 2, 12, 12, 12, 7, 20 //23
	};
	/**
	 * param[0] selects the command and the remaining entries are its arguments, for example
	 * {"getData", action, polno, personid, persontype} or {"saveProcess", polno, remark}. An
	 * unknown command leaves result null, and any exception becomes a Result with code -1 and the
	 * message.
	 */
	public Result execute(Object arg) {
		System.out.println("=== Temp ===");
		
		result = null;
		effectiveDate = "";
		try {
			String[] param = (String[]) arg;
			// tmp is keyed by polno, personid and persontype, matching the one row each loader
			// inserts per person.
			tmp = new TempMasicFile("rptbranch", field, len);
			tmp.keyField(false, false, new String[] { "polno", "personid", "persontype"});
			tmp.buildTemp();
			
			System.out.println("=== TempPay ===");
			
			tmpPay = new TempMasicFile("rptbranch", field1, len1);
			// The key includes seq, benefitPlan and benefitType, so the old-value row (seq 1) and
			// new-value row (seq 2) that insertTmpPay writes for one payment row get different
			// keys.
			tmpPay.keyField(false, false, new String[] { "effdate", "cardcode", "seq", "benefitPlan", "benefitType"});
			tmpPay.buildTemp();
			
			System.out.println("=== TempHis ===");
			
			tmpHis = new TempMasicFile("rptbranch", field2, len2);
			// The key leads with cardcode, effdate and submitDate, followed by the seq that
			// insertTmpHis computes per history entry.
			tmpHis.keyField(false, false, new String[] { "cardcode", "effdate","submitDate", "seq", "benefitPlan", "benefitType"});
			tmpHis.buildTemp();
			
			System.out.println("=== buildTemp ===");
			
			// The groupreinsurance files are opened on every call and closed by closeFile once the
			// command returns.
			reins = CFile.opens("reinsurer@groupreinsurance");
			greins = CFile.opens("groupreinsure@groupreinsurance");
			grecon = CFile.opens("groupreinscontract@groupreinsurance");
			greperson = CFile.opens("groupreinsperson@groupreinsurance");
			gremark = CFile.opens("groupreinsureremark@groupreinsurance");
			greten = CFile.opens("groupretention@groupreinsurance");
			prerate = CFile.opens("premiumrate@groupreinsurance");
			perremark = CFile.opens("groupreinspersonremark@groupreinsurance");
			pay = CFile.opens("payment@groupreinsurance");
			his = CFile.opens("history@groupreinsurance");
			mainpol = CFile.opens("groupreinsmainpol@groupreinsurance");
			// pay and his are set with start(1) before insertTmpPay and insertTmpHis seek them by
			// polno, personid and personType.
			pay.start(1);
			his.start(1);
			
			policy = CFile.opens("policy@glife");
			insured = CFile.opens("insured@glife");
			gname = CFile.opens("gname@glife");
			engcom = CFile.opens("engcompany@glife");
			System.out.println("===  ===");
			
			// Dispatch on the command name; each branch reads the argument count it needs from
			// param.
			if (param[0].equals("getData")) {
				result = getData(param[1], param[2], param[3], param[4]);
			} else if (param[0].equals("first")) {
				result = firstProcess();
			} else if (param[0].equals("getPerson")) {
				result = getPerson(param[1], param[2], param[3], param[4]);
			} else if (param[0].equals("saveProcess")) {
				result = saveProcess(param[1], param[2]);
			} else if (param[0].equals("savePerson")) {
				result = savePerson(param[1], param[2], param[3], param[4]);
			}
			// Reached only when no exception was thrown, after the command has built its Result.
			closeFile();
		} catch (Exception e) {
			result = new Result("error " + e.getMessage(), -1);
		}
		return result;
	}

	/**
	 * Replaces all remark lines of one person. It deletes every groupreinspersonremark row for the
	 * polno, personid and personType, then inserts one row per line of remarkstring. An empty
	 * remarkstring only deletes, which clears the remark.
	 */
	public Result savePerson(String polno, String personid, String persontype, String remarkstring) throws Exception {
		
		System.out.println("=== saveProcess ===");
		
		int check = 0;
		String seq = "00";
		// The loop stops at the first row whose polno, personid or personType differs from the
		// arguments.
		boolean h = perremark.equalGreat(polno + G.fblank(personid, 10) + G.fblank(persontype, 3)); 
		while (h && perremark.get("polno").equals(polno) 
				 && perremark.get("personid").equals(personid)
				 && perremark.get("personType").equals(persontype)) {
			perremark.delete();
			h = perremark.next();
		}
		
		if (remarkstring.length() > 0 ) {
			// Java's split drops trailing empty strings, so text that the loaders build with a
			// newline after each line, such as "a\nb\n", is stored back as two rows.
			String[] strarray = remarkstring.split("\n");
			// The key fields are set once; only seq and remark change between inserts.
			perremark.set("polno", polno);
			perremark.set("personid", personid);
			perremark.set("personType", persontype);
			
			for (int i=0; i<strarray.length; i++) {
				// seq is recomputed from its previous value before each insert, starting from
				// "00", so the rows get increasing sequence keys in line order.
				seq = M.setlen(M.inc(seq), 2);
				System.out.println("seq : " + seq);
				perremark.set("seq", seq);
				perremark.set("remark", strarray[i]);
				h = perremark.insert();
				System.out.println("h : " + h);
			}
		}
		
		return result = new Result("Update Complete",0);
	}
	
	/**
	 * Same delete-then-insert replacement as savePerson, for the policy-level remark lines in
	 * groupreinsureremark, which are keyed by polno alone.
	 */
	public Result saveProcess(String polno, String remarkstring) throws Exception {
		System.out.println("=== saveProcess ===");
		
		int check = 0;
		String seq = "00";
		boolean h = gremark.equalGreat(polno); 
		while (h && gremark.get("polno").equals(polno)) {
			gremark.delete();
			h = gremark.next();
		}
		
		if (remarkstring.length() > 0 ) {
			String[] strarray = remarkstring.split("\n");
			gremark.set("polno", polno);
			for (int i=0; i<strarray.length; i++) {
				seq = M.setlen(M.inc(seq), 2);
				System.out.println("seq : " + seq);
				gremark.set("seq", seq);
				gremark.set("remark", strarray[i]);
				h = gremark.insert();
				System.out.println("h : " + h);
			}
		}
		
		return result = new Result("Update Complete",0);
	}

	/**
	 * Loads one policy header plus one person. beginProcess and endProcess jump to the first or
	 * last groupreinsure record. prevProcess and nextProcess step one record from the first polno
	 * at or after the argument, returning Begin or End when there is none. Any other action, such
	 * as searchProcess, stays on that first record. The person is the first groupreinsperson entry
	 * at or after the given key within that policy.
	 */
	public Result getData(String action, String polno, String personid, String persontype) throws Exception {
		
		System.out.println("getData ===> " + polno);
		System.out.println("personid===> " + personid);
		System.out.println("persontype ===> " + persontype);
		
		vData = new Vector();
		vHis = new Vector();
		vPay = new Vector();
		// Header slots: 0 polno, 1 insured name, 2 main policy number, 3 main policy name, 4
		// reinsurer name, 5 lapseflag, 6 accountCode, 7 treaty text, 8 policy feffdate in AD, 9
		// polyear, 10 fclLimit, 11 policy remarks, 12 flag, 13 cancelDate.
		String[] data = {"", "","","","","","","","","","","","",""};
		
		// Amounts start at "0" and rates at "0.000", so a benefit type the person lacks is written
		// to tmp with these defaults.
		String sumLife = "0";
		String sumAcc = "0";
		String sumTPDI = "0";
		
		String retLife = "0";
		String retAcc = "0";
		String retTPDI = "0";
		
		String reinsLife = "0";
		String reinsAcc = "0";
		String reinsTPDI = "0";
		
		String emLife = "0.000";
		String emAcc = "0.000";
		String emTPDI = "0.000";
		
		String rateLife = "0.000";
		String rateAcc = "0.000";
		String rateTPDI = "0.000";
		
		String remark = "";
		
		// With no groupreinsure record at or after polno, the method returns No Data without
		// applying the action.
		boolean h = greins.equalGreat(polno);
		
		if (h) {
			
			if (action.equals("beginProcess")) {
				greins.first();
			} else if (action.equals("prevProcess")) {
				if (!greins.previous()) {
					return result = new Result("Begin", 1);
				}
			} else if (action.equals("nextProcess")) {
				if (!greins.next()) {
					return result = new Result("End", 1);	
				}
			} else if (action.equals("endProcess")) {
				greins.last();
			}
			
			// From here strpolno, the policy actually reached after navigation, replaces the polno
			// argument in all lookups.
			String strpolno = greins.get("polno");
			
			// The per-policy person files are named from strpolno with the prefix G or N.
			gperson = CFile.opens("G" + strpolno + "@glife");
			nperson = CFile.opens("N" + strpolno + "@glife");
			gperson.start(3);
			
			System.out.println("greins ===> " + strpolno);
			data[0] = greins.get("polno");
			data[9] = greins.get("polyear");

			//main pol
			boolean h1 = mainpol.equal(strpolno + greins.get("polyear"));
			if (h1) {
				data[2] = mainpol.get("mpolno");
			} else {
				data[2] = strpolno;
			}
			
			//data[1] = insured name
			//data[5] = insured status
			h1 = policy.equal(strpolno);
			if (h1) {
				data[5] = policy.get("lapseflag");
				data[8] = DateInfo.toAD(policy.get("feffdate"));
				
				// The English company name is used when present and non-blank; otherwise the
				// policy name is used.
				h1 = engcom.equal(strpolno);
				if (h1) {
					data[1] = engcom.get("ename");
					if (data[1].trim().equals("")) {
						data[1] = policy.get("name");
					}
				} else {
					data[1] = policy.get("name");
				}
			}
			
			//data[3] = main pol name
			h1 = policy.equal(data[2]);
			if (h1) {
				data[3] = policy.get("name");
				h1 = engcom.equal(data[2]);
				if (h1) {
					data[3] = engcom.get("ename");
					if (data[3].trim().equals("")) {
						data[3] = policy.get("name");
					}
				}
			}
			
			// grecon.less with the suffix "99" lands on the highest-keyed contract below that key,
			// and it is used only when its polno matches. Otherwise slots 4, 6, 7, 10 and 13 stay
			// empty.
			if (grecon.less(strpolno + "99") && strpolno.equals(grecon.get("polno"))) {
				data[6] = grecon.get("accountCode");
				data[10] = grecon.get("fclLimit");
				data[13] = grecon.get("cancelDate");
				
				boolean hRe = reins.equal(grecon.get("reinsurerCode"));
				if (hRe) {
					data[4] = reins.get("name");
				}
				
				h1 = greperson.great(strpolno);
				if (h1 && strpolno.equals(greperson.get("polno"))) {
					// Treaty text is the reinsureType of the policy's first person record,
					// followed in parentheses by quotaShare and the M.subnum result of "100" and
					// quotaShare. With no person record, the type letter Q is used instead.
					data[7] = greperson.get("reinsureType") + "(" + grecon.get("quotaShare") + "/" + M.subnum("100", grecon.get("quotaShare")) + ")";
				} else {
					data[7] = "Q" + "(" + grecon.get("quotaShare") + "/" + M.subnum("100", grecon.get("quotaShare")) + ")";
				}
			}
			
			// All policy remark lines are joined with a newline after each, the form that
			// saveProcess splits back into rows.
			boolean v = gremark.equalGreat(strpolno);
			while (v && strpolno.equals(gremark.get("polno"))) {
				data[11] = data[11] + gremark.get("remark") + "\n";
				v = gremark.next();
			}
			
			data[12] = greins.get("flag");
			
			vData.addElement(data);
			
			System.out.println("vData ===> " + vData.size());
			
			// For searchProcess with a personid given, finding a different person here means No
			// Data. In every other case where a record of this policy is found, personid and
			// persontype are replaced by its values, so an empty personid selects the policy's
			// first person.
			boolean h2 = greperson.equalGreat(strpolno + G.fblank(personid, 10) + persontype);
			if (h2 && greperson.get("polno").equals(strpolno)) {
				if (action.equals("searchProcess") && !personid.equals("") && !G.fblank(personid, 10).equals(greperson.get("personid"))) {
					return result = new Result("No Data", 1);		
				} else {
					personid = greperson.get("personid");
					persontype = greperson.get("personType");
				}
			}
			
			// Scans the person's benefit rows and keeps sumAssure, retentionAmount, reinsureAmount
			// and extraRate by benefitType: 01 into the Life values, 02 into Acc and 03 into TPDI.
			// Other types are ignored, and a later row of the same type overwrites an earlier one.
			boolean h3 = greperson.great(strpolno + G.fblank(personid, 10) + persontype);
			while (h3 && strpolno.equals(greperson.get("polno"))
					  && personid.equals(greperson.get("personid"))
					  && persontype.equals(greperson.get("personType"))) {
				System.out.println("greperson ===> " + greperson.get("polno"));
					if (greperson.get("benefitType").equals("01")) {
						sumLife = greperson.get("sumAssure");
						retLife = greperson.get("retentionAmount");
						reinsLife = greperson.get("reinsureAmount");
						emLife = greperson.get("extraRate");
						
					} else if (greperson.get("benefitType").equals("02")) {
						sumAcc = greperson.get("sumAssure");
						retAcc = greperson.get("retentionAmount");
						reinsAcc = greperson.get("reinsureAmount");
						emAcc = greperson.get("extraRate");
					
					} else if (greperson.get("benefitType").equals("03")) {
						sumTPDI = greperson.get("sumAssure");
						retTPDI = greperson.get("retentionAmount");
						reinsTPDI = greperson.get("reinsureAmount");
						emTPDI = greperson.get("extraRate");
					}
				h3 = greperson.next();
			}
			
			// Seeks the same key again because the scan above left greperson past the person. The
			// row found supplies plan, retention rate and treaty for tmp, plus the benefitPlan
			// used for the N-file and rate lookups.
			if (greperson.great(strpolno + G.fblank(personid, 10) + persontype) && greperson.get("polno").equals(strpolno)) {
				System.out.println("=== 1 ===");
				tmp.set(' ');
				tmp.set("polno", strpolno);
				tmp.set("personid", greperson.get("personid"));
				tmp.set("persontype", greperson.get("personType"));
				tmp.set("plan", greperson.get("benefitPlan"));
				tmp.set("percentreten", greperson.get("retentionRate"));
				tmp.set("treaty", greperson.get("reinsureType") + "(" + M.edits(greperson.get("retentionRate")) + "/" + M.edits(M.subnum("100", greperson.get("retentionRate"))) + ")");
					
					// Walks the G-file rows of this personid looking for the same person type; the
					// first match fills age, sex, status, dates and name.
					boolean h4 = gperson.equal(G.fblank(greperson.get("personid"), 10));
					String bPersonType = greperson.get("personType");
					System.out.println("=== 1.02 === " + greperson.get("benefitPlan") + G.fblank(greperson.get("personid"), 10) + G.fblank(bPersonType, 3) + "*");
					
					while (h4 && gperson.get("personid").equals(greperson.get("personid"))) {
						if (gperson.get("person_type").equals(bPersonType)) {
							System.out.println("=== 1.2 === " + gperson.get("age"));
							tmp.set("age", gperson.get("age"));
							tmp.set("sex", gperson.get("sex"));
							tmp.set("effectiveDate", DateInfo.toAD(gperson.get("feffdate")));
							tmp.set("status", gperson.get("stat"));
							
							String birth = gperson.get("birthdate");
							// A birthdate of "00000000" is stored as is instead of being passed to
							// DateInfo.toAD.
							if (birth.equals("00000000")) {
								tmp.set("birthdate", "00000000");
							} else {
								birth = DateInfo.toAD(gperson.get("birthdate"));
								tmp.set("birthdate", birth);
							}
							// The name is prefix and first name run together, then two spaces and
							// the last name, each part trimmed.
							tmp.set("name", gperson.get("pname").trim() + gperson.get("fname").trim() + "  " + gperson.get("lname").trim());
							
							String effdate = gperson.get("effdate");
							tmp.set("fromdate", DateInfo.toAD(effdate));
							// todate is DateInfo.nextYear of effdate with 1, and both dates are
							// stored in AD form.
							String todate = DateInfo.nextYear(effdate, 1);
							tmp.set("todate", DateInfo.toAD(todate));
							
							// flag is N only for stat N; any other status, blank included, gives
							// T.
							if (gperson.get("stat").equals("N")) {
								tmp.set("flag", "N");
							} else {
								tmp.set("flag", "T");
							}
							// The break keeps the first matching G row. The N-file lookup below
							// can still replace these values.
							effectiveDate = DateInfo.toAD(gperson.get("feffdate"));
							break;
						}
						h4 = gperson.next();
					}
					
					// The N file is keyed by benefitPlan, personid and person type. When it has
					// the person, its values are set after the G-file ones and so replace them.
					h4 = nperson.equal(greperson.get("benefitPlan") + G.fblank(greperson.get("personid"), 10) + G.fblank(bPersonType, 3));
					if (h4) {
						System.out.println("=== 1.3 === " + gperson.get("age"));
						tmp.set("age", nperson.get("age"));
						tmp.set("sex", nperson.get("sex"));
						tmp.set("effectiveDate", DateInfo.toAD(nperson.get("feffdate")));
						tmp.set("status", nperson.get("stat"));
						
						String birth = nperson.get("birthdate");
						if (birth.equals("00000000")) {
							tmp.set("birthdate", "00000000");
						} else {
							birth =DateInfo.toAD(nperson.get("birthdate"));
							tmp.set("birthdate", birth);
						}
						tmp.set("name", nperson.get("pname").trim() + nperson.get("fname").trim() + "  " + nperson.get("lname").trim());
						
						String effdate = nperson.get("effdate");
						tmp.set("fromdate", DateInfo.toAD(effdate));
						String todate = DateInfo.nextYear(effdate, 1);
						tmp.set("todate", DateInfo.toAD(todate));
						
						if (nperson.get("stat").equals("N")) {
							tmp.set("flag", "N");
						} else {
							tmp.set("flag", "T");
						}
						effectiveDate = DateInfo.toAD(nperson.get("feffdate"));
					} 
					
					tmp.set("sumLife", sumLife);
					tmp.set("sumAcc", sumAcc);
					tmp.set("sumTPDI", sumTPDI);
					
					tmp.set("retLife", retLife);
					tmp.set("retAcc", retAcc);
					tmp.set("retTPDI", retTPDI);
					
					tmp.set("reinsLife", reinsLife);
					tmp.set("reinsAcc", reinsAcc);
					tmp.set("reinsTPDI", reinsTPDI);
					
					tmp.set("emLife", emLife);
					tmp.set("emAcc", emAcc);
					tmp.set("emTPDI", emTPDI);
					
				System.out.println("=== 2 ===");
				
				// The backward seek from polno, polyear and "99999" lands on the highest
				// startPolYear not above polyear, for years of equal width. Example: with tables
				// starting at years 01 and 05 and polyear 03, it lands on 01, and the loop reads
				// every 01 row.
				boolean h6 = prerate.equalLess(strpolno + greins.get("polyear") + "99999");	
					System.out.println("=== 2 === " + h6 + " " + prerate.get("polno"));
				if (h6 && strpolno.equals(prerate.get("polno"))) {
					String sYear = prerate.get("startPolYear");
					System.out.println("=== 2.1 === " + greins.get("polyear") + " " + sYear);
					boolean h7 = prerate.equalGreat(strpolno + sYear);	
					while (h7 && strpolno.equals(prerate.get("polno"))
							  && sYear.equals(prerate.get("startPolYear"))) {
						// Only rows for this person's benefitPlan count; within them, types 01, 02
						// and 03 set the Life, Acc and TPDI rates.
						if (prerate.get("benefitPlan").equals(greperson.get("benefitPlan"))) {
							System.out.println("prerate ===> " + prerate.get("polno"));
							System.out.println("benefitPlan ===> " + greperson.get("benefitPlan"));
							if (prerate.get("benefitType").equals("01")) {
								rateLife = prerate.get("premiumRate");
								
							} else if (prerate.get("benefitType").equals("02")) {
								rateAcc = prerate.get("premiumRate");
							
							} else if (prerate.get("benefitType").equals("03")) {
								rateTPDI = prerate.get("premiumRate");
							}
						}
					h7 = prerate.next();
					}
				}
				
				tmp.set("rateLife", rateLife);
				tmp.set("rateAcc", rateAcc);
				tmp.set("rateTPDI", rateTPDI);
				remark = "";
				
				System.out.println("=== 3 ===");
				
				// Person remark lines are joined with a newline after each, matching how
				// savePerson splits them.
				boolean h5 = perremark.great(strpolno + G.fblank(greperson.get("personid"), 10) + G.fblank(bPersonType, 3));
					while (h5 && strpolno.equals(perremark.get("polno"))
							  && greperson.get("personid").equals(perremark.get("personid"))
							  && bPersonType.equals(perremark.get("personType"))) {
						remark = remark + perremark.get("remark") + "\n";
						h5 = perremark.next();
					}
				tmp.set("remark", remark);
				// tmp was rebuilt in this execute call, so it now holds just this person's row.
				tmp.insert();
				
				// Payment and history rows are matched on the polno, personid and personType of
				// the person record as it stands here.
				insertTmpPay(greperson.copy());
				insertTmpHis(greperson.copy());
			
				String sttPersonid = greperson.get("personid");
				String sttPersonType = greperson.get("personType");
				sumLife = "0";
				sumAcc = "0";
				sumTPDI = "0";
				
				retLife = "0";
				retAcc = "0";
				retTPDI = "0";
				
				reinsLife = "0";
				reinsAcc = "0";
				reinsTPDI = "0";
				
				emLife = "0.000";
				emAcc = "0.000";
				emTPDI = "0.000";
				
				rateLife = "0.000";
				rateAcc = "0.000";
				rateTPDI = "0.000";
				
			}
			
			System.out.println("=== Temp ===");
			
			System.out.println("Size Tmp ===> " + tmp.fileSize());
			System.out.println("Size TmpHis ===> " + tmpHis.fileSize());
			
			// For each temp file the Result carries its name, field names and widths, grouped as
			// vData with tmp, vPay with tmpPay and vHis with tmpHis: 12 elements in all.
			result = new Result(new Object[] { vData, tmp.name(), field, len, vPay, tmpPay.name(), field1, len1, vHis, tmpHis.name(), field2, len2}, 0);
		} else {
			result = new Result("No Data", 1);		
		}
		return result;
	}
	
	/**
	 * Loads the first groupreinsure record and the first person of that policy, building the same
	 * header, tmp row, payment and history rows and Result as getData. In the header, the English
	 * company name is taken even when blank, and data[7] stays empty when the policy has no person
	 * record.
	 */
	public Result firstProcess() throws Exception {
		
		vData = new Vector();
		vHis = new Vector();
		vPay = new Vector();
		String[] data = {"", "","","","","","","","","","","","",""};
		
		String personid = "";
		String persontype = "";
		
		String sumLife = "0";
		String sumAcc = "0";
		String sumTPDI = "0";
		
		String retLife = "0";
		String retAcc = "0";
		String retTPDI = "0";
		
		String reinsLife = "0";
		String reinsAcc = "0";
		String reinsTPDI = "0";
		
		String emLife = "0.000";
		String emAcc = "0.000";
		String emTPDI = "0.000";
		
		String rateLife = "0.000";
		String rateAcc = "0.000";
		String rateTPDI = "0.000";
		String spareRate = "0.000";
		
		// An empty groupreinsure file gives No Data.
		boolean h = greins.first();
		
		if (h) {
			String bpolno = greins.get("polno");
			System.out.println("greins ===> " + bpolno);
			
			gperson = CFile.opens("G" + bpolno + "@glife");
			nperson = CFile.opens("N" + bpolno + "@glife");
			gperson.start(3);
			
			data[0] = greins.get("polno");
			data[9] = greins.get("polyear");
			
			//main pol
			boolean h1 = mainpol.equal(bpolno + greins.get("polyear"));
			if (h1) {
				data[2] = mainpol.get("mpolno");
			} else {
				data[2] = bpolno;
			}
			
			//data[1] = insured name
			//data[5] = insured status
			h1 = policy.equal(bpolno);
			if (h1) {
				data[8] = DateInfo.toAD(policy.get("feffdate"));
				data[5] = policy.get("lapseflag");
				
				h1 = engcom.equal(bpolno);
				if (h1) {
					data[1] = engcom.get("ename");
				} else {
					data[1] = policy.get("name");
				}
			}
			
			//data[3] = main pol name
			h1 = policy.equal(data[2]);
			if (h1) {
				data[3] = policy.get("name");
				h1 = engcom.equal(data[2]);
				if (h1) {
					data[3] = engcom.get("ename");
				}
			} 
			
			if (grecon.less(bpolno + "99") && bpolno.equals(grecon.get("polno"))) {
				data[6] = grecon.get("accountCode");
				data[10] = grecon.get("fclLimit");
				data[13] = grecon.get("cancelDate");
				
				boolean hRe = reins.equal(grecon.get("reinsurerCode"));
				if (hRe) {
					data[4] = reins.get("name");
				}
				h1 = greperson.great(bpolno);
				if (h1 && bpolno.equals(greperson.get("polno"))) {
					data[7] = greperson.get("reinsureType") + "(" + grecon.get("quotaShare") + "/" + M.subnum("100", grecon.get("quotaShare")) + ")";
				}
			}
			
			boolean v = gremark.equalGreat(bpolno);
			while (v && bpolno.equals(gremark.get("polno"))) {
				data[11] = data[11] + gremark.get("remark") + "\n";
				v = gremark.next();
			}
			
			data[12] = greins.get("flag");
			
			vData.addElement(data);
			
			System.out.println("vData ===> " + vData.size());
			
			// personid and persontype come from the first person record after the polno; with none
			// for this policy, both stay empty.
			boolean h2 = greperson.great(bpolno);
			if (h2 && greperson.get("polno").equals(bpolno)) {
					personid = greperson.get("personid");
					persontype = greperson.get("personType");
			}
			
			boolean h3 = greperson.great(bpolno + G.fblank(personid, 10) + persontype);
			while (h3 && bpolno.equals(greperson.get("polno")) 
					  && personid.equals(greperson.get("personid"))
					  && persontype.equals(greperson.get("personType"))) {
				System.out.println("greperson ===> " + greperson.get("polno"));
					if (greperson.get("benefitType").equals("01")) {
						sumLife = greperson.get("sumAssure");
						retLife = greperson.get("retentionAmount");
						reinsLife = greperson.get("reinsureAmount");
						emLife = greperson.get("extraRate");
						
					} else if (greperson.get("benefitType").equals("02")) {
						sumAcc = greperson.get("sumAssure");
						retAcc = greperson.get("retentionAmount");
						reinsAcc = greperson.get("reinsureAmount");
						emAcc = greperson.get("extraRate");
					
					} else if (greperson.get("benefitType").equals("03")) {
						sumTPDI = greperson.get("sumAssure");
						retTPDI = greperson.get("retentionAmount");
						reinsTPDI = greperson.get("reinsureAmount");
						emTPDI = greperson.get("extraRate");
					}
				h3 = greperson.next();
			}
			
			if (greperson.great(bpolno + G.fblank(personid, 10) + persontype) && greperson.get("polno").equals(bpolno)) {
				System.out.println("=== 1 ===");
				tmp.set(' ');
				tmp.set("polno", bpolno);
				tmp.set("personid", greperson.get("personid"));
				tmp.set("persontype", greperson.get("personType"));
				tmp.set("plan", greperson.get("benefitPlan"));
				tmp.set("percentreten", greperson.get("retentionRate"));
				tmp.set("treaty", greperson.get("reinsureType") + "(" + M.edits(greperson.get("retentionRate")) + "/" + M.edits(M.subnum("100", greperson.get("retentionRate"))) + ")");
					
					boolean h4 = gperson.equal(G.fblank(greperson.get("personid"), 10));
					String bPersonType = greperson.get("personType");
					// Stops at the first G-file row with the matching person type, as in getData.
					while (h4 && gperson.get("personid").equals(greperson.get("personid"))) {
						if (gperson.get("person_type").equals(bPersonType)) {
							tmp.set("age", gperson.get("age"));
							tmp.set("sex", gperson.get("sex"));
							tmp.set("status", gperson.get("stat"));
							tmp.set("effectiveDate", DateInfo.toAD(gperson.get("feffdate")));
							
							String birth = gperson.get("birthdate");
							if (birth.equals("00000000")) {
								tmp.set("birthdate", "00000000");
							} else {
								birth = DateInfo.toAD(gperson.get("birthdate"));
								tmp.set("birthdate", birth);
							}
							tmp.set("name", gperson.get("pname").trim() + gperson.get("fname").trim() + "  " + gperson.get("lname").trim());
							
							// Here fromdate and todate are stored through toAD, like the N-file
							// branch below.
							tmp.set("fromdate", DateInfo.toAD(gperson.get("effdate")));
							tmp.set("todate", DateInfo.toAD(DateInfo.nextYear(gperson.get("effdate"), 1)));
							
							if (gperson.get("stat").equals("N")) {
								tmp.set("flag", "N");
							} else {
								tmp.set("flag", "T");
							}
							effectiveDate = DateInfo.toAD(gperson.get("feffdate"));
							break;
						}
						h4 = gperson.next();
					}
					
					h4 = nperson.equal(greperson.get("benefitPlan") + G.fblank(greperson.get("personid"), 10) + G.fblank(bPersonType, 3));
					if (h4) {
						tmp.set("age", nperson.get("age"));
						tmp.set("sex", nperson.get("sex"));
						tmp.set("status", nperson.get("stat"));
						tmp.set("effectiveDate", DateInfo.toAD(nperson.get("feffdate")));
						
						String birth = nperson.get("birthdate");
						if (birth.equals("00000000")) {
							tmp.set("birthdate", "00000000");
						} else {
							// The birthdate from the N file is stored through toAD, as in getData.
							tmp.set("birthdate", DateInfo.toAD(nperson.get("birthdate")));
						}
						tmp.set("name", nperson.get("pname").trim() + nperson.get("fname").trim() + "  " + nperson.get("lname").trim());
						
						tmp.set("fromdate", DateInfo.toAD(nperson.get("effdate")));
						String todate = DateInfo.nextYear(nperson.get("effdate"), 1);
						tmp.set("todate", DateInfo.toAD(todate));
						
						if (nperson.get("stat").equals("N")) {
							tmp.set("flag", "N");
						} else {
							tmp.set("flag", "T");
						}
						effectiveDate = DateInfo.toAD(nperson.get("feffdate"));
					}
					
					tmp.set("sumLife", sumLife);
					tmp.set("sumAcc", sumAcc);
					tmp.set("sumTPDI", sumTPDI);
					
					tmp.set("retLife", retLife);
					tmp.set("retAcc", retAcc);
					tmp.set("retTPDI", retTPDI);
					
					tmp.set("reinsLife", reinsLife);
					tmp.set("reinsAcc", reinsAcc);
					tmp.set("reinsTPDI", reinsTPDI);
					
					tmp.set("emLife", emLife);
					tmp.set("emAcc", emAcc);
					tmp.set("emTPDI", emTPDI);
					
				System.out.println("=== 2 ===");
				
				// Same rate-table choice as in getData, using the polyear of the first
				// groupreinsure record.
				boolean h6 = prerate.equalLess(bpolno + greins.get("polyear") + "99999");	
				if (h6 && bpolno.equals(prerate.get("polno"))) {
					String sYear = prerate.get("startPolYear");
					boolean h7 = prerate.equalGreat(bpolno + sYear);	
					while (h7 && bpolno.equals(prerate.get("polno"))
							  && sYear.equals(prerate.get("startPolYear"))) {
						if (prerate.get("benefitPlan").equals(greperson.get("benefitPlan"))) {
							System.out.println("prerate ===> " + prerate.get("polno"));
							if (prerate.get("benefitType").equals("01")) {
								rateLife = prerate.get("premiumRate");
								
							} else if (prerate.get("benefitType").equals("02")) {
								rateAcc = prerate.get("premiumRate");
							
							} else if (prerate.get("benefitType").equals("03")) {
								rateTPDI = prerate.get("premiumRate");
							}
						}
					h7 = prerate.next();
					}
				}
				
				tmp.set("rateLife", rateLife);
				tmp.set("rateAcc", rateAcc);
				tmp.set("rateTPDI", rateTPDI);
				String remark = "";
				
				System.out.println("=== 3 ===");
				
				boolean h5 = perremark.great(bpolno + G.fblank(greperson.get("personid"), 10) + G.fblank(bPersonType, 3));
					while (h5 && bpolno.equals(perremark.get("polno"))
							  && greperson.get("personid").equals(perremark.get("personid"))
							  && bPersonType.equals(perremark.get("personType"))) {
						remark = remark + perremark.get("remark") + "\n";
						h5 = perremark.next();
					}
				tmp.set("remark", remark);
				tmp.insert();
				
				insertTmpPay(greperson.copy());
				insertTmpHis(greperson.copy());
			}
			
			System.out.println("=== Temp ===");
			
			System.out.println("Size Tmp ===> " + tmp.fileSize());
			System.out.println("Size TmpHis ===> " + tmpHis.fileSize());
			
			result = new Result(new Object[] { vData, tmp.name(), field, len, vPay, tmpPay.name(), field1, len1, vHis, tmpHis.name(), field2, len2}, 0);
		} else {
			result = new Result("No Data", 1);		
		}
		return result;
	}
	
	/**
	 * Moves between persons of one policy without rebuilding the header. The Result has no vData
	 * and holds 11 elements, starting with the tmp group.
	 */
	public Result getPerson(String action, String polno, String personid, String persontype) throws Exception {

		System.out.println("getPerson ===> " + action + " == " + polno + personid + persontype + "*");
		
		vHis = new Vector();
		vPay = new Vector();
		
		String sumLife = "0";
		String sumAcc = "0";
		String sumTPDI = "0";
		
		String retLife = "0";
		String retAcc = "0";
		String retTPDI = "0";
		
		String reinsLife = "0";
		String reinsAcc = "0";
		String reinsTPDI = "0";
		
		String emLife = "0.000";
		String emAcc = "0.000";
		String emTPDI = "0.000";
		
		String rateLife = "0.000";
		String rateAcc = "0.000";
		String rateTPDI = "0.000";
		
		String remark = "";
		boolean h = false;
		
		// A polno is rejected only when a different policy is found. This seek also leaves greins
		// positioned for the polyear used in the rate lookup below.
		if (greins.equalGreat(polno)) {
			if (!greins.get("polno").equals(polno)) {
				return result = new Result("No Data", 1);
			}
		}
		
		// the "00" / "99" suffixes step past the current person's benefit records
		if (action.equals("beginProcess")) {
			// beginProcess takes the first record after polno, which is the policy's first person
			// when there is one.
			h = greperson.great(polno);
		} else if (action.equals("prevProcess")) {
			// Seeking below the current person's key with "00" appended reaches the last benefit
			// row of the previous person. Landing on another policy, or finding nothing, returns
			// Begin.
			h = greperson.less(polno + G.fblank(personid, 10) + G.fblank(persontype, 3) + "00");
			if (h) {
				if (!polno.equals(greperson.get("polno"))) {
					return result = new Result("Begin", 1);
				}
			} else {
				return result = new Result("Begin", 1);
			}
		} else if (action.equals("nextProcess")) {
			// Seeking above the key with "99" appended reaches the next person's first row.
			// Landing on another policy, or finding nothing, returns End.
			h = greperson.great(polno + G.fblank(personid, 10) + G.fblank(persontype, 3) + "99");
			if (h) {
				if (!polno.equals(greperson.get("polno"))) {
					return result = new Result("End", 1);	
				}
			} else {
				return result = new Result("End", 1);	
			}
		} else if (action.equals("endProcess")) {
			// endProcess seeks below polno followed by a high filler string, reaching the last row
			// of the policy's last person.
			h = greperson.less(polno + "ZZZZZZZZZZZ9999");
		} 
		
		// An unknown action leaves h false and returns No Data, as does landing on another policy.
		if (!h || !polno.equals(greperson.get("polno"))) {
			return result = new Result("No Data", 1);
		}
		String strpolno = greperson.get("polno");
		
		gperson = CFile.opens("G" + strpolno + "@glife");
		nperson = CFile.opens("N" + strpolno + "@glife");
		gperson.start(3);
		
		// The person comes from whichever row navigation reached, which for prevProcess and
		// endProcess is that person's last benefit row. The scan below seeks back to the person's
		// first row.
		String sttPersonid = greperson.get("personid");
		String sttPersonType = greperson.get("personType");

		boolean h3 = greperson.great(strpolno + G.fblank(sttPersonid, 10) + sttPersonType);
		while (h3 && strpolno.equals(greperson.get("polno")) 
				  && sttPersonid.equals(greperson.get("personid"))
				  && sttPersonType.equals(greperson.get("personType"))) {
			System.out.println("greperson ===> " + greperson.get("polno"));
				if (greperson.get("benefitType").equals("01")) {
					sumLife = greperson.get("sumAssure");
					retLife = greperson.get("retentionAmount");
					reinsLife = greperson.get("reinsureAmount");
					emLife = greperson.get("extraRate");
					
				} else if (greperson.get("benefitType").equals("02")) {
					sumAcc = greperson.get("sumAssure");
					retAcc = greperson.get("retentionAmount");
					reinsAcc = greperson.get("reinsureAmount");
					emAcc = greperson.get("extraRate");
				
				} else if (greperson.get("benefitType").equals("03")) {
					sumTPDI = greperson.get("sumAssure");
					retTPDI = greperson.get("retentionAmount");
					reinsTPDI = greperson.get("reinsureAmount");
					emTPDI = greperson.get("extraRate");
				}
			h3 = greperson.next();
		}

		
		System.out.println("=== 1 ===" + sttPersonid + sttPersonType + "*");
		// Same re-seek as in getData: the person's first benefit row supplies plan, retention rate
		// and treaty.
		if (greperson.great(strpolno + G.fblank(sttPersonid, 10) + sttPersonType) && greperson.get("polno").equals(strpolno)) {
			System.out.println("=== 1.0 ===" + greperson.get("personid") + greperson.get("personType")+ "*");
			System.out.println("=== 1.1 ===" + greperson.get("personid"));
			tmp.set(' ');
			tmp.set("polno", strpolno);
			tmp.set("personid", greperson.get("personid"));
			tmp.set("persontype", greperson.get("personType"));
			tmp.set("plan", greperson.get("benefitPlan"));
			tmp.set("percentreten", greperson.get("retentionRate"));
			tmp.set("treaty", greperson.get("reinsureType") + "(" + M.edits(greperson.get("retentionRate")) + "/" + M.edits(M.subnum("100", greperson.get("retentionRate"))) + ")");
		
			System.out.println("=== 1.2 ===");
			
			sttPersonType = greperson.get("personType");
			
			System.out.println("=== 1.21 ===");
			
			boolean h4 = gperson.equal(G.fblank(greperson.get("personid"), 10));
			// Unlike getData, this loop does not stop at the first match, so when several G rows
			// of this personid have the person type, the last one's values stand.
			while (h4 && gperson.get("personid").equals(greperson.get("personid"))) {
				if (gperson.get("person_type").equals(sttPersonType)) {
					System.out.println("=== 1.22 ===");
					tmp.set("age", gperson.get("age"));
					tmp.set("sex", gperson.get("sex"));
					tmp.set("effectiveDate", DateInfo.toAD(gperson.get("feffdate")));
					tmp.set("status", gperson.get("stat"));
					
					String birth = gperson.get("birthdate");
					if (birth.equals("00000000")) {
						tmp.set("birthdate", "00000000");
					} else {
						tmp.set("birthdate", DateInfo.toAD(gperson.get("birthdate")));
					}
					tmp.set("name", gperson.get("pname").trim() + gperson.get("fname").trim() + "  " + gperson.get("lname").trim());
					
					tmp.set("fromdate", DateInfo.toAD(gperson.get("effdate")));
					tmp.set("todate", DateInfo.toAD(DateInfo.nextYear(gperson.get("effdate"), 1)));
					
					if (gperson.get("stat").equals("N")) {
						tmp.set("flag", "N");
					} else {
						tmp.set("flag", "T");
					}
					
					effectiveDate = DateInfo.toAD(gperson.get("feffdate"));
				}
				h4 = gperson.next();
			}
			
			System.out.println("=== 1.3 ===");
			
			// When the N file has the person, its values replace the G-file ones.
			h4 = nperson.equal(greperson.get("benefitPlan") + G.fblank(greperson.get("personid"), 10) + G.fblank(sttPersonType, 3));
			if (h4) {
				System.out.println("=== 1.31 ===");
				tmp.set("age", nperson.get("age"));
				tmp.set("sex", nperson.get("sex"));
				tmp.set("status", nperson.get("stat"));
				tmp.set("effectiveDate", DateInfo.toAD(nperson.get("feffdate")));
				
				String birth = nperson.get("birthdate");
				if (birth.equals("00000000")) {
					tmp.set("birthdate", "00000000");
				} else {
					tmp.set("birthdate", DateInfo.toAD(nperson.get("birthdate")));
				}
				tmp.set("name", nperson.get("pname").trim() + nperson.get("fname").trim() + "  " + nperson.get("lname").trim());
				
				String effdate = nperson.get("effdate");
				tmp.set("fromdate", DateInfo.toAD(effdate));
				String todate = DateInfo.nextYear(effdate, 1);
				tmp.set("todate", DateInfo.toAD(todate));
				
				if (nperson.get("stat").equals("N")) {
					tmp.set("flag", "N");
				} else {
					tmp.set("flag", "T");
				}
				effectiveDate = DateInfo.toAD(nperson.get("feffdate"));
			} 
			
			tmp.set("sumLife", sumLife);
			tmp.set("sumAcc", sumAcc);
			tmp.set("sumTPDI", sumTPDI);
			
			tmp.set("retLife", retLife);
			tmp.set("retAcc", retAcc);
			tmp.set("retTPDI", retTPDI);
			
			tmp.set("reinsLife", reinsLife);
			tmp.set("reinsAcc", reinsAcc);
			tmp.set("reinsTPDI", reinsTPDI);
			
			tmp.set("emLife", emLife);
			tmp.set("emAcc", emAcc);
			tmp.set("emTPDI", emTPDI);
			
			System.out.println("=== 2 ===");
			
			
			System.out.println("prerate === " + strpolno + greins.get("polyear"));
			
			// Same rate-table choice as in getData, by the polyear of the greins record found at
			// the top.
			boolean h6 = prerate.equalLess(strpolno + greins.get("polyear") + "99999");	
			if (h6 && strpolno.equals(prerate.get("polno"))) {
				String sYear = prerate.get("startPolYear");
				System.out.println("startPolYear ===> " + prerate.get("startPolYear"));
				boolean h7 = prerate.equalGreat(strpolno + sYear);	
				while (h7 && strpolno.equals(prerate.get("polno"))
						  && sYear.equals(prerate.get("startPolYear"))) {
					if (prerate.get("benefitPlan").equals(greperson.get("benefitPlan"))) {
						System.out.println("benefitPlan ===> " + greperson.get("benefitPlan"));
						System.out.println("prerate ===> " + prerate.get("polno"));
						if (prerate.get("benefitType").equals("01")) {
							rateLife = prerate.get("premiumRate");
							
						} else if (prerate.get("benefitType").equals("02")) {
							rateAcc = prerate.get("premiumRate");
						
						} else if (prerate.get("benefitType").equals("03")) {
							rateTPDI = prerate.get("premiumRate");
						}
					}
				h7 = prerate.next();
				}
			}
			
			tmp.set("rateLife", rateLife);
			tmp.set("rateAcc", rateAcc);
			tmp.set("rateTPDI", rateTPDI);
			remark = "";
			
			System.out.println("=== 3 ===");
			
			boolean h5 = perremark.great(strpolno + G.fblank(greperson.get("personid"), 10) + G.fblank(sttPersonType, 3));
				while (h5 && strpolno.equals(perremark.get("polno"))
						  && greperson.get("personid").equals(perremark.get("personid"))
						  && sttPersonType.equals(perremark.get("personType"))) {
					remark = remark + perremark.get("remark") + "\n";
					h5 = perremark.next();
				}
			tmp.set("remark", remark);
			tmp.insert();
			
			insertTmpPay(greperson.copy());
			insertTmpHis(greperson.copy());
			
			sumLife = "0";
			sumAcc = "0";
			sumTPDI = "0";
			
			retLife = "0";
			retAcc = "0";
			retTPDI = "0";
			
			reinsLife = "0";
			reinsAcc = "0";
			reinsTPDI = "0";
			
			emLife = "0.000";
			emAcc = "0.000";
			emTPDI = "0.000";
			
			rateLife = "0.000";
			rateAcc = "0.000";
			rateTPDI = "0.000";
			
			System.out.println("=== Temp ===");
			
			System.out.println("Size Tmp ===> " + tmp.fileSize());
		}
		// The payload is returned even when the seek above finds no row. In that case tmp is
		// empty, and vPay and vHis are the empty vectors created at the top.
		return result = new Result(new Object[] { tmp.name(), field, len, vPay, tmpPay.name(), field1, len1, vHis, tmpHis.name(), field2, len2}, 0);
	}
	
	/**
	 * Writes the payment movements of one person into tmpPay and lists their groups in vPay. CC
	 * and CE rows give one row of old values, and other codes outside CP, IS and DS give one row
	 * of new values. CP, IS and DS give an old-value row with seq 1 and a new-value row with seq
	 * 2.
	 */
	public void insertTmpPay(Record rPerson) throws Exception {
		
		System.out.println("=== insertTmpPay ===");
		
		// Recreated per call, so after a loader vPay holds only this person's groups.
		vPay = new Vector();
		
		String bcardcode = "";
		String beffdate = "00000000";
		String bsubmitdate = "00000000";
		String bpolyear = "0";
		int j = 1;
		
		boolean h = pay.equalGreat(rPerson.get("polno") + G.fblank(rPerson.get("personid"), 10) + rPerson.get("personType"));
		while (h && pay.get("polno").equals(rPerson.get("polno")) 
				 && pay.get("personid").equals(rPerson.get("personid"))
				 && pay.get("personType").equals(rPerson.get("personType"))) {
			// i restarts at 1 for every payment row and is incremented only in the CP, IS and DS
			// branch, so seq is only ever 1 or 2.
			int i = 1;
			
			// A group starts when effDate or cardCode differs from the previous row; only then are
			// bpolyear and the vPay entries taken. Example: rows (CP, d1), (CP, d1), (IS, d2) add
			// two entries for the first row, none for the second and two for the third.
			if (!beffdate.equals(pay.get("effDate")) || !bcardcode.equals(pay.get("cardCode"))) {
				bpolyear = pay.get("polyear");
			}
			
			tmpPay.set(' ');
			tmpPay.set("cardcode", pay.get("cardCode"));
			tmpPay.set("percentreten", pay.get("retentionRate"));
			tmpPay.set("treaty", rPerson.get("reinsureType") + "(" + M.edits(pay.get("retentionRate")) + "/" + M.edits(M.subnum("100", pay.get("retentionRate"))) + ")");
			tmpPay.set("effdate", pay.get("effDate"));
			tmpPay.set("seq", M.itoc(i));
			tmpPay.set("fromdate", pay.get("effDate"));
			tmpPay.set("todate", pay.get("endDate"));
			tmpPay.set("benefitType", pay.get("benefitType"));
			tmpPay.set("emPrem", pay.get("extraPremium"));
			
			if (pay.get("cardCode").equals("CC") || pay.get("cardCode").equals("CE")) {
				System.out.println("CC ,CE");
				tmpPay.set("benefitPlan", pay.get("benefitPlanOld"));
				
				tmpPay.set("sum", pay.get("sumAssureOld"));
				tmpPay.set("ret", pay.get("retentionAmountOld"));
				tmpPay.set("reins", pay.get("reinsureAmountOld"));
				tmpPay.set("basicPrem", pay.get("basicPremiumOld"));
				tmpPay.insert();
				
				if (!beffdate.equals(pay.get("effDate")) || !bcardcode.equals(pay.get("cardCode"))) {
					// Entry fields are cardCode, yyyymm, effDate, submitDate, the group's polyear
					// and seq.
					vPay.add(new Object[] { pay.get("cardCode"), pay.get("yyyymm"), pay.get("effDate"), pay.get("submitDate"), bpolyear, M.itoc(i)});
				}
			} else if (pay.get("cardCode").equals("CP") || pay.get("cardCode").equals("IS") || pay.get("cardCode").equals("DS")) {
				// one row for the old values and one for the new values
				System.out.println("CP , IS, DS");
				tmpPay.set("benefitPlan", pay.get("benefitPlanOld"));
				tmpPay.set("sum", pay.get("sumAssureOld"));
				tmpPay.set("ret", pay.get("retentionAmountOld"));
				tmpPay.set("reins", pay.get("reinsureAmountOld"));
				tmpPay.set("basicPrem", pay.get("basicPremiumOld"));
				tmpPay.insert();
				
				if (!beffdate.equals(pay.get("effDate")) || !bcardcode.equals(pay.get("cardCode"))) {
					vPay.add(new Object[] { pay.get("cardCode"), pay.get("yyyymm"), pay.get("effDate"), pay.get("submitDate"), bpolyear, M.itoc(i)});
				} 
				i++;
				tmpPay.set("seq", M.itoc(i));
				tmpPay.set("benefitPlan", pay.get("benefitPlanNew"));
				tmpPay.set("sum", pay.get("sumAssureNew"));
				tmpPay.set("ret", pay.get("retentionAmountNew"));
				tmpPay.set("reins", pay.get("reinsureAmountNew"));
				tmpPay.set("basicPrem", pay.get("basicPremiumNew"));
				tmpPay.insert();
				
				if (!beffdate.equals(pay.get("effDate")) || !bcardcode.equals(pay.get("cardCode"))) {
					vPay.add(new Object[] { pay.get("cardCode"), pay.get("yyyymm"), pay.get("effDate"), pay.get("submitDate"), bpolyear, M.itoc(i)});
				} 
				
			} else {
				System.out.println("OTHER");
				tmpPay.set("benefitPlan", pay.get("benefitPlanNew"));
				
				tmpPay.set("sum", pay.get("sumAssureNew"));
				tmpPay.set("ret", pay.get("retentionAmountNew"));
				tmpPay.set("reins", pay.get("reinsureAmountNew"));
				tmpPay.set("basicPrem", pay.get("basicPremiumNew"));
				tmpPay.insert();
				
				if (!beffdate.equals(pay.get("effDate")) || !bcardcode.equals(pay.get("cardCode"))) {
					vPay.add(new Object[] { pay.get("cardCode"), pay.get("yyyymm"), pay.get("effDate"), pay.get("submitDate"), bpolyear, M.itoc(i)});
				}
			}
			
			// The previous effDate and cardCode are carried to the next row for the group test
			// above.
			beffdate = pay.get("effDate");
			bcardcode = pay.get("cardCode");
			h = pay.next();
		}
	}
	
	/**
	 * Copies the history rows of one person into tmpHis, adding age, sex, birthdate and name from
	 * the transaction file for the row's yyyymm. It adds one vHis entry per history entry and
	 * recreates vHis first, so only this person's entries remain.
	 */
	public void insertTmpHis(Record rPerson) throws Exception {
		
		System.out.println("=== insertTmpHis ===");
		
		vHis = new Vector();
		String bcardcode = "";
		String byymm = "000000";
		String beffdate = "00000000";
		String bsubmitdate = "00000000";
		String bpolyear = "0";
		int j = 1;
		String bseq = "00"; 
		
		boolean h = his.equalGreat(rPerson.get("polno") + G.fblank(rPerson.get("personid"), 10) + rPerson.get("personType"));
		while (h && his.get("polno").equals(rPerson.get("polno"))
				 && his.get("personid").equals(rPerson.get("personid"))
				 && his.get("personType").equals(rPerson.get("personType"))) {
			
			tmpHis.set(' ');
			tmpHis.set("polno", his.get("polno"));
			tmpHis.set("personid", his.get("personid"));
			tmpHis.set("persontype", his.get("personType"));
			tmpHis.set("effdate", his.get("effDate"));
			tmpHis.set("submitDate", his.get("submitDate"));
			tmpHis.set("effectiveDate", his.get("effectiveDate"));
			tmpHis.set("status", his.get("status"));
			// The transaction file is chosen by the record's yyyymm. Each row opens it again, and
			// it is closed again after the lookup.
			trans = CFile.opens("transaction" + his.get("yyyymm") + "@groupreinsurance");
			// When the transaction is not found, the demographic fields are not set for this row.
			boolean h1 = trans.equal(his.get("transactionID"));
			if (h1) {
				tmpHis.set("age", trans.get("age"));
				tmpHis.set("sex", trans.get("sex"));
				tmpHis.set("birthdate", trans.get("birthDate"));
				tmpHis.set("name", trans.get("preName").trim() + trans.get("firstName").trim() + "  " + trans.get("lastName").trim());
			}
			trans.close();
			tmpHis.set("percentreten", his.get("retentionRate"));
			// The treaty text combines the person's reinsureType with the retentionRate of this
			// history row.
			tmpHis.set("treaty", rPerson.get("reinsureType") + "(" + M.edits(his.get("retentionRate")) + "/" + M.edits(M.subnum("100", his.get("retentionRate"))) + ")");
			tmpHis.set("flag", his.get("flagEnd"));
			tmpHis.set("cardcode", his.get("cardCode"));
			tmpHis.set("benefitPlan", his.get("benefitPlan"));
			tmpHis.set("benefitType", his.get("benefitType"));
			tmpHis.set("sum", his.get("sumAssure"));
			tmpHis.set("reins", his.get("reinsureAmount"));
			tmpHis.set("claim", his.get("claimAmount"));
			tmpHis.set("emRate", his.get("extraRate"));
			tmpHis.set("remark", his.get("remark"));
			
			System.out.println("HisHis ===> " + rPerson.get("polno") + G.fblank(rPerson.get("personid"), 10) + rPerson.get("personType"));
			System.out.println("cardcode ===> " + bcardcode + "his =  " + his.get("cardCode"));
			System.out.println("yyyymm ===> " + byymm + "his =  " + his.get("yyyymm"));
			
			
			// the sequence number only advances when a new history entry starts
			if (!bseq.equals(his.get("seq")) || !bcardcode.equals(his.get("cardCode")) || !byymm.equals(his.get("yyyymm"))) {
				bpolyear = pay.get("polyear");
				// j counts entries that share a submitDate: it goes up when the new entry's
				// submitDate equals the previous entry's, and restarts at 1 otherwise. Example:
				// entries submitted on dates A, A, B get 1, 2, 1.
				if (bsubmitdate.equals(his.get("submitDate"))) {
					j++;
					
				} else { 
					j = 1;
				}
				
				// One vHis entry per history entry, holding cardCode, yyyymm, effDate, submitDate,
				// a polyear and j.
				vHis.add(new Object[] { his.get("cardCode"), his.get("yyyymm"), his.get("effDate"), his.get("submitDate"), bpolyear, M.itoc(j)});
				bsubmitdate = his.get("submitDate");
				bcardcode = his.get("cardCode");
				bseq = his.get("seq");
				byymm = his.get("yyyymm");
			} 
			
			// Every row of one history entry takes that entry's j as its seq.
			tmpHis.set("seq", M.itoc(j));
			tmpHis.insert();
			h = his.next();
		}
	}
	
	/**
	 * Runs after every command that execute dispatches, including those that returned early with
	 * No Data, Begin or End.
	 */
	public void closeFile() throws Exception {
		reins.close();
		greins.close();
		grecon.close();
		greperson.close();
		gremark.close();
		greten.close();
		prerate.close();
		perremark.close();
		pay.close();
		his.close();
		policy.close();
		insured.close();
		gname.close();
		engcom.close();
	}
}
