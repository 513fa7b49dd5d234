/*
 * Records a policy's conclusion under process ID VOIDABLE_ADD_PREMIUM across many underwriting
 * files. The Task entry point execute unpacks a seven-slot Object array into the long parameter
 * list of insertVoidableAddPremJob. When isConclative is true, it merges the supplied conclude
 * record image, replaces the policy's concludeaddprem rows with the supplied list and appends
 * numbered postcomment lines. Otherwise it also updates postunderwrt, appends an unwjobprocess
 * step, and either adds a consult row (not sent) or, when isSent, moves the conclude rows into the
 * postconclude history files and writes case, book, letter, refund and reinsurance rows. Later
 * steps read values left in earlier files' record buffers, so the order of writes matters.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.underwrite.Raatransyyyymm;

import manit.M;
import manit.Masic;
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
import utility.underwrite.UnderwrtMsg;

/**
 * Holds no fields, so each execute call works only from its argument and the files it opens.
 */
public class InsertVoidableAddPremJob implements Task{
	/**
	 * Expects data as Object[7]: [0] boolean[] with at least 4 flags, [1] byte[] conclude record
	 * image, [2] Vector of byte[] concludeaddprem images, [3] String[] with at least 25 entries,
	 * [4] remark texts (indexes 0 and 1 used), [5] case texts (0 to 2 used), [6] address lines (0
	 * and 1 used). Slots 4 to 6 are read only on the sent path, but they are cast and passed on
	 * every call.
	 */
	public Result execute(Object data){
		Result result;
		String text;
		
		text = null;
		
		try{
			// A failed shape check returns the same -1 code as a failed write, with the fixed
			// message "Invalid Parameter".
			if(!CheckParam.checkObjectArray(data, 7))
				return new Result("Invalid Parameter", -1);
			
			Object[] objects;
			objects = (Object[])data;
			
			boolean[] booleanParam;
			booleanParam = (boolean[])objects[0];

			byte[] concludeData;
			concludeData = (byte[])objects[1];
			Vector addPremList;
			addPremList = (Vector)objects[2];
			
			String[] textParam;
			textParam = (String[])objects[3];

			String[] remarkParam;
			remarkParam =(String[])objects[4];
			String[] caseParam;
			caseParam = (String[])objects[5];
			String[] addrParam;
			addrParam = (String[])objects[6];

			// Flags map in order to isConclative, isSent, isCName and isCID. textParam maps by
			// position: 0 userID, 1 policyNo, 2 strDate, 3 jobNo, 4 empID, 5 reason, 6 sumType, 7
			// sumNew, 8 cause, 9 remark, 10 paymentPeriod, 11 sumPayment, 12 amountSum, 13
			// loanPrinciple, 14 loanInterest, 15 otherClaim, 16 sumInsure, 17 fromDate, 18
			// planCode, 19 branchCode, 20 sectionCode, 21 sumString, 22 endDate, 23 fillNo, 24
			// causeOfReturn. A shorter array throws an index exception, which becomes a -1 result.
			insertVoidableAddPremJob((booleanParam[0]), (booleanParam[1]), (booleanParam[2]), (booleanParam[3]), concludeData, addPremList, 
				textParam[0], textParam[1], textParam[2], textParam[3], textParam[4], textParam[5], textParam[6], textParam[7], 
				textParam[8], textParam[9], textParam[10], textParam[11], textParam[12], textParam[13], 
				textParam[14], textParam[15], textParam[16], textParam[17], textParam[18], textParam[19], textParam[20], textParam[21], 
				textParam[22], textParam[23], textParam[24], 
				remarkParam, caseParam, addrParam);
			
			
			result = new Result("OK", 0);
		} catch(Exception err){
			// Any exception, including the Open/Insert/Update/Delete failures thrown below with
			// their lastError code, becomes a -1 Result carrying its message. Writes already made
			// before the throw are not undone by this class.
			result = new Result(err.getMessage(), -1);
		}
		
		return result;
	}
	
