/*
 * Records direct-marketing premium payments in the dmpayendcoverage file and reads them back for a
 * report. execute opens the five files into shared fields and then dispatches on the command
 * string in the first array element: saveForBill, saveForCredit (also used for saveForDebit) or
 * readData, so those methods depend on execute having opened the files first. The save paths
 * accept only policies whose master status begins with K and skip rows whose key is already
 * stored. They take mode and due date from the master files, while readData copies stored rows
 * within a pay-date range into two sorted temp files.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.master.MasterPremium;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RtePayEndCoverage implements Task {
	/**
	 * Record cursors shared by all methods; a lookup such as equal moves the cursor, so a record
	 * that is needed after another lookup on the same file is copied first, as in
	 * checkStatusMaster.
	 */
	Mrecord	ord, ind, dmm, end, chn;
	/**
	 * Temp files built by readData; the Result returns their names, not their contents.
	 */
	TempMasicFile tmp, tmpChannel;

	Result	result;

	public Result execute(Object obj) {
		System.out.println("-------------------- class RtePayEndCoverage -------------------");
		// Reset so that an unknown command returns null rather than the previous call's result.
		result = null;
		try	{
			dmm = CFile.opens("dmmaster@cunderwrite");
			ord = CFile.opens("ordmast@mstpolicy");
			ind = CFile.opens("indmast@mstpolicy");
			end = CFile.opens("dmpayendcoverage@cunderwrite");
			chn = CFile.opens("dmsalechannel@cunderwrite");
			System.out.println("----->> step 1 :: open master");

			// Element 0 is the command; the save commands take a Vector of String[] rows in
			// element 1, and readData takes start and end pay dates in elements 1 and 2.
			Object[]	ob = (Object[]) obj;

			if (ob[0].equals("saveForBill")) {
				result = saveForBill((Vector) ob[1]);

			} else if (ob[0].equals("saveForCredit") || ob[0].equals("saveForDebit")) {
				result = saveForCredit((Vector) ob[1]);

			} else if (ob[0].equals("readData")) {
				result = readData((String)ob[1],(String)ob[2]);
			}
		} catch	(Exception e) {
			// Any failure, including a row that cannot be inserted, comes back as status -1 with
			// the exception message; rows inserted before the failure stay in the file.
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}
//=====================================================================================================
	public Result saveForCredit(Vector vsave) throws Exception {
		System.out.println("======: saveForCredit :======");

		Record msta;
		String[]	arrSave;

		// Selects index 0, which is probed below with paymentType, bankCode, policyNo, the
		// six-character padded payPeriod and payDate joined into one key.
		end.start(0);
		for (int x=0;x<vsave.size();x++) {
			arrSave = (String[]) vsave.get(x);

			msta = checkStatusMaster(arrSave[2]);
			if (msta == null) {
				System.out.println("-------->> policy : "+arrSave[2]+" --->> continue");
				continue;
			}
			System.out.println("-------->> policyStatus : K ====>> "+msta.get("policyNo"));
			String		modeMst = "0";
			// Policies starting with 92 come from indmast and use mode 0 for the due-date
			// calculation; others use the ordmast mode.
			if (!msta.get("policyNo").startsWith("92")) {
				modeMst = msta.get("mode");
			}

			String payPeiod = TextUtility.fillString (arrSave[3],6,false);
			// A row already stored under this key is skipped silently, so sending the same batch
			// again inserts nothing twice.
			if (end.equal(arrSave[0]+arrSave[1]+arrSave[2]+payPeiod+arrSave[4])) {
				continue;
			}

			// getModeDM moves the ord and ind cursors, which is why msta must be a copy.
			String modeDM = getModeDM(msta.get("policyNo"));
			String		dueDate = Insure.dueDate (modeMst,msta.get("effectiveDate"),arrSave[3]);

			end.set(' ');
			end.set("paymentType",arrSave[0]);
			end.set("bankCode",arrSave[1]);
			end.set("policyNo",arrSave[2]);
			end.set("payPeriod",arrSave[3]);
			end.set("payDate",arrSave[4]);
			end.set("mode",modeDM);
			end.set("dueDate",dueDate);
			end.set("premiumPay",M.setlen(arrSave[5],9));
			end.set("premiumAmount",M.setlen(arrSave[5],9));
			end.set("creditNo",arrSave[6]);
			end.set("remark","");
			boolean	ins = end.insert();
			System.out.println("------>>> insert dmpayendcoverage : "+arrSave[0]+" "+arrSave[1]+" "+arrSave[2]+" "+arrSave[3]+" "+
												arrSave[4]+" "+arrSave[5]+" "+arrSave[6]+" ---->> "+ins);
			if (!ins) {
				throw new Exception ("Don't insert dmpayendcoverage : "+arrSave[0]+" "+arrSave[1]+" "+arrSave[2]+" "+arrSave[3]+" "+
												arrSave[4]+" "+arrSave[5]+" "+arrSave[6]);
			}
		}


		return new Result("Complete", 0);
	}
//=====================================================================================================
	public Result saveForBill(Vector vsave) throws Exception {
		System.out.println("======: saveForBill :======");

		Record msta;
		String[]	arrSave,arrPay;

		end.start(0);
			
		for (int x=0;x<vsave.size();x++) {
			arrSave = (String[]) vsave.get(x);

			msta = checkStatusMaster(arrSave[2]);
			if (msta != null) {
				System.out.println("-------->> policyStatus : K ====>> "+msta.get("policyNo"));

				String		modeMst = "0";
				if (!msta.get("policyNo").startsWith("92")) {
					modeMst = msta.get("mode");
				}
				Vector vpay = getPayPeriodMaster (msta.get("policyNo"),msta.get("payPeriod"),modeMst,arrSave[4]);

				for (int i=0;i<vpay.size();i++) {
					arrPay = (String[]) vpay.get(i);

					String payPeiod = TextUtility.fillString (arrPay[0],6,false);
					// The duplicate key here uses the derived period and the row's payDate from
					// index 3, whereas saveForCredit reads payDate from index 4.
					if (end.equal(arrSave[0]+arrSave[1]+arrSave[2]+payPeiod+arrSave[3])) {
						continue;
					}
					String modeDM = getModeDM(msta.get("policyNo"));
					String		dueDate = Insure.dueDate (modeMst,msta.get("effectiveDate"),arrPay[0]);

					end.set(' ');
					end.set("paymentType",arrSave[0]);
					end.set("bankCode",arrSave[1]);
					end.set("policyNo",arrSave[2]);
					end.set("payPeriod",arrPay[0]);
					end.set("mode",modeDM);
					end.set("dueDate",dueDate);
					end.set("payDate",arrSave[3]);
					// Stored as given, without the nine-character setlen applied to premiumAmount.
					end.set("premiumPay",arrSave[4]);
					end.set("premiumAmount",M.setlen(arrPay[1],9));
					end.set("creditNo","");
					end.set("remark","");
					boolean	ins = end.insert();
					System.out.println("------>>> insert dmpayendcoverage : "+arrSave[0]+" "+arrSave[1]+" "+arrSave[2]+" "+arrPay[0]+" "+
														arrSave[3]+" "+arrSave[4]+" "+arrPay[1]+" ---->> "+ins);
					if (!ins) {
						throw new Exception ("Don't insert dmpayendcoverage : "+arrSave[0]+" "+arrSave[1]+" "+arrSave[2]+" "+arrPay[0]+" "+
														arrSave[3]+" "+arrSave[4]+" "+arrPay[1]);
					}
				}

			} else {
				System.out.println("-------->> policy : "+arrSave[2]+" --->> continue");
			}
		}

		return new Result("Complete", 0);
	}
//=====================================================================================================
	public String getModeDM(String policyNo) throws Exception {

		if (dmm.equal(policyNo)) {
			return dmm.get("mode");
		} else if (ord.equal(policyNo)) {
			return ord.get("mode");
		} else if (ind.equal(policyNo)) {
			return "0";
		}
		return null;
	}
//=====================================================================================================
	public Record checkStatusMaster(String policyNo) throws Exception {

		if (!policyNo.startsWith("9")) {
			return null;
		}
		if (ord.equal(policyNo)) {
			if (ord.get("policyStatus1").charAt(0) == 'K') {
				return ord.copy();
			}
		} else if (ind.equal(policyNo)) {
			if (ind.get("policyStatus1").charAt(0) == 'K') {
				return ind.copy();
			}
	  }

		return null;
	}
//=====================================================================================================
  public Vector getPayPeriodMaster(String policyNo,String payPeriod,String mode,String premiumPay) throws Exception {
		System.out.println("---->> first payPeriod "+payPeriod);

		String	premium,policyType = "O";
    Vector  vpay = new Vector();

    if (policyNo.startsWith("92")) {
      policyType = "I";
    }
		premium = getTotalPremium (policyNo,payPeriod,policyType);

		while (M.cmps(premiumPay,premium) >= 0) {
			if (policyType.equals("I")) {
		    payPeriod = DateInfo.nextMonth(payPeriod+"01",1).substring(0,6);
			} else {
		    payPeriod = Insure.nextPayPeriod(payPeriod,mode);
			}
			System.out.println("---->> new payPeriod "+payPeriod);
      vpay.add(new String[] {payPeriod,premium});
      premiumPay = M.subnum (premiumPay,premium);
    }
    return vpay;
  }
//=====================================================================================================
	public String getTotalPremium(String policyNo,String payPeriod,String type) throws Exception {
		System.out.println("policyNo : "+policyNo+" payPeriod : "+payPeriod);

		MasterPremium	mst = new MasterPremium(policyNo,payPeriod);
		mst.premiumMaster(policyNo,payPeriod);
		Vector	vPremium = mst.getValue();
		
		String	premium = "0";
		if (type.charAt(0) == 'I') {
			Vector	vRider = (Vector) vPremium.get(0);		
			for (int x=0;x<vRider.size();x++) {
				String[]	arr = (String[]) vRider.get(x);
				premium = M.addnum(premium,arr[1]);
			}		
			return premium;
		} 
		premium = (String) vPremium.get(9);
		return premium;
	}
//=====================================================================================================
	public Result readData(String startDate,String endDate) throws Exception {
		System.out.println("======: readData : start = "+startDate+" end = "+endDate+"=====");

		String [] field = new String[] {"planCode","payType","policyNo","payPeriod","preName","firstName","lastName","channelCode",
															"paymentType","payDate","dueDate","bankCode","premType","premiumPay","premiumAmount","creditNo"};
		int[]	len	=	{4,1,8,6,30,30,30,3,1,8,8,3,1,9,9,20};
		tmp = new TempMasicFile("rptcunw",field,len);
		tmp.keyField(true,true,new String[] {"payDate","planCode","payType"});
		tmp.buildTemp();
		System.out.println("-->> step 1 :: create tmp");

		tmpChannel = new TempMasicFile("rptcunw",field,len);
		tmpChannel.keyField(true,true,new String[] {"channelCode","payDate","planCode","payType"});
		tmpChannel.buildTemp();
		System.out.println("-->> step 2 :: create tmpChaanel");

		Vector	vch = new Vector ();

		boolean	e;
		// Index 1 is read from the first key at or after startDate, and the loop stops at the
		// first payDate past endDate, so it relies on this index being ordered by payDate.
		end.start(1);
		for (e=end.equalGreat(startDate);e&&M.cmps(end.get("payDate"),startDate)>=0&&M.cmps(end.get("payDate"),endDate)<=0;e=end.next()) {

			if (!dmm.equal(end.get("policyNo"))) {
				continue;
			}

			// premType becomes 1 when, for a 92 policy, calyymmdd from the indmast effective date
			// to the first of payPeriod starts with 00, or, for any other policy, payPeriod starts
			// with 01; every other case stays 2, including a 92 policy that is missing from
			// indmast.
			String premType = "2";
			if (end.get("policyNo").startsWith("92")) {
				if (ind.equal(end.get("policyNo"))) {
					String	calPeriod = DateInfo.calyymmdd(ind.get("effectiveDate"),end.get("payPeriod")+"01");
					if (M.cmps(calPeriod.substring(0,2),"00") == 0) 
						premType = "1";
				}	
			} else {
				if (M.cmps(end.get("payPeriod").substring(0,2),"01") == 0) 
					premType = "1";	
			}
			// paymentType 1 maps to C and 3 maps to D; any other code becomes B.
			String 	payType = "B";
			if (end.get("paymentType").charAt(0) == '1') {
				payType = "C";
			} else if (end.get("paymentType").charAt(0) == '3') {
				payType = "D";
			}
			tmp.set("planCode",dmm.get("planCode"));
			tmp.set("payType",payType);
			tmp.set("policyNo",end.get("policyNo"));
			tmp.set("payPeriod",end.get("payPeriod"));
			tmp.set("preName",dmm.get("preName"));
			tmp.set("firstName",dmm.get("firstName"));
			tmp.set("lastName",dmm.get("lastName"));
			tmp.set("channelCode",dmm.get("channelCode"));
			tmp.set("payDate",end.get("payDate"));
			tmp.set("dueDate",end.get("dueDate"));
			tmp.set("bankCode",end.get("bankCode"));
			tmp.set("premType",premType);
			tmp.set("premiumPay",end.get("premiumPay"));
			tmp.set("premiumAmount",end.get("premiumAmount"));
			tmp.set("creditNo",end.get("creditNo").trim());
			tmp.insert();

			// The same row also goes into the channel-keyed temp file.
			tmpChannel.insert(tmp.copy());

			// Keeps the distinct channel codes in the order they are first seen, for the labels
			// built below.
			if (!vch.contains(dmm.get("channelCode"))) {
				vch.add(dmm.get("channelCode"));
			}
		}

		String[] arrChannel = new String[vch.size()];
		for (int i=0;i<vch.size();i++) {
			arrChannel[i] = (String) vch.get(i)+" : ";
			// A channel that is missing from dmsalechannel keeps a label ending in " : " with no
			// name.
			if (chn.equal((String) vch.get(i))) {
				arrChannel[i] += chn.get("channelName");
			}
		}
		result = new Result(new Object[] { tmp.name(), field, len, tmpChannel.name(), arrChannel },0);
		return result;
	}
//=====================================================================================================
}
