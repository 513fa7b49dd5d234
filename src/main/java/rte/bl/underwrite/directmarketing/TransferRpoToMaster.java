/*
 * Builds the list of direct-marketing premium payments due on a given pay date that still need
 * transferring, and optionally writes them to a dated transfer file. searchFileTransfer reads the
 * payment file chosen by the policy type and stages each eligible record into the keyed temporary
 * file pTemp. Option '1' returns the staged rows as a preview, and option '2' copies each staged
 * row into the transfer file and flags its payment record with 'T'. The search must run first,
 * because it fills pTemp, and each checkMaster call leaves ordmast set for insertTempFile to read.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Request state lives in instance fields that result overwrites on every call, so one instance
 * handles one request at a time.
 */
public class TransferRpoToMaster extends Mrte{
	Mrecord tFile, payFile;
	/**
	 * The master record found by the last successful checkMaster call; insertTempFile reads branch
	 * and planCode from it.
	 */
	Record ordmast;
	/**
	 * Staging area filled by searchFileTransfer and read by both the preview and the insert path.
	 */
	TempFile pTemp;
	String policyType, payDate, option;
	Vector vReturn;
	/**
	 * Accepts the parameter only when CheckParam.checkStringArray passes it with a count of 3,
	 * matching the three elements result reads.
	 */
	public boolean paramOK (Object param)
	{
	  return CheckParam.checkStringArray(param, 3);
	}
	public Object result (Object param) throws Exception{
		// The elements are the policy type (first char 'P' or 'T'), the pay date matched against
		// the 8-character payDate field, and the option.
		String[] p = (String[]) param;
		policyType = p[0];
		payDate = p[1];
		option = p[2];
		vReturn = new Vector();
	
		// The search runs for every option, so an option other than '1' or '2' still scans the
		// payment file but returns an empty Vector.
		searchFileTransfer(policyType, payDate);
		if (option.charAt(0) == '1') { //preview
			for (boolean st = pTemp.first(); st ; st = pTemp.next()){
				Record rec = pTemp.tempRecord();
				vReturn.addElement(rec.getBytes());
			}
		}
		else if (option.charAt(0) == '2') { //insert
			vReturn = insertTransferFile(policyType, payDate, pTemp);

		}
		return vReturn;
	}
	/**
	 * Returns the staged records' bytes in staging order; a failure part way leaves earlier rows
	 * inserted and flagged.
	 */
	Vector insertTransferFile(String policyType, String payDate, TempFile pTemp)throws Exception{
		Vector vResult = new Vector();
	
		// Drops the first two characters of the system date to form the date part of the transfer
		// file name.
		String yymmdd = DateInfo.sysDate().substring(2);
		String fName = "rtx"+yymmdd+"@thailife";
		String payFName = "dmrppayment@unwmarketmaster";
		// A type starting with 'P' switches both the transfer file and the payment file; any other
		// type keeps the default pair.
		if (policyType.charAt(0)=='P'){
			fName = "rpa"+yymmdd+"@thailife";
			payFName = "papayment@unwmarketmaster";
		}
		Mrecord payFile=CFile.opens(payFName);	
	
		int fileStatus=Masic.fileStatus(fName);
		// A status below 1 makes the code build the file before opening it, so the first run of
		// the day creates it.
		if (fileStatus < 1) {
			tFile=Masic.build(fName);
			tFile.close();
		}
		tFile=CFile.opens(fName);	
		for (boolean st = pTemp.first(); st; st = pTemp.next()){		
      // Blanks the whole record so no field from the previous row carries into this one.
      tFile.set(' ');
 			tFile.set("cardCode", pTemp.get("cardCode"));
 			tFile.set("branch", pTemp.get("branch"));
			tFile.set("policyNo", pTemp.get("policyNo"));
			// For 'P' the first two characters of the period become "01", e.g. "0305" is written
			// as "0105".
			if (policyType.charAt(0)=='P')
				tFile.set("payPeriod", "01"+pTemp.get("payPeriod").substring(2));
			else tFile.set("payPeriod", pTemp.get("payPeriod"));			
			tFile.set("effectiveDate", pTemp.get("effectiveDate"));
			tFile.set("mode", pTemp.get("mode"));
			// The premium was staged cut to 7 characters and is sized here to the 9-character
			// totalPremium field.
			tFile.set("totalPremium", M.setlen(pTemp.get("premium"), 9));
			tFile.set("planCode", pTemp.get("planCode"));
			// A number longer than 8 characters after trimming loses its first four, e.g. a
			// 12-character "ABCD12345678" becomes "12345678".
			if (pTemp.get("rpNo").trim().length()>8)
				tFile.set("rpNo", pTemp.get("rpNo").substring(4));
			else tFile.set("rpNo", pTemp.get("rpNo"));
			tFile.set("payDate", pTemp.get("payDate"));
			tFile.set("unitCode", pTemp.get("ucode"));
			tFile.set("errorCode", pTemp.get("errorCode"));
			if (!tFile.insert())
				throw new RteException("Insert File ERROR errNO:"+tFile.lastError(), 9);
				
			// The result holds the staged temp record, not the transfer record just written.
			Record rc = pTemp.tempRecord();
			vResult.addElement(rc.getBytes());
		
			//payment record must exist before it is flagged as transferred
			if(!payFile.equal(tFile.get("policyNo")+pTemp.get("payPeriod")+pTemp.get("rpNo")))
				throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e41\u0e1f\u0e49\u0e21")+payFName+" key="+tFile.get("policyNo")+tFile.get("payPeriod")+tFile.get("rpNo"), 9);	
			// The 'T' flag makes later searches skip this payment, so one payment is not
			// transferred twice.
			payFile.set("transferFlag", "T");
			payFile.update();
		}
		return vResult;
  }

