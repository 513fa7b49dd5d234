/*
 * Checks a new branch application, identified by its temporary policy number, before it enters
 * underwriting, and either queues it for review or returns its data for a further check.
 * checkNewAppForQueuing loads the application and insured records. For a case that already carries
 * an application number, it looks up the appln record and may write a queue row through
 * saveToTmppreunderwrtFile, which also records a job through getJobType, before throwing "REVIEW".
 * Otherwise addForDataFromRMI assembles a positional vector of applicant, guardian, previous-name
 * and dependent data. The input fields, yymm, the express flag and the loaded beans are instance
 * state, so the helper methods depend on checkNewAppForQueuing having filled them first.
 */
package rte.bl.underwrite.queue;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbguardianBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbriderBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.ExpressqueueBean;
import layout.bean.cunderwrite.ExpressqueueRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.StructureBean;
import layout.bean.cunderwrite.StructureRecord;
import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbdependentCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpreviousnameCbranch;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.ProcessID;
import utility.underwrite.Structure;

/**
 * CheckNewAppForQueuing for check New Application and insert to TMPPREUNDERWRT File
 */
public class CheckNewAppForQueuing extends MrteUsr 
{
  public boolean paramOK(Object input)
  {
      // Accepts a string array of five elements (branch, temp policy no, temp receipt no, book no,
      // send date) or six, where the sixth is the express flag.
      return	CheckParam.checkStringArray(input,5) || CheckParam.checkStringArray(input,6);
  }

  public Object result(Object input) throws Exception
  {   
	return	checkNewAppForQueuing((String[])input);
  }
  /**
   * Request fields are copied from the input array; yymm is filled from the appln lookup and is
   * later used when saving the queue row and the job.
   */
  String branchCode,tempPolicyNo,tempRpNo,bookNo,sendDate,forClass,yymm;

  public CheckNewAppForQueuing ()
  {
  }
  /**
   * Express flag, "N" unless a sixth input element is given; a value starting with 'E' routes
   * queue rows to expressqueue, and the flag is also written to the appln isSecondPolicy field.
   */
  String express = "N";
  CbranchCenter       cbranch     = new CbranchCenter();
  CunderwriteCenter   cunderwrite = new CunderwriteCenter();
  SelectEmployeeCunderwrite selEmp  = new SelectEmployeeCunderwrite();
  /**
   * Replaced by the lookups in checkNewAppForQueuing; the other methods read these beans
   * afterwards.
   */
  NbapplicationBean   nbappBean   = NbapplicationBean.newInstance();
  NbinsuredBean       nbinsuredBean   = NbinsuredBean.newInstance();
  
