/*
 * Fills the licence number and licence dates into every sales-name record whose channel code does
 * not start with 914, 915 or 920. The values come from the licence record found by the trimmed
 * citizen ID. The constructor does all the work and ends with System.exit(0), so the handler in
 * main only sees exceptions thrown along the way.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;

public class UpdateFileDMSaleName {

	public static void main(String[] args) {
		try {
			 new UpdateFileDMSaleName();
		} catch (Exception ex) {
			System.out.println("Error :" + ex.getMessage());
		    ex.printStackTrace();
		}
	}

	UserInfo user = UserInfo.getInstance();
	SalesStructureData salesData = new SalesStructureData();
	CunderwriteCenter cunCenter = new CunderwriteCenter();
	SelectDmsalenameCunderwrite selSale = new SelectDmsalenameCunderwrite();
	
	UpdateFileDMSaleName() throws Exception {
		XTempList xtmpSale = selSale.selectAll();
		for (boolean hasRow = xtmpSale.first(); hasRow; hasRow = xtmpSale.next()) {
			if (!xtmpSale.get("channelCode").startsWith("914") &&
				!xtmpSale.get("channelCode").startsWith("915") &&
				!xtmpSale.get("channelCode").startsWith("920")) {
			    Record license =
			    	salesData.getLicenseRecordByCitizenID(user,xtmpSale.get("idNo").trim());
			    // Rows with no licence record are left untouched.
			    if (license != null) {
			    	Record salename = 
			    		xtmpSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
			    	// The old bean is taken before the three sets so that updateDmsalename gets
			    	// the old and new values apart; issueDate and expireDate map to the effective
			    	// and expiry dates.
			    	DmsalenameBean dmsaleBean = DmsalenameRecord.getDmsalenameBean(salename);
			    	salename.set("licenseNo", license.get("licenseNo"));
			    	salename.set("lcEffectiveDate", license.get("issueDate"));
			    	salename.set("lcExpiryDate", license.get("expireDate"));
			    	cunCenter.updateDmsalename(user, dmsaleBean, 
							   DmsalenameRecord.getDmsalenameBean(salename));
			    }
			}
		}
		System.exit(0);
	}
}
