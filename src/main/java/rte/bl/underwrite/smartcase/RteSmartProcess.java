/*
 * Records one processing step for a smart case found by temporary policy number and moves the case
 * to a new status. result loads the case through SmartcaseDAO and calls exit when none is found.
 * It then appends a process row with the next sequence number for the case's smartReference and
 * applies the field changes tied to the process code. Code 03 also tries to send an SMS to the
 * case's sales agent through the SendSMS service. Date and time default to the current system
 * values, and the call returns them joined by a colon.
 */
package rte.bl.underwrite.smartcase;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.sales.NameBean;
import layout.bean.sales.PersonBean;
import layout.bean.smartcase.SmartcaseBean;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.smartcase.SmartcaseDAO;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class RteSmartProcess extends MrteUsr {
	
	public boolean paramOK(Object args) {
		// result reads value[0] and value[1] directly; value[2] and value[3] are an optional date
		// and time.
		return CheckParam.checkStringArray(args,0);
	}

	public static void main(String[] args) {
		try {
			new RteSmartProcess().result(args);
		}
		catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
		}
	}
	@Override
	public Object result(Object args) throws Exception {
		String[] value = (String[]) args;
		String tempno = value[0];
		String process = value[1];
		String pdate = (value.length > 2) ? value[2] : DateInfo.sysDate();
		// Without a fourth argument, the time is the six-digit system time, unformatted.
		String ptime = (value.length > 3) ? value[3] : DateInfo.unformatTime(DateInfo.sysTime(6));
		Mrecord process1 = CFile.opens("smartcase","process");
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("tempPolicyNo",tempno);
		SmartcaseDAO dao = new SmartcaseDAO(user);
		SmartcaseBean record = (SmartcaseBean) dao.equal(pkey);
		if (record == null) {
			// The steps below all read record, so it must not be null past this point.
			exit(M.stou("ไม่พบข้อมูล Smart Case"));
		}
		String seqno = "01";
		// equalLess on reference+"99" lands on the last row at or below that key; if it belongs to
		// another reference, as on a case's first process, seqno stays "01".
		if (process1.equalLess(record.getSmartReference()+"99")
			&& process1.get("smartReference").compareTo(record.getSmartReference()) == 0) {
			seqno = M.inc(process1.get("seqNo"));
		}
		process1.set("smartReference",record.getSmartReference());
		process1.set("seqNo",seqno);
		process1.set("processNo",process);
		process1.set("processDate",pdate);
		process1.set("processTime",ptime);
		// The process row is inserted for every code, even those that change no case fields.
		process1.insert();
		if (process.compareTo("01") == 0) {
			// The cast keeps the same object, so dao.update receives one object as both old and
			// new record.
			SmartcaseBean newrecord = (SmartcaseBean) record;
			newrecord.setSubmitDate(pdate);
			newrecord.setSubmitTime(ptime);
			newrecord.setStatus("N");
			newrecord.setConcludeDate(M.clears('0',8));
			newrecord.setConcludeTime(M.clears('0',6));
			newrecord.setConcludeStatus("N");
			dao.update(record,newrecord,pkey);
		}
		else if (process.compareTo("03") == 0) {
			SmartcaseBean newrec = (SmartcaseBean) record;
			newrec.setStatus("A");
			newrec.setConcludeStatus("A");
			dao.update(record,newrec,pkey);
			// The SMS is attempted only after the update.
			sendApproveSMS(newrec.getTempPolicyNo());
		}
		else if (process.compareTo("04") == 0) {
			SmartcaseBean newrec = (SmartcaseBean) record;
			newrec.setStatus("H");
			newrec.setConcludeDate(pdate);
			newrec.setConcludeTime(ptime);
			newrec.setConcludeStatus("H");
			dao.update(record,newrec,pkey);
		}
		else if (process.compareTo("05") == 0) {
			SmartcaseBean newrec = (SmartcaseBean) record;
			newrec.setStatus("I");
			newrec.setConcludeDate(pdate);
			newrec.setConcludeTime(ptime);
			newrec.setConcludeStatus("I");
			dao.update(record,newrec,pkey);
		}
		else if (process.compareTo("02") == 0) {
			SmartcaseBean newrec = (SmartcaseBean) record;
			newrec.setStatus("U");
			dao.update(record,newrec,pkey);
		}
		else if (process.compareTo("06") == 0) {
			SmartcaseBean newrec = (SmartcaseBean) record;
			newrec.setStatus("P");
			dao.update(record,newrec,pkey);
		}
		else if (process.compareTo("07") == 0) {
			SmartcaseBean newrec = (SmartcaseBean) record;
			newrec.setStatus("D");
			newrec.setConcludeDate(pdate);
			newrec.setConcludeTime(ptime);
			dao.update(record,newrec,pkey);
		}
		return pdate+":"+ptime;
	}

	private void sendApproveSMS(String tempno) throws Exception {
	 	System.out.println("smart sms 1");
		CbranchCenter cbc = new CbranchCenter();
		NbapplicationBean nbapp = cbc.getNbapplicationByTempPolicyNo(user,tempno);
		// Each early return skips the SMS with no error: no application, no insured, no sales
		// person, wantSMS "0", or no name record.
		if (nbapp == null) return;
		System.out.println("smart sms 2");
		NbinsuredBean nbin = cbc.getNbinsuredByTempPolicyNo(user,tempno);
		if (nbin == null) return;
		System.out.println("smart sms 3");
    	SalesStructureData ssd = new SalesStructureData();
      	PersonBean sales = ssd.getPersonBySalesID(user,nbapp.getSalesID());
    	NameBean name = (sales == null) ? null : ssd.getNameByNameID(user,sales.getNameID());
     	System.out.println("smart sms 4");
        if (sales == null) return;
		System.out.println("smart sms 4.1");
        if (sales.getWantSMS().compareTo("0") == 0) return;
		System.out.println("smart sms 4.2");
        if (name == null) return;
		    System.out.println("smart sms 5");
        // Six slots: mobile number, code "UW01", a message with the insured's first name, owner
        // branch, sales agent full name, and a last field from M.clears.
        String[] smsrequest = new String[6];
        smsrequest[0] = sales.getMobilePhone();							// mobile phone
        smsrequest[1] = "UW01";
        smsrequest[2] = M.stou("กธ.สมาร์ทเคสราย ")+nbin.getFirstName()+M.stou("เรียบร้อยแล้ว"); // message
        smsrequest[3] = nbapp.getCaseOwnerBranch();
        smsrequest[4] = UNW.getFullName(name.getPreName(),name.getFirstName(),name.getLastName());
        smsrequest[5] = M.clears('0',8);
	    	System.out.println("smart sms 6");
		System.out.println("MOBILE = "+smsrequest[0]);
		Result r = PublicRte.getResult("searchcunderwrite","rte.search.sms.SendSMS",smsrequest);
		System.out.println("after return from search underwrite");
      	// A nonzero status ends the run through Mrte.exit, after the case update and process row
      	// are already written.
      	if (r.status() != 0) {
            Mrte.exit(r.value().toString(),r.status());
      	}
		System.out.println("after send sms ok");
	}

}
