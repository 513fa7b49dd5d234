/*
 * Builds a quarterly report of account-list records in a temporary keyed file. execute opens the
 * reinsurance master and the year's account list, creates the temp file, and calls startSearch.
 * startSearch scans the chosen quarter three times: NB certificates, then RN certificates, then
 * all other records. The first two passes merge records that share account code, company, policy,
 * sequence and certificate into one temp row by summing their amounts; the third inserts each
 * record as its own row. insertTempFile fills a row partly from the account-list record the cursor
 * is on, so it must be called before that cursor moves.
 */
package rte.bl.underwrite.mrtareinsurance;

import layout.underwrite.mrtareinsurance.Rmrtaaccreport;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.TextUtility;
import utility.underwrite.MrtaReinsFunction;

/**
 * The reins, acc and temp fields are set in execute and used by both helper methods, so
 * startSearch and insertTempFile only work after execute has opened them.
 */
public class MrtaRteReportAL implements Task
{
   /**
    * Serialization version id for the Task, kept fixed so serialized instances stay compatible.
    */
   static final long serialVersionUID = 25550720001L;
   /**
    * Reinsurance master, looked up by policyNo followed by certNo to get commencementDate, reType
    * and companyCode for an account code.
    */
   Mrecord reins;
   /**
    * Account list for the requested year, scanned by quarter; its current record also supplies
    * most fields written by insertTempFile.
    */
   Mrecord acc;
   /**
    * Temporary output file; its name is the value of a successful Result.
    */
   TempMasicFile temp;
//======================================================================================================
	public Result execute(Object param)
	{
System.out.println(" MrtaRteReportAL ");
      // Anything other than an Object array is rejected with code -1 before any file is opened.
      if (!(param instanceof Object []))
         return new Result("Invalid Parameter  : Object [] ", -1);
		try
		{
			Object []args    = (Object [])param;
			// Arguments are expected as year, quarter, policy number; a missing element throws and
			// is returned as code 2 by the catch below. An empty policyNo turns off the policy and
			// company filters in startSearch.
			String yyyy      = (String)args[0];
			String quart     = (String)args[1];
			String policyNo  = (String)args[2];
System.out.println("yyyy : "+yyyy+"  quart : "+quart+"  policyNo : "+policyNo);
			reins = CFile.opens("mrtareinsure"+"@"+"cunderwrite");
			// The file name is mrtaacclist followed by yyyy, so each year is read from its own
			// file.
			acc   = CFile.opens("mrtaacclist"+yyyy+"@"+"cunderwrite");
         Rmrtaaccreport prn = new Rmrtaaccreport();
			temp     = new TempMasicFile("rptcunw",prn.layout());
			// Key order is account code, company code, policy number, sequence, certificate
			// number, the same order in which startSearch builds the strings it passes to
			// temp.equal.
			temp.keyField(true,true, new String [] {"accountCode","companyCode","policyNo","sequence","certNo"} );
			// The temp file must be built before startSearch, which reads and writes it.
			temp.buildTemp();
			startSearch(yyyy,quart,policyNo);
			reins.close();
			acc.close();
			// Code 0 with the temp file name tells the caller where the report rows are.
			return new Result(temp.name(), 0);
		}
		catch (Exception err)
		{
			// Any exception from opening files, searching or inserting ends here and is returned
			// as its message with code 2.
			return new Result(err.getMessage(), 2);
		}
	}	
//======================================================================================================
	private void startSearch(String yyyy, String quart, String policyNo)
		throws Exception
	{
	// accx and cpCode are declared outside the loops and set again for each NB and RN record.
	String[] cpCode = {"SR","XX","YY"};
	String commencementDate = "00000000";
	String accx = "XXXX";
	// Twelve running amounts in the order premiumLife, premiumTpd, premiumAcc, extraPmLife,
	// extraPmTpd, extraPmAcc, commLife, commTpd, claimLife, claimAcc, narLife, narAcc, the same
	// order insertTempFile reads them.
	String[] strAcc = {"0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000" };
	boolean st;
//----------------- NB Summary --------------------
	System.out.println("ACCLIST quarter:"+quart+" "+policyNo.length()+"A");
	// great(quart) positions the cursor at the quarter, and next() walks forward until the quarter
	// check below stops the loop.
	for (st=acc.great(quart); st; st=acc.next() )
	{
		// The loop breaks at the first record whose quarter does not match, so it depends on one
		// quarter's records lying together in key order.
		if (M.match(2,quart,0,acc.get("quarter"),0) == false) break;
		// NB pass only; a certNo shorter than two characters throws here.
		if ( M.cmps((acc.get("certNo").substring(0,2)),"NB") != 0 ) continue;
		// With a policy filter, records are compared to policyNo by M.match over length 4.
		if (policyNo.length() > 0 && M.match(4,policyNo,0,acc.get("policyNo"),0) == false) continue;
		// accx, cpCode and the date are reset for each record so values from the previous record
		// cannot carry over.
		commencementDate = "00000000";
		accx = "XXXX";
		cpCode = new String[]{"SR","SCOR","TR","RG"};
		// The reins key is policyNo followed by certNo; on a hit, the account code comes from the
		// reinsurance record's own date, reType and companyCode.
		if (reins.equal(acc.get("policyNo")+acc.get("certNo")) )
		{
			commencementDate = reins.get("commencementDate");
			accx = MrtaReinsFunction.getMrtaAccountCode(acc.get("policyNo"), commencementDate, reins.get("reType"), reins.get("companyCode") );
		}
		// For reType starting with F, the code is recomputed from the account record's reType and
		// companyCode, using the reins commencementDate if found or "00000000" if not; an empty
		// reType throws here.
		if ( acc.get("reType").charAt(0) == 'F' )
		{
			accx = MrtaReinsFunction.getMrtaAccountCode(acc.get("policyNo"),commencementDate , acc.get("reType"), acc.get("companyCode") );	
			// A blank account code from the helper becomes "XX".
			if (accx.trim().length() == 0 ) accx = "XX";
			cpCode = new String[]{"SR","SCOR","TR","RG"};			
		} else {
		// For other reTypes, the fixed certificate numbers 000001 to 000020, with prefix NB or RN,
		// map to fixed account codes and company lists; for example NB000004 gives SC03 with
		// cpCode {SCOR, XX, YY}. Any other certificate keeps the reins code or "XXXX".
		// insertTempFile holds the same table.
		if ( (acc.get("certNo").compareTo("NB000001") == 0) ||
			   (acc.get("certNo").compareTo("RN000001") == 0) ) {
			accx = "SC01";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000002") == 0) ||
			   (acc.get("certNo").compareTo("RN000002") == 0) ) {
			accx = "SC02";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000003") == 0) ||
			   (acc.get("certNo").compareTo("RN000003") == 0) ) {
			accx = "SR01";
			cpCode = new String[]{"SR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000004") == 0) ||
   		   (acc.get("certNo").compareTo("RN000004") == 0) ) {
			accx = "SC03";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000005") == 0) ||
			   (acc.get("certNo").compareTo("RN000005") == 0) ) {
			accx = "SC99";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000006") == 0) ||
		   	(acc.get("certNo").compareTo("RN000006") == 0) ) {
			accx = "SR99";
			cpCode = new String[]{"SR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000007") == 0) ||
		   	(acc.get("certNo").compareTo("RN000007") == 0) ) {
			accx = "TR99";
			cpCode = new String[]{"TR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000008") == 0) ||
		   	(acc.get("certNo").compareTo("RN000008") == 0) ) {
			accx = "SC1T";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000009") == 0) ||
		   	(acc.get("certNo").compareTo("RN000009") == 0) ) {
			accx = "SC1F";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000010") == 0) ||
		   	(acc.get("certNo").compareTo("RN000010") == 0) ) {
			accx = "TR1F";
			cpCode = new String[]{"TR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000011") == 0) ||
		   	(acc.get("certNo").compareTo("RN000011") == 0) ) {
			accx = "RG1F";
			cpCode = new String[]{"RG","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000012") == 0) ||
		   	(acc.get("certNo").compareTo("RN000012") == 0) ) {
			accx = "MG00";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000013") == 0) ||
		   	(acc.get("certNo").compareTo("RN000013") == 0) ) {
			accx = "SCMG";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000014") == 0) ||
		   	(acc.get("certNo").compareTo("RN000014") == 0) ) {
			accx = "TRMG";
			cpCode = new String[]{"TR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000015") == 0) ||
		   	(acc.get("certNo").compareTo("RN000015") == 0) ) {
			accx = "CL00";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000016") == 0) ||
		   	(acc.get("certNo").compareTo("RN000016") == 0) ) {
			accx = "SCCL";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000017") == 0) ||
		   	(acc.get("certNo").compareTo("RN000017") == 0) ) {
			accx = "TRCL";
			cpCode = new String[]{"TR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000018") == 0) ||
		   	(acc.get("certNo").compareTo("RN000018") == 0) ) {
			accx = "TL00";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000019") == 0) ||
		   	(acc.get("certNo").compareTo("RN000019") == 0) ) {
			accx = "SCTL";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000020") == 0) ||
		   	(acc.get("certNo").compareTo("RN000020") == 0) ) {
			accx = "TRTL";
			cpCode = new String[]{"TR","XX","YY"};						
		}}}}}}}}}}}}}}}}}}}}
	}		   	
	// With a policy filter, the record is kept only if its companyCode matches cpCode[0],
	// cpCode[1] or cpCode[2] under M.match over length 2; for NB000003 these are SR, XX and YY.
	if (policyNo.length() > 0) 
	{
		if (  (M.match(2,cpCode[0],0,acc.get("companyCode"),0) ) ||
			   (M.match(2,cpCode[1],0,acc.get("companyCode"),0) ) ||
			   (M.match(2,cpCode[2],0,acc.get("companyCode"),0) ) ) { ; } 
		else continue;
	}

			// The key is accx, then companyCode passed through TextUtility.fillString with width
			// 4, then policyNo, "001" and certNo. A later record merges only if this key matches a
			// row already inserted, so accx and the sequence must agree with what insertTempFile
			// stores.
			if (temp.equal(accx+TextUtility.fillString(acc.get("companyCode"),4,false)+acc.get("policyNo")+"001"+acc.get("certNo")) )
			{   // Update
			  	// Update: each of the twelve amounts is added to the stored row, so repeated
			  	// records sum; for example premiumLife 100 on the row plus 250 on this record
			  	// leaves 350.
			  	temp.set("premiumLife",	M.addnum(temp.get("premiumLife"),acc.get("premiumLife")) );	
	  			temp.set("premiumTpd", 	M.addnum(temp.get("premiumTpd"),acc.get("premiumTpd")) );	
				temp.set("premiumAcc", 	M.addnum(temp.get("premiumAcc"),acc.get("premiumAcc")) );	
		  		temp.set("extraPmLife",	M.addnum(temp.get("extraPmLife"),acc.get("extraPmLife")) );
				temp.set("extraPmTpd", 	M.addnum(temp.get("extraPmTpd"),acc.get("extraPmTpd")) );	
				temp.set("extraPmAcc", 	M.addnum(temp.get("extraPmAcc"),acc.get("extraPmAcc")) );	
				temp.set("commLife",		M.addnum(temp.get("commLife"),acc.get("commLife")) );
				temp.set("commTpd",		M.addnum(temp.get("commTpd"),acc.get("commTpd")) );
				temp.set("claimLife",	M.addnum(temp.get("claimLife"),acc.get("claimLife")) );
				temp.set("claimAcc",		M.addnum(temp.get("claimAcc"),acc.get("claimAcc")) );
				temp.set("narLife",		M.addnum(temp.get("narLife"),acc.get("narLife")) );
				temp.set("narAcc",		M.addnum(temp.get("narAcc"),acc.get("narAcc")) );

			   // Writes back the row that temp.equal found.
			   temp.update();			
			}
			else // Add
			{
				// Add: every slot of strAcc starts at zero, so each ends up as zero plus this
				// record's amount.
				strAcc[0] = M.addnum(strAcc[0], acc.get("premiumLife") );
				strAcc[1] = M.addnum(strAcc[1], acc.get("premiumTpd") );
				strAcc[2] = M.addnum(strAcc[2], acc.get("premiumAcc") );
				strAcc[3] = M.addnum(strAcc[3], acc.get("extraPmLife") );
				strAcc[4] = M.addnum(strAcc[4], acc.get("extraPmTpd") );
				strAcc[5] = M.addnum(strAcc[5], acc.get("extraPmAcc") );
				strAcc[6] = M.addnum(strAcc[6], acc.get("commLife") );
				strAcc[7] = M.addnum(strAcc[7], acc.get("commTpd") );
				strAcc[8] = M.addnum(strAcc[8], acc.get("claimLife") );
				strAcc[9] = M.addnum(strAcc[9], acc.get("claimAcc") );
				strAcc[10] = M.addnum(strAcc[10], acc.get("narLife") );
				strAcc[11] = M.addnum(strAcc[11], acc.get("narAcc") );
				// insertTempFile takes quarter, dates, status and other fields from acc's current
				// record, which is still the one just read.
				insertTempFile(acc.get("policyNo"), acc.get("certNo"), acc.get("reType"), acc.get("companyCode"),strAcc);
				// Reset so the next new row does not include this record's amounts.
				strAcc = new String[] {"0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000" };
			}

	}
	// Cleared again before the RN pass.
	strAcc = new String[] {"0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000" };
