/*
 * Reissues a new receipt number for a policy's pending print order and, on the longer path, also
 * records a book issued for it. A String parameter runs only the receipt reissue. A three-element
 * array (two byte images and five fields) first runs that reissue, then decodes the images and
 * writes bookpool, the year's ubook table, an unwjobprocess remark and premmissing rows. The
 * reissue draws the next number from a takaful or life receipt range chosen by the policy's plan,
 * rewrites the printord or x order with it, mirrors that order with its riders and extras into the
 * z tables, and on the printord path logs the change in creceipt and receiptusage. execute must
 * run first, because it sets the sysdate field that both update methods read.
 */
package rte.bl.underwrite.postunderwrite;

import common.datarequest.CommontableData;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CreceiptBean;
import layout.bean.cunderwrite.HeadnameBean;
import layout.bean.cunderwrite.LiferpngBean;
import layout.bean.cunderwrite.PremmissingBean;
import layout.bean.cunderwrite.PremmissingRecord;
import layout.bean.cunderwrite.PrintordBean;
import layout.bean.cunderwrite.PrintordRecord;
import layout.bean.cunderwrite.PrintordTBean;
import layout.bean.cunderwrite.PrintordTRecord;
import layout.bean.cunderwrite.PrintordextraBean;
import layout.bean.cunderwrite.PrintordextraRecord;
import layout.bean.cunderwrite.PrintordextraTBean;
import layout.bean.cunderwrite.PrintordextraTRecord;
import layout.bean.cunderwrite.PrintordriderBean;
import layout.bean.cunderwrite.PrintordriderRecord;
import layout.bean.cunderwrite.PrintordriderTBean;
import layout.bean.cunderwrite.PrintordriderTRecord;
import layout.bean.cunderwrite.ReceiptusageBean;
import layout.bean.cunderwrite.ReceiptusageRecord;
import layout.bean.cunderwrite.TakafulrpBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.OrdmastBean;
import layout.underwrite.Rconsult;
import layout.underwrite.Rpostunderwrt;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectPrintordextraCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPrintordextraTCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPrintordriderCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPrintordriderTCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectReceiptusageCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class UpdatePrintXXXFile implements TaskUsr
{
	/**
	 * The update methods pass this instance to every data call, not the user handed to execute.
	 */
	UserInfo user = UserInfo.getInstance();
	/**
	 * Set on each execute. Its first four characters pick the ubook table and fill bookpool's
	 * Yyyy, and the whole value dates creceipt and receiptusage rows.
	 */
	String sysdate;

	CunderwriteCenter cunderwrite  = new CunderwriteCenter();
	PolicyData        polData      = new PolicyData();
	/**
	 * The T select helpers take a table letter such as x or z plus a policy number; the other
	 * helpers take only a policy number.
	 */
	SelectPrintordriderTCunderwrite
	                  selRd        = new SelectPrintordriderTCunderwrite();
	SelectPrintordextraTCunderwrite
	                  selEx        = new SelectPrintordextraTCunderwrite();
	SelectPrintordriderCunderwrite
	                  selPrd       = new SelectPrintordriderCunderwrite();
	SelectPrintordextraCunderwrite
	                  selPex       = new SelectPrintordextraCunderwrite();
	SelectReceiptusageCunderwrite
	                  selRpuse     = new SelectReceiptusageCunderwrite();

	//------------------------------------------------------------------
	public Result execute(UserInfo user, Object param)
	{
		Result result = null;
		try
		{
			// The nested if applies only to non-String params: those must pass the three-element
			// array check or are rejected with code -1 before sysdate is set.
			if(!(param instanceof String))
			if(!CheckParam.checkObjectArray(param,3)) return new Result("Invalid Parameter",-1);
			// Set before either branch because both update methods read sysdate.
			sysdate = DateInfo.sysDate();
			if(param instanceof String)
			{
				// A bare policy number runs only the receipt reissue, with no book records.
				String policy = (String)param;
				updatePrintXXXFile(policy);
				result = new Result("OK",0);
			}
			else
			{
				// Expected order: the post-underwrite image, the consult image, then fields
				// holding owner branch, section, submit number, pay date and plan; fields needs at
				// least five entries.
				Object[] args = (Object[])param;
				byte[]   bpost = (byte[] )args[0];
				byte[]   bcs   = (byte[] )args[1];
				String[] fields= (String[])args[2];

				updatePrintXXXFile(bpost,bcs,
					fields[0],fields[1],fields[2],fields[3],fields[4]);
				result = new Result("OK",0);
			}
		}
		catch(Exception e)
		{
			// Any failure, including a bad cast or a short fields array, becomes code -1 carrying
			// the exception message.
			result = new Result(e.getMessage(),-1);
		}
		return result;
	}
	//------------------------------------------------------------------
	public void updatePrintXXXFile(byte[] bpost,byte[] bcs,
		String ownbra,String section,String submitNo,String payDate,String plan)
		throws Exception
	{
		CommontableData
		           comData      = new CommontableData();

		Rpostunderwrt
		           rpost        = new Rpostunderwrt();

		// Each layout is defined and then filled from its byte image. Only employeeID is read from
		// rpost; everything else comes from rcs.
		rpost.defineLayout();
		rpost.putBytes(bpost);


		Rconsult rcs         = new Rconsult();

		rcs.defineLayout();
		rcs.putBytes(bcs);

		// The consult record's referenceNo is the policy. The receipt reissue for it runs before
		// the table checks below, so a failing check here still leaves the new receipt written.
		String policyNo = rcs.get("referenceNo");
		updatePrintXXXFile(policyNo);

		// Each table the book part writes or reads is checked by name first; the ubook table name
		// ends in the first four characters of sysdate.
		if(!DBFactory.isExist("ubook"+sysdate.substring(0,4),"cunderwrite"))
			throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));
		if(!DBFactory.isExist("bookpool","cunderwrite"))
			throw new Exception("Open Fail Bookpool");
		if(!DBFactory.isExist("brafile","commontable"))
			throw new Exception("Open Fail Brafile");
		if(!DBFactory.isExist("unwjobprocess","cunderwrite"))
			throw new Exception("Open Fail Unwjobprocess");
		if(!DBFactory.isExist("premmissing","cunderwrite"))
			throw new Exception("Open Fail Premmissing");
		if(!DBFactory.isExist("premmissingrider","cunderwrite"))
			throw new Exception("Open Fail Premmissingrider");
		if(!DBFactory.isExist("headname","cunderwrite"))
			throw new Exception("Open Fail Headname");

		// One book number is drawn and shared by bookpool, ubook, the unwjobprocess remark and
		// premmissing.
		String bookNo = BookNumber.getBookNumber();

		BookpoolBean bpBean = BookpoolBean.newInstance();
		bpBean.setYyyy(sysdate.substring(0,4));
		bpBean.setBookNo(bookNo);
		// Send and receive dates start as eight zeros and printStatus as N.
		bpBean.setSendDocDate(M.clears('0',8));
		bpBean.setReceiveDocDate(M.clears('0',8));
		bpBean.setEmployeeID(rpost.get("employeeID"));
		bpBean.setPrintStatus("N");
		try
		{
			cunderwrite.insertBookpool(user,bpBean);
		}
		catch(Exception e)
		{
			throw new Exception("Insert Fail Filename bookpool Error No. : "
				+ e.getMessage());
		}

		UbookYYYYBean   ubkBean = UbookYYYYBean.newInstance();
		ubkBean.setBookNo(bookNo);
		// Book type 32 applies when remark has a non-blank character and bookNo is all zeros or 3,
		// with the letter number from remark. Otherwise type 31 applies: remark is used for bookNo
		// other than 0 and 1, and nine zeros for 0 or 1. For example, bookNo 3 with a blank remark
		// gives type 31 with the remark, and bookNo 1 gives type 31 with zeros.
		String letterNo = "";
		if	( !M.itis(rcs.get("remark"),' ')
			 &&
			  ( M.itis(rcs.get("bookNo"),'0')
			 ||
			  (M.ctoi(rcs.get("bookNo")) == 3)))
		{
			letterNo = M.setlen(rcs.get("remark"),9);
			ubkBean.setBookType("32");
		}
		else
		{
			if 
			( 
			  (M.ctoi(rcs.get("bookNo")) != 0)
			  &&
			  (M.ctoi(rcs.get("bookNo")) != 1)
			)
			{letterNo = M.setlen(rcs.get("remark"),9);}
			else
			{letterNo = M.clears('0',9);}
			ubkBean.setBookType("31");
		}
		// The nine-character letter number is split at position five, so a value ABCDE1234 stores
		// ABCDE as letterNo and 1234 as yymm.
		ubkBean.setLetterNo(letterNo.substring(0,5));
		ubkBean.setYymm(letterNo.substring(5));
		ubkBean.setSection(section);
		ubkBean.setReferenceNo(policyNo);
		ubkBean.setPreName(rcs.get("preName"));
		ubkBean.setFirstName(rcs.get("firstName"));
		ubkBean.setLastName(rcs.get("lastName"));
		ubkBean.setSendDate(M.clears('0',8));
		ubkBean.setEmployeeID(rpost.get("employeeID"));
		// A zero bookNo is stored as insured type N; any other value is stored as its own text.
		if(M.ctoi(rcs.get("bookNo")) == 0)
			ubkBean.setInsuredType("N");
		else
			ubkBean.setInsuredType(rcs.get("bookNo"));
		ubkBean.setReceiveDate(rcs.get("receiveDate"));
		ubkBean.setJobNo(rcs.get("jobNo"));
		ubkBean.setSeqNo(rcs.get("seqNo"));
		ubkBean.setStatus("P");
		// Both branch and portBranch take the owner branch passed in.
		ubkBean.setBranch(ownbra);
		ubkBean.setPortBranch(ownbra);
		try
		{
			cunderwrite.insertUbookYYYY(user,sysdate.substring(0,4),ubkBean);
		}
		catch(Exception e)
		{
			throw new Exception("Insert Fail Filename ubookYYYY Error No. : "
				+ e.getMessage());
		}

		// The job row is keyed by referenceNo with one trailing space added, plus receiveDate,
		// jobNo and seqNo. When none matches, no remark is written and the flow goes on.
		UnwjobprocessBean
		           pcBean =
		           cunderwrite.getUnwjobprocessBySeqNo(
		           	user,rcs.get("referenceNo")+" ",
		           	rcs.get("receiveDate"),rcs.get("jobNo"),rcs.get("seqNo"));
		if(pcBean != null)
		{
			// The changed bean is built through the record form, so the update call receives the
			// row as read and a separate changed bean.
			UnwjobprocessBean
			           pcBean_new = UnwjobprocessRecord.getUnwjobprocessBean(
			           UnwjobprocessRecord.getRecord(pcBean));
			// The trimmed old remark gets a space, a fixed label and the new book number appended.
			pcBean_new.setRemark(pcBean.getRemark().trim()+" "
				+ "หนังสือ "+bookNo);
			try
			{
				cunderwrite.updateUnwjobprocess(user,pcBean,pcBean_new);
				pcBean = UnwjobprocessRecord.getUnwjobprocessBean(
				         UnwjobprocessRecord.getRecord(pcBean_new));
			}
			catch(Exception e)
			{
				throw new Exception("Update Fail Filename unwjobprocess "
					+ "Error No. : " + e.getMessage());
			}
		}

		// bookNo 2 replaces any premmissing row for the policy with a fresh one, and bookNo 4 only
		// updates an existing row. Other values leave premmissing alone.
		if(M.ctoi(rcs.get("bookNo")) == 2)
		{
			PremmissingBean
			           pmsBean = cunderwrite.getPremmissingByPolicyNo(user,policyNo);
			if(pmsBean != null)
			{
				cunderwrite.deletePremmissing(user,pmsBean.getPolicyNo());
			}

			pmsBean = PremmissingBean.newInstance();
			pmsBean.setPolicyNo(policyNo);
			pmsBean.setBranch(ownbra);
			// The branch name comes from the first brafile row for the branch and stays unset when
			// none is found.
			XTempList xbra = comData.getBrafileByBranch(ownbra);
			if(xbra.first())
				pmsBean.setBranchName(xbra.get("branchName"));
			pmsBean.setSubmitNo(submitNo);
			pmsBean.setPayDate(payDate);
			pmsBean.setPremType("-");
			// Amount is the remark fitted to ten characters with M.setlen; premType is a fixed
			// dash.
			pmsBean.setAmount(M.setlen(rcs.get("remark"),10));
			pmsBean.setPlanCode(plan);
			TLPlan tlplan = PlanSpec.getPlan(plan);
			pmsBean.setPlanName(tlplan.name());
			// The prefix and first name are joined with no space, followed by a space and the last
			// name.
			pmsBean.setInsuredName(
				rcs.get("preName")+rcs.get("firstName")+" "
				+ rcs.get("lastName"));
			HeadnameBean
			           headBean = cunderwrite.getHeadnameByBranchCode(user,ownbra);
			// The clerk name stays unset when the branch has no headname row.
			if(headBean != null)
			{
				pmsBean.setClerkName(headBean.getName());
			}
			pmsBean.setBookNo(bookNo);
			pmsBean.setBookDate("00000000");
			pmsBean.setStatus("Y");
			try
			{
				cunderwrite.insertPremmissing(user,pmsBean);
			}
			catch(Exception e)
			{
				throw new Exception("Insert Fail Filename premmissing "
					+ "Error No. : " + e.getMessage());
			}
		}
		else
		if(M.ctoi(rcs.get("bookNo")) == 4)
		{
			PremmissingBean
			           pmsBean = cunderwrite.getPremmissingByPolicyNo(user,policyNo);
			// Without an existing row, nothing is written for bookNo 4.
			if(pmsBean != null)
			{
				PremmissingBean
			           pmsBean_new = PremmissingRecord.getPremmissingBean(
			           PremmissingRecord.getRecord(pmsBean));
			    pmsBean_new.setBookNo(bookNo);
			    pmsBean_new.setStatus("Y");
			    try
			    {
			    	cunderwrite.updatePremmissing(user,pmsBean,pmsBean_new);
			    	pmsBean = PremmissingRecord.getPremmissingBean(
			    	          PremmissingRecord.getRecord(pmsBean_new));
			    }
			    catch(Exception e)
			    {
			    	throw new Exception("Update Fail Filename premmissing "
			    		+ "Error No. : " + e.getMessage());
			    }
			}
		}
	}
	//------------------------------------------------------------------
	public void updatePrintXXXFile(String policyNo)
		throws Exception
	{
		// Every print, master and receipt table used below is checked before anything is read.
		if(!DBFactory.isExist("ordmast","mstpolicy"))
			throw new Exception("Open Fail Ordmast");
		if(!DBFactory.isExist("indmast","mstpolicy"))
			throw new Exception("Open Fail Indmast");
		if(!DBFactory.isExist("printord","cunderwrite"))
			throw new Exception("Open Fail Printord");
		if(!DBFactory.isExist("printordrider","cunderwrite"))
			throw new Exception("Open Fail Printordrider");
		if(!DBFactory.isExist("printordextra","cunderwrite"))
			throw new Exception("Open Fail Printordextra");
		if(!DBFactory.isExist("printind","cunderwrite"))
			throw new Exception("Open Fail Printind");
		if(!DBFactory.isExist("printordx","cunderwrite"))
			throw new Exception("Open Fail XPrintord");
		if(!DBFactory.isExist("printordriderx","cunderwrite"))
			throw new Exception("Open Fail XPrintordrider");
		if(!DBFactory.isExist("printordextrax","cunderwrite"))
			throw new Exception("Open Fail XPrintordextra");
		if(!DBFactory.isExist("printordz","cunderwrite"))
			throw new Exception("Open Fail ZPrintord");
		if(!DBFactory.isExist("printordriderz","cunderwrite"))
			throw new Exception("Open Fail ZPrintordrider");
		if(!DBFactory.isExist("printordextraz","cunderwrite"))
			throw new Exception("Open Fail ZPrintordextra");

		// rp picks the receipt range source: takafulrp for plans PlanType marks as Islamic,
		// liferpng otherwise. With no ordmast row it stays empty, no range is drawn and the
		// receipt stays eight blanks.
		String rp = "";
		OrdmastBean ordBean = polData.getOrdmastByPolicyNo(user,policyNo);
		if(ordBean != null)
		{
			if(PlanType.isIslamPlan(ordBean.getPlanCode()))
				rp = "takafulrp@unwrange";
			else rp = "liferpng@cunderwrite";
		}

		if(rp.equals("takafulrp@unwrange"))
		{
			if(!DBFactory.isExist("takafulrp","cunderwrite"))
				throw new Exception("Open Fail Liferpng");
		}
		else
		if(rp.equals("liferpng@cunderwrite"))
		{
			if(!DBFactory.isExist("liferpng","cunderwrite"))
				throw new Exception("Open Fail Liferpng");
		}
		if(!DBFactory.isExist("creceipt","cunderwrite"))
			throw new Exception("Open Fail Creceipt");
		if(!DBFactory.isExist("receiptusage","cunderwrite"))
			throw new Exception("Open Fail Receiptusage");

		// A policy is reissued only when it has a printord row or an x order row; with neither,
		// nothing is written.
		PrintordBean
		           pordBean = cunderwrite.getPrintordBypolicyNo(user,policyNo);
		PrintordTBean
		           xordBean = cunderwrite.getPrintordTBypolicyNo(user,"x",policyNo);
		if((pordBean != null)
			||
		   (xordBean != null))
		{
			// Range key 001 is used when the printord row exists, and ZZZ when only the x row
			// does.
			String range = "";
			if(pordBean != null)
				range = "001";
			else
				range = "ZZZ";


			TakafulrpBean
			           rpBean;

			String receipt = "        ";
			// The range flagged * is tried first, then one flagged R. When both are missing the
			// call throws, before any print table is touched.
			if(rp.equals("takafulrp@unwrange"))
			{
				rpBean = cunderwrite.getTakafulrpRunning(user,range,"*");
				if(rpBean == null)
				{
					rpBean = cunderwrite.getTakafulrpRunning(user,range,"R");
					if(rpBean == null)
					{
						throw new Exception(M.stou("ช่วงใบเสร็จหมด"+
							" โปรดแจ้งส่วนกรมธรรม์ก่อน"));
					}
				}
				// The current number is handed out and the range moves one step on; past max it is
				// no longer running (InsertUpdateFaceSheetOrdJob.getReceipt).
				receipt = rpBean.getCurrent();
				TakafulrpBean rpNew = rpBean.copy();
				rpNew.setCurrent(M.inc(receipt));
				// For example, with current and max both 500, the number 500 is handed out. The
				// stepped value compares above 500, so the flag turns blank and later draws fall
				// back to an R range.
				rpNew.setUseFlag(M.cmps(rpNew.getCurrent(), rpBean.getMax()) > 0 ? " " : "*");
				cunderwrite.updateTakafulrp(user,rpBean,rpNew);
			}
			else
			if(rp.equals("liferpng@cunderwrite"))
			{
				LiferpngBean
				           rpBean_life;

				rpBean_life = cunderwrite.getLiferpngRunning(user,range,"*");
				if(rpBean_life == null)
				{
					rpBean_life = cunderwrite.getLiferpngRunning(user,range,"R");
					if(rpBean_life == null)
					{
						throw new Exception(M.stou("ช่วงใบเสร็จหมด"+
							" โปรดแจ้งส่วนกรมธรรม์ก่อน"));
					}
				}
				// Same draw as the takaful branch, on the liferpng table.
				receipt = rpBean_life.getCurrent();
				LiferpngBean rpNew = rpBean_life.copy();
				rpNew.setCurrent(M.inc(receipt));
				rpNew.setUseFlag(M.cmps(rpNew.getCurrent(), rpBean_life.getMax()) > 0 ? " " : "*");
				cunderwrite.updateLiferpng(user,rpBean_life,rpNew);
			}

			// printord is read again after the range update. When present, the printord path runs;
			// otherwise the x path below runs.
			pordBean = cunderwrite.getPrintordBypolicyNo(user,policyNo);
			if(pordBean != null)
			{
				// The row is deleted and reinserted carrying the new receipt rather than updated
				// in place.
				try { cunderwrite.deletePrintordByPolicyNo(user,pordBean.getPolicyNo());       }
				catch(Exception e)
				{
					throw new Exception("Delete Fail Filename printord "
						+ "Error No. : " + e.getMessage());
				}			
				pordBean.setReceiptNo(receipt);
				try { cunderwrite.insertPrintord(user,pordBean);       }
				catch(Exception e)
				{
					throw new Exception("Insert Fail Filename printord "
						+ "Error No. : " + e.getMessage());
				}

				PrintordTBean
				           zordBean = cunderwrite.getPrintordTBypolicyNo(user,"z",policyNo);
				// The z tables are cleared for this policy before the copy: the z order row first,
				// then each z rider and extra row.
				if(zordBean != null)
					{cunderwrite.deletePrintordT(user,"z",zordBean.getPolicyFlag(),zordBean.getReceiptNo());}



				// The list is walked once, deleting each row of this policy.
				XTempList xzrd = selRd.selectByPolicyNo("z",policyNo);
				// The loop stops at the first row whose policyNo differs, so it depends on the
				// select returning this policy's rows together at the start.
				for(boolean ok = xzrd.first(); ok && M.cmps(xzrd.get("policyNo"),policyNo) == 0; ok = xzrd.next())
				{
					Record zrdRec = xzrd.getRecord(PrintordriderTRecord.getRecord(PrintordriderTBean.newInstance()));
					PrintordriderTBean
					           zrdBean = PrintordriderTRecord.getPrintordriderTBean(zrdRec);
					cunderwrite.deletePrintordriderT(user,"z",zrdBean.getPolicyNo(),zrdBean.getRiderType());
				}

				XTempList xzex = selEx.selectByPolicyNo("z",policyNo);
				for(boolean ok = xzex.first(); ok && M.cmps(xzex.get("policyNo"),policyNo) == 0; ok = xzex.next())
				{
					Record zexRec = xzex.getRecord(PrintordextraTRecord.getRecord(PrintordextraTBean.newInstance()));
					PrintordextraTBean
					           zexBean = PrintordextraTRecord.getPrintordextraTBean(zexRec);
					cunderwrite.deletePrintordextraT(user,"z",zexBean.getPolicyNo(),zexBean.getRiderType());
				}

				// The printord bean, now holding the new receipt, is converted to the z order form
				// through its record.
				try { cunderwrite.insertPrintordT(user,"z",PrintordTRecord.getPrintordTBean(PrintordRecord.getRecord(pordBean))); }
				catch(Exception e)
				{
					throw new Exception("Insert Fail Filename zprintord "
						+ "Error No. : " + e.getMessage());
				}

				// printordrider and printordextra rows are read in their own record layouts,
				// converted to T beans and inserted into z. Each do-while inserts the first match
				// and continues while the next row has the same policy.
				XTempList xprd = selPrd.selectByPolicyNo(policyNo);
				if(xprd.first() && M.cmps(xprd.get("policyNo"),policyNo) == 0)
				{
					do
					{
						Record prdRec = xprd.getRecord(PrintordriderRecord.getRecord(PrintordriderBean.newInstance()));
						PrintordriderTBean
						           prdBean = PrintordriderTRecord.getPrintordriderTBean(prdRec);

						cunderwrite.insertPrintordriderT(user,"z",prdBean);
					}
					while(xprd.next() && M.cmps(xprd.get("policyNo"),policyNo) == 0);
				}
				XTempList xpex = selPex.selectByPolicyNo(policyNo);
				if(xpex.first() && M.cmps(xpex.get("policyNo"),policyNo) == 0)
				{
					do
					{
						Record pexRec = xpex.getRecord(PrintordextraRecord.getRecord(PrintordextraBean.newInstance()));
						PrintordextraTBean
						           pexBean = PrintordextraTRecord.getPrintordextraTBean(pexRec);

						cunderwrite.insertPrintordextraT(user,"z",pexBean);
					}
					while(xpex.next() && M.cmps(xpex.get("policyNo"),policyNo) == 0);
				}

				// The receipt being replaced is rpNo from ordmast, else from indmast, else eight
				// zeros. The latest receipt in receiptusage overrides all of these when such a row
				// exists.
				String rpNo = "00000000";
				ordBean = polData.getOrdmastByPolicyNo(user,policyNo);
				if(ordBean != null)
					rpNo = ordBean.getRpNo();
				else
				{
					IndmastBean
					           indBean = polData.getIndmastByPolicyNo(user,policyNo);

					if(indBean != null)
					rpNo = indBean.getRpNo();
				}
				ReceiptusageBean
				           rpuseBean = cunderwrite.getReceiptusageByPolicyNo(user,pordBean.getPolicyNo());
				if(rpuseBean != null) rpNo = rpuseBean.getLatest();
				// One creceipt row logs the swap from rpNo to the new receipt, cancelled on
				// sysdate, with a print date of zeros.
				CreceiptBean
				           crpBean = CreceiptBean.newInstance();
				crpBean.setRegionCode("001");
				crpBean.setCancelDate(sysdate);
				crpBean.setPolicyNo(pordBean.getPolicyNo());
				crpBean.setYymm(pordBean.getYymm());
				crpBean.setOldReceipt(rpNo);
				crpBean.setNewReceipt(receipt);
				crpBean.setPrintDate("00000000");
				try { cunderwrite.insertCreceipt(user,crpBean);              }
				catch(Exception e)
				{
					throw new Exception("Insert Fail Filename creceipt "
						+ "Error No. : " + e.getMessage());
				}

				XTempList xrpuse =
				           selRpuse.searchBykeyPolicyNo(pordBean.getPolicyNo());
				// Every existing receiptusage row of the policy gets latest set to the new
				// receipt. Each update passes the row as read and its changed copy.
				for(boolean found = xrpuse.first() ;
					found && 
					M.cmps(xrpuse.get("policyNo"),pordBean.getPolicyNo())==0 ;
					found = xrpuse.next())
				{
					Record rpuseRec = xrpuse.getRecord(ReceiptusageRecord.getRecord(ReceiptusageBean.newInstance()));
					rpuseBean =
					ReceiptusageRecord.getReceiptusageBean(rpuseRec);

					ReceiptusageBean
					           rpuseBean_new =
					ReceiptusageRecord.getReceiptusageBean(rpuseRec);
					rpuseBean_new.setLatest(receipt);

					cunderwrite.updateReceiptusage(user,rpuseBean,rpuseBean_new);
					rpuseBean =
					ReceiptusageRecord.getReceiptusageBean(
					ReceiptusageRecord.getRecord(rpuseBean_new));
				}
				// A new usage row records the new receipt, the receipt it replaced and details
				// from printord; policy type O and region 001 are fixed.
				rpuseBean = ReceiptusageBean.newInstance();
				rpuseBean.setRegionCode("001");
				rpuseBean.setPolicyType("O");
				rpuseBean.setUseDate(sysdate);
				rpuseBean.setReceiptNo(receipt);
				rpuseBean.setPolicyNo(pordBean.getPolicyNo());
				rpuseBean.setBranch(pordBean.getBranch());
				rpuseBean.setPlanCode(pordBean.getPlanCode());
				rpuseBean.setInsuredName(pordBean.getInsuredName());
				rpuseBean.setLifeSum(pordBean.getLifeSum());
				rpuseBean.setTotalPrem(pordBean.getTotalPrem());
				rpuseBean.setReplaced(rpNo);
				rpuseBean.setLatest(receipt);
				try { cunderwrite.insertReceiptusage(user,rpuseBean);         }
				catch(Exception e)
				{
					throw new Exception("Insert Fail Filename receiptusage "
						+ "Error No. : " + e.getMessage());
				}
			}
			else
			{
				// On the x path only the x row exists, so it is rewritten with the new receipt and
				// copied with its x riders and extras into z. No creceipt or receiptusage rows are
				// written here.
				try { cunderwrite.deletePrintordT(user,"x",xordBean.getPolicyFlag(),xordBean.getReceiptNo());     }
				catch(Exception e)
				{
					throw new Exception("Delete Fail Filename xprintord "
						+ "Error No. : " + e.getMessage());
				}			
				xordBean.setReceiptNo(receipt);
				try { cunderwrite.insertPrintordT(user,"x",xordBean);   }
				catch(Exception e)
				{
					throw new Exception("Insert Fail Filename xprintord "
						+ "Error No. : " + e.getMessage());
				}

				PrintordTBean
				           zordBean = cunderwrite.getPrintordTBypolicyNo(user,"z",policyNo);
				if(zordBean != null)
					{cunderwrite.deletePrintordT(user,"z",zordBean.getPolicyFlag(),zordBean.getReceiptNo());}

				XTempList xzrd =
				           selRd.selectByPolicyNo("z",policyNo);
				for(boolean ok = xzrd.first(); ok && M.cmps(xzrd.get("policyNo"),policyNo) == 0; ok = xzrd.next())
				{
					Record zrdRec = xzrd.getRecord(PrintordriderTRecord.getRecord(PrintordriderTBean.newInstance()));
					PrintordriderTBean
					           zrdBean = PrintordriderTRecord.getPrintordriderTBean(zrdRec);
					cunderwrite.deletePrintordriderT(user,"z",zrdBean.getPolicyNo(),zrdBean.getRiderType());
				}

				XTempList xzex = selEx.selectByPolicyNo("z",policyNo);
				for(boolean ok = xzex.first(); ok && M.cmps(xzex.get("policyNo"),policyNo) == 0; ok = xzex.next())
				{
					Record zexRec = xzex.getRecord(PrintordextraTRecord.getRecord(PrintordextraTBean.newInstance()));
					PrintordextraTBean
					           zexBean = PrintordextraTRecord.getPrintordextraTBean(zexRec);
					cunderwrite.deletePrintordextraT(user,"z",zexBean.getPolicyNo(),zexBean.getRiderType());
				}

				// The z row receives the x bean that already carries the new receipt.
				try { cunderwrite.insertPrintordT(user,"z",xordBean);   }
				catch(Exception e)
				{
					throw new Exception("Insert Fail Filename zprintord "
						+ "Error No. : " + e.getMessage());
				}

				// x rider and extra rows are read in the T layout and inserted into z unchanged.
				XTempList xxrd = selRd.selectByPolicyNo("x",policyNo);
				if(xxrd.first() && M.cmps(xxrd.get("policyNo"),policyNo) == 0)
				{
					do
					{
						Record xrdRec = xxrd.getRecord(PrintordriderTRecord.getRecord(PrintordriderTBean.newInstance()));
						PrintordriderTBean
						           xrdBean = PrintordriderTRecord.getPrintordriderTBean(xrdRec);

						cunderwrite.insertPrintordriderT(user,"z",xrdBean);
					}
					while(xxrd.next() && M.cmps(xxrd.get("policyNo"),policyNo) == 0);
				}
				XTempList xxex =
				           selEx.selectByPolicyNo("x",policyNo);
				if(xxex.first() && M.cmps(xxex.get("policyNo"),policyNo) == 0)
				{
					do
					{
						Record xexRec = xxex.getRecord(PrintordextraTRecord.getRecord(PrintordextraTBean.newInstance()));
						PrintordextraTBean
						           xexBean = PrintordextraTRecord.getPrintordextraTBean(xexRec);

						cunderwrite.insertPrintordextraT(user,"z",xexBean);
					}
					while(xxex.next() && M.cmps(xxex.get("policyNo"),policyNo) == 0);
				}
			}
		}
	}
	//------------------------------------------------------------------------
}
