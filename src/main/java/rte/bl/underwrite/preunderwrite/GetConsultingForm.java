/*
 * Builds the text lines of a consulting form for one application and one process step, given an
 * application number, a yymm value and a sequence number. It reads the application and job records
 * through CunderwriteCenter, then appends in order the applicant's full name, the job's processNo,
 * sendDate and psReceiveDate, the underwriter details, the consult remark and bookNo, a "###"
 * marker and the comment lines. The number of underwriter entries depends on whether appbook has a
 * row for the sequence number and on the first letter of the application number, so readers should
 * find the comment section by the marker rather than a fixed index.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectAppbookYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCommentYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConsultphysicianCunderwrite;
import rte.bl.underwrite.general.SearchBranchName;
import rte.bl.underwrite.user.Employee;

import utility.cfile.XTempList;
import utility.service.EmployeeInfo;
import utility.underwrite.Structure;
import utility.underwrite.UNW;

// get consulting form from application & process
// 1 : applNo
// 2 : yymm
// 3 : seqNo
public class GetConsultingForm extends MrteUsr {
	
	private CunderwriteCenter cunderwriteCenter;

	/**
	 * Runs result with the command-line arguments and prints each returned line.
	 */
	public static void main(String[] args) {
		try {
			Vector vDetail = (Vector) new GetConsultingForm().result(args);
			for(int i=0;i < vDetail.size();i++){
				System.out.println("text - "+ (String)vDetail.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


    public boolean paramOK(Object aObj) {
    	return CheckParam.checkStringArray(aObj, 3);
    }


    @Override
    public Object result(Object aObj) throws Exception {
        String[] tPrm = (String[]) aObj;
        String tApplNo = tPrm[0];
        String tYYMM = tPrm[1];
        String tSeqNo = tPrm[2];
		
        Record tConsult = null;
        boolean tCheckUW = false;
        
        Record tRecord;
        Vector vDetail = new Vector();
        
        // table applnYYMM
		System.out.println("consult form : " + tApplNo + " " + tYYMM + " " + tSeqNo);
		
		cunderwriteCenter = new CunderwriteCenter();
		Record mresult = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, tApplNo, tYYMM);
		// A missing application or job record ends the call with an RteException carrying code 9.
		if(mresult == null){
			 throw new RteException(M.stou("ไม่พบคำขอใน appln"), 9);
		}
		Record mresult2 = cunderwriteCenter.getJobYYMMRecordByApplicationNo(user, tApplNo, tYYMM, tSeqNo);
		if(mresult2 == null){
			 throw new RteException(M.stou("ไม่พบ process การดำเนินงาน"), 9);
		}
		
		tRecord = mresult.copy();
		vDetail.addElement(UNW.getFullName(tRecord));
		
		// table cjob
		tConsult = mresult2;
		vDetail.addElement(tConsult.get("processNo"));
		vDetail.addElement(tConsult.get("sendDate"));
		vDetail.addElement(tConsult.get("psReceiveDate"));

		// table cappbook
		tCheckUW = false;
		System.out.println("fub.name()"+"appbook"+ tApplNo + "@cunderwrite");

		XTempList tAppbook = new SelectAppbookYYMMCunderwrite().selectByApplicationNo(tApplNo, tYYMM);
		// Only the first appbook row with the matching seqNo contributes an employee name.
		for(boolean next=tAppbook.first();next;next=tAppbook.next()){
			if(tAppbook.get("seqNo").compareTo(tSeqNo) == 0)  {
				tCheckUW = true;
				vDetail.addElement((Employee.getEmployeeFullName(tAppbook.get("employeeID"))));
				break;
			}
		}		

		System.out.println(">> empOK"+tCheckUW);
		System.out.println(">> name"+mresult.get("underwriter"));
		
		if(!tCheckUW){
			// Without an appbook match, applications starting with 'K' add two entries from
			// EmployeeInfo, while others add one name.
			if(mresult.get("applicationNo").charAt(0) == 'K') {
				EmployeeInfo einfo = new EmployeeInfo();
				String[] empinfo = einfo.searchEmployeeInfo(mresult.get("underwriter"), false);
				vDetail.addElement(empinfo[6] + " " + empinfo[7]);
				vDetail.addElement(empinfo[4]);
			}else{	
				vDetail.addElement((Employee.getEmployeeFullName(mresult.get("underwriter"))));
			}
		}
		
		if(mresult.get("applicationNo").charAt(0) != 'K'){
			vDetail.addElement(SearchBranchName.getBranchName(Structure.sectionByEmployeeID(mresult.get("underwriter"))));
		}

		// referrence No
		XTempList tConsultQry = getDataXTempList(tConsult.get("processNo"), tYYMM);
		boolean tCheckConsult = false;
		
		for(boolean next=tConsultQry.first();next;next=tConsultQry.next()){
			if(tConsultQry.get("seqNo").compareTo(tSeqNo) == 0)  {
				vDetail.addElement(tConsultQry.get("remark"));
				vDetail.addElement(tConsultQry.get("bookNo"));
				tCheckConsult = true;
				break;
			}
		}
		// Two empty strings keep the remark and bookNo slots present when no consult row matches.
		if(!tCheckConsult) {
			vDetail.addElement("");
			vDetail.addElement("");
		}
		
		// tMarker records the index of the "###" entry so a comment line can overwrite it; if
		// several comment lines start with "###", the last one stays.
		int tMarker = vDetail.size();
		vDetail.addElement("###");
		// table ccomment
		XTempList tComment = new SelectCommentYYMMCunderwrite().selectBySeqNo(tApplNo, tYYMM, tSeqNo);
		for(boolean next=tComment.first();next;next=tComment.next()){
			// a "###" comment line replaces the marker entry
			if(tComment.get("detail").startsWith("###")) {
				// The marker slot is the position where "###" was added above.
				vDetail.setElementAt(tComment.get("detail"), tMarker);
			}else{
				vDetail.addElement(tComment.get("detail"));
			}
		}
		
		return vDetail;
	}

	private XTempList getDataXTempList(String aProId, String aYYMM) throws Exception {
		// Process "04" reads from the physician consult selection and any other processNo from the
		// general one; both select by the yymm value.
		return (aProId.compareTo("04") == 0 ? new SelectConsultphysicianCunderwrite().selectByReferenceNo(aYYMM) : new SelectConsultCunderwrite().selectByReferenceNo(aYYMM));
	}
}