//----------------- RN Summary --------------------
	for (st=acc.great(quart); st; st=acc.next() )
	{
		if (M.match(2,quart,0,acc.get("quarter"),0) == false) break;
		// RN pass: same quarter and policy checks as the NB pass, but keeps only RN certificates.
		if ( M.cmps((acc.get("certNo").substring(0,2)),"RN") != 0 ) continue;
		if (policyNo.length() > 0 && M.match(4,policyNo,0,acc.get("policyNo"),0) == false) continue;

		// Unlike the NB pass, commencementDate is not reset here; it is reset only in the F branch
		// below.
		accx = "XXXX";
		cpCode = new String[]{"SR","SCOR","TR","RG"};
		// For non-F reTypes this reins lookup sets the account code unless a fixed certificate
		// number overrides it below.
		if (reins.equal(acc.get("policyNo")+acc.get("certNo")) )
			accx = MrtaReinsFunction.getMrtaAccountCode(acc.get("policyNo"), reins.get("commencementDate"), reins.get("reType"), reins.get("companyCode") );
		if ( acc.get("reType").charAt(0) == 'F' )
		{
			commencementDate = "00000000";
			// The F branch looks up reins again only to get the commencementDate, falling back to
			// "00000000".
			if (reins.equal(acc.get("policyNo")+acc.get("certNo")) )
			{
				commencementDate = reins.get("commencementDate");
			}
			accx = MrtaReinsFunction.getMrtaAccountCode(acc.get("policyNo"), commencementDate, acc.get("reType"), acc.get("companyCode") );	
			if (accx.trim().length() == 0 ) accx = "XX";
			cpCode = new String[]{"SR","SCOR","TR","RG"};			
		} else {
		if ( (acc.get("certNo").compareTo("NB000001") == 0) ||
			   (acc.get("certNo").compareTo("RN000001") == 0) ) {
			accx = "SC01";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000002") == 0) ||
			   (acc.get("certNo").compareTo("RN000002") == 0) ) {
			accx = "SC02";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000003") == 0) ||
			   (acc.get("certNo").compareTo("RN000003") == 0) ) {
			accx = "SR01";
			cpCode = new String[]{"SR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000004") == 0) ||
   		   (acc.get("certNo").compareTo("RN000004") == 0) ) {
			accx = "SC03";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000005") == 0) ||
			   (acc.get("certNo").compareTo("RN000005") == 0) ) {
			accx = "SC99";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000006") == 0) ||
		   	(acc.get("certNo").compareTo("RN000006") == 0) ) {
			accx = "SR99";
			cpCode = new String[]{"SR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000007") == 0) ||
		   	(acc.get("certNo").compareTo("RN000007") == 0) ) {
			accx = "TR99";
			cpCode = new String[]{"TR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000008") == 0) ||
		   	(acc.get("certNo").compareTo("RN000008") == 0) ) {
			accx = "SC1T";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000009") == 0) ||
		   	(acc.get("certNo").compareTo("RN000009") == 0) ) {
			accx = "SC1F";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000010") == 0) ||
		   	(acc.get("certNo").compareTo("RN000010") == 0) ) {
			accx = "TR1F";
			cpCode = new String[]{"TR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000011") == 0) ||
		   	(acc.get("certNo").compareTo("RN000011") == 0) ) {
			accx = "RG1F";
			cpCode = new String[]{"RG","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000012") == 0) ||
		   	(acc.get("certNo").compareTo("RN000012") == 0) ) {
			accx = "MG00";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000013") == 0) ||
		   	(acc.get("certNo").compareTo("RN000013") == 0) ) {
			accx = "SCMG";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000014") == 0) ||
		   	(acc.get("certNo").compareTo("RN000014") == 0) ) {
			accx = "TRMG";
			cpCode = new String[]{"TR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000015") == 0) ||
		   	(acc.get("certNo").compareTo("RN000015") == 0) ) {
			accx = "CL00";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000016") == 0) ||
		   	(acc.get("certNo").compareTo("RN000016") == 0) ) {
			accx = "SCCL";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000017") == 0) ||
		   	(acc.get("certNo").compareTo("RN000017") == 0) ) {
			accx = "TRCL";
			cpCode = new String[]{"TR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000018") == 0) ||
		   	(acc.get("certNo").compareTo("RN000018") == 0) ) {
			accx = "TL00";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000019") == 0) ||
		   	(acc.get("certNo").compareTo("RN000019") == 0) ) {
			accx = "SCTL";
			cpCode = new String[]{"SCOR","XX","YY"};						
		} else {
		if ( (acc.get("certNo").compareTo("NB000020") == 0) ||
		   	(acc.get("certNo").compareTo("RN000020") == 0) ) {
			accx = "TRTL";
			cpCode = new String[]{"TR","XX","YY"};						
		}}}}}}}}}}}}}}}}}}}}
	}

	// The same company filter as the NB pass applies when a policyNo is given.
	if (policyNo.length() > 0) 
	{
		if (  (M.match(2,cpCode[0],0,acc.get("companyCode"),0) ) ||
			   (M.match(2,cpCode[1],0,acc.get("companyCode"),0) ) ||
			   (M.match(2,cpCode[2],0,acc.get("companyCode"),0) ) ) { ; } 
		else continue;
	}

			// Same key layout as the NB pass but with sequence "002", which insertTempFile assigns
			// to RN certificates.
			if (temp.equal(accx+TextUtility.fillString(acc.get("companyCode"),4,false)+acc.get("policyNo")+"002"+acc.get("certNo")) )
			{   // Update
				// Update: the twelve amounts are summed into the existing row exactly as in the NB
				// pass.
				temp.set("premiumLife",M.addnum(temp.get("premiumLife"),acc.get("premiumLife")) );
				temp.set("premiumTpd", M.addnum(temp.get("premiumTpd"),acc.get("premiumTpd")) );
				temp.set("premiumAcc", M.addnum(temp.get("premiumAcc"),acc.get("premiumAcc")) );
				temp.set("extraPmLife",M.addnum(temp.get("extraPmLife"),acc.get("extraPmLife")) );
				temp.set("extraPmTpd", M.addnum(temp.get("extraPmTpd"),acc.get("extraPmTpd")) );
		 		temp.set("extraPmAcc", M.addnum(temp.get("extraPmAcc"),acc.get("extraPmAcc")) );
				temp.set("commLife",	M.addnum(temp.get("commLife"),acc.get("commLife")) );
				temp.set("commTpd",	M.addnum(temp.get("commTpd"),acc.get("commTpd")) );
				temp.set("claimLife",M.addnum(temp.get("claimLife"),acc.get("claimLife")) );
				temp.set("claimAcc",	M.addnum(temp.get("claimAcc"),acc.get("claimAcc")) );
				temp.set("narLife",	M.addnum(temp.get("narLife"),acc.get("narLife")) );
				temp.set("narAcc",	M.addnum(temp.get("narAcc"),acc.get("narAcc")) );
			   temp.update();			
			}
			else // Add
			{
				// Add: zero plus this record's amounts become the new row's values.
				strAcc[0] = M.addnum(strAcc[0], acc.get("premiumLife") );
				strAcc[1] = M.addnum(strAcc[1], acc.get("premiumTpd") );
				strAcc[2] = M.addnum(strAcc[2], acc.get("premiumAcc") );
				strAcc[3] = M.addnum(strAcc[3], acc.get("extraPmLife") );
				strAcc[4] = M.addnum(strAcc[4], acc.get("extraPmTpd") );
				strAcc[5] = M.addnum(strAcc[5], acc.get("extraPmAcc") );
				strAcc[6] = M.addnum(strAcc[6], acc.get("commLife") );
				strAcc[7] = M.addnum(strAcc[7], acc.get("commTpd") );
				strAcc[8] = M.addnum(strAcc[8], acc.get("claimLife") );
				strAcc[9] = M.addnum(strAcc[9], acc.get("claimAcc") );
				strAcc[10] = M.addnum(strAcc[10], acc.get("narLife") );
				strAcc[11] = M.addnum(strAcc[11], acc.get("narAcc") );
				// Called while acc still holds this record, which insertTempFile reads for its
				// remaining fields.
				insertTempFile(acc.get("policyNo"), acc.get("certNo"), acc.get("reType"), acc.get("companyCode"),strAcc);
				// Reset so the next new RN row starts from zero.
				strAcc = new String[] {"0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000" };
			}
	}
