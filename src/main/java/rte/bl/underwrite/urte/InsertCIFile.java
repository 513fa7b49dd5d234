/*
 * Writes one reinsurance case in a fixed order set by the constructor. insertRename stores the
 * insured's name under a new idxName. insertReins inserts a reinsure record that carries that
 * idxName and the sums, retention and ceded amounts. insertnb copies the record into an nbtrans
 * file with premiums derived from the ceded amounts. Each step needs the previous step's output,
 * and a failed insert throws, which skips the later steps without undoing earlier ones.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.underwrite.reinsurance.ReinsFindNAR;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ReinsFunction;

public class InsertCIFile {

	 String psRetLife = "0";
	 String psRetAcc = "0";
	 String NAR = "0";
	 String NARAcc = "0";

	InsertCIFile(Record wkrec, Record wnrec) throws Exception {
		try {
			String s_idxName = insertRename(wnrec);	//set idxName into rename record
			Record rrec = insertReins(wkrec, s_idxName);
			insertnb(rrec, wnrec, wkrec);
		} catch (Exception e) {
			throw e;
		}
	}

	//=====================================================	insertReins
	public Record insertReins(Record wkrec, String s_idxName) throws Exception {
		Mrecord reins = CFile.opens("reinsure@cunderwrite");
		Mrecord riderSeq = CFile.opens("riderseq@cunderwrite");
		Mrecord reinsure = CFile.opens("reinsure@cunderwrite");
		reinsure.start(1);
		// rrec takes the reinsure layout and is filled field by field; retention and ceded amounts
		// start at 0.
		Record rrec = reins.copy();
		String cession = getCession(wkrec.get("companyCode"), wkrec.get("typeOfContact"));
		rrec.set("cession", cession);
		rrec.set("reType", wkrec.get("typeOfContact"));
		// A reference starting with '9' loses that character, e.g. 91234567 becomes policy
		// 1234567.
		if (wkrec.get("referenceNo").charAt(0) == '9') {
			rrec.set("policyNo", wkrec.get("referenceNo").substring(1));
		} else {
			rrec.set("policyNo", wkrec.get("referenceNo"));
		}
		rrec.set("idNo", wkrec.get("idNo"));
		rrec.set("gteeNo", " ");
		rrec.set("planCode", wkrec.get("planCode"));
		rrec.set("sex", wkrec.get("sex"));
		rrec.set("birthDate", wkrec.get("birthDate"));
		rrec.set("insuredAge", wkrec.get("insuredAge"));
		rrec.set("commencementDate", wkrec.get("effectiveDate"));
		rrec.set("effectiveDate", wkrec.get("effectiveDate"));
		rrec.set("occupation", wkrec.get("occupation"));
		rrec.set("sumLife", wkrec.get("lifeSum"));
		rrec.set("sumTerm", wkrec.get("lifeSum"));
		rrec.set("sumAcc", wkrec.get("lifeSum"));
		rrec.set("pvRetLife", "0");
		rrec.set("pvRetTerm", "0");
		rrec.set("pvRetAcc", "0");
		rrec.set("psRetLife", "0");
		rrec.set("psRetTerm", "0");
		rrec.set("psRetAcc", "0");
		rrec.set("pvReLife", "0");
		rrec.set("pvReTerm", "0");
		rrec.set("pvReAcc", "0");
		String psAcc = "0";
		String pvNarRe = "0";
		// For the plan code built by M.stou, only the accident sum is kept. The NAR already held
		// on the same idNo's other policies is summed from riderseq, skipping rows with this
		// policy number so the new policy is not counted twice.
		if (wkrec.get("planCode").equals(M.stou("\u0e2d\u0e1e7"))) {
			rrec.set("sumLife", "0");
			rrec.set("sumTerm", "0");
			rrec.set("sumAcc", wkrec.get("accidentSum"));
			String pvAcc = "0";
			boolean go = riderSeq.equalGreat(wkrec.get("idNo"));
			while ((go) && (wkrec.get("idNo").equals(riderSeq.get("idNo")))) {
				if (!(rrec.get("policyNo").equals(riderSeq.get("policyNo")))) {
					String narSum = riderSeq.get("narSum");
					if (M.stou("\u0e2d\u0e1e7").equals(riderSeq.get("riderType").trim())) {
						// Riders of the same type get their NAR recomputed. The pay year passed is
						// the first two characters of calyymmdd's result, incremented, e.g. 03
						// becomes 04.
						String payYear =DateInfo.calyymmdd(riderSeq.get("effectiveDate"), DateInfo.sysDate());
						payYear= payYear.substring(0,2);
						narSum =
							ReinsFunction.findNAR_Rider(
								riderSeq.get("riderType"),
								wkrec.get("sex"),
								wkrec.get("insuredAge"),
								M.inc(payYear),
								riderSeq.get("narSum"));
					}
					pvNarRe = M.addnum(pvNarRe, narSum);
					
				}
				go = riderSeq.next();
			}
			// The total is split at 3000000. Example: 3500000 gives pvReAcc 500000 and pvRetAcc
			// 3000000, with psRetAcc left at 0. 1200000 gives pvReAcc 0, pvRetAcc 1200000 and
			// psRetAcc 1800000.
			if (M.cmps(pvNarRe, "3000000") > 0) {
				rrec.set("pvReAcc", M.subnum(pvNarRe, "3000000"));
				pvAcc = "3000000";
			} else {
				rrec.set("pvReAcc", "0");
				pvAcc = pvNarRe;
			}
			if (M.cmps(pvAcc, "3000000") >= 0) {
				rrec.set("pvRetAcc", "3000000");
			} else {
				rrec.set("pvRetAcc", pvAcc);
			}
			if (M.cmps(pvAcc, "3000000") < 0) { 
				psAcc = M.subnum("3000000", pvAcc);
				rrec.set("psRetAcc", psAcc);
			}
		}
		// The life-sum NAR comes back as bytes; half of it becomes psReLife, which is copied to
		// term and accident.
		Object[] param =
			new Object[] {
				cession,
				wkrec.get("planCode"),
				wkrec.get("sex"),
				wkrec.get("insuredAge"),
				"01",
				wkrec.get("lifeSum"),
				"N" };
		byte[] narRe = (byte[]) new ReinsFindNAR().result(param);
		String nar = new String(narRe);
		rrec.set("psReLife", M.multiply(nar, "0.5", 0));
		rrec.set("psReTerm", rrec.get("psReLife"));

		rrec.set("psReAcc", rrec.get("psReLife"));

		rrec.set("emRate", "0.0");
		rrec.set("epLife", "0.00");
		rrec.set("epTerm", "0.00");
		rrec.set("epYrLife", "0");
		rrec.set("epYrTerm", "0");
		rrec.set("accTime", "0.00");
		rrec.set("speRate", "0.00");
		rrec.set("speYear", "0");
		rrec.set("pStatus", "I");
		rrec.set("companyCode", wkrec.get("companyCode"));
		rrec.set("accountCode", "Q01");

		//==D03 new plan
		if (rrec.get("planCode").trim().equals("D03") 
			&& M.cmps(rrec.get("commencementDate"),"20180401") >= 0){ 
			 // insertnb repeats this D03 test and its commencement-date threshold, so both files
			 // get the same account.
			 rrec.set("accountCode","Q03");			
		}

		// For that plan, the accident NAR minus psRetAcc is ceded, life and term become 0, and S50
		// overrides the account. Example: NAR 2000000 with psRetAcc 1800000 cedes 200000.
		if (wkrec.get("planCode").equals(M.stou("\u0e2d\u0e1e7"))) {
			param = new Object[] {
				cession,
				wkrec.get("planCode"),
				wkrec.get("sex"),
				wkrec.get("insuredAge"),
				"01",
				wkrec.get("accidentSum"),
				"N" };
			narRe = (byte[]) new ReinsFindNAR().result(param);
			nar = new String(narRe);
			String psReAcc = M.subnum(M.multiply(nar, "1", 0), rrec.get("psRetAcc"));
			rrec.set("psReLife", "0");
			rrec.set("psReTerm", "0");
			rrec.set("psReAcc", psReAcc);
			rrec.set("accountCode", "S50");
		}

		rrec.set("lastPaid", "00");
		rrec.set("idxName", s_idxName);
		rrec.set("flagEnd", "N");
		rrec.set("declineAcc", "N");
		rrec.set("payYear",wkrec.get("payYear"));
		rrec.set("reserve"," ");

		// The file is closed on both paths, and a failure carries reins.lastError().
		if (!(reins.insert(rrec))) {
			reins.close();
			throw new Exception(
				"InsertCIFile:insert reinsure fail==> " + reins.lastError());
		}
		reins.close();
		return rrec;
	}

	//==============================================================	insertRename
	public String insertRename(Record wnrec) throws Exception {
		Mrecord rename = CFile.opens("rename@cunderwrite");
		Record rerec = rename.copy();
			rerec.set("preName", wnrec.get("preName"));
			rerec.set("firstName", wnrec.get("firstName"));
			rerec.set("lastName", wnrec.get("lastName"));
			rerec.set("reserve", " ");
			// The lock covers reading the last idxName and inserting, so two callers cannot take
			// the same number. The next number is the last one incremented, e.g. 00000041 becomes
			// 00000042, and an empty file starts at 00000001.
			rename.lock();
			if (rename.last()) {
				rerec.set("idxName", M.inc(rename.get("idxName")));
			} else {
				rerec.set("idxName", "00000001");
			}

	 		// The lock is released before throwing, so a failure does not leave the file locked.
	 		if(!(rename.insert(rerec))){
				rename.release();
				rename.close();
				throw new Exception("InsertCIFile:insert rename fail==> "+ rename.lastError());
			}
		rename.release();
		rename.close();
		return rerec.get("idxName");
	}

	//==============================================================	insertnb
	public void insertnb(Record rrec, Record wnrec, Record wkrec) throws Exception {
		// The first six characters of wkrec's policyDate choose the nbtrans file.
		Mrecord trans = CFile.opens("nbtrans" + (wkrec.get("policyDate")).substring(0, 6) + "@cunderwrite");
			trans.set("companyCode", rrec.get("companyCode"));
			trans.set("cession", rrec.get("cession"));
			trans.set("reType", rrec.get("reType"));
			trans.set("accountCode", rrec.get("accountCode"));
			
			if (rrec.get("planCode").trim().equals("D03") && M.cmps(rrec.get("commencementDate"),"20180401") >= 0)
				trans.set("accountCode", "Q03");
					
			trans.set("policyNo", rrec.get("policyNo"));
			trans.set("planCode", rrec.get("planCode"));
			trans.set(
				"name",
				ReinsFunction.uniteName(
					wnrec.get("preName"),
					wnrec.get("firstName"),
					wnrec.get("lastName")));
			trans.set("sex", rrec.get("sex"));
			trans.set("birthDate", rrec.get("birthDate"));
			trans.set("insuredAge", rrec.get("insuredAge"));
			trans.set("commencementDate", rrec.get("effectiveDate"));
			trans.set("occupation", rrec.get("occupation"));
			trans.set("sumLife", rrec.get("sumLife"));
			trans.set("sumTerm", rrec.get("sumTerm"));
			trans.set("sumAcc", rrec.get("sumAcc"));

			//=== findNAR_Rider for the accident rider plan
			if (trans.get("planCode").equals(M.stou("\u0e2d\u0e1e7"))) {
				// sumAcc is replaced by the rider NAR of the accident sum for pay year 01.
				String narSumAcc = ReinsFunction.findNAR_Rider(trans.get("planCode"), trans.get("sex"), trans.get("insuredAge"), "01", rrec.get("sumAcc"));
				trans.set("sumAcc", narSumAcc);
			}
			//===

			trans.set("pvRetLife", rrec.get("pvRetLife"));
			trans.set("pvRetTerm", rrec.get("pvRetTerm"));
			trans.set("pvRetAcc", rrec.get("pvRetAcc"));
			trans.set("psRetLife", rrec.get("psRetLife"));
			trans.set("psRetTerm", rrec.get("psRetTerm"));
			trans.set("psRetAcc", rrec.get("psRetAcc"));
			trans.set("pvReLife", rrec.get("pvReLife"));
			trans.set("pvReTerm", rrec.get("pvReTerm"));
			trans.set("pvReAcc", rrec.get("pvReAcc"));
			trans.set("psReLife", rrec.get("psReLife"));
			trans.set("psReTerm", rrec.get("psReTerm"));
			trans.set("psReAcc", rrec.get("psReAcc"));
			// Rate types 4, 5 and 6 give the life, term and accident rates. basicPremium applies
			// each rate to a ceded amount, and term also uses psReLife.
			String bpremium =
				ReinsFunction.findPremiumRate(
					trans.get("planCode"),
					trans.get("companyCode"),
					trans.get("commencementDate"),
					trans.get("sex"),
					trans.get("insuredAge"),
					"01",
					"4");
			trans.set(
				"premiumLife",
				ReinsFunction.basicPremium(bpremium, trans.get("psReLife")));
			bpremium =
				ReinsFunction.findPremiumRate(
					trans.get("planCode"),
					trans.get("companyCode"),
					trans.get("commencementDate"),
					trans.get("sex"),
					trans.get("insuredAge"),
					"01",
					"5");
					
			//==D03 new plan
			if (rrec.get("planCode").trim().equals("D03") 
				&& M.cmps(rrec.get("commencementDate"),"20180401") >= 0){ 
				 // For D03 past the threshold, the term and accident rates come from
				 // getPremiumRate 1 and 2; the life rate is kept.
				 bpremium = ReinsFunction.getPremiumRate("1");
			}
			
			trans.set(
				"premiumTerm",
				ReinsFunction.basicPremium(bpremium, trans.get("psReLife")));
			bpremium =
				ReinsFunction.findPremiumRate(
					trans.get("planCode"),
					trans.get("companyCode"),
					trans.get("commencementDate"),
					trans.get("sex"),
					trans.get("insuredAge"),
					"01",
					"6");
					
			//==D03 new plan
			if (rrec.get("planCode").trim().equals("D03") 
				&& M.cmps(rrec.get("commencementDate"),"20180401") >= 0){ 
				 bpremium = ReinsFunction.getPremiumRate("2");
			}
					
			//===accident rider premium is based on psReAcc
			if (wkrec.get("planCode").equals(M.stou("\u0e2d\u0e1e7"))) {
				trans.set("premiumAcc", ReinsFunction.basicPremium(bpremium, trans.get("psReAcc")));							
			} else {
				trans.set("premiumAcc", ReinsFunction.basicPremium(bpremium, trans.get("psReLife")));
			}		
			
			trans.set("extraPmLife", "0.00");
			trans.set("extraPmTerm", "0.00");
			trans.set("extraPmAcc", "0.00");
			trans.set("emRate", rrec.get("emRate"));
			trans.set("epLife", rrec.get("epLife"));
			trans.set("epTerm", rrec.get("epTerm"));
			trans.set("epYrLife", rrec.get("epYrLife"));
			trans.set("epYrTerm", rrec.get("epYrTerm"));
			trans.set("accTime", rrec.get("accTime"));
			// accyear takes epYrLife, which insertReins set to 0.
			trans.set("accyear", rrec.get("epYrLife"));
			trans.set("speRate", rrec.get("speRate"));
			trans.set("speYear", rrec.get("speYear"));
            trans.set("class", wkrec.get("class"));	
			trans.set("pvCession", " ");
			trans.set("reserve", " ");

			if (!(trans.insert())) {
				trans.close();
				throw new Exception("InsertCIFile:insert nbtrans fail==> " + trans.lastError());
			}
		trans.close();
	}

	//--------------------------------------------- getCession
	public String getCession(String companyCode, String retype)
		throws Exception {
		// The cession comes from an AccessCession search forwarded through PublicRte to
		// blcunderwrite. A nonzero status throws, using the returned value as the message.
		Object[] data =
			new Object[] {
				"search" + "cunderwrite",
				"rte.search.underwrite.reinsurance.AccessCession",
				new Object[] { companyCode, retype }
		};
		Result result = PublicRte.getResult("blcunderwrite", "rte.ForwardRequest", data);
		if (result.status() != 0) {
			throw new Exception((String) result.value());
		}
		return (String) result.value();
	}
}
