/*
 * Sums receipt amounts for one channel code over a range of yyyymm periods. execute takes start
 * period, end period and channel code, opens the master files and calls findProcess. findProcess
 * opens each month's dmapplication file in turn and keeps records of the requested channel whose
 * policy is in ordmast with status "I". For each one it asks ReceiptManagerClient for receipts and
 * adds element 4 of those paid inside the range into premium. The answer is a Vector holding one
 * {channelCode, premium} pair.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchSumPremiumByIT implements Task {

	Mrecord ordmast;
	Mrecord pamaster;
	Mrecord tpayment;
	Mrecord dmapp;

	String startPeriod = "";			// period yyyymm
	String endPeriod = "";				// period yyyymm
	/**
	 * Starts at "0" and findProcess never resets it, so a second execute on the same instance
	 * keeps adding to the earlier total.
	 */
	String premium = "0";
	String channelCode = "";

	Vector info;
	ReceiptManagerClient sreceipt = new ReceiptManagerClient();
	Vector vResult;

	 
	/** Creates new SearchSumPremiumByIT */
	public SearchSumPremiumByIT() {
	}

	public Result execute(Object userObj) {
		if (!(userObj instanceof String[]))
			return new Result(M.stou("Parameter must be String []"), -1);

		String[] param = (String[]) userObj;
		
		if (param.length != 3)
			return new Result(M.stou("Element number of parameters not match !!"), -1);

		try {
					
			System.out.println("============ SearchSumPremium =============");
			openMainFile();
			this.startPeriod = param[0];
			this.endPeriod = param[1];
			this.channelCode = param[2];
			System.out.println("startPeriod = " + this.startPeriod + "  endPeriod = " + this.endPeriod + "channelCode" + this.channelCode );
						
			findProcess(this.startPeriod, this.endPeriod);
			System.out.println(" exit FindProcess!!!!!");
			
			System.out.println("closeFile !!!!");

			// Only a premium that compares above "0" returns status 0 with the Vector. Otherwise
			// control falls through to the status 2 message after finally.
			if (this.premium.compareTo("0") > 0) {
				
				String[] valPrem = new String[2];
			      valPrem[0] = this.channelCode;
			      valPrem[1] = this.premium;
				
				info = new Vector();
				info.addElement(valPrem);
				 
				return new Result(info, 0);
			}

			System.out.println("========= End of SearchSumPremium =========");


		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		} finally {
			// Runs on every path, including the early status 0 return and the status -1 return, so
			// the files are released each time.
			closeFile();
		}

		return new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d2\u00c1\u00aa\u00e8\u00c7\u00a7\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8!"), 2);
	}

	public void openMainFile() throws Exception {
		ordmast = CFile.opens("ordmast@thailife");
		pamaster = CFile.opens("papayment@underwrite");
		tpayment = CFile.opens("dmrppayment@underwrite");
	}

	public void openFile(String period) throws Exception {

		// One application file per month, named by yymm; e.g. period "255103" opens
		// "dmapplication5103@unwmarkettrans". Each call closes the earlier dmapp before replacing
		// it.
		if (dmapp != null)
			dmapp.close();
		// dmapp is closed first, then replaced with the file for the new month.
		dmapp = CFile.opens("dmapplication" + period.substring(2) + "@unwmarkettrans");

		System.out.println("CanOpenFile dmapp success !!!!! dmapplication" + period.substring(2) + "@unwmarkettrans");
	}

	public String getNextPeriod(String period) {
		
		String nextPeriod = "";

		System.out.println("period = " + period);

		if (period.substring(4).equals("12")) {
			nextPeriod = M.inc(period.substring(0, 4)) + "01";
		} else {
			nextPeriod = period.substring(0, 4) + M.inc(period.substring(4));
		}

		return nextPeriod;
	}

	public void findProcess(String startPeriod, String endPeriod) throws Exception {


		String fields[] = { "policyNo" };
		int lengths[] = { 8 };

		TempFile temp = new TempFile(fields, lengths);
		temp.setNoOfKey(1);
		temp.setKey(0, fields); 

		String period = startPeriod;

		System.out.println("Before LOOP While premium = " + premium);

		int countLoop = 0;

		// String comparison matches calendar order only because both periods are six-digit yyyymm
		// strings, and the test includes endPeriod itself.
		while (period.compareTo(endPeriod) < 1) {
			
			System.out.println(" period = " + period + " /  endPreioid" + endPeriod);

			countLoop++;
			System.out.println("countLoop " + countLoop + premium);

			openFile(period);
			System.out.println("After openFile " + premium);

			boolean st = dmapp.first();

			while (st) {

				System.out.println("=====================");
				System.out.println("dmapp.get(status)"
								+ dmapp.get("status"));

				if (temp.equal(dmapp.get("policyNo"))) {
					st = dmapp.next();
					continue;
				}
								
				// Records of any other channel are skipped before the ordmast lookup.
				if ((dmapp.get("channelCode").compareTo(this.channelCode)) != 0) {
					st = dmapp.next();
					continue;
				}
								
				System.out.println("step ------ > 1 " + dmapp.get("channelCode"));
				
				// The record is looked up by policyNo, and its status is read only when the policy
				// is found.
				if (ordmast.equal(dmapp.get("policyNo"))) {
					
					if(ordmast.get("policyStatus").equals("I")) {
								
						 vResult = sreceipt.searchReceipt("O",ordmast.get("policyNo"), dmapp.get("effectiveDate"),"100");
				      
				         for(int i = 0 ; i < vResult.size() ; i++){
				        	 
				             // temps[1] begins with a yyyymm pay date and temps[4] holds the
				             // amount. With range "255101" to "255103", a receipt whose date
				             // starts with "255102" is counted and one starting with "255104" is
				             // not.
				             String[] temps = (String[]) vResult.elementAt(i);
				             
				             // count receipts paid within the requested periods
				             if (temps[1].substring(0,6).compareTo(startPeriod) > -1 && temps[1].substring(0,6).compareTo(endPeriod) < 1 ) { 
				            	 
				            	 this.premium = M.addnum(this.premium, temps[4]);
				            	 
				            	 System.out.println(" payDate = " + temps[1]);
				            	 System.out.println(" premium = " + premium);
	
				             }
				         }		
					}
				}

				st = dmapp.next();

			}

			System.out.println("Before getNextPeriod ");
			period = getNextPeriod(period);
			System.out.println("** period = " + period);

		}

	}

	/**
	 * Closes whichever files are open.
	 */
	public void closeFile() {

		if (ordmast != null)
			ordmast.close();
		if (pamaster != null)
			pamaster.close();
		if (tpayment != null)
			tpayment.close();
		if (dmapp != null)
			dmapp.close();
		// Nulling the fields lets openFile and later closeFile calls see that nothing is open, so
		// no file is closed twice.
		ordmast = null;
		pamaster = null;
		tpayment = null;
		dmapp = null;

	}

}
