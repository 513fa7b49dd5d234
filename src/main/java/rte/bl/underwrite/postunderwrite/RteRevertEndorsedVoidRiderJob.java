/*
 * Reverts a void-rider endorsement on one policy. It finds the endorsement by policy number plus
 * endorsement number and takes the first post-underwriting job of the policy. If that job's
 * conclusion has type "38", it sets each matching concluded rider back to status "N" and calls the
 * search service to rework the change history. In every successful run it then appends a dated
 * underwriter comment, gives the job the cancel-endorsement status, copies the endorsement into
 * cancelendorsed before deleting it, and appends a job-process step. A failed lookup, insert,
 * update or delete throws an Exception carrying the file name.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RteRevertEndorsedVoidRiderJob extends Mrte{
	public boolean paramOK(Object obj){
		// Expects a three-element Object array, which result reads as policy number, endorsement
		// number and user id, in that order.
		return CheckParam.checkObjectArray(obj,3);
	}
	public Object result(Object obj) throws Exception{
		Object[] params = (Object[])obj;
		String policyNo = (String)params[0];

		String endorseNo = (String)params[1];

		String userId = (String)params[2];
		System.out.println("KEY : "+policyNo+endorseNo);
		
		// When the policy has no comments, recordDate stays equal to sysDate, so the new comment's
		// sequence becomes M.inc of this "0000".
		String seq = "0000";
		String str_seq = "";
		String sysDate = DateInfo.sysDate();
		Mrecord endorsed = CFile.opens("endorsed@cunderwrite");
		Mrecord cancelEndorsed = CFile.opens("cancelendorsed@cunderwrite");
		Mrecord postComment = CFile.opens("postcomment@cunderwrite");
		Mrecord postUnderwrt = CFile.opens("postunderwrt@cunderwrite");
		Mrecord jobProcess = CFile.opens("unwjobprocess@unwjobprocess");
		Mrecord postConclude = CFile.opens("postconclude@cunderwrite");
		Mrecord postConcludeRider = CFile.opens("postconcluderider@cunderwrite");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		
		// Selects the keys that the lookups below rely on: postunderwrt is searched by policy
		// number, and postconclude by policy number, receive date and job number joined together.
		postUnderwrt.start(2);
		postConclude.start(1);
				
		// If the endorsement is missing, the else branch at the end throws before anything is
		// written.
		if(endorsed.equal(policyNo+endorseNo)){
			
			// great only positions the cursor from the policy key, so the next line's policyNo
			// check is what proves the record belongs to this policy; only this first job is
			// processed.
			if(postUnderwrt.great(policyNo)){
				if(postUnderwrt.get("policyNo").equals(policyNo)){
					String typeOfPolicy = postUnderwrt.get("typeOfPolicy");
					// Rider statuses and history change only when the conclusion matches this
					// job's policy, receive date and job number and has type "38"; the comment,
					// status and job-process steps below run either way.
					if(	postConclude.great(postUnderwrt.get("policyNo")+postUnderwrt.get("receiveDate")+postUnderwrt.get("jobNo"))
						&& postConclude.get("policyNo").equals(postUnderwrt.get("policyNo"))	
						&& postConclude.get("receiveDate").equals(postUnderwrt.get("receiveDate"))
						&& postConclude.get("jobNo").equals(postUnderwrt.get("jobNo"))
						&& postConclude.get("concludeType").equals("38")
					){
						// บันทึก  CancelVoidRider @mstpolicy
						System.out.println("test conclude "+postConclude.get("policyNo")+"  "+postConclude.get("concludeType"));
						// The conclusion date, together with the policy number and type "38",
						// forms the prefix for walking postconcluderider.
						String concludeDate = postConclude.get("concludeDate");
						
						// Walks the conclude-rider records of policyNo, concludeDate and "38".
						for(boolean successCheck = postConcludeRider.great(policyNo+concludeDate+"38"); successCheck && postConcludeRider.get("policyNo").equals(policyNo)
							&& postConcludeRider.get("concludeDate").equals(concludeDate) && postConcludeRider.get("concludeType").equals("38") ; successCheck = postConcludeRider.next()){
							// The rider master key is the policy number followed by the rider type
							// padded to three characters; a conclude rider with no master rider is
							// skipped without error.
							if(rider.equal(policyNo+TextUtility.fillString(postConcludeRider.get("riderType"),3,false))){
								rider.set("riderStatus","N");
								rider.set("riderStatusDate",DateInfo.sysDate());
								rider.set("marker","U");
								// Update @mstpolicy 
								if(!rider.update()){
									throw new Exception("Update Fail Filename rider@mstpolicy "+rider.lastError());
								}
							}
						}
						System.out.println("********** Update Master Rider Status **********");
						
						// The arguments are the policy type and number, the endorsement date
						// twice, and four fixed flags; any non-zero status aborts with the
						// service's message.
						Result r = PublicRte.getResult( 
											"searchservice", 
											"rte.search.service.alterate.ProcessHistChange", 
											new String[]{
												postUnderwrt.get("typeOfPolicy"),
												postUnderwrt.get("policyNo"),
												endorsed.get("endorseDate"),
												"M",
												"P",
												"D",
												"U",
												endorsed.get("endorseDate")
											}
						);
						if(r.status()!=0){
							throw new Exception("Call service.ProcessHisChange  error = "+(String)r.value());
						}
					
					}
						
					System.out.println("********** Insert underwritercomment **********");
					//Insert @postcomment
					String recordDate = sysDate;
					// Reads every comment of the policy and keeps the date and sequence of the
					// last one read, which decides the next sequence below.
					if(postComment.great(policyNo)){
						if(postComment.get("policyNo").equals(policyNo)){
							do{
								recordDate = postComment.get("recordDate");
								seq = postComment.get("sequenceNo");
							}while(	postComment.next() 
									&& postComment.get("policyNo").equals(policyNo));
						}
					}
					
					// The comment sequence restarts on a new day
					if(recordDate.equals(sysDate)){
						str_seq = M.inc(seq);
					}else{
						str_seq = "0001";
					}

									
					// Resets the buffer before the fields are set, so values left by the scan
					// above are not carried into the insert.
					postComment.set(' ');
					postComment.set("policyNo",postUnderwrt.get("policyNo"));
					postComment.set("recordDate",sysDate);
					postComment.set("receiveDate",postUnderwrt.get("receiveDate"));
					postComment.set("jobNo",postUnderwrt.get("jobNo"));
					postComment.set("processID",ProcessID.CANCEL_ENDORSEMENT);
					postComment.set("writeBy",userId);
					postComment.set("sequenceNo",str_seq);
					// The detail is a fixed text followed by the endorsement number.
					postComment.set("detail",M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00ca\u00c5\u00d1\u00a1\u00cb\u00c5\u00d1\u00a7 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+endorseNo);
					if(!postComment.insert()){
						throw new Exception("Insert Fail Filename postcomment Error No. : " + postComment.lastError());
					}
					System.out.println("********** Insert postcomment **********");
					
					// postUnderwrt is still positioned on the job found above, so this update
					// changes that job's status.
					postUnderwrt.set("postStatus",StatusID.CANCEL_ENDORSEMENT);
					postUnderwrt.set("postStatusDate",sysDate);
					// Update @postunderwrt
					if(!postUnderwrt.update()){
						throw new Exception("Update Fail Filename postunderwrt "+postUnderwrt.lastError());
					}
					System.out.println("********** Insert postunderwrt **********");
						
				}else{
				throw new Exception("Get Fail postunderwrt@cunderwrite");
				}
			}else{
				throw new Exception("Get Fail postunderwrt@cunderwrite");
			}
			
			//Insert cancelEndorsed@cunderwrite
			if(!cancelEndorsed.insert(endorsed.copy().copy())){
				throw new Exception("Insert cancelendorsed Fail "+cancelEndorsed.lastError());
			}				
			// Delete endorsed 
			if(!endorsed.delete()){
				throw new Exception("Delete Fail Filename endorsed "+endorsed.lastError());
			}	
			System.out.println("********** Delete endorsed **********");
			
			// The unwjobprocess key puts a space between the policy number and the receive date;
			// the loop keeps the seqNo of this job's last step.
			if(jobProcess.great(postUnderwrt.get("policyNo")+" "+postUnderwrt.get("receiveDate")+postUnderwrt.get("jobNo"))){
				if(				M.cmps(jobProcess.get("referenceNo"),postUnderwrt.get("policyNo")) == 0
								&& jobProcess.get("receiveDate").equals(postUnderwrt.get("receiveDate"))
								&& jobProcess.get("jobNo").equals(postUnderwrt.get("jobNo"))
							 ){
					// If the job has no steps yet, str_seq still holds the comment sequence set
					// above, and the new step's seqNo is M.inc of that value.
					do{
						str_seq = jobProcess.get("seqNo");
					}while(jobProcess.next()
								&& M.cmps(jobProcess.get("referenceNo"),postUnderwrt.get("policyNo")) == 0
								&& jobProcess.get("receiveDate").equals(postUnderwrt.get("receiveDate"))
								&& jobProcess.get("jobNo").equals(postUnderwrt.get("jobNo")));
				}
			}
			
			jobProcess.set(' ');
			jobProcess.set("referenceNo",postUnderwrt.get("policyNo"));
			jobProcess.set("receiveDate",postUnderwrt.get("receiveDate"));
			jobProcess.set("jobNo",postUnderwrt.get("jobNo"));
			jobProcess.set("seqNo",M.inc(str_seq));
			jobProcess.set("processNo",ProcessID.CANCEL_ENDORSEMENT);
			jobProcess.set("sendDate",sysDate);
			// Both dates are filled with eight '0' characters.
			jobProcess.set("psReceiveDate",M.clears('0',8));
			jobProcess.set("returnDate",M.clears('0',8));
			jobProcess.set("remark",endorseNo);
			if(!jobProcess.insert()){
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+jobProcess.lastError());
			}
			System.out.println("********** Insert unwjobprocess **********");	

		}else{
			throw new Exception("Get Fail endorsed@cunderwrite");
		}
		
		return null;
	}

	/**
	 * Command-line entry taking the policy number, endorsement number and user id; errors are only
	 * printed.
	 */
	public static void main(String[] args){
		try{
			new RteRevertEndorsedVoidRiderJob().result(
				new String[]{
				args[0],
				args[1],
				args[2]
				}		
			);
		}
		catch (Exception e){
			System.out.println("Error : " + e.getMessage());
		}
	}

}