  Vector  checkNewAppForQueuing(String[] input) throws Exception
  {
	Vector result = new Vector();
	branchCode = input[0];tempPolicyNo = input[1];tempRpNo = input[2];bookNo = input[3];sendDate = input[4];
	if(input.length==6) express = input[5];
	
	System.out.println("branch - "+branchCode+" "+tempPolicyNo+" "+tempRpNo+" "+bookNo+" "+sendDate);
    // Both records must exist and the stored temporary receipt number must equal the input one, or
    // the call ends with an exception.
    nbappBean = cbranch.getNbapplicationByTempPolicyNo(user, tempPolicyNo);
    if(nbappBean == null) throw new Exception(M.stou("ไม่พบข้อมูล"/*ไม่พบข้อมูล*/));

    nbinsuredBean = cbranch.getNbinsuredByTempPolicyNo(user, tempPolicyNo);
    if(nbinsuredBean == null) throw new Exception(M.stou("ไม่พบข้อมูลชื่อเคสใหม่"/*ไม่พบข้อมูลชื่อเคสใหม่*/));
	if(M.cmps(nbappBean.getTempRpNo(),tempRpNo)!=0) throw new Exception(M.stou("เลขที่ใบรับเงินชั่วคราวไม่ตรงกัน"/*เลขที่ใบรับเงินชั่วคราวไม่ตรงกัน*/));

	// Only applications whose number fails M.itis(...,'0') go through the appln lookup and queuing
	// checks; the rest go straight to addForDataFromRMI.
	if(!M.itis(nbappBean.getApplicationNo(),'0')){
		System.out.println("HIIII");
		Vector vc  = null;
		vc = NewTransactionClient.searchByApplicationNo(nbappBean.getApplicationNo());
		// The result holds the yymm of the appln file at index 0 and the appln record at index 1;
		// yymm is kept for saveToTmppreunderwrtFile and getJobType.
		if(vc.isEmpty()) throw new Exception("Can not get This ApplicationNo - "+nbappBean.getApplicationNo());
		yymm = (String)vc.elementAt(0);
		Record applnRec = (Record)vc.elementAt(1);
	   
		System.out.println("HIIII_1");
		// case already has an underwriter (or is 9500000) and its status is not P, M, N, O or #: queue it for review
		if((!M.itis(applnRec.get("underwriter"),'0') || M.cmps(applnRec.get("underwriter"),"9500000")==0) && "PMNO#".indexOf(applnRec.get("status").charAt(0))<0){
		  // Application numbers starting with 'A' or 'B' are queued with M.clears('0',7) as the
		  // underwriter and skip the section checks.
		  if("AB".indexOf(nbappBean.getApplicationNo().charAt(0)) >= 0){
			saveToTmppreunderwrtFile(nbappBean.getApplicationNo(), M.clears('0',7), applnRec.get("totalSum"));
		  } else {
		/*ไป หาโซนที่ต้องการครับ*/
			String zone = Structure.underwriteBySalesID(DateInfo.sysDate(),nbappBean.getCaseOwnerBranch(),nbappBean.getSalesID());
			System.out.println("APP SECTION - "+zone);
			String appSection = Structure.unwSectionCode(zone,applnRec.get("medical")); 
			System.out.println("APP SECTION CODE - "+appSection);
			String underwriter = applnRec.get("underwriter");
			EmployeeBean employeeBean = cunderwrite.getEmployeeByEmployeeNo(user, underwriter);
			// If the stored underwriter has no employee record, nothing is saved and only the
			// REVIEW exception follows.
			if(employeeBean != null){
				// A section mismatch queues the case with M.clears('0',7) as the underwriter and
				// stops here, so the reserve handling below is skipped.
				if(appSection.compareTo(employeeBean.getSection()) != 0){
					System.out.println("I''M HERE - "+nbappBean.getApplicationNo());
					saveToTmppreunderwrtFile(nbappBean.getApplicationNo(), M.clears('0',7), applnRec.get("totalSum"));
					throw new Exception("REVIEW");
				}			
				String section = employeeBean.getSection();
				// reserved underwriter: hand the case to the director, otherwise to a manager of the same section
				if(employeeBean.getReserve().charAt(0) == 'R'){
					// Without a structure record the reserved underwriter stays as is.
					Record structureRec = cunderwrite.getStructureRecordBySubordinateNo(user, underwriter);
					if(structureRec != null){
					  StructureBean structureBean = StructureRecord.getStructureBean(structureRec);
				  EmployeeBean directorBean = cunderwrite.getEmployeeByEmployeeNo(user, structureBean.getDirectorNo());
				  if(directorBean != null && directorBean.getReserve().charAt(0)!='R')
					  underwriter = structureBean.getDirectorNo();
				  else{
					 XTempList rs = selEmp.selectBetweenSectionPositionLevel(section,"M","\0",section,"\uffff","\uffff");
					if(rs.first())  
					 underwriter = rs.get("employeeID");
				  }
				  }
				}
				System.out.println("Underwriter = "+underwriter);
				saveToTmppreunderwrtFile(nbappBean.getApplicationNo(), underwriter, applnRec.get("totalSum"));		   
			}
		   }
		   // Every case that entered this branch ends with the REVIEW exception, whether or not a
		   // queue row was written, so it never reaches the data vector.
		   throw new Exception("REVIEW");
		}
		System.out.println("zzzzzzzz1");
		// Cases that fall through must have no policy number and an application number not
		// starting with "IND"; otherwise an exception carrying that number is thrown.
		if(!M.itis(applnRec.get("policyNo"),'0')) 
			throw new Exception(M.stou("เคสนี้มีการให้เลขกรมธรรม์แล้ว "/*เคสนี้มีการให้เลขกรมธรรม์แล้ว*/)+applnRec.get("policyNo"));
		if(M.cmps(nbappBean.getApplicationNo().substring(0,3),"IND")==0)
			throw new Exception(M.stou("เคสนี้มีการให้เลขที่คำขอแล้ว Application="/*เคสนี้มีการให้เลขที่คำขอแล้ว Application=*/)+nbappBean.getApplicationNo());
	}
	return addForDataFromRMI(true);	
  }
  