//----------------- Others Summary --------------------
	for (st=acc.great(quart); st; st=acc.next() )
	{
      	if (M.match(2,quart,0,acc.get("quarter"),0) == false) break;
      	// Third pass: records whose certificate prefix is neither NB nor RN.
      	if ( M.cmps((acc.get("certNo").substring(0,2)),"NB") == 0 ) continue;
      	if ( M.cmps((acc.get("certNo").substring(0,2)),"RN") == 0 ) continue;
      	if (policyNo.length() > 0 && M.match(4,policyNo,0,acc.get("policyNo"),0) == false) continue;

      	if ( acc.get("reType").charAt(0) == 'F' )
        {
			cpCode = new String[]{"SR","SCOR","TR","RG"};               
        }
        acc.get("sequence");
        // A fresh zero array is filled with this record's raw amounts. Nothing is merged here, so
        // each matching record becomes its own row with sequence "003".
        strAcc = new String[] {"0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000","0000000000" };
        strAcc[0] = acc.get("premiumLife");
        strAcc[1] = acc.get("premiumTpd");
        strAcc[2] = acc.get("premiumAcc");
        strAcc[3] = acc.get("extraPmLife");
        strAcc[4] = acc.get("extraPmTpd");
        strAcc[5] = acc.get("extraPmAcc");
        strAcc[6] = acc.get("commLife");
        strAcc[7] = acc.get("commTpd");
        strAcc[8] = acc.get("claimLife");
        strAcc[9] = acc.get("claimAcc");
        strAcc[10] = acc.get("narLife");
        strAcc[11] = acc.get("narAcc");  
        insertTempFile(acc.get("policyNo"), acc.get("certNo"), acc.get("reType"), acc.get("companyCode"),strAcc);
    }
	}
