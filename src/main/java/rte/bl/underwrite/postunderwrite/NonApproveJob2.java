/*
 * Runs the non-approve step of a post-underwriting job as a TaskUsr task and returns a Result.
 * execute unpacks an Object[] of 28 fields, a detail array and a benefit Vector, then calls
 * nonApproveJob2. nonApproveJob2 checks that seven cunderwrite tables exist, loads the consult
 * row, and uses its reserve flag to choose one of two paths. When reserve starts with 'N', the job
 * is closed out: rows are updated or moved, comments are added, side files are updated and the
 * conclude row is marked. Otherwise the conclude row and side files are deleted and the post
 * status is reset. The user, sysdate and post* fields are set during nonApproveJob2 and read again
 * by updateWarningFile, so that helper only works after the postunderwrt row has been loaded in
 * the same call.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.DuppolicyBean;
import layout.bean.cunderwrite.DuppolicyRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDuppolicyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;
import utility.underwrite.UnderwrtMsg;

public class NonApproveJob2 implements TaskUsr
{
	/**
	 * Set on each execute call and passed to every cunwCenter call and to UpdatePrintXXXFile, so
	 * nonApproveJob2 must not be called before execute has stored it.
	 */
	UserInfo	user	;
	/**
	*	execute runs nonApproveJob2 with the values given in param.
	*	@param user a UserInfo Instance.
	*	@param param Object[] of String[] (28 fields), String[] detail and Vector benefit.
	*	@return Result "OK" with status 0, or the error message with status -1
	*/
	public Result execute( UserInfo user, Object param )
	{
		this.user = user ;
		Result result = null ;
		try
		{
			// When the check fails, the method returns status -1 before any cast is tried.
			if(CheckParam.checkObjectArray(param,3)==false)
				return new Result("Invalid Parameter",-1);

			Object[] params  = (Object[])param;
			// fields must hold at least 28 entries; a shorter array throws
			// ArrayIndexOutOfBoundsException, which the catch below reports as a -1 Result
			// carrying the exception's message.
			String[] fields  = (String[])params[0];
			String[] details = (String[])params[1];
			Vector   benefit = (Vector)params[2];

			nonApproveJob2(fields[0],fields[1],fields[2],fields[3],fields[4],fields[5],fields[6],fields[7],fields[8],fields[9],
										fields[10],fields[11],fields[12],fields[13],fields[14],fields[15],fields[16],
										fields[17],fields[18],fields[19],fields[20],fields[21],fields[22],fields[23],
										fields[24],fields[25],fields[26],fields[27],details,benefit);

			// Reached only when nonApproveJob2 returns without throwing.
			result = new Result("OK",0) ;
		}
		catch(Exception e)
		{
			// Every failure, including the wrapped "Update Fail"/"Delete Fail" messages, comes
			// back as status -1; writes made before the exception are not rolled back by this
			// method.
			result = new Result(e.getMessage(),-1) ;
		}

		return result ;
	}
	
	/**
	 * Row of postunderwrt as it was read, passed later as the old value to updatePostunderwrt;
	 * postNewBean is the edited value and postRec the Record form whose fields drive the status
	 * checks.
	 */
	PostunderwrtBean postBean    = null ;
	PostunderwrtBean postNewBean = null ;
	Record postRec				   = null ;
	/**
	 * Captured once per nonApproveJob2 call, so every date written in one run (status, send,
	 * return, record dates) carries the same value.
	 */
	String           sysdate					  ;
	CunderwriteCenter cunwCenter = new CunderwriteCenter();
			
	/** 
	*	<pre>
	*	Parameter
	*   	policyNo       [0]  - PK of Consult
	*   	receiveDate    [1]  - PK of Consult
	*   	jobID          [2]  - PK of Consult
	*   	seqNo          [3]  - PK of Consult
	*   	employeeID     [4]  - PK of Postcomment and IN Postunderwrt
	*   	getPostStatus_Approve [5]  - postStatus set in postunderwrt on approve
	*   	superID        [6]  - not used
	*   	superName      [7]  - not used
	*   	remark         [8]  - ends with the employee id for TRANSFER_CASE
	*   	endorseNo			 [9]	- endorse to delete
	*   	oldStatus			 [10]	- UPDATE postunderwrt.postStatus
	*   	ownbra         [11] - data to write printXXX and Endorse
	*   	section        [12] - data to write printXXX and Endorse
	*   	submitNo	     [13] - data to write printXXX
	*   	payDate	       [14] - data to write printXXX
	*   	status       	 [15] - data to write Endorse
	*   	sex     	     [16] - data to write Endorse
	*   	plan           [17] - data to write printXXX and Endorse
	*   	effDate          [18] - data to write Endorse
	*   	payPeriod     [19] - data to write Endorse
	*   	age            [20] - data to write Endorse
	*   	birthDate      [21] - data to write Endorse
	*   	mode           [22] - data to write Endorse
	*   	occ            [23] - data to write Endorse
	*   	dueDate        [24] - data to write Endorse
	*   	lifeSum        [25] - data to write Endorse
	*   	lifePrem			 [26]	- data to write Endorse
	*   	accPrem			 [27]	- data to write Endorse
	*   	detail[]	     --> data write Instance of postcomment
	*   	benefit        --> data write Instance of endorse
	*	</pre>
	**/
	public void nonApproveJob2(String policyNo,   String receiveDate, String jobID,  String seqNo,  
														 String employeeID,      String getPostStatus_Approve, String superID, 	
														 String superName,    	 String remark,     String endorseNo,
														 String oldStatus,
														 String ownbra,	 			 String section,    String submitNo,
														 String payDate,	   		 String status,			String sex, 		   
														 String plan,            String effDate,	  String payPeriod,   
														 String age,             String birthDate,  String mode,        
														 String occ,             String dueDate,    String lifeSum,   
														 String lifePrem,        String accPrem,          
														 String[] detail,        Vector benefit 
                           ) throws Exception	
	{

		// Target employee for a transferred case; it stays "0000000" when the remark ends in
		// "PRE".
		String eid ;
    sysdate  = DateInfo.sysDate();
			
		
		// OPEN FILE
		if(DBFactory.isExist("postunderwrt","cunderwrite")==false)
		{
			throw new Exception("Open Fail Postunderwrt");
		}
		if(DBFactory.isExist("unwjobprocess","cunderwrite")==false)
		{
			throw new Exception("Open Fail Unwjobprocess");
		}   
		if(DBFactory.isExist("consult","cunderwrite")==false)
		{
			throw new Exception("Open Fail Consult");
		}   
		if(DBFactory.isExist("conclude","cunderwrite")==false)
		{
			throw new Exception("Open Fail Conclude");
		} 
		if(DBFactory.isExist("postcomment","cunderwrite")==false)
		{
			throw new Exception("Open Fail Postcomment");
		} 
		if(DBFactory.isExist("employee","cunderwrite")==false)
		{
			throw new Exception("Open Fail Employee");
		}   
		if(DBFactory.isExist("duppolicy","cunderwrite")==false)
		{
			throw new Exception("Open Fail Duppolicy");
		} 
		// The constructed UnderwrtMsg is not kept in any variable.
		new UnderwrtMsg("utility.underwrite.ProcessText",
																			"utility.underwrite.ProcessID"     );
		// Set only on the non-approve path, when an APPROVE_RIDER conclude row with a cause
		// starting '2' is deleted; it is read in the final side-file chain.
		boolean deletePrintXXX = false;
		boolean approve = false;  
		// The consult key pads policyNo with spaces to nine characters, for example "12345678"
		// becomes "12345678 ". The unwjobprocess and postunderwrt lookups below use the unpadded
		// policyNo.
		ConsultBean  consBean = 
			cunwCenter.getConsultBeanBySeqNo(user,policyNo+M.clears(' ',9-policyNo.length()),
													receiveDate,jobID,seqNo);
		// consBean is later passed as the old value and consNewBean as the changed value to
		// updateConsult, so only consNewBean is edited.
		Record consRec = ConsultRecord.getRecord( consBean );
		ConsultBean consNewBean = ConsultRecord.getConsultBean( consRec ); 	

		if ( consNewBean != null )
	  {		
			  // Only a reserve whose first character is 'N' takes the approve path; any other
			  // first character takes the non-approve path at the bottom of the method.
			  if ( consNewBean.getReserve().charAt(0) =='N' )
	      {
	      	approve = true;
	      }		
	  }
	  // processNo decides which branch runs here and which side-file helper runs later on each
	  // path.
	  String processNo = consNewBean.getProcessNo();
	  if ( approve == true )
	  {
	  	// ------   หน้าที่ UPDATE RECORD ใน CONSULT,UNWJOBPROCE,POSTUNDERWRT  -------   	  	
		  if ( processNo.equals(ProcessID.TRANSFER_CASE) )    
			{
				// TRANSFER_CASE handling: the case either moves to a new employee or stays with
				// the current one, depending on the remark and on that employee's reserve flag.
				boolean moveToPost = false ;
				eid="0000000";
				// The remark must have at least three characters, and at least eight when it does
				// not end in "PRE"; otherwise substring throws. For example, with remark "TO
				// 1234567;" the last three characters are "67;", so eid becomes the seven
				// characters before the final one, "1234567".
				if ( M.cmps( remark.substring(remark.length()-3), "PRE" ) != 0 )
			  {
					eid = remark.substring(remark.length()-8,remark.length()-1);	
					System.out.println("eid="+eid);				
					EmployeeBean empBean = cunwCenter.getEmployeeByEmployeeNo(user,eid);								
					Record empRec = EmployeeRecord.getRecord( empBean );				
					// moveToPost is true only when the employee row exists and its reserve starts
					// with 'S' or 'B'; any other value keeps the case with its current holder.
					if ( empBean != null && "SB".indexOf(empRec.get("reserve").charAt(0)) >= 0 )
	        {
	     			moveToPost = true;
					}
					System.out.println("moveToPost="+moveToPost);	
				}	                     
	      // update table unwjobprocess
				UnwjobprocessBean unwBean = 
					cunwCenter.getUnwjobprocessBySeqNo(user,
					                         			 	 	policyNo,
																			receiveDate,
																			jobID,
																			seqNo      );
				// unwBean is used only on the non-move path, where it is the old value for the
				// sendDate update.
				Record unwRec = UnwjobprocessRecord.getRecord(unwBean);
				UnwjobprocessBean unwNewBean= UnwjobprocessRecord.getUnwjobprocessBean(unwRec);
			
				// update postunderwrt
				this.postBean = cunwCenter.getPostunderwrtByPolicyNo(user, policyNo, receiveDate, jobID);
	      // Loaded here so that postRec holds the current employeeID before it is overwritten, and
	      // so postBean can serve as the old value for the update.
	      postRec = PostunderwrtRecord.getRecord(this.postBean);
	      this.postNewBean = PostunderwrtRecord.getPostunderwrtBean(postRec);
	      // Move path: the postunderwrt row is reassigned to eid, the job's unwjobprocess and
	      // consult rows are deleted, the GOT_DOCUMENT step remark is stamped, and for job "21"
	      // the matching duppolicy rows are reassigned.
	      if ( moveToPost == true )
	      {
					// Read before setEmployeeID runs, because it is the value matched against
					// duppolicy.underwriter below.
					String oldPerson = postRec.get("employeeID");
					// update postunderwrt
					postNewBean.setEmployeeID(eid);					
					postNewBean.setPostStatus( getPostStatus_Approve );
					postNewBean.setPostStatusDate(sysdate);
					//	update record in postunderwrt
					try
					{
						cunwCenter.updatePostunderwrt( user, this.postBean, this.postNewBean );
					}
					catch(Exception e)
					{
						throw new Exception("Update Fail Filename postunderwrt Error No. : "+
											e.getMessage());
					}

					// delete in unwjobprocess
					try
					{
	        	// Deleted by the unpadded key, while the consult delete below uses the
	        	// nine-character padded key.
	        	cunwCenter.deleteUnwjobprocess( user, policyNo, receiveDate, jobID, seqNo);
					}
					catch(Exception e)
					{
						throw new Exception("Delete Fail Filename unwjobprocess Error No. : "+
											e.getMessage());
					}  

					// delete in consult
					try
					{
				    cunwCenter.deleteConsult(user,policyNo+M.clears(' ',9-policyNo.length()),receiveDate,jobID,seqNo);
					}
					catch(Exception e)
					{
						throw new Exception("Delete Fail Filename consult Error No. : "+
											e.getMessage());
					}						
					
					// find the GOT_DOCUMENT step of this job in unwjobprocess and update its remark
					SelectUnwjobprocessCunderwrite unwSel = new SelectUnwjobprocessCunderwrite();
					// The do-while starts at the first listed row. It stops at the first row whose
					// referenceNo, receiveDate or jobNo differs from this job, so only the leading
					// run of matching rows is searched.
					XTempList xtUnw = unwSel.selectBySeqNo(policyNo,receiveDate,jobID);
					if( xtUnw.first() ) 
					{
						do
						{
							if (M.cmps(xtUnw.get("processNo"),ProcessID.GOT_DOCUMENT) == 0)
							{
			        	// The remark becomes a fixed text followed by sysdate in format style 1;
			        	// the new value is set into the list before the record is built from it.
			        	xtUnw.set("remark"			,M.stou("รับโอนเคส ")+DateInfo.formatDate(1, sysdate));
								// Both the old and the new bean come from this same modified
								// record, and updateUnwjobprocess receives them as its old and new
								// values.
								unwRec = xtUnw.getRecord( UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()) ); 			        
			        	unwBean    = UnwjobprocessRecord.getUnwjobprocessBean( unwRec );
			        	unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean( unwRec );
			        	try
								{
									cunwCenter.updateUnwjobprocess(user,unwBean,unwNewBean);
								}
								catch(Exception e)
								{
									throw new Exception("Update Fail Filename unwjobprocess Error No. : "+
										e.getMessage());
								}         	
								// Only the first GOT_DOCUMENT row is updated.
								break;
							}
						}	while( xtUnw.next() && M.cmps(xtUnw.get("referenceNo"),policyNo) == 0 && xtUnw.get("receiveDate").equals(receiveDate) && xtUnw.get("jobNo").equals(jobID) );
					}
					// check job duplicate
					if ( M.cmps(postRec.get("jobNo"),"21")==0 )
	        {
	        	//find in duppolicy
						SelectDuppolicyCunderwrite selDup = new SelectDuppolicyCunderwrite();
						// Looks up the policyNo stored in the postunderwrt row and walks every
						// returned row. Each row whose underwriter equals oldPerson is rewritten
						// with eid, and any other row is left as it is.
						XTempList xtDup = selDup.selectByPolicyNo(postRec.get("policyNo"));
						boolean ok;
						for (ok = xtDup.first();ok;ok=xtDup.next())
						{
	        		if (xtDup.get("underwriter").equals(oldPerson))
	        		{
	        			//write record
								Record recDub = xtDup.getRecord( DuppolicyRecord.getRecord(DuppolicyBean.newInstance()));
								DuppolicyBean   dupBean    = DuppolicyRecord.getDuppolicyBean( recDub );
								DuppolicyBean   dupNewBean = DuppolicyRecord.getDuppolicyBean( recDub );
								dupNewBean.setUnderwriter(eid);
								try
								{
									cunwCenter.updateDuppolicy(user,dupBean,dupNewBean);
								}
								catch(Exception e)
								{
									throw new Exception("Update Fail Filename duppolicy Error No. : "+
										e.getMessage());
								}       		
							}	
						}	      	
					}
				}
				else
				{
					// delete in postunderwrting
					try
					{
						// Non-move path: the postunderwrt row for the calling employeeID is
						// deleted, while the unwjobprocess and consult rows are kept and stamped
						// with sendDate and returnDate.
						cunwCenter.deletePostunderwrt(user,employeeID, policyNo, receiveDate, jobID);
					}
					catch(Exception e)
					{
						throw new Exception("Delete Fail Filename postunderwrting Error No. : "+
											e.getMessage());
					}
					// update unwjobprocess
					unwNewBean.setSendDate(sysdate);
					try
					{
						cunwCenter.updateUnwjobprocess(user,unwBean,unwNewBean);
					}
					catch(Exception e)
					{
						throw new Exception("Update Fail Filename unwjobprocess Error No. : "+
											e.getMessage());
					}					
					// update consult
					consNewBean.setReturnDate(sysdate);
					try
					{
						cunwCenter.updateConsult(user,consBean,consNewBean);
					}
					catch(Exception e)
					{
						throw new Exception("Update Fail Filename consult Error No. : "+
											e.getMessage());
					}
				}
			}// TRANSFER_CASE
			else
			{
				// only for a policyNo of 8 characters
				if ( policyNo.length() == 8 )
        {
					// This block runs only for eight-character policy numbers; the postunderwrt
					// row is loaded here because the facesheet update and the status check both
					// need it.
					this.postBean = cunwCenter.getPostunderwrtByPolicyNo(user, policyNo, receiveDate, jobID);
	     		postRec = PostunderwrtRecord.getRecord(this.postBean);
	     		this.postNewBean = PostunderwrtRecord.getPostunderwrtBean(postRec);
    			//  ถ้าเจ้าหน้าที่ คพ. ส่งใบนำส่งเอกสาร ต้อง update ลงแฟ้ม xxx ที่ใช้ ในการพิมพ์ facesheetก่อน
				  if (processNo.equals(ProcessID.PRINT_FACESHEET_POLICY))
				  	updatePrintXXXFile(postRec.copy(), consRec.copy(), ownbra, section, submitNo, payDate, plan);
				
			    // ถ้าตั้งเรื่องรออย่างเดียว ไม่ต้อง update status
	      	if ( ! UnderwrtJob.isConclude( postRec.get("postStatus") ) && M.cmps(processNo,ProcessID.SALE_WARNING) != 0 && M.cmps(processNo,ProcessID.WARNING) != 0)
	     		{
	     			// Skipped when the current postStatus already counts as concluded, and for
	     			// SALE_WARNING or WARNING, whose status is set instead inside
	     			// updateWarningFile.
	     			postNewBean.setPostStatus( getPostStatus_Approve );
						postNewBean.setPostStatusDate(sysdate);
						//	update record in postunderwrt
						try
						{
							cunwCenter.updatePostunderwrt( user, postBean, postNewBean );
						}
						catch(Exception e)
						{
							throw new Exception("Update Fail Filename postunderwrt Error No. : "+
								e.getMessage());
						}
	      	}
					UnwjobprocessBean unwBean =
	      		cunwCenter.getUnwjobprocessBySeqNo(user,policyNo,
	      													    	receiveDate,jobID,seqNo);
					Record unwRec = UnwjobprocessRecord.getRecord(unwBean);
					UnwjobprocessBean unwNewBean= UnwjobprocessRecord.getUnwjobprocessBean(unwRec);
					// The unwjobprocess step for this seqNo is kept and only gets today's send
					// date.
					unwNewBean.setSendDate(sysdate);
					try
					{
						cunwCenter.updateUnwjobprocess(user,unwBean,unwNewBean);
					}
					catch(Exception e)
					{
						// This message says "Delete", but the call it wraps is
						// updateUnwjobprocess.
						throw new Exception("Delete Fail Filename unwjobprocess Error No. : "+
											e.getMessage());
					}
				}
				// update table consult
				consNewBean.setReturnDate(sysdate);
				try
				{
					cunwCenter.updateConsult(user,consBean,consNewBean);
				}
				catch(Exception e)
				{
					throw new Exception("Update Fail Filename consult Error No. : "+
										e.getMessage());
				}
				
			}	
	
			// ----  UPDATE POSTCOMMENT  ------  
			
			if ( policyNo.length() == 8 )
			{
				// set initialize to get new sequenceNo
				String seqno = "0000";
				// Starts as today, so that when no comment exists for the policy the first
				// sequence comes from M.inc("0000") rather than the reset value.
				String rdate = sysdate;
				//find in postcomment
				SelectPostcommentCunderwrite uwcSel = new SelectPostcommentCunderwrite();
				XTempList xtUwc = uwcSel.selectByPolicyNo(policyNo);
				if( xtUwc.first() ) 
				{
					do
					{
						// After the loop, rdate and seqno belong to the last consecutive listed
						// row for this policy, and the loop stops at the first row with another
						// policyNo.
						rdate = xtUwc.get("recordDate");
						seqno = xtUwc.get("sequenceNo");
					}
					while( xtUwc.next() && xtUwc.get("policyNo").equals(policyNo) );
				}
				
				//set seqno +1
				seqno = (rdate.equals(sysdate)) ? M.inc(seqno) : "0001" ;
				
				// The comment bean is built from xtUwc.getRecord over a fresh template. The
				// setters below then overwrite policy, dates, job, process and writer for every
				// inserted line.
				Record uwcRec = xtUwc.getRecord(PostcommentRecord.getRecord(PostcommentBean.newInstance()) );
				
				PostcommentRecord.getPostcommentBean(uwcRec);
				
				PostcommentBean postComNewBean = PostcommentRecord.getPostcommentBean(uwcRec);
				postComNewBean.setPolicyNo(policyNo);
				postComNewBean.setRecordDate(sysdate);
				postComNewBean.setReceiveDate(receiveDate);
				postComNewBean.setJobNo(jobID);				
				postComNewBean.setProcessID(ProcessID.NON_APPROVE);
				// The comment is recorded under the employeeID passed in, not under eid, even when
				// the case was transferred.
				postComNewBean.setWriteBy(employeeID);
				
				// -----  INSERT DETAIL ------   
				for	(int i=0; i<detail.length; ++i )
				{
					// Entries for which M.itis with ' ' is true are skipped without advancing
					// seqno, so kept lines get consecutive sequence numbers. If the last stored
					// comment is not dated today, numbering restarts at "0001" whatever the old
					// sequence was.
					if ( M.itis( detail[i], ' '))
						continue;				
					// The same bean is reused for each insert, and only sequenceNo and detail
					// change between rows.
					postComNewBean.setSequenceNo(seqno);
					postComNewBean.setDetail(detail[i]);
					
				  try
					{
						cunwCenter.insertPostcomment(user,postComNewBean);
					}
					catch(Exception e)
					{
						throw new Exception("Insert Fail Filename postcomment Error No. : "+
							e.getMessage());
					}
	        //set seqno +1
					seqno = M.inc(seqno);
				}
			}


			// --------  UPDATE/DELETE processNo ------
				
			if ( processNo.equals( ProcessID.REQUEST_MEDICAL_HISTORY  ) )
			{
				// The else-if chain runs at most one side-file update, chosen by the first
				// processNo that matches.
				updateMedicalWorkFile(consRec.get("consultDate"),
															consRec.get("referenceNo"),
															consRec.get("receiveDate"),
															consRec.get("jobNo"),
															consRec.get("seqNo")      );
			}
			else
				if ( processNo.equals( ProcessID.INFORM_INVESTIGATION  ) )
				{
					updateInvestigationFile(consRec.get("referenceNo"),
																	consRec.get("consultDate")	);
				}
			else
				 	if ( processNo.equals( ProcessID.INFORM  ) )
					{
						// Copies of the records are passed, so the helper works on byte images
						// taken at this point.
						updateInformFile(postRec.copy(), consRec.copy() );
					}
			else
				 	if ( processNo.equals( ProcessID.PRINT_ENDORSEMENT  ) )
					{
						updateEndorseFile(postRec.copy(), consRec.copy(),
															ownbra, section, status, sex, plan, effDate,
															payPeriod, age, birthDate, mode, occ,
															dueDate, lifeSum, lifePrem, accPrem, benefit );
					}					
			else
					if ( processNo.equals(ProcessID.SALE_WARNING) || processNo.equals(ProcessID.WARNING) )
					{
						// On this path the warning file gets status "Y"; the non-approve path
						// passes "X" instead. updateWarningFile also reads postRec and postBean,
						// which on this path were loaded only for an eight-character policy.
						updateWarningFile(consRec.get("consultDate"),
															consRec.get("remark"),
															consRec.get("referenceNo"),
															"Y" );
					}
		

	
			// -----  UPDATE/DELETE CONCLUDE  --------  
			if ( policyNo.length() == 8 )
			{
				// "00" is the default when the remark is too short to hold a code.
				String proID  = "00";
				// The length check uses the trimmed remark, but the substring uses the untrimmed
				// one. For example, "ABC12X" gives "12", the two characters just before the last,
				// and "AB12  " gives "2 ".
				if (consRec.get("remark").trim().length()>3)
					proID = consRec.get("remark").substring(consRec.get("remark").length()-3,consRec.get("remark").length()-1);	
				ConcludeBean  concludeBean = cunwCenter.getConcludeBeanByPolicyNo(user,postRec.get("policyNo"));
				Record concludeRec =
					ConcludeRecord.getRecord(concludeBean);
				ConcludeBean concludeNewBean = ConcludeRecord.getConcludeBean(concludeRec);
				// The conclude row is changed only when its concludeType equals the consult
				// processNo or the code taken from the remark.
				if ( concludeNewBean != null && (M.cmps(concludeRec.get("concludeType"),consRec.get("processNo"))== 0 || M.cmps(concludeRec.get("concludeType"),proID)== 0))
				{
					// Approval marks the conclude row with status "Y" and reserve "*" instead of
					// deleting it.
					concludeNewBean.setConcludeStatus("Y");
					concludeNewBean.setReserve("*");
					try
					{
						cunwCenter.updateConclude(user,concludeBean,concludeNewBean);
					}
					catch(Exception e)
					{
						throw new Exception("Update Fail Filename conclude Error No. : "+
											e.getMessage());
					}
				}
			}
		}
		else
		{
			// only for a policyNo of 8 characters
			if ( policyNo.length() == 8 )
      {
				// Non-approve path. Like the approve path, it is limited to eight-character policy
				// numbers, and for any other length nothing is written at all.
				UnwjobprocessBean unwBean =
	    		cunwCenter.getUnwjobprocessBySeqNo(user,policyNo,
	    													    	receiveDate,jobID,seqNo);
				Record unwRec = UnwjobprocessRecord.getRecord(unwBean);
				UnwjobprocessBean unwNewBean= UnwjobprocessRecord.getUnwjobprocessBean(unwRec);
				
				// update table postunderwrt
				this.postBean = cunwCenter.getPostunderwrtByPolicyNo(user, policyNo, receiveDate, jobID);
	     	postRec = PostunderwrtRecord.getRecord(this.postBean);
	     	this.postNewBean = PostunderwrtRecord.getPostunderwrtBean(postRec);
			  // ----  DELETE CONCLUDE  --------  
	
				String proID  = "00";
				// The code is taken the same way as on the approve path, for example "ABC12X"
				// gives "12".
				if (consRec.get("remark").trim().length()>3)
					proID = consRec.get("remark").substring(consRec.get("remark").length()-3,consRec.get("remark").length()-1);
				ConcludeBean  concludeBean = cunwCenter.getConcludeBeanByPolicyNo(user,postRec.get("policyNo"));
				Record concludeRec =
					ConcludeRecord.getRecord(concludeBean);
				ConcludeBean concludeNewBean = ConcludeRecord.getConcludeBean(concludeRec);
				
				// When the conclude row matches, it is deleted. If the process is APPROVE_RIDER
				// and the row's cause starts with '2', the print file is also removed later.
				if ( concludeNewBean != null && (M.cmps(concludeRec.get("concludeType"),consRec.get("processNo"))== 0 || M.cmps(concludeRec.get("concludeType"),proID)== 0))
				{
					// processNo is APPROVE_RIDER and cause starts with '2'
					if (M.cmps(processNo,ProcessID.APPROVE_RIDER)== 0 && concludeRec.get("cause").charAt(0)=='2')
						deletePrintXXX = true;
					try
					{
						// Deletes by the unpadded policyNo alone, unlike the consult and
						// unwjobprocess keys, which also use the dates and job numbers.
						cunwCenter.deleteConclude(user,policyNo);
					}
					catch(Exception e)
					{
						throw new Exception("Delete Fail Filename conclude Error No. : "+
											e.getMessage());
					}
				}			
				// PRINT_ENDORSEMENT restores the oldStatus passed in by the caller, and the other
				// processes set NON_APPROVE. Concluded rows and warning processes are skipped
				// here, as on the approve path.
				if ( ! UnderwrtJob.isConclude( postRec.get("postStatus") ) && M.cmps(processNo,ProcessID.SALE_WARNING) != 0 && M.cmps(processNo,ProcessID.WARNING) != 0)
	      	{
					if (M.cmps(processNo,ProcessID.PRINT_ENDORSEMENT) ==0)
				  	postNewBean.setPostStatus(oldStatus);
				  else
				  	postNewBean.setPostStatus(StatusID.NON_APPROVE);
		     	postNewBean.setPostStatusDate(sysdate);

					//	update record in postunderwrt
					try
					{
						cunwCenter.updatePostunderwrt( user, postBean, postNewBean );
					}
					catch(Exception e)
					{
						throw new Exception("Update Fail Filename postunderwrt Error No. : "+
							e.getMessage());
					}
				}
				// update table unwjobprocess
				unwNewBean.setReturnDate(sysdate);
				// Only PRINT_ENDORSEMENT gets a fixed suffix appended to the existing remark;
				// every process gets today's return date.
				if (M.cmps(processNo,ProcessID.PRINT_ENDORSEMENT) ==0)
					unwNewBean.setRemark(unwRec.get("remark")+M.stou(" (ยกเลิก)"));
				
				try
				{
					cunwCenter.updateUnwjobprocess(user,unwBean,unwNewBean);
				}
				catch(Exception e)
				{
					throw new Exception("Update Fail Filename unwjobprocess Error No. : "+
					e.getMessage());
				}
			
				// -----  INSERT POSTCOMMENT  --------  
				// set initialize to get new sequenceNo
				String seqno = "0000";
				// Same sequence scheme as on the approve path. rdate starts as today, so that an
				// empty comment list still takes the increment branch.
				String rdate = sysdate;
				//find in postcomment
				SelectPostcommentCunderwrite uwcSel = new SelectPostcommentCunderwrite();
				XTempList xtUwc = uwcSel.selectByPolicyNo(policyNo);
				if( xtUwc.first() )
				{
					do
					{
						rdate = xtUwc.get("recordDate");
						seqno = xtUwc.get("sequenceNo");
					}
					while( xtUwc.next() && xtUwc.get("policyNo").equals(policyNo));		  	
				}

				Record uwcRec = xtUwc.getRecord(PostcommentRecord.getRecord(PostcommentBean.newInstance()));
				PostcommentRecord.getPostcommentBean(uwcRec);
				// Here the bean is built before seqno is advanced, which is the reverse order from
				// the approve path; the two steps do not depend on each other.
				PostcommentBean postComNewBean = PostcommentRecord.getPostcommentBean(uwcRec);
				
				//set seqno +1
				seqno = (rdate.equals(sysdate)) ? M.inc(seqno) : "0001" ;
	
				postComNewBean.setPolicyNo(policyNo);
				postComNewBean.setRecordDate(sysdate);
				postComNewBean.setReceiveDate(receiveDate);
				postComNewBean.setJobNo(jobID);				
				postComNewBean.setProcessID(ProcessID.NON_APPROVE);
				postComNewBean.setWriteBy(employeeID);
				// -----  INSERT DETAIL ------    
				
				
		  	for	(int i=0; i<detail.length; ++i )
				{
					// Blank entries are skipped, and seqno advances only after a successful
					// insert.
					if ( M.itis( detail[i], ' '))
						continue;				
					postComNewBean.setSequenceNo(seqno);
					postComNewBean.setDetail(detail[i]);
				  try
					{
						cunwCenter.insertPostcomment(user,postComNewBean);
					}
					catch(Exception e)
					{
						throw new Exception("Insert Fail Filename postcomment Error No. : "+
										     e.getMessage());
						}
					//set seqno +1
					seqno = M.inc(seqno);
				}
			
				// --------  DELETE/UPDATE processNo ------
				if ( processNo.equals( ProcessID.REQUEST_MEDICAL_HISTORY  ) )
				{	
					// Each process removes its own side data here. Warnings are the exception,
					// since their record is kept and updated with status "X".
					deleteMedicalWorkFile(consRec.get("consultDate"),
																consRec.get("referenceNo"),
																consRec.get("receiveDate"),
																consRec.get("jobNo"),
																consRec.get("seqNo")      );
				}
				else
					if ( processNo.equals( ProcessID.INFORM_INVESTIGATION  ) )
					{
						deleteInvestigationFile(consRec.get("referenceNo"),
																	  consRec.get("consultDate")	);
					}
				else
						if ( processNo.equals( ProcessID.INFORM  ) )
						{
							// The inform file is keyed by the consult remark rather than by the
							// policy number.
							deleteInformFile(consRec.get("remark") );
						}
				else
						if ( processNo.equals( ProcessID.PRINT_ENDORSEMENT  ) )
						{
							// endorseNo comes from field 9 of the caller's array.
							deleteEndorseFile(consRec.get("referenceNo"), endorseNo);
						}					

				else
					if ( processNo.equals( ProcessID.SALE_WARNING  ) || processNo.equals( ProcessID.WARNING  ) )
					{
						updateWarningFile(consRec.get("consultDate"),
															consRec.get("remark"),
															consRec.get("referenceNo"),
															"X" );
					}
				else
				if ( processNo.equals(ProcessID.PRINT_FACESHEET_POLICY) || deletePrintXXX )
				{
					// Tested last in the chain, so deletePrintXXX has effect only when processNo
					// matched none of the earlier branches, as with APPROVE_RIDER.
					deletePrintXXXFile(consRec.get("referenceNo"));
				}

				// The return date is blanked to eight spaces rather than set to today, so the
				// consult row is left without a return date.
				consNewBean.setReturnDate(M.clears( ' ', 8 ));
				try
				{
					cunwCenter.updateConsult(user,consBean,consNewBean);
				}catch(Exception e)
					{
						throw new Exception("Update Fail Filename consult Error No. : "+
						e.getMessage());
					}
			}
		}
	}
	
	/**
	 * Each helper below follows the same pattern: it builds one sub-task, passes it its arguments,
	 * and turns any non-zero status into an Exception whose message carries res.value().
	 * nonApproveJob2 lets that exception pass on up to execute.
	 */
	public void updateMedicalWorkFile
											( String requestDate, String policyNo, String receiveDate, String jobNo, String seqNo ) throws Exception
	{
		UpdateMedicalWorkFile umwf = new UpdateMedicalWorkFile();
		Result res =
  		umwf.execute( new String[]{ requestDate, policyNo, receiveDate, jobNo, seqNo } );	
		if ( res.status() != 0 )
		{
			throw new Exception("UpdateMedicalWorkFile() Error : "+(String)res.value());
		}
	}
	
	/**
	 * The five arguments are passed in the same order as in updateMedicalWorkFile.
	 */
	public void deleteMedicalWorkFile
											( String requestDate, String policyNo, String receiveDate, String jobNo, String seqNo ) throws Exception
	{
		DeleteMedicalWorkFile dmwf = new DeleteMedicalWorkFile();
		Result res =
  		dmwf.execute( new String[]{ requestDate, policyNo, receiveDate, jobNo, seqNo } );	
		if ( res.status() != 0 )
		{
			throw new Exception("DeleteMedicalWorkFile() Error : "+(String)res.value());
		}
	}
	
	/**
	 * Arguments are passed as policy number first and request date second, while the caller
	 * supplies them from consult referenceNo and consultDate.
	 */
	public void updateInvestigationFile
											( String policyNo, String requestDate ) throws Exception
	{
		UpdateInvestigationFile uif = new UpdateInvestigationFile();
		Result res =
  		uif.execute( new String[]{ policyNo, requestDate } );	
		if ( res.status() != 0 )
		{
			throw new Exception("UpdateInvestigationFile() Error : "+(String)res.value());
		}
	}

	public void deleteInvestigationFile
											( String policyNo, String requestDate ) throws Exception
	{
		DeleteInvestigationFile dif = new DeleteInvestigationFile();
		Result res =
  		dif.execute( new String[]{ policyNo, requestDate } );	
		if ( res.status() != 0 )
		{
			throw new Exception("DeleteInvestigationFile() Error : "+(String)res.value());
		}
	}
	
	/**
	 * On success, res.value() is read as the warning's earlier status. The postunderwrt status is
	 * then set from that value, so this helper needs postRec, postBean and postNewBean from the
	 * current nonApproveJob2 run.
	 */
	public void updateWarningFile
											( String warnDate, String warnNo, String policyNo, String status ) throws Exception
	{
		UpdateWarningFile uwf = new UpdateWarningFile();
		Result res =
  		uwf.execute( new String[]{ warnDate, warnNo, policyNo, status } );
	  if ( res.status() != 0 )
		{
			throw new Exception("UpdateWarningFile() Error : "+(String)res.value());
		}
		String oldStatus = (String)res.value();
		
		// เงื่อนไขในการ update status ของ warning ด้วย
		if (! UnderwrtJob.isConclude( postRec.get("postStatus") ) && policyNo.length() == 8)
      	{
      		// NEW_RECORD or PENDING_RECORD becomes WAITING, and any other earlier status is
      		// written back as it was, each with today's status date.
      		if (M.cmps(oldStatus,StatusID.NEW_RECORD)==0 || M.cmps(oldStatus,StatusID.PENDING_RECORD) == 0)
						postNewBean.setPostStatus(StatusID.WAITING);
      		else
   					postNewBean.setPostStatus(oldStatus);
	     		postNewBean.setPostStatusDate(sysdate);

				//	update record in postunderwrt
				try
				{
					cunwCenter.updatePostunderwrt( user, postBean, postNewBean );
				}
				catch(Exception e)
				{
					// This message names unwjobprocess, but the call it wraps is
					// updatePostunderwrt.
					throw new Exception("Update Fail Filename unwjobprocess Error No. : "+
					e.getMessage());
				}
			}
	}
	
	
	/**
	 * Sends both records as byte arrays plus the five print fields, and is the only helper here
	 * that also passes user to its task.
	 */
	public void updatePrintXXXFile
									( Record rpost,
															Record rcs,
															String ownbra,
															String section,
															String submitNo,
															String payDate,
															String plan
														) throws Exception
	{
		UpdatePrintXXXFile   upxxx = new UpdatePrintXXXFile();
		Result res = upxxx.execute(user,
											   						 new Object[] { rpost.getBytes(),
															    									rcs.getBytes(),
															    									new String[]{
																															ownbra,
																															section,
																															submitNo,
																															payDate,
																															plan
														    															}				
														    								 });	
		if ( res.status() != 0 )
		{
			throw new Exception("UpdatePrintXXXFile() Error : "+(String)res.value());
		}
	}
	
	/**
	 * Removes the print data using the consult referenceNo as the policy number.
	 */
	public void deletePrintXXXFile
										( String policyNo ) throws Exception
	{
		DeletePrintXXXFile   dpxxx = new DeletePrintXXXFile();
		Result res = dpxxx.execute( policyNo );		
		if ( res.status() != 0 )
		{
			throw new Exception("DeletePrintXXXFile() Error : "+(String)res.value());
		}
	}
	
	
	/**
	 * Sends only the two record byte images and no other fields.
	 */
	public void updateInformFile
								( Record rpost,
															Record rcs
																
														) throws Exception
	{
		UpdateInformFile   uif = new UpdateInformFile();
		Result res = uif.execute( 
										   					new Object[] { rpost.getBytes(),
															    						 rcs.getBytes(),
														    								 });	
		if ( res.status() != 0 )
		{
			throw new Exception("UpdateInformFile() Error : "+(String)res.value());
		}
	}
	
	/**
	 * tmpNo receives the consult remark from nonApproveJob2.
	 */
	public void deleteInformFile
										( String tmpNo ) throws Exception
	{
		DeleteInformFile   dif = new DeleteInformFile();
		Result res = dif.execute( tmpNo );		
		if ( res.status() != 0 )
		{
			throw new Exception("DeleteInformFile() Error : "+(String)res.value());
		}
	}
	
	
	/**
	 * Packs the two record images, the fifteen endorsement fields in their declared order, and the
	 * benefit Vector into one Object[] for the task.
	 */
	public void updateEndorseFile
									( Record rpost,
														Record rcs,
														String ownbra, 
														String section, 
														String status, 
														String sex, 		   
														String plan,            
														String effDate, 
														String payPeriod, 
														String age,
														String birthDate,
														String mode,
														String occ,
														String dueDate,
														String lifeSum,
														String lifePrem,
														String accPrem,
														Vector benefit
														) throws Exception
	{
		UpdateEndorseFile   uef = new UpdateEndorseFile();
		Result res = uef.execute( 
											   						 new Object[] { rpost.getBytes(),
															    									rcs.getBytes(),
															    									new String[]{ ownbra,
                                          								section, 
                                          								status, 
                                          								sex, 		   
                                          								plan,            
                                          								effDate, 
                                          								payPeriod, 
                                          								age,
                                          								birthDate,
                                          								mode,
                                          								occ,
                                          								dueDate,
                                          								lifeSum,
                                          								lifePrem,
                                          								accPrem
														    																} ,
														    									benefit
														    								 });	
		if ( res.status() != 0 )
		{
			throw new Exception("UpdateEndorseFile() Error : "+(String)res.value());
		}
	}
	
	/**
	 * Removes one endorsement identified by policy number and endorseNo.
	 */
	public void deleteEndorseFile
										( String policyNo, String endorseNo ) throws Exception
	{
		DeleteEndorseFile   def = new DeleteEndorseFile();
		Result res = def.execute( new String[]{ policyNo, endorseNo } );		
		if ( res.status() != 0 )
		{
			throw new Exception("DeleteEndorseFile() Error : "+(String)res.value());
		}
	}
}
