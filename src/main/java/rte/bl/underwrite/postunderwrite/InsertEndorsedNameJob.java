/*
 * Records a name or beneficiary endorsement for one post-underwriting job across the cunderwrite
 * tables, and when the endorsement is printed rather than only proposed, also across the
 * srvservice change tables and the policy master. execute unpacks a six-element parameter array
 * and forwards it to insertEndorsedNameJob. That method reads the postunderwrt row and draws the
 * numbers it needs. It then inserts the process, consult, endorsement, name, benefit, book, pool,
 * letter and change-log rows in a fixed order, ending with the comment lines. The user field set
 * by execute is the identity passed to every data call.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedbenefitBean;
import layout.bean.cunderwrite.EndorsedbenefitRecord;
import layout.bean.cunderwrite.EndorsednameBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.MissingBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.mstperson.NameBean;
import layout.bean.srvservice.AlbenfYYYYMMDDBean;
import layout.bean.srvservice.AlbenfYYYYMMDDRecord;
import layout.bean.srvservice.AlnameYYYYMMDDBean;
import layout.bean.srvservice.AlnmbnYYYYMMDDBean;
import layout.bean.srvservice.AlnmbnYYYYMMDDRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.POSData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectEndorsedbenefitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;
import rte.bl.underwrite.servicerequest.external.POSService;
import rte.bl.underwrite.servicerequest.external.PolicyService;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

public class InsertEndorsedNameJob implements TaskUsr
{
	/**
	 * Starts as UserInfo.getInstance() and is replaced by execute on every call, so a direct call
	 * to insertEndorsedNameJob without execute runs under the instance default rather than the
	 * caller's user.
	 */
	UserInfo user = UserInfo.getInstance();
	
    /**
     * Returns a Result with code 0 and "OK" on success, and -1 with the exception message on any
     * failure. The catch below also turns a bad cast or a short array in the unpacking into a -1
     * result rather than letting it escape.
     */
    public Result execute(UserInfo user, Object param)
    {
        this.user = user;
        
		Result result = null;
		try
		{
			Object[] obj = null;
			// The parameter must pass CheckParam.checkObjectArray with six elements. Element 0
			// must hold at least four booleans, element 1 at least sixteen strings, and elements 2
			// to 5 the benefit names, addresses, old beneficiaries and comment details.
			if (!CheckParam.checkObjectArray(param, 6))
				return new Result("Invalid Parameter", -1);
			else
				obj = (Object[])param;
			boolean[] b = (boolean[])obj[0];
			String[] s = (String[])obj[1];
			String[] benefitNames = (String[])obj[2];
			String[] addresses = (String[])obj[3];
			Vector<String> oldBenefits = (Vector<String>)obj[4];
			Vector<String> details = (Vector<String>)obj[5];

			insertEndorsedNameJob(b[0],		// justApprove
								  b[1],		// yellowCard
								  b[2],		// ckbInsureName
								  b[3],		// ckbBenefitName
								  s[0],		// employeeID
								  s[1],		// policyNo
					                      s[2],	// receiveDate
					                      s[3],	// jobID
					                      s[4],	// commanderID
					                      s[5],	// commanderName
					                      s[6],	// oldStatus
					                      s[7],	// enclosePol
					                      s[8],	// ownbra
					                      s[9],	// section
					                      s[10],	// insurePName
					                      s[11],	// insureFName
					                      s[12],	// insureLName
					                      s[13],	// pname
					                      s[14],	// fname
					                      s[15],	// lname
					                      benefitNames,
					                      addresses,
					                      oldBenefits,
					                      details);
			result = new Result("OK", 0);
		}
		catch (Exception e)
		{
			result = new Result(e.getMessage(), -1);
		}
		return (result);
    }

    
    /**
     * Every failure is thrown as an Exception whose message names the step that failed. This
     * method does not undo writes that an earlier step already made. With justApprove, only
     * temporary numbers are used and the book, letter and change-log block is skipped. Without it,
     * book and endorsement numbers are drawn and the printed-endorsement records are written.
     */
    public void insertEndorsedNameJob (boolean justApprove, boolean yellowCard,
							    boolean ckbInsureName, boolean ckbBenefitName,
							    String employeeID,
							    String policyNo, String receiveDate, String jobID,
							    String commanderID, String commanderName,
							    String oldStatus, String enclosePol,
							    String ownbra, String section,
							    String insurePName, String insureFName, String insureLName,
							    String pname, String fname, String lname,
							    String[] benefitNames, String[] addresses,
							    Vector<String> oldBenefits, Vector<String> details)
        throws Exception
    {
        // sysdate is read once, so every row in the job carries the same date, and its first four
        // characters choose the yearly ubook table.
        String sysdate = DateInfo.sysDate();
        // These defaults stay in place on the justApprove path, and the letter number stays at its
        // default for job numbers other than 11, 26 and 27.
        String bookNo = "000000";
        String letterNo = "00000";
        
		// All eleven checks run before any read or write, so a false result from DBFactory.isExist
		// stops the job with nothing written.
		if (!DBFactory.isExist("postunderwrt","cunderwrite"))
			throw new Exception("Open Fail Postunderwrt");
		if (!DBFactory.isExist("unwjobprocess","cunderwrite"))
			throw new Exception("Open Fail Unwjobprocess");
		if (!DBFactory.isExist("consult","cunderwrite"))
			throw new Exception("Open Fail Consult");
		if (!DBFactory.isExist("endorsed","cunderwrite"))
			throw new Exception("Open Fail Endorsed");
		if (!DBFactory.isExist("endorsedname","cunderwrite"))
			throw new Exception("Open Fail Endorsedname");
		if (!DBFactory.isExist("endorsedbenefit","cunderwrite"))
			throw new Exception("Open Fail Endorsedbenefit");
		if (!DBFactory.isExist("postcomment","cunderwrite"))
			throw new Exception("Open Fail Postcomment");
		// The same four-character prefix is passed later to insertUbookYYYY and stored as yyyy in
		// bookpool and letterpool, so the check and the inserts name the same year.
		if (!DBFactory.isExist("ubook" + sysdate.substring(0, 4),"cunderwrite"))
			throw new Exception("Open Fail Ubook" + sysdate.substring(0, 4));
		if (!DBFactory.isExist("bookpool","cunderwrite"))
			throw new Exception("Open Fail Bookpool");
		if (!DBFactory.isExist("letterpool","cunderwrite"))
			throw new Exception("Open Fail Letterpool");
		if (!DBFactory.isExist("missing","cunderwrite"))
			throw new Exception("Open Fail Missing");
        
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		POSData posData = new POSData();
		POSService posServ = new POSService();
		PolicyData polData = new PolicyData();
		PolicyService polServ = new PolicyService();
	    SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
	    SelectEndorsedbenefitCunderwrite selEben = new SelectEndorsedbenefitCunderwrite();
	    SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();

	    PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user,
	    														   employeeID,
	    														   policyNo,
	    														   receiveDate,
	    														   jobID);
	    // Nothing can be recorded without the job's postunderwrt row, because its policy number,
	    // receive date, job number and names key every later insert.
	    if (postBean == null)
	    {
			throw new Exception("Get Fail Postunderwrt");
	    }

	    String endorsedNo;
	    // A proposal only gets a temporary endorsement number. A printed endorsement draws a book
	    // number, a letter number only for job numbers 11, 26 and 27, and a real endorsement
	    // number from GetEndorsedNumber.
	    if (justApprove)
	        endorsedNo = BookNumber.getTempEndorseNumber();
	    else
	    {
	        bookNo = BookNumber.getBookNumber();
	        if ((M.cmps(postBean.getJobNo(), "11") == 0)
	        	|| (M.cmps(postBean.getJobNo(), "26") == 0)
	        	|| (M.cmps(postBean.getJobNo(), "27") == 0))
	            letterNo = BookNumber.getLetterNumber();
	        endorsedNo = GetEndorsedNumber.getEndorsed(user);
	    }

	    // The status is moved only while UnderwrtJob.isConclude reports the job as not concluded.
	    // Otherwise the stored status is left untouched, and the job still records the
	    // endorsement.
	    if (!UnderwrtJob.isConclude(postBean.getPostStatus()))
	    {
	        PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(
	        								PostunderwrtRecord.getRecord(postBean));
	        postBean_new.setPostStatus(justApprove ? StatusID.PROPOSAL
	        									   : StatusID.PRINT_ENDORSEMENT);
	        postBean_new.setPostStatusDate(sysdate);
	        try
	        {
	            // Both the old and the new bean are passed, so updatePostunderwrt gets the prior
	            // values alongside the changed ones. postBean is then rebuilt from the new bean so
	            // that later steps read the new status.
	            cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
	            postBean = PostunderwrtRecord.getPostunderwrtBean(
	            		   PostunderwrtRecord.getRecord(postBean_new));
	        }
	        catch (Exception e)
	        {
	    		throw new Exception("Update Fail Filename postunderwrt"
	    							+ " Error No. : " + e.getMessage());
	        }
	    }

	    String seqno = "00";
	    // The scan keeps the seqNo of the last row whose reference number, receive date and job
	    // number all match this job, and stops at the first row that differs. If no row matches,
	    // seqno stays "00". For example, matching rows with 01, 02 and 03 leave "03", and that
	    // value goes through M.inc to key the new process row.
	    XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(),
	    									postBean.getReceiveDate(),
	    									postBean.getJobNo());
	    if (xpc.first()
	        && (M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0)
	        && (xpc.get("receiveDate").equals(postBean.getReceiveDate()))
	        && (xpc.get("jobNo").equals(postBean.getJobNo())))
	    {
		    do
		    {
		        seqno = xpc.get("seqNo");
		        if (!xpc.next()
		            || !(M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0)
		            || !(xpc.get("receiveDate").equals(postBean.getReceiveDate()))
		            || !(xpc.get("jobNo").equals(postBean.getJobNo())))
		            break;
		    }
		    while (true);
	    }

	    UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
	    pcBean.setReferenceNo(postBean.getPolicyNo());
	    pcBean.setReceiveDate(postBean.getReceiveDate());
	    pcBean.setJobNo(postBean.getJobNo());
	    pcBean.setSeqNo(M.inc(seqno));
	    pcBean.setProcessNo(ProcessID.PRINT_ENDORSEMENT);
	    // A proposal gets a send date built by M.clears('0', 8), and a printed endorsement gets
	    // today.
	    pcBean.setSendDate(justApprove ? M.clears('0', 8) : sysdate);
	    pcBean.setPsReceiveDate(M.clears('0', 8));
	    pcBean.setReturnDate(M.clears('0', 8));
	    // The remark holds only the endorsement number for a proposal. For job numbers 11, 26 and
	    // 27 it adds the book and letter numbers after fixed Thai labels, and for other jobs it
	    // adds only the book number.
	    if (justApprove)
	        pcBean.setRemark(endorsedNo);
	    else if ((M.cmps(postBean.getJobNo(), "11") == 0)
			      || (M.cmps(postBean.getJobNo(), "26") == 0)
			      || (M.cmps(postBean.getJobNo(), "27") == 0))
	        pcBean.setRemark(endorsedNo + " หนังสือ " + bookNo + " จดหมาย " + letterNo);
	    else
	        pcBean.setRemark(endorsedNo + " หนังสือ " + bookNo);
	    try
	    {
	        cunderwrite.insertUnwjobprocess(user, pcBean);
	    }
	    catch (Exception e)
	    {
    		throw new Exception("Insert Fail Filename unwjobprocess"
    							+ " Error No. : " + e.getMessage());
	    }

	    // Only a proposal writes a consult row. Its seqNo ties it to the process row just
	    // inserted, and its remark carries the endorsement number with the old status in
	    // parentheses.
	    if (justApprove)
	    {
		    Record csRec = ConsultRecord.getRecord(ConsultBean.newInstance());
			csRec.set('0');
			csRec.set("referenceNo", postBean.getPolicyNo());
			csRec.set("consultDate", sysdate);
			csRec.set("processNo", ProcessID.PRINT_ENDORSEMENT);
			// The new insured name is used when the name box is ticked. Otherwise the name comes
			// from the postunderwrt row. The ubook row below follows the same rule.
			if (ckbInsureName)
			{
				csRec.set("preName", insurePName);
				csRec.set("firstName", insureFName);
				csRec.set("lastName", insureLName);
			}
			else
			{
				csRec.set("preName", postBean.getPreName());
				csRec.set("firstName", postBean.getFirstName());
				csRec.set("lastName", postBean.getLastName());
			}
			csRec.set("remark", endorsedNo + "(" + oldStatus + ")");
			csRec.set("commanderID",commanderID);
			csRec.set("receiveDate", postBean.getReceiveDate());
			csRec.set("jobNo", postBean.getJobNo());
			csRec.set("seqNo", pcBean.getSeqNo());
			// The consult row's bookNo field receives the enclosePol flag, not the book number.
			csRec.set("bookNo", enclosePol);
	        try
	        {
		    	ConsultBean csBean = ConsultRecord.getConsultBean(csRec);
	            cunderwrite.insertConsult(user, csBean);
	        }
	        catch (Exception e)
	        {
	    		throw new Exception("Insert Fail Filename consult"
	    							+ " Error No. : " + e.getMessage());
	        }
	    }

	    // Endorsement type "N" is written for every call. The status is blank for a proposal and
	    // "Y" for a printed endorsement, and seqNo links the row to the unwjobprocess row.
	    EndorsedBean endBean = EndorsedBean.newInstance();
	    endBean.setPolicyNo(postBean.getPolicyNo());
	    endBean.setEndorseNo(endorsedNo);
	    endBean.setEndorseType("N");
	    endBean.setEndorseDate(sysdate);
	    endBean.setStatus(justApprove ? " " : "Y");
	    endBean.setReceiveDate(postBean.getReceiveDate());
	    endBean.setJobNo(postBean.getJobNo());
	    endBean.setSeqNo(pcBean.getSeqNo());
	    try
	    {
	        cunderwrite.insertEndorsed(user, endBean);
	    }
	    catch (Exception e)
	    {
    		throw new Exception("Insert Fail Filename endorsed"
    							+ " Error No. : " + e.getMessage());
	    }

	    // The endorsedname row is written only when the name box is ticked. The change-log step
	    // below reads it back, so its presence is what marks the name as changed there.
	    if (ckbInsureName)
	    {
			EndorsednameBean enameBean = EndorsednameBean.newInstance();
			enameBean.setPolicyNo(postBean.getPolicyNo());
			enameBean.setEndorseNo(endorsedNo);
			enameBean.setPreName(insurePName);
			enameBean.setFirstName(insureFName);
			enameBean.setLastName(insureLName);
			try
			{
				cunderwrite.inserteEndorsedname(user, enameBean);
			}
			catch (Exception e)
			{
    			throw new Exception("Insert Fail Filename endorsedname"
    								+ " Error No. : " + e.getMessage());
			}
	    }

	    // Entries that satisfy M.itis(name, ' ') are skipped and do not use up a sequence number.
	    // For example, names at indexes 0 and 2 with index 1 skipped are stored with M.itoc(1) and
	    // M.itoc(2).
	    if (ckbBenefitName)
	    {
			int no = 0;
	    	for (int i = 0; i < benefitNames.length; i++)
	    	{
	    		if (M.itis(benefitNames[i], ' '))
	    			continue;
	    		EndorsedbenefitBean ebenBean = EndorsedbenefitBean.newInstance();
	    		ebenBean.setPolicyNo(postBean.getPolicyNo());
	    		ebenBean.setEndorseNo(endorsedNo);
	    		no++;
	    		ebenBean.setSeqNo(M.itoc(no));
	    		ebenBean.setBenefitName(benefitNames[i]);
				try
				{
					cunderwrite.insertEndorsedbenefit(user, ebenBean);
				}
				catch (Exception e)
				{
	    			throw new Exception("Insert Fail Filename endorsedbenefit"
	    								+ " Error No. : " + e.getMessage());
				}
	    	}
	    }

	    // Everything from here to processHistChange runs only for a printed endorsement. It covers
	    // the ubook, bookpool, missing, letterpool and srvservice change rows and the master
	    // update.
	    if (!justApprove)
	    {
	        UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
	        ubkBean.setBookNo(bookNo);
	        // The book type is "29" with today's send date for job numbers 11, 26 and 27. For
	        // other jobs it is "18" with a send date from M.clears when enclosePol starts with
	        // 'Y', and "30" with today's date otherwise. This reads enclosePol.charAt(0), so
	        // enclosePol must not be empty.
	        if ((M.cmps(postBean.getJobNo(), "11") == 0)
	        	|| (M.cmps(postBean.getJobNo(), "26") == 0)
	        	|| (M.cmps(postBean.getJobNo(), "27") == 0))
	        {
	        	ubkBean.setBookType("29");
	        	ubkBean.setSendDate(sysdate);
	        }
	        else if (enclosePol.charAt(0) == 'Y')
	        {
	        	ubkBean.setBookType("18");
	        	ubkBean.setSendDate(M.clears('0', 8));
	        }
	        else
	        {
	        	ubkBean.setBookType("30");
	        	ubkBean.setSendDate(sysdate);
	        }
	        ubkBean.setLetterNo(letterNo);
	        ubkBean.setSection(section);
	        ubkBean.setReferenceNo(postBean.getPolicyNo());
	        if (ckbInsureName)
	        {
	        	ubkBean.setPreName(insurePName);
	        	ubkBean.setFirstName(insureFName);
	        	ubkBean.setLastName(insureLName);
	        }
	        else
	        {
	        	ubkBean.setPreName(postBean.getPreName());
	        	ubkBean.setFirstName(postBean.getFirstName());
	        	ubkBean.setLastName(postBean.getLastName());
	        }
	        ubkBean.setEmployeeID(employeeID);
	        ubkBean.setInsuredType("N");
	        // ownbra is stored in yymm, branch and portBranch alike. The receive date, job number
	        // and seqNo come from the process row so the book points back to it.
	        ubkBean.setYymm(ownbra);
	        ubkBean.setReceiveDate(pcBean.getReceiveDate());
	        ubkBean.setJobNo(pcBean.getJobNo());
	        ubkBean.setSeqNo(pcBean.getSeqNo());
	        ubkBean.setStatus("P");
	        ubkBean.setBranch(ownbra);
	        ubkBean.setPortBranch(ownbra);
	        try
	        {
	            cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubkBean);
	        }
	        catch (Exception e)
	        {
	    		throw new Exception("Insert Fail Filename ubookYYYY"
	    							+ " Error No. : " + e.getMessage());
	        }

	        BookpoolBean bpBean = BookpoolBean.newInstance();
			bpBean.setYyyy(sysdate.substring(0, 4));
			bpBean.setBookNo(bookNo);
			// The send date is taken from the ubook row just built, so the book and the pool entry
			// agree on it whichever book type was chosen.
			bpBean.setSendDocDate(ubkBean.getSendDate());
			bpBean.setReceiveDocDate(M.clears('0', 8));
			bpBean.setEmployeeID(employeeID);
			bpBean.setPrintStatus("N");
	        try
	        {
	            cunderwrite.insertBookpool(user, bpBean);
	        }
	        catch (Exception e)
	        {
	    		throw new Exception("Insert Fail Filename bookpool"
	    							+ " Error No. : " + e.getMessage());
	        }

	        // Only job numbers 11, 26 and 27 get a missing row and a letter. The letter uses
	        // letterNo, which is drawn only for these jobs, and reads addresses[0] and
	        // addresses[1], so addresses needs at least two entries here.
	        if ((M.cmps(postBean.getJobNo(), "11") == 0)
	        	|| (M.cmps(postBean.getJobNo(), "26") == 0)
	        	|| (M.cmps(postBean.getJobNo(), "27") == 0))
	        {
		    	MissingBean missBean = MissingBean.newInstance();
		    	missBean.setPolicyNo(postBean.getPolicyNo());
		    	missBean.setBookNo(bookNo);
				// flagPaying is upper-case "N" when enclosePol starts with 'Y' and lower-case "n"
				// otherwise.
				missBean.setFlagPaying(enclosePol.charAt(0) == 'Y' ? "N" : "n");
				missBean.setPremiumAmount(M.clears('0', 8));
		        try
		        {
		        	cunderwrite.insertMissing(user, missBean);
		        }
		        catch (Exception e)
		        {
			    	throw new Exception("Insert Fail Filename missing"
			    						+ " Error No. : " + e.getMessage());
		        }

		        LetterpoolBean lpBean = LetterpoolBean.newInstance();
		        lpBean.setYyyy(sysdate.substring(0, 4));
		        lpBean.setLetterNo(letterNo);
		        lpBean.setReferenceNo(postBean.getPolicyNo());
		        lpBean.setAddress1(addresses[0]);
		        lpBean.setAddress2(addresses[1]);
		        lpBean.setSendToInsuredDate(sysdate);
		        lpBean.setReceiveDateFromInsured(M.clears('0', 8));
		        lpBean.setStatus("1");
		        lpBean.setPrintStatus("N");
		        lpBean.setLetterType("07");
		        try
		        {
		        	cunderwrite.insertLetterpool(user, lpBean);
		        }
		        catch (Exception e)
		        {
			    	throw new Exception("Insert Fail Filename letterpool"
			    						+ " Error No. : " + e.getMessage());
		        }
	        }

	        String xxx = "xxx";
	        // change files are kept per half month: day 15 or day 30
	        String yyyymmdd = sysdate.substring(0, 6);
	        if (M.cmps(sysdate.substring(6), "15") <= 0)
	            yyyymmdd += "15";
	        else
	            yyyymmdd += "30";

			// These change tables are checked only now, after the cunderwrite rows are written,
			// because their names depend on the half-month suffix.
			if (!DBFactory.isExist("alnmbn" + yyyymmdd,"srvservice"))
				throw new Exception("Open Fail alnmbn" + yyyymmdd + "@srvservice");
			if (!DBFactory.isExist("alname" + yyyymmdd,"srvservice"))
				throw new Exception("Open Fail alname" + yyyymmdd + "@srvservice");
			if (!DBFactory.isExist("albenf" + yyyymmdd,"srvservice"))
				throw new Exception("Open Fail albenf" + yyyymmdd + "@srvservice");
			
	        String mstName = "";
	        String mstType = "";
	        switch (postBean.getTypeOfPolicy().charAt(0))
	        {
	 		    case 'W':
	 		        mstName = "whlmast@mstpolicy";
	 		        mstType = "W";
	 		    	break;

	 		    case 'I':
	 		        mstName = "indmast@mstpolicy";
	 		        mstType = "I";
	 		    	break;

	 		    case 'O':
	 		        mstName = "ordmast@mstpolicy";
	 		        mstType = "O";
	 		    	break;

	 		    default:
	 		    	break;
	        }

		    // Rows already logged for this policy and endorse date are deleted before new ones are
		    // written, so a second run on the same day does not leave earlier change rows beside
		    // the new ones. The loop deletes rows while the current row's policyNo and inputDate
		    // equal the endorsement's.
		    XTempList xchg = posData.selectAlnmbnYYYYMMDDByInputDate(yyyymmdd,
		    														 postBean.getTypeOfPolicy(),
		    														 endBean.getPolicyNo(),
		    														 endBean.getEndorseDate());
		    boolean ok = xchg.first();
		    while (ok = ((xchg.get("policyNo").compareTo(endBean.getPolicyNo()) == 0)
		    	   && (xchg.get("inputDate").compareTo(endBean.getEndorseDate()) == 0)))
		    {
				Record chgRec = xchg.getRecord(AlnmbnYYYYMMDDRecord.getRecord(
										AlnmbnYYYYMMDDBean.newInstance()));
		    	AlnmbnYYYYMMDDBean chgBean = AlnmbnYYYYMMDDRecord.getAlnmbnYYYYMMDDBean(chgRec);
		    	posData.deleteAlnmbnYYYYMMDD(user,
		    								 yyyymmdd,
		    								 chgBean.getPolicyType(),
		    								 chgBean.getPolicyNo(),
		    								 chgBean.getInputDate(),
		    								 chgBean.getPersonType());
		    	ok = xchg.next();
		    }

		    // Only the person-type "P", sequence "01" name row is looked up and removed, which
		    // matches the single name row inserted below.
		    AlnameYYYYMMDDBean chgnBean = posData.getAlnameYYYYMMDD(user,
		    														yyyymmdd,
		    														endBean.getPolicyNo(),
		    														endBean.getEndorseDate(),
		    														"P", "01");
		    if (chgnBean != null)
		        posData.deleteAlnameYYYYMMDD(user,
		        							 yyyymmdd,
		        							 chgnBean.getPolicyNo(),
		        							 chgnBean.getInputDate(),
		        							 chgnBean.getPersonType(),
		        							 chgnBean.getSequence());
		    // This uses the same stop rule as the process-row scan: every benefit-change row for
		    // the policy and date is deleted, and the loop ends at the first row that differs or
		    // at the end of the list.
		    XTempList xchgb = posData.selectAlbenfYYYYMMDDByInputDate(yyyymmdd,
		    														  endBean.getPolicyNo(),
		    														  endBean.getEndorseDate());
		    if (xchgb.first()
		        && (M.cmps(xchgb.get("policyNo"), endBean.getPolicyNo()) == 0)
		        && (M.cmps(xchgb.get("inputDate"), endBean.getEndorseDate()) == 0))
		    {
		        do
		        {
		            Record chgbRec = xchgb.getRecord(AlbenfYYYYMMDDRecord.getRecord(
								 			 AlbenfYYYYMMDDBean.newInstance()));
			    	AlbenfYYYYMMDDBean chgbBean = AlbenfYYYYMMDDRecord.getAlbenfYYYYMMDDBean(chgbRec);
			    	posData.deleteAlbenfYYYYMMDD(user,
			    								 yyyymmdd,
			    								 chgbBean.getPolicyNo(),
			    								 chgbBean.getInputDate(),
			    								 chgbBean.getSequence());
		            if (!xchgb.next()
		                || (M.cmps(xchgb.get("policyNo"), endBean.getPolicyNo()) != 0)
		                || (M.cmps(xchgb.get("inputDate"), endBean.getEndorseDate()) != 0))
		                break;
		        }
		        while (true);
		    }

	        // The change header starts with every change flag at "N". The name and benefit steps
	        // below set the flags to "Y", so the header is inserted only after them.
	        Record chgRec = AlnmbnYYYYMMDDRecord.getRecord(
	        				AlnmbnYYYYMMDDBean.newInstance());
	        chgRec.set('0');
			chgRec.set("policyType", postBean.getTypeOfPolicy());
			chgRec.set("policyNo", endBean.getPolicyNo());
			chgRec.set("inputDate", endBean.getEndorseDate());
			chgRec.set("personType", "P");
			chgRec.set("printDate", endBean.getEndorseDate());
			chgRec.set("registerNo", endBean.getEndorseNo());
			chgRec.set("submitBranch", "000");
			chgRec.set("cancelFlag", " ");
			chgRec.set("transactionType", "M");
			chgRec.set("ownerBranch", ownbra);
			chgRec.set("userID", employeeID);
			chgRec.set("changeName", "N");
			chgRec.set("changeBenefit", "N");
			chgRec.set("changeSign", "N");
			chgRec.set("changePercent", "N");
			
	        // The endorsedname row is found only if the name box was ticked above. The old name
	        // then comes from the pname, fname and lname parameters, and the new name from the
	        // stored endorsement.
	        EndorsednameBean enameBean = cunderwrite.getEndorsedname(user,
	        														 endBean.getPolicyNo(),
	        														 endBean.getEndorseNo());	// changeName
	        if (enameBean != null)
	        {
	        	System.out.println("fname = "+fname+" "+enameBean.getFirstName()+" "+enameBean.getLastName());
	            chgRec.set("changeName", "Y");
	            chgnBean = AlnameYYYYMMDDBean.newInstance();
	            chgnBean.setPolicyNo(endBean.getPolicyNo());
	            chgnBean.setInputDate(endBean.getEndorseDate());
	            chgnBean.setSequence("01");
	            chgnBean.setPersonType("P");
	            chgnBean.setOldFirstname(fname);
	            chgnBean.setOldLastname(lname);
	            chgnBean.setOldPrename(Prename.getCode(pname));
	            chgnBean.setNewFirstname(enameBean.getFirstName());
	            chgnBean.setNewLastname(enameBean.getLastName());
	            chgnBean.setNewPrename(Prename.getCode(enameBean.getPreName()));
	            chgnBean.setYellowCard(yellowCard ? "Y" : "N");

	            Record mstRec = polData.getMstRecord(user,
	            									 endBean.getPolicyNo(),
	            									 mstType);
	            // Without a master record, the name-ID fields and both master updates are skipped,
	            // but the name change row is still inserted below. personID stays empty when no
	            // name row is found for the master's nameID.
	            if (mstRec != null)
	            {
		            String personID = "";
		            NameBean nmBean = polData.getNameByNameID(user,
		            										  mstRec.get("nameID"));	// getName
		            if (nmBean != null)
		            {
		                personID = nmBean.getPersonID();
		            }

		            chgnBean.setOldNameID(mstRec.get("nameID"));
		            chgnBean.setPersonID(personID);
		            
		    		Vector<String[]> d = new Vector<String[]>();
		    		String newNameID = polServ.getNewID(personID,
		    											Prename.getCode(chgnBean.getNewPrename()),
		    											chgnBean.getNewFirstname(),
		    											chgnBean.getNewLastname());	// getNewID
		            chgnBean.setNewNameID(newNameID);
		
		            String searchrte = "rte.search.master.log.ProcessMasterAndLog";

		    		d = new Vector<String[]>();
		    		d.add(new String[]{"nameID",newNameID});
		    		// The policy master row is first pointed at the newly issued name ID. Then the
		    		// name row under the old name ID is updated with the new name parts and
		    		// today's start date.
		    		polServ.processMasterAndLog(mstName,
		    				      new String[]{postBean.getTypeOfPolicy(),postBean.getPolicyNo(),postBean.getPolicyNo(),"C"},
		    						"U",
		    						d,
		    						employeeID,
		    						"A");

		    		d.removeAllElements();
		    		d.add(new String[]{"preName",Prename.getCode(chgnBean.getNewPrename())});
		    		d.add(new String[]{"firstName",chgnBean.getNewFirstname()});
		    		d.add(new String[]{"lastName",chgnBean.getNewLastname()});
		    		d.add(new String[]{"startDate",DateInfo.sysDate()});
		    		polServ.processMasterAndLog("name@mstperson",
		    				      new String[]{postBean.getTypeOfPolicy(),postBean.getPolicyNo(),mstRec.get("nameID"),"C"},
		    						"U",
		    						d,
		    						employeeID,
		    						"A");
	            }
	            
	            try
	            {
	                posData.insertAlnameYYYYMMDD(user, yyyymmdd, chgnBean);
	            }
	            catch (Exception e)
	            {
		    		throw new Exception("Insert Fail Filename nmyymmdd"
		    				+ " Error No. : " + e.getMessage());
	            }
	        }

	        XTempList xeben = selEben.selectByEndorseNo(endBean.getPolicyNo(),
	        											endBean.getEndorseNo());
		    // A benefit change is logged only when at least one endorsedbenefit row exists for
		    // this endorsement. With none, the old beneficiaries passed in are not recorded.
		    if (xeben.first()
		        && (M.cmps(endBean.getPolicyNo(), xeben.get("policyNo")) == 0)
		        && (M.cmps(endBean.getEndorseNo(), xeben.get("endorseNo")) == 0))
		    {
		        Record ebenRec = xeben.getRecord(EndorsedbenefitRecord.getRecord(
		        				 EndorsedbenefitBean.newInstance()));
		        EndorsedbenefitBean ebenBean = EndorsedbenefitRecord.getEndorsedbenefitBean(ebenRec);	// changeBenefit
		        chgRec.set("changeBenefit", "Y");
		        AlbenfYYYYMMDDBean chgbBean = AlbenfYYYYMMDDBean.newInstance();
		        chgbBean.setPolicyNo(endBean.getPolicyNo());
		        chgbBean.setInputDate(endBean.getEndorseDate());
		        String seq = "1";
		        int n = 0;
		        // New beneficiaries are paired with oldBenefits by position, and seq starts at "1"
		        // and goes through M.inc on each row. For example, three new names and two old
		        // ones give rows one and two with both names, and row three with an old value from
		        // M.clears(' ', 100).
		        do
		        {
		            ebenBean = EndorsedbenefitRecord.getEndorsedbenefitBean(xeben.getRecord(ebenRec));
		            chgbBean.setSequence(seq);
		            if (n < oldBenefits.size())
		            	chgbBean.setOldBeneficiary((String)oldBenefits.elementAt(n++));
		            else
		            	chgbBean.setOldBeneficiary(M.clears(' ', 100));
		            chgbBean.setNewBeneficiary(ebenBean.getBenefitName());
		            try
		            {
		                posData.insertAlbenfYYYYMMDD(user, yyyymmdd, chgbBean);
		            }
		            catch (Exception e)
		            {
		        		throw new Exception("Insert Fail Filename bnyymmdd"
		        				 + " Error No. : " + e.getMessage());
		            }
		            seq = M.inc(seq);
		            ok = xeben.next();
		        }
		        while (ok
		        	   && (M.cmps(endBean.getPolicyNo(), xeben.get("policyNo")) == 0)
		        	   && (M.cmps(endBean.getEndorseNo(), xeben.get("endorseNo")) == 0));
		        // remaining old beneficiaries are recorded with an empty new name
		        for (; n < oldBenefits.size(); n++)
		        {
		            chgbBean.setSequence(seq);
		            chgbBean.setOldBeneficiary((String)oldBenefits.elementAt(n));
		            chgbBean.setNewBeneficiary("");
		            try
		            {
		                posData.insertAlbenfYYYYMMDD(user, yyyymmdd, chgbBean);
		            }
		            catch (Exception e)
		            {
		        		throw new Exception("Insert Fail Filename bnyymmdd"
		        				+ " Error No. : " + e.getMessage());
		            }
		            seq = M.inc(seq);
		         }
		    }

		    // The header goes in last so that it carries the changeName and changeBenefit flags
		    // set by the steps above.
		    try
		    {
	    	    	AlnmbnYYYYMMDDBean chgBean = AlnmbnYYYYMMDDRecord.getAlnmbnYYYYMMDDBean(chgRec);
		        posData.insertAlnmbnYYYYMMDD(user, yyyymmdd, chgBean);
		    }
		    catch (Exception e)
		    {
				throw new Exception("Insert Fail Filename nbyymmdd"
						+ " Error No. : " + e.getMessage());
		    }
		    posServ.processHistChange(postBean.getTypeOfPolicy(),
									  postBean.getPolicyNo(),
									  endBean.getEndorseDate(),
									  "N", "P", "N", "U",
									  endBean.getEndorseDate());

	    }
	    
        // The comment sequence restarts at "0001" unless the policy's last comment was recorded
        // today, in which case the last sequence goes through M.inc. For example, last sequence
        // "0007" recorded yesterday gives "0001", but recorded today gives the M.inc of "0007".
        seqno = "0000";
        String rdate = sysdate;
	    // The lookup uses the policyNo parameter, not the policy number read from postunderwrt,
	    // and keeps the recordDate and sequenceNo of the last matching row.
	    XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
	    if (xuwc.first()
	        && (xuwc.get("policyNo").equals(policyNo)))
	    {
		    do
		    {
		        rdate = xuwc.get("recordDate");
		        seqno = xuwc.get("sequenceNo");
		        if (!xuwc.next()
		            || !(xuwc.get("policyNo").equals(policyNo)))
		            break;
		    }
		    while (true);
	    }
	    seqno = (rdate.equals(sysdate)) ? (M.inc(seqno)) : "0001";

	    PostcommentBean uwcBean = PostcommentBean.newInstance();
	    uwcBean.setPolicyNo(postBean.getPolicyNo());
	    uwcBean.setRecordDate(sysdate);
	    uwcBean.setReceiveDate(postBean.getReceiveDate());
	    uwcBean.setJobNo(postBean.getJobNo());
	    uwcBean.setProcessID(ProcessID.PRINT_ENDORSEMENT);
	    uwcBean.setWriteBy(employeeID);
	    // Each detail line is stored as its own comment row under the next sequence number, so an
	    // empty details vector writes no rows here.
	    for (int i = 0; i < details.size(); i++)
	    {
	    	uwcBean.setSequenceNo(seqno);
	        uwcBean.setDetail((String)details.elementAt(i));
	        try
	        {
	            cunderwrite.insertPostcomment(user, uwcBean);
	        }
	        catch (Exception e)
	        {
	    		throw new Exception("Insert Fail Filename postcomment"
	    							+ " Error No. : " + e.getMessage());
	        }

	        seqno = M.inc(seqno);
	    }

	    // A proposal adds one more comment after the detail lines, naming the commander with a
	    // fixed Thai label, and takes the sequence that follows the last detail.
	    if (justApprove)
	    {
	    	uwcBean.setSequenceNo(seqno);
	        uwcBean.setDetail("เสนอผู้บังคับบัญชา (" + commanderName + ")");
	        try
	        {
	            cunderwrite.insertPostcomment(user, uwcBean);
	        }
	        catch (Exception e)
	        {
	    		throw new Exception("Insert Fail Filename postcomment"
	    							+ " Error No. : " + e.getMessage());
	        }
	    }
    }
}
