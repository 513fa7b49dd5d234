/*
 * Records that a document was printed. If the first element is all X, the second is a
 * hdcard_replace sequence number, and ReplacePrinted marks that card under the port branch or an
 * employee's name. Otherwise the named field is set to the value on the print-queue row and the
 * delivery row. A queue row left with all flags at 0 is deleted and may run RteSmartProcess, and
 * the delivery policy's policyissue row is inserted or updated. The result is always Boolean.TRUE.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import layout.bean.adc.DeliveryBean;
import layout.bean.adc.DeliveryRecord;
import layout.bean.adc.PolicyissueBean;
import layout.bean.adc.PolicyissueRecord;
import layout.bean.cunderwrite.Hdcard_replaceBean;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.Laser_printqueueRecord;
import layout.bean.srvpayroll.NameBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.HRData;
import rte.bl.underwrite.datarequest.internal.SelectSmartcaseSmartcase;
import rte.bl.underwrite.hdcard.ReplacePrinted;
import rte.bl.underwrite.smartcase.RteSmartProcess;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class TskPrinted extends MrteUsr {

	public boolean paramOK(Object param) {
		// {yymm or X, applicationNo or sequenceNo, field, value, employeeID}
		return CheckParam.checkStringArray(param, 0);
	}

	public Object result(Object param) throws Exception {

		String[] data = (String[]) param;
		System.out.println("Tsk Printed");

		Laser_printqueueBean printBean;
		Record bean;
		DeliveryBean del;
		DeliveryBean delRecord;
		PolicyissueBean poIs;
		PolicyissueBean poIsRecord;
		AdcCenter adc = new AdcCenter();
		CunderwriteCenter laser = new CunderwriteCenter();
		HRData hr = new HRData();

		String camRefNo = data[0];
		String recordNo = data[1];

		for(int i =0;i<data.length;i++){
			System.out.println(i+" "+data[i]);
		}
		
		if(M.itis(camRefNo,'X')){
			// replaced card printed
			Vector vecSequenceNo = new Vector();
			vecSequenceNo.add(recordNo);
			Hdcard_replaceBean hdcardreplace = laser.getHdcard_replaceBySequenceNo(user,recordNo);
			ReplacePrinted replacePrinted = new ReplacePrinted();
			if(hdcardreplace != null){
				String portBranch = hdcardreplace.getPortBranch();
				// data[4] is taken as an employee ID; if no employee or name is found, the raw ID
				// is passed on as portBranch.
				if(data.length > 4){
					portBranch = data[4];
					XTempList xEmployee = hr.selectEmployeeByemployeeID(portBranch);
					if (xEmployee.first()){
						NameBean employeeName = hr.getNameByNameID(user,xEmployee.get("nameID"));
						if(employeeName !=null) portBranch = UNW.getFullName(employeeName.getPreNameCode(),employeeName.getFirstName(),employeeName.getLastName());
					}
				}
				replacePrinted.replacePrinted(portBranch,vecSequenceNo);
			}
		}else{
		String field = data[2];
		String value = "0";
		if (data.length > 3) {
			value = data[3];
		}
		
		// mode becomes approveBy on a new policyissue row; it turns to U only when the queue row
		// is deleted and the attachment is exactly N.
		String mode = "B";

		printBean = laser.getLaser_printqueueBeanByApplicationNo(user,camRefNo, recordNo);
		if (printBean != null) {
			bean = Laser_printqueueRecord.getRecord(printBean);
			// Sets the printed flag; the zero check below reads the bean with the flag set.
			bean.set(field, value);
			printBean = Laser_printqueueRecord.getLaser_printqueueBean(bean);
			
			if (printBean.getWaterMark().compareTo("0") == 0 && printBean.getPlainPaper().compareTo("0") == 0&& printBean.getOwnerCard().compareTo("0") == 0) {
				// nothing left to print
				laser.deleteLaser_printqueue(user, camRefNo, recordNo);

				Record appln = laser.getApplnYYMMRecordByApplicationNo(user, printBean.getYymm(), printBean.getApplicationNo());
				if (appln != null) {
					// trim lets "N" with trailing spaces count too; any longer attachment keeps
					// mode B.
					if (appln.get("attachment").trim().length() == 1 && appln.get("attachment").charAt(0) == 'N')
						mode = "U";
					XTempList xTmp = new SelectSmartcaseSmartcase().selectByTempPolicyNo(appln.get("tempPolicyNo"));
					// RteSmartProcess runs with the temp policy number and "06" only when the
					// first smart-case record has status A.
					if (xTmp.first() && xTmp.get("status").compareTo("A") == 0) {
						new RteSmartProcess().result(new String[] { appln.get("tempPolicyNo"), "06" });
					}

				}
			} else {
				// Both arguments carry the new flag value, since printBean was already rebuilt
				// from the changed record.
				Laser_printqueueBean newPrintBean = Laser_printqueueRecord.getLaser_printqueueBean(Laser_printqueueRecord.getRecord(printBean));
				laser.updateLaser_printqueue(user, printBean, newPrintBean);
			}
		}
		// Reached only outside mode X, like the delivery step below; the employeeID written to
		// policyissue is empty without a fifth element.
		String userID = data.length < 5?"":data[4];
		
		delRecord = adc.getDeliveryByApplicationNo(user, camRefNo, recordNo);
		if (delRecord != null) {
			bean = DeliveryRecord.getRecord(delRecord);
			del = null;
			if (bean != null) {
				del = DeliveryRecord.getDeliveryBean(bean);
			}
			// The same field name and value go onto the delivery row, which is updated whether or
			// not a print-queue row was found.
			bean.set(field, value);
			adc.updateDelivery(user, delRecord, DeliveryRecord.getDeliveryBean(bean));
			poIsRecord = adc.getPolicyissueByPolicyNo(user,delRecord.getPolicyNo());
			if (poIsRecord != null) {
				poIs = null;
				bean = PolicyissueRecord.getRecord(poIsRecord);
				if (bean != null) {
					poIs = PolicyissueRecord.getPolicyissueBean(bean);
				}
				// Reason D is kept; any other reason becomes I.
				if (poIs.getIssueReason().charAt(0) != 'D') {
					poIs.setIssueReason("I");
				}
				// An all-zero issue date marks a first issue and sets reason date, issue date and
				// time; otherwise only the reissue date is set and its reason blanked.
				if (M.itis(poIsRecord.getIssueDate(), '0')) {
					poIs.setReasonDate(DateInfo.sysDate());
					poIs.setIssueDate(DateInfo.sysDate());
					poIs.setIssueTime(DateInfo.unformatTime(DateInfo.sysTime(6)));
				} else {
					poIs.setReissueDate(DateInfo.sysDate());
					poIs.setReissueReason("");
				}
				poIs.setEmployeeID(userID);
				adc.updatePolicyissue(user, poIsRecord, poIs);
			} else {
				// With no policyissue row, a new first-issue row is inserted, using the delivery
				// branch as bank code.
				poIs = PolicyissueBean.newInstance();
				poIs.setPolicyNo(delRecord.getPolicyNo());
				poIs.setBankCode(delRecord.getBranch());
				poIs.setIssueReason("I");
				poIs.setReasonDate(DateInfo.sysDate());
				poIs.setIssueDate(DateInfo.sysDate());
				poIs.setIssueTime(DateInfo.unformatTime(DateInfo.sysTime(6)));
				poIs.setReissueDate("00000000");
				poIs.setReissueReason("");
				poIs.setApproveBy(mode);
				poIs.setEmployeeID(userID);
				adc.insertPolicyissue(user, poIs);
			}
		}
		}
		return Boolean.TRUE;
	}
}
