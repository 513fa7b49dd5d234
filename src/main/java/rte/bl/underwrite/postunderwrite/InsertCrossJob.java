/*
 * Records the result of a cross check on a policy's underwriting job in record files opened
 * through CFile. execute unpacks two flags, the raw conclude record bytes and nine strings, and
 * passes them to insertCrossJob. With the first flag set, only the conclude record is inserted or
 * updated from the bytes, and two or three postcomment lines are appended. Otherwise the
 * postunderwrt status is updated and a job process, a consult when bFlag is false, the conclude
 * record and comments are written. With bFlag set, the conclude record is then moved into
 * postconclude and may add or refresh a canconsult entry.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertCrossJob implements Task {
	/**
	 * Constructor
	 */
	public InsertCrossJob() {
	}
	/**
	 * Execute method from interface Task
	 *
	 * @param param Parameter from client program
	 * @return Result with "OK" and 0 on success, or the error message and -1
	 */
	public Result execute(Object param) {
		Result ret = null;

		boolean		bFlag		= false;
		boolean		bConclude	= false;
		byte[]	concludeValue	= null;
		String	writeBy			= null;
		String	policyNo		= null;
		String	recdDate		= null;
		String	jobNo			= null;
		String	commanderID		= null;
		String	commanderName	= null;
		String	reasonText		= null;
		String	remark			= null;
		String	sum				= null;
		Object[] arrayPar		= null;

		try {
			// param must pass CheckParam as a three-element object array: a boolean[] of
			// {bConclude, bFlag}, the conclude record bytes, and a String[] of nine values in the
			// order read below. Bad casts or short arrays throw and become a -1 Result.
			if (!CheckParam.checkObjectArray(param, 3)) return new Result("Invalid Parameter",-1);
			arrayPar = (Object[]) param;
			
			boolean[] aFlags = (boolean[]) arrayPar[0];
			bConclude			= aFlags[0];
			bFlag				= aFlags[1];
			concludeValue		= (byte[]) arrayPar[1];
	
			String[] aPar 		= (String[]) arrayPar[2];
		
			writeBy			= aPar[0];
			policyNo		= aPar[1];
			recdDate		= aPar[2];
			jobNo			= aPar[3];
			commanderID		= aPar[4];
			commanderName	= aPar[5];
			reasonText		= aPar[6];
			remark			= aPar[7];
			sum				= aPar[8];
		
			// bConclude becomes bOldConclude, which selects the short branch.
			insertCrossJob(bConclude, bFlag, concludeValue, writeBy, policyNo, recdDate, jobNo, commanderID, commanderName, reasonText, remark, sum);
			ret = new Result("OK", 0);
		} catch(Exception e) {
			ret = new Result(e.getMessage(), -1);
		}
		return ret;
	}
	/**
	 * Saves the conclude data of a policy and records the job process, consult and comments.
	 * When bOldConclude is set only the conclude record and comments are written.
	 */
	public void insertCrossJob(
		boolean 	bOldConclude,
	    boolean 	bFlag,
		byte[]	pacconclude,
		String	writeBy,
		String	policyNo,
		String	recdDate,
		String	jobNo,
		String	commanderID,
		String	commanderName,
		String	reasonText,
		String	remark,
		String	sum
	) throws Exception {

		Mrecord objPostConclude	= null;
		Mrecord objConclude  	= null;
		Mrecord objComment  	= null;
		Mrecord objProcess  	= null;
		Mrecord objConsult  	= null;
		Mrecord objCan		= null;
		Mrecord objPostUnder	= null;
		
		Record	curConclude	= null;

		UnderwrtMsg underwrtMsg = null;

		// Read once, so every date written in one call agrees.
		String 	CURRENT_DATE		= DateInfo.sysDate();
	    // Fixed values written into each postconclude row.
	    String 	bookNo				= "000000";
	    String 	letterNo			= "00000";

		if (bOldConclude){
			// Only conclude and postcomment are opened here; the other record handles stay null in
			// this branch.
			if((objConclude = CFile.opens("conclude@unwpostconclude"))==null || objConclude.lastError()!=0) throw new Exception("Open Fail Conclude");
			if((objComment	= CFile.opens("postcomment@unwpost")) ==null || objComment.lastError()!=0) throw new Exception("Open Fail Postcomment");
			underwrtMsg = new UnderwrtMsg("utility.underwrite.ProcessText","utility.underwrite.ProcessID");

			// curConclude only supplies field values decoded from pacconclude; objConclude is the
			// record actually written.
			curConclude = objConclude.copy();
			curConclude.putBytes(pacconclude);

			// When equal finds the policy, the buffer holds the stored record for update.
			// Otherwise it is cleared to spaces and keyed, so the same field copies fill a new
			// record.
			boolean bHave = objConclude.equal(policyNo);
			if (!bHave){			
				objConclude.set(' ');
				objConclude.set("policyNo",policyNo);
			}
			
			// concludeType and concludeStatus are not copied in this branch. An existing record
			// keeps its stored values, and a new one keeps spaces.
			objConclude.set("IC",curConclude.get("IC"));
			objConclude.set("cardInd",curConclude.get("cardInd"));	
			objConclude.set("action",curConclude.get("action"));
			objConclude.set("debt",curConclude.get("debt"));
			objConclude.set("other",curConclude.get("other"));	
			objConclude.set("cause",curConclude.get("cause"));	
			objConclude.set("returnStatus",curConclude.get("returnStatus"));	
			objConclude.set("causeOther",curConclude.get("causeOther"));	
			objConclude.set("statusPeople",curConclude.get("statusPeople"));	
			objConclude.set("typePeople",curConclude.get("typePeople"));	
			objConclude.set("preName",curConclude.get("preName"));	
			objConclude.set("firstName",curConclude.get("firstName"));	
			objConclude.set("lastName",curConclude.get("lastName"));	
			objConclude.set("claimAmount",curConclude.get("claimAmount"));	
			objConclude.set("returnAmount",curConclude.get("returnAmount"));	
			objConclude.set("branchType",curConclude.get("branchType"));	
			objConclude.set("branch",curConclude.get("branch"));
			
			if(bHave){
				if(!objConclude.update()){
					throw new Exception("Update Fail Filename conclude Error No. : "+objConclude.lastError());
				}
			}else{
				if(!objConclude.insert()){
					throw new Exception("Insert Fail Filename conclude Error No. : "+objConclude.lastError());
				}
			}

			String seqNoPostcomment =  "0000";
			// Defaults to today, so a policy with no comments continues from "0000" through M.inc.
			String recordDate		= CURRENT_DATE;
				     
			// Scanning starts where great places the file for policyNo. The equals check stops
			// another policy's sequence from being used. The loop keeps the date and sequence of
			// the last consecutive comment for the policy.
			if(objComment.great(policyNo) && objComment.get("policyNo").equals(policyNo)){
			    do{
			    	recordDate = objComment.get("recordDate");
			    	seqNoPostcomment = objComment.get("sequenceNo");
			    }while(objComment.next() && objComment.get("policyNo").equals(policyNo));
			}
			     
			// Sequence restarts each day
			seqNoPostcomment = recordDate.equals(CURRENT_DATE)?M.inc(seqNoPostcomment):"0001";

			// Clearing drops the fields of the record the scan stopped on, so they do not leak
			// into the new comment.
			objComment.set(' ');
			objComment.set("policyNo",policyNo);
			objComment.set("recordDate",CURRENT_DATE);
			objComment.set("sequenceNo",seqNoPostcomment);
			objComment.set("receiveDate",recdDate);
			objComment.set("jobNo",jobNo);
			// processID is CORRECTION, while the detail ends with the text UnderwrtMsg returns for
			// PASSED_PROBLEM.
			objComment.set("processID",ProcessID.CORRECTION);
			objComment.set("detail",M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9")+underwrtMsg.getTextByID(ProcessID.PASSED_PROBLEM));
			objComment.set("writeBy",writeBy);
			
			if(!objComment.insert()){
				throw new Exception("Insert Fail Filename postcomment Error No. : "+objComment.lastError());
			}	
		
			// The later comments reuse the buffer and change only sequenceNo and detail. They
			// share the policy, dates, job, process and writer of the first.
			seqNoPostcomment = M.inc(seqNoPostcomment);
			objComment.set("sequenceNo",seqNoPostcomment);
			objComment.set("detail",M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")+reasonText);
			
			if(!objComment.insert()){
				throw new Exception("Insert Fail Filename postcomment Error No. : "+objComment.lastError());
			}	
			
			// A remark made only of spaces adds no comment, and a null remark throws.
			if(remark.trim().length()>0){
				seqNoPostcomment = M.inc(seqNoPostcomment);
				objComment.set("sequenceNo",seqNoPostcomment);
				objComment.set("detail",remark);
				
				if(!objComment.insert()){
					throw new Exception("Insert Fail Filename postcomment Error No. : "+objComment.lastError());
				}
			}	
		}	
		else{
			// This branch opens seven files before any write, so a missing file fails before
			// anything is changed.
			if((objPostUnder = CFile.opens("postunderwrt@unwpostunderwrite"))==null || objPostUnder.lastError()!=0) throw new Exception("Open Fail Postunderwrt");
			if((objProcess	 = CFile.opens("unwjobprocess@unwjobprocess"))==null || objProcess.lastError()!=0) throw new Exception("Open Fail Unwjobprocess");
			if((objConsult	 = CFile.opens("consult@unwunderwrt"))==null || objConsult.lastError()!=0) throw new Exception("Open Fail Consult");
			if((objConclude  = CFile.opens("conclude@unwpostconclude")) == null || objConclude.lastError()!=0) throw new Exception("Open Fail Conclude");
			if((objComment	 = CFile.opens("postcomment@unwpost")) ==null || objComment.lastError()!=0) throw new Exception("Open Fail Postcomment");
			if((objPostConclude = CFile.opens("postconclude@unwpostconclude")) ==null || objPostConclude.lastError()!=0) throw new Exception("Open Fail Postconclude");
			if((objCan		 = CFile.opens("canconsult@unwpost")) == null || objCan.lastError() != 0) throw new Exception("Open Fail Canconsult");
			
		//Get Postunderwrt
		 
			if(!objPostUnder.equal(writeBy+policyNo+recdDate+jobNo)) throw new Exception("Get Fail Postunderwrt");
		 	
		//Update Postunderwrt
	  
			objPostUnder.set("postStatus",bFlag?StatusID.PASSED_PROBLEM:StatusID.PROPOSAL);
		 	objPostUnder.set("postStatusDate",CURRENT_DATE);
		 
			if(!objPostUnder.update()){
				throw new Exception("Update Fail Filename postunderwrt Error No. : "+objPostUnder.lastError());
			}	

		//Find last process sequence of the job
	  
			String seqNo = "00";
		    
			// The process key is policy number, one space, receive date and job number. The first
			// record great returns must match all three before the loop runs. The loop keeps the
			// last matching seqNo and leaves "00" when none match.
			if(objProcess.great(objPostUnder.get("policyNo")+" "+objPostUnder.get("receiveDate")+objPostUnder.get("jobNo"))
			   && M.cmps(objProcess.get("referenceNo"),objPostUnder.get("policyNo")) == 0 
			   && objProcess.get("receiveDate").equals(objPostUnder.get("receiveDate"))
			   && objProcess.get("jobNo").equals(objPostUnder.get("jobNo"))){
			        do{
			    		seqNo = objProcess.get("seqNo");
			    	}while(objProcess.next()
			    		   && M.cmps(objProcess.get("referenceNo"),objPostUnder.get("policyNo")) == 0 
			    		   && objProcess.get("receiveDate").equals(objPostUnder.get("receiveDate"))
						   && objProcess.get("jobNo").equals(objPostUnder.get("jobNo")));
			}
		
		//Insert Unwjobprocess 
	  
			objProcess.set(' ');
			objProcess.set("referenceNo",objPostUnder.get("policyNo"));
			objProcess.set("receiveDate",objPostUnder.get("receiveDate"));
			objProcess.set("jobNo",objPostUnder.get("jobNo"));
			// M.inc derives the new sequence from the last one found for the job.
			objProcess.set("seqNo",M.inc(seqNo));
			objProcess.set("processNo",ProcessID.PASSED_PROBLEM);
			// sendDate is today only when bFlag is set; otherwise it is eight '0' characters.
			objProcess.set("sendDate",bFlag?CURRENT_DATE:M.clears('0',8));
			objProcess.set("psReceiveDate",M.clears('0',8));
			objProcess.set("returnDate",M.clears('0',8));
			
			if(!objProcess.insert()){
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+objProcess.lastError());
			}
		 
		//Insert Consult
		
			if(!bFlag){
				objConsult.set('0');
				objConsult.set("referenceNo",objPostUnder.get("policyNo"));
				objConsult.set("consultDate",CURRENT_DATE);
				objConsult.set("processNo",ProcessID.PASSED_PROBLEM);
				objConsult.set("preName",objPostUnder.get("preName"));
				objConsult.set("firstName",objPostUnder.get("firstName"));
				objConsult.set("lastName",objPostUnder.get("lastName"));
				objConsult.set("remark",M.clears(' ',80));
				objConsult.set("commanderID",commanderID);
				objConsult.set("receiveDate",objPostUnder.get("receiveDate"));
				objConsult.set("jobNo",objPostUnder.get("jobNo"));
				objConsult.set("seqNo",objProcess.get("seqNo"));
				
				if(!objConsult.insert()){
					throw new Exception("Insert Fail Filename consult Error No. : "+objConsult.lastError());
				}
			}
	  
		//Insert Conclude  
			
			curConclude = objConclude.copy();
			curConclude.putBytes(pacconclude);

			boolean bHave = objConclude.equal(policyNo);
			if (!bHave){			
				objConclude.set(' ');
				objConclude.set("policyNo",policyNo);
			}
			
			// Unlike the bOldConclude branch, concludeType and concludeStatus are copied here too.
			objConclude.set("concludeType",curConclude.get("concludeType"));
			objConclude.set("concludeStatus",curConclude.get("concludeStatus"));	
			objConclude.set("IC",curConclude.get("IC"));
			objConclude.set("cardInd",curConclude.get("cardInd"));	
			objConclude.set("action",curConclude.get("action"));
			objConclude.set("debt",curConclude.get("debt"));
			objConclude.set("other",curConclude.get("other"));	
			objConclude.set("cause",curConclude.get("cause"));	
			objConclude.set("returnStatus",curConclude.get("returnStatus"));	
			objConclude.set("causeOther",curConclude.get("causeOther"));	
			objConclude.set("statusPeople",curConclude.get("statusPeople"));	
			objConclude.set("typePeople",curConclude.get("typePeople"));	
			objConclude.set("preName",curConclude.get("preName"));	
			objConclude.set("firstName",curConclude.get("firstName"));	
			objConclude.set("lastName",curConclude.get("lastName"));	
			objConclude.set("claimAmount",curConclude.get("claimAmount"));	
			objConclude.set("returnAmount",curConclude.get("returnAmount"));	
			objConclude.set("branchType",curConclude.get("branchType"));	
			objConclude.set("branch",curConclude.get("branch"));
			
			if(bHave){
				if(!objConclude.update()){
					throw new Exception("Update Fail Filename conclude Error No. : "+objConclude.lastError());
				}
			}else{
				if(!objConclude.insert()){
					throw new Exception("Insert Fail Filename conclude Error No. : "+objConclude.lastError());
				}
			}

	  	//Insert Comment 
			
			if(!bFlag || !bHave || (objConclude.get("reserve").charAt(0) == '*')){
				String seqNoPostcomment =  "0000";
				String recordDate		= CURRENT_DATE;
					     
				if(objComment.great(policyNo) && objComment.get("policyNo").equals(policyNo)){
				    do{
				    	recordDate = objComment.get("recordDate");
				    	seqNoPostcomment = objComment.get("sequenceNo");
				    }while(objComment.next() && objComment.get("policyNo").equals(policyNo));
				}
				     
				// Sequence restarts each day
				seqNoPostcomment = recordDate.equals(CURRENT_DATE)?M.inc(seqNoPostcomment):"0001";

			    objComment.set(' ');
				objComment.set("policyNo",objPostUnder.get("policyNo"));
				objComment.set("recordDate",CURRENT_DATE);
				objComment.set("sequenceNo",seqNoPostcomment);
				objComment.set("receiveDate",objPostUnder.get("receiveDate"));
				objComment.set("jobNo",objPostUnder.get("jobNo"));
				// Here the process is PASSED_PROBLEM, and only the reason line and an optional
				// remark come before the commander line.
				objComment.set("processID",ProcessID.PASSED_PROBLEM);
				objComment.set("detail",M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")+reasonText);
				objComment.set("writeBy",writeBy);
				
				if(!objComment.insert()){
					throw new Exception("Insert Fail Filename postcomment Error No. : "+objComment.lastError());
				}	
			
				if(remark.trim().length()>0){
					seqNoPostcomment = M.inc(seqNoPostcomment);
					objComment.set("sequenceNo",seqNoPostcomment);
					objComment.set("detail",remark);
					
					if(!objComment.insert()){
						throw new Exception("Insert Fail Filename postcomment Error No. : "+objComment.lastError());
					}
				}	
					
				// The commander line takes the sequence after the last one written. That value is
				// not stored back because nothing is inserted after it.
				if(!bFlag){
					objComment.set("sequenceNo",M.inc(seqNoPostcomment));
					objComment.set("detail",M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")+commanderName+")");
					
					if(!objComment.insert()){
						throw new Exception("Insert Fail Filename postcomment Error No. : "+objComment.lastError());
					}
				}
			}
		 
		//Insert Post Conclude
			
			if(bFlag){
				objPostConclude.set(' ');
				objPostConclude.set("concludeDate",CURRENT_DATE);
				objPostConclude.set("letterNo",letterNo);
				objPostConclude.set("bookNo",bookNo);
				// receiveDate, jobNo and seqNo come from the process row inserted above, which
				// ties the archived row to that step.
				objPostConclude.set("receiveDate",objProcess.get("receiveDate"));
				objPostConclude.set("jobNo",objProcess.get("jobNo"));
				objPostConclude.set("seqNo",objProcess.get("seqNo"));
				objPostConclude.set("typeOfPolicy",objPostUnder.get("typeOfPolicy"));
				objPostConclude.set("sum",M.setlen(sum,10));
			  	
				// Every conclude field is copied by name after the fixed fields, so a conclude
				// field with the same name as one of them would replace it.
				String[] aField = objConclude.layout().fieldName();
				for(int i = 0;i<aField.length;i++){
					objPostConclude.set(aField[i],objConclude.get(aField[i]));
				}
			
			 	if(!objPostConclude.insert()){
					throw new Exception("Insert Fail Filename postconclude Error No. : "+objPostConclude.lastError());
			 	}
	  		
			  	// The delete comes after the insert succeeds, so a failed insert leaves the
			  	// conclude record in place.
			  	if(!objConclude.delete()){
					throw new Exception("Delete Fail Filename conclude Error No. : "+objConclude.lastError());
		       	}
				
				// An action of 'Y' makes sure canconsult holds a SALES_ADVICE entry for the
				// policy. An existing entry gets today's recordDate; otherwise a new one is
				// inserted.
				if((objPostConclude.get("action").charAt(0)=='Y')){
					// The canconsult key is the policy number followed directly by the
					// SALES_ADVICE process ID.
					if(objCan.equal(objPostConclude.get("policyNo")+ProcessID.SALES_ADVICE)){
					 	objCan.set("recordDate",CURRENT_DATE);
						
						if(!objCan.update()){
							throw new Exception("Update Fail Filename canconsult Error No. : "+objCan.lastError());
						}
					}
					else{
						objCan.set(' ');
						objCan.set("policyNo",objPostConclude.get("policyNo"));
						objCan.set("processNo",ProcessID.SALES_ADVICE);
						objCan.set("recordDate",CURRENT_DATE);
						
						if(!objCan.insert()){
							throw new Exception("Insert Fail Filename canconsult Error No. : "+objCan.lastError());
						}
					}
					
				}
			}
		}
	}
}
