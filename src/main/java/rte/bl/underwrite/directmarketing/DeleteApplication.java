/*
 * Deletes one direct-marketing application of a yymm period together with its dependent records.
 * result first checks that the application exists and has no policy number, then deleteTransaction
 * removes the premium record, the application and every child record keyed by the application
 * number. All reads and deletes go through one CunderwriteCenter created per call, passing the
 * user field each time.
 */
package rte.bl.underwrite.directmarketing;

import insure.TLPlan;

import layout.bean.cunderwrite.DmaccreturnYYMMBean;
import layout.bean.cunderwrite.DmpayerYYMMBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmEmailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmaddressYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmbeneficiaryYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmdeliverYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmedicalYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmphoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmriderYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/**
 * ลบข้อมูลใบสมัครออกจากระบบ
 */
public class DeleteApplication extends MrteUsr {

	/**
	 * yymm and appNo are set by result before any other method runs, and every lookup and delete
	 * uses them.
	 */
	String yymm = "";
	String appNo = "";
	String filerange = "";
	String effDate = DateInfo.sysDate();
	String remark = "";
	TLPlan tlplan;

	CunderwriteCenter unwCenter;

	public DeleteApplication() {
	}

	/** param(string yymm,string applicationNo) */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		String[] params = (String[]) param;
		this.yymm = params[0];
		this.appNo = params[1];
		this.unwCenter = new CunderwriteCenter();

		Record appFile = checkApplication(appNo);

		// false comes back only when the application delete fails; a failed check throws instead.
		return new Boolean(deleteTransaction(appNo, appFile));

	}

	/**
	 * check condition that application is ready to delete
	 * @param applicationNo
	 * @throws Exception
	 */
	Record checkApplication(String applicationNo) throws Exception {
		// Throws when no application is found, or when M.itis does not accept policyNo against
		// '0', which by its message means a policy number was already issued.
		Record appFile = unwCenter.getDmapplicationYYMMRecordByApplicationNo(user, yymm, applicationNo);
		if (appFile == null) {
			throw new Exception(M.stou("ไม่พบข้อมูลที่ต้องการลบ"));
		}

		if (!(M.itis(appFile.get("policyNo"), '0'))) {
			throw new Exception(M.stou("เลขที่คำขอนี้ ให้เลขกรมธรรม์เรียบร้อยแล้วไม่สามารถลบข้อมูลได้"));
		}

		return appFile;
	}

	boolean deleteTransaction(String appNo, Record appFile) throws Exception {
		
		// The premium record is keyed by the application's channelCode and appRefNo, so it is read
		// from appFile and deleted before the application row.
		Record nbp = unwCenter.getDmnbpremiumYYMMRecordByAppRefNo(user, yymm, appFile.get("channelCode"), appFile.get("appRefNo"));
		if (nbp != null) {
			unwCenter.deleteDmnbpremiumYYMM(user, yymm, appFile.get("channelCode"), appFile.get("appRefNo"));
		}

		boolean deleteApp = false;
		// A failed application delete is caught and returns false; by then the premium record may
		// already be gone, while no child records have been touched.
		try {
			unwCenter.deleteDmapplicationYYMM(user, yymm, appNo);
			deleteApp = true;
		} catch (Exception e) {
			deleteApp = false;
		}

		if (!deleteApp) {
			return false;
		}

		SelectDmaddressYYMMCunderwrite selAdr = new SelectDmaddressYYMMCunderwrite();
		SelectDmphoneYYMMCunderwrite selPhone = new SelectDmphoneYYMMCunderwrite();
		SelectDmbeneficiaryYYMMCunderwrite selBenef = new SelectDmbeneficiaryYYMMCunderwrite();
		SelectDmmedicalYYMMCunderwrite selMed = new SelectDmmedicalYYMMCunderwrite();
		SelectDmriderYYMMCunderwrite selRid = new SelectDmriderYYMMCunderwrite();
		SelectDmEmailYYMMCunderwrite selMail = new SelectDmEmailYYMMCunderwrite();
		SelectDmdeliverYYMMCunderwrite selDeli = new SelectDmdeliverYYMMCunderwrite();
		
		// delete address
		XTempList xaddFile = selAdr.selectByApplicationNo(yymm, appNo);
		for (boolean more = xaddFile.first(); more; more = xaddFile.next()) {
			unwCenter.deleteDmaddressYYMM(user, yymm, appNo, xaddFile.get("addressType"));
		}

		// delete phone
		XTempList xphoneFile = selPhone.selectByApplicationNo(yymm, appNo);
		for (boolean more = xphoneFile.first(); more; more = xphoneFile.next()) {
			unwCenter.deleteDmphoneYYMM(user, yymm, appNo, xphoneFile.get("type"), xphoneFile.get("sequence"));
		}
		// delete beneficiary
		XTempList xdmBenef = selBenef.selectByApplicationNo(yymm, appNo);
		for (boolean more = xdmBenef.first(); more; more = xdmBenef.next()) {
			unwCenter.deleteDmbeneficiaryYYMM(user, yymm, appNo, xdmBenef.get("sequence"));
		}
		// delete medical
		XTempList xdmMed = selMed.selectByApplicationNo(yymm, appNo);
		for (boolean more = xdmMed.first(); more; more = xdmMed.next()) {
			unwCenter.deleteDmmedicalYYMM(user, yymm, appNo, xdmMed.get("choice"), xdmMed.get("seqNo"));
		}
		// delete rider
		XTempList xdmRider = selRid.selectByApplicationNo(yymm, appNo);
		for (boolean more = xdmRider.first(); more; more = xdmRider.next()) {
			unwCenter.deleteDmriderYYMM(user, yymm, appNo, xdmRider.get("riderType"));
		}
		// delete dmemail
		XTempList xdmemail = selMail.selectByApplicationNo(yymm,appNo);
		for(boolean more=xdmemail.first();more;more = xdmemail.next()){
			unwCenter.deleteDmemailYYMM(user,yymm,appNo,xdmemail.get("sequence"));
		}
		
		//delete payer
		DmpayerYYMMBean payerBean = unwCenter.getDmpayerYYMMByApplicationNo(user,yymm,appNo);
		if(payerBean!=null){
			unwCenter.deleteDmpayerYYMM(user,yymm,appNo);
		}
		
		//delete dmrnpayment
		Record rnPayFile = unwCenter.getDmrnpaymentYYMMRecordByApplicationNo(user,yymm,appNo);
		if (rnPayFile!=null){
			unwCenter.deleteDmrnpaymentYYMM(user,yymm,appNo);
		}
		
		//delete dmaccreturn
		DmaccreturnYYMMBean dmAcc = unwCenter.getDmaccreturnYYMMByApplicationNo(user,yymm,appNo);
		if(dmAcc!=null){
			unwCenter.deleteDmaccreturnYYMM(user,yymm,appNo);
		}
		
		// delete deliver
		XTempList xdmDeliver = selDeli.selectByApplicationNo(yymm,appNo);
		for(boolean more=xdmDeliver.first();more;more = xdmDeliver.next()){
			unwCenter.deleteDmdeliverYYMM(user,yymm,appNo,xdmDeliver.get("type"),xdmDeliver.get("seqNo"));
		}
		return true;
	}
}