//=======================================================================================================	
	void insertTempFile( String policyNo, String certNo, String reType, String companyCode, String [] amounts) 
		throws Exception
	{
		// Account code for the row: for reType starting with F it follows the company code prefix,
		// so SR gives SR99, TR gives TR99, SCOR over four characters gives SC99, and anything else
		// gives XX99. A companyCode that is not SR or TR and has fewer than four characters
		// throws.
		if ( reType.charAt(0) == 'F' ) {
			if 	 ( M.cmps(companyCode.substring(0,2), "SR") == 0 ) temp.set("accountCode","SR99");
			else if (M.cmps(companyCode.substring(0,2), "TR") == 0 ) temp.set("accountCode","TR99");
			else if (M.cmps(companyCode.substring(0,4), "SCOR") == 0 ) temp.set("accountCode","SC99");
			else temp.set("accountCode","XX99");
		} else {
		// Non-F: the same fixed certificate table as startSearch; for example RN000012 gives MG00.
		if ( certNo.compareTo("NB000001") == 0 || certNo.compareTo("RN000001") == 0 ) {
			temp.set("accountCode","SC01");
		} else {
		if ( certNo.compareTo("NB000002") == 0 || certNo.compareTo("RN000002") == 0 ) {
			temp.set("accountCode","SC02");
		} else {
		if ( certNo.compareTo("NB000003") == 0 || certNo.compareTo("RN000003") == 0 ) {
			temp.set("accountCode","SR01");
		} else {
		if ( certNo.compareTo("NB000004") == 0 || certNo.compareTo("RN000004") == 0 ) {
			temp.set("accountCode","SC03");
		} else {
		if ( certNo.compareTo("NB000005") == 0 || certNo.compareTo("RN000005") == 0 ) {
			temp.set("accountCode","SC99");
		} else {
		if ( certNo.compareTo("NB000006") == 0 || certNo.compareTo("RN000006") == 0 ) {
			temp.set("accountCode","SR99");
		} else {
		if ( certNo.compareTo("NB000007") == 0 || certNo.compareTo("RN000007") == 0 ) {
			temp.set("accountCode","TR99");
		} else {
		if ( certNo.compareTo("NB000008") == 0 || certNo.compareTo("RN000008") == 0 ) {
			temp.set("accountCode","SC1T");
		} else {
		if ( certNo.compareTo("NB000009") == 0 || certNo.compareTo("RN000009") == 0 ) {
			temp.set("accountCode","SC1F");
		} else {
		if ( certNo.compareTo("NB000010") == 0 || certNo.compareTo("RN000010") == 0 ) {
			temp.set("accountCode","TR1F");
		} else {
		if ( certNo.compareTo("NB000011") == 0 || certNo.compareTo("RN000011") == 0 ) {
			temp.set("accountCode","RG1F");
		} else {
		if ( certNo.compareTo("NB000012") == 0 || certNo.compareTo("RN000012") == 0 ) {
			temp.set("accountCode","MG00");
		} else {
		if ( certNo.compareTo("NB000013") == 0 || certNo.compareTo("RN000013") == 0 ) {
			temp.set("accountCode","SCMG");
		} else {
		if ( certNo.compareTo("NB000014") == 0 || certNo.compareTo("RN000014") == 0 ) {
			temp.set("accountCode","TRMG");
		} else {
		if ( certNo.compareTo("NB000015") == 0 || certNo.compareTo("RN000015") == 0 ) {
			temp.set("accountCode","CL00");
		} else {
		if ( certNo.compareTo("NB000016") == 0 || certNo.compareTo("RN000016") == 0 ) {
			temp.set("accountCode","SCCL");
		} else {
		if ( certNo.compareTo("NB000017") == 0 || certNo.compareTo("RN000017") == 0 ) {
			temp.set("accountCode","TRCL");
		} else {
		if ( certNo.compareTo("NB000018") == 0 || certNo.compareTo("RN000018") == 0 ) {
			temp.set("accountCode","TL00");
		} else {
		if ( certNo.compareTo("NB000019") == 0 || certNo.compareTo("RN000019") == 0 ) {
			temp.set("accountCode","SCTL");
		} else {
		if ( certNo.compareTo("NB000020") == 0 || certNo.compareTo("RN000020") == 0 ) {
			temp.set("accountCode","TRTL");
		} else { 
			// Any other certificate takes the code from the reinsurance record if policyNo
			// followed by certNo is found, otherwise "XXXX".
			if (reins.equal(policyNo+certNo) ) {
				temp.set("accountCode", MrtaReinsFunction.getMrtaAccountCode(policyNo, reins.get("commencementDate"), reins.get("reType"), reins.get("companyCode") ) );
			} else {
				temp.set("accountCode","XXXX");
			}
		}}}}}}}}}}}}}}}}}}}}
		
		}		
		
		// The sequence comes from the cursor's certNo, not from the parameter: NB gives 001, RN
		// gives 002, and others give 003, matching the key suffixes startSearch uses.
		if (M.match(2,acc.get("certNo"),0,"NB",0)) {
			temp.set("sequence","001");
		} else if ( M.match(2,acc.get("certNo"),0,"RN",0) ) {
			temp.set("sequence","002");
		} else {
			temp.set("sequence","003");	
		}

		// quarter, reType, dates, status and the fields below are copied from acc's current
		// record; policyNo, certNo and companyCode come from the parameters.
		temp.set("quarter", acc.get("quarter") );
		temp.set("policyNo", policyNo );
		temp.set("certNo",	certNo );
		temp.set("reType", 	acc.get("reType") );	
	  	temp.set("startDate",	acc.get("startDate") );
		temp.set("endDate",		acc.get("endDate") );

		// amounts must hold twelve entries in strAcc order; index 0 is premiumLife and index 11 is
		// narAcc.
		temp.set("premiumLife",	amounts[0]);	
		temp.set("premiumTpd", 	amounts[1]);	
		temp.set("premiumAcc", 	amounts[2]);
		
	  	temp.set("extraPmLife",	amounts[3]);
		temp.set("extraPmTpd", 	amounts[4]);
		temp.set("extraPmAcc", 	amounts[5]);

		temp.set("commLife",		amounts[6]);
		temp.set("commTpd",		amounts[7]);		
		temp.set("claimLife",	amounts[8]);
		temp.set("claimAcc",		amounts[9]);

		temp.set("narLife",		amounts[10]);
		temp.set("narAcc",		amounts[11]);
		temp.set("month", 		acc.get("month") );
		temp.set("status",		acc.get("status") );
		temp.set("yearOfPayment",acc.get("yearOfPayment"));

		temp.set("submitDate",	acc.get("submitDate"));
		temp.set("flagClaim", 	acc.get("flagClaim"));
		temp.set("altCode", 		acc.get("altCode"));
		
		temp.set("companyCode",	companyCode );
		// Adds the filled row as a new record; startSearch uses temp.equal and update instead when
		// it can merge into an existing row.
		temp.insert();
	}
}
