/*
 * Records a voidable-rider decision for one policy across several record files. execute checks and
 * unpacks a six-element parameter array and passes its pieces by position to
 * insertVoidableRiderJob, turning any exception into a Result with status -1 and otherwise
 * returning "OK" with status 0. The worker takes one of two paths on the first flag. The first
 * rewrites the conclude row, replaces the policy's concluderider rows with the supplied ones and
 * appends postcomment lines. The second also updates postunderwrt and logs a step in
 * unwjobprocess, and when a letter is issued it moves the conclude data into postconclude and
 * postconcluderider, voids each rider through a remote master call and books the letter in
 * bookpool, ubook, letterpool and pch21. Every failed open, read or write throws at once, and
 * nothing in this class undoes the writes made before it.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * Runs as a Task through execute with a single Object parameter. It has no fields, so each call
 * works only on its arguments and the files it opens.
 */
public class InsertVoidableRiderJob implements Task{
	public Result execute(Object param){
	
		Result r=null;
		
		try{
			// The parameter must be an array that passes CheckParam.checkObjectArray with 6. The
			// elements, in order, are a boolean[] of at least 4 entries, a byte[] conclude record
			// image, a Vector of byte[] rider records, a String[] of at least 20 entries, a
			// String[] of at least 3 entries and a String[] of at least 2 entries.
			if(!CheckParam.checkObjectArray(param,6))
				return new Result("Invalid Parameter",-1);
			//Parameter
	
			Object[] obj=(Object[])param;
			// p1[0] chooses between the two paths and p1[1] decides whether a letter with book and
			// letter numbers is issued. p1[2] and p1[3] only choose text in the summary comment
			// line.
			boolean[] p1=(boolean[])obj[0];
			// These bytes are laid onto a copy of the conclude layout, and field values are read
			// back from it by name.
			byte[] p2=(byte[])obj[1];
			// Every element must be a byte[]. Any other type fails the cast during the insert
			// loop, and that exception is caught below.
			Vector p3=(Vector)obj[2];//Rider Added
			String[] p4=(String[])obj[3];//	employeeId,policyNo,receiveDate,jobNo,
										//commanderId,agentCode,reason,
										//comment1,comment2,departMed,hospitalAmount,
										//hospitalMed,sumInsured,
										//periodStart,branchCode,sectionCode,planName,periodEnd,
										//tempRpNo,causeOfLoss
			String[] p5=(String[])obj[4];//detailMed,actionMed,insuredProofMed[Remark]
			String[] p6=(String[])obj[5];//AR address
			// The p4 entries reach the worker in order as p4, p4a through p4s. p4 is used as
			// writeBy and employeeID, p4a is the policy key, and p4b and p4c are the receive date
			// and job number. A shorter array throws ArrayIndexOutOfBoundsException, which is
			// reported through the catch.
			insertVoidableRiderJob(p1[0],p1[1],p1[2],p1[3],p2,p3,
								p4[0],p4[1],p4[2],p4[3],p4[4],p4[5],
								p4[6],p4[7],p4[8],p4[9],p4[10],p4[11],
								p4[12],p4[13],p4[14],p4[15],p4[16],p4[17],
								p4[18],p4[19],p5,p6);
			
			//Set Success Condition
			r=new Result("OK",0);		
		}catch(Exception ex){
			// Some exceptions carry no message, so the Result text can be null while the status is
			// still -1.
			r=new Result(ex.getMessage(),-1);
		}
		return r;
	}

