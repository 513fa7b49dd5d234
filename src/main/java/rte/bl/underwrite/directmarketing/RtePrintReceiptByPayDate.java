/*
 * Builds a temporary file of receipts that are ready to print for direct-marketing payments. The
 * receipts are chosen either by a range of pay dates or by one policy number, for one payment
 * code, bank and address type. result opens every source file into shared fields, runs
 * searchByPayDate or searchByPolicy, then closes them, so openFile must come before any search.
 * Each search creates the temp file, takes the payment files for the code from getFile, and
 * matches each payment whose status is not 'C' to a pending receipt in tmpRp by policy number plus
 * six-character pay period. checkPrint then looks the receipt up in the print queue, and
 * insertTemp writes the row.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class RtePrintReceiptByPayDate extends Mrte 
{
	/**
	 * Output file, rebuilt by createTemp for each search; its name goes back to the caller.
	 */
	TempMasicFile tmp;
	/**
	 * Field names and widths pair by position and are returned with the temp file's name.
	 */
	String[] field;
	int[] len;
	/**
	 * Handles opened in openFile. The local edc in searchEDC and searchByPolicy shadows the field
	 * of that name.
	 */
	Mrecord tmpRp, rpQueue, recur, recurind, edc, edcdetail, billDetail, debit, payIn;
	
	public boolean paramOK(Object obj)
	{
		// Two elements are expected, matching what result reads: the search mode and the parameter
		// strings.
		boolean ok = CheckParam.checkObjectArray(obj, 2);
		
		System.out.println("----- paramOK = "+ok);
		
		return ok;
	}
	
	public Object result(Object obj) throws Exception
	{
		System.out.println("----------------- RtePrintReceiptByPayDate ---------------"+M.systime());
		// If searchBy is neither 0 nor 1, this bare Object is returned and no temp file is built.
		Object res = new Object();
      	Object[] o = (Object[]) obj;
		int searchBy = (Integer)o[0];
		// param must hold at least six strings in this order. policyNo is ignored when searching
		// by date, and the dates are ignored when searching by policy.
		String[] param = (String[]) o[1];
		String startDate = param[0];
		String endDate = param[1];
		String policyNo = param[2];
		String payBy = param[3];
		String bankCode = param[4];
		String addressType = param[5];
		
		System.out.println("----- searchBy    = "+searchBy);
		System.out.println("----- startDate   = "+startDate);
		System.out.println("----- endDate     = "+endDate);
		System.out.println("----- policyNo    = "+policyNo);
		System.out.println("----- bankCode    = "+bankCode);
		System.out.println("----- payBy       = "+payBy);
		System.out.println("----- addressType = "+addressType);
		
		openFile();
		switch(searchBy)
		{
			case 0:
				res = searchByPayDate(startDate, endDate, payBy, bankCode, addressType);
				break;
			case 1:
				res = searchByPolicy(policyNo, payBy, bankCode, addressType);
				break;
			default:break;
		}
		closeFile();
		
		return res;
	}
	
	void openFile() throws Exception
	{
		tmpRp = CFile.opens("temprppayment@dmapp");
		rpQueue = CFile.opens("rpprintqueue@bra801app");
		// tmpRp and rpQueue stay on key 0, which their later equal lookups use. The payment files
		// choose their key inside the search methods.
		tmpRp.start(0);
		rpQueue.start(0);
		recur = CFile.opens("dmrecuring@cunderwrite");
		recurind = CFile.opens("dmrecuringind@cunderwrite");
		edc = CFile.opens("dmedc@cunderwrite");
		edcdetail = CFile.opens("dmedcdetail@cunderwrite");
		billDetail = CFile.opens("dmbillpaymentdetail@cunderwrite");
		debit = CFile.opens("dmdirectdebit@cunderwrite");
		payIn = CFile.opens("dmpayin@cunderwrite");
	}
	

	void closeFile() throws Exception
	{
		tmpRp.close();
		rpQueue.close();
		recur.close();
		recurind.close();
		edc.close();
		edcdetail.close();
		billDetail.close();
		debit.close();
		payIn.close();
	}
	
	void createTemp() throws Exception
	{
		System.out.println("----- createTemp");
		field = new String[]{"planCode","addrType","policyNo","rpNo","payPeriod","name","premium","payDate","payBy","bankCode",
			"preName","firstName","lastName","address1","address2","address3",
			"type","seqNo","sendDate","receiveDate","receiveName","rdNo","status","rejectDetail","comment"};
		// There are 25 names and 25 widths, for example policyNo is 8 wide and payPeriod 6, so
		// both arrays must change together.
		len = new int[]{4,1,8,12,6,100,9,8,1,3,30,45,45,180,180,180,2,1,8,8,60,13,1,30,30};
		tmp = new TempMasicFile("rptcunw",field,len);
		tmp.keyField(false, false, new String[]{"policyNo","payPeriod"});
		// The second key puts addrType ahead of policyNo and payPeriod.
		tmp.keyField(true, true, new String[]{"addrType","policyNo","payPeriod"});
		// buildTemp runs only after both keys are declared.
		tmp.buildTemp();
		System.out.println("===>> build Temp");
	}
	
	/**
	 * Walks each day from startDate through endDate inclusive, comparing the dates as strings with
	 * M.cmps, so a three-day range makes three passes. Codes 1, 3 and 4 use searchMainPayment, 2
	 * uses searchEDC and 9 uses searchPayIn. Any other code matches no branch and leaves the temp
	 * file empty.
	 */
	Object[] searchByPayDate(String startDate, String endDate, String payBy, String bankCode, String addressType) throws Exception
	{
		createTemp();
		
		Mrecord[] m = getFile(payBy);
			
		String date = startDate;
		while(M.cmps(date,endDate) <= 0)
		{
			if(payBy.equals("1") || payBy.equals("3") || payBy.equals("4"))
			{
				searchMainPayment(m, date,payBy,bankCode,addressType);
			}
			else if(payBy.equals("2"))
			{
				searchEDC(m, date,payBy, bankCode,addressType);
			}
			else if(payBy.equals("9"))
			{
				searchPayIn(m, date,payBy,addressType);
			}
			date = DateInfo.nextDay(date,1);
		}
		
		return new Object[]{tmp.name(), field, len};
	}
	
	public void searchMainPayment(Mrecord[] m, String payDate, String payBy, String bankCode,String addressType) throws Exception
	{
		String payPeriod;
		boolean ok;
		// The key is pay date then bank, but files for code 3 are sought bank first. So for pay
		// date D and bank B the key is D+B, or B+D for code 3.
		String key = payDate + bankCode;
		if(payBy.charAt(0) == '3') key = bankCode + payDate;
		
		for(Mrecord mrec : m)
		{
			// Key index 1 is chosen on each file before seeking.
			mrec.start(1);
			ok = mrec.equalGreat(key);
			// The scan stops at the first record whose pay date or bank differs from the one
			// sought.
			while(ok && payDate.equals(mrec.get("payDate")) && bankCode.equals(mrec.get("bankCode")))
			{
				if(mrec.get("status").charAt(0) != 'C')
				{
					// Pads the period to six characters so policyNo+payPeriod lines up with the
					// key tmpRp is read by.
					payPeriod = TextUtility.fillString(mrec.get("payPeriod"), 6, false);
					if(tmpRp.equal(mrec.get("policyNo")+payPeriod))
					{
						// An address type starting with '9' accepts every address type.
						if(addressType.charAt(0) == '9' || tmpRp.get("addrType").equals(addressType))
						{
							checkPrint(tmpRp.copy(), mrec.get("bankCode"));
						}
					}
				}
				ok = mrec.next();
			}
		}
	}
	
	/**
	 * edc is sought by pay date alone, using the key it currently has. The bank is checked per
	 * record, and each matching header pulls in that policy's detail rows.
	 */
	public void searchEDC(Mrecord[] m, String payDate, String payBy, String bankCode,String addressType) throws Exception
	{
		Mrecord edc = m[0];
		Mrecord detail = m[1];
		
		boolean ok = edc.equalGreat(payDate);
		while(ok && payDate.equals(edc.get("payDate")))
		{
			if(edc.get("status").charAt(0) != 'C' && bankCode.equals(edc.get("bankCode")))
			{
				// Detail rows are sought by policy alone, so every period of the policy is tried,
				// not only the one paid that day.
				ok = detail.equalGreat(edc.get("policyNo"));
				while(ok && edc.get("policyNo").equals(detail.get("policyNo")))
				{
					String payPeriod = TextUtility.fillString(detail.get("payPeriod"), 6, false);
					if(tmpRp.equal(detail.get("policyNo") + payPeriod))
					{
						if(addressType.charAt(0) == '9' || tmpRp.get("addrType").equals(addressType))
						{
							checkPrint(tmpRp.copy(), edc.get("bankCode"));
						}
					}
					ok = detail.next();
				}
			}
			ok = edc.next();
		}
	}
	
	/**
	 * Reads the whole pay-in file from the first record on every day and filters by pay date. The
	 * bank code is not filtered here.
	 */
	public void searchPayIn(Mrecord[] m, String payDate, String payBy,String addressType) throws Exception
	{
		boolean ok;
		
		for(Mrecord mrec : m)
		{
			ok = mrec.first();
			while(ok)
			{
				if(mrec.get("status").charAt(0) != 'C' && payDate.equals(mrec.get("payDate")))
				{
					// Goes on only when checkRecipt finds no receipt control whose last status is
					// 'C'.
					if(!checkRecipt(mrec.get("policyNo"), mrec.get("payPeriod"), mrec.get("payDate")))
					{
						String payPeriod = TextUtility.fillString(mrec.get("payPeriod"), 6, false);
						if(tmpRp.equal(mrec.get("policyNo")+payPeriod))
						{
							if(addressType.charAt(0) == '9' || tmpRp.get("addrType").equals(addressType))
							{
								checkPrint(tmpRp.copy(), mrec.get("bankCode"));
							}
						}
					}
				}
				ok = mrec.next();
			}
		}
	}
	
	// Looks in the current receipt control file first, then in the yearly file of the pay date
	boolean checkRecipt(String policyNo,String payPeriod,String payDate) throws Exception
	{
		// check ends as the status of the last matching control record: true when that record is
		// 'C', false otherwise.
		boolean check = false;
		// Policies starting with "92" use irctrl and all others use orctrl, both for the current
		// file and for the yearly file.
		Mrecord rp = policyNo.startsWith("92") ? CFile.opens("irctrl@receipt") : CFile.opens("orctrl@receipt");
	
		rp.start(1);
		// The current file is sought by policy plus period. The yearly file below is sought by
		// policy alone and filters the period per record.
		boolean ok = rp.equalGreat(policyNo+payPeriod);
		while(ok && policyNo.equals(rp.get("policyNo")) && payPeriod.equals(rp.get("payPeriod")))
		{
			if(rp.get("currentStatus").charAt(0) == 'C')
			{
				check = true;
			}
			else
			{
				check = false;
			}
			ok = rp.next();
		}
		if(!check)
		{
			// The year is the first four characters of payDate and is appended to the base file
			// name.
			String yyyy = payDate.substring(0,4);
			// The current handle is closed before the yearly one is opened, so only one is held at
			// a time.
			rp.close();
			rp = policyNo.startsWith("92") ? CFile.opens("irctrl"+yyyy+"@receipt") : CFile.opens("orctrl"+yyyy+"@receipt");

			rp.start(1);
			ok = rp.equalGreat(policyNo);
			while(ok && policyNo.equals(rp.get("policyNo")))
			{
				if(payPeriod.equals(rp.get("payPeriod")))
				{
					if(rp.get("currentStatus").charAt(0) == 'C')
					{
						check = true;
					}
					else
					{
						check = false;
					}
				}
				ok = rp.next();
			}
		}
		rp.close();
		return check;
	}	
	
	/**
	 * Maps a payment code to its files: 1 gives two files and 2 gives EDC header and detail; 3, 4
	 * and 9 give one file each. Other codes return null, but callers use the array only in
	 * branches for these codes.
	 */
	Mrecord[] getFile(String payBy) throws Exception
	{
		if(payBy.equals("1"))
		{
			return new Mrecord[]{recur, recurind};
		}
		else if(payBy.equals("2"))
		{
			return new Mrecord[]{edc, edcdetail};
		}
		else if(payBy.equals("3"))
		{
			return new Mrecord[]{billDetail};			
		}
		else if(payBy.equals("4"))
		{
			return new Mrecord[]{debit};			
		}
		else if(payBy.equals("9"))
		{
			return new Mrecord[]{payIn};	
		}
		return null;
		
	}
	
	Object[] searchByPolicy(String policyNo, String payBy, String bankCode, String addressType) throws Exception
	{
		createTemp();
		
		Mrecord[] m = getFile(payBy);
		
		
		boolean ok;
		
		if(payBy.equals("1") || payBy.equals("3") || payBy.equals("4"))
		{
			for(Mrecord mrec : m)
			{
				// Unlike searchMainPayment, no start call comes first, so the seek uses whatever
				// key index the handle holds.
				ok = mrec.equalGreat(policyNo);
				while(ok && policyNo.equals(mrec.get("policyNo")))
				{
					if(mrec.get("status").charAt(0) != 'C')
					{
						String payPeriod = TextUtility.fillString(mrec.get("payPeriod"), 6, false);
						if(tmpRp.equal(mrec.get("policyNo") + payPeriod))
						{
							if(addressType.charAt(0) == '9' || tmpRp.get("addrType").equals(addressType))
							{
								
								checkPrint(tmpRp.copy(), mrec.get("bankCode"));
							}
						}	
					}
					ok = mrec.next();
				}
			}
		}
		else if(payBy.equals("2"))
		{
			// For EDC, the policy's pending receipts in tmpRp are walked instead. Each one looks
			// up EDC headers keyed by that receipt's pay date plus the policy.
			Mrecord edc = m[0];
			
			ok = tmpRp.equalGreat(policyNo);
			while(ok && tmpRp.get("policyNo").equals(policyNo))
			{
				// ok is reused and ends false after the inner loop, then is reset by tmpRp.next().
				ok = edc.equalGreat(tmpRp.get("payDate") + policyNo);
				while(ok && edc.get("payDate").equals(tmpRp.get("payDate")) && edc.get("policyNo").equals(policyNo))
				{
					if(edc.get("status").charAt(0) != 'C' && bankCode.equals(edc.get("bankCode")))
					{
						if(addressType.charAt(0) == '9' || tmpRp.get("addrType").equals(addressType))
						{
							checkPrint(tmpRp.copy(), edc.get("bankCode"));
						}
					}
					ok = edc.next();
				}
				ok = tmpRp.next();
			}
		}
		else if(payBy.equals("9"))
		{
			for(Mrecord mrec : m)
			{
				ok = mrec.equalGreat(policyNo);
				while(ok && mrec.get("policyNo").equals(policyNo))
				{
					if(mrec.get("status").charAt(0) != 'C')
					{
						if(!checkRecipt(mrec.get("policyNo"), mrec.get("payPeriod"), mrec.get("payDate")))
						{
							String payPeriod = TextUtility.fillString(mrec.get("payPeriod"), 6, false);
							if(tmpRp.equal(mrec.get("policyNo") + payPeriod))
							{
								if(addressType.charAt(0) == '9' || tmpRp.get("addrType").equals(addressType))
								{
									checkPrint(tmpRp.copy(), mrec.get("bankCode"));
								}
							}
						}
					}
					ok = mrec.next();
				}
			}
		}
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * The policy type is "I" when DMUtility.isDMIndPlanByPolicy is true and "O" otherwise. It
	 * becomes part of the print-queue key.
	 */
	void checkPrint(Record tmpRp, String bankCode) throws Exception
	{
		System.out.println("----- checkPrint START : "+tmpRp.get("policyNo")+" "+tmpRp.get("payPeriod")+" "+tmpRp.get("rpNo"));
		String policyType = "O";
		
		if(DMUtility.isDMIndPlanByPolicy(tmpRp.get("policyNo"))) policyType = "I";
		String payPeriod = TextUtility.fillString(tmpRp.get("payPeriod"), 6, false);
		
		System.out.println("----- STEP 1 : policyType = "+policyType);
		
		// The queue key is "0" + type + policy + padded period + rpNo. For example type O, policy
		// P, period Q and receipt R give "0OPQR".
		if(rpQueue.equal("0" + policyType + tmpRp.get("policyNo") + payPeriod + tmpRp.get("rpNo")))
		{
			System.out.println("----- STEP 2 : timeToPrint = "+rpQueue.get("timeToPrint"));
			// Only queue rows whose timeToPrint compares equal to "0" are written.
			if(M.cmps(rpQueue.get("timeToPrint"),"0") == 0)
			{
				insertTemp(tmpRp.copy(),rpQueue.copy(), bankCode);
			}
		}
		System.out.println("----- checkPrint END");
	}
	
	void insertTemp(Record tmpRp,Record rpq, String bankCode) throws Exception
	{
		System.out.println("----- insertTemp : "+tmpRp.get("policyNo")+" "+tmpRp.get("payPeriod")+" "+bankCode);
		
		Vector vname = DMUtility.getMasterNameVector(tmpRp.get("policyNo"));
		String name = DMUtility.getMasterName(tmpRp.get("policyNo"));
		// For plan code "DT" the name becomes the second name from getNameForPost, then a fixed
		// label, then the first name in brackets.
		if(rpq.get("planCode").equals("DT"))
		{
			String[] sName = DMUtility.getNameForPost(tmpRp.get("policyNo"));
			name = sName[1] + " " + M.stou("( ผู้ปกครอง ") + sName[0] + " )";
		}
		// Three address lines are requested and fill address1 to address3.
		String[] address = DMUtility.getMasterAddressMultiLine(tmpRp.get("policyNo"),3);

		tmp.set("planCode",rpq.get("planCode"));
		tmp.set("addrType",tmpRp.get("addrType"));
		tmp.set("policyNo",tmpRp.get("policyNo"));
		tmp.set("rpNo",tmpRp.get("rpNo"));
		tmp.set("payPeriod",tmpRp.get("payPeriod"));
		tmp.set("name",name);
		tmp.set("premium",rpq.get("premium"));
		tmp.set("payDate",tmpRp.get("payDate"));
		tmp.set("payBy",tmpRp.get("payBy"));
		tmp.set("bankCode",bankCode);
		// The name vector must hold at least three entries: prefix, first name and last name.
		tmp.set("preName",(String)vname.elementAt(0));
		tmp.set("firstName",(String)vname.elementAt(1));
		tmp.set("lastName",(String)vname.elementAt(2));
		tmp.set("address1",address[0]);
		tmp.set("address2",address[1]);
		tmp.set("address3",address[2]);
		// Tracking fields start at fixed defaults: type "06", sequence "1", zero dates and blank
		// texts.
		tmp.set("type","06");
		tmp.set("seqNo","1");
		tmp.set("sendDate","00000000");
		tmp.set("receiveDate","00000000");
		tmp.set("receiveName","");
		tmp.set("rdNo","");
		tmp.set("status","");
		tmp.set("rejectDetail","");
		tmp.set("comment","");
		// The insert result is only printed, so a failed insert does not stop the search.
		boolean insert = tmp.insert();
		System.out.println("----- insertTemp : "+insert);
	}
}