  /**
   * Lists dependents of the loaded temporary policy as arrays of firstName, lastName, sequence,
   * type and idNo, in the order the select returns them; dataForCheck is not read.
   */
  Vector getDependentVector(boolean dataForCheck) throws Exception
  {
	  Vector result = new Vector();		
	  SelectNbdependentCbranch sel = new SelectNbdependentCbranch();
	  XTempList rs = sel.selectByTempPolicyNo(nbappBean.getTempPolicyNo());
	   for(boolean b=rs.first();b;b=rs.next()){
		   result.addElement(new String[] {rs.get("firstName"),rs.get("lastName"),rs.get("sequence"),rs.get("type"),rs.get("idNo")});
	   }
	  return result;		
  }

  /**
   * Builds a 17-element positional vector: temp policy no, insured first and last name, birth
   * date, ID, plan code, rider sum or "0", medical, guardian first and last name or blanks,
   * previous names, two empty strings, age, dependents, guardian ID or blank, and temp receipt no.
   * With false it returns an empty vector.
   */
  Vector addForDataFromRMI(boolean dataForCheck) throws Exception
  {
  	  System.out.println("before dataForCheck"+dataForCheck);
  	Vector result = new Vector();
	  boolean guardian = false;
	  if(dataForCheck){
		   result.addElement(nbappBean.getTempPolicyNo());
		   result.addElement(nbinsuredBean.getFirstName());
		   result.addElement(nbinsuredBean.getLastName());
		   result.addElement(nbinsuredBean.getBirthDate());
		   result.addElement(nbinsuredBean.getIdNo());
		   result.addElement(nbappBean.getPlanCode());
		   NbriderBean nbriderBean = cbranch.getNbriderByContract(user, nbappBean.getTempPolicyNo(), M.stou("ชว  "));
		   if(nbriderBean != null) result.addElement(nbriderBean.getSum());
		   else result.addElement("0");
		   result.addElement(nbappBean.getMedical());
		   NbguardianBean nbguardianBean = cbranch.getNbguardianByTempPolicyNo(user, nbappBean.getTempPolicyNo());
		   if(nbguardianBean != null) 
			{
			   result.addElement(nbguardianBean.getFirstName());
			   result.addElement(nbguardianBean.getLastName());
			   guardian = true;
			}
		   else 
			{
			   result.addElement("");result.addElement("");
			}
		   result.addElement(getOldName());
		   result.addElement("");
		   result.addElement("");
		   result.addElement(nbinsuredBean.getAge());
		   result.addElement(getDependentVector(dataForCheck));
		   // The guardian flag from the earlier lookup keeps this ID slot consistent with the
		   // guardian name slots.
		   if(guardian) result.addElement(nbguardianBean.getIdNo());
		   else result.addElement("");
		   result.addElement(nbappBean.getTempRpNo());
	  }//if
	  System.out.println("after dataForCheck");
	  return result; 
  }
  
  /**
   * Previous names of the insured, as firstName/lastName pairs for the same temporary policy.
   */
  Vector getOldName() throws Exception
  {
      Vector result = new Vector();
      SelectNbpreviousnameCbranch sel = new SelectNbpreviousnameCbranch();
      XTempList rs = sel.selectByTempPolicyNo(nbappBean.getTempPolicyNo());
      for(boolean b=rs.first();b;b=rs.next()){
         result.addElement(new String[] {rs.get("firstName"), rs.get("lastName")});
      }
      return result;
  }
 
