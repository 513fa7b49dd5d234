package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.book.RefuseNumber;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertCancelPolFreeLookJob implements Task {

	public Result execute(Object rteParam) {

		Result rteReturn;

		int STATUS_OK = 0;

		int STATUS_ERR = -1;

		String debug = null;

		try {
			/* check parts of Object Array */
			if (!CheckParam.checkObjectArray(rteParam, 7))
				return (new Result("Invalid Parameter", STATUS_ERR));

			// check parts of each parameter
			Object[] param = (Object[]) rteParam;
			boolean par[] = (boolean[]) param[0];
			byte[] conclude = (byte[]) param[1];
			byte[] freelook = (byte[]) param[2];
			String[] choice = (String[]) param[3];
			String[] remarks = (String[]) param[4];
			String[] value = (String[]) param[5];
			String[] valueMailing = (String[]) param[6];

			insertCancelPolFreeLookJob( par[0],par[1],par[2],par[3],par[4],conclude,freelook,
				choice[0], choice[1], choice[2], choice[3], choice[4],
				choice[5], choice[6], choice[7], choice[8], choice[9], choice[10],
				choice[11], choice[12], choice[13], choice[14], choice[15], choice[16],
				choice[17], choice[18], choice[19], choice[20], choice[21], choice[22],
				choice[23], choice[24], choice[25],remarks,value,valueMailing);

			rteReturn = new Result("OK", STATUS_OK);

		} catch (Exception e) {
			rteReturn = new Result(e.getMessage(), STATUS_ERR);
		}

		return rteReturn;
	}

    public void insertCancelPolFreeLookJob(
		boolean postConcl,boolean cancelPolicy,boolean cancelRefuseID,boolean ynAgent,
		boolean ynIC, byte[] recCondP,
		byte[] recCondL, String empId,
		String policyNo, String receiveDate, String jobNo, String commanderId, String commanderName, String condition,
		String extraCondition, String agentCondition, String premium, String sumInsure,String refuseId, String effectiveDate,
		String planCode, String mode, String commission, String taxId, String refuseBranch, String refuseBranchName,
		String atp, String rtp, String divisionCode, String planDesc, String lastPeriod, String rpCode,
		String cause, String[] remarks,String[] value,String[] valueMailing) throws Exception {

		String sysDate = DateInfo.sysDate();

		String christianYear = M.subnum(sysDate.substring(0, 4), "543");

		boolean resultUpdate;

		boolean resultInsert;

		boolean resultDelete;

		if (postConcl) 
		{
			Mrecord conclude = CFile.opens("conclude@unwpostconclude");

			if (conclude == null || conclude.lastError() != 0)
				throw (new Exception("Open Fail Conclude"));

			Mrecord concludefreelook = CFile.opens("concludefreelook@unwpostconclude");

			if (concludefreelook == null || concludefreelook.lastError() != 0)
				throw (new Exception("Open Fail Concludefreelook"));

			Mrecord cmtIC = CFile.opens("postcomment@unwpost");

			if (cmtIC == null || cmtIC.lastError() != 0)
				throw (new Exception("Open Fail Postcomment"));

			UnderwrtMsg msg = new UnderwrtMsg("utility.underwrite.ProcessText", "utility.underwrite.ProcessID");

			Record condP = conclude.copy();

			condP.putBytes(recCondP);

			resultUpdate = conclude.equal(policyNo);

			if (!resultUpdate) 
			{
				conclude.set(' ');

				conclude.set("policyNo", policyNo);
			}

			conclude.set("IC", condP.get("IC"));

			conclude.set("cardInd", condP.get("cardInd"));

			conclude.set("action", condP.get("action"));

			conclude.set("debt", condP.get("debt"));

			conclude.set("other", condP.get("other"));

			conclude.set("cause", condP.get("cause"));

			conclude.set("returnStatus", condP.get("returnStatus"));

			conclude.set("causeOther", condP.get("causeOther"));

			conclude.set("statusPeople", condP.get("statusPeople"));

			conclude.set("typePeople", condP.get("typePeople"));

			conclude.set("preName", condP.get("preName"));

			conclude.set("firstName", condP.get("firstName"));

			conclude.set("lastName", condP.get("lastName"));

			conclude.set("claimAmount", condP.get("claimAmount"));

			conclude.set("returnAmount", condP.get("returnAmount"));
			
			conclude.set("branchType", condP.get("branchType"));

			conclude.set("branch", condP.get("branch"));	
	
			if (resultUpdate) {
				resultUpdate = conclude.update();

				if (!resultUpdate)
					throw (new Exception("Update Fail Filename conclude Error No. : "
									+ conclude.lastError()));
			} else {
				resultInsert = conclude.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename conclude Error No. : "
									+ conclude.lastError()));
			}
		
			Record condL = concludefreelook.copy();

			condL.putBytes(recCondL);

			resultUpdate = concludefreelook.equal(policyNo);

			if (!resultUpdate) 
			{
				concludefreelook.set(' ');

				concludefreelook.set("policyNo", policyNo);								
			}

			concludefreelook.set("policyFree", condL.get("policyFree"));

			concludefreelook.set("healthFree", condL.get("healthFree"));

			concludefreelook.set("returnAmount", condL.get("returnAmount"));

			concludefreelook.set("debtStatus", condL.get("debtStatus"));

			concludefreelook.set("day", condL.get("day"));

			concludefreelook.set("debtAmount", condL.get("debtAmount"));

			concludefreelook.set("submitNo", condL.get("submitNo"));

			concludefreelook.set("submitDate", condL.get("submitDate"));

			concludefreelook.set("unitName", condL.get("unitName"));

			concludefreelook.set("divisionName", condL.get("divisionName"));

			if (resultUpdate) {
				resultUpdate = concludefreelook.update();

				if (!resultUpdate)
					throw (new Exception(
								"Update Fail Filename concludefreelook Error No. : "
									+ concludefreelook.lastError()));
			} else {
				resultInsert = concludefreelook.insert();

				if (!resultInsert)
					throw (new Exception(
								"Insert Fail Filename concludefreelook Error No. : "
									+ concludefreelook.lastError()));
			}

			String recordDateN = sysDate;

			String sequenceN = "0000";

			if (cmtIC.great(policyNo)) {
				if (cmtIC.get("policyNo").equals(policyNo)) {
					do {
						recordDateN = cmtIC.get("recordDate");

						sequenceN = cmtIC.get("sequenceNo");
					} while (cmtIC.next()
							&& cmtIC.get("policyNo").equals(policyNo));
				}
			}

			if (recordDateN.equals(sysDate))
				sequenceN = M.inc(sequenceN);
			else
				sequenceN = "0001";

			cmtIC.set(' ');

			cmtIC.set("policyNo", policyNo);

			cmtIC.set("recordDate", sysDate);

			cmtIC.set("sequenceNo", sequenceN);

			cmtIC.set("receiveDate", receiveDate);

			cmtIC.set("jobNo", jobNo);

			cmtIC.set("processID", ProcessID.CORRECTION);

			cmtIC.set("detail", M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9")
					+ msg.getTextByID(ProcessID.CANCEL_POLICY_FREELOOK));

			cmtIC.set("writeBy", empId);

			resultInsert = cmtIC.insert();

			if (!resultInsert)
				throw (new Exception("Insert Fail Filename postcomment Error No. : " + cmtIC.lastError()));

			sequenceN = M.inc(sequenceN);

			cmtIC.set("sequenceNo", sequenceN);

			cmtIC.set("detail", M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ") + condition);

			resultInsert = cmtIC.insert();

			if (!resultInsert)
				throw (new Exception("Insert Fail Filename postcomment Error No. : " + cmtIC.lastError()));

			if (extraCondition.trim().length() > 0) {
				sequenceN = M.inc(sequenceN);

				cmtIC.set("sequenceNo", sequenceN);

				cmtIC.set("detail", extraCondition);

				resultInsert = cmtIC.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename postcomment Error No. : " + cmtIC.lastError()));
			}

			if (concludefreelook.get("debtStatus").charAt(0) == 'Y') {
				sequenceN = M.inc(sequenceN);

				cmtIC.set("sequenceNo", sequenceN);

				cmtIC.set("detail", M.stou("\u00b5\u00d1\u00e9\u00a7\u00cb\u00b9\u00d5\u00e9\u00a4\u00e8\u00d2\u00bb\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00a1\u00c3\u00b3\u00d5\u00ca\u00e8\u00a7\u00c1\u00cd\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00c5\u00e8\u00d2\u00aa\u00e9\u00d2  ")
					+ M.edits(concludefreelook.get("day"))
					+ M.stou(" \u00c7\u00d1\u00b9 \u00e0\u00a7\u00d4\u00b9\u00a4\u00e8\u00d2\u00bb\u00c3\u00d1\u00ba ")
					+ M.edits(concludefreelook.get("debtAmount"))
					+ M.stou(" \u00ba\u00d2\u00b7"));
				resultInsert = cmtIC.insert();
				if (!resultInsert)
					throw (new Exception(
								"Insert Fail Filename underwritercomment Error No. : "
									+ cmtIC.lastError()));
			}

		} else // if (postConcl)
		{
			String examineNo = "000000";

			String letterCode = "00000";

			String debtNo = "000000";

			Mrecord unwpostunderwrt = CFile.opens("postunderwrt@unwpostunderwrite");

			if (unwpostunderwrt == null || unwpostunderwrt.lastError() != 0)
				throw (new Exception("Open Fail Postunderwrt"));

			Mrecord unwjobprocess = CFile.opens("unwjobprocess@unwjobprocess");

			if (unwjobprocess == null || unwjobprocess.lastError() != 0)
				throw (new Exception("Open Fail Unwjobprocess"));

			Mrecord consult = CFile.opens("consult@unwunderwrt");

			if (consult == null || consult.lastError() != 0)
				throw (new Exception("Open Fail Consult"));

			Mrecord conclude = CFile.opens("conclude@unwpostconclude");

			if (conclude == null || conclude.lastError() != 0)
				throw (new Exception("Open Fail Conclude"));

			Mrecord concludefreelook = CFile.opens("concludefreelook@unwpostconclude");

			if (concludefreelook == null || concludefreelook.lastError() != 0)
				throw (new Exception("Open Fail Concludefreelook"));

			Mrecord cmtIC = CFile.opens("postcomment@unwpost");

			if (cmtIC == null || cmtIC.lastError() != 0)
				throw (new Exception("Open Fail Postcomment"));

			Mrecord postconclude = CFile.opens("postconclude@unwpostconclude");

			if (postconclude == null || postconclude.lastError() != 0)
				throw (new Exception("Open Fail Postconclude"));

			Mrecord postconcludefreelook = CFile.opens("postconcludefreelook@unwpostconclude");

			if (postconcludefreelook == null || postconcludefreelook.lastError() != 0)
				throw (new Exception("Open Fail Postconcludefreelook"));

			Mrecord canconsult = CFile.opens("canconsult@unwpost");

			if (canconsult == null || canconsult.lastError() != 0)
				throw (new Exception("Open Fail Canconsult"));

			Mrecord pch21 = CFile.opens("pch21@unwpost");

			if (pch21 == null || pch21.lastError() != 0)
				throw (new Exception("Open Fail Pch21"));

			Mrecord refuse = CFile.opens("refuse@unwunderwrt");

			if (refuse == null || refuse.lastError() != 0)
				throw (new Exception("Open Fail Refuse"));
			
			Mrecord uBookYYYY = CFile.opens("ubook"+sysDate.substring(0,4)+"@unwhbo");

			if (uBookYYYY == null || uBookYYYY.lastError() != 0)
				throw (new Exception("Open Fail Ubook" + sysDate.substring(0,4)));

			Mrecord bookpool = CFile.opens("bookpool@unwhbo");

			if (bookpool == null || bookpool.lastError() != 0)
				throw (new Exception("Open Fail Bookpool"));

			Mrecord letterpool = CFile.opens("letterpool@unwhbo");

			if (letterpool == null || letterpool.lastError() != 0)
				throw (new Exception("Open Fail Letterpool"));

			Mrecord freelook = CFile.opens("freelook@unwpost");

			if (freelook == null || freelook.lastError() != 0)
				throw (new Exception("Open Fail Freelook"));

			Mrecord postDebt = CFile.opens("postdebt@unwpost");

			if (postDebt == null || postDebt.lastError() != 0)
				throw (new Exception("Open Fail Postdebt"));
			
			Mrecord reinsure = CFile.opens("reinsure@unwreinsmaster");

			if (reinsure == null || reinsure.lastError() != 0)
				throw (new Exception("Open Fail Reinsure"));

			reinsure.start(1);
			
			Mrecord mrtaaatrans = CFile.opens("aatrans"+christianYear+sysDate.substring(4,6)+"@unwreinstrans");	

			if (mrtaaatrans == null || mrtaaatrans.lastError() != 0)
				throw (new Exception("Open Fail aatran" + christianYear + sysDate.substring(4,6)));

			Record connD = concludefreelook.copy();
			
			connD.putBytes(recCondL);
			
			if (cancelPolicy)
			{   
				examineNo = BookNumber.getBookNumber();

				letterCode = BookNumber.getLetterNumber();

				if (connD.get("debtStatus").charAt(0) == 'Y') 				
					debtNo = BookNumber.getBookNumber();

				if (cancelRefuseID) 
					refuseId = RefuseNumber.getRefuseNumberForPost();
			}

			resultUpdate = unwpostunderwrt.equal(empId + policyNo + receiveDate + jobNo);
									
			if (!resultUpdate)
				throw (new Exception("Get Fail Postunderwrt"));
	
		    unwpostunderwrt.set("postStatus", cancelPolicy ? StatusID.CANCEL_POLICY : StatusID.PROPOSAL);
		    
			unwpostunderwrt.set("postStatusDate", sysDate);

			resultUpdate = unwpostunderwrt.update();
			
			if (!resultUpdate)
				throw (new Exception("Update Fail Filename postunderwrt Error No. : " + unwpostunderwrt.lastError()));
			
			String seqNoJ = "00";

			if (unwjobprocess.great(unwpostunderwrt.get("policyNo") + " "+ unwpostunderwrt.get("receiveDate")+ unwpostunderwrt.get("jobNo"))) 
			{				
				if (unwjobprocess.get("referenceNo").equals(unwpostunderwrt.get("policyNo"))&&unwjobprocess.get("receiveDate").equals(unwpostunderwrt.get("receiveDate"))&&unwjobprocess.get("jobNo").equals(unwpostunderwrt.get("jobNo"))) 
				{				
					do 
					{
						seqNoJ = unwjobprocess.get("seqNo");
					} while (unwjobprocess.next() && unwjobprocess.get("referenceNo").equals(unwpostunderwrt.get("policyNo")) && unwjobprocess.get("receiveDate").equals(unwpostunderwrt.get("receiveDate"))&& unwjobprocess.get("jobNo").equals(unwpostunderwrt.get("jobNo")));
				}
				
			}

			unwjobprocess.set(' ');

			unwjobprocess.set("referenceNo", unwpostunderwrt.get("policyNo"));

			unwjobprocess.set("receiveDate", unwpostunderwrt.get("receiveDate"));

			unwjobprocess.set("jobNo", unwpostunderwrt.get("jobNo"));

			unwjobprocess.set("seqNo", M.inc(seqNoJ));

			unwjobprocess.set("processNo", ProcessID.CANCEL_POLICY_FREELOOK);

			unwjobprocess.set("sendDate", cancelPolicy ? sysDate : M.clears('0', 8));

			unwjobprocess.set("psReceiveDate", M.clears('0', 8));

			unwjobprocess.set("returnDate", M.clears('0', 8));

			if (cancelPolicy) 
			{				
				if (connD.get("debtStatus").charAt(0) == 'Y') 
				{					
					unwjobprocess.set("remark", M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + examineNo + M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ") + letterCode + M.stou(" \u00b5\u00d1\u00e9\u00a7\u00cb\u00b9\u00d5\u00e9 ") + debtNo);					
				} 
				else 
				{					
					unwjobprocess.set("remark", M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + examineNo + M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ") + letterCode);	
				}
			}

			resultInsert = unwjobprocess.insert();

			if (!resultInsert)
				throw (new Exception("Insert Fail Filename unwjobprocess Error No. : " + unwjobprocess.lastError()));
					
			if (!cancelPolicy) 
			{							
				consult.set('0');

				consult.set("referenceNo", unwpostunderwrt.get("policyNo"));

				consult.set("consultDate", sysDate);

				consult.set("processNo", ProcessID.CANCEL_POLICY_FREELOOK);

				consult.set("preName", unwpostunderwrt.get("preName"));

				consult.set("firstName", unwpostunderwrt.get("firstName"));

				consult.set("lastName", unwpostunderwrt.get("lastName"));

				consult.set("remark", M.clears(' ', 80));

				consult.set("commanderID", commanderId);

				consult.set("receiveDate", unwpostunderwrt.get("receiveDate"));

				consult.set("jobNo", unwpostunderwrt.get("jobNo"));

				consult.set("seqNo", unwjobprocess.get("seqNo"));

				resultInsert = consult.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename consult Error No. : " + consult.lastError()));
			}			
						
			Record condP = conclude.copy();
			
			condP.putBytes(recCondP);
			
			boolean concludeExist = conclude.equal(policyNo);

			if (!concludeExist) 
			{
				conclude.set(' ');

				conclude.set("policyNo", policyNo);
			}
			
			conclude.set("concludeType", condP.get("concludeType"));
			
			conclude.set("concludeStatus", condP.get("concludeStatus"));
			
			conclude.set("IC", condP.get("IC"));

			conclude.set("cardInd", condP.get("cardInd"));

			conclude.set("action", condP.get("action"));

			conclude.set("debt", condP.get("debt"));

			conclude.set("other", condP.get("other"));

			conclude.set("cause", condP.get("cause"));

			conclude.set("returnStatus",condP.get("returnStatus"));

			conclude.set("causeOther", condP.get("causeOther"));

			conclude.set("statusPeople", condP.get("statusPeople"));

			conclude.set("typePeople", condP.get("typePeople"));

			conclude.set("preName", condP.get("preName"));

			conclude.set("firstName", condP.get("firstName"));

			conclude.set("lastName", condP.get("lastName"));

			conclude.set("claimAmount", condP.get("claimAmount"));

			conclude.set("returnAmount", condP.get("returnAmount"));
			
			conclude.set("branchType", condP.get("branchType"));

			conclude.set("branch", condP.get("branch"));

			
			if (concludeExist) 
			{
			
				resultUpdate = conclude.update();

				if (!resultUpdate)
					throw (new Exception("Update Fail Filename conclude Error No. : " + conclude.lastError()));
			
			} 
			else 
			{

				resultInsert = conclude.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename conclude Error No. : " + conclude.lastError()));
			
			}

			resultUpdate = concludefreelook.equal(policyNo);

			if (!resultUpdate) 
			{
				concludefreelook.set(' ');

				concludefreelook.set("creditFee", "0.00");
				
				concludefreelook.set("fundValue", "0.00");
				
				concludefreelook.set("ulipFee", "0.00");
				
				concludefreelook.set("policyNo", policyNo);
			}
			
			concludefreelook.set("policyFree", connD.get("policyFree"));

			concludefreelook.set("healthFree", connD.get("healthFree"));

			concludefreelook.set("returnAmount", connD.get("returnAmount"));

			concludefreelook.set("debtStatus", connD.get("debtStatus"));

			concludefreelook.set("day", connD.get("day"));

			concludefreelook.set("debtAmount", connD.get("debtAmount"));

			concludefreelook.set("submitNo", connD.get("submitNo"));

			concludefreelook.set("submitDate", connD.get("submitDate"));

			concludefreelook.set("unitName", connD.get("unitName"));

			concludefreelook.set("divisionName", connD.get("divisionName"));
			
			if (resultUpdate) 
			{
				resultUpdate = concludefreelook.update();

				if (!resultUpdate)
					throw (new Exception("Update Fail Filename concludefreelook Error No. : " + concludefreelook.lastError()));
			} 
			else 
			{
				resultInsert = concludefreelook.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename concludefreelook Error No. : " + concludefreelook.lastError()));
			}
			
			if (!cancelPolicy || !concludeExist || conclude.get("reserve").charAt(0) == '*') 
			{				
				String recordDate = sysDate;

				String sequenceNo = "0000";

				if (cmtIC.great(policyNo))
					if (cmtIC.get("policyNo").equals(policyNo)) 
					{
						do 
						{
							recordDate = cmtIC.get("recordDate");

							sequenceNo = cmtIC.get("sequenceNo");
						} while (cmtIC.next() && cmtIC.get("policyNo").equals(policyNo));
					}

				if (recordDate.equals(sysDate))
					sequenceNo = M.inc(sequenceNo);
				else
					sequenceNo = "0001";

				cmtIC.set(' ');

				cmtIC.set("policyNo", unwpostunderwrt.get("policyNo"));

				cmtIC.set("recordDate", sysDate);

				cmtIC.set("sequenceNo", sequenceNo);

				cmtIC.set("receiveDate", unwpostunderwrt.get("receiveDate"));

				cmtIC.set("jobNo", unwpostunderwrt.get("jobNo"));

				cmtIC.set("processID", ProcessID.CANCEL_POLICY_FREELOOK);

				cmtIC.set("detail", M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ") + condition);

				cmtIC.set("writeBy", empId);

				resultInsert = cmtIC.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename postcomment Error No. : " + cmtIC.lastError()));

				if (extraCondition.trim().length() > 0) 
				{
					sequenceNo = M.inc(sequenceNo);

					cmtIC.set("sequenceNo", sequenceNo);

					cmtIC.set("detail", extraCondition);

					resultInsert = cmtIC.insert();

					if (!resultInsert)
						throw (new Exception("Insert Fail Filename postcomment Error No. : " + cmtIC.lastError()));
				}
				
				String cmtPost = (ynAgent ? M.stou("\u00c1\u00d5 \u00a1\u00b8.\u00e0\u00b4\u00d4\u00c1") : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 \u00a1\u00b8. \u00e0\u00b4\u00d4\u00c1"))+ " , "+ (ynIC ? M.stou("\u00c1\u00d5 IC") : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 IC"));						
				
				sequenceNo = M.inc(sequenceNo);

				cmtIC.set("sequenceNo", sequenceNo);

				cmtIC.set("detail", cmtPost);
				
				resultInsert = cmtIC.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename postcomment Error No. : " + cmtIC.lastError()));

				sequenceNo = M.inc(sequenceNo);

				cmtIC.set("sequenceNo", sequenceNo);
				
				String numEng = M.edits(premium);
												
				String detal =  M.stou("\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ") + numEng + M.stou(" \u00ba\u00d2\u00b7 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ") +agentCondition;
			
				cmtIC.set("detail", detal);

				resultInsert = cmtIC.insert();
				
				if (!resultInsert)
					throw (new Exception("Insert Fail Filename postcomment Error No. : "+ cmtIC.lastError()));
			
				if (connD.get("debtStatus").charAt(0) == 'Y') 
				{																				
					sequenceNo = M.inc(sequenceNo);
					
					cmtIC.set("sequenceNo", sequenceNo);

					cmtIC.set("detail", M.stou("\u00b5\u00d1\u00e9\u00a7\u00cb\u00b9\u00d5\u00e9\u00a4\u00e8\u00d2\u00bb\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00a1\u00c3\u00b3\u00d5\u00ca\u00e8\u00a7\u00c1\u00cd\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00c5\u00e8\u00d2\u00aa\u00e9\u00d2  ")
									+ M.edits(connD.get("day"))
									+ M.stou(" \u00c7\u00d1\u00b9 \u00e0\u00a7\u00d4\u00b9\u00a4\u00e8\u00d2\u00bb\u00c3\u00d1\u00ba ")
									+ M.edits(connD.get("debtAmount"))
									+ M.stou(" \u00ba\u00d2\u00b7"));

					resultInsert = cmtIC.insert();

					if (!resultInsert)
						throw (new Exception("Insert Fail Filename underwritercomment Error No. : " + cmtIC.lastError()));
			
				}				

				if (!cancelPolicy) 
				{					
					sequenceNo = M.inc(sequenceNo);

					cmtIC.set("sequenceNo", sequenceNo);

					cmtIC.set("detail", M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")+ commanderName + ")");

					resultInsert = cmtIC.insert();

					if (!resultInsert)
						throw (new Exception("Insert Fail Filename postcomment Error No. : " + cmtIC.lastError()));
				}				
			}            
			
			if (cancelPolicy) 
			{
				postconclude.set(' ');

				postconclude.set("concludeDate", sysDate);

				postconclude.set("letterNo", letterCode);

				postconclude.set("bookNo", examineNo);

				postconclude.set("receiveDate", unwjobprocess.get("receiveDate"));

				postconclude.set("jobNo", unwjobprocess.get("jobNo"));

				postconclude.set("seqNo", unwjobprocess.get("seqNo"));
				
				postconclude.set("typeOfPolicy", unwpostunderwrt.get("typeOfPolicy"));

				String sum = M.setlen(sumInsure, 10);

				postconclude.set("sum", sum);

				String[] strField = conclude.layout().fieldName();

				for (int i = 0; i < strField.length; i++) 
				{
					postconclude.set(strField[i], conclude.get(strField[i]));
				}

				postconclude.set("refuseID", refuseId);
				
				postconclude.set("remark", remarks[0]);

				resultInsert = postconclude.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename postconclude Error No. : " + postconclude.lastError()));

				resultDelete = conclude.delete();

				if (!resultDelete)
					throw (new Exception("Delete Fail Filename conclude Error No. : " + conclude.lastError()));
				
				postconcludefreelook.set(' ');

				postconcludefreelook.set("concludeDate", postconclude.get("concludeDate"));

				postconcludefreelook.set("concludeType", postconclude.get("concludeType"));

				String[] strFieldL = concludefreelook.layout().fieldName();

				for (int i = 0; i < strFieldL.length; i++) 
				{
					postconcludefreelook.set(strFieldL[i], concludefreelook.get(strFieldL[i]));
				}

				resultInsert = postconcludefreelook.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename postconcludefreelook Error No. : " + postconcludefreelook.lastError()));

				resultDelete = concludefreelook.delete();

				if (!resultDelete)
					throw (new Exception("Delete Fail Filename concludefreelook Error No. : " + concludefreelook.lastError()));

				if (postconclude.get("action").charAt(0) == 'Y') 
				{
					if (canconsult.equal(postconclude.get("policyNo")+ ProcessID.SALES_ADVICE)) 
					{
						canconsult.set("recordDate", sysDate);

						resultUpdate = canconsult.update();

						if (!resultUpdate)
							throw (new Exception("Update Fail Filename canconsult Error No. : " + canconsult.lastError()));
						
					} 
					else 
					{
						canconsult.set(' ');

						canconsult.set("policyNo", postconclude.get("policyNo"));

						canconsult.set("processNo", ProcessID.SALES_ADVICE);

						canconsult.set("recordDate", sysDate);

						resultInsert = canconsult.insert();

						if (!resultInsert)
							throw (new Exception("Insert Fail Filename canconsult Error No. : " + canconsult.lastError()));
					}
				}

				if (postconclude.get("debt").charAt(0) == 'Y') 
				{
					if (canconsult.equal(postconclude.get("policyNo")+ ProcessID.BENEFIT_ADVICE)) 
					{
						canconsult.set("recordDate", sysDate);

						resultUpdate = canconsult.update();

						if (!resultUpdate)
							throw (new Exception("Update Fail Filename canconsult Error No. : " + canconsult.lastError()));
					} 
					else 
					{
						canconsult.set(' ');

						canconsult.set("policyNo", postconclude.get("policyNo"));

						canconsult.set("processNo", ProcessID.BENEFIT_ADVICE);

						canconsult.set("recordDate", sysDate);

						resultInsert = canconsult.insert();

						if (!resultInsert)
							throw (new Exception("Insert Fail Filename canconsult Error No. : " + canconsult.lastError()));
					}
				}
				
				String dCode = "";

				String divCode = "";

				String pName = "";
				
				if (cancelRefuseID) 
				{																			
					Mrecord structRec = CFile.opens("struct@sales");	
						
					refuse.set(' ');			
					
					if (structRec.equal(taxId)) 					
						dCode = structRec.get("personID");									
					
					if (unwpostunderwrt.get("typeOfPolicy").charAt(0) == 'I') 
					{
							refuse.set("policyType", "1");
							
							pName = "indmast@mstpolicy";
					} 
					else if (unwpostunderwrt.get("typeOfPolicy").charAt(0) == 'O') 
					{
							refuse.set("policyType", "2");
							
							pName = "ordmast@mstpolicy";
					} else if (unwpostunderwrt.get("typeOfPolicy").charAt(0) == 'U') 
					{
							refuse.set("policyType", "4");
	
							pName = "universallife@universal";
					}

					Mrecord masterRec = CFile.opens(pName);

					masterRec.equal(unwpostunderwrt.get("policyNo"));

					Mrecord distributorRec = Masic.opens("distributor@cunderwrite");
	
					Mrecord nbappRec = Masic.opens("nbapplication@cbranch");
					
					nbappRec.start(3);

					if (distributorRec.equal(masterRec.get("salesID"))	&& (masterRec.get("branch").compareTo("804") == 0) && nbappRec.equal(masterRec.get("policyNo")) && (distributorRec.get("parentStrID").substring(1, 4).compareTo("022") == 0)) 
					{
						dCode = (distributorRec.get("parentStrID")).substring(1, 9);

						distributorRec.start(3);

						if (distributorRec.equal(distributorRec.get("parentStrID"))) 
							divCode = (distributorRec.get("parentStrID")).substring(1, 9);
	
						Result rteResult = PublicRte.getResult("tlblcimb", "rte.bl.cimb.InsertMemo",new String[] {nbappRec.get("tempPolicyNo"),empId,M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00d2\u00c3\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec")});

						if (rteResult.status() != 0) 
							System.out.println("Insert CIMB Memo - " + (String) rteResult.value());							
					}
					System.out.println("Before Insert Refuse ");					
						
					distributorRec.close();
					nbappRec.close();

					refuse.set("flag", "2");
					
					refuse.set("refuseId", refuseId);

					refuse.set("preName", unwpostunderwrt.get("preName"));

					refuse.set("firstName", unwpostunderwrt.get("firstName"));

					refuse.set("lastName", unwpostunderwrt.get("lastName"));

					refuse.set("referenceNo", unwpostunderwrt.get("policyNo"));

					refuse.set("effectiveDate", effectiveDate);

					refuse.set("planCode", planCode);

					refuse.set("totalPremium", M.setlen(atp, 9));

					refuse.set("spPremium", M.setlen(value[2], 5));

					refuse.set("nextYearPrem", M.setlen(rtp, 9));	

					refuse.set("mode", mode);

					refuse.set("status", "#");

					refuse.set("tempRpNo", value[6]);			
					
					refuse.set("unitCode", dCode);

					refuse.set("unitName", value[4].trim());

					refuse.set("divisionCode", divCode);

					refuse.set("divisionName", value[5].trim());

					refuse.set("branchCode", refuseBranch);

					refuse.set("yyyy", sysDate.substring(0, 4));

					refuse.set("bookNo", examineNo);

					refuse.set("sysDate", sysDate);

					refuse.set("cancelDate", sysDate);

					refuse.set("payDate", value[7]);

					refuse.set("submitNo", value[8]);

					refuse.set("paymentType", "2");

					refuse.set("commission", commission + M.clears('0', 4));

					refuse.set("vipPremium", M.setlen(value[3], 6));

					if ((remarks[2].trim()).length() > 0)
						refuse.set("icCard", remarks[2]);
					else
						refuse.set("icCard", refuseId);
					
					resultInsert = refuse.insert();

					if (!resultInsert)
						throw (new Exception("Insert Fail Filename refuse Error No. : " + refuse.lastError()));

					Object loRte = null;

					String desClass = "rte.search.master.log.ProcessMasterAndLog";

					Vector vDataDef = new Vector();

					vDataDef.add(new String[]{"policyStatus1","#"});
					
					vDataDef.add(new String[]{"policyStatusDate1",sysDate});
					
					vDataDef.add(new String[]{"oldPolicyStatus1",masterRec.get("policyStatus1")});
					
					PublicRte.getResult("searchmaster",desClass,new Object[]{pName,new String[]{unwpostunderwrt.get("typeOfPolicy"),unwpostunderwrt.get("policyNo"),unwpostunderwrt.get("policyNo"),"C"},"U",vDataDef,empId,"A"});

					/* insert status history */
					Result sta = PublicRte.getResult("searchservice","rte.search.service.alterate.ProcessHistChange",new String[] {unwpostunderwrt.get("typeOfPolicy"),unwpostunderwrt.get("policyNo"),sysDate,"M","P","N","U",sysDate});
					
					if (sta.status() != 0)
						throw new Exception("Call service.ProcessHisChange  error = "+ (String) sta.value());

					// cancel reserve receipt
					String typePolicyL = unwpostunderwrt.get("typeOfPolicy");	
					
					Result rteCancelReservedReceipt;
					
					Vector vPolicy = new Vector();
					
					vPolicy.add(unwpostunderwrt.get("policyNo"));
					
					if (typePolicyL.charAt(0) != 'U') 
					   rteCancelReservedReceipt = PublicRte.getResult("blbranch","rte.bl.branch.receipt.RteCancelReservedReceipt",new Object[]{unwpostunderwrt.get("typeOfPolicy"),vPolicy,"12",empId});	        	
					else 						
					   rteCancelReservedReceipt = PublicRte.getResult("bluniversal","rte.bl.universal.receipt.RteCancelReservedReceipt",new Object[]{unwpostunderwrt.get("typeOfPolicy"),vPolicy,"12",empId});		

					if (rteCancelReservedReceipt.status() != 0) 					    
				  		throw new Exception("Call CancelReservedReceipt  error = "+ (String) rteCancelReservedReceipt.value());
				}	
					
				bookpool.set(' ');

				bookpool.set("yyyy", sysDate.substring(0, 4));

				bookpool.set("bookNo", examineNo);

				bookpool.set("sendDocDate", sysDate);

				bookpool.set("receiveDocDate", M.clears('0', 8));

				bookpool.set("employeeID", empId);

				bookpool.set("printStatus", "N");

				resultInsert = bookpool.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename bookpool Error No. : " + bookpool.lastError()));

				uBookYYYY.set(' ');

				uBookYYYY.set("bookNo", examineNo);

				uBookYYYY.set("bookType", "20");

				uBookYYYY.set("letterNo", letterCode);

				uBookYYYY.set("section", divisionCode);

				uBookYYYY.set("referenceNo", unwpostunderwrt.get("policyNo"));

				uBookYYYY.set("preName", unwpostunderwrt.get("preName"));

				uBookYYYY.set("firstName", unwpostunderwrt.get("firstName"));

				uBookYYYY.set("lastName", unwpostunderwrt.get("lastName"));

				uBookYYYY.set("sendDate", sysDate);

				uBookYYYY.set("employeeID", empId);

				uBookYYYY.set("insuredType", postconclude.get("statusPeople").charAt(0) == '2' ? "M" : "N");

				uBookYYYY.set("yymm", postconclude.get("branch"));

				uBookYYYY.set("receiveDate", unwjobprocess.get("receiveDate"));

				uBookYYYY.set("jobNo", unwjobprocess.get("jobNo"));

				uBookYYYY.set("seqNo", unwjobprocess.get("seqNo"));
	
				if (postconclude.get("debt").charAt(0) == 'Y')
					uBookYYYY.set("status", "P");
				else
					uBookYYYY.set("status", "W");

				uBookYYYY.set("branch", refuseBranch);

				uBookYYYY.set("portBranch", postconclude.get("branch"));

				resultInsert = uBookYYYY.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename ubookYYYY Error No. : " + uBookYYYY.lastError()));

				letterpool.set(' ');

				letterpool.set("yyyy", sysDate.substring(0, 4));

				letterpool.set("letterNo", letterCode);

				letterpool.set("referenceNo", unwpostunderwrt.get("policyNo"));

				letterpool.set("address1", valueMailing[0]);

				letterpool.set("address2", valueMailing[1]);

				letterpool.set("sendToInsuredDate", sysDate);

				letterpool.set("receiveDateFromInsured", M.clears('0', 8));

				letterpool.set("status", "1");

				letterpool.set("printStatus", "N");

				letterpool.set("letterType", "03");

				if ((remarks[2].trim()).length() > 0)
					letterpool.set("forAr", remarks[2]);
				else
					letterpool.set("forAr", refuseId);

				resultInsert = letterpool.insert();

				if (!resultInsert)
					throw (new Exception("Insert Fail Filename letterpool Error No. : " + letterpool.lastError()));
				
				if (postconclude.get("returnStatus").charAt(0) == 'Y') 
				{
					pch21.set(' ');

					pch21.set("policyNo", unwpostunderwrt.get("policyNo"));

					pch21.set("bookNo", examineNo);

					pch21.set("branch", refuseBranch);

					pch21.set("refuseID", refuseId);

					pch21.set("sendDate", sysDate);

					pch21.set("insuredName", unwpostunderwrt.get("preName")	+ unwpostunderwrt.get("firstName") + " " + unwpostunderwrt.get("lastName"));

					pch21.set("planName", planDesc);

					if (unwpostunderwrt.get("typeOfPolicy").charAt(0) == 'I') 
					{
						pch21.set("firstPeriod", effectiveDate.substring(4, 6)+ "/" + effectiveDate.substring(0, 4));

						pch21.set("lastPeriod", lastPeriod.substring(4)+ "/" + lastPeriod.substring(0, 4));
					} 
					else 
					{
						pch21.set("firstPeriod", "01/01");

						pch21.set("lastPeriod", lastPeriod.substring(0, 2)+ "/" + lastPeriod.substring(2));
					}

					pch21.set("amount", M.addnum(postconclude.get("returnAmount"),postconclude.get("claimAmount"), 2));

					pch21.set("tempRpNo", rpCode);

					pch21.set("cause", cause);

					pch21.set("remark", remarks[1]);

					pch21.set("flagFLP", "Y");

					pch21.set("numOfPrint", "00");

					if (PlanType.isIslamPlan(planCode))
						pch21.set("reserve", "Y");

					resultInsert = pch21.insert();

					if (!resultInsert)
						throw (new Exception("Insert Fail Filename pch21 Error No. : " + pch21.lastError()));
				}

				resultUpdate = freelook.equal(unwpostunderwrt.get("policyNo"));

				if (resultUpdate) {
					freelook.set("bookNo", examineNo);

					freelook.set("refuseId", refuseId);

					freelook.set("status", "A");

					resultUpdate = freelook.update();

					if (!resultUpdate)
						throw (new Exception("Update Fail Filename freelook Error No. : " + freelook.lastError()));
				}

				if (postconcludefreelook.get("debtStatus").charAt(0) == 'Y') 
				{
					
					bookpool.set(' ');

					bookpool.set("yyyy", sysDate.substring(0, 4));

					bookpool.set("bookNo", debtNo);

					bookpool.set("sendDocDate", sysDate);

					bookpool.set("receiveDocDate", M.clears('0', 8));

					bookpool.set("employeeID", empId);

					bookpool.set("printStatus", "N");

					resultInsert = bookpool.insert();

					if (!resultInsert)
						throw (new Exception("Insert Fail Filename bookpool Error No. : " + bookpool.lastError()));

					uBookYYYY.set(' ');

					uBookYYYY.set("bookNo", debtNo);

					uBookYYYY.set("bookType", "17");

					uBookYYYY.set("section", divisionCode);

					uBookYYYY.set("referenceNo",unwpostunderwrt.get("policyNo"));

					uBookYYYY.set("preName", unwpostunderwrt.get("preName"));

					uBookYYYY.set("firstName", unwpostunderwrt.get("firstName"));

					uBookYYYY.set("lastName", unwpostunderwrt.get("lastName"));

					uBookYYYY.set("sendDate", sysDate);

					uBookYYYY.set("employeeID", empId);

					uBookYYYY.set("insuredType", "N");

					uBookYYYY.set("yymm", postconclude.get("branch"));

					uBookYYYY.set("receiveDate", unwjobprocess.get("receiveDate"));

					uBookYYYY.set("jobNo", unwjobprocess.get("jobNo"));

					uBookYYYY.set("seqNo", unwjobprocess.get("seqNo"));

					uBookYYYY.set("status", "W");

					uBookYYYY.set("branch", refuseBranch);

					uBookYYYY.set("portBranch", refuseBranch);

					resultInsert = uBookYYYY.insert();

					if (!resultInsert)
						throw (new Exception("Insert Fail Filename ubookYYYY Error No. : " + uBookYYYY.lastError()));
						
					postDebt.set(' ');

					postDebt.set("sendDate", sysDate);

					postDebt.set("policyNo", unwpostunderwrt.get("policyNo"));

					postDebt.set("preName", unwpostunderwrt.get("preName"));

					postDebt.set("firstName", unwpostunderwrt.get("firstName"));

					postDebt.set("lastName", unwpostunderwrt.get("lastName"));

					postDebt.set("branchCode", refuseBranch);

					postDebt.set("submitNo", postconcludefreelook.get("submitNo"));

					postDebt.set("payDate", postconcludefreelook.get("submitDate"));

					postDebt.set("commission", M.setlen(postconcludefreelook.get("debtAmount"), 8));

					postDebt.set("unitName", postconcludefreelook.get("unitName").trim() + "(" + dCode+ ")");

					postDebt.set("divisionName", postconcludefreelook.get("divisionName").trim());

					postDebt.set("employeeID", empId);

					postDebt.set("branchName", refuseBranchName);

					postDebt.set("bookNo", debtNo);

					postDebt.set("result", "08");

					resultInsert = postDebt.insert();

					if (!resultInsert)
						throw (new Exception("Insert Fail Filename postDebt Error No. : " + postDebt.lastError()));
				}
			
		
				if (PlanType.isAgentMRTA(planCode)) 
				{

					try {
						TRToMRTAReinsure.insertMRTAAATrans("C", planCode, policyNo, effectiveDate);
					} catch (Exception e) {
						throw (new Exception("Insert Fail Filename mrtaaatrans Error No. : " + mrtaaatrans.lastError()));
					}
				} 
				else 
				{
					
					String	cardCode = "5CC";
			
					if (reinsure.equal(policyNo)) 
					{
						
						String seqNo = "0";

						if (mrtaaatrans.great(policyNo + cardCode)) 
						{
							if (mrtaaatrans.get("policyNo").equals(policyNo)&& mrtaaatrans.get("cardCode").equals(cardCode)) 
							{
								do {
									seqNo = mrtaaatrans.get("sequence");
								} while (mrtaaatrans.next() && mrtaaatrans.get("policyNo").equals(policyNo)&& mrtaaatrans.get("cardCode").equals(cardCode));
							}
						}

						seqNo = M.inc(seqNo);

						String dummy1 = (M.subnum(effectiveDate.substring(0, 4),"543"))+ effectiveDate.substring(4);

						mrtaaatrans.set(' ');

						mrtaaatrans.set("policyNo", policyNo);

						mrtaaatrans.set("cardCode", cardCode);

						mrtaaatrans.set("sequence", seqNo);

						mrtaaatrans.set("transDate", christianYear+ sysDate.substring(4));

						mrtaaatrans.set("dummy", dummy1);

						resultInsert = mrtaaatrans.insert();

						if (!resultInsert)
							throw (new Exception("Insert Fail Filename aatrans Error No. : " + mrtaaatrans.lastError()));
					}
				}			
			} // if (cancelPolicy)						
		} // if (postConcl)
	}
		
}