	public void insertVoidableRiderJob(boolean p1,boolean p1a,
										boolean p1b,boolean p1c,byte[] p2,Vector p3,
										String p4,String p4a,String p4b,String p4c,String p4d,String p4e,
										String p4f,String p4g,String p4h,String p4i,String p4j,String p4k,
										String p4l,String p4m,String p4n,String p4o,String p4p,String p4q,
										String p4r,String p4s,String p5[],String p6[])throws Exception{
		
		// The date is taken once, so every row written in one call carries the same date. Its
		// first four characters also pick the ubook file name and fill the yyyy fields.
		String date=DateInfo.sysDate();
		// First path: no postunderwrt or unwjobprocess work and no letter. Only conclude,
		// concluderider and postcomment change.
		if(p1){
			//update conclude,concluderider,postcomment
			Mrecord conclude=CFile.opens("conclude@unwpostconclude");
			if(conclude==null||conclude.lastError()!=0)
				throw new Exception("Open Fail Conclude");
			Mrecord concluderider=CFile.opens("concluderider@unwpostconclude");
			if(concluderider==null||concluderider.lastError()!=0)
				throw new Exception("Open Fail Concluderider");
			Mrecord postcomment=CFile.opens("postcomment@unwpost");
			if(postcomment==null||postcomment.lastError()!=0)
				throw new Exception("Open Fail Postcomment");
			
			UnderwrtMsg msg=new UnderwrtMsg("utility.underwrite.ProcessText","utility.underwrite.ProcessID");
			
			// buff takes the conclude layout and holds p2's bytes. Fields are read from it by name
			// while conclude itself stays positioned on the stored row.
			Record buff=conclude.copy();
			buff.putBytes(p2);
			String lastSeqNo="0000",recordDate=date;	
			// When a row keyed by p4a exists it is updated in place, and fields not copied below
			// keep their stored values. Otherwise the record is blanked and keyed so the later
			// insert creates a new row.
			boolean flag=conclude.equal(p4a);
			if(!flag){
				conclude.set(' ');
				conclude.set("policyNo",p4a);			
			}	
			// This path does not copy concludeType or concludeStatus, unlike the second path.
			conclude.set("IC",buff.get("IC"));
			conclude.set("cardInd",buff.get("cardInd"));
			conclude.set("action",buff.get("action"));		
			conclude.set("debt",buff.get("debt"));		
			conclude.set("other",buff.get("other"));		
			conclude.set("cause",buff.get("cause"));		
			conclude.set("returnStatus",buff.get("returnStatus"));		
			conclude.set("causeOther",buff.get("causeOther"));		
			conclude.set("statusPeople",buff.get("statusPeople"));
			conclude.set("typePeople",buff.get("typePeople"));				
			conclude.set("preName",buff.get("preName"));
			conclude.set("firstName",buff.get("firstName"));
			conclude.set("lastName",buff.get("lastName"));
			conclude.set("claimAmount",buff.get("claimAmount"));
			conclude.set("returnAmount",buff.get("returnAmount"));
			conclude.set("branchType",buff.get("branchType"));
			conclude.set("branch",buff.get("branch"));
			
			if(flag){
				if(!conclude.update())
					throw new Exception("Update Fail "+"Filename conclude Error No. : "+conclude.lastError());
			}else{
				if(!conclude.insert())
					throw new Exception("Insert Fail "+"Filename conclude Error No. : "+conclude.lastError());
			}
			//delete all record of this policy
			boolean isbof=concluderider.great(p4a);
			while(isbof&&M.cmps(p4a,concluderider.get("policyNo"))==0){
				if(!concluderider.delete())
					throw new Exception("Delete Fail "+"Filename concluderider Error No. : "+concluderider.lastError());
				isbof=concluderider.next();
			}
			// insert new record
			buff=concluderider.copy();
			// Rows are inserted exactly as supplied. An empty Vector leaves the policy with no
			// concluderider rows.
			for(int i=0;i<p3.size();i++){
				buff.putBytes((byte[])p3.elementAt(i));
				if(!concluderider.insert(buff))
					throw new Exception("Insert Fail "+"Filename concluderider Error No. : "+concluderider.lastError());
			}
			
			// Walks to the last postcomment row of the policy and keeps its recordDate and
			// sequenceNo. With no rows, recordDate stays today and lastSeqNo stays "0000".
			if(postcomment.great(p4a)&&postcomment.get("policyNo").equals(p4a))
				do{					
					recordDate=postcomment.get("recordDate");
					lastSeqNo=postcomment.get("sequenceNo");				
				}while(postcomment.next()&&postcomment.get("policyNo").equals(p4a));
			
			// If the last row was written today, its sequence is passed to M.inc. If it came from
			// an earlier date, numbering restarts at "0001". With no rows, "0000" goes to M.inc.
			if(recordDate.equals(date))
				lastSeqNo=M.inc(lastSeqNo);
			else
				lastSeqNo="0001";			
			
			//postcomment for receiveDate,jobNo and processID
			postcomment.set(' ');
			postcomment.set("policyNo",p4a);
			
			postcomment.set("recordDate",date);			
			postcomment.set("sequenceNo",lastSeqNo);
			postcomment.set("receiveDate",p4b);
			postcomment.set("jobNo",p4c);
			// processID is CORRECTION here, while detail appends the VOIDABLE_RIDER text from msg.
			postcomment.set("processID",ProcessID.CORRECTION);
			postcomment.set("detail",M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9")+msg.getTextByID(ProcessID.VOIDABLE_RIDER));
			
			postcomment.set("writeBy",p4);
	
			// Each insert reuses the same record buffer. Only sequenceNo and detail change between
			// inserts, so policyNo, dates, jobNo, processID and writeBy repeat on every line
			// written below.
			if(!postcomment.insert())
				throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
			
			//postcomment for reason
			lastSeqNo=M.inc(lastSeqNo);
			postcomment.set("sequenceNo",lastSeqNo);
			postcomment.set("detail",M.stou("\u00ca\u00d1\u00ad\u00ad\u00d2\u00b7\u00d5\u00e8\u00ba\u00cd\u00a1\u00c5\u00e9\u00d2\u00a7 ")+p4f);
			
			if(!postcomment.insert())
				throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
			
			//postcomment for comment1
			lastSeqNo=M.inc(lastSeqNo);
			postcomment.set("sequenceNo",lastSeqNo);
			postcomment.set("detail",M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")+p4g);
			
			if(!postcomment.insert())
				throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
			// The comment2 line is added only when p4h is non-blank after trimming.
			if(p4h.trim().length()>0){
				lastSeqNo=M.inc(lastSeqNo);
				postcomment.set("sequenceNo",lastSeqNo);
				postcomment.set("detail",p4h);
			
				if(!postcomment.insert())
					throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
			}
		}else{
			// These defaults are only read on the p1a branches, where they are replaced by
			// generated numbers.
			String bookNo="000000",letterNo="00000";
			//update postunderwrt,unwjobprocess,consult,conclude,concluderider,postcomment			
			Mrecord postunderwrt=CFile.opens("postunderwrt@unwpostunderwrite");
			if(postunderwrt==null||postunderwrt.lastError()!=0)
				throw new Exception("Open Fail Postunderwrt");
			Mrecord unwjobprocess=CFile.opens("unwjobprocess@unwjobprocess");
			if(unwjobprocess==null||unwjobprocess.lastError()!=0)
				throw new Exception("Open Fail Unwjobprocess");
			Mrecord consult=CFile.opens("consult@unwunderwrt");
			if(consult==null||consult.lastError()!=0)
				throw new Exception("Open Fail Consult");
			Mrecord conclude=CFile.opens("conclude@unwpostconclude");
			if(conclude==null||conclude.lastError()!=0)
				throw new Exception("Open Fail Conclude");
			Mrecord concluderider=CFile.opens("concluderider@unwpostconclude");
			if(concluderider==null||concluderider.lastError()!=0)
				throw new Exception("Open Fail Concluderider");
			Mrecord postcomment=CFile.opens("postcomment@unwpost");
			if(postcomment==null||postcomment.lastError()!=0)
				throw new Exception("Open Fail Postcomment");
			
			
			Mrecord postconclude=CFile.opens("postconclude@unwpostconclude");
			if(postconclude==null||postconclude.lastError()!=0)
				throw new Exception("Open Fail Postconclude");
			
			Mrecord postconcluderider=CFile.opens("postconcluderider@unwpostconclude");
			if(postconcluderider==null||postconcluderider.lastError()!=0)
				throw new Exception("Open Fail Postconcluderider");
			
			Mrecord canconsult=CFile.opens("canconsult@unwpost");
			if(canconsult==null||canconsult.lastError()!=0)
				throw new Exception("Open Fail Canconsult");
			
			Mrecord pch21=CFile.opens("pch21@unwpost");
			if(pch21==null||pch21.lastError()!=0)
				throw new Exception("Open Fail Pch21");
			// Each year has its own ubook file, named from the date's year. Every file this path
			// uses is opened before this method writes anything.
			Mrecord ubook=CFile.opens("ubook"+date.substring(0,4)+"@unwhbo");
			if(ubook==null||ubook.lastError()!=0)
				throw new Exception("Open Fail Ubook"+date.substring(0,4));
			
			Mrecord bookPool=CFile.opens("bookpool@unwhbo");
			if(bookPool==null||bookPool.lastError()!=0)
				throw new Exception("Open Fail Bookpool");
			
			Mrecord letterPool=CFile.opens("letterpool@unwhbo");
			if(letterPool==null||letterPool.lastError()!=0)
				throw new Exception("Open Fail Letterpool");
			
			if(p1a){
				//generate bookNo and letterNo for the letter
				bookNo=BookNumber.getBookNumber();
				letterNo=BookNumber.getLetterNumber();			
				System.out.println("bookNo="+bookNo);
				System.out.println("letterNo="+letterNo);
			}
			// The postunderwrt key is p4, p4a, p4b and p4c joined in that order. A miss throws
			// before any record write in this path.
			if(!postunderwrt.equal(p4+p4a+p4b+p4c))throw new Exception("Get Fail Postunderwrt");
			// The status becomes WAITING when a letter is issued, otherwise PROPOSAL.
			postunderwrt.set("postStatus",p1a?StatusID.WAITING:StatusID.PROPOSAL);
			postunderwrt.set("postStatusDate",date);
			if(!postunderwrt.update())
				throw new Exception("Update Fail "+"Filename postunderwrt Error No. : "+postunderwrt.lastError());
			
			String lastSeqNo="00";
			// The search key is policyNo, a space, receiveDate and jobNo. The loop keeps the seqNo
			// of the last row matching all three and stops at the first row that differs. With no
			// match, "00" is passed to M.inc.
			if(unwjobprocess.great(postunderwrt.get("policyNo")+" "+postunderwrt.get("receiveDate")+postunderwrt.get("jobNo"))&&M.cmps(unwjobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0
					&&unwjobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate"))
					&&unwjobprocess.get("jobNo").equals(postunderwrt.get("jobNo")))
				do{					
					lastSeqNo=unwjobprocess.get("seqNo");				
				}while(unwjobprocess.next()&&M.cmps(unwjobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0
						&&unwjobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate"))
						&&unwjobprocess.get("jobNo").equals(postunderwrt.get("jobNo")));			
			
			unwjobprocess.set(' ');
			unwjobprocess.set("referenceNo",postunderwrt.get("policyNo"));
			unwjobprocess.set("receiveDate",postunderwrt.get("receiveDate"));
			unwjobprocess.set("jobNo",postunderwrt.get("jobNo"));			
			unwjobprocess.set("seqNo",M.inc(lastSeqNo));
			unwjobprocess.set("processNo",ProcessID.VOIDABLE_RIDER);
			// sendDate gets today only when a letter is sent. Otherwise it gets the same
			// M.clears('0',8) value used for the other unset dates.
			unwjobprocess.set("sendDate",p1a?date:M.clears('0',8));
			unwjobprocess.set("psReceiveDate",M.clears('0',8));
			unwjobprocess.set("returnDate",M.clears('0',8));
			// The remark carries both generated numbers so the job step can be traced to the
			// letter.
			if(p1a)
				unwjobprocess.set("remark",M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")+bookNo+M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ")+letterNo);
			if(!unwjobprocess.insert())
				throw new Exception("Insert Fail "+"Filename unwjobprocess Error No. : "+unwjobprocess.lastError());
			//Insert consult
			if(!p1a){
				consult.set('0');
				consult.set("referenceNo",postunderwrt.get("policyNo"));
				consult.set("consultDate",date);
				consult.set("processNo",ProcessID.VOIDABLE_RIDER);
				consult.set("preName",postunderwrt.get("preName"));
				consult.set("firstName",postunderwrt.get("firstName"));
				consult.set("lastName",postunderwrt.get("lastName"));
				consult.set("remark",M.clears(' ',80));
				consult.set("commanderID",p4d);
				consult.set("receiveDate",postunderwrt.get("receiveDate"));
				consult.set("jobNo",postunderwrt.get("jobNo"));
				consult.set("seqNo",unwjobprocess.get("seqNo"));			
				if(!consult.insert())
					throw new Exception("Insert Fail "+"Filename consult Error No. : "+consult.lastError());
			}	
			
			// Same merge as the first path, plus concludeType and concludeStatus.
			Record buff=conclude.copy();
			buff.putBytes(p2);
			boolean flag=conclude.equal(p4a);
			if(!flag){
				conclude.set(' ');
				conclude.set("policyNo",p4a);			
			}			
			conclude.set("concludeType",buff.get("concludeType"));
			conclude.set("concludeStatus",buff.get("concludeStatus"));
			conclude.set("IC",buff.get("IC"));
			conclude.set("cardInd",buff.get("cardInd"));
			conclude.set("action",buff.get("action"));		
			conclude.set("debt",buff.get("debt"));		
			conclude.set("other",buff.get("other"));		
			conclude.set("cause",buff.get("cause"));		
			conclude.set("returnStatus",buff.get("returnStatus"));		
			conclude.set("causeOther",buff.get("causeOther"));		
			conclude.set("statusPeople",buff.get("statusPeople"));
			conclude.set("typePeople",buff.get("typePeople"));				
			conclude.set("preName",buff.get("preName"));
			conclude.set("firstName",buff.get("firstName"));
			conclude.set("lastName",buff.get("lastName"));
			conclude.set("claimAmount",buff.get("claimAmount"));
			conclude.set("returnAmount",buff.get("returnAmount"));
			conclude.set("branchType",buff.get("branchType"));
			conclude.set("branch",buff.get("branch"));
			
			if(flag){
				if(!conclude.update())
					throw new Exception("Update Fail "+"Filename conclude Error No. : "+conclude.lastError());
			}else{
				if(!conclude.insert())
					throw new Exception("Insert Fail "+"Filename conclude Error No. : "+conclude.lastError());
			}
			//delete all record of this policy
			boolean isbof=concluderider.great(p4a);
			while(isbof&&M.cmps(p4a,concluderider.get("policyNo"))==0){
				if(!concluderider.delete())
					throw new Exception("Delete Fail "+"Filename concluderider Error No. : "+concluderider.lastError());
				isbof=concluderider.next();
			}
			// insert new record
			Record riderBuff=concluderider.copy();
			for(int i=0;i<p3.size();i++){
				riderBuff.putBytes((byte[])p3.elementAt(i));
				if(!concluderider.insert(riderBuff))
					throw new Exception("Insert Fail "+"Filename concluderider Error No. : "+concluderider.lastError());
			}
			// The comment lines are skipped only when a letter is issued, a conclude row already
			// existed, and that row's reserve field, which is never overwritten from p2, does not
			// start with '*'. For example, with p1a true and a stored reserve starting with '*',
			// b1 is false and the comments are written.
			boolean b1=p1a&&flag&&conclude.get("reserve").charAt(0)!='*';
			if(!b1){		
				String recordDate=date;
				lastSeqNo="0000";
				// Same last-sequence lookup and restart rule as in the first path.
				if(postcomment.great(p4a)&&postcomment.get("policyNo").equals(p4a))
					do{					
						recordDate=postcomment.get("recordDate");
						lastSeqNo=postcomment.get("sequenceNo");				
					}while(postcomment.next()&&postcomment.get("policyNo").equals(p4a));
				
				if(recordDate.equals(date))
					lastSeqNo=M.inc(lastSeqNo);
				else
					lastSeqNo="0001";			
				
				//postcomment for receiveDate,jobNo and processID
				postcomment.set(' ');
				postcomment.set("policyNo",postunderwrt.get("policyNo"));
				
				postcomment.set("recordDate",date);			
				postcomment.set("sequenceNo",lastSeqNo);
				postcomment.set("receiveDate",postunderwrt.get("receiveDate"));
				postcomment.set("jobNo",postunderwrt.get("jobNo"));
				// Unlike the first path, processID here is VOIDABLE_RIDER and there is no separate
				// process-text line. The reason text p4f goes on this first line.
				postcomment.set("processID",ProcessID.VOIDABLE_RIDER);
				postcomment.set("detail",M.stou("\u00ca\u00d1\u00ad\u00ad\u00d2\u00b7\u00d5\u00e8\u00ba\u00cd\u00a1\u00c5\u00e9\u00d2\u00a7 ")+p4f);
				
				postcomment.set("writeBy",p4);
				if(!postcomment.insert())
					throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
				
				//postcomment for comment1
				lastSeqNo=M.inc(lastSeqNo);
				postcomment.set("sequenceNo",lastSeqNo);
				postcomment.set("detail",M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")+p4g);
				if(!postcomment.insert())
					throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
				if(p4h.trim().length()>0){
					lastSeqNo=M.inc(lastSeqNo);
					postcomment.set("sequenceNo",lastSeqNo);
					postcomment.set("detail",p4h);
					if(!postcomment.insert())
						throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
				}
				
				//postcomment 
				String s="";
				// Builds one summary line. p1b and p1c each choose between two texts. When
				// M.ctoi(p4k) is above zero the claim amount p4k is included, otherwise a fixed
				// text is used.
				s=(p1b?M.stou("\u00c1\u00d5 \u00a1\u00b8.\u00e0\u00b4\u00d4\u00c1"):M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 \u00a1\u00b8. \u00e0\u00b4\u00d4\u00c1"))+" , "+(p1c?M.stou("\u00c1\u00d5 IC"):M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 IC"))
						+" , "+(M.ctoi(p4k)>0?M.stou("\u00c1\u00d5 Claim ")+M.edits(p4k)+M.stou(" \u00ba\u00d2\u00b7"):M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 Claim"));
				lastSeqNo=M.inc(lastSeqNo);
				postcomment.set("sequenceNo",lastSeqNo);
				postcomment.set("detail",s);
					
				
				if(!postcomment.insert())
					throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());	
				
				lastSeqNo=M.inc(lastSeqNo);
				postcomment.set("sequenceNo",lastSeqNo);
				// The choice uses returnStatus from p2's bytes, not the stored row. 'N' gives one
				// fixed text. Otherwise a positive p4j gives a line with amount p4j and p4i, and
				// any other p4j gives a different text followed by p4i.
				if(buff.get("returnStatus").charAt(0)=='N')
					postcomment.set("detail",M.stou("\u00e4\u00c1\u00e8\u00a4\u00d7\u00b9\u00e0\u00ba\u00d5\u00e9\u00c2 "));
				else
					if(M.ctoi(p4j)>0)
						postcomment.set("detail",M.stou("\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")+M.edits(p4j)+M.stou(" \u00ba\u00d2\u00b7 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")+p4i);
					else				
						postcomment.set("detail",M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00be\u00d4\u00c1\u00be\u00ec \u00bb\u00aa.21 ")+p4i);
					
				if(!postcomment.insert())
					throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
					
				// The extra line naming p4e is written only when no letter is issued, which
				// matches the consult row written earlier.
				if(!p1a){
					lastSeqNo=M.inc(lastSeqNo);
					postcomment.set("sequenceNo",lastSeqNo);
					postcomment.set("detail",M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")+p4e+")");
					
					if(!postcomment.insert())
						throw new Exception("Insert Fail "+"Filename postcomment Error No. : "+postcomment.lastError());
				}	
			}	
			// Letter path: the conclude data is archived, riders are voided and the letter is
			// booked.
			if(p1a){
				//insert postconclude
				postconclude.set(' ');
				postconclude.set("concludeDate",date);
				postconclude.set("letterNo",letterNo);
				postconclude.set("bookNo",bookNo);
				postconclude.set("receiveDate",unwjobprocess.get("receiveDate"));
				postconclude.set("jobNo",unwjobprocess.get("jobNo"));
				postconclude.set("seqNo",unwjobprocess.get("seqNo"));
				
				postconclude.set("typeOfPolicy",postunderwrt.get("typeOfPolicy"));
				//format sum
				postconclude.set("sum",M.setlen(p4l,10));
				// Copies every conclude field by name into postconclude. remark and refuseID are
				// set afterwards, so they override any copied values.
				String[] fieldName=conclude.layout().fieldName();				
				for(int i=0;i<fieldName.length;i++)
					postconclude.set(fieldName[i],conclude.get(fieldName[i]));	
				postconclude.set("remark",p5[0]);
				postconclude.set("refuseID",p5[2]);//forAR
			
				if(!postconclude.insert())
					throw new Exception("Insert Fail "+"Filename postconclude Error No. : "+postconclude.lastError());
			
				// The conclude row is removed only after postconclude holds its data. Later steps
				// read postconclude, not conclude.
				if(!conclude.delete())
					throw new Exception("Delete Fail "+"Filename conclude Error No. : "+conclude.lastError());
				Boolean[] exp=new Boolean[]{Boolean.FALSE,Boolean.FALSE,Boolean.FALSE};
			
				//move each conclude rider to postconcluderider and void the rider in the master
				String[] fieldNameR=concluderider.layout().fieldName();
				// Scans the concluderider rows just reinserted from p3 for this policy. Each row
				// is archived, voided in the master and then deleted.
				isbof=concluderider.great(p4a);
				while(isbof&&M.cmps(p4a,concluderider.get("policyNo"))==0){
					postconcluderider.set(' ');
					// concludeDate and concludeType come from postconclude, and then every
					// concluderider field is copied over by name.
					postconcluderider.set("concludeDate",postconclude.get("concludeDate"));
					postconcluderider.set("concludeType",postconclude.get("concludeType"));
					for(int i=0;i<fieldNameR.length;i++)
						postconcluderider.set(fieldNameR[i],concluderider.get(fieldNameR[i]));	
					
					if(!postconcluderider.insert())
						throw new Exception("Insert Fail "+"Filename postconcluderider Error No. : "+postconcluderider.lastError());
				
					Result cs0=null;
					Vector vt1=new Vector();
					vt1.add(new String[]{ "riderStatus","X"});
					vt1.add(new String[]{ "riderStatusDate",DateInfo.sysDate() });
					vt1.add(new String[]{ "marker","U"});
					// Calls the searchmaster service with file "rider@mstpolicy" and a key array
					// built from "O", the policy number, the policy number plus riderType padded
					// to 3 by TextUtility.fillString, and "C". The changes in vt1 set riderStatus
					// X, today's date and marker U, with p4 as the user.
					cs0=PublicRte.getResult("searchmaster",
							"rte.search.master.log.ProcessMasterAndLog",new Object[]{"rider@mstpolicy",
							 																	new String[]{ "O",postunderwrt.get("policyNo"),postunderwrt.get("policyNo")+TextUtility.fillString(
												postconcluderider.get("riderType"), 3, false),"C" }, 
																				 "U",vt1, p4,"A"});
					
					// A failed master update stops the job before the local rider row is deleted.
					if(cs0.status()!=0)
						throw new Exception("Void rider Error = "+cs0.value());	
					// Records a history change for the policy, passing typeOfPolicy, the policy
					// number and today's date twice.
					PublicRte.getResult("searchservice","rte.search.service.alterate.ProcessHistChange",
							 															 							new String[]{ postunderwrt.get("typeOfPolicy"), 
																					 		 postunderwrt.get("policyNo"),date, "M","P","N","U",date});				
					
					// The current row is deleted before moving on with next, and the loop ends at
					// the first row of another policy.
					if(!concluderider.delete())
						throw new Exception("Delete Fail "+"Filename concluderider Error No. : "+concluderider.lastError());
					isbof=concluderider.next();
				}	
			
				//canconsult
				if(postconclude.get("action").charAt(0)=='Y'){
					if(canconsult.equal(postconclude.get("policyNo")+ProcessID.SALES_ADVICE)){
						canconsult.set("recordDate",date);
						if(!canconsult.update())
							throw new Exception("Update Fail "+"Filename canconsult Error No. : "+canconsult.lastError());
					}else{
						canconsult.set(' ');
						canconsult.set("policyNo",postconclude.get("policyNo"));
						canconsult.set("processNo",ProcessID.SALES_ADVICE);
						canconsult.set("recordDate",date);
						if(!canconsult.insert())
							throw new Exception("Insert Fail "+"Filename canconsult Error No. : "+canconsult.lastError());
					}
				}
				
				//bookPool
				bookPool.set(' ');
				// bookPool is keyed by year and bookNo and starts with printStatus N.
				bookPool.set("yyyy",date.substring(0,4));			
				bookPool.set("bookNo",bookNo);
				bookPool.set("sendDocDate",date);
				bookPool.set("receiveDocDate",M.clears('0',8));
				bookPool.set("employeeID",p4);
				bookPool.set("printStatus","N");
		
				if(!bookPool.insert())
					throw new Exception("Insert Fail "+"Filename bookpool Error No. : "+bookPool.lastError());
				//ubook
				ubook.set(' ');
				ubook.set("bookNo",bookNo);
				
				ubook.set("bookType","20");
				ubook.set("letterNo",letterNo);
				ubook.set("section",p4o);
				ubook.set("referenceNo",postunderwrt.get("policyNo"));
				ubook.set("preName",postunderwrt.get("preName"));
				ubook.set("firstName",postunderwrt.get("firstName"));
				ubook.set("lastName",postunderwrt.get("lastName"));
				ubook.set("sendDate",date);
				ubook.set("employeeID",p4);
				// insuredType is M when statusPeople starts with '2', otherwise N.
				ubook.set("insuredType",postconclude.get("statusPeople").charAt(0)=='2'?"M":"N");
				ubook.set("yymm",postconclude.get("branch"));
				ubook.set("receiveDate",unwjobprocess.get("receiveDate"));
				ubook.set("jobNo",unwjobprocess.get("jobNo"));
				ubook.set("seqNo",unwjobprocess.get("seqNo"));
				ubook.set("status","W");
				ubook.set("branch",p4n);//Branch and Branch in conclude are different
				ubook.set("portBranch",postconclude.get("branch"));
				if(!ubook.insert())
					throw new Exception("Insert Fail "+"Filename ubookYYYY Error No. : "+ubook.lastError());
				
				//letterpool
				letterPool.set(' ');
				// The address lines come from p6[0] and p6[1], and forAr repeats p5[2], the value
				// already stored as refuseID.
				letterPool.set("yyyy",date.substring(0,4));
				letterPool.set("letterNo",letterNo);
				letterPool.set("referenceNo",postunderwrt.get("policyNo"));
				letterPool.set("address1",p6[0]);
				letterPool.set("address2",p6[1]);
				letterPool.set("sendToInsuredDate",date);
				letterPool.set("receiveDateFromInsured",M.clears('0',8));
				letterPool.set("status","1");
				letterPool.set("printStatus","N");
				letterPool.set("letterType","03");
				letterPool.set("forAr",p5[2]);
				if(!letterPool.insert())
					throw new Exception("Insert Fail "+"Filename letterpool Error No. : "+letterPool.lastError());
				
				// A pch21 row is written only when returnStatus, carried from p2 into
				// postconclude, starts with 'Y'.
				if(postconclude.get("returnStatus").charAt(0)=='Y'){
					pch21.set(' ');
					pch21.set("policyNo",postunderwrt.get("policyNo"));
					pch21.set("bookNo",bookNo);
					pch21.set("branch",p4n);
					pch21.set("sendDate",date);
					pch21.set("insuredName",postunderwrt.get("preName")+postunderwrt.get("firstName")+" "+postunderwrt.get("lastName"));
					pch21.set("planName",p4p);
					// Type 'I' needs p4m of at least 6 characters and p4q of at least 4. For
					// example, "ABCDEF" gives "EF/ABCD" for both. Otherwise firstPeriod is fixed
					// and p4q needs at least 2 characters: "ABCD" gives "AB/CD".
					if(postunderwrt.get("typeOfPolicy").charAt(0)=='I'){
						pch21.set("firstPeriod",p4m.substring(4,6)+"/"+p4m.substring(0,4));
						pch21.set("lastPeriod",p4q.substring(4)+"/"+p4q.substring(0,4));				
					}else{
						pch21.set("firstPeriod","01/01");
						pch21.set("lastPeriod",p4q.substring(0,2)+"/"+p4q.substring(2));
					}
					// The amount is built by passing returnAmount and claimAmount to M.addnum with
					// 2.
					pch21.set("amount",M.addnum(postconclude.get("returnAmount"),postconclude.get("claimAmount"),2));
					pch21.set("tempRpNo",p4r);
					pch21.set("cause",p4s);
					pch21.set("remark",p5[1]);
					pch21.set("numOfPrint","00");
					if(!pch21.insert())
						throw new Exception("Insert Fail "+"Filename pch21 Error No. : "+pch21.lastError());
				}//return=Y
			}
		}
	}
}