	/**
	 * Writes happen strictly in the order shown and stop at the first failure with an Exception.
	 * The isSent path depends on buffers of file1 (postunderwrt), file2 (unwjobprocess), file4
	 * (conclude) and file7 (postconclude) holding the rows written earlier in the same call.
	 */
	public void insertVoidableAddPremJob(boolean isConclative, boolean isSent, boolean isCName,boolean isCID,byte[] concludeData,Vector addPremList,
		String userID, String policyNo, String strDate, String jobNo, String empID, String reason, String sumType,
		String sumNew, String cause, String remark, String paymentPeriod, String sumPayment, String amountSum,
		String loanPrinciple, String loanInterest, String otherClaim, String sumInsure, String fromDate,
		String planCode, String branchCode, String sectionCode, String sumString, String endDate, 
		String fillNo, String causeOfReturn, 
		String[] remarkText, String[] caseText, String[] addr) throws Exception{
		
		String curDate;
		// curDate is read as a year in characters 0 to 3 and a month in characters 4 and 5, and is
		// compared with and stored in the 8-character date fields below.
		curDate = DateInfo.sysDate();
		String str2;
		// str2 is the year part of curDate passed with "543" through M.subnum; together with the
		// month it names the monthly aatrans file and starts transDate.
		str2 = M.subnum(curDate.substring(0, 4), "543");
		Mrecord file1;
		Mrecord file2;
		Mrecord file3;
		
		if(isConclative){
			// All three files are opened before any write, so an open failure leaves the data
			// untouched.
			file1 = CFile.opens("conclude@unwpostconclude");
			if((file1 == null) || (file1.lastError() != 0))
				throw new Exception("Open Fail Conclude"); 
			file2 = CFile.opens("concludeaddprem@unwpostconclude");
			if((file2 == null) || (file2.lastError() != 0))
				throw new Exception("Open Fail Concludeaddprem"); 
			file3 = CFile.opens("postcomment@unwpost");
			if((file3 == null) || (file3.lastError() != 0))
				throw new Exception("Open Fail Postcomment"); 		
  	  	    UnderwrtMsg msg2;
			// msg2 is used only to look up the text for VOIDABLE_ADD_PREMIUM in the first comment
			// row.
			msg2 = new UnderwrtMsg("utility.underwrite.ProcessText", "utility.underwrite.ProcessID"); 
				
			Record newRec;
			// newRec is a scratch record with conclude's layout, filled from concludeData and used
			// only as a field source. What gets written is file1's own buffer.
			newRec = file1.copy();
			newRec.putBytes(concludeData);
			boolean flag;
			// flag records whether a conclude row for policyNo already exists and later chooses
			// update or insert.
			flag = file1.equal(policyNo);
			
			// For a new policy the buffer is blanked and keyed, so fields not copied below start
			// blank. For an existing row they keep their stored values.
			if(!flag){
				file1.set(' ');
				file1.set("policyNo", policyNo);
			} //end fi	
			
		
			// This branch copies these 17 fields; the non-conclative branch at 375 also copies
			// concludeType and concludeStatus.
			file1.set("IC", newRec.get("IC"));
			file1.set("cardInd", newRec.get("cardInd"));
			file1.set("action", newRec.get("action"));
			file1.set("debt", newRec.get("debt"));
			file1.set("other", newRec.get("other"));
			file1.set("cause", newRec.get("cause"));
			file1.set("returnStatus", newRec.get("returnStatus"));
			file1.set("causeOther", newRec.get("causeOther"));
			file1.set("statusPeople", newRec.get("statusPeople"));
			file1.set("typePeople", newRec.get("typePeople"));
			file1.set("preName", newRec.get("preName"));
			file1.set("firstName", newRec.get("firstName"));
			file1.set("lastName", newRec.get("lastName"));
			file1.set("claimAmount", newRec.get("claimAmount"));
			file1.set("returnAmount", newRec.get("returnAmount"));
			file1.set("branchType", newRec.get("branchType"));
			file1.set("branch", newRec.get("branch"));
			
			if(flag){
				if(!file1.update())
					throw new Exception("Update Fail Filename conclude Error No. : " + file1.lastError()); 					
			} else{
				if(!file1.insert())
					throw new Exception("Insert Fail Filename conclude Error No. : " + file1.lastError()); 					
			} //end fi
			

			boolean ent;
			// Deletes every concludeaddprem row whose policyNo matches, walking with next() after
			// each delete, so the supplied list replaces the old rows instead of merging with
			// them.
			ent = file2.great(policyNo);
			
			while(ent && (M.cmps(policyNo, file2.get("policyNo")) == 0)){
				if(!file2.delete())
					throw new Exception("Delete Fail Filename concludeaddprem Error No. : " + file2.lastError());
					
				ent = file2.next();
			} //end while

			Record rec2;
			// One record is reused for every insert and policyNo is never set here. Each byte[] in
			// addPremList must therefore already carry the policy key in concludeaddprem layout.
			// An empty list leaves the policy with no add-premium rows.
			rec2 = file2.copy();
			
			for(int i = 0; i < addPremList.size(); i++){
  				rec2.putBytes((byte[])addPremList.elementAt(i));
					
  				if(!file2.insert(rec2))
  					throw new Exception("Insert Fail Filename concludeaddprem Error No. : " + file2.lastError());
  			} //end for	


			// The scan keeps recordDate and sequenceNo of the last postcomment row for the policy
			// in scan order. If that row is dated today, the new numbering continues from its
			// sequence through M.inc; if it is older, numbering restarts at "0001". With no rows,
			// date stays curDate, so the "0000" start goes through M.inc.
			String seq;
			seq = "0000";
			String date;
			date = curDate;
				
			if(file3.great(policyNo) && file3.get("policyNo").equals(policyNo)){			
				do{
					date = file3.get("recordDate");
					seq = file3.get("sequenceNo");
				} while(file3.next() && file3.get("policyNo").equals(policyNo)); 
			} //end fi

				
			if(date.equals(curDate)){
				seq = M.inc(seq);
			} else{
				seq = "0001";
			} //end fi
			
			//Insert PostCorrect	
			file3.set(' ');
			// Later rows reuse this buffer and change only sequenceNo and detail. All rows of this
			// call therefore share recordDate, receiveDate, jobNo, processID CORRECTION and
			// writeBy.
			file3.set("policyNo", policyNo);
			file3.set("recordDate", curDate);
			file3.set("sequenceNo", seq);
			file3.set("receiveDate", strDate);
			file3.set("jobNo", jobNo);
			file3.set("processID", ProcessID.CORRECTION);
			// The first row's detail is a fixed prefix followed by the message text for
			// VOIDABLE_ADD_PREMIUM.
			file3.set("detail", new StringBuffer().append(M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9")).append(msg2.getTextByID(ProcessID.VOIDABLE_ADD_PREMIUM)).toString());
			file3.set("writeBy", userID);
				
			if(!file3.insert())
				throw new Exception("Insert Fail Filename postcomment Error No. : " + file3.lastError());	
			// seq is advanced after each insert so rows sharing policyNo and recordDate get
			// distinct sequence numbers.
			seq = M.inc(seq);

		
			file3.set("sequenceNo", seq);
			// The second row joins sumType and sumNew (formatted through M.edits) between fixed
			// text pieces.
			file3.set("detail", new StringBuffer().append(M.stou("\u00ca\u00d1\u00ad\u00ad\u00d2\u00b7\u00d5\u00e8 ")).append(sumType)
				.append(M.stou(" \u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00be\u00d4\u00e8\u00c1\u00c3\u00c7\u00c1 ")).append(M.edits(sumNew)).append(M.stou(" \u00ba\u00d2\u00b7")).toString());
			if(!file3.insert())
				throw new Exception("Insert Fail Filename postcomment Error No. : " + file3.lastError());	

			seq = M.inc(seq);
			file3.set("sequenceNo", seq);
			file3.set("detail", new StringBuffer().append(M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")).append(cause).toString());

			if(!file3.insert())
				throw new Exception("Insert Fail Filename postcomment Error No. : " + file3.lastError());					
					
			// The remark row is added only when remark has non-space content. A null remark throws
			// here, which execute turns into a -1 result.
			if(remark.trim().length() > 0){
				seq = M.inc(seq);
				file3.set("sequenceNo", seq);
				file3.set("detail", remark);

				if(!file3.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : " + file3.lastError());					
			} //end fi
   		} else{ //if(isConclative){			  

			// Open File
			String bookNo;
			// These defaults are replaced from BookNumber when isSent. Every later read of bookNo
			// and letterNo sits inside an isSent branch.
			bookNo = "000000";
			String letterNo;
			letterNo = "00000";
			// All sixteen files are opened before any write. ubook's name takes the year from
			// curDate, and aatrans's name takes str2 plus the month.
			file1 = CFile.opens("postunderwrt@unwpostunderwrite");
			if((file1 == null) || (file1.lastError() != 0))
				throw new Exception("Open Fail Postunderwrt"); 
			file2 = CFile.opens("unwjobprocess@unwjobprocess");
			if((file2 == null) || (file2.lastError() != 0))
				throw new Exception("Open Fail Unwjobprocess"); 
			file3 = CFile.opens("consult@unwunderwrt");
			if((file3 == null) || (file3.lastError() != 0))
				throw new Exception("Open Fail Consult"); 
			Mrecord file4;
			file4 = CFile.opens("conclude@unwpostconclude");
			if((file4 == null) || (file4.lastError() != 0))
				throw new Exception("Open Fail Conclude"); 						
			Mrecord file5;
			file5 = CFile.opens("concludeaddprem@unwpostconclude");
			if((file5 == null) || (file5.lastError() != 0))
				throw new Exception("Open Fail Concludeaddprem"); 
			Mrecord file6;
			file6 = CFile.opens("postcomment@unwpost");
			if((file6 == null) || (file6.lastError() != 0))
				throw new Exception("Open Fail Postcomment"); 	
			Mrecord file7;
			file7 = CFile.opens("postconclude@unwpostconclude");
			if((file7 == null) || (file7.lastError() != 0))
				throw new Exception("Open Fail Postconclude"); 				
			Mrecord file8;
			file8 = CFile.opens("postconcludeaddprem@unwpostconclude");
			if((file8 == null) || (file8.lastError() != 0))
				throw new Exception("Open Fail Postconcludeaddprem"); 
			Mrecord file9;
			file9 = CFile.opens("postcaseno@unwpostconclude");
			if((file9 == null) || (file9.lastError() != 0))
				throw new Exception("Open Fail Postcaseno"); 
			Mrecord file10;
			file10 = CFile.opens("canconsult@unwpost");
			if((file10 == null) || (file10.lastError() != 0))
				throw new Exception("Open Fail Canconsult"); 
			Mrecord file11;
			file11 = CFile.opens("pch21@unwpost");
			if((file11 == null) || (file11.lastError() != 0))
				throw new Exception("Open Fail Pch21"); 
			Mrecord file12;
			file12 = CFile.opens(new StringBuffer().append("ubook").append(curDate.substring(0, 4)).append("@unwhbo").toString());
			if((file12 == null) || (file12.lastError() != 0))
				throw new Exception(new StringBuffer().append("Open Fail Ubook").append(curDate.substring(0, 4)).toString()); 
			Mrecord file13;
			file13 = CFile.opens("bookpool@unwhbo");
			if((file13 == null) || (file13.lastError() != 0))
				throw new Exception("Open Fail Bookpool"); 
			Mrecord file14;
			file14 = CFile.opens("letterpool@unwhbo");
			if((file14 == null) || (file14.lastError() != 0))
				throw new Exception("Open Fail Letterpool"); 
			Mrecord file15;
			file15 = CFile.opens("reinsure@unwreinsmaster");
			if((file15 == null) || (file15.lastError() != 0))
				throw new Exception("Open Fail Reinsure"); 
				
			file15.start(1);
							
			Mrecord file16;
			file16 = CFile.opens(new StringBuffer().append("aatrans").append(str2).append(curDate.substring(4, 6)).append("@unwreinstrans").toString());
			if((file16 == null) || (file16.lastError() != 0))
				throw new Exception(new StringBuffer().append("Open Fail aatran").append(str2).append(curDate.substring(4, 6)).toString()); 


			// Book and letter numbers are obtained only for a sent case and echoed to standard
			// output.
			if(isSent){
				bookNo = BookNumber.getBookNumber();
				letterNo = BookNumber.getLetterNumber();
				System.out.println(new StringBuffer().append("bookNo=").append(bookNo).toString());
				System.out.println(new StringBuffer().append("letterNo=").append(letterNo).toString());
			} //end fi											
										
			// postunderwrt is keyed by userID, policyNo, strDate and jobNo joined with no
			// separator. If no row matches, the method throws before any file write in this
			// branch.
			if(!file1.equal(new StringBuffer().append(userID).append(policyNo).append(strDate).append(jobNo).toString()))
				throw new Exception("Get Fail Postunderwrt"); 


			//Update PostUnderwrt
			file1.set("postStatus", isSent ? StatusID.WAITING : StatusID.PROPOSAL);

			
			file1.set("postStatusDate", curDate);
			if(!file1.update())
				throw new Exception("Update Fail Filename postunderwrt Error No. : " + file1.lastError());			

			// The job-process key is built from file1's stored policyNo, receiveDate and jobNo,
			// not from the parameters. The scan keeps the last seqNo of matching rows ("00" if
			// none), and the new row takes M.inc of it.
			String seq;
			seq = "00";

				
			if(file2.great(new StringBuffer().append(file1.get("policyNo")).append(" ").append(file1.get("receiveDate")).append(file1.get("jobNo")).toString())
				&& M.cmps(file2.get("referenceNo"),file1.get("policyNo")) == 0
				&& file2.get("receiveDate").equals(file1.get("receiveDate"))
				&& file2.get("jobNo").equals(file1.get("jobNo"))){			
				do{
					seq = file2.get("seqNo");
				} while(file2.next()&& M.cmps(file2.get("referenceNo"),file1.get("policyNo")) == 0 && file2.get("receiveDate").equals(file1.get("receiveDate")) && file2.get("jobNo").equals(file1.get("jobNo")));
			} //end fi	

			//Insert UnderwrtJobProcess	
			file2.set(' ');		
			// After this insert, file2's buffer still holds receiveDate, jobNo and seqNo. Those
			// values are read again for consult, postconclude and ubook.
			file2.set("referenceNo", file1.get("policyNo"));
			file2.set("receiveDate", file1.get("receiveDate"));
			file2.set("jobNo", file1.get("jobNo"));
			file2.set("seqNo", M.inc(seq));
			file2.set("processNo", ProcessID.VOIDABLE_ADD_PREMIUM);
			// Date fields that do not apply yet get the eight-character '0' fill from M.clears.
			file2.set("sendDate", isSent ? curDate : M.clears('0', 8));
			file2.set("psReceiveDate", M.clears('0', 8));
			file2.set("returnDate", M.clears('0', 8));
			// Only a sent case gets a remark combining bookNo and letterNo. Otherwise remark stays
			// as blanked.
			if(isSent)
			file2.set("remark", new StringBuffer().append(M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")).append(bookNo).append(M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ")).append(letterNo).toString());			
				
			if(!file2.insert())
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + file2.lastError());		

			if(!isSent){
				//Insert UnderwrtConsult	
				file3.set('0');	
				// The consult row is blanked with '0' rather than ' ', and its seqNo ties it to
				// the job-process row just inserted.
				file3.set("referenceNo", file1.get("policyNo"));
				file3.set("consultDate", curDate);
				file3.set("processNo", ProcessID.VOIDABLE_ADD_PREMIUM);
				file3.set("preName", file1.get("preName"));
				file3.set("firstName", file1.get("firstName"));
				file3.set("lastName", file1.get("lastName"));
				file3.set("remark", M.clears(' ', 80));
				file3.set("commanderID", empID);
				file3.set("receiveDate", file1.get("receiveDate"));
				file3.set("jobNo", file1.get("jobNo"));
				file3.set("seqNo", file2.get("seqNo"));

					
				if(!file3.insert())
					throw new Exception("Insert Fail Filename consult Error No. : " + file3.lastError());					
			} // end fi  if(!isSent){
				
			Record newRec;
			newRec = file4.copy();
			newRec.putBytes(concludeData);
			boolean flag;
			flag = file4.equal(policyNo);
			
			if(!flag){
				file4.set(' ');
				file4.set("policyNo", policyNo);
			} //end fi				
				
			// Unlike the conclative branch, this merge also carries concludeType and
			// concludeStatus from the supplied image.
			file4.set("concludeType", newRec.get("concludeType"));
			file4.set("concludeStatus", newRec.get("concludeStatus"));
			file4.set("IC", newRec.get("IC"));
			file4.set("cardInd", newRec.get("cardInd"));
			file4.set("action", newRec.get("action"));
			file4.set("debt", newRec.get("debt"));
			file4.set("other", newRec.get("other"));
			file4.set("cause", newRec.get("cause"));
			file4.set("returnStatus", newRec.get("returnStatus"));
			file4.set("causeOther", newRec.get("causeOther"));
			file4.set("statusPeople", newRec.get("statusPeople"));
			file4.set("typePeople", newRec.get("typePeople"));
			file4.set("preName", newRec.get("preName"));
			file4.set("firstName", newRec.get("firstName"));
			file4.set("lastName", newRec.get("lastName"));
			file4.set("claimAmount", newRec.get("claimAmount"));
			file4.set("returnAmount", newRec.get("returnAmount"));
			file4.set("branchType", newRec.get("branchType"));
			file4.set("branch", newRec.get("branch"));
				
			if(flag){
				if(!file4.update())
					throw new Exception("Update Fail Filename conclude Error No. : " + file4.lastError());					
			} else{
				if(!file4.insert())
					throw new Exception("Insert Fail Filename conclude Error No. : " + file4.lastError());					
			} //end fi
								
			boolean ent;
			// This replaces the policy's add-premium rows exactly as in the conclative branch. On
			// the sent path they are moved out again at 587.
			ent = file5.great(policyNo);	
				
			while(ent && M.cmps(policyNo, file5.get("policyNo")) == 0){
				if(!file5.delete())
					throw new Exception("Delete Fail Filename concludeaddprem Error No. : " + file5.lastError());				

				ent = file5.next();
			} //end while

			Record rec5;
			rec5 = file5.copy();
				
			for(int i = 0; i < addPremList.size(); i++){ 
   				rec5.putBytes((byte[])addPremList.elementAt(i));
					
   				if(!file5.insert(rec5))
					throw new Exception("Insert Fail Filename concludeaddprem Error No. : " + file5.lastError());				
   			} //end for	
				

			// Comment rows are written when the case is not sent, when the conclude row was newly
			// inserted, or when the stored reserve field starts with '*'. A sent update of an
			// existing row without that mark adds no comments.
			if(isSent == false || flag == false || (file4.get("reserve").charAt(0)) == '*'){
										
				String seq2;
				seq2 = "0000";
				String date;
				date = curDate;
				
				// This numbers rows the same way as at 167: continue from the last row if it is
				// dated today, else restart at "0001".
				if(file6.great(policyNo) && file6.get("policyNo").equals(policyNo)){			
					do{
						date = file6.get("recordDate");
						seq2 = file6.get("sequenceNo");
					} while(file6.next() && file6.get("policyNo").equals(policyNo)); 
				} //end fi
					
					
				if(date.equals(curDate)){
					seq2 = M.inc(seq2);
				} else{
					seq2 = "0001";
				} //end fi
				
				//Insert PostCorrect	
				file6.set(' ');
				// These rows reuse one buffer, so all share processID VOIDABLE_ADD_PREMIUM,
				// curDate, receiveDate, jobNo and writeBy, with only sequenceNo and detail
				// changing.
				file6.set("policyNo", file1.get("policyNo"));
				file6.set("recordDate", curDate);
				file6.set("sequenceNo", seq2);
				file6.set("receiveDate", file1.get("receiveDate"));
				file6.set("jobNo", file1.get("jobNo"));
				file6.set("processID", ProcessID.VOIDABLE_ADD_PREMIUM);
				file6.set("detail", new StringBuffer().append(M.stou("\u00ca\u00d1\u00ad\u00ad\u00d2\u00b7\u00d5\u00e8 ")).append(sumType)
					.append(M.stou(" \u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00be\u00d4\u00e8\u00c1\u00c3\u00c7\u00c1 ")).append(M.edits(sumNew)).append(M.stou(" \u00ba\u00d2\u00b7")).toString());
				file6.set("writeBy", userID);
					
				if(!file6.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());	
				seq2 = M.inc(seq2);
	
	
				file6.set("sequenceNo", seq2);
				file6.set("detail", new StringBuffer().append(M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")).append(cause).toString());
				if(!file6.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());	


				if(remark.trim().length() > 0){
					seq2 = M.inc(seq2);
					file6.set("sequenceNo", seq2);
					file6.set("detail", remark);
						
					if(!file6.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());	
				} //end fi	
		   

				String amountString;
				// The payment figure comes from sumPayment and amountSum combined through
				// M.addnum, and is shown via M.edits.
				amountString = M.addnum(sumPayment, amountSum, 0);
					

				seq2 = M.inc(seq2);
				file6.set("sequenceNo", seq2);
				file6.set("detail", new StringBuffer().append(M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c3\u00c7\u00c1\u00b7\u00d1\u00e9\u00a7\u00ca\u00d4\u00e9\u00b9 ")).append(M.edits(amountString)).append(M.stou(" \u00ba\u00d2\u00b7")).toString());
					
				if(!file6.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());	
        

				String sumClaim;
				// sumClaim comes from amountSum, loanInterest, loanPrinciple and otherClaim
				// through nested M.addnum and M.subnum. Its M.ctoi value decides which claim text
				// is used below.
				sumClaim = M.subnum(M.subnum(M.addnum(amountSum, loanInterest, 0), loanPrinciple, 0), otherClaim, 0);
					
					
				String detailClaim;
				// The detail is three parts separated by " , ". isCName and isCID each choose one
				// of two fixed texts, and a positive sumClaim adds its formatted amount to the
				// third part.
				detailClaim = new StringBuffer().append((isCName ? M.stou("\u00c1\u00d5 \u00a1\u00b8.\u00e0\u00b4\u00d4\u00c1") : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 \u00a1\u00b8. \u00e0\u00b4\u00d4\u00c1")))
					.append(" , ").append((isCID ? M.stou("\u00c1\u00d5 IC") : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 IC")))
					.append(" , ").append((M.ctoi(sumClaim) > 0 ? new StringBuffer().append(M.stou("\u00c1\u00d5 Claim ")).append(M.edits(sumClaim)).append(M.stou(" \u00ba\u00d2\u00b7")).toString() : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 Claim"))).toString();
					
				seq2 = M.inc(seq2);
				file6.set("sequenceNo", seq2);
				file6.set("detail", detailClaim);
					
				if(!file6.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());
					
					
				// A loan row is added when loanPrinciple or loanInterest does not pass M.itis with
				// '0'. It shows both formatted amounts.
				if(!M.itis(loanPrinciple, '0') || !M.itis(loanInterest, '0')){
					seq2 = M.inc(seq2);
					detailClaim = new StringBuffer().append(M.stou("\u00c1\u00d5\u00e0\u00a7\u00d4\u00b9\u00a1\u00d9\u00e9 (\u00e0\u00a7\u00d4\u00b9\u00b5\u00e9\u00b9\u00a4\u00a7\u00a4\u00e9\u00d2\u00a7 ")).append(M.edits(loanPrinciple))
						.append(M.stou(" \u00ba\u00d2\u00b7 \u00b4\u00cd\u00a1\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00a7\u00d4\u00b9\u00a1\u00d9\u00e9 ")).append(M.edits(loanInterest)).append(M.stou(" \u00ba\u00d2\u00b7)")).toString();
						
					file6.set("sequenceNo", seq2);
					file6.set("detail", detailClaim);
						
					if(!file6.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());
				} //end fi
					
					
				// An other-claim row is added under the same M.itis test applied to otherClaim.
				if(!M.itis(otherClaim, '0')){
					seq2 = M.inc(seq2);
					detailClaim = new StringBuffer().append(M.stou("\u00c1\u00d5\u00e0\u00a7\u00d4\u00b9\u00a4\u00d7\u00b9\u00b5\u00d2\u00c1\u00e0\u00a7\u00d7\u00e8\u00cd\u00b9\u00e4\u00a2 \u00a1\u00b8. ")).append(M.edits(otherClaim)).append(M.stou(" \u00ba\u00d2\u00b7")).toString();
					file6.set("sequenceNo", seq2);
					file6.set("detail", detailClaim);
						
					if(!file6.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());
				} //end fi

					
				seq2 = M.inc(seq2);		
				file6.set("sequenceNo", seq2);
				// The payment row text depends on whether sumPayment's M.ctoi value is at most
				// zero. Both variants end with paymentPeriod.
				if(M.ctoi(sumPayment) <= 0){
					file6.set("detail", new StringBuffer().append(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00be\u00d4\u00c1\u00be\u00ec \u00bb\u00aa.21 ")).append(paymentPeriod).toString());
				} else{
					file6.set("detail", new StringBuffer().append(M.stou("\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")).append(M.edits(sumPayment)).append(M.stou(" \u00ba\u00d2\u00b7 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")).append(paymentPeriod).toString());
				} //end fi	
				
					
				if(!file6.insert())	
					throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());
					
				if(isSent == false){
				// The reason row is the last comment row and is written only when not sent. Its
				// sequence is computed inline without updating seq2.
				file6.set("sequenceNo", M.inc(seq2));
				file6.set("detail", new StringBuffer().append(M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")).append(reason)
					.append(")").toString());
				
				if(!file6.insert())	
					throw new Exception("Insert Fail Filename postcomment Error No. : " + file6.lastError());
				} // end fi		if(isSent == false){				
			} // end fi
				

			if(isSent){
				// The history row is keyed by concludeDate, letterNo and bookNo. Its job fields
				// come from the unwjobprocess row inserted at 341.
				file7.set(' ');
				file7.set("concludeDate", curDate);
				file7.set("letterNo", letterNo);
				file7.set("bookNo", bookNo);
				file7.set("receiveDate", file2.get("receiveDate"));
				file7.set("jobNo", file2.get("jobNo"));
				file7.set("seqNo", file2.get("seqNo"));
				file7.set("typeOfPolicy", file1.get("typeOfPolicy"));
				file7.set("sum", M.setlen(sumInsure, 10));
				
				// Every field named in conclude's layout is copied by name from file4's current
				// row, and any field set above with the same name is overwritten by that copy.
				// remark is set after the loop, so remarkText[0] takes its place over any copied
				// value.
				String[] concludeFields = file4.layout().fieldName();
				
				for(int i = 0; i < concludeFields.length; i++){
					file7.set(concludeFields[i], file4.get(concludeFields[i]));	
				} //end for
					
				file7.set("remark", remarkText[0]);				
				

				if(!file7.insert())
					throw new Exception("Insert Fail Filename postconclude Error No. : " + file7.lastError());		

					
				// The delete acts on file4's current row, the conclude row updated or inserted at
				// 395 to 400, so the active conclude row is removed once archived.
				if(!file4.delete())
					throw new Exception("Delete Fail Filename conclude Error No. : " + file4.lastError());
					

				// Each add-premium row for the policy is copied field by field into
				// postconcludeaddprem, stamped with file7's concludeDate and concludeType, and
				// then deleted from concludeaddprem.
				String[] addPremFields = file5.layout().fieldName();
					

				ent = file5.great(policyNo);
				
				while(ent && (M.cmps(policyNo, file5.get("policyNo")) == 0)){
					file8.set(' ');
					file8.set("concludeDate", file7.get("concludeDate"));
					file8.set("concludeType", file7.get("concludeType"));
					
					for(int i = 0; i < addPremFields.length; i++){
						file8.set(addPremFields[i], file5.get(addPremFields[i]));
					} //end for
					if(!file8.insert())
						throw new Exception("Insert Fail Filename postconcludeaddprem Error No. : " + file8.lastError());		
					if(!file5.delete())
						throw new Exception("Delete Fail Filename concludeaddprem Error No. : " + file5.lastError());
						
					ent = file5.next();
				} //end while
					

				// The case row links to the history row by policyNo, concludeDate and
				// concludeType. caseText entries are fitted to lengths 9, 3 and 9 through
				// M.setlen.
				file9.set(' ');
				file9.set("policyNo", file7.get("policyNo"));
				file9.set("concludeDate", file7.get("concludeDate"));
				file9.set("concludeType", file7.get("concludeType"));
				file9.set("caseNo", M.setlen(caseText[0], 9));
				file9.set("caseDate", M.setlen(caseText[1], 3));
				file9.set("plaintiff", M.setlen(caseText[2], 9));
					
				if(!file9.insert())
					throw new Exception("Insert Fail Filename postcaseno Error No. : " + file9.lastError());
 
	  				
					
				// When the conclusion's action starts with 'Y', the canconsult row keyed by
				// policyNo plus SALES_ADVICE gets today's recordDate. It is updated if present and
				// inserted otherwise.
				if(file7.get("action").charAt(0) == 'Y'){				
					if(file10.equal(new StringBuffer().append(file7.get("policyNo")).append(ProcessID.SALES_ADVICE).toString())){
						file10.set("recordDate", curDate);

 						if(!file10.update())
 							throw new Exception("Update Fail Filename canconsult Error No. : " + file10.lastError());
					} else{
						file10.set(' ');
						file10.set("policyNo", file7.get("policyNo"));
						file10.set("processNo", ProcessID.SALES_ADVICE);
						file10.set("recordDate", curDate);

 						if(!file10.insert())
 							throw new Exception("Insert Fail Filename canconsult Error No. : " + file10.lastError());
					} //end fi
					
				} //end fi
									

				// The bookpool row stores the year from curDate with the new bookNo, printStatus
				// "N" and a '0'-filled receiveDocDate.
				file13.set(' ');
				file13.set("yyyy", curDate.substring(0, 4));
				file13.set("bookNo", bookNo);
				file13.set("sendDocDate", curDate);
				file13.set("receiveDocDate", M.clears('0', 8));
				file13.set("employeeID", userID);
				file13.set("printStatus", "N");
  				
					
				if(!file13.insert())
					throw new Exception("Insert Fail Filename bookpool Error No. : " + file13.lastError());
 					

				// insuredType is "M" when the conclusion's statusPeople starts with '2' and "N"
				// otherwise. The job fields again come from file2's buffer.
				file12.set(' ');
				file12.set("bookNo", bookNo);
				file12.set("bookType", "20");
				file12.set("letterNo", letterNo);
				file12.set("section", sectionCode);
				file12.set("referenceNo", file1.get("policyNo"));
				file12.set("preName", file1.get("preName"));
				file12.set("firstName", file1.get("firstName"));
				file12.set("lastName", file1.get("lastName"));
				file12.set("sendDate", curDate);
				file12.set("employeeID", userID);
				file12.set("insuredType", file7.get("statusPeople").charAt(0) == '2' ? "M" : "N");
				file12.set("yymm", file7.get("branch"));
				file12.set("receiveDate", file2.get("receiveDate"));
				file12.set("jobNo", file2.get("jobNo"));
				file12.set("seqNo", file2.get("seqNo"));
				file12.set("status", "W");
				file12.set("branch", branchCode);
				file12.set("portBranch", file7.get("branch"));
					
				if(!file12.insert())
					throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + file12.lastError());
					
					

				// The letterpool row uses letterType "03", status "1" and the two address lines
				// addr[0] and addr[1].
				file14.set(' ');
				file14.set("yyyy", curDate.substring(0, 4));
				file14.set("letterNo", letterNo);
				file14.set("referenceNo", file1.get("policyNo"));
				file14.set("address1", addr[0]);
				file14.set("address2", addr[1]);
				file14.set("sendToInsuredDate", curDate);
				file14.set("receiveDateFromInsured", M.clears('0', 8));
				file14.set("status", "1");
				file14.set("printStatus", "N");
				file14.set("letterType", "03");
  				
					
				if(!file14.insert())
					throw new Exception("Insert Fail Filename letterpool Error No. : " + file14.lastError());
					

				// The pch21 row is written only when the conclusion's returnStatus starts with
				// 'Y'.
				if(file7.get("returnStatus").charAt(0) == 'Y'){
					file11.set(' ');
					file11.set("policyNo", file1.get("policyNo"));
					file11.set("bookNo", bookNo);
					file11.set("branch", branchCode);
					file11.set("sendDate", curDate);
					file11.set("insuredName", new StringBuffer().append(file1.get("preName")).append(file1.get("firstName")).append(" ").append(file1.get("lastName")).toString());
					file11.set("planName", sumString);
					
					// For typeOfPolicy 'I', firstPeriod is fromDate characters 4 and 5, a slash,
					// then characters 0 to 3, so "YYYYMMDD" gives "MM/YYYY". lastPeriod is endDate
					// from character 4 on, a slash, then its first four characters. For any other
					// type, firstPeriod is "01/01" and lastPeriod is endDate's first two
					// characters, a slash, then the rest.
					if(file1.get("typeOfPolicy").charAt(0) == 'I'){
						file11.set("firstPeriod", new StringBuffer().append(fromDate.substring(4, 6)).append("/").append(fromDate.substring(0, 4)).toString());
						file11.set("lastPeriod", new StringBuffer().append(endDate.substring(4)).append("/").append(endDate.substring(0, 4)).toString());
					} else{
						file11.set("firstPeriod", "01/01");
						file11.set("lastPeriod", new StringBuffer().append(endDate.substring(0, 2)).append("/").append(endDate.substring(2)).toString());
					} //end fi
					// The refund amount comes from returnAmount and claimAmount through M.addnum
					// with 2.
					file11.set("amount", M.addnum(file7.get("returnAmount"), file7.get("claimAmount"), 2));

					file11.set("tempRpNo", fillNo);
					file11.set("cause", causeOfReturn);
					file11.set("remark", remarkText[1]);
					file11.set("numOfPrint", "00");
						
					// reserve is set to "Y" only for plans PlanType.isIslamPlan accepts; otherwise
					// it stays blank.
					if(PlanType.isIslamPlan(planCode)){
						file11.set("reserve", "Y");
					} //end fi

					if(!file11.insert())
						throw new Exception("Insert Fail Filename pch21 Error No. : " + file11.lastError());
						
				} //end fi
								

				// The reinsurance transaction is written only when the policy has a row in
				// reinsure.
				if(file15.equal(policyNo)){				
					String cardCode;
					cardCode = "2RE";
					Record rec16;
					rec16 = (new Raatransyyyymm()).getRecord(cardCode);
					
					String cid;
					cid = "0";

										

					// cid takes the last sequence among rows for this policyNo and card "2RE" in
					// scan order ("0" if none), then passes through M.inc.
					if(file16.great(new StringBuffer().append(policyNo).append(cardCode).toString())
						&& file16.get("policyNo").equals(policyNo)
						&& file16.get("cardCode").equals(cardCode)){

						do{
							cid = file16.get("sequence");				
						} while(file16.next() && file16.get("policyNo").equals(policyNo) && file16.get("cardCode").equals(cardCode));						
					} //end fi
					

					cid = M.inc(cid);
					
					String effectDate;
					// effectDate is fromDate's first four characters passed with "543" through
					// M.subnum, followed by the rest of fromDate unchanged.
					effectDate = new StringBuffer().append(M.subnum(fromDate.substring(0, 4), "543")).append(fromDate.substring(4)).toString();
						

						
					Mrecord file17;
					file17 = Masic.opens("extrapremium@mstpolicy");
					
					Mrecord file18;
					file18 = Masic.opens("ordmast@mstpolicy");
					// Without an ordmast row the method returns normally, so execute reports OK.
					// All earlier writes stay in place and no aatrans row is inserted.
					if(file18.equal(policyNo) == false)
						return;
					
					String inAge;
					// inAge comes from insuredAge and the first two characters of payPeriod
					// through M.addnum and then M.inc. It is used only for accYear.
					inAge = M.inc(M.addnum(file18.get("insuredAge"), file18.get("payPeriod").substring(0, 2)));

					//Insert AATRANSyyyymm												
					rec16.set(' ');
						
					// transDate is str2 followed by curDate from character 4 on.
					rec16.set("policyNo", policyNo);
					rec16.set("cardCode", cardCode);
					rec16.set("sequence", cid);
					rec16.set("transDate", new StringBuffer().append(str2).append(curDate.substring(4)).toString());
					rec16.set("effectiveDate", effectDate);
					
					// The do-while(false) body runs exactly once.
					do{					
	  					boolean b3;
	  					b3 = file8.great(policyNo);
	  					
	  					// The loop walks the policy's postconcludeaddprem rows, including those
	  					// just moved at 587. A row counts only when the extrapremium row found by
	  					// equalGreat has the same policyNo and riderType and an emRate comparing
	  					// above the row's em. Life, JP and the two accident rider kinds each fill
	  					// their own rec16 fields, and a later matching row overwrites values set
	  					// by an earlier one.
	  					while(b3 && (M.cmps(policyNo, file8.get("policyNo")) == 0)){

							if(file17.equalGreat(new StringBuffer().append(file8.get("policyNo")).append(file8.get("riderType")).toString()) == true){			
								if(file8.get("policyNo").compareTo(file17.get("policyNo")) == 0 &&
									file17.get("riderType").compareTo(file8.get("riderType")) == 0 &&
									M.cmps(file17.get("emRate"), file8.get("em")) > 0){						
									if(RiderType.isLife(file8.get("riderType"))){

											if(M.cmps(file17.get("emRate"), file8.get("em")) > 0){
											rec16.set("emRate", file8.get("em"));
											rec16.set("epLife", file8.get("ep_p"));
											rec16.set("epYrLife", file8.get("years"));
										} //end fi
									} else if(RiderType.isJp(file8.get("riderType"))){
										rec16.set("epTerm", file8.get("em"));
										rec16.set("epYrTerm", file8.get("ep_p"));					
									} else if(RiderType.isAcc1(file8.get("riderType")) || RiderType.isAcc2(file8.get("riderType"))){
										TLPlan plan; 
										plan = PlanSpec.getPlan(file18.get("planCode"));
										
										rec16.set("accTime", file8.get("em"));
										
										// accYear comes from Insure.minAccYear, using payPeriod,
										// inAge and the plan's endowment year for the insured age.
										rec16.set("accYear", Insure.minAccYear(file18.get("payPeriod"), inAge,
												plan.endowmentYear(file18.get("insuredAge"))));
									} //end fi
									
									// Every qualifying row resets declineAcc to "N" and the
									// special rate and year to '0' fills, whatever its rider kind.
									rec16.set("declineAcc", "N");				
									rec16.set("speRate", M.clears('0', 6));
									rec16.set("speYear", M.clears('0', 2));								
								} //end fi
							} //end fi
							b3 = file8.next();
						} //end while	 					
						
					}while(false);
							
					// One aatrans row is inserted after the loop. If no row qualified, it carries
					// only the key, date and effective-date fields set before the loop.
					if(!file16.insert(rec16))
						throw new Exception("Insert Fail Filename aatrans Error No. : " + file16.lastError());

				} //end fi 
	
				
			} //end fi if(isSent){
		} //end fi if(isConclative){
	} //end method void insertVoidableAddPremJob(
}
