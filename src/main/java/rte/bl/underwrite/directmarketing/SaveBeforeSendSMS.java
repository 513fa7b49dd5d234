/*
 * Turns a batch of packed policy rows into queued SMS messages. Each row is loaded into a
 * temporary table, and the policy's mobile number is looked up in dmmaster and may be replaced
 * from a dmphone file. For each usable number, a sequence number is taken from seqno, then a
 * shortmsg row and a matching forsend row are written under that transDate and seqNo. execute
 * checks the parameters and wraps the {policy, "true"/"false"} pairs that saveFile returns. The
 * files and the temp table are held in fields and are opened again on every saveFile call.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SaveBeforeSendSMS implements Task {
	Mrecord fseq;
	Mrecord fmsg;
	Mrecord fsnd;
	/**
	 * dmphone is opened again for each policy, under a name built from that policy's referenceNo
	 * prefix.
	 */
	Mrecord dmmast,dmphone;
	TempFile temp;
	
	/**
	 * param[0] must be a Vector of byte[] rows, and the optional param[1] is the send date, which
	 * defaults to sysDate. Code 0 carries the result vector, code 1 means no entry was produced,
	 * and -1 carries an exception message.
	 */
	public Result execute(Object obj) {
		Result result = null;
		String countPol = "000000";
		Object[] param = (Object[]) obj;
		Vector vdata = new Vector();

		try {
			
			System.out.println("SaveBeforeSendSMS");
			if (!(param[0] instanceof Vector)) {
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			Vector vfile = (Vector) param[0];
			String sendDate = DateInfo.sysDate();
			if (param.length > 1) {
				sendDate = (String) param[1];
			}
			vdata = saveFile(vfile,sendDate);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
			return result;
		}

		if (vdata.size() != 0){
			result = new Result(vdata, 0);
		}else {
			result = new Result( M.stou("ไม่สามารถบันทึกข้อมูลได้"),1);
		}
		
		return result;
	}

	Vector saveFile(Vector data, String sendDate) throws Exception {
		dmmast = CFile.opens("dmmaster@cunderwrite");
		fseq = CFile.opens("seqno@cusms");
		fmsg = CFile.opens("shortmsg@cusms");
		fsnd = CFile.opens("forsend@cusms");
		
		if (fseq == null || fseq.lastError() != 0){
			throw new Exception(M.stou("เกิดปัญหาเกี่ยวกับไฟล์seqno"));
		}
		
		if (fmsg == null || fmsg.lastError() != 0){
			throw new Exception(M.stou("เกิดปัญหาเกี่ยวกับไฟล์shortmsg"));
		}
		
		if (fsnd == null || fsnd.lastError() != 0){
			throw new Exception(M.stou("เกิดปัญหาเกี่ยวกับไฟล์forsend"));
		}
		
		if (dmmast == null || dmmast.lastError() != 0){
			throw new Exception(M.stou("เกิดปัญหาเกี่ยวกับไฟล์dmmaster"));
		}
		
		// Each input byte[] is laid out as policy(8), branch(3), smsCode(10) and smsTxt(100), 121
		// bytes in all, so callers must pack rows in this order and width.
		String []tfield = {"policy","branch","smsCode","smsTxt"};
		int []tlen = {8,3,10,100};
		
		temp = new TempFile(tfield,tlen);
		
		String rdInsert = "000000";
		String lastSeq = "00000";

		Vector vdata = new Vector();
		// The temp table is emptied first so that rows left from an earlier call are not processed
		// again.
		temp.removeAllData();
		Record rec = temp.tempRecord();
		
		int count = 0;
		// Empty input throws, and execute turns that into a -1 result.
		if (data.size() == 0) {
			throw new Exception(M.stou("ไม่มีข้อมูลให้บันทึก"));
		}
		for (int i=0; i<data.size(); i++) {
			
			rec.putBytes((byte[])data.elementAt(i)); 
			
			temp.copyRecord(rec);
			temp.add();
		}
		
		System.out.println("size of temp ------> "+temp.fileSize());
		
		
		boolean chktemp = temp.first();
		
		while (chktemp) {

			String insName = DMUtility.getMasterName(temp.get("policy"),0);
			System.out.println("----name-----"+insName);

			String phoneNo = "0000000000";
			String policy = temp.get("policy");
			String smsTxt = temp.get("smsTxt");
			String branch = temp.get("branch");
			String smsCode = temp.get("smsCode");
			String[] sApp = new String[2];
			
			// stop at the first message that is too long for one SMS
			if(smsTxt.trim().length() > 70){
				System.out.println("smsText length exceed 70:" +smsTxt);
				// Because this breaks rather than skips, rows after it get no entry in the
				// returned vector, while rows before it are already saved.
				break;
			}
				
			if (dmmast.equal(policy)) {
				phoneNo = dmmast.get("mobilePhone");
				System.out.println(phoneNo +" 1-------------PhoneNo");
				// The file name uses the first four characters of referenceNo, and the key uses
				// the rest plus a slot suffix: referenceNo 6401000123 opens
				// dmphone6401@cunderwrite, and the first key tried is 000123M1.
				dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
				
				// Slots M1, M2 and M3 are tried in that order, and the first one found supplies
				// the number.
				if (dmphone.equal(dmmast.get("referenceNo").substring(4)+"M1")){
					if(M.cmps(phoneNo, dmphone.get("phoneNo")) != 0 ){
						phoneNo = dmphone.get("phoneNo");
					}
					
				} else if(dmphone.equal(dmmast.get("referenceNo").substring(4)+"M2")){
					if(M.cmps(phoneNo, dmphone.get("phoneNo")) != 0 ){
						phoneNo = dmphone.get("phoneNo");
					}
					
				} else if(dmphone.equal(dmmast.get("referenceNo").substring(4)+"M3")){
					if(M.cmps(phoneNo, dmphone.get("phoneNo")) != 0 ){
						phoneNo = dmphone.get("phoneNo");
					}
				}
				
				System.out.println(phoneNo +" 2-------------PhoneNo");
				
				// A number counts only if it is exactly 10 characters after trimming, e.g.
				// 0812345678; otherwise the policy is reported false and nothing is written for
				// it.
				if (phoneNo.trim().length() != 10) {
					System.out.println("no have mobileNo");
					sApp[0] = policy;
					sApp[1] = "false";
					vdata.addElement(sApp);
				} else {
					// The lock covers only reading and advancing the last seqno row; the shortmsg
					// and forsend inserts below run after release.
					fseq.lock();
					
					if (fseq.last()) {
						// If the last row's transDate is today or later, seqNo continues from the
						// value M.inc returns and the row is updated in place. Otherwise a new row
						// for today is inserted carrying lastSeq, which is 00000 unless an earlier
						// policy in this call already set it.
						if (M.cmps(fseq.get("transDate"),DateInfo.sysDate()) >= 0) {
							lastSeq = M.inc(fseq.get("seqNo")); 
							fseq.set("seqNo", lastSeq);
							fseq.update();
						} else {
							fseq.set("transDate", DateInfo.sysDate());
							fseq.set("seqNo", lastSeq);
							fseq.insert();
						}
					} else {
						fseq.set("transDate", DateInfo.sysDate());
						fseq.set("seqNo", lastSeq);
						fseq.insert();
					}
					fseq.release();
					
					fmsg.set("transDate", DateInfo.sysDate());
					fmsg.set("seqNo", lastSeq);
					fmsg.set("sendDate", sendDate);
					fmsg.set("smsType", smsCode);
					fmsg.set("receiver", phoneNo);
					fmsg.set("message", smsTxt);
					fmsg.set("smsId", M.clears('0', 30));
					fmsg.set("branch", branch);
					fmsg.set("salesName", insName);
					fmsg.set("referenceNo", " ");
					fmsg.set("reserve", " ");
					
					fmsg.insert();
					System.out.println("insert shortmsg ok");
					
					// forsend gets only transDate and seqNo copied from the shortmsg row just
					// inserted, which links the two rows by key.
					fsnd.set(' ');
					fsnd.set("transDate", fmsg.get("transDate"));
					fsnd.set("seqNo", fmsg.get("seqNo"));
					fsnd.insert();
					System.out.println("insert forsend ok");
					
					count++;
					System.out.println("count:"+count);
					
					rdInsert = M.inc(rdInsert); 
					
					sApp[0] = policy;
					sApp[1] = "true";
					vdata.addElement(sApp);
					
				}
				
			} else {
				System.out.println("not found in open dmmaster");
				sApp[0] = policy;
				sApp[1] = "false";
				vdata.addElement(sApp);
			}
			chktemp = temp.next();
		}
		
		System.out.println("------- RdInsert "+rdInsert);
		return vdata;

	}
}