	void searchFileTransfer(String policyType, String payDate)throws Exception{
		String[] fieldName = {"cardCode", "branch", "policyNo", "payPeriod","effectiveDate",
													"mode","premium","planCode","rpNo", "payDate", "ucode","sequence","errorCode","reserve"};
		// Widths run parallel to fieldName; premium is 9 wide, although insertTempFile stores only
		// 7 characters in it.
		int[] lenField = {1,3,8,4,8,1,9,4,12,8,8,4,2,1};
		String[] key = {"cardCode","branch","policyNo","payPeriod"};
		boolean status=false;
		pTemp = new TempFile(fieldName, lenField);
		// One key over cardCode, branch, policyNo and payPeriod decides the order in which the
		// rows are read back.
		pTemp.setNoOfKey(1);
		pTemp.setKey(0,key);
		// Clears rows left from any earlier call before staging new ones.
		pTemp.removeAllData();
		if(policyType.charAt(0)=='P'){
			payFile = CFile.opens("papayment@unwmarketmaster");
			// Index 3 is the pay-date order; equal positions on the first record of that date, and
			// the loop ends at the first record whose 8-character payDate differs.
			payFile.start(3);
			Mrecord dmmaster = CFile.opens("dmmaster@unwmarketmaster");
			status=payFile.equal(payDate);
			while (status&&M.match(8,payFile.get("payDate"),0,payDate,0)){
				// Periods "0101" and "0102" are never staged for 'P' policies, whatever their
				// transfer flag.
				if(!M.match(4,payFile.get("payPeriod"),0,"0101",0)&&!M.match(4,payFile.get("payPeriod"),0,"0102",0)){	
					if(payFile.get("transferFlag").charAt(0)=='T'){
						status=payFile.next();
						continue;
					}
					if(!checkMaster(payFile.get("policyNo"))){
						status = payFile.next();
						continue;						
					}
					// The effective date comes from the master record unless dmmaster holds a row
					// for the policy, which then takes precedence.
					String effDate=ordmast.get("effectiveDate");
					if (dmmaster.equal(ordmast.get("policyNo")))
						effDate=dmmaster.get("effectiveDate");
					insertTempFile(payFile.get("payPeriod"), effDate);
					status=payFile.next();
					continue;
				}//end if
				status=payFile.next();
				continue;
			}//while
		}	
		else if(policyType.charAt(0)=='T')	{
			System.out.println("before open dmrppayment");
			payFile = CFile.opens("dmrppayment@unwmarketmaster");
			payFile.start(3);
			status=payFile.equal(payDate);
			System.out.println("before while dmrppayment payDate:"+payDate+" status:"+status);			
			System.out.println("st PolicyNo:"+payFile.get("policyNo"));
			while (status&&M.match(8,payFile.get("payDate"),0,payDate,0)){
				System.out.print(" PolicyNo:"+payFile.get("policyNo"));
				System.out.print(" Status:"+payFile.get("status"));
				System.out.println(" transferFlag:"+payFile.get("transferFlag"));
				// Only payments with status 'P' are eligible on this path.
				if(payFile.get("status").charAt(0)!='P'){
					status=payFile.next();
					continue;
				}
				if(payFile.get("transferFlag").charAt(0)=='T'){
					status=payFile.next();
					continue;
				}	
				if(!checkMaster(payFile.get("policyNo"))){
					status = payFile.next();
					continue;						
				}
				System.out.println("before insertTempFile dmrppayment");
				// This path uses the payment record's own effective date rather than the master's.
				insertTempFile(payFile.get("payPeriod"), payFile.get("effectiveDate"));
				System.out.println("after insertTempFile dmrppayment");
				status=payFile.next();
		
			}//while
		}//else if			
		payFile.close();
	}
	/**
	 * Copies from the current payFile position and from ordmast, so it must follow a successful
	 * checkMaster on the same payment.
	 */
	void insertTempFile(String payPeriod, String effDate){
		pTemp.set("cardCode", "3");
		pTemp.set("branch", ordmast.get("branch"));
		pTemp.set("policyNo", payFile.get("policyNo"));
		pTemp.set("payPeriod", payPeriod);
		pTemp.set("effectiveDate", effDate);
		pTemp.set("mode", payFile.get("mode"));
		// The premium is cut or padded to 7 characters.
		pTemp.set("premium", M.setlen(payFile.get("premium"), 7));
		pTemp.set("planCode", ordmast.get("planCode"));
		pTemp.set("rpNo", payFile.get("rpNo"));
		pTemp.set("payDate", payFile.get("payDate"));
		pTemp.set("ucode","");
		pTemp.set("sequence","0000");
		pTemp.set("errorCode","");
		pTemp.set("reserve","");
		
		pTemp.add();		

	}
	/**
	 * Sets ordmast as a side effect and reports whether DMUtility found a master for the policy.
	 */
	private boolean checkMaster(String policyNo) {
		ordmast = DMUtility.getMasterByPolicy(policyNo);
		if(ordmast==null)
			return false;
		else
			return true;
	}
}
