/*
 * Builds a quarterly account-list report for one year, quarter, company and account code into a
 * temporary file, then records a report status. makeReport opens the year's acclist file into acc,
 * startSearch scans that quarter three times, and insertTempFile writes each output row. The first
 * pass folds every NB cession into one row labelled NB0001, the second every RN cession into
 * RN0001, and the third copies each remaining cession as its own row. acc is a shared cursor:
 * insertTempFile takes its descriptive fields from whichever record acc is on.
 */
package rte.bl.underwrite.reinsurance;

import layout.underwrite.Rprnacclistyyyy;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteReportAL  implements UnwRpt
{
	static final		long		serialVersionUID=25550720001L;
  /**
   * Opened by makeReport before startSearch runs; its current position decides which record
   * insertTempFile copies from.
   */
  Mrecord 		acc;
  TempMasicFile	temp;

  /**
   * arg holds report id, report number, year (also part of the file name), quarter, company code
   * and account code, in that order.
   */
  public void makeReport(String []arg) throws Exception
  {
    acc 		= CFile.opens("acclist"+arg[2]+"@cunderwrite");
    String rptnoId = arg[0];
    String reportno = arg[1];
    String year = arg[2];
    String qtr = arg[3];
    String compcode = arg[4];
    String acccode = arg[5];
   
    // startSearch must run first because it creates temp, which the size check below reads.
    startSearch(year,qtr,compcode,acccode);
    // An empty result records status 2 and ends the run.
    if (temp.fileSize() == 0){
      RteRpt.insertReportStatus(rptnoId,reportno,2);
      return;
    }
    RteRpt.recToTemp(temp,reportno);
    RteRpt.insertReportStatus(rptnoId,reportno,1);
  }
  private void startSearch(String year,String qtr,String compcode,String acccode) throws Exception
  {
    Rprnacclistyyyy helperMaster = new Rprnacclistyyyy();
    temp		= new TempMasicFile("rptcunw",helperMaster.layout());
    temp.buildTemp();
	// Fourteen running totals, one per amount field, in the index order that insertTempFile maps
	// to the premium, extra premium, commission, claim and nar columns.
	String [] recAmt = {"0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000",
		"0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000"};
	
	String keyRec = "";
	// sum all NB cessions of the quarter into one record
	boolean get = acc.great(qtr);

	while(get){
		// Rows pass on company and account code via M.match; substring(0,2) needs a cession of at
		// least two characters or it throws.
		if(M.match(2,compcode,0,acc.get("companyCode"),0) && M.match(3,acccode,0,acc.get("accountCode"),0)
		&& M.cmps(acc.get("cession").substring(0,2),"NB") == 0) {
				// Rebuilt on each match, so after the loop it holds the key of the last matched
				// row.
				keyRec =	(acc.get("quarter")+acc.get("month")) +acc.get("companyCode")+acc.get("cession")+acc.get("sequence");	
				// Each addnum adds the row's amount to the running total, e.g. premiumLife 100
				// then 250 leaves recAmt[0] at 350.
				recAmt[0]		=  M.addnum(recAmt[0]	 ,acc.get("premiumLife"));
				recAmt[1]		=  M.addnum(recAmt[1]	 ,acc.get("premiumTerm"));
				recAmt[2]		=  M.addnum(recAmt[2]	 ,acc.get("premiumAcc"));
				recAmt[3]		=  M.addnum(recAmt[3]	 ,acc.get("extraPmLife"));
				recAmt[4]		=  M.addnum(recAmt[4]	 ,acc.get("extraPmTerm"));
				recAmt[5]		=  M.addnum(recAmt[5]	 ,acc.get("extraPmAcc"));
				recAmt[6]		=  M.addnum(recAmt[6]	 ,acc.get("commLife"));
				recAmt[7]		=  M.addnum(recAmt[7]	 ,acc.get("commTerm"));
				recAmt[8]		=  M.addnum(recAmt[8]	 ,acc.get("claimLife"));
				recAmt[9]		=  M.addnum(recAmt[9]	 ,acc.get("claimTerm"));
				recAmt[10]		=  M.addnum(recAmt[10]	 ,acc.get("claimAcc"));
				recAmt[11]		=  M.addnum(recAmt[11]	 ,acc.get("narLife"));
				recAmt[12]		=  M.addnum(recAmt[12]	 ,acc.get("narTerm"));
				recAmt[13]		=  M.addnum(recAmt[13]	 ,acc.get("narAcc"));
		}
		// The pass ends at the end of the file or at the first row whose quarter no longer matches
		// qtr.
		get = acc.next() && M.match(2,qtr,0,acc.get("quarter"),0);
	}
			// equal moves acc back onto the last matched row, so insertTempFile copies that row's
			// quarter, policy and date fields; the totals are then zeroed for the RN pass.
			if(acc.equal(keyRec)){
				insertTempFile("NB0001",recAmt);
				recAmt = new String[]{"0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000",
					"0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000",
					"0000000000"};
			}
			// Each pass rescans the quarter from its start, since the previous pass moved acc.
			get = acc.great(qtr);

			keyRec = "";
	// sum all RN cessions of the quarter into one record
	while(get){
		if(M.match(2,compcode,0,acc.get("companyCode"),0) && M.match(3,acccode,0,acc.get("accountCode"),0)
		&& M.cmps(acc.get("cession").substring(0,2),"RN") == 0) {
				keyRec =	(acc.get("quarter")+acc.get("month")) +acc.get("companyCode")+acc.get("cession")+acc.get("sequence");	
				recAmt[0]		=  M.addnum(recAmt[0]	 ,acc.get("premiumLife"));
				recAmt[1]		=  M.addnum(recAmt[1]	 ,acc.get("premiumTerm"));
				recAmt[2]		=  M.addnum(recAmt[2]	 ,acc.get("premiumAcc"));
				recAmt[3]		=  M.addnum(recAmt[3]	 ,acc.get("extraPmLife"));
				recAmt[4]		=  M.addnum(recAmt[4]	 ,acc.get("extraPmTerm"));
				recAmt[5]		=  M.addnum(recAmt[5]	 ,acc.get("extraPmAcc"));
				recAmt[6]		=  M.addnum(recAmt[6]	 ,acc.get("commLife"));
				recAmt[7]		=  M.addnum(recAmt[7]	 ,acc.get("commTerm"));
				recAmt[8]		=  M.addnum(recAmt[8]	 ,acc.get("claimLife"));
				recAmt[9]		=  M.addnum(recAmt[9]	 ,acc.get("claimTerm"));
				recAmt[10]		=  M.addnum(recAmt[10]	 ,acc.get("claimAcc"));
				recAmt[11]		=  M.addnum(recAmt[11]	 ,acc.get("narLife"));
				recAmt[12]		=  M.addnum(recAmt[12]	 ,acc.get("narTerm"));
				recAmt[13]		=  M.addnum(recAmt[13]	 ,acc.get("narAcc"));
		}
		get = acc.next() && M.match(2,qtr,0,acc.get("quarter"),0);
	}
			if(acc.equal(keyRec)){
				insertTempFile("RN0001",recAmt);
				recAmt = new String[]{"0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000",
					"0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000",
					"0000000000"};
			}
			get = acc.great(qtr);
	// every other cession is written as its own record
	while(get){
		if(M.match(2,compcode,0,acc.get("companyCode"),0) && M.match(3,acccode,0,acc.get("accountCode"),0)) {
			acc.get("sequence");
				if(M.cmps(acc.get("cession").substring(0,2),"NB") != 0
				&& M.cmps(acc.get("cession").substring(0,2),"RN") != 0){
				// A fresh array for each row, filled directly with that row's amounts and never
				// summed.
				String [] cessionAmt = {"0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000",
					"0000000000", "0000000000", "0000000000", "0000000000", "0000000000", "0000000000",
					"0000000000", "0000000000"};
					cessionAmt[0]		= acc.get("premiumLife");
					cessionAmt[1]		= acc.get("premiumTerm");
					cessionAmt[2]		= acc.get("premiumAcc");
					cessionAmt[3]		= acc.get("extraPmLife");
					cessionAmt[4]		= acc.get("extraPmTerm");
					cessionAmt[5]		= acc.get("extraPmAcc");
					cessionAmt[6]		= acc.get("commLife");
					cessionAmt[7]		= acc.get("commTerm");
					cessionAmt[8]		= acc.get("claimLife");
					cessionAmt[9]		= acc.get("claimTerm");
					cessionAmt[10]		= acc.get("claimAcc");
					cessionAmt[11]		= acc.get("narLife");
					cessionAmt[12]		= acc.get("narTerm");
					cessionAmt[13]		= acc.get("narAcc");
			// The row's own cession is written, and acc is still on this row, so its descriptive
			// fields match.
			insertTempFile(acc.get("cession"),cessionAmt);
			}
		}
	  // Same end rule as the earlier passes.
	  get = acc.next() && M.match(2,qtr,0,acc.get("quarter"),0);
	}
   }
  /**
   * Fills one temp record from acc's current record plus the fourteen amounts, then inserts it;
   * the caller must position acc first.
   */
  void insertTempFile(String cession,String [] recAmt)
  {
    temp.set("quarter"			,acc.get("quarter"));
    temp.set("companyCode"		,acc.get("companyCode"));
    temp.set("sequence"			,acc.get("sequence"));
    // cession comes from the caller, so a summed row carries the NB0001 or RN0001 label instead of
    // acc's value.
    temp.set("cession"			,cession);
    temp.set("reType"			,acc.get("reType"));
    temp.set("accountCode"		,acc.get("accountCode"));
    temp.set("policyNo"			,acc.get("policyNo"));
    temp.set("startDate"		,acc.get("startDate"));
    temp.set("endDate"			,acc.get("endDate"));
    temp.set("premiumLife"		,recAmt[0]);
    temp.set("premiumTerm"		,recAmt[1]);
    temp.set("premiumAcc"		,recAmt[2]);
    temp.set("extraPmLife"		,recAmt[3]);
    temp.set("extraPmTerm"		,recAmt[4]);
    temp.set("extraPmAcc"		,recAmt[5]);
    temp.set("commLife"			,recAmt[6]);
    temp.set("commTerm"			,recAmt[7]);
    temp.set("claimLife"		,recAmt[8]);
    temp.set("claimTerm"		,recAmt[9]);
    temp.set("claimAcc"			,recAmt[10]);
    temp.set("narLife"			,recAmt[11]);
    temp.set("narTerm"			,recAmt[12]);
    temp.set("narAcc"			,recAmt[13]);
    temp.set("status"			,acc.get("status"));
    temp.set("yearOfPayment"	,acc.get("yearOfPayment"));
    temp.set("month"			,acc.get("month"));
    temp.insert();
  }
}
