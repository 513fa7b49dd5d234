/*
 * Batch job that produces the reporting files for one ymt period. It builds and opens three new
 * files named with the ymt: one row per non-cancelled policy paid in the period, one per edit in
 * the period, and one summary row per plan valid for that ymt. The policy pass also counts
 * policies per plan in nor, and the summary pass reads those counts. main either takes the ymt as
 * an argument or derives it from the system date.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.Arthorn;
import utility.underwrite.CarePlan;
import utility.underwrite.CareSpec;

public class ThaiRe {
	/**
	 * The work is done in the constructor, so creating the object runs the whole job; main is the
	 * only caller shown.
	 */
	private ThaiRe(String ymt) throws Exception {
		String start = Arthorn.startDate(ymt);
		String last = Arthorn.lastDate(ymt);
		Mrecord policyFile = CFile.opens("cunderwrite","carepolicy");
		Mrecord insuredFile = CFile.opens("cunderwrite","careinsured");
		Mrecord editFile = CFile.opens("cunderwrite","careedit");
		Mrecord branchFile = CFile.opens("cunderwrite","carebranch");
		System.out.println("Start = "+start+" "+last);

		// A fourth file, thairelocate, is built alongside the three that are opened below.
		CFile.build("cunderwrite","thairenewcase"+ymt);
		CFile.build("cunderwrite","thaireedit"+ymt);
		CFile.build("cunderwrite","thairelocate"+ymt);
		CFile.build("cunderwrite","thairesummary"+ymt);
		Mrecord renew = CFile.opens("cunderwrite","thairenewcase"+ymt);
		Mrecord reedit = CFile.opens("cunderwrite","thaireedit"+ymt);
		Mrecord summary = CFile.opens("cunderwrite","thairesummary"+ymt);
		policyFile.start(1);
		String[] plan = CareSpec.validForYmt(ymt);
		// nor[i] counts the policies whose trimmed planCode equals plan[i]. A policy whose plan is
		// not in this list is still written to the policy file but is counted under no plan.
		int[] nor = new int[plan.length];
		for (int i=0;i<nor.length;i++)
			nor[i] = 0;
		for (boolean flag=policyFile.equalGreat(start);flag && M.cmps(policyFile.get("payDate"),last)<=0;flag=policyFile.next()) {
			// The insured and branch checks run before the cancelled-status test, so a cancelled
			// policy with a missing insured or branch still aborts the whole run.
			if (!insuredFile.equal(policyFile.get("idNo")))
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00bc\u00cd\u00bb. "+policyFile.get("branch")+"/ "+policyFile.get("rpNo")));
			if (!branchFile.equal(policyFile.get("branch")))
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00ca\u00d2\u00a2\u00d2 "+policyFile.get("branch")));
			if (policyFile.get("status").compareTo("C") ==0)
				continue;
			for (int i=0;i<plan.length;i++) 
				if (policyFile.get("planCode").trim().compareTo(plan[i]) == 0)
					nor[i] = nor[i]+1;
			System.out.println(policyFile.get("idNo")+" "+policyFile.get("planCode")+" "+ policyFile.get("payDate"));
			CarePlan spec = CareSpec.getPlan(policyFile.get("planCode"));
			// set(' ') is applied to the whole record before each row is filled.
			renew.set(' ');
			renew.set("entryDate",policyFile.get("payDate"));
			renew.set("saleDate",policyFile.get("payDate"));
			renew.set("idCard",insuredFile.get("idNo"));
			renew.set("title",insuredFile.get("preName"));
			renew.set("name",insuredFile.get("firstName"));
			renew.set("surName",insuredFile.get("lastName"));
			// Only the first six characters of the birth date are sent.
			renew.set("dob",insuredFile.get("birthDate").substring(0,6));
			renew.set("heirTitle",policyFile.get("hPrename"));
			renew.set("heirName",policyFile.get("hFirstname"));
			renew.set("heirSurName",policyFile.get("hLastname"));
			renew.set("option1",spec.option1());
			renew.set("option2",spec.option2());
			renew.set("option3",spec.option3());
			renew.set("option4",spec.option4());
			renew.set("option5",spec.option5());

			renew.set("senderSeg1","TH");
			renew.set("senderSeg2",branchFile.get("atBranch"));
			renew.set("senderSeg3","00");
			renew.set("senderSeg4","00");
			renew.insert();
		}

		//send modify report
		String seq = M.clears('0',12);
		editFile.start(1);
		for (boolean flag = editFile.equalGreat(start);flag && M.cmps(editFile.get("modifiedDate"),last)<=0;flag=editFile.next()) {
			seq = M.inc(seq);

			reedit.set(' ');
			reedit.set("seqNo",seq);
			reedit.set("ymt",ymt);
			reedit.set("idCard",editFile.get("idNo"));
			reedit.set("title",editFile.get("preName"));
			reedit.set("name",editFile.get("firstName"));
			reedit.set("surName",editFile.get("lastName"));
			reedit.set("dob",editFile.get("birthDate").substring(0,6));
			reedit.set("idCardOld",editFile.get("xIdNo"));
			reedit.insert();

		}
		for (int i=0;i<plan.length;i++) {
			CarePlan spec = CareSpec.getPlan(plan[i]);
			summary.set(' ');
			summary.set("summaryType",spec.summaryType());
			summary.set("ymt",ymt);
			summary.set("senderSeg1","TH");
			summary.set("senderSeg2","01");
			summary.set("orgType","2");
			summary.set("genDate",last);
			summary.set("polTransNo",M.itoc(nor[i]));
			// The edit file's size is read after every edit row has been inserted, so each plan's
			// summary row carries the same modification total.
			summary.set("modTransNo",M.itoc((int)reedit.fileSize()));
			summary.set("lmTransNo","0");
			// For example, 3 policies of a plan with premium 100, adminFee 30 and taxDeduction 5
			// give a baseTotal of 300, an insure of 75 and a payIn of 225.
			summary.set("baseTotal",M.multiply(M.itoc(nor[i]),spec.premium(),0));
			summary.set("commission","0");
			summary.set("apCost","0");
			summary.set("pvCost","0");
			summary.set("insure",M.multiply(M.itoc(nor[i]),M.subnum(spec.adminFee(),spec.taxDeduction()),0));
			summary.set("payIn",M.subnum(summary.get("baseTotal"),summary.get("insure")));
			summary.insert();
		}
	}

	public static void main(String[] arg) {
		try {
			if (arg.length == 0) {
				String sysymd = DateInfo.sysDate("cunderwrite");
				// Without an argument the job runs only when the characters from index 6 of the
				// system date are 06, 16 or 26. It then uses the ymt of the previous day.
				if ((sysymd.substring(6).compareTo("06")==0) || (sysymd.substring(6).compareTo("16")==0) || (sysymd.substring(6).compareTo("26")==0)) {
					String ymt = Arthorn.getYMT(M.nextdate(sysymd,-1));
					new ThaiRe(ymt);
				}
				else System.out.println("not new period day");
			}
			else {
				new ThaiRe(arg[0]);
			}
		}
		catch (Exception ex) {
			System.out.println("erro = "+ex.getMessage());
		}
	}
}