  /**
   * Writes one queue row for the application to expressqueue when express starts with 'E', else to
   * tmppreunderwrt. Applications whose first three characters Branch.isADC accepts are skipped
   * entirely.
   */
  void saveToTmppreunderwrtFile(String applicationNo, String underwriterNo, String sum) throws Exception
  {
	
	Record rec = null;
    if(Branch.isADC(applicationNo.substring(0,3))) return;
    
    String insertFile;
    if(express.charAt(0) ==  'E') 
		insertFile = "expressqueue";
	else
		insertFile = "tmppreunderwrt";
	   
	if(insertFile.equals("expressqueue"))
		rec = ExpressqueueRecord.getRecord(ExpressqueueBean.newInstance());	
	else if(insertFile.equals("tmppreunderwrt"))
		rec = TmppreunderwrtRecord.getRecord(TmppreunderwrtBean.newInstance());	
	
    // Any existing preunderwrt row for the application is deleted first. The appln record in the
    // yymm file then gets isSecondPolicy set to the express flag, and the updated bean is reread
    // for its medical value.
    PreunderwrtBean preunderwrtBean = cunderwrite.getPreunderwrtByApplication(user, applicationNo);
    if(preunderwrtBean != null) cunderwrite.deletePreunderwrt(user, preunderwrtBean);    
    ApplnYYMMBean applnYYMMBean = cunderwrite.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
    if(applnYYMMBean != null){
      ApplnYYMMBean applnYYMMBeanNew = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(applnYYMMBean));
	  applnYYMMBeanNew.setIsSecondPolicy(express);
	  cunderwrite.updateApplnYYMM(user, yymm, applnYYMMBean, applnYYMMBeanNew);
      applnYYMMBean = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(applnYYMMBeanNew));
    }
	
    rec.set(' ');
	rec.set("employeeID", underwriterNo);
	rec.set("applicationNo", applicationNo);
	rec.set("receiveDate", M.clears('0',7));
	// getJobType may insert a REVIEW job row as a side effect before the process number is set.
	rec.set("processNo", getJobType(applicationNo, underwriterNo));
	// inYYMM prefixes "25" to yymm, so "6102" becomes "256102"; sum is fitted to 10 characters and
	// bookNo gets a trailing '*'.
	rec.set("inYYMM", "25"+yymm);
	rec.set("senior", "0000000");
	rec.set("sum", M.setlen(sum, 10));
	rec.set("quota", "02");
	rec.set("bookNo", bookNo+"*");
	// reserve is "1" for a medical flag starting with 'N' and "2" otherwise; this reads the appln
	// bean, so the appln record is expected to exist.
	rec.set("reserve", applnYYMMBean.getMedical().charAt(0) == 'N' ? "1" : "2");
	
	if(insertFile.equals("expressqueue"))
		cunderwrite.insertExpressqueue(user, ExpressqueueRecord.getExpressqueueBean(rec));
	else if(insertFile.equals("tmppreunderwrt"))
		cunderwrite.insertTmppreunderwrt(user, TmppreunderwrtRecord.getTmppreunderwrtBean(rec));
  }

  /**
   * Returns "01" in every case. When underwriterNo passes M.itis(...,'0'), it also adds a REVIEW
   * job to the yymm job file with today's send date and zeroed receive and return dates.
   */
  public String getJobType(String applicationNo,String underwriterNo) throws Exception {
	
	String processNo = "01";
	try{
    if(M.itis(underwriterNo,'0')){
	  String seqNo = "99";
	  SelectJobYYMMCunderwrite selJobYYMM = new SelectJobYYMMCunderwrite ();
  	  // The new seqNo follows the last one found for the application via M.inc, or is "99" when
  	  // none exists.
  	  XTempList rs = selJobYYMM.selectStartSeqNo(yymm, applicationNo, "\0");
	  if(rs.last())
			seqNo = M.inc(rs.get("seqNo"));
		
	  JobYYMMBean job = JobYYMMBean.newInstance();
	  job.setApplicationNo(applicationNo);
	  job.setSeqNo(seqNo);
	  job.setProcessNo(ProcessID.REVIEW);
	  job.setSendDate(DateInfo.sysDate());
	  job.setPsReceiveDate("00000000");
	  job.setReturnDate("00000000");
	  cunderwrite.insertJobYYMM(user, yymm, job);
	}
	}catch(Exception e){}
	return processNo;
	
  }

  /**
   * Command-line entry taking the same 5 or 6 arguments; errors are printed instead of thrown.
   */
  public static void main(String args[]) 
  {	  try{
		new  CheckNewAppForQueuing().checkNewAppForQueuing(args);
		}catch(Exception ee){
			System.out.println("ee - "+ee.getMessage());
		}
  }
  
}
