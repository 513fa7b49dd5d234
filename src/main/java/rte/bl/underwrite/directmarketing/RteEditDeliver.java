/*
 * Deletes, inserts or updates one delivery row in a month-specific dmdeliver table through
 * CunderwriteCenter. execute reads a Vector holding a transaction code, a month and a String[]
 * whose first element is the policy number. It finds that policy's dmmaster row and takes the
 * month from it before dispatching on the first letter of the code. The user, month and check flag
 * are fields, so the three helpers share them. An exception comes back as its message with code
 * -1; otherwise check is returned with code 0.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmdeliverYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteEditDeliver implements TaskUsr {
	UserInfo user;
	boolean check = false;
	String yymm ="";
	CunderwriteCenter cunCenter;

	public Result execute(UserInfo user, Object obj) {
		
		
		try {
			this.user = user;
			cunCenter = new CunderwriteCenter();
			Vector v = (Vector) obj;
			String tran = (String) (v).elementAt(0); 
			yymm = (String) (v).elementAt(1);
			String[] data = (String[]) (v).elementAt(2); 
			String policyNo = data[0];  
			System.out.println("RteEditDeliver");

			Record dmmaster = cunCenter.getDmmasterRecordByPolicyNo(user, policyNo);
			
			if (dmmaster == null)
				throw new Exception(M.stou("ไม่พบขอ้มูลใน dmmaster"));
				
			// The month is the first four characters of the dmmaster referenceNo, so a referenceNo
			// of 6203001 selects month 6203. A referenceNo shorter than four characters throws,
			// which gives code -1.
			yymm = ((String) dmmaster.get("referenceNo")).substring(0,4);
			System.out.println("RteEditDeliver  YYMM : "+yymm);
			System.out.println("data : "+data.length);
			
			// A code starting with any other letter runs nothing and leaves check false. An empty
			// code throws and gives code -1.
			switch (tran.charAt(0)) {
				case 'D' : deleteDeliver(data);	break;
				case 'I' : insertDeliver(data); break;
				case 'U' : updateDeliver(data); break;
			} 
		} catch (Exception e) {   
			return new Result(e.getMessage(), -1);
		} 
		// check is true when the delete, insert or update completed.
		return new Result (new Boolean(check),0);
	} 

	void updateDeliver(String[] data) throws Exception {
		// look up by applicationNo, type and seqNo

		Record deliver = cunCenter.getDmdeliverYYMMRecordByApplicationNo(user, yymm, data[1], data[2], data[3]);
		// For update and insert, data needs at least 14 entries: entries 1 to 3 locate the row and
		// entries 4 to 13 carry the new field values.
		if (deliver != null) {
			// Taken before the sets, so it serves as the old image passed to the update.
			DmdeliverYYMMBean oldBean = (DmdeliverYYMMBean) DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
			deliver.set("sendDate",data[4]);
			deliver.set("receiveDate",data[5]);
			deliver.set("rdNo",data[6]);
			deliver.set("sendBy",data[7]);
			deliver.set("gift",data[8]);
			deliver.set("successDate",data[9]);
			deliver.set("receiveBook",data[10]);
			deliver.set("numberError",data[11]);
			deliver.set("cancelPolicy",data[12]);
			deliver.set("comment",data[13]);
			// posDocument is reset to twelve zeros and msgFlag to N on every update and every
			// insert.
			deliver.set("posDocument", "000000000000");
			deliver.set("msgFlag", "N");

			// A failure here is not caught, so it reaches execute as code -1.
			cunCenter.updateDmdeliverYYMM(user, yymm, oldBean, (DmdeliverYYMMBean) DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver));		
			check = true;

		} else
			throw new Exception(M.stou("ไม่สามารถ equal แฟ้ม deliver ได้"));
	}

	void deleteDeliver(String[] data) throws Exception {
		// look up by applicationNo, type and seqNo
	
		Record deliver = cunCenter.getDmdeliverYYMMRecordByApplicationNo(user, yymm,  data[1], data[2], data[3]);
		
		if (deliver != null) {
			try {
				cunCenter.deleteDmdeliverYYMM(user, yymm, (String)deliver.get("applicationNo"), (String)deliver.get("type"), (String)deliver.get("seqNo"));
				check =true;
			} catch (Exception e) {
				check = false;
			}
		} else
			throw new Exception(M.stou("ไม่สามารถ equal แฟ้ม deliver ได้"));

	}

	void insertDeliver(String[] data) throws Exception {
		Record	deliver = (Record) DmdeliverYYMMRecord.getRecord(DmdeliverYYMMBean.newInstance());
			
			deliver.set("applicationNo",data[1]);
			deliver.set("type",data[2]);
			deliver.set("seqNo",data[3]);
			deliver.set("sendDate",data[4]);
			deliver.set("receiveDate",data[5]);
			deliver.set("rdNo",data[6]);
			deliver.set("sendBy",data[7]);
			deliver.set("gift",data[8]);
			deliver.set("successDate",data[9]);
			deliver.set("receiveBook",data[10]);
			deliver.set("numberError",data[11]);
			deliver.set("cancelPolicy",data[12]);
			deliver.set("comment",data[13]);
			deliver.set("posDocument", "000000000000");
			deliver.set("msgFlag", "N");
		
		
		try {
			// No lookup is made first, and a failed insert is reported as false with code 0.
			cunCenter.insertDmdeliverYYMM(user, yymm, (DmdeliverYYMMBean) DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver));
			check = true;
		} catch (Exception e) {
			check = false;
		}
	}

}
