/*
 * Records the outcome of a face-sheet print job for one proposal across a set of Mrecord files.
 * execute unpacks a five-element Object array and passes three flags, two record byte images,
 * fourteen strings and the remark lines to insertUpdateFaceSheetIndJob. That method opens twelve
 * files, updates the matching postunderwrt row, and then, depending on the flags, appends
 * job-process, consult, print-order, print-index, comment, book-pool, ubook and premium-missing
 * rows. cancelReceipt is called from it when a print order is stored and ps3 is set. getReceipt
 * separately takes the next number from a locked range record.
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
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class InsertUpdateFaceSheetIndJob implements Task
{
	/**
	 * Any exception, including a bad cast or an array shorter than the indexes read below, becomes
	 * a Result with code -1 and the exception's message; success returns code 0.
	 */
	public Result execute(Object o)
	{
		try
		{
			if(!CheckParam.checkObjectArray(o,5))
				return new Result("Invalid Parameter",-1);
			Object Obj[] = (Object[])o;

			boolean bps[] = (boolean[])Obj[0];
			byte picBytes[] = (byte[])Obj[1];
			byte prhBytes[] = (byte[])Obj[2];
			String strps[] = (String[])Obj[3];
			Vector<String> remarks = (Vector<String>)Obj[4];
	
			// The flags are not passed in array order: bps[1] becomes ps3 and bps[2] becomes ps2.
			// The strings map strps[1] to refNo, [2] to receiveDate, [3] to jobNo, [6] to strps1,
			// [7] to strps11, [10] to lastReceipt and [13] to payDate.
			insertUpdateFaceSheetIndJob(bps[0],bps[1],bps[2],picBytes,prhBytes,strps[0],strps[1],strps[2],strps[3],strps[4],strps[5],strps[6],strps[7],strps[8],strps[9],strps[10],strps[11],strps[12],strps[13],remarks);
		
			return new Result("OK",0);
		}
		catch(Exception ex)
		{
			return new Result(ex.getMessage(),-1);
		}	
	}

	/**
	 * The range file is locked while the number is read and advanced, so two callers cannot take
	 * the same value. The region+"*" key is tried before region+"R". If the file cannot be opened
	 * or neither key matches, the error is only printed and the eight-space default is returned.
	 */
	public String getReceipt(String region)
	{
		String renewNo="        "; 
		Mrecord rpng=null;
		try
		{
			rpng=CFile.opens("takafulrp@unwrange");
			if(rpng==null||rpng.lastError()!=0) throw new Exception("Open Fail Liferpng");
			rpng.lock();
			if( rpng.equal(region+"*") )
			{
				renewNo = rpng.get("current");
				String newRenewNo = M.inc(rpng.get("current"));
				rpng.set("current",newRenewNo );
				// Once the advanced value compares above "max", useFlag is blanked so the range is
				// marked as used up.
				if(M.cmps(newRenewNo, rpng.get("max"))>0) rpng.set("useFlag"," ");
				rpng.update();
			}
			else
				if( rpng.equal(region+"R") )
				{
					renewNo = rpng.get("current");
					String newRenewNo = M.inc(rpng.get("current"));
					rpng.set("current",newRenewNo );
					// The "R" row is marked with "*" first; the max check on the next line can
					// still blank it in the same update.
					rpng.set("useFlag","*" );
					if(M.cmps(newRenewNo, rpng.get("max"))>0) rpng.set("useFlag"," ");
					rpng.update();
				}
				else
					throw new Exception(M.stou("\u00aa\u00e8\u00c7\u00a7\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00cb\u00c1\u00b4 \u00e2\u00bb\u00c3\u00b4\u00e1\u00a8\u00e9\u00a7\u00ca\u00e8\u00c7\u00b9\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00a1\u00e8\u00cd\u00b9"));
		}
		catch(Exception ex)
		{
			System.out.println("Error : "+ex.getMessage());
		}
		finally
		{
			if(rpng!=null)
			{
				// Release and close run on every path, including the exception path.
				rpng.release();
				rpng.close();
			}
		}
		return renewNo;
	}

	/**
	 * Errors here are printed and not rethrown, so the calling method continues whether or not the
	 * cancel and usage rows were written.
	 */
	public void cancelReceipt(String lastReceipt,Record prho)
	{
		try
		{
			Mrecord crp = CFile.opens("creceipt@unwunderwrt");
			if(crp==null||crp.lastError()!=0) throw new Exception("Open Fail Creceipt");

			Mrecord rpu = CFile.opens("receiptusage@unwreport");
			if(rpu==null||rpu.lastError()!=0) throw new Exception("Open Fail Receiptusage");

			rpu.start(1);
			// When a usage row exists for the policy, its "latest" receipt replaces the
			// lastReceipt argument as the old receipt recorded below.
			if(rpu.equal(prho.get("policyNo")))
			{
				lastReceipt = rpu.get("latest");
			}
			crp.set("regionCode","001");
			crp.set("cancelDate",DateInfo.sysDate());
			crp.set("policyNo",prho.get("policyNo"));
			crp.set("yymm",prho.get("yymm"));
			crp.set("oldReceipt",lastReceipt);
			crp.set("newReceipt",prho.get("receiptNo"));
			crp.set("printDate","00000000");
			crp.insert();

			boolean sw = rpu.equal(prho.get("policyNo"));
			// Walks every usage row of this policy on index 1 and points its "latest" at the new
			// receipt.
			while(sw && M.cmps(rpu.get("policyNo"),prho.get("policyNo"))==0 )
			{
				rpu.set("latest",prho.get("receiptNo"));
				rpu.update();
				sw = rpu.next();
			}

			// Blanks the buffer left over from the scan before the new usage row is built;
			// "replaced" keeps the previous receipt, so the old and new receipts are chained.
			rpu.set(' ');
			rpu.set("regionCode","001");
			rpu.set("policyType","O");
			rpu.set("useDate",DateInfo.sysDate());
			rpu.set("receiptNo",prho.get("receiptNo"));
			rpu.set("policyNo",prho.get("policyNo"));
			rpu.set("branch",prho.get("branch"));
			rpu.set("planCode",prho.get("planCode"));
			rpu.set("insuredName",prho.get("insuredName"));
			rpu.set("lifeSum",prho.get("lifeSum"));
			rpu.set("totalPrem",prho.get("totalPrem"));
			rpu.set("replaced",lastReceipt);
			rpu.set("latest",prho.get("receiptNo"));
			rpu.insert();
			crp.close();
			rpu.close();
		}
		catch(Exception ex)
		{
			System.out.println("Error : "+ex.getMessage());	
		}
	}

	/**
	 * Must be called with a postunderwrt key (strps0+refNo+receiveDate+jobNo) that exists;
	 * otherwise it throws before any file is written. Each failed open or write throws, and the
	 * finally block closes whatever was opened.
	 */
	public void insertUpdateFaceSheetIndJob(boolean ps1,boolean ps3,boolean ps2,byte picBytes[],byte prhBytes[],String strps0,String refNo,String receiveDate,String jobNo,String strps2,String strps4,String strps1,String strps11,String strps8,String strps12,String lastReceipt,
		String strps13,String strps3,String payDate,Vector remarks)
	throws Exception
	{
		/* Initial */
		String sysDate = DateInfo.sysDate();
		// Stays six blanks unless ps1 is false and ps3 is true. Every later use of bookNo lies
		// inside that same condition.
		String bookNo = "      ";

		Mrecord prou = null, ujp = null, cst = null, prc = null, pri = null, pro = null, damro = null, pmi = null, hnm = null, ubb = null, bkp = null, bra = null;
		try
		{
		prou = CFile.opens("postunderwrt@unwpostunderwrite");
		if(prou==null || prou.lastError()!=0)
			throw new Exception("Open Fail Postunderwrt");

		ujp = CFile.opens("unwjobprocess@unwjobprocess");
		if(ujp==null || ujp.lastError()!=0)
			throw new Exception("Open Fail Unwjobprocess");

		cst = CFile.opens("consult@unwunderwrt");
		if(cst==null || cst.lastError()!=0)
			throw new Exception("Open Fail Consult");

		prc = CFile.opens("postcomment@unwpost");
		if(prc==null || prc.lastError()!=0)
			throw new Exception("Open Fail Postcomment");

		pri = CFile.opens("printind@unwpostpolicy");
		if(pri==null || pri.lastError()!=0)
			throw new Exception("Open Fail Printind");

		pro = CFile.opens("printord@unwpostpolicy");
		if(pro==null || pro.lastError()!=0)
			throw new Exception("Open Fail Printord");

		damro = CFile.opens("printordz@unwpostpolicy");
		if(damro==null || damro.lastError()!=0)
			throw new Exception("Open Fail ZPrintord");
		damro.start(1);
		
		pmi = CFile.opens("premmissing@unwpost");
		if(pmi==null || pmi.lastError()!=0)
			throw new Exception("Open Fail Premmissing");

		hnm = CFile.opens("headname@unwtable");
		if(hnm==null || hnm.lastError()!=0)
			throw new Exception("Open Fail Headname");

		// The file name takes the first four characters of sysDate, the same value written to
		// bookpool's yyyy field.
		ubb = CFile.opens("ubook"+sysDate.substring(0,4)+"@unwhbo");
		if(ubb==null || ubb.lastError()!=0)
			throw new Exception("Open Fail Ubook"+sysDate.substring(0,4));

		bkp = CFile.opens("bookpool@unwhbo");
		if(bkp==null || bkp.lastError()!=0)
			throw new Exception("Open Fail Bookpool");

		bra = CFile.opens("brafile@commontable");
		if(bra==null || bra.lastError()!=0)
			throw new Exception("Open Fail Brafile");

		// Copies printord's record layout and fills it from the caller's bytes. Both the
		// print-order writes and cancelReceipt read this record, and so does the branch taken
		// here.
		Record prho = pro.copy();
		prho.putBytes(prhBytes);
		String branch = prho.get("branch");

		// Update Postunderwrt
		if(!prou.equal(strps0+refNo+receiveDate+jobNo))
			throw new Exception("Get Fail Postunderwrt");
	
		// With ps1 true, this whole block is skipped and no job-process or consult row is added.
		if(ps1==false)
		{
			if(ps3==true)
			{
				bookNo = BookNumber.getBookNumber();
			}

			prou.set("postStatus",ps3?StatusID.UPDATE_FACESHEET_POLICY:StatusID.PROPOSAL);
			prou.set("postStatusDate",sysDate);
			if( prou.update() == false )
				throw new Exception("Update Fail Filename postunderwrt Error No. : " + prou.lastError());

			// Find last job sequence number
			String seqNo="00";
			// Scans forward from the policyNo + space + receiveDate + jobNo key while all three
			// fields still match, keeping the last seqNo seen. The new row gets M.inc of it, or
			// M.inc("00") when nothing matches.
			if(ujp.great(prou.get("policyNo")+" "+prou.get("receiveDate")+prou.get("jobNo")))
			{
				if(M.cmps(ujp.get("referenceNo"),prou.get("policyNo")) == 0&&ujp.get("receiveDate").equals(prou.get("receiveDate"))&&ujp.get("jobNo").equals(prou.get("jobNo")))
				{
					do
					{
						seqNo = ujp.get("seqNo");
					}
					while(ujp.next()&&M.cmps(ujp.get("referenceNo"),prou.get("policyNo")) == 0&&ujp.get("receiveDate").equals(prou.get("receiveDate"))&&ujp.get("jobNo").equals(prou.get("jobNo")));
				}
			}

			// Blanks the buffer so fields not set below do not keep values from the record the
			// scan left in it.
			ujp.set(' ');
			ujp.set("referenceNo",prou.get("policyNo") );
			ujp.set("receiveDate",prou.get("receiveDate"));
			ujp.set("jobNo",prou.get("jobNo"));
			ujp.set("seqNo",M.inc(seqNo));
			ujp.set("processNo",ProcessID.PRINT_FACESHEET_POLICY);
			ujp.set("sendDate",ps3?sysDate:M.clears('0',8));
			ujp.set("psReceiveDate",M.clears('0',8));
			ujp.set("returnDate",M.clears('0',8));

			if(ps3==true)
			{
				ujp.set("remark",M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")+bookNo);
			}
			if( ujp.insert() == false )
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + ujp.lastError());

			// Update Consult
			if(ps3==false)
			{
				// The consult buffer is filled with '0' rather than blanks before its fields are
				// set.
				cst.set('0');
				cst.set("referenceNo",prou.get("policyNo") );
				cst.set("consultDate",sysDate );
				cst.set("processNo",ProcessID.PRINT_FACESHEET_POLICY );
				cst.set("preName",prou.get("preName") );
				cst.set("firstName",prou.get("firstName") );
				cst.set("lastName",prou.get("lastName"));

				if(!M.itis(strps1,'0'))
					cst.set("remark",strps1);
				else
					cst.set("remark",M.clears(' ',80));

				cst.set("commanderID",strps2);
				cst.set("receiveDate",prou.get("receiveDate") );
				cst.set("jobNo",prou.get("jobNo"));
				// Reuses the seqNo of the job-process row just inserted, so this insert must
				// follow it.
				cst.set("seqNo",ujp.get("seqNo"));
				cst.set("bookNo",strps11);

				if( cst.insert() == false )
					throw new Exception("Insert Fail Filename consult Error No. : " + cst.lastError());
			}
		}

		// Update Printord
		if(ps2==true)
		{
			if( pro.insert(prho) == false )
				throw new Exception("Insert Fail Filename printord Error No. : " + pro.lastError());

			if(ps3==true)
			{
				// This runs after the printord insert, and cancelReceipt reads policyNo, receiptNo
				// and other fields from prho.
				cancelReceipt(lastReceipt,prho);
			}

			if(ps3==true)
			{
				// Any existing zprintord row for the policy is deleted first, so the insert leaves
				// one row per policy.
				if(damro.equal(prho.get("policyNo")))
				{
					damro.delete();
				}
	
				if( damro.insert(prho) == false )
					throw new Exception("Insert Fail Filename zprintord Error No. : " + damro.lastError());
			}
		}

		// Update Printind
		Record pid = pri.copy();
		pid.putBytes(picBytes);

		// The same delete-then-insert pattern keeps one printind row per policy. Unlike printord,
		// this step runs for every flag combination.
		if(pri.equal(pid.get("policyNo")))
		{
			pri.delete();
		}

		if( pri.insert(pid) == false )
			throw new Exception("Insert Fail Filename printind Error No. : " + pri.lastError());

		// Update Postcomment
		String seqNo = "0000";
		String recordDate=sysDate;
		// Finds the last comment for refNo and remembers its recordDate and sequenceNo. Numbering
		// continues from it only when that comment was written today; otherwise it restarts at
		// "0001". With no earlier comment, recordDate stays sysDate, so the start is
		// M.inc("0000").
		if(prc.great(refNo))
		{
			if(prc.get("policyNo").equals(refNo))
			{
				do
				{
					recordDate = prc.get("recordDate");
					seqNo = prc.get("sequenceNo");
				}
				while(prc.next()&&prc.get("policyNo").equals(refNo));
			}
		}

		seqNo=recordDate.equals(sysDate)?M.inc(seqNo):"0001";

		prc.set(' ');
		prc.set("policyNo",prou.get("policyNo"));
		prc.set("recordDate",sysDate);
		prc.set("receiveDate",prou.get("receiveDate"));
		prc.set("jobNo",prou.get("jobNo"));

		if(ps1==true)
			prc.set("processID",ProcessID.APPROVE_RIDER);
		else
			prc.set("processID",ProcessID.PRINT_FACESHEET_POLICY);

		prc.set("writeBy",strps0);

		// Each remark line gets its own consecutive sequenceNo. After the loop, seqNo already
		// holds the next free number for the status line.
		for(int i=0;i<remarks.size();i++)
		{
			prc.set("sequenceNo",seqNo);
			prc.set("detail",(String)remarks.elementAt(i));
			if(prc.insert() == false )
				throw new Exception("Insert Fail Filename postcomment Error No. : " + prc.lastError());
			seqNo = M.inc(seqNo);
		}	
	
		prc.set("sequenceNo",seqNo);
		if(ps2)
		{
			if(M.itis(strps8,' '))
				prc.set("detail",M.stou("\u00cd\u00cd\u00a1\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8"));
			else
				prc.set("detail",M.stou("\u00cd\u00cd\u00a1\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8 \u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00e1\u00b7\u00b9\u00e2\u00b4\u00c2 ")+strps8);
		}
		else
			prc.set("detail",M.stou("\u00e4\u00c1\u00e8\u00cd\u00cd\u00a1\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8"));

		if(prc.insert() == false )
			throw new Exception("Insert Fail Filename postcomment Error No. : " + prc.lastError());

		// The strps12 line always follows the status line, one sequence number later.
		seqNo = M.inc(seqNo);
		prc.set("sequenceNo",seqNo);
		prc.set("detail",strps12);

		if(prc.insert() == false )
			throw new Exception("Insert Fail Filename postcomment Error No. : " + prc.lastError());

		if(ps1==false)
		{
			seqNo = M.inc(seqNo);
			prc.set("sequenceNo",seqNo);

			// strps11 must be non-empty here, or charAt(0) throws. The branches for '2', '3' and
			// any other character append M.edits(strps1) to their text.
			if(strps11.charAt(0)=='1')
				prc.set("detail",M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4 / \u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00a1\u00d4\u00b9"));
			else
				if(strps11.charAt(0)=='2')
					prc.set("detail",M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4\u00e4\u00c1\u00e8\u00a2\u00e9\u00d2\u00c1\u00a7\u00c7\u00b4\u00ba\u00d1\u00ad\u00aa\u00d5  ")+M.edits(strps1)+M.stou(" \u00ba\u00d2\u00b7"));
				else
					if(strps11.charAt(0)=='3')
						prc.set("detail",M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4\u00a2\u00e9\u00d2\u00c1\u00a7\u00c7\u00b4\u00ba\u00d1\u00ad\u00aa\u00d5  ")+M.edits(strps1)+M.stou(" \u00ba\u00d2\u00b7"));
					else
						prc.set("detail",M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00a1\u00d4\u00b9  ")+M.edits(strps1)+M.stou(" \u00ba\u00d2\u00b7"));

			if( prc.insert() == false)
				throw new Exception("Insert Fail Filename postcomment Error No. : " + prc.lastError());

			if(ps3==false)
			{
				// Uses a separate variable, so seqNo is not advanced by this last comment.
				String seqNo2 = M.inc(seqNo);
				prc.set("sequenceNo",seqNo2);
				prc.set("detail",M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")+strps4+")");

				if( prc.insert() == false )
					throw new Exception("Insert Fail Filename postcomment Error No. : " + prc.lastError());
			}

			// Issued policy: book pool and ubook entries
			if(ps3==true)
			{
				//Update Bookpool
				bkp.set(' ');
				// The book-pool row is keyed by the year prefix and the number from
				// BookNumber.getBookNumber.
				bkp.set("yyyy",sysDate.substring(0,4));
				bkp.set("bookNo",bookNo);
				bkp.set("sendDocDate",M.clears('0',8));
				bkp.set("receiveDocDate",M.clears('0',8));
				bkp.set("employeeID",prou.get("employeeID"));
				bkp.set("printStatus","N");

				if( bkp.insert() == false )
					throw new Exception("Insert Fail Filename bookpool Error No. : " + bkp.lastError());

				// New Ubook text
				ubb.set(' ');
				ubb.set("bookNo",bookNo);

				// Book type "32" applies when M.itis(strps1,'0') is false and strps11 either
				// passes M.itis(strps11,'0') or converts to 3. Otherwise the type is "31", and
				// strps1 becomes nine '0' characters when strps11 converts to 0 or 1.
				if(!M.itis(strps1,'0')&&(M.itis(strps11,'0')||M.ctoi(strps11)==3))
				{
					strps1 = M.setlen(strps1,9);
					ubb.set("bookType","32");
				}
				else
				{
					if(M.ctoi(strps11)==0||M.ctoi(strps11)==1)
					{
						strps1 = M.clears('0',9);
					}
					else
					{
						strps1 = M.setlen(strps1,9);
					}
					ubb.set("bookType","31");
				}
				// Splits the nine-character strps1: for "ABCDEFGHI", letterNo is "ABCDE" and yymm
				// is "FGHI".
				ubb.set("letterNo",strps1.substring(0,5));
				ubb.set("yymm",strps1.substring(5));
				ubb.set("section",strps13); 
				ubb.set("referenceNo",refNo);
				ubb.set("preName",prou.get("preName"));
				ubb.set("firstName",prou.get("firstName"));
				ubb.set("lastName",prou.get("lastName"));
				ubb.set("sendDate",M.clears('0',8));
				ubb.set("employeeID",prou.get("employeeID"));

				if(M.ctoi(strps11)==0)
					ubb.set("insuredType","N");
				else
					ubb.set("insuredType",strps11);

				ubb.set("receiveDate",prou.get("receiveDate"));
				ubb.set("jobNo",prou.get("jobNo"));
				// Ties the ubook row to the job-process row inserted earlier in this call.
				ubb.set("seqNo",ujp.get("seqNo"));
				ubb.set("status","P");
				ubb.set("branch",branch);
				ubb.set("portBranch",branch);

				if( ubb.insert() == false )
					throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + ubb.lastError());
			}

			// For strps11 starting with '2', the ubook step above already ran and set strps1 to
			// nine characters. That value is padded to ten for the amount.
			if(strps11.charAt(0)=='2'&&ps3==true)
			{
				if(pmi.equal(refNo))
				{
					pmi.delete();
				}

				pmi.set(' ');
				pmi.set("policyNo",refNo);
				pmi.set("branch",branch);

				// branchName and clerkName are filled only when the branch lookups match;
				// otherwise they stay blank from set(' ').
				if(bra.equal(branch)) 
					pmi.set("branchName",bra.get("branchName"));

				pmi.set("submitNo",strps3);
				pmi.set("payDate",payDate);
				pmi.set("premType","-"); 
				pmi.set("amount",M.setlen(strps1,10));
				pmi.set("planCode",prho.get("planCode"));
				pmi.set("planName",prho.get("planName"));
				pmi.set("insuredName",prho.get("insuredName"));

				if(hnm.equal(branch)) 
					pmi.set("clerkName",hnm.get("name"));

				pmi.set("bookNo",bookNo);
				pmi.set("bookDate","00000000");
				pmi.set("status","Y");

				if( pmi.insert() == false)
					throw new Exception("Insert Fail Filename premmissing Error No. : " + pmi.lastError());

			}
		}
		return;
		}
		finally
		{
			// Every file is closed on success and on each thrown exception. closeFile skips files
			// that were never opened because an earlier open failed.
			closeFile(prou);
			closeFile(ujp);
			closeFile(cst);
			closeFile(prc);
			closeFile(pri);
			closeFile(pro);
			closeFile(damro);
			closeFile(pmi);
			closeFile(hnm);
			closeFile(ubb);
			closeFile(bkp);
			closeFile(bra);
		}
	}

	private void closeFile(Mrecord m)
	{
		if(m!=null)
			m.close();
	}
}
