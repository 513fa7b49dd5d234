/*
 * Runs a report task over cancelled investigation requests, with three modes chosen by args[6].
 * Mode 0 lists cancel records for one confirm flag, together with investigation, worker and visit
 * details. Mode 1 confirms one cancel record and stamps the linked job-process row, and mode 2
 * deletes a cancel record and resets its investigation to status "N". The constructor opens all
 * eight tables, and makeReport builds the keyed temp file that the other methods fill. On success
 * the temp file is copied to the report text file with status 1; on an exception the message is
 * written to that file instead with status 3.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.bl.underwrite.contentreport.EmployeePosition;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSearchTabianCancelByFile implements UnwRpt {
	
	TempMasicFile temp ;
	Mrecord cancel,workemp,inv,visit,area,province,navigator,unwprocess;
	EmployeePosition EmpPos  = new EmployeePosition();
	
	public RteSearchTabianCancelByFile() throws Exception {
		
		cancel = CFile.opens("cancelinvestigation@unwinvestigation");
		System.out.println("opens cancelinvestigatio@unwinvestigation");
		workemp = CFile.opens("invworkemployee@unwinvestigation");
		System.out.println("step 1");
		inv = CFile.opens("investigation@unwinvestigation");
		System.out.println("step 2");
		visit = CFile.opens("investigatorvisit@unwinvestigation");
		System.out.println("step 3");
										
		province = CFile.opens("area@unwtable");
		System.out.println("step 4");
	
		navigator = CFile.opens("navigator@unwtable");
		System.out.println("step 5");
		
		area= CFile.opens("invareaname@unwtable");
		System.out.println("step 6");
		unwprocess = CFile.opens("unwjobprocess@unwjobprocess");
		System.out.println("step 7");
		System.out.println("constructor  ok");
	}
	public void makeReport(String[] args) throws Exception  {

		// The args are used by position: [0] is the report status code, [1] the output text path,
		// [2] the search start key or reference number, [3] to [5] further parts of the cancel
		// key, and [6] the task number.
		String reportStatusCode = args[0];									
		String reportTxt = args[1];  										

		try	{														

			System.out.println("start  search.........................");	

			String [] fname = {"referenceNo","name","requestDate",
						"amphur","province","area","cancelDate",
						"underwrt","visitDate","caseType","remark",
							"provinceCode","navigator","haveDocument"
							,"orderNo","worker"}; 
							
			int [] fsize     = {9,80,8,30,30,1,8,30,8,1,100,2,8,1,9,30};	
			
			temp = new TempMasicFile("rptcunw", fname, fsize);
			// Temp records are keyed first by cancelDate then referenceNo, with a second key on
			// referenceNo alone.
			temp.keyField(false,false,new String[] {"cancelDate","referenceNo"});
			temp.keyField(false,false,new String[] {"referenceNo"});
			temp.buildTemp();
			System.out.println("build Temp success !!");
			
			for(int j = 0; j < args.length ; j++){
				System.out.println("args["+j+"] = "+args[j]);
			}
			System.out.println("-------> end for Loop ");
			// A non-numeric args[6], or fewer than seven args, throws here, and the catch below
			// turns that into a status 3 report.
			int TaskNo = Integer.parseInt(args[6]);
			System.out.println("TaskNo = "+TaskNo);
			String str = args[2];
			System.out.println("str = "+str);
			String keyblank = "";
			if(TaskNo > 0){
				keyblank = args[2].trim();
				System.out.println("keyblank = "+keyblank+" keyblank.length = "+keyblank.length());
				String blank ="";
				// Pads the trimmed reference to 9 characters. For example, "12345" gets 4 spaces,
				// giving "N" + args[3] + args[4] + "12345    " + args[5]; a reference of 9 or more
				// characters gets no padding.
				if(keyblank.length()< 9){
					blank = M.clears(' ',9-(keyblank.length()));
				}
				System.out.println("keyblank = "+blank+blank.length());
				keyblank = "N"+args[3].trim()+args[4].trim()+args[2].trim()+blank+args[5].trim();
				System.out.println("keyblank = "+keyblank);
			}
			System.out.println("confirmCancel keyblank = "+keyblank+"- length()"+keyblank.length());
			boolean status = false;	
			switch(TaskNo){
				case 0:	startSearch(args[2]);
						break;
				case 1:	status = confirmCancel(keyblank);
						break;
				case 2:	status = declineCancel(keyblank);
						break;
				default: System.out.println(" Not select switch case !");
				break;
				}
				
				// After a successful confirm or decline, one placeholder row with zeroed dates and
				// reference goes into the temp file, so the report holds that marker row instead
				// of search results. Mode 0 leaves status false.
				if (status){
					temp.set("cancelDate","00000000");
					temp.set("referenceNo","000000000");
					temp.set("requestDate","00000000");
					temp.insert();
				}	
				
		}catch(Exception e){							/* catch error	*/	
			System.out.println("INCATCH");												
			// On this path the report text file receives only the exception message. Status 3
			// marks the report as failed, and the return skips the success write below.
			MasicOutputStream  out = new MasicOutputStream(reportTxt);					
			out.write(e.getMessage().getBytes());										
			out.close();																 
			System.out.println("*****************************1");							
			RteRpt.insertReportStatus(reportStatusCode,reportTxt,3);
			System.out.println("*****************************2");
			return;													


		
		}
		// Copies the filled temp file to the report text file before status 1 is recorded, so a
		// status of 1 means the records are already written.
		RteRpt.recToTemp(temp,reportTxt);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(reportStatusCode,reportTxt,1);
		System.out.println("write status report --> complete");
	}
	
	private void startSearch(String str) throws Exception{
		
		String keyblank ="";
		System.out.println("startSearch in confirm = "+str);
		
		// Scanning starts where great(str) positions the cancel table. It stops at the first
		// record whose confirm field begins with a different character than str, so only one run
		// of records with the same flag is reported.
		boolean search = cancel.great(str);
		while(search){
			System.out.println(cancel.get("confirm")+" "+cancel.get("cancelDate")+" "+cancel.get("caseType")+" "+cancel.get("requestDate"));
			if(cancel.get("confirm").charAt(0) != str.charAt(0)) return ;
					
				temp.set("cancelDate",cancel.get("cancelDate"));
				temp.set("referenceNo",cancel.get("referenceNo"));
				temp.set("requestDate",cancel.get("requestDate"));
				temp.set("caseType",cancel.get("caseType"));
				temp.set("remark",cancel.get("remark"));
		
				String refNo = cancel.get("referenceNo");
				keyblank = "";
				if(refNo.length()<9){ 
						
					keyblank = M.clears(' ',9-(refNo.length()));
				}	

				// The investigation key is case type + reference padded to 9 + request date. For
				// example, "A" + "1234567  " + an 8-digit request date makes an 18-character key.
				String refkey = cancel.get("caseType")+cancel.get("referenceNo")+keyblank+cancel.get("requestDate");
				System.out.println("refkey After"+refkey);
				if(inv.equal(refkey)){
					
					System.out.println("------------------------");
					temp.set("name",inv.get("preName")+inv.get("firstName")+" "+inv.get("lastName"));		
						
					System.out.println("inv.get(orderNo) = "+inv.get("orderNo"));
					temp.set("haveDocument",inv.get("haveDocument"));
					temp.set("orderNo",inv.get("orderNo"));
					temp.set("underwrt",EmpPos.getEmployeeName(inv.get("underwritor"),false,true));
					System.out.println("------------------------");
				}else{
					// temp is reused for every cancel record, so blanking these fields on a miss
					// keeps the previous record's name, document flag, order and underwriter out
					// of this row.
					temp.set("name","");
					temp.set("haveDocument","");
					temp.set("orderNo","");
					temp.set("underwrt","");
				}
				// Uses orderNo copied above; when inv did not match, orderNo is blank.
				if(workemp.equal(temp.get("orderNo"))){
					System.out.println(" worker str = "+M.stou(EmployeePosition.getEmployeeName(workemp.get("employeeNo"),true,true)));
					String str1 = EmployeePosition.getEmployeeName(workemp.get("employeeNo"),true,true);
					System.out.println(" str length = "+str1.length());
					temp.set("worker",EmployeePosition.getEmployeeName(workemp.get("employeeNo"),true,true));
			
					
				}else temp.set("worker","         ");
				System.out.println("temp field length = "+temp.get("worker").length());
				
				// Walks visit records from refkey, rebuilding each visit's key with this cancel
				// record's padding, and stops at the first key that differs. One temp row is
				// inserted per matching visit, so a cancel record with no matching visit produces
				// no row at all.
				boolean visitKey = visit.great(refkey);	
				while(visitKey){
					String chkey = visit.get("caseType")+visit.get("referenceNo")+keyblank+visit.get("requestDate");
					if(refkey.compareTo(chkey)==0){
						temp.set("visitDate",visit.get("visitDate"));
						temp.set("amphur",visit.get("amphur"));
						temp.set("provinceCode",visit.get("province"));
						// The province name and area group come from the area table, keyed by the
						// visit's province code.
						if(province.equal(visit.get("province"))){
								temp.set("province",province.get("provinceName"));
								temp.set("area",province.get("invAreaGroup"));
						}
						// The navigator is looked up by the amphur just copied from the visit.
						if(navigator.equal(temp.get("amphur"))){
							temp.set("navigator",navigator.get("navigator"));
						}
				}else break ;
				temp.insert();
				visitKey = visit.next();	//true if visit success	
			} // visit while loop

			search = cancel.next();			
		}			

		return ;
	
	}

	private boolean confirmCancel(String str) throws Exception{

		System.out.println("confirmCancel blank = "+str+"- length()"+str.length());
		
		// str is the full cancel key built in makeReport. Because it starts with "N", only a
		// record not yet confirmed can match.
		boolean search = cancel.start(0);
		search = cancel.equal(str);
		if (search){
			System.out.println("confirmCancel blank = "+cancel.get("confirm").trim()+cancel.get("cancelDate")+cancel.get("caseType").trim()+cancel.get("referenceNo").trim()+cancel.get("requestDate").trim());
			cancel.set("confirm","Y");
			System.out.println("cancel.set confirm = Y is ="+cancel.update());
			boolean complete = cancel.update();
			if(complete==true){
				// The investigation key is str without its first nine characters, so the leading
				// part of the cancel key must be exactly nine characters for this lookup to hit.
				// If it misses, the cancel record stays confirmed but the method returns false and
				// no marker row is written.
				if(inv.equal(str.substring(9))){
				// The job-process row gets today's system date as psReceiveDate and the cancel
				// remark.
				updateJobProcess(inv.get("referenceNo"),inv.get("receiveDate"),inv.get("jobNo"),inv.get("seqNo"),DateInfo.sysDate(),cancel.get("remark"));
				return true;					
				}
			}else {
				
				System.out.println("CANCEL UPDAET NO SUCCESS !!!");
				// The exception reaches makeReport's catch, which writes this message and records
				// status 3.
				throw(new Exception("Can not update confirm in cancelinvestigation file"+cancel.lastError()));
			}
		}else return false;
		
		return false;
	}
	
	private boolean declineCancel(String str) throws Exception{
		
		boolean check = cancel.equal(str);
		if(check){
			
			// The cancel record is removed only if the key matches, but the investigation reset
			// below runs either way.
			cancel.delete();
			System.out.println("Success cancel");
		}
		boolean x = false;
		System.out.println("delineCancel ===> 1");
		if(inv.equal(str.substring(9))){
			// Only an investigation with status 'C' has its job-process row cleared to "00000000"
			// with the fixed remark. Every matched investigation is then set to "N" and counts as
			// a successful decline.
			if(inv.get("status").charAt(0)=='C'){
				updateJobProcess(inv.get("referenceNo"),inv.get("receiveDate"),inv.get("jobNo"),inv.get("seqNo"),"00000000",M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00a2\u00cd\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1"));
			}
			inv.set("status","N");
			inv.update();
			x = true;
			System.out.println("delineCancel ===> 2");
		}
		System.out.println("delineCancel ===> 3");
		return x;
	}
	
	public void updateJobProcess(String referenceNo,String receiveDate,String jobNo,String seqNo,String psReceiveDate,String remark)throws Exception{
		
		System.out.println("UpdateJobProcess ");
		
		// Pads a reference shorter than 9 characters to 9 so the concatenated key matches the
		// job-process key width.
		if(referenceNo.length()<9) referenceNo = referenceNo+M.clears(' ',9-referenceNo.length());
		// The job-process key is the padded reference, receive date, job number and sequence
		// number joined in that order. When no row matches, nothing is updated and no error is
		// raised.
		boolean flag = unwprocess.equal(referenceNo+receiveDate+jobNo+seqNo);
		if(flag){
			unwprocess.set("psReceiveDate",psReceiveDate);
			// Remarks longer than 80 characters are cut, so a 95-character remark keeps only its
			// first 80.
			if(remark.length()>80) remark = remark.substring(0,80);
			unwprocess.set("remark",remark);
			unwprocess.update();
		}
		System.out.println("End UpdateJobProcess ");

	}
}
