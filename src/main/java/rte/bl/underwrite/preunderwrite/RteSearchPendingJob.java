/*
 * Builds a sorted list of pending and UCC-waiting underwriting jobs for every employee in one
 * section, each aged in working days up to a given date. result makes two passes over each
 * employee's preunderwrite rows. The first pass adds a temp record for each job in pending status.
 * The second pass finds jobs with a UCC job row and either marks the record already listed for
 * that application or adds a new one. orderTemp then flags the rows to show, and the temp file is
 * read in its second key order and flattened to colon-joined strings. The helpers share the tmp
 * field, so result must fill it before orderTemp runs.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.ProcessText;
import utility.underwrite.StatusID;

public class RteSearchPendingJob extends MrteUsr{
	/**
	 * Temp file shared by result and orderTemp; each call to result replaces it.
	 */
	TempFile tmp;
	/**
	 * result reads only the first two elements: the end date of the age count and the section
	 * code.
	 */
	public boolean paramOK (Object b) {
		return CheckParam.checkStringArray(b,2);
	}		
	public Object result(Object b) throws Exception {
		System.out.println ("CALL RteSearchpending");
		String bp[] = (String[])b;
		String toDate = bp[0];
		String section = bp[1];
		// dcode and dlen are parallel, giving each field name and its width (applicationNo 9
		// characters, daySeq 3). The dcode order is also the order of values in each output
		// string.
		String []dcode	= {"section","positionSeq","employeeID","medSeq","applicationNo","position","medical","underwriter","day","ucc","show","med","insuredName","daySeq"};
		int []dlen		= {4,			1,				7,			1,		9,				4,		1,			90,			2,	100,	1,		1,		90,			3};
		
		tmp = new TempFile (dcode,dlen);
		// Key 0 on applicationNo lets the second pass find an already-listed job with tmp.equal.
		// Key 1 orders the output by positionSeq, then medSeq, then daySeq.
		tmp.setNoOfKey (2);
		tmp.setKey(0, new String[] {"applicationNo"});
		tmp.setKey(1, new String[] {"positionSeq","medSeq","daySeq"});
		
		CunderwriteCenter cc = new CunderwriteCenter();
		SelectPreunderwrtCunderwrite sp = new SelectPreunderwrtCunderwrite();
		SelectJobYYMMCunderwrite sj= new SelectJobYYMMCunderwrite();
		
		XTempList t1,t2;
		Vector v = getEmployeeID (section);
		PreunderwrtBean pb;
		Record prec;
		Record jrec;
		JobYYMMBean jb,jb2;
		int leadDay;

		for (int k=0; k<v.size(); k++) {
			// The query returns rows of every status, so pending rows are filtered just below.
			t1 = sp.selectByEmployeeID((String)v.elementAt(k));	// search all status of this employee
			for (boolean i=t1.first(); i; i=t1.next()) {
				prec = PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance());
				prec = getRecord(prec,t1);	
				pb = PreunderwrtRecord.getPreunderwrtBean (prec);
					
				if (!pb.getJobStatus().equals (StatusID.PENDING_RECORD)) continue;	// not pending
				// check age with last job
				String qdate = pb.getQueueDate();
				System.out.println ("queueDate : "+qdate);

				// lastDate starts at the queue date and is raised to any later psReceiveDate among
				// job rows whose process is none of the five UCC, other or board-comment codes.
				// Because the test is >=, an equal date also replaces it.
				String lastDate = qdate;
				jrec = JobYYMMRecord.getRecord(JobYYMMBean.newInstance());
				// The query is given inYYMM without its first two characters.
				t2 = sj.selectByApplicationNo (pb.getInYYMM().substring (2), pb.getApplicationNo());
				for (boolean k2=t2.first(); k2; k2=t2.next()) {
					jrec = getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()),t2);
					jb = JobYYMMRecord.getJobYYMMBean (jrec);
					if (!jb.getProcessNo().equals (ProcessID.UCC_INFORM) && 
						 !jb.getProcessNo().equals (ProcessID.UCC_EXECUTE) && 
						 !jb.getProcessNo().equals (ProcessID.UCC_CONTACT) &&
						 !jb.getProcessNo().equals (ProcessID.OTHER) &&
						 !jb.getProcessNo().equals (ProcessID.BOD_COMMENT)) 
					if (M.cmps (jb.getPsReceiveDate(),lastDate)>=0)
							lastDate = jb.getPsReceiveDate();
				}
				
				// jrec holds the last job row read, or an empty bean when there were none; it is
				// used only for the log line.
				jb = JobYYMMRecord.getJobYYMMBean (jrec);					
				System.out.println ("lastDate : "+lastDate+" "+jb.getProcessNo()+" "+pb.getInYYMM()+" "+jb.getApplicationNo()+jb.getSeqNo());
				
				// leadDay starts at 1 and gains one for each non-holiday day from lastDate up to,
				// but not including, toDate. For example, lastDate Monday and toDate Wednesday
				// with no holidays: Monday gives 2, Tuesday gives 3, and Wednesday ends the loop.
				leadDay = 1;
				
				// count working days from the last date up to toDate
				String day = lastDate;
				while (M.cmps (day,toDate)<0) {
					if (!DateInfo.isHoliday(day)) leadDay++;
					day = DateInfo.nextDay(day,1);
				}
				String med = "N";
				ApplnYYMMBean abb = (ApplnYYMMBean)cc.getApplnYYMMByApplicationNo (user, pb.getInYYMM().substring (2), pb.getApplicationNo());
				// Pending jobs without an application record are not listed.
				if (abb!=null) {
					med = abb.getMedical();
					String name = Prename.getAbb (abb.getPreName()) + abb.getFirstName()+"  "+abb.getLastName();
					// This pass always stores 4 in med, while the UCC pass uses 3 or 4. orderTemp
					// compares that value with day.
					int medSeq = 4;
					
					String[] pos = getEmployeeName (pb.getEmployeeID());
					System.out.println ( pb.getEmployeeID()+" "+pb.getApplicationNo()+" "+lastDate+" & "+toDate+"  "+leadDay);				
													
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("applicationNo",pb.getApplicationNo());
					tmp.set("section",pos[1]);
					// positionSeq and medSeq turn the position and medical codes into single
					// digits that rank rows under key 1.
					tmp.set("positionSeq",getPositionSeqNo (pos[2]));
					tmp.set("medSeq",getMedicalSeqNo (abb.getMedical()));
					tmp.set("daySeq",M.subnum("99",M.itoc(leadDay)));
					tmp.set("employeeID",abb.getUnderwriter());
					tmp.set("underwriter",pos[0]);
					tmp.set("insuredName",name);
					tmp.set("position",pos[2]);
					tmp.set("medical",abb.getMedical());
					tmp.set("med",M.itoc(medSeq));
					// day holds leadDay passed through M.setlen with length 2, matching the
					// field's width of 2.
					tmp.set("day",M.setlen(M.itoc(leadDay),2));	
					// An empty ucc marks a row that is pending only, so orderTemp shows it only by
					// its age.
					tmp.set("ucc","");
					tmp.add();				
				}
			}
		}			
	
	// select continuous's ucc
		System.out.println ("----------------------- Search UCC -----------------------");
		for (int k=0; k<v.size(); k++) {
			t1 = sp.selectByEmployeeID((String)v.elementAt(k));	// search all status 
			for (boolean i=t1.first(); i; i=t1.next()) {
				prec = PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance());
				prec = getRecord(prec,t1);	
				pb = PreunderwrtRecord.getPreunderwrtBean (prec);
				
				if (pb.getJobStatus().equals (StatusID.PENDING_RECORD)) continue;	// pending jobs were handled above
				
			// check age with last job
				int foundUCC = 0;
				String qdate = pb.getQueueDate();
				// Both beans are reset so a UCC row from the previous application cannot carry
				// over.
				jb = jb2 = null;
				String  lastDate = qdate;
				t2 = sj.selectByApplicationNo (pb.getInYYMM().substring (2), pb.getApplicationNo());
									
				// The first inform, execute or contact row sets lastDate to its send date and ends
				// the scan, so any later job rows are not read.
				for (boolean k2=t2.first(); k2; k2=t2.next()) {
					jb2 = JobYYMMRecord.getJobYYMMBean(getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()),t2));
					if (jb2.getProcessNo().equals (ProcessID.UCC_INFORM)||
						 jb2.getProcessNo().equals (ProcessID.UCC_EXECUTE)||
						 jb2.getProcessNo().equals (ProcessID.UCC_CONTACT)) {
						foundUCC = 1;
						jb = jb2;
						lastDate = jb.getSendDate();
						break;
					}					
				}
				
				// Applications with no UCC job row are dropped from this pass.
				if (foundUCC == 0) continue;			
				
				// Same working-day count as the first pass, starting from the UCC row's send date.
				leadDay = 1;
				// count working days from the send date up to toDate
				while (M.cmps (lastDate,toDate)<0) {
					if (!DateInfo.isHoliday(lastDate)) leadDay++;
					lastDate = DateInfo.nextDay(lastDate,1);
				}
				String med = "N";
				ApplnYYMMBean abb = (ApplnYYMMBean)cc.getApplnYYMMByApplicationNo (user, pb.getInYYMM().substring (2), pb.getApplicationNo());
				if (abb!=null) med = abb.getMedical();
				// medSeq is 4 for medical codes starting with M, A or B, and 3 otherwise; for
				// example "N" gives 3. med defaults to "N" when there is no application record.
				int medSeq = 3;
				if (med.charAt(0)=='M' || med.charAt(0)=='A' || med.charAt(0)=='B') medSeq = 4;
					
				String[] pos = getEmployeeName (pb.getEmployeeID());
				System.out.println ( pb.getEmployeeID()+" "+pb.getApplicationNo()+" "+jb2.getSendDate()+" & "+toDate+"  "+leadDay);				
				// A key 0 lookup by application number; when it finds a row, tmp stays on it for
				// the update below.
				boolean found = tmp.equal (jb2.getApplicationNo());	// already listed
				
				if (!found) {	// new
					// A new row is added only when the UCC job row's psReceiveDate equals
					// "00000000" and an application record exists. Rows that are already listed
					// are marked whatever their receive date.
					if (!jb2.getPsReceiveDate().equals("00000000") || abb==null) continue;
					tmp.newRecord();
					tmp.initRecord('0');				
					tmp.set("applicationNo",jb2.getApplicationNo());
					tmp.set("section",pos[1]);
					tmp.set("positionSeq",getPositionSeqNo (pos[2]));
					// abb is not null here; rows without an application record are skipped above.
					tmp.set("medSeq",getMedicalSeqNo (abb.getMedical()));
					tmp.set("daySeq",M.subnum("99",M.itoc(leadDay)));
					tmp.set("employeeID",abb.getUnderwriter());
					tmp.set("underwriter",pos[0]);
					tmp.set("insuredName",Prename.getFull(abb.getPreName())+abb.getFirstName().trim()+"  "+abb.getLastName().trim());
					tmp.set("position",pos[2]);
					tmp.set("medical",abb.getMedical());
					tmp.set("med",M.itoc(medSeq));
					// New UCC-only rows get day "0" instead of their age; orderTemp still shows
					// them because ucc is set.
					tmp.set("day","0");				
				} 											
				
				// The second character of the matched UCC row's processNo picks the text: '2'
				// gives execute, '3' gives contact, and anything else gives inform.
				String s = ProcessText.UCC_INFORM;
				if (jb.getProcessNo().charAt(1) == '2') s = ProcessText.UCC_EXECUTE;
				else if (jb.getProcessNo().charAt(1) == '3') s = ProcessText.UCC_CONTACT;
				
				// show is reset to "0" here; orderTemp is the step that sets it to "1".
				tmp.set("show","0");
				tmp.set("ucc",s);
				// New records are added, while records found by the key 0 lookup are updated in
				// place.
				if (!found) tmp.add();
				else tmp.update();
			}		
		}		

		Vector result = new Vector();

		// orderTemp has to run before the read-out so the show flags are set.
		orderTemp();
		
		// Switching to key 1 makes the read-out follow the position, medical and daySeq ranks.
		tmp.changeKey (1);

		for (boolean i=tmp.first(); i; i=tmp.next()) {
			String s="";
			for (int j=0; j<dcode.length; j++) {
				// Each value is followed by ':', so every string ends with a colon.
				s += tmp.get(dcode[j])+":";
			}
			System.out.println (s);
			result.addElement (s);
		}
		return result;
    }

	/**
	 * Sets show to "1" when day compares at or above med under M.cmps, or when ucc is not blank;
	 * every other row keeps "0".
	 */
	void orderTemp () {
		for (boolean i=tmp.first(); i; i=tmp.next()) {
			// M.cmps compares the day and med texts by value, so day "10" meets med "4".
			if (M.cmps (tmp.get("day"),tmp.get("med"))>=0) {
				tmp.set ("show","1");
				tmp.update();
			} else if (tmp.get("ucc").trim().length() != 0) {
				tmp.set ("show","1");
				tmp.update();
			}
		}
	}
	
	/**
	 * Returns {full name, section, position}. All three stay "" when the employee is not found,
	 * and getPositionSeqNo then ranks the empty position as "3".
	 */
	String[] getEmployeeName (String empNo) throws Exception {
			String[] nm = new String[] {"","",""};
			CunderwriteCenter cc = new CunderwriteCenter();
			EmployeeBean eb = (EmployeeBean)cc.getEmployeeByEmployeeNo (user,empNo);
			if (eb!=null) {
				nm[0] = eb.getFirstName()+"  "+eb.getLastName();
				nm[1] = eb.getSection();
				nm[2] = eb.getPosition();
			}
			return nm;
	}

	/**
	 * Maps the first character N, M, A, B to "0" through "3", and any other character to "0". An
	 * empty string throws StringIndexOutOfBoundsException at charAt.
	 */
	String getMedicalSeqNo (String med) {
		String seq="0";
		if (med.charAt(0)=='N') seq = "0";
		else if (med.charAt(0)=='M') seq = "1";
		else if (med.charAt(0)=='A') seq = "2";
		else if (med.charAt(0)=='B') seq = "3";
		return seq;
	}

	/**
	 * P4 maps to "0", P3 to "1", P2 to "2", and anything else, including "", to "3".
	 */
	String getPositionSeqNo (String pos) {
		String seq="";
		if (pos.equals ("P4")) seq = "0";
		else if (pos.equals ("P3")) seq = "1";
		else if (pos.equals ("P2")) seq = "2";
		else seq = "3";		
		return seq;
	}

	/**
	 * Collects the employee numbers of the section in the order the list yields them.
	 */
	Vector getEmployeeID (String section) throws Exception {
		EmployeeBean eb;
		SelectEmployeeCunderwrite se = new SelectEmployeeCunderwrite();
		Vector v = new Vector();
		XTempList t = se.selectBySection(section);
		for (boolean k=t.first(); k; k=t.next()) {
			eb = EmployeeRecord.getEmployeeBean(getRecord(EmployeeRecord.getRecord(EmployeeBean.newInstance()),t));
				v.addElement (eb.getEmployeeNo());
		}
		System.out.println ("return "+v.size());
		return v;
	}

	/**
	 * Copies each default field of the list's current row into r by name and returns the same r.
	 */
	Record getRecord (Record r, XTempList t) {
		ArrayList df = t.getDefaultFields();
		for (int i=0; i<df.size(); i++) {
			String s = (String) df.get(i);
			r.set (s, t.get(s));
		}							 
		return r;			
	}

	/**
	 * Runs result with today's date and a fixed section code, printing each row or the error
	 * message.
	 */
	public static void main (String args[]) {
		try {
		  Vector result;
			result = (Vector) new RteSearchPendingJob().result(new String[]{DateInfo.sysDate(),"1112"});
			System.out.println ("*-*-chk v size : "+result.size());
			for (int i=0; i< result.size(); i++) {				
					System.out.println ("i  = "+(String) result.get(i));
				}		
			} catch (Exception e) {
				System.out.println ("Error : "+e.getMessage());
			}
	}
}
