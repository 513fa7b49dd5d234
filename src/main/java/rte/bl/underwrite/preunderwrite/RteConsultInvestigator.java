/*
 * Records an investigation request for one underwriting case and updates that case's status
 * records. result takes a Vector of case fields plus a 15-element String array. The array is
 * copied into the fixed-width record rt, and insertInvestigationFile then writes the investigation
 * row and the visit row. Which status record it updates, and which comment row it writes, depends
 * on the first letter of caseType: 'P' goes through the pre-underwriting branch and anything else
 * through the post branch. The sequence number is obtained once, from getLastSequence for 'S'
 * cases or from InsertJob otherwise, and is reused by every later row. Instance fields carry the
 * parsed input between steps, so consultInvestigator must run before insertInvestigationFile.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.AreaBean;
import layout.bean.cunderwrite.CommentYYMMBean;
import layout.bean.cunderwrite.CommentforinvestigatorBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.InvestigationBean;
import layout.bean.cunderwrite.InvestigatorvisitBean;
import layout.bean.cunderwrite.OtheraspectBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.Rtemp;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RteConsultInvestigator extends MrteUsr{
	String reference;
	String caseType;
	String yymm;
	String employeeID;
	String receiveDate;
	String jobNo;
	String sendDate;
	/**
	 * Only the type is checked. consultInvestigator reads indexes 0 to 8, so a shorter Vector
	 * fails there with ArrayIndexOutOfBoundsException before anything is written.
	 */
	public boolean paramOK(Object param) {
		System.out.println("check Param ");
		return param instanceof Vector;
	}
	public Object result(Object param) throws Exception {
		return consultInvestigator((Vector)param);
    }
    
    CunderwriteCenter cunwCenter = new CunderwriteCenter();
	String aspect, accidentPremium;
	/**
	 * Replaced in insertInvestigationFile before any row uses it.
	 */
	String lastSequence = "00";
	String commanderID;
    String ctype;
	Vector data = new Vector();
	/**
	 * Field names of rt. fl is a parallel array, so fl[i] is the width of fn[i]; for example
	 * "address1" is 100 wide and "remark" is 20.
	 */
	String[] fn = new String[]{"referenceNo","preName","firstName","lastName","planCode","sum","branchCode","premium","address1","amphur","province","aspect","other","comment","remark"};
	int[]    fl = new int[] {   9,           20,       30,         30,        4,         10,    3,           9,        100,     30,        30,        20,       65,     100,        20};
	Rtemp rt = new Rtemp(fn,fl);

	/**
	 * Expected element order: reference, yymm, caseType, employeeID, receiveDate, jobNo,
	 * commanderID, sendDate, then the 15-field String array in fn order.
	 */
	String consultInvestigator(Vector dv) throws Exception{
		reference    = (String) dv.elementAt(0);
		yymm         = (String) dv.elementAt(1);
		caseType          = (String) dv.elementAt(2);
		employeeID   = (String) dv.elementAt(3);
		receiveDate  = (String) dv.elementAt(4);
		jobNo        = (String) dv.elementAt(5);
		System.out.println("rte jobNo = "+jobNo);
		commanderID  = (String) dv.elementAt(6);
		sendDate     = (String) dv.elementAt(7);
		setRt((String[])dv.elementAt(8));
        // ctype is what goes into the investigation and visit rows, while branching keeps using
        // caseType. For example, caseType "S1" with jobNo "13" stores ctype "P", yet
        // caseType.charAt(0) is 'S', so the post branch still runs.
        ctype = caseType;
        if ((caseType.charAt(0) == 'S') && ((M.ctoi(jobNo) == 13) || (M.ctoi(jobNo) == 16)))
            ctype = "P";
		return insertInvestigationFile();
	}
	/**
	 * toRt needs at least 15 entries in fn order. aspect keeps the aspect value for later
	 * concatenation.
	 */
	void setRt(String[] toRt) {
		rt.set( "referenceNo", toRt[0]);
		rt.set( "preName",     toRt[1]);
		rt.set( "firstName",   toRt[2]);
		rt.set( "lastName",    toRt[3]);
		rt.set( "planCode",    toRt[4]);
		rt.set( "sum",         toRt[5]);
		rt.set( "branchCode",  toRt[6]);
		rt.set( "premium",     toRt[7]);
	
		rt.set( "address1",    toRt[8]);
		rt.set( "amphur",      toRt[9]);
		rt.set( "province",   toRt[10]);
		rt.set( "aspect",     toRt[11]);

		rt.set( "other",      toRt[12]);
		rt.set( "comment",    toRt[13]);
		rt.set( "remark",     toRt[14]);
		aspect = rt.get("aspect");
	}
	
	void openFile() throws Exception {
        System.out.println("open 1");
	    caseType.charAt(0);
        System.out.println("open 1s");
        System.out.println("open 1sssss");
        System.out.println("open 1 ccccc");
        System.out.println("open 1nnnnnnnnn");
        System.out.println("open 1,,,,,,,,,");
        System.out.println("open 1;;;;;;;;");
        System.out.println("open 2");
    }
    
    AreaBean areaBean = null;
    
	String insertInvestigationFile() throws Exception {
		boolean mustConsult = false; 
		System.out.println("start open");
		openFile();
		System.out.println("opened");
		// 'S' cases take their sequence from the job's existing process rows. Other cases get a
		// new one from InsertJob, which receives process INFORM_INVESTIGATION, today's date, two
		// zero-filled 8-character dates, and the remark and other text joined by a space.
		if (caseType.charAt(0) == 'S') {
			lastSequence = getLastSequence();
		} else {
			InsertJob ij = new InsertJob();
			lastSequence = (String)ij.result(new String[] {
										yymm,
										reference,
										ProcessID.INFORM_INVESTIGATION,
										DateInfo.sysDate(),
										M.clears('0',8),
										M.clears('0',8),
										rt.get("remark").trim()+" "+rt.get("other").trim()
									});
			System.out.println("finish from jobyymm");
		}
		System.out.println("insert investigation");
		InvestigationBean invBean = InvestigationBean.newInstance();
		invBean.setCaseType(ctype);
		invBean.setReferenceNo(rt.get("referenceNo"));
		invBean.setRequestDate(DateInfo.sysDate());
		invBean.setAspect(rt.get("aspect"));
		invBean.setPreName(rt.get("preName"));
		invBean.setFirstName(rt.get("firstName"));
		invBean.setLastName(rt.get("lastName"));
		invBean.setPlanCode(rt.get("planCode"));
		invBean.setSum(rt.get("sum"));
		invBean.setPremium(rt.get("premium"));
		invBean.setBranchCode(rt.get("branchCode"));
		invBean.setUnderwritor(employeeID);
		invBean.setStatus(mustConsult?"W":"N");
		// A 'P' case has its receive date built from yymm plus "0000", so "5601" becomes
		// "56010000"; other cases use the supplied receiveDate.
		if (caseType.charAt(0) == 'P') {
			invBean.setReceiveDate(yymm+"0000");
		} else {
			invBean.setReceiveDate(receiveDate);
		}
		invBean.setJobNo(jobNo);
		invBean.setResult(" ");
		invBean.setSeqNo(lastSequence);
		cunwCenter.insertInvestigation(user,invBean);
		boolean ok = true;
		if (!ok)
			throw new Exception(M.stou("ส่งวันเดียวกันไม่ได้นะ"));
		
		if (mustConsult) {
			insertConsult();
		}
		System.out.println("insert invisit");
		InvestigatorvisitBean ivisitBean = InvestigatorvisitBean.newInstance();
		ivisitBean.setCaseType(ctype);
		ivisitBean.setReferenceNo(rt.get("referenceNo"));
		ivisitBean.setRequestDate(sendDate);
		ivisitBean.setAddress1(rt.get("address1"));
		ivisitBean.setAmphur(rt.get("amphur"));
		System.out.println("province = "+rt.get("province"));
		// A province starting with a non-digit is treated as a name and resolved to a code through
		// getAreaByProvinceName. If that finds nothing, a match of the first three characters
		// against the fixed abbreviation gives "10", and anything else gives "00". A value
		// starting with a digit is stored as the code unchanged.
		if (!Character.isDigit(rt.get("province").charAt(0))) {
			AreaBean areaBean = cunwCenter.getAreaByProvinceName(user,rt.get("province"));
			if (areaBean != null)
			   ivisitBean.setProvince(areaBean.getProvinceCode());
			else if (M.match(3,M.stou("กทม"),0,rt.get("province"),0)) {
				System.out.println("Equal Provoice BK");
				ivisitBean.setProvince("10");
			} else {
				System.out.println("Not Equal Provoice BK");
				
				ivisitBean.setProvince("00");
			}
				
		} else 
			ivisitBean.setProvince(rt.get("province"));
		ivisitBean.setPrintSlip(" ");

		System.out.println("insert visit");
		cunwCenter.insertInvestigatorvisit(user,ivisitBean);
		ok = true;
		
		// Pre-underwriting branch. The row found by employee and application is copied through a
		// Record, so preBean keeps the old values and preNewBean carries the new job status;
		// updatePreunderwrt receives both.
		if (caseType.charAt(0) == 'P') {
			// pre preunderwrite
			PreunderwrtBean preBean = cunwCenter.getPreunderwrtByEmployeeIDApplication(user,employeeID,reference);
			Record preRec = PreunderwrtRecord.getRecord(preBean);
			PreunderwrtBean preNewBean = PreunderwrtRecord.getPreunderwrtBean(preRec);
			if (preBean != null) {
				preNewBean.setJobStatus(StatusID.WAITING);
				System.out.println("update preunderwite");
				cunwCenter.updatePreunderwrt(user,preBean,preNewBean);
				ok = true;
			}
			System.out.println(" insert unwjobprocess");
			
			System.out.println("remark = "+rt.get("remark")+" "+rt.get("other"));
		} else { 
			System.out.println("post Underwrting");
			// Post-underwriting branch. The row is found by employee, reference, receive date and
			// job number, and is updated the same old/new way with a new status and today's status
			// date.
			PostunderwrtBean postBean = cunwCenter.getPostunderwrtByJobNo(user,employeeID,reference,receiveDate,jobNo);
			Record postRec = PostunderwrtRecord.getRecord(postBean);
			PostunderwrtBean postNewBean = PostunderwrtRecord.getPostunderwrtBean(postRec);
			if (postBean != null) {
				if (mustConsult)
					postNewBean.setPostStatus(StatusID.PROPOSAL);
				else
					postNewBean.setPostStatus(StatusID.WAITING);
				postNewBean.setPostStatusDate(DateInfo.sysDate());
				System.out.println("update post");
				cunwCenter.updatePostunderwrt(user,postBean,postNewBean);
			}
		
			System.out.println("unwjobprocess");
			// Job-process row for this step, under the same lastSequence as the investigation row.
			// Send date is today unless consulting, in which case it is zero-filled; the PS
			// receive date and return date start zero-filled.
			UnwjobprocessBean unwBean = UnwjobprocessBean.newInstance();
			unwBean.setReferenceNo(reference);
			unwBean.setReceiveDate(receiveDate);
			unwBean.setJobNo(jobNo);
			unwBean.setSeqNo(lastSequence);
			unwBean.setProcessNo(ProcessID.INFORM_INVESTIGATION);
			if (!mustConsult)
				unwBean.setSendDate(DateInfo.sysDate());
			else 
				unwBean.setSendDate(M.clears('0',8));
			unwBean.setPsReceiveDate(M.clears('0',8));
			unwBean.setReturnDate(M.clears('0',8));
			System.out.println("other = "+rt.get("other"));
			if (rt.get("other").trim().length() > 0) {
				if (aspect != null) {
					aspect = rt.get("remark").trim()+" "+aspect+rt.get("other").trim();
				} else {
					aspect = rt.get("remark").trim()+" "+rt.get("other").trim();
					
				}
			}
			System.out.println("aspect = "+aspect+" remark = "+rt.get("remark"));
			unwBean.setRemark(rt.get("remark"));
			unwBean.setReserve(" ");
			
			System.out.println("insert post unwjobprocess ");
			cunwCenter.insertUnwjobprocess(user,unwBean);
		}
		// editAspect
		System.out.println("insert aspect");
		// The other-aspect row is written only when "other" has content, and its text is stored
		// trimmed.
		if (rt.get("other").length() > 0) {
			OtheraspectBean otherBean = OtheraspectBean.newInstance();
			otherBean.setReferenceNo(reference);
			otherBean.setRequestDate(sendDate);
			otherBean.setAspect(rt.get("other").trim());
			System.out.println("insert other aspect");
			cunwCenter.insertOtheraspect(user,otherBean);
		}
		
		System.out.println("insert comment");
		// A non-blank comment always goes to the investigator comment table with type "I". It is
		// then also written as a post comment, or for 'P' cases as a YYMM comment.
		if (rt.get("comment").trim().length() > 0) {
			CommentforinvestigatorBean cfiBean = CommentforinvestigatorBean.newInstance();
			cfiBean.setReferenceNo(reference);
			cfiBean.setReceiveDate(DateInfo.sysDate());
			cfiBean.setMessageType("I");
			cfiBean.setMessage(rt.get("comment").trim());
			System.out.println("insert comment for invest");
			cunwCenter.insertCommentforinvestigator(user, cfiBean);
			
			if (caseType.charAt(0) != 'P'){ 
				// Scans every post comment for the policy and keeps the date and sequence of the
				// last row read. With no rows, rdate stays today and seqno stays "0000".
				String seqno = "0000";
  			    String rdate = DateInfo.sysDate();
				SelectPostcommentCunderwrite uwcSel = new SelectPostcommentCunderwrite();
			    XTempList xtUwc = uwcSel.selectByPolicyNo(reference);
			    for (boolean kk = xtUwc.first();kk; kk = xtUwc.next()) {
                   rdate = xtUwc.get("recordDate");
                   seqno = xtUwc.get("sequenceNo");
                } 
                // If the last row is dated today, its sequence goes through M.inc; otherwise
                // numbering restarts at "0001".
                seqno = rdate.equals(DateInfo.sysDate())?M.inc(seqno):"0001";
				PostcommentBean uwcBean = PostcommentBean.newInstance();
				uwcBean.setPolicyNo(reference);
				uwcBean.setRecordDate(DateInfo.sysDate());
				uwcBean.setSequenceNo(seqno);
				uwcBean.setReceiveDate(receiveDate);
				uwcBean.setJobNo(jobNo);
				uwcBean.setProcessID(ProcessID.INFORM_INVESTIGATION);
				uwcBean.setWriteBy(employeeID);
				String ss = rt.get("remark")+rt.get("comment").trim();
				// Remark plus comment is stored as one row when the trimmed total fits 100
				// characters. Otherwise it becomes two rows under consecutive sequences, remark
				// first. For example, a 20-wide remark plus a 90-character comment totals 110 and
				// is split.
				if (ss.trim().length() <= 100) {
					uwcBean.setDetail(ss); 
					cunwCenter.insertPostcomment(user,uwcBean);
				}
			    else {
				   uwcBean.setDetail(rt.get("remark"));
				   cunwCenter.insertPostcomment(user,uwcBean);
				   seqno = M.inc(seqno);
				   uwcBean.setSequenceNo(seqno);
				   uwcBean.setDetail(rt.get("comment")); 
				   cunwCenter.insertPostcomment(user,uwcBean);
			    }	
			    System.out.println("insert comment post");
			} else {
				// Pre comments are stored in the yymm comment file as line "01", under the same
				// sequence as the investigation row.
				CommentYYMMBean comBean = CommentYYMMBean.newInstance();
				comBean.setApplicationNo(reference);
				comBean.setSeqNo(lastSequence);
				comBean.setLineNo("01");
				comBean.setDetail(rt.get("comment"));
				System.out.println("insert comment pre");
				cunwCenter.insertCommentYYMM(user,yymm,comBean);
			}
		}
		return M.stou("ส่งตรวจสอบเรียบร้อย");
	}

	/**
	 * Builds a consult row with fixed remark text and commanderID. It shares lastSequence,
	 * receiveDate and jobNo with the investigation row so the two can be matched.
	 */
	void insertConsult() throws Exception {
		ConsultBean conBean = ConsultBean.newInstance();
		conBean.setReferenceNo(reference);
		conBean.setConsultDate(DateInfo.sysDate());
		conBean.setProcessNo(ProcessID.INFORM_INVESTIGATION);
		conBean.setPreName(rt.get("preName"));
		conBean.setFirstName(rt.get("firstName"));
		conBean.setLastName(rt.get("lastName"));
		conBean.setRemark(M.stou("เสนออนุมัติส่งตรวจสอบ"));
		conBean.setCommanderID(commanderID);
		conBean.setReceiveDate(receiveDate);
		conBean.setJobNo(jobNo);
		conBean.setSeqNo(lastSequence);
		cunwCenter.insertConsult(user,conBean);
	}
	
	/**
	 * Reads all job-process rows for reference, receiveDate and jobNo. The result is M.inc of the
	 * seqNo of the last row read, or of "00" when there are none.
	 */
	String getLastSequence() throws Exception {
		String sequenceNo = "00";
		String prefix = reference +" "+receiveDate+jobNo;
		
		SelectUnwjobprocessCunderwrite unwSel = new SelectUnwjobprocessCunderwrite();
		SelectJobYYMMCunderwrite jobSel = new SelectJobYYMMCunderwrite();
		XTempList xtUnw = unwSel.selectByJobNo(reference,receiveDate,jobNo);
		UnwjobprocessBean unwBean = UnwjobprocessBean.newInstance();
		Record unwRec = UnwjobprocessRecord.getRecord(unwBean);
		UnwjobprocessBean unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean(unwRec);
		for (boolean ok=xtUnw.first();ok; ok=xtUnw.next()) {
			sequenceNo = xtUnw.get("seqNo");
			// Only rows of the three UCC processes for which M.itis(psReceiveDate,'0') holds are
			// updated, getting today's date as psReceiveDate.
			if ((xtUnw.get("processNo").compareTo(ProcessID.UCC_INFORM)==0)||(xtUnw.get("processNo").compareTo(ProcessID.UCC_EXECUTE)==0)||(xtUnw.get("processNo").compareTo(ProcessID.UCC_CONTACT)==0)) 
				if (M.itis(xtUnw.get("psReceiveDate"),'0')) {
					// unwBean is filled from the row being read, and the update works from it and
					// its copy.
					unwBean = UnwjobprocessBean.newInstance();
					unwBean.setReferenceNo(reference);
					unwBean.setReceiveDate(receiveDate);
					unwBean.setJobNo(jobNo);
					unwBean.setSeqNo(xtUnw.get("seqNo"));
					unwBean.setProcessNo(xtUnw.get("processNo"));
					unwBean.setSendDate(xtUnw.get("sendDate"));
					unwBean.setPsReceiveDate(xtUnw.get("psReceiveDate"));
					unwBean.setReturnDate(xtUnw.get("returnDate"));
					unwBean.setRemark(xtUnw.get("remark"));
					unwBean.setApplicationNo(xtUnw.get("applicationNo"));
					unwBean.setReserve(xtUnw.get("reserve"));
					unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean(UnwjobprocessRecord.getRecord(unwBean));
					unwNewBean.setPsReceiveDate(DateInfo.sysDate());
					cunwCenter.updateUnwjobprocess(user,unwBean,unwNewBean);
				}
		}
		return M.inc(sequenceNo);
	}
	/**
	 * Runs result on a sample 'P' input. Records are written through cunwCenter like a normal
	 * call.
	 */
	public static void main(String[] param) {
		try {
			Vector input = new Vector();
			input.add("010072878");
			input.add("5601");
			input.add("P");
			input.add("9002541");
			input.add("56010000");
			input.add("00");
			input.add("9000950");
			input.add("25620226");
			input.add(new String[]{"010072878","นาง","ทดสอบ","ตัวอย่าง","WJ", "004000000", "454", "000182800","99 หมู่ที่ 9บ้านตัวอย่าง","สุวรรณภูมิ","45","NYYYN","","ทุนสูง+ทำนา","" });
		
		   RteConsultInvestigator p = new RteConsultInvestigator();	
		   p.result(input);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
