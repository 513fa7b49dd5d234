/*
 * Copies a direct-marketing application onto the policy master file and the month's new-business
 * premium file. result loads the application into the shared fields app and cunCenter, and
 * updateMasterFile then uses them. It inserts a master record through insertDMMaster when the
 * policy has none, or else rewrites that record's name, phone, plan and mode fields, and then it
 * refreshes the matching premium record. A missing application throws, and a failed update returns
 * false.
 */
package rte.bl.underwrite.directmarketing;

import insure.TLPlan;

import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.DmnbpremiumYYMMBean;
import layout.bean.cunderwrite.DmnbpremiumYYMMRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class UpdateDMMasterFile extends MrteUsr {
	
	String yymm = "";
	String appNo = "";
	String effDate = DateInfo.sysDate();
	String remark = "";
	
	TLPlan tlplan;
	Record app;
	CunderwriteCenter cunCenter;

	/**
	 * Requires a String array of two elements: the application number first and the month key
	 * second.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,2);
	}
	
	public Object result(Object param) throws Exception {
		String[] ss = (String[]) param;
		yymm = ss[1];
		appNo = ss[0];
		
		cunCenter = new CunderwriteCenter();
		app = cunCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm,appNo);
		
		// Fails the call when the month file has no such application, so updateMasterFile never
		// sees a null app.
		if (app == null) throw new Exception(M.stou("ไม่พบเลขที่คำขอนี้"));
		
		System.out.println("before checkApplication");
		return new Boolean(updateMasterFile());
	}
	
	boolean updateMasterFile() throws Exception {
		
		// Nothing is written when M.itis finds the policy number filled with '0', and the call
		// still reports success.
		if (M.itis(app.get("policyNo"), '0')) return true;
		
		String mobilePhone = "";
		Record phone = cunCenter.getDmphoneYYMMRecordByApplicationNo
			      (user,yymm,app.get("applicationNo"),"M","1");
		// Keeps the first 10 characters of the type M, sequence 1 phone row; a shorter number
		// makes substring throw.
		if (phone != null)
			mobilePhone = phone.get("phoneNo").substring(0,10);
		
		Record dmmast = cunCenter.getDmmasterRecordByPolicyNo(user,app.get("policyNo"));
		
		// After an insert dmmast stays null, so the update block below runs only for a master
		// record that already existed.
		if ((!M.itis(app.get("policyNo"), '0')) && dmmast == null) {
			if (!insertDMMaster(app.get("policyNo"),mobilePhone))
				throw new Exception(M.stou("Insert File Error: DMMASTER"));
		}
			
		if (dmmast != null) {
			// The bean is taken before the sets so that updateDmmaster receives the old and new
			// values as separate beans.
			DmmasterBean dmmastBean = DmmasterRecord.getDmmasterBean(dmmast);
			dmmast.set("idNo",app.get("idNo"));
			dmmast.set("preName",app.get("preName"));
			dmmast.set("firstName",app.get("firstName"));
			dmmast.set("lastName",app.get("lastName"));
			dmmast.set("engPreName",app.get("engPreName"));
			dmmast.set("engFirstName",app.get("engFirstName"));
			dmmast.set("engLastName",app.get("engLastName"));
			dmmast.set("mobilePhone",mobilePhone);
			dmmast.set("planCode",app.get("planCode"));
			
			dmmast.set("mode",app.get("mode"));
			try {
				cunCenter.updateDmmaster(user,dmmastBean,
						DmmasterRecord.getDmmasterBean(dmmast));
			} catch (Exception ex2) {
			   return false;
			}
		}
		
		String planCode = app.get("planCode");
		
		Record nbp = cunCenter.getDmnbpremiumYYMMRecordByAppRefNo
		           (user,yymm,app.get("channelCode"),app.get("appRefNo"));
		
		if (nbp != null) {
			DmnbpremiumYYMMBean nbpBean = DmnbpremiumYYMMRecord.getDmnbpremiumYYMMBean(nbp);
			nbp.set("creditNo",app.get("creditNo"));
			nbp.set("premium",M.addnum(app.get("lifePremium"),app.get("riderPremium")));
			// totalPremium is the rider premium times 2 for mode 0, or times 12 for mode 1 when
			// the plan code's second character is B or C, sized to 9 by M.setlen; for example, a
			// rider premium of 150 in mode 0 gives 300. In every other case the stored
			// totalPremium is kept.
			if (app.get("mode").charAt(0) == '0') 
			    nbp.set("totalPremium",M.setlen(M.multiply(app.get("riderPremium"),"0002",0),9));
			else
			  if (app.get("mode").charAt(0) == '1' &&
			     (planCode.charAt(1) == 'B' || planCode.charAt(1) == 'C'))
		            nbp.set("totalPremium",M.setlen(M.multiply(app.get("riderPremium"),"0012",0),9));
			nbp.set("planType",app.get("planType"));
			
			try {
				cunCenter.updateDmnbpremiumYYMM(user,yymm,nbpBean,
			    	  DmnbpremiumYYMMRecord.getDmnbpremiumYYMMBean(nbp));
			} catch (Exception ex2) {
			   return false;
			}
		}
		String ownerName = DMUtility.moveCardHolderName
				            (DMUtility.preNameFormat(app.get("engPreName")),
				            		app.get("engFirstName"),app.get("engLastName"),50);
		Record payer = cunCenter.getDmpayerYYMMRecordByApplicationNo
	                          (user,yymm,app.get("applicationNo"));
		if (payer != null) {
			 ownerName = DMUtility.moveCardHolderName
	              (DMUtility.preNameFormat(payer.get("ePreName")),
	               		   payer.get("eFirstName"),payer.get("eLastName"),50);
		}
		
		return true;
	}
	
	boolean insertDMMaster(String policyNo, String mobilePhone) {
		Record dmmast = DmmasterRecord.getRecord(DmmasterBean.newInstance());
    	dmmast.set("policyNo",app.get("policyNo"));
    	dmmast.set("idNo",app.get("idNo"));
    	// The reference number is the month key followed by the application number, for example
    	// 4512 and 0001234 give 45120001234.
    	dmmast.set("referenceNo",yymm+app.get("applicationNo"));
    	dmmast.set("preName",app.get("preName"));
    	dmmast.set("firstName",app.get("firstName"));
    	dmmast.set("lastName",app.get("lastName"));
    	dmmast.set("engPreName",app.get("engPreName"));
    	dmmast.set("engFirstName",app.get("engFirstName"));
    	dmmast.set("engLastName",app.get("engLastName"));
    	dmmast.set("mobilePhone",mobilePhone);
    	dmmast.set("receiveDate","00000000");
    	dmmast.set("approveDate",app.get("effectiveDate"));
    	dmmast.set("effectiveDate",app.get("effectiveDate"));
    	dmmast.set("channelCode",app.get("channelCode"));
    	dmmast.set("agent",app.get("agent"));
    	dmmast.set("appRefNo",app.get("appRefNo"));
    	dmmast.set("paymentType",
    			   ((app.get("paymentType").charAt(0) == '3') ? "2" : "1"));
    	dmmast.set("remark","");
    	dmmast.set("payStatus","P");
    	dmmast.set("payStatusDate",app.get("effectiveDate"));
    	dmmast.set("planCode",app.get("planCode"));
    	dmmast.set("planType",app.get("planType"));
    	dmmast.set("mode",app.get("mode"));
    	dmmast.set("reserve","");
    	try {
    		cunCenter.insertDmmaster(user,DmmasterRecord.getDmmasterBean(dmmast));
    		return true;
    	} catch (Exception ex) {
    		return false;
    	}
	}
}
