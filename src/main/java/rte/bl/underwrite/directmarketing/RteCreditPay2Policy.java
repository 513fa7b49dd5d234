/*
 * Builds a report of bank cards and bank accounts that pay for two or more policies, one row per
 * policy, in a temporary indexed file. makeReport opens the underwriting and policy master files
 * and builds the temp file with setTemp. startCreateFile then scans dmcreditcard and afterwards
 * dmaccpremium, keeping only records whose policy's policyStatus1 starts with 'I'. For each
 * payment number, checkCreditNo or checkAccount walks a second cursor on the same file to gather
 * the distinct policies that share it. Each group gets one sequence number, and the count runs on
 * from the card pass into the account pass.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class RteCreditPay2Policy implements UnwRpt{
	Mrecord dmcredit; // input
	Mrecord dmacc; // input
	/**
	 * Second cursor on dmcreditcard, moved only by checkCreditNo so that the outer scan of
	 * dmcredit keeps its place.
	 */
	Mrecord dmcredit1; // use check
	Mrecord dmmaster; 
	Mrecord dmapp;
	Mrecord ordmast;
	Mrecord indmast;
	/**
	 * Second cursor on dmaccpremium, moved only by checkAccount so that the outer scan of dmacc
	 * keeps its place.
	 */
	Mrecord dmacc1;             //use check
	TempMasicFile temp;
	TempMasicFile tempPolicy;

	@Override
	public void makeReport(String[] args) throws Exception {
		// args[0] and args[1] are passed unchanged to RteRpt.insertReportStatus, and the file name
		// is also passed to RteRpt.recToTemp.
		String appserv = args[0];
		String filename = args[1];

		try{
			System.out.println ("============== RteCreditPay2Policy ============");
			dmcredit = CFile.opens("dmcreditcard@cunderwrite");
			dmcredit1 = CFile.opens("dmcreditcard@cunderwrite");
			dmacc = CFile.opens("dmaccpremium@cunderwrite");
			dmmaster = CFile.opens("dmmaster@cunderwrite");
			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");

			dmacc = CFile.opens("dmaccpremium@cunderwrite");
			dmacc1 = CFile.opens("dmaccpremium@cunderwrite");
			// start(1) selects the index that equal() in checkCreditNo and checkAccount searches
			// by card or account number.
			dmcredit1.start(1);
			dmacc1.start(1);

			System.out.println ("---------->> step 1");
			// setTemp must run before startCreateFile, because the scan both probes temp for
			// groups already written and inserts into it.
			setTemp();

			System.out.println ("---------->> step 2");
			startCreateFile();
			System.out.println ("---------->> step 3");
			// An empty temp records status 2 and returns without sending anything; success records
			// status 1, and any exception records status 9.
			if (temp.fileSize() == 0){
				RteRpt.insertReportStatus(appserv, filename, 2);
				return;
			}
			//--send data to client
			RteRpt.recToTemp(temp,filename);
			//--record report status
			RteRpt.insertReportStatus(appserv, filename, 1);
		}catch (Exception e) {
			System.out.println("error = "+e); 
			RteRpt.insertReportStatus(appserv, filename, 9);
		}
	}

	private void setTemp() throws Exception{
		String[] fieldName = {	"no",
				"creditNo_n",
				"bank_n",
				"expiryDate_n",
				"creditNo_p",
				"bank_p",
				"expiryDate_p",
				"policyNo",
				"effectiveDate",
				"name",
				"planType"
		};

		// The widths match fieldName by position; creditNo_p is 20 wide, which is why
		// startCreateFile pads numbers to 20 before probing temp.
		int[] lnField = {	9, 20, 50, 8, 20, 50, 8, 8, 8, 90, 50};

		// key0 (payment number plus policy) is the key that temp.equal probes in startCreateFile;
		// key1 is on the group number.
		String[] key0 = {"creditNo_p","policyNo" };
		String[] key1 = {"no"};
		temp = new TempMasicFile("rptcunw", fieldName, lnField);
		temp.keyField(false, false, key0);
		temp.keyField(true, true, key1);
		temp.buildTemp();
	}

	private void startCreateFile() throws Exception{
		boolean st;  
		boolean bl = true;
		int i = 0;

		// Card pass: each dmcreditcard record is considered on its own, in file order.
		st = dmcredit.first();
		while (st){  //dmcredit

			// check policy: must exist and be in force
			bl = true;
			// The policy is looked up in ordmast first and then in indmast; if it is found in
			// neither, or its policyStatus1 does not start with 'I', the record is skipped.
			if (ordmast.equal(dmcredit.get("policyNo"))){
				if (ordmast.get("policyStatus1").charAt(0) != 'I')
					bl = false;
			}else{
				if (indmast.equal(dmcredit.get("policyNo"))){
					if (indmast.get("policyStatus1").charAt(0) != 'I')
						bl = false;
				}else
					bl = false;
			}

			if (bl){
				// A card number made only of '0' characters, or a blank one, is treated as absent
				// and skipped.
				if (!M.itis(dmcredit.get("creditNo"),'0') && dmcredit.get("creditNo").trim().length() != 0){
					// vPolicy lists the distinct policy numbers that carry this card, in the order
					// the check cursor reads them.
					Vector vPolicy = checkCreditNo(dmcredit.get("creditNo"));

					// The probe key is the card number padded to 20 characters plus the group's
					// first policy, so a later record with the same card finds its group already
					// written and writes nothing.
					if (!temp.equal(TextUtility.fillString(dmcredit.get("creditNo") , 20, false) + (String)vPolicy.elementAt(0))){
						// Only shared cards are reported. For example, a card on policies A and B
						// gives vPolicy [A, B], i rises to 1, and both rows get no = 1; a card on
						// a single policy writes nothing.
						if (vPolicy.size() > 1 ){
							i++;
							for (int j =0 ; j < vPolicy.size() ; j++){  // dmmaster
								if (dmmaster.equal((String)vPolicy.elementAt(j))){
									System.out.println ("--->> dmmaster : "+dmmaster.get("policyNo"));
									// The application file is chosen per month from the first four
									// characters of dmmaster.referenceNo; if that file does not
									// exist, the policy gets no row.
									String fileName = "dmapplication"+dmmaster.get("referenceNo").substring(0,4)+"@cunderwrite";
									if (CFile.isFileExist(fileName)) {

										dmapp = CFile.opens(fileName);
										dmapp.start(1);

										if (dmapp.equal(dmmaster.get("policyNo"))){ // search data
											System.out.println ("--------->> dmapplication : "+dmapp.get("bankCode"));
											temp.set("no",M.setlen((""+i),9));
											temp.set("creditNo_n",dmapp.get("creditNo"));
											// The _n fields come from the application record and
											// the _p fields from the current card record. For the
											// bank name, an all-'0' code shows a fixed M.stou
											// message, a code that DMUtility.getBankDetail knows
											// shows element 3 of its result, and any other code is
											// shown raw.
											if (M.itis(dmapp.get("bankCode"),'0')){
												temp.set("bank_n",M.stou("ไม่พบข้อมูล"));
											}else{
												String[] bank = null;
												if(DMUtility.getBankDetail(dmapp.get("bankCode"))!=null){
													bank = DMUtility.getBankDetail(dmapp.get("bankCode"));
													temp.set("bank_n", bank[3]);
												}else{
													temp.set("bank_n",dmapp.get("bankCode"));
												}
											}
											temp.set("expiryDate_n", dmapp.get("expiryDate"));
											temp.set("creditNo_p", dmcredit.get("creditNo"));
											if (M.itis(dmcredit.get("bankCode"),'0')){
												temp.set("bank_p",M.stou("ไม่พบข้อมูล"));
											}else{
												String[] bank = null;
												if(DMUtility.getBankDetail(dmcredit.get("bankCode"))!=null){
													bank = DMUtility.getBankDetail(dmcredit.get("bankCode"));
													temp.set("bank_p", bank[3]);
												}else{
													temp.set("bank_p",dmcredit.get("bankCode"));
												}
											}
											temp.set("expiryDate_p", dmcredit.get("expiryDate"));
											temp.set("policyNo",dmmaster.get("policyNo"));
											temp.set("effectiveDate",dmmaster.get("effectiveDate"));
											temp.set("name",Prename.getFull(dmmaster.get("preName"))+"  "+dmmaster.get("firstName") + "  " +dmmaster.get("lastName"));
											temp.set("planType",dmmaster.get("planCode"));
											// A failed insert decrements i and ends the loop over
											// this group.
											if (!temp.insert()){
												i--;
												break;
											}

										}else{
											System.out.println ("no eq dmapp  policyNo = "+dmmaster.get("policyNo")+"yymm = "+dmmaster.get("referenceNo").substring(0,4));
										}
									}
								}else{
									System.out.println ("no eq dmmaster  policyNo = "+(String)vPolicy.elementAt(j));
								}
							}
						}
					}	
				}
			}
			st = dmcredit.next();
		}  // dmcredit
		System.out.println ("end Credit i = " + i);

		//		+++ START Account++++++++++
		st = dmacc.first();
		// Account pass: it repeats the card logic on dmaccpremium using accountNo, and i carries
		// on from the card pass.
		while (st){  //dmaccpremium
			// check policy: must exist and be in force

			bl = true;
			if (ordmast.equal(dmacc.get("policyNo"))){
				if (ordmast.get("policyStatus1").charAt(0) != 'I')
					bl = false;
			}else{
				if (indmast.equal(dmacc.get("policyNo"))){
					if (indmast.get("policyStatus1").charAt(0) != 'I')
						bl = false;
				}else
					bl = false;
			}

			if (bl){

				if (!M.itis(dmacc.get("accountNo"),'0') && dmacc.get("accountNo").trim().length() != 0){

					Vector vPolicy = checkAccount(dmacc.get("accountNo"));

					// check existing account & policy
					if (!temp.equal(TextUtility.fillString(dmacc.get("accountNo"), 20, false) + (String)vPolicy.elementAt(0))){
						if (vPolicy.size() > 1 ){
							i++;
							for (int j = 0 ; j < vPolicy.size() ; j++){
								if (dmmaster.equal((String)vPolicy.elementAt(j))){

									// As in the card pass, a missing application file skips the policy.
									String fileName = "dmapplication"+dmmaster.get("referenceNo").substring(0,4)+"@cunderwrite";
									if (!CFile.isFileExist(fileName))
										continue;
									dmapp = CFile.opens(fileName);
									dmapp.start(1);
									if (dmapp.equal(dmmaster.get("policyNo"))){
										temp.set("no",M.setlen((""+i),9));
										// Account rows have no application-side card, so the _n
										// fields get zero-filled placeholders, expiryDate_p is
										// blank, and the account number goes into creditNo_p.
										temp.set("creditNo_n","000000000000000");
										temp.set("expiryDate_n","0000");
										temp.set("bank_n","000");
										temp.set("creditNo_p",dmacc.get("accountNo"));
										if (M.itis(dmacc.get("bankCode"),'0')){
											temp.set("bank_p",M.stou("ไม่พบข้อมูล"));
										}else{
											String[] bank = null;
											if(DMUtility.getBankDetail(dmacc.get("bankCode"))!=null){
												bank = DMUtility.getBankDetail(dmacc.get("bankCode"));
												temp.set("bank_p", bank[3]);
											}else{
												temp.set("bank_p",dmacc.get("bankCode"));
											}
										}
										temp.set("expiryDate_p", "");
										temp.set("policyNo",dmmaster.get("policyNo"));
										temp.set("effectiveDate",dmmaster.get("effectiveDate"));
										temp.set("name",Prename.getFull(dmmaster.get("preName"))+"  "+
												dmmaster.get("firstName") + "  " +dmmaster.get("lastName"));
										temp.set("planType",dmmaster.get("planCode"));
										
										if (!temp.insert()){
											i--;
											break;
										}
									}else{
										System.out.println ("no eq dmapp  policyNo = "+dmmaster.get("policyNo")+"yymm = "+dmmaster.get("referenceNo").substring(0,4));
									}
								}else{
									System.out.println ("no eq dmmaster  policyNo = "+(String)vPolicy.elementAt(j));
								}
							}
						}
					}
				}}
			st = dmacc.next();
		} 

	}

	/**
	 * Positions dmacc1 on the first record for accountNo and reads forward while accountNo stays
	 * equal, appending each policyNo not yet listed. For example, records for policies A, B and A
	 * give [A, B]. If the first lookup fails, the result is an empty Vector.
	 */
	Vector checkAccount(String accountNo)throws Exception{
		Vector vPolicy = new Vector();
		boolean st;
		st = dmacc1.equal(accountNo);
		while (st && dmacc1.get("accountNo").equals(accountNo)){
			if (vPolicy.size() > 0){
				int i = 0;
				// The loop leaves i equal to the size only when no element matched, and that is
				// the test for adding the policy below.
				for ( ; i < vPolicy.size(); i++ ){
					String checkPol = (String)vPolicy.elementAt(i);
					if (checkPol.equals(dmacc1.get("policyNo"))){
						break;
					}
				}
				if (i == vPolicy.size()){
					vPolicy.add(dmacc1.get("policyNo"));
				}
			}else{
				vPolicy.add(dmacc1.get("policyNo"));
			}
			st = dmacc1.next();
		}

		return vPolicy;
	}

	/**
	 * Works the same way as checkAccount, on dmcredit1 keyed by creditNo. The comparison is an
	 * exact String equals, so the walk stops at the first record with a different card number.
	 */
	Vector checkCreditNo(String creditNo)throws Exception{
		Vector vPolicy = new Vector();
		boolean st;
		st = dmcredit1.equal(creditNo);
		while (st && dmcredit1.get("creditNo").equals(creditNo)){
			if (vPolicy.size() > 0){
				int i = 0;
				for ( ; i < vPolicy.size(); i++ ){
					String checkPol = (String)vPolicy.elementAt(i);
					if (checkPol.equals(dmcredit1.get("policyNo"))){
						break;
					}
				}
				if (i == vPolicy.size()){
					vPolicy.add(dmcredit1.get("policyNo"));
				}
			}else{
				vPolicy.add(dmcredit1.get("policyNo"));
			}
			st = dmcredit1.next();
		}

		return vPolicy;
	}

}
