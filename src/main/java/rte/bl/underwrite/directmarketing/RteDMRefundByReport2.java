/*
 * Builds a monthly refund report from refund-main rows whose refund date starts with the given
 * year-month and whose status is not 0. For each row it collects the raw record bytes, the
 * policy's master details and a pay date taken from the matching new-case payment table. result
 * returns three Vectors in the order refunds, masters, pay dates. getPayDate finds each date by
 * splitting the stored reference back into channel code and two references.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmrefundmainBean;
import layout.bean.cunderwrite.DmrefundmainRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtransferbanknewcaseCunderwrite;

import utility.cfile.XTempList;

public class RteDMRefundByReport2 extends MrteUsr{

	public boolean paramOK(Object param) {
		if(param instanceof String)	return true;
		return false;
	}
	public Object result(Object  data) throws Exception{
		Vector vFile = new Vector();
		Vector vRefund = new Vector();
		Vector vMast = new Vector();
		Vector vPayDate = new Vector();
		String payDate = "00000000";
		String yymm = (String)data;
		System.out.println("yymm : "+yymm);
		DAOInterface msDAO=new DmmasterDAO(user);
		DmrefundmainBean bean = DmrefundmainBean.newInstance();
	 	Record rc = DmrefundmainRecord.getRecord(bean);
	 	SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
	 	XTempList out = selDmrefmain.selectAllByRefundID();
	 	for(boolean x=out.first(); x; x=out.next()) {
	 			System.out.println("status : "+out.get("status"));
			// yymm is compared with the first six characters of refundDate, so 202401 matches
			// 20240115.
			if(yymm.equals(out.get("refundDate").substring(0, 6))){
				// Status 0 is what both write paths of RteDMRefundByRemark set, so refunds still
				// carrying that status are left out.
				if(!out.get("status").equals("0")){
		 			payDate = getPayDate(out.get("referenceNo").trim(),out.get("payType").trim());
		 			vPayDate.add(new String[] {out.get("refundID"),payDate});
		 			for(String f: out.getDefaultFields())
		 				rc.set(f, out.get(f));
		 			// The single Record rc is refilled for every row, and each entry's bytes come
		 			// from rc.copy() after all fields have been overwritten.
		 			vRefund.add(rc.copy().getBytes());
		 			if(out.get("policyNo").trim().length()!=0){
		 				System.out.println("------- : ");
		 				PrimaryKey key = new PrimaryKey();
	    			    key.addKey("policyNo",	out.get("policyNo"));
	 					DmmasterBean msBean = (DmmasterBean)msDAO.equal(key);
	 					if(msBean!=null){
	 						// vMast gains an entry only when the policy number is non-blank and a
	 						// master row exists, so its positions need not match vRefund. vPayDate
	 						// has one entry per refund, keyed by refundID.
	 						vMast.add(new String[]{msBean.getPolicyNo(), msBean.getEffectiveDate(), msBean.getPlanCode()});
	 					}
		 			}
	    		}
			}
	 	}
		vFile.add(vRefund);
 		vFile.add(vMast);
 		vFile.add(vPayDate);
		return vFile;
	}

	private String getPayDate(String refNo,String payType)throws Exception{
        String payDate = "00000000";
        // Fixed offsets split ABC12345678X9 into ABC, 12345678 and X9; a reference shorter than 11
        // characters throws StringIndexOutOfBoundsException.
        String channelCode = refNo.substring(0,3);
        String referenceNo1 = refNo.substring(3,11);
        String referenceNo2 = refNo.substring(11);
        SelectDmrecuringnewcaseCunderwrite selDmrec = new SelectDmrecuringnewcaseCunderwrite();
        SelectDmcounterserviceCunderwrite selDmcs = new SelectDmcounterserviceCunderwrite();
        SelectDmtransferbanknewcaseCunderwrite selDmtrans = new SelectDmtransferbanknewcaseCunderwrite();
        XTempList out = null;
        if(payType.equals("1"))
            out = selDmrec.selectByReference(channelCode, referenceNo1, referenceNo2);
        else if(payType.equals("2"))
            out = selDmcs.selectByReference(channelCode, referenceNo1, referenceNo2);
        else if(payType.equals("3"))
            out = selDmtrans.selectByReference(channelCode, referenceNo1, referenceNo2);
        // A pay type outside 1 to 3, or no matching rows, leaves 00000000; otherwise the first
        // row's payDate is returned.
        if(out!=null&&out.first())
            payDate = out.get("payDate");
        return payDate;
    }
}
