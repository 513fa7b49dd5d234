/*
 * Runs as a task that records the result of post-underwriting for one policy job across a set of
 * indexed files. execute unpacks a six-element parameter array and passes the flags, two byte
 * streams, twelve strings and two vectors to insertUpdatePostUnderwrite. That method opens every
 * file and finds the postunderwrt row by employee, policy, receive date and job number. It then
 * updates status, job-process, consult, comment, book and premium-missing rows according to the
 * rider, conclude and book-type inputs, and closes the files in a finally block. getReceipt
 * separately issues the next receipt number from a locked range file.
 */
package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class InsertUpdatePostUnderwrite implements Task {
	Vector otherVector;

	/**
	 * temp[0] must hold at least three booleans and temp[3] at least twelve strings, and temp[4]
	 * and temp[5] are cast to Vector; a wrong type or short array raises an exception that becomes
	 * an error Result.
	 */
	public Result execute(Object pram) {
	        Result rs = null;
		try {
		    // The parameter must pass a six-element object-array check before any element is cast.
		    if(!CheckParam.checkObjectArray(pram,6))throw new Exception("Invalid Parameter"); 
		    Object temp[] = (Object [])pram;
		    boolean bools[] = (boolean [])temp[0];
		    byte[] postRequestStream = (byte[])temp[1];
		    byte dataStream[] = (byte[])temp[2];
		    String str[] = (String [])temp[3];	
		    System.out.println("----- insertUpdatePostUnderwrite ");
	            insertUpdatePostUnderwrite(bools[0],bools[1],bools[2],postRequestStream,dataStream,str[0],
	              str[1],str[2],str[3],str[4],str[5],str[6],str[7],str[8],str[9],str[10],str[11],
	              (Vector)temp[4],(Vector)temp[5]);
	                    rs = new Result("OK",0); 
		} catch (Exception e) {
	                // rs is only assigned after the insert call returns, so any exception produces
	                // a Result carrying the exception message with code -1.
	                if( rs == null )rs = new Result(e.getMessage(),-1);    
		}
		return rs;
	}
	
	/**
	 * The plan type selects the range file. The key respCode+"*" is tried first, then
	 * respCode+"R". The current value is returned and the stored value is advanced.
	 */
	public String getReceipt(String respCode,String planType){

	    // This eight-space value is returned when the file cannot be opened, when neither key
	    // matches, or when any step throws.
	    String receiptNo = "        ";
    	    Mrecord rcFile = null;
	    try {

	          if(PlanType.isIslamPlan(planType))
	            rcFile = CFile.opens("takafulrp@unwrange");
	          else 
	            rcFile = CFile.opens("liferpng@unwrange");

	        if(rcFile == null||rcFile.lastError() != 0)throw new Exception("Open Fail Liferpng");
	        // The lock spans the read, the increment and the update, so the number handed out and
	        // the stored next value change together; it is released on both the normal and the
	        // exception path.
	        rcFile.lock();
                String rcKey = respCode+"*";
	        if (rcFile.equal(rcKey)){

	           receiptNo = rcFile.get("current");
            	   String pnt = M.inc(rcFile.get("current"));
	           rcFile.set("current",pnt);
 
	            // When the advanced value passes max, useFlag is blanked to mark the range as used
	            // up, yet the current value just read is still returned as this receipt.
	            if(M.cmps(pnt,rcFile.get("max")) > 0)
	               rcFile.set("useFlag"," ");	
	       	    rcFile.update();

	        }else if (rcFile.equal(respCode+"R")){
	              
	           receiptNo = rcFile.get("current");
            	   String pnt = M.inc(rcFile.get("current"));
	           rcFile.set("current",pnt);
                   // The "R" entry is flagged "*" on every use, and the check below can blank the
                   // flag again in the same update.
                   rcFile.set("useFlag","*");

	           if(M.cmps(pnt,rcFile.get("max")) > 0)
	               rcFile.set("useFlag"," ");	
	       	   rcFile.update();

	        }else 

	           throw new Exception(M.stou("\u00aa\u00e8\u00c7\u00a7\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00cb\u00c1\u00b4 \u00e2\u00bb\u00c3\u00b4\u00e1\u00a8\u00e9\u00a7\u00ca\u00e8\u00c7\u00b9\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00a1\u00e8\u00cd\u00b9"));	
	      
	        
		// When an exception is thrown above, release and close are done in the catch block.
		rcFile.release();rcFile.close(); rcFile = null;

	     } catch( Exception e ) {
	        // Failures are only printed; the caller sees the default blank receipt number.
	        System.out.println("Error : "+e.getMessage());
	        if(rcFile != null){ rcFile.release(); rcFile.close(); rcFile = null; }
	     }
	return receiptNo;
	}

	public void insertUpdatePostUnderwrite(
	                boolean approveRider, boolean isConclude, boolean isFromSsc,
	  		byte[] postRequestStream, byte[] dataStream,
	  		String employeeID, String policyNo, 
	  		String receiveDate, String jobNo, String commandID, 
	  		String consultName, String remark,String bookType,
	  		String addr2, String addr3,
			String studentID, String payDate,
			Vector detail, Vector detailRider) throws Exception{
		// The first four characters of this system date name the yearly ubook file and fill the
		// bookpool yyyy field. The whole value is compared with stored comment dates to decide
		// sequence numbering.
		String dateTime = DateInfo.sysDate();
		// The book number stays six spaces unless a conclusion allocates one, so rows written
		// outside the conclude path carry the blank value.
		String bookNO = "      ";
		System.out.println("========== InsertUpdatePostUnderwrite ==========");
		// Every handle is declared before the try so the finally block can close whichever ones
		// were opened; unopened ones stay null and are skipped.
		Mrecord postUnderwritFile = null, jobProcessFile = null, consultFile = null, postCommentFile = null,
			premMissingFile = null, premMissingRiderFile = null, headNameFile = null, printOrderFile = null,
			UbookFile = null, bookPoolFile = null, branchFile = null;
		try {
		postUnderwritFile = CFile.opens("postunderwrt@unwpostunderwrite");
		if(postUnderwritFile == null||postUnderwritFile.lastError() != 0)throw new Exception("Open Fail Postunderwrt");
		jobProcessFile = CFile.opens("unwjobprocess@unwjobprocess");
		if(jobProcessFile == null||jobProcessFile.lastError() != 0)throw new Exception("Open Fail Unwjobprocess");
		consultFile = CFile.opens("consult@unwunderwrt");
		if(consultFile == null||consultFile.lastError() != 0)throw new Exception("Open Fail Consult");
		postCommentFile = CFile.opens("postcomment@unwpost");
		if(postCommentFile == null||postCommentFile.lastError() != 0)throw new Exception("Open Fail Postcomment");
		premMissingFile = CFile.opens("premmissing@unwpost");
		if(premMissingFile == null||premMissingFile.lastError() != 0)throw new Exception("Open Fail Premmissing");
		premMissingRiderFile = CFile.opens("premmissingrider@unwpost");
		if(premMissingRiderFile == null||premMissingRiderFile.lastError() != 0)throw new Exception("Open Fail Premmissingrider");
		headNameFile = CFile.opens("headname@unwtable");
		if(headNameFile == null||headNameFile.lastError() != 0)throw new Exception("Open Fail Headname");
    		printOrderFile = CFile.opens("printord@unwpostpolicy");
		if(printOrderFile == null||printOrderFile.lastError() != 0)throw new Exception("Open Fail Printord");
		// The book file name embeds the year part of the system date, so each year's book rows go
		// to a separate file.
		UbookFile = CFile.opens("ubook"+dateTime.substring(0,4)+"@unwhbo");
		if(UbookFile == null||UbookFile.lastError() != 0)throw new Exception("Open Fail Ubook"+dateTime.substring(0,4));
	        bookPoolFile = CFile.opens("bookpool@unwhbo");
		if(bookPoolFile == null||bookPoolFile.lastError() != 0)throw new Exception("Open Fail Bookpool");
     		branchFile = CFile.opens("brafile@commontable");
		if(branchFile == null||branchFile.lastError() != 0)throw new Exception("Open Fail Brafile");
                // copy() supplies a record layout that is filled from the request bytes. Its
                // branch, plan and insured fields are read later, and the print-order file itself
                // is never written.
                Record record_printOrder = printOrderFile.copy();
                record_printOrder.putBytes(postRequestStream);
                String branch_p = record_printOrder.get("branch");
		System.out.println("employeeID = "+employeeID+"   policyNo = "+policyNo+"   receiveDate = "+receiveDate+"   jobID = "+jobNo);
		// If no postunderwrt row matches the composite key, the method throws "Get Fail
		// Postunderwrt" and writes nothing.
		if(postUnderwritFile.equal(employeeID+policyNo+receiveDate+jobNo)){


			// Rider approval skips the status update, the job-process and consult rows, and,
			// further down, the book allocation.
			if(!approveRider){

				if (isConclude)
		                    bookNO = BookNumber.getBookNumber();

				postUnderwritFile.set("postStatus",isConclude?StatusID.UPDATE_FACESHEET_POLICY:StatusID.PROPOSAL);
				postUnderwritFile.set("postStatusDate",dateTime);
				if(!postUnderwritFile.update())throw new Exception("Update Fail Filename postunderwrt Error No. : "+postUnderwritFile.lastError());

				System.out.println("---------- insert unwjobprocess ----------");
				String sequenceNo = "00";
				// great() positions at the first key after the policy-space-date-job prefix. The
				// loop walks every row with the same policy, receive date and job number and keeps
				// the last seqNo, so the new row takes the next value; with no such rows it takes
				// the next after "00".
				if(jobProcessFile.great(postUnderwritFile.get("policyNo")+" "+postUnderwritFile.get("receiveDate")+postUnderwritFile.get("jobNo"))&&
						   M.cmps(jobProcessFile.get("referenceNo"),postUnderwritFile.get("policyNo")) == 0&&
						   jobProcessFile.get("receiveDate").equals(postUnderwritFile.get("receiveDate"))&&
						   jobProcessFile.get("jobNo").equals(postUnderwritFile.get("jobNo"))){
					do{
						sequenceNo = jobProcessFile.get("seqNo");
						if(!jobProcessFile.next())break;
					}while(M.cmps(jobProcessFile.get("referenceNo"),postUnderwritFile.get("policyNo")) == 0&&
							     jobProcessFile.get("receiveDate").equals(postUnderwritFile.get("receiveDate"))&&
							     jobProcessFile.get("jobNo").equals(postUnderwritFile.get("jobNo")));
				}
				// The buffer is cleared to spaces first so no field from the last scanned row
				// leaks into the new job-process row.
				jobProcessFile.set(' ');
				jobProcessFile.set("referenceNo",postUnderwritFile.get("policyNo"));
				jobProcessFile.set("receiveDate",postUnderwritFile.get("receiveDate"));
				jobProcessFile.set("jobNo",postUnderwritFile.get("jobNo"));
				jobProcessFile.set("seqNo",M.inc(sequenceNo));
	System.out.println("ProcessID.PRINT_FACESHEET_POLICY = "+ProcessID.PRINT_FACESHEET_POLICY);
				jobProcessFile.set("processNo",ProcessID.PRINT_FACESHEET_POLICY);
				// The send date is today only for a concluded job; otherwise it is eight zeros.
				jobProcessFile.set("sendDate",isConclude?dateTime:M.clears('0',8));
				jobProcessFile.set("psReceiveDate",M.clears('0',8));
				jobProcessFile.set("returnDate",M.clears('0',8));
				if(isConclude)
				    jobProcessFile.set("remark",M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")+bookNO);
				if(!jobProcessFile.insert())throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+jobProcessFile.lastError());	

	System.out.println("boolean isConclude = "+isConclude);
		    // A job that is not concluded is logged to the consult file instead of getting a book
		    // number.
		    if(!isConclude){	
		    		consultFile.set('0');
				consultFile.set("referenceNo",postUnderwritFile.get("policyNo"));
				consultFile.set("consultDate",dateTime);
				consultFile.set("processNo",ProcessID.PRINT_FACESHEET_POLICY);
				consultFile.set("preName",postUnderwritFile.get("preName"));
				consultFile.set("firstName",postUnderwritFile.get("firstName"));
				consultFile.set("lastName",postUnderwritFile.get("lastName"));
		           // When M.itis reports remark as '0', 80 spaces are stored in place of the
		           // remark.
		           if(!M.itis(remark,'0'))
				consultFile.set("remark",remark);
			   else 
				consultFile.set("remark",M.clears(' ',80));	
				consultFile.set("commanderID",commandID);
				consultFile.set("receiveDate",postUnderwritFile.get("receiveDate"));
				consultFile.set("jobNo",postUnderwritFile.get("jobNo"));
				// jobProcessFile still holds the row inserted above, so this seqNo links the
				// consult row to that job-process row.
				consultFile.set("seqNo",jobProcessFile.get("seqNo"));
				consultFile.set("bookNo",bookType);
				if(!consultFile.insert())throw new Exception("Insert Fail Filename consult Error No. : "+consultFile.lastError());
		      }

			}

			String seqNo = "0000";
			String recDate = dateTime;
			// The scan keeps the record date and sequence of the last comment for this policy;
			// without any, both defaults stay.
			if(postCommentFile.great(policyNo)&&postCommentFile.get("policyNo").equals(policyNo)){
				do{
					recDate = postCommentFile.get("recordDate");
					seqNo = postCommentFile.get("sequenceNo");
					if(!postCommentFile.next())break;
				}while(postCommentFile.get("policyNo").equals(policyNo));
			}

			// Numbering continues only when the last comment was recorded today. For example, last
			// today with "0003" gives "0004"; a last comment on an earlier day, or none on an
			// earlier day, restarts at "0001".
			String sequence = recDate.equals(dateTime)?M.inc(seqNo):"0001";
			postCommentFile.set(' ');
			postCommentFile.set("policyNo",postUnderwritFile.get("policyNo"));
			postCommentFile.set("recordDate",dateTime);
			postCommentFile.set("receiveDate",postUnderwritFile.get("receiveDate"));
			postCommentFile.set("jobNo",postUnderwritFile.get("jobNo"));
			if(approveRider)
				postCommentFile.set("processID",ProcessID.APPROVE_RIDER);
			else postCommentFile.set("processID",ProcessID.PRINT_FACESHEET_POLICY);
			postCommentFile.set("writeBy",employeeID);

			// Each detail string becomes its own comment row with the next sequence number.
			for(int i=0;i<detail.size();i++){
				postCommentFile.set("sequenceNo",sequence);
				postCommentFile.set("detail",(String)detail.elementAt(i));
				if(!postCommentFile.insert())throw new Exception("Insert Fail Filename postcomment Error No. : "+postCommentFile.lastError());
				sequence = M.inc(sequence);
			}
			// These two rows reuse whatever detail text the buffer still holds, which is the last
			// detail element, or spaces when detail is empty.
			postCommentFile.set("sequenceNo",sequence);
			if(!postCommentFile.insert())throw new Exception("Insert Fail Filename postcomment Error No. : "+postCommentFile.lastError());
			sequence = M.inc(sequence);
			postCommentFile.set("sequenceNo",sequence);
			if(!postCommentFile.insert())throw new Exception("Insert Fail Filename postcomment Error No. : "+postCommentFile.lastError());

			if(!approveRider){

			    sequence = M.inc(sequence);
			    postCommentFile.set("sequenceNo",sequence);
			    // The first character of bookType selects a fixed text, and types other than '1'
			    // append the edited remark; an empty bookType makes charAt throw.
			    if(bookType.charAt(0) == '1')
				postCommentFile.set("detail"
				    ,M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4 / \u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00a1\u00d4\u00b9"));
			    else if(bookType.charAt(0) == '2')
				postCommentFile.set("detail"
				    ,M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4\u00e4\u00c1\u00e8\u00a2\u00e9\u00d2\u00c1\u00a7\u00c7\u00b4\u00ba\u00d1\u00ad\u00aa\u00d5  ")
				      +M.edits(remark)+M.stou(" \u00ba\u00d2\u00b7"));
			    else if(bookType.charAt(0) == '3')
				postCommentFile.set("detail"
				    ,M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4\u00a2\u00e9\u00d2\u00c1\u00a7\u00c7\u00b4\u00ba\u00d1\u00ad\u00aa\u00d5  ")
				      +M.edits(remark)+M.stou(" \u00ba\u00d2\u00b7"));
			    else 
				postCommentFile.set("detail"
				    ,M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00a1\u00d4\u00b9  ")
				      +M.edits(remark)+M.stou(" \u00ba\u00d2\u00b7"));
			    if(!postCommentFile.insert())throw new Exception("Insert Fail Filename postcomment Error No. : "+postCommentFile.lastError());

		            if(!isConclude){ 
		            	sequence = M.inc(sequence);
		            	postCommentFile.set("sequenceNo",sequence);
		            	postCommentFile.set("detail"
				  ,M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")
				  +consultName+")");
		            	if(!postCommentFile.insert())throw new Exception("Insert Fail Filename postcomment Error No. : "+postCommentFile.lastError());
			     }else {
				// Concluding registers the allocated book number in the pool with zero document
				// dates and print status "N".
				bookPoolFile.set(' ');
			        bookPoolFile.set("yyyy",dateTime.substring(0,4));
				bookPoolFile.set("bookNo",bookNO);
				bookPoolFile.set("sendDocDate",M.clears('0',8));
				bookPoolFile.set("receiveDocDate",M.clears('0',8));
				bookPoolFile.set("employeeID",postUnderwritFile.get("employeeID"));
				bookPoolFile.set("printStatus","N");
	       			if(!bookPoolFile.insert())throw new Exception("Insert Fail Filename bookpool Error No. : "+bookPoolFile.lastError());

				UbookFile.set(' ');
				UbookFile.set("bookNo",bookNO);
				// Book type and remark decide the book row. A remark not reported as '0' with
				// bookType '0' or 3 gives type "32". bookType 0 or 1 gives "31" with nine zeros.
				// Anything else gives "31" with the remark sized to nine.
				if(!M.itis(remark,'0')&&(M.itis(bookType,'0')||M.ctoi(bookType) == 3)){
					remark = M.setlen(remark,9);
					UbookFile.set("bookType","32");
				}else if(M.ctoi(bookType) == 0||M.ctoi(bookType) == 1){ 
					remark = M.clears('0',9);
					UbookFile.set("bookType","31");
				}else {
				       	remark = M.setlen(remark,9);
					UbookFile.set("bookType","31");
				}
				// Every branch above leaves remark exactly nine characters; for example
				// "123456789" gives letterNo "12345" and yymm "6789".
				UbookFile.set("letterNo",remark.substring(0,5));
				UbookFile.set("yymm",remark.substring(5));
				UbookFile.set("section",addr3);
				UbookFile.set("referenceNo",policyNo);
				UbookFile.set("preName",postUnderwritFile.get("preName"));
				UbookFile.set("firstName",postUnderwritFile.get("firstName"));
				UbookFile.set("lastName",postUnderwritFile.get("lastName"));
				UbookFile.set("sendDate",M.clears('0',8));
				UbookFile.set("employeeID",postUnderwritFile.get("employeeID"));
				// bookType 0 is stored as insured type "N"; any other value is stored as given.
				if(M.ctoi(bookType) == 0) 
					UbookFile.set("insuredType","N");
				else UbookFile.set("insuredType",bookType);	
		             	UbookFile.set("receiveDate",postUnderwritFile.get("receiveDate"));
				UbookFile.set("jobNo",postUnderwritFile.get("jobNo"));
				// This is the seqNo of the job-process row inserted earlier on this same non-rider
				// path.
				UbookFile.set("seqNo",jobProcessFile.get("seqNo"));
				UbookFile.set("status","P");
				UbookFile.set("branch",branch_p);
				UbookFile.set("portBranch",branch_p);
	               		if(!UbookFile.insert())throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+UbookFile.lastError());

				}
			// Book type '2' rebuilds the premium-missing row field by field, but only when
			// concluding.
			if(bookType.charAt(0) == '2'){

				if(isConclude){
					    // Any existing row for the policy is deleted first so the insert below
					    // does not collide with it.
					    if(premMissingFile.equal(policyNo))premMissingFile.delete();
	                            	premMissingFile.set(' ');
				      	premMissingFile.set("policyNo",policyNo);
			      		premMissingFile.set("branch",branch_p);
				      	// When the branch is not found, branchName keeps the spaces from set(' '),
				      	// and clerkName below works the same way.
				      	if(branchFile.equal(branch_p))
					premMissingFile.set("branchName",branchFile.get("branchName"));
					premMissingFile.set("submitNo",studentID);
					premMissingFile.set("payDate",payDate);
					premMissingFile.set("premType","-");
					// The remark is carried as the amount, sized to ten characters.
					premMissingFile.set("amount",M.setlen(remark,10));
		               			premMissingFile.set("planCode",record_printOrder.get("planCode"));
				       		premMissingFile.set("planName",record_printOrder.get("planName"));
				      		premMissingFile.set("insuredName",record_printOrder.get("insuredName"));
				       		if(headNameFile.equal(branch_p))
				      			premMissingFile.set("clerkName",headNameFile.get("name"));	
		               			premMissingFile.set("bookNo",bookNO);
					premMissingFile.set("bookDate","00000000");
					premMissingFile.set("status","Y");
					if(!premMissingFile.insert())throw new Exception("Insert Fail Filename premmissing Error No. : "+premMissingFile.lastError());

				}

			}else if(bookType.charAt(0) == '4'){
				if(premMissingFile.equal(policyNo))premMissingFile.delete();
	                            	Record premRecord = premMissingFile.copy();
	                            	premRecord.putBytes(dataStream);
			    	if(isConclude){
				    premRecord.set("bookNo",bookNO);
				    premRecord.set("status","Y");
			        }
				if(!premMissingFile.insert(premRecord))
					throw new Exception("Insert Fail Filename premmissing Error No. : "+premMissingFile.lastError());

				boolean found = premMissingRiderFile.great(policyNo);
				// Every rider row with a matching policy number is deleted before the new ones are
				// written.
				while(found&&(M.cmps(premMissingRiderFile.get("policyNo"),policyNo) == 0)){
					premMissingRiderFile.delete();
					found = premMissingRiderFile.next();
				}
				// One buffer is reused; each element of detailRider overwrites it in full before
				// its insert.
				Record renew = premMissingRiderFile.copy();	
				for(int i=0;i<detailRider.size();i++){
					renew.putBytes((byte[])detailRider.elementAt(i));	
					if(!premMissingRiderFile.insert(renew))
					    throw new Exception("Insert Fail Filename premmissingrider Error No. : "+premMissingRiderFile.lastError());
				}
			}
			}
		}else throw new Exception("Get Fail Postunderwrt");
		return ;
		} finally {
			// The finally block runs on success and on every exception, including a failed open
			// part-way through the list.
			closeFiles(new Mrecord[]{postUnderwritFile, jobProcessFile, consultFile, postCommentFile,
				premMissingFile, premMissingRiderFile, headNameFile, printOrderFile,
				UbookFile, bookPoolFile, branchFile});
		}
	}

	/**
	 * Null entries, which are files never opened, are skipped.
	 */
	private void closeFiles(Mrecord files[]){
		for(int i=0;i<files.length;i++)
			if(files[i] != null)files[i].close();
	}
}
