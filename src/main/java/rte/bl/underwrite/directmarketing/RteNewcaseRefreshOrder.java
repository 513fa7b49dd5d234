/*
 * Looks up or clears the payment data of a direct-marketing new case identified by a channel code
 * and two reference numbers, taken from a String[] that paramOK checks with CheckParam. Opcode '1'
 * returns the payment bean, or null when none exists. Opcode '2' deletes the payment and then its
 * recurring rows or, only if there are none, its transfer-bank rows, and returns null.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmnewcasepaymentBean;
import layout.bean.cunderwrite.DmnewcasepaymentRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtransferbanknewcaseCunderwrite;

import utility.cfile.XTempList;

public class RteNewcaseRefreshOrder extends MrteUsr{
	
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,4);   		
	}
	public Object result(Object o) throws Exception {		
		String[] param = (String[])o;	
		DmnewcasepaymentBean bean = null;
		// Any other opcode does nothing and returns null.
		if (param[0].charAt(0) == '1')  bean = search(param[1],param[2],param[3]);
		else if (param[0].charAt(0) == '2') refresh(param[1],param[2],param[3]);
		return bean;
	}
	private DmnewcasepaymentBean search(String channelCode,String refNo1,String refNo2) throws Exception{
		CunderwriteCenter unw = new CunderwriteCenter();
		Record rec = unw.getDmnewcasepaymentRecordByChannelCode(user, channelCode,refNo1,refNo2);
		if (rec ==null) return null;
		return DmnewcasepaymentRecord.getDmnewcasepaymentBean(rec);
		
	}
	private void refresh(String channelCode,String refNo1,String refNo2) throws Exception{
		CunderwriteCenter unw = new CunderwriteCenter();
		// The payment row is deleted first, whether or not any recurring or transfer rows follow.
		unw.deleteDmnewcasepayment(user, channelCode, refNo1, refNo2);
	
		// 1.Check Dmrecuringnewcase 
		SelectDmrecuringnewcaseCunderwrite sel_rec = new SelectDmrecuringnewcaseCunderwrite();
		XTempList xrec = sel_rec.selectByReference(channelCode, refNo1, refNo2);
		// A null or empty recurring list sends control to the transfer-bank branch instead. Each
		// recurring row is deleted by its own channel, reference and approveCode key.
		if(xrec!= null && xrec.first())
		{
			for(boolean w = xrec.first();w;w = xrec.next())
			{				
				unw.deleteDmrecuringnewcase(user,xrec.get("channelCode"),xrec.get("referenceNo1"),xrec.get("referenceNo2"),xrec.get("approveCode"));	
			}
		}
		else
		{
			// 2.Check Dmtransferbanknewcase
			SelectDmtransferbanknewcaseCunderwrite sel_tra = new SelectDmtransferbanknewcaseCunderwrite();
			xrec = sel_tra.selectByReference(channelCode, refNo1, refNo2);
			if(xrec!= null && xrec.first())
			{					
				for(boolean w = xrec.first();w;w = xrec.next())
				{				
					// Transfer-bank rows are keyed by refNo in place of approveCode.
					unw.deleteDmtransferbanknewcase(user,xrec.get("channelCode"),xrec.get("referenceNo1"),xrec.get("referenceNo2"),xrec.get("refNo"));	
				}					
			}
		}
	}
}
