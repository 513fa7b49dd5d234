/*
 * Stamps today's date as printedDate on receipt control records. result takes a Vector of receipt
 * numbers and, for each number, updates the Irctrl record if one exists, otherwise the Orctrl
 * record, otherwise nothing. paramOK accepts anything, so a non-Vector parameter fails inside
 * result with a ClassCastException. An exception stops the loop, and records already updated stay
 * changed.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;

import utility.support.DateInfo;

public class UpdatePrintDate extends MrteUsr {
	public boolean paramOK(Object param) {
		return true;
	}
		
	public Object result(Object param) throws Exception{
		Vector  vData = (Vector) param;
		System.out.println("UpdatePrintDate : "+M.systime());
		BillingCollectionData blcData= new BillingCollectionData();

		// The date is read once so that every record in one call gets the same date.
		String sysDate = DateInfo.sysDate();
		System.out.println("vRp size : "+vData.size());
		for(int i=0; i<vData.size(); i++) {
			String rpNo = (String) vData.get(i);
			System.out.println("rpNo : "+rpNo);
			Record irc = blcData.getIrctrlRecordByRpNo(user, rpNo);
			// Both lookups run for every number, and Irctrl wins when both records exist.
			Record orc = blcData.getOrctrlRecordByRpNo(user, rpNo);
			if ( irc!=null ){
				IrctrlBean ircBean = IrctrlRecord.getIrctrlBean(irc);
				irc.set("printedDate", sysDate);
				blcData.updateIrctrl(user, ircBean, IrctrlRecord.getIrctrlBean(irc));
			}else if ( orc!=null ){
				OrctrlBean orcBean = OrctrlRecord.getOrctrlBean(orc);
				orc.set("printedDate", sysDate);
				blcData.updateOrctrl(user, orcBean, OrctrlRecord.getOrctrlBean(orc));
			}
		}
		return new Boolean(true);
	}
	
}
