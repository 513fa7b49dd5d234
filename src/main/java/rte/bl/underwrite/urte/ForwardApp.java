/*
 * Forwards an application to a region for underwriting, keyed by temporary policy number. If a
 * forward row for the same region and policy already exists, only its remark is replaced.
 * Otherwise the branch's application may be deleted first, then a new region_forwardapp row is
 * inserted. When the target region counts as ADC for the plan, the bank approval, bank
 * underwriting, last decision and consult records for the application are removed and a BOD
 * comment job is posted.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import layout.bean.adc.ApproveBankAppBean;
import layout.bean.adc.BankunderwrtBean;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.LastdecisionBean;
import layout.bean.cunderwrite.Region_forwardappBean;
import layout.bean.cunderwrite.Region_forwardappRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.application.UpdateComment;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectConsultCunderwrite;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.AppFnc;
import utility.underwrite.ProcessID;

public class ForwardApp extends MrteUsr {
	public boolean paramOK(Object o) {
		// Expects exactly four strings, in the order toRegionCode, branch, tempPolicyNo, remark,
		// as passed on by result.
		return CheckParam.checkStringArray(o, 4);
	}

	public Object result(Object o) throws Exception {
		System.out.println("** ForwardApp **");
		String[] ss = (String[])o;
		
		forwardApp(ss[0], ss[1], ss[2], ss[3]);
		return null;
	}
	
	public void forwardApp(String toRegionCode, String branch, String tempPolicyNo, String remark) throws Exception {
		// sametrans is true only for branches that are not ADC, so forwards from ADC branches
		// never delete the branch application below.
		forwardApp(!Branch.isADC(branch), toRegionCode, branch, tempPolicyNo, remark);
	}

	public void forwardApp(boolean sametrans, String toRegionCode, String branch, String tempPolicyNo, String remark) throws Exception {
		System.out.println("- ForwardApp : " + toRegionCode + " " + branch + " " + tempPolicyNo + " cause " + remark);

		String d = DateInfo.sysDate();
		remark = remark.trim();
		// The limit of 193 plus the 7 characters of ", e-App" that may be appended later gives the
		// 200 named in the message; the check runs on the trimmed remark and stops with status 1.
		if (remark.length() > 193) {
			exit(UT.TOO_LONG_TEXT + "remark <= 200", 1);
		}
		
		System.out.println("- ForwardApp : file insertion ");
        AdcCenter adCenter = new AdcCenter();
        CbranchCenter cbCenter = new CbranchCenter();
        CunderwriteCenter uwCenter = new CunderwriteCenter();
        SelectConsultCunderwrite selectCons = new SelectConsultCunderwrite();
        
		// The yyyy "0000" and bookNo "000000" placeholders match the values written for new rows
		// further down, so a repeated forward of the same policy to the same region finds its
		// earlier row here.
		Record r = uwCenter.getRegion_forwardappRecordByTempPolicyNo(user,toRegionCode,"0000","000000",tempPolicyNo);
		if (r != null) {
			System.out.println("1--");
			// Old and new beans are built from the same record: the old one identifies the stored
			// row and the new one carries the changed remark.
			Region_forwardappBean regBean_old = Region_forwardappRecord.getRegion_forwardappBean(r);
			Region_forwardappBean regBean_new = Region_forwardappRecord.getRegion_forwardappBean(r);
			regBean_new.setRemark(remark);
			uwCenter.updateRegion_forwardapp(user,regBean_old,regBean_new);
			// An existing forward only gets its remark refreshed; the application delete, the
			// insert and the ADC cleanup are all skipped.
			return;
		}
		
		System.out.println("2--");
		Record ns = URTE.getNsRecord(branch, tempPolicyNo);

		System.out.println("3--");
		if (sametrans && M.itis(ns.get("applicationNo"), '0') == false) {
			System.out.println("4--");
			
			// Nothing has been written yet when this throws, so an application that already has a
			// policy number is left untouched, with status 2.
			if (M.itis(ns.get("policyNo"), '0') == false)
				throw new UnwException(
					M.stou("มีเลข กธ. แล้ว "
						+ ns.get("policyNo")
						+ " แจ้ง สนญ. ยกเลิก กธ. ก่อน"), 2);

			System.out.println("get yymm");
			String yymm = URTE.searchTransByApp(ns.get("applicationNo"));
			
			System.out.println("get type");
			char type = AppFnc.whichPlanType(ns.get("planCode"));
			
			System.out.println("delete");
			// A failed delete is only logged, so the forward row is still inserted even if the old
			// application remains.
			try {
				URTE.deleteApplication(type, toRegionCode, yymm, ns.get("applicationNo"));
			} catch (Exception se) {
				System.out.println("ss = " + se.getMessage());
			}
		}

		System.out.println("5--");

        NbapplicationBean nbaBean = cbCenter.getNbapplicationByTempPolicyNo(user,ns.get("tempPolicyNo"));
		if (nbaBean != null) {
			// A temp receipt number starting with "857" adds ", e-App" to the remark; substring(0,
			// 3) throws if that number is shorter than three characters.
			if (nbaBean != null && nbaBean.getTempRpNo().substring(0, 3).equals("857"))
				remark += ", e-App";
		}

		System.out.println("6--");
		Region_forwardappBean regBean = Region_forwardappBean.newInstance();
		regBean.setRegionCode(toRegionCode);
		regBean.setYyyy("0000");
		regBean.setBookNo("000000");
		regBean.setTempPolicyNo(tempPolicyNo);
		regBean.setBranch(branch);
		regBean.setRemark(remark);
		regBean.setPolicyType(String.valueOf(AppFnc.whichPlanType(ns.get("planCode"))));
		uwCenter.insertRegion_forwardapp(user, regBean);

		System.out.println("regionCode " + toRegionCode + " isADC " + Branch.isADC(toRegionCode));
		// This test also passes the plan code, while the log line above checks the region code
		// alone, so the two may disagree.
		if (Branch.isADC(toRegionCode, ns.get("planCode"))) {
			ApproveBankAppBean bappBean = adCenter.getApproveBankAppByTempPolicyNo(user,ns.get("tempPolicyNo"));
			if (bappBean != null){
				adCenter.deleteApproveBankApp(user,bappBean.getTempPolicyNo());
			}
			
			// All later lookups and deletes use this record's inYYMM with its first two characters
			// dropped, for example an inYYMM of "256105" gives "6105".
			BankunderwrtBean buwBean = adCenter.getBankunderwrtByApplicationNo(user, ns.get("applicationNo"));

			if (buwBean != null) {
				//delete bankunderwrt, lastdecision
				adCenter.deleteBankunderwrt(user, buwBean.getEmployeeID(), buwBean.getApplicationNo());

				LastdecisionBean ldsBean = uwCenter.getLastdecisionByApplicationNo(user,buwBean.getInYYMM().substring(2), buwBean.getApplicationNo());
				if (ldsBean != null){
					uwCenter.deleteLastdecision(user,ldsBean.getYymm(),ldsBean.getApplicationNo());
				}
				
				Record applnYYMMRecord = uwCenter.getApplnYYMMRecordByApplicationNo(user, buwBean.getInYYMM().substring(2), ns.get("applicationNo"));
				if (applnYYMMRecord != null) {
					String toRemark = "BOD " + remark;

					// no attachment yet: name the underwriter in the remark and release the application
					if (applnYYMMRecord.get("attachment").trim().length() == 0) {
						toRemark += " " + M.stou("โดย ");
						Record empRec = uwCenter.getEmployeeRecordByEmployeeNo(user, applnYYMMRecord.get("underwriter"));
						if (empRec != null) {
							toRemark = toRemark + empRec.get("firstName").trim() + " " + empRec.get("lastName").trim();
							if (toRemark.trim().length() > 80)
								toRemark = toRemark.substring(0,80);
						}
						ApplnYYMMBean applnYYMMBean_old = ApplnYYMMRecord.getApplnYYMMBean(applnYYMMRecord);
						ApplnYYMMBean applnYYMMBean_new = ApplnYYMMRecord.getApplnYYMMBean(applnYYMMRecord);
						applnYYMMBean_new.setUnderwriter("");
						applnYYMMBean_new.setAttachment("N");
						uwCenter.updateApplnYYMM(user, buwBean.getInYYMM().substring(2), applnYYMMBean_old, applnYYMMBean_new);
					}

					// The comment stores the plain remark, while the job text below carries the
					// "BOD " prefix and possibly the underwriter's name.
					Vector v = new Vector();
					v.add(remark);
					// insertJob must run first because the sequence number it returns is what
					// attaches the comment to that job.
					String seq = InsertJob.insertJob( buwBean.getInYYMM().substring(2), ns.get("applicationNo"), ProcessID.BOD_COMMENT, d, d, "00000000", toRemark);
					
					UpdateComment upc = new UpdateComment();
					upc.updateComment(buwBean.getInYYMM().substring(2), ns.get("applicationNo"), seq, v);

					//remove the consults of this application
					XTempList xtmpCons = selectCons.selectByReferenceNo(buwBean.getApplicationNo());
					// Every consult whose reference number is this application is deleted one at a
					// time while walking the temp list.
					for(boolean fst = xtmpCons.first(); fst ; fst = xtmpCons.next()){
						uwCenter.deleteConsult(user, xtmpCons.get("referenceNo"), xtmpCons.get("receiveDate"), xtmpCons.get("jobNo"), xtmpCons.get("seqNo"));
					}
				}
			}
		}
	}

	/**
	 * Manual run with fixed sample arguments; any exception is only printed.
	 */
	public static void main(String args[]) {
		try {
		    ForwardApp forward = new ForwardApp();
		    forward.result(new String[] {
				"804",
				"804",
				"UI000815",
				"มีปัญหาบางประการ"});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
