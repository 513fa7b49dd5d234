/*
 * Imports bank direct-debit results from a temp file and, by op code, either checks them against
 * policy and debit files, posts paid rows, or reports when a policy period was received before.
 * result opens the temp file and leaves it on its first row before dispatch. Op 0 (searchData,
 * then addPeriod) fills the fields that op 1 (saveFile) reads: policyType, planCode,
 * effectiveDate, modeMaster, accountNo, lifePremium, interest and dueDate. Every row keeps its
 * outcome in saveStatus, "0" to go on and "1" when rejected, with the reason in saveDetail, and
 * each later step skips rejected rows. The receipt field is chosen per row in saveFile and then
 * read by checkReceipt.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.branch.Rtempdsubmit;
import layout.underwrite.Rdmrpinterest;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.log.LogFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class SaveFileDebitInput extends MrteUsr{
	/**
	 * temp is the working file opened by getTemp; receipt is set to the receipt control file that
	 * matches the current row's policy type.
	 */
	Mrecord temp,receipt;
	/**
	 * Taken once, when the object is built, so every receiveDate and submit sysDate written in one
	 * run carries the same date.
	 */
	String sysDate = DateInfo.sysDate();

	/**
	 * Expects five strings: op code, temp file name, bank code, pay date and user ID.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 5);
	}

	public Object result(Object param) throws Exception {
		
		// Output and errors are appended to files named by the current system date.
		LogFile.setOutputTo("/logfile/underwrite/transferbankinput_"+DateInfo.sysDate()+".log",true);
		LogFile.setErrorTo("/logfile/underwrite/transferbankinput_"+DateInfo.sysDate()+".err", true);
		
		Object res = null;
		System.out.println("SaveFileDebitInput");
		String []ss = (String[])param;
		String op = ss[0];
		String tempName = ss[1];
		String bankCode = ss[2];
		String payDate = ss[3];
		String userID = ss[4];

		// The temp file must be open before any op, because all three branches read it.
		getTemp(tempName);
		temp.first();
		// Op codes other than 0, 1 and 2 leave res null.
		switch(M.ctoi(op)){
			case 0:	res = new Boolean(searchData());break; 
			case 1:	res = new Boolean(saveFile(bankCode,payDate,userID));break; 
			case 2: res = checkOldFile(temp.get("policyNo"),temp.get("payPeriod"));break;
		}
		return res;
	}
	
	/**
	 * Walks all temp rows and posts each accepted paid row, marking failures on the row and moving
	 * on instead of stopping. For one row: the debit record is marked, the period is checked
	 * against the master, a payrecord line is added, and then a submit record drives the
	 * accounting entry, the master update, the receipt update, an optional interest record and an
	 * optional document record.
	 */
	boolean saveFile(String bankCode,String payDate,String userID) throws Exception{
		System.out.println("saveFile");
		Mrecord master = null;
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy"); 
		Mrecord indmast = CFile.opens("indmast@mstpolicy"); 
		Mrecord precord = null;
		// One pair of payrecord files per pay date; openbuild is used here and opens for the
		// others.
		Mrecord oPrecord = CFile.openbuild("payrecord"+payDate+"@cunderwrite");
		Mrecord iPrecord = CFile.openbuild("payrecordind"+payDate+"@cunderwrite");
		Mrecord rp = null;
		Mrecord orp = CFile.opens("orctrl@receipt");
		Mrecord irp = CFile.opens("irctrl@receipt");
		Mrecord debit = CFile.opens("dmdirectdebit@cunderwrite");
		Mrecord addr = CFile.opens("address@mstperson");
		Mrecord temprp = CFile.opens("temprppayment@dmapp");
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
		Mrecord dmint = CFile.opens("dmrpinterest@cunderwrite");
		Mrecord oreceipt = CFile.opens("orctrl@receipt");
		Mrecord ireceipt = CFile.opens("irctrl@receipt");
		Mrecord doc = CFile.opens("dmdocument@cunderwrite");
		
		int acStart = 7,acEnd=9;
		// The accounting file is picked by the period returned for the pay date.
		String accDate = DateInfo.getDefaultPeriod(payDate);
		Mrecord ac = CFile.opens("dmac"+accDate+"@cunderwrite");
		BlRteSubmitPremium sm = new BlRteSubmitPremium();
		
		// Bank codes other than 6 and 14 give empty strings here.
		String accCode =  getAccCode(bankCode);
		String viaBank =  getViaBank(bankCode);
		boolean st = temp.first();
		while(st){
			System.out.println("policyNo "+temp.get("policyNo")+"   payPeriod : "+temp.get("payPeriod")
					+" payStatus : "+temp.get("payStatus")+", updateDebit "+temp.get("updateDebit"));
			// Policy type "I" uses the ind master, payrecord and receipt files; every other value,
			// including the empty type of an unknown prefix, uses the ord set.
			if(temp.get("policyType").compareTo("I")==0){
				master = indmast; 
				precord = iPrecord;
				rp = irp;
				receipt = ireceipt;
			}else{
				master = ordmast; 
				precord = oPrecord;
				rp = orp;
				receipt = oreceipt;
			}

			// A successful equal also positions master, which the later payPeriod read and
			// updateMaster depend on.
			if(!master.equal(temp.get("policyNo"))){
				temp.set("saveStatus","1");
				temp.set("saveDetail",M.stou("ไม่พบกรมธรรม์ในข้อมูลหลัก"));
				temp.update();
				st = temp.next();
				continue;
			}

			// The direct-debit record is updated only when the row asks for it and searchData
			// passed it. Rows with updateDebit other than "Y" go straight to master posting.
			if(temp.get("saveStatus").compareTo("0")==0 && temp.get("updateDebit").compareTo("Y")==0){
				// Same key as searchData: policy number plus the period run through fillString to
				// 6.
				if(!debit.equal(temp.get("policyNo")+TextUtility.fillString(temp.get("payPeriod"),6,false))){
					temp.set("saveStatus","1");
					temp.set("saveDetail",M.stou("ไม่พบข้อมูลในแฟ้ม dmdirectdebit"));
					temp.update();
					st = temp.next();
					continue;
				}
	
				// Status "P" means the period was already imported, so the row is rejected and its
				// message shows the earlier receive date.
				if(debit.get("status").compareTo("P")==0){
					temp.set("saveStatus","1");
					temp.set("saveDetail",M.stou("นำเข้าแล้ว วันที่ "+DateInfo.formatDate(1,debit.get("receiveDate"))));
					temp.update();
					st = temp.next();
					continue;
				}
				
				// The bank's pay status is copied into the debit record along with the pay date,
				// today's date and the user.
				debit.set("status",temp.get("payStatus"));
				debit.set("payDate",payDate);
				debit.set("receiveDate",sysDate);
				debit.set("userID", userID);
				if(!debit.update()){
					temp.set("saveStatus","1");
					temp.set("saveDetail",M.stou("update dmdirectdebit ไม่สำเร็จ"));
					temp.update();
					System.out.println("!!!!update "+temp.get("policyNo")+",period "+temp.get("payPeriod")+", payDate"+payDate);
					st = temp.next();
					continue;
				}
				System.out.println("++++update success "+temp.get("policyNo")+",period "+temp.get("payPeriod")+", payDate"+payDate+", receiveDate "+sysDate);
			}
			System.out.println("end update dmdirectdebit");

			if(temp.get("saveStatus").compareTo("0")==0){
				if(temp.get("payStatus").compareTo("P")==0){
					System.out.println("updateMaster File policyNo : "+temp.get("policyNo")+" payPeriod : "+temp.get("payPeriod"));
					String nextPeriodMaster = "0000";
					// The expected period is the one after the master's period. For example, a DM
					// ind plan at 202412 gives 202501 through getNextPeriodInd, while other plans
					// step by the master's mode.
					if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
						nextPeriodMaster = getNextPeriodInd(master.get("payPeriod"));
					}else{
						nextPeriodMaster = Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode"));
					}
					System.out.println("nextPeriodMaster : "+nextPeriodMaster);
					// If the row's period is not that next period, the row is rejected with
					// saveType "1" and the master is left unchanged.
					if(M.cmps(nextPeriodMaster,temp.get("payPeriod"))!=0){
						temp.set("saveType","1");
						temp.set("saveStatus","1");
						temp.set("saveDetail",M.stou("งวดไม่สัมพันธ์กับข้อมูลหลัก"));
						temp.update();
						st = temp.next();
						continue;
					}
					
					// The payment line is added only when none exists for this policy and period,
					// so running the import again does not add a second one.
					if(!precord.equal(temp.get("policyNo")+temp.get("payPeriod"))){
						precord.set("policyNo",temp.get("policyNo"));
						precord.set("payPeriod",temp.get("payPeriod"));
						precord.set("creditNo",M.clears(' ',16));
						precord.set("accountNo",temp.get("accountNo"));
						precord.set("amount",temp.get("lifePremium"));
						precord.set("status","P");
						precord.insert();
					}
					
					// Defaults for the submit record; for DM plans the receipt found below can
					// replace rpNo, and for non-ind DM plans also mode and premium.
					String rpNo = temp.get("policyNo")+temp.get("payPeriod");
					String mode = temp.get("modeMaster");
					String premium = temp.get("lifePremium");
					String extraPrem = "0";
					String currentStatus = "P";
					String policyType  = DMUtility.getPolicyTypeByPolicy(temp.get("policyNo"));
					

					// CheckPayPremium returns a vector whose element 2 lists String arrays with
					// the period at index 0. Entries for this row's period are passed to getAllRP,
					// and the first receipt number it returns must exist in the receipt control
					// file.
					if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo")) || DMUtility.isDMOrdPlanByPolicy(temp.get("policyNo"))){
				 		 Vector tvrprider = new Vector();
				 		 String[] paramReceipt = new String[]{policyType,temp.get("policyNo"),payDate,"N","P"};
					     Result res = PublicRte.getResult("blservice","rte.bl.service.renew.CheckPayPremium",paramReceipt);
					     System.out.println("call CheckPayPremium status : "+res.status());
					     if(res.status() != 0){
					    	 System.out.println("error call CheckPayPremium : "+(String)res.value());
					    	 temp.set("saveStatus","1");
					    	 temp.set("saveDetail","call CheckPayPremium : "+(String)res.value());
					    	temp.update();
					    	st = temp.next();
					    	continue;
					     }
	
					     Vector vChkPremium = (Vector)res.value();
					     Vector vPrem = (Vector)vChkPremium.elementAt(2);
					     
					     for(int i=0;i<vPrem.size();i++){
					    	 String[] sPrem = (String[])vPrem.elementAt(i);
					    	 if(M.cmps(temp.get("payPeriod"),sPrem[0])==0){
					    		 tvrprider.addElement(sPrem);
					    	 }
					     }
					     
					     Vector allrp = getAllRP(temp.get("policyNo"),tvrprider,policyType);
					     System.out.println("----- after getAllRP ------ size : "+allrp.size());
					     if(allrp.size() != 0){
					    	 String[] tstr = (String[])allrp.elementAt(0);
					 		if(!rp.equal(tstr[0])){
					 			System.out.println("not eq rp");
					 			temp.set("saveStatus","1");
					 			temp.set("saveDetail",M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ"));
					 			temp.update();
					 			st = temp.next();
					 			continue;
					 		}
					 		
					 		rpNo = tstr[0];		 		
					 	}
					 	// For DM plans other than ind plans, mode and premium come from the
					 	// receipt record that rp points at.
					 	if(!DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
							mode =  rp.get("mode");
							premium = rp.get("premium");
						}	
					}					
					
					System.out.println("------before Rtempdsubmit ");
					// The record is zero-filled first, so fields not set below hold zeros; the
					// submit, payment and branch values are fixed for this import.
					Record dstemp = new Rtempdsubmit();
					dstemp.set('0');

					dstemp.set("reference",temp.get("policyNo"));
					dstemp.set("payPeriod",temp.get("payPeriod"));
					dstemp.set("sysDate",sysDate);
					dstemp.set("payDate",payDate);
					dstemp.set("rpNo",rpNo);
					dstemp.set("typeOfPolicy",policyType);
					dstemp.set("mode",mode);
					dstemp.set("premium",premium);
					dstemp.set("extraPrem",extraPrem);
					dstemp.set("currentStatus",currentStatus);

					dstemp.set("paymentType","4");
					dstemp.set("paymentID","000000000000");
					dstemp.set("submitNo","000000000000");
					dstemp.set("submitLinker","000000000000");
					dstemp.set("submitBranch","801");
					dstemp.set("forBranch","801");
					dstemp.set("payStatus","R");
					dstemp.set("premiumFlag",SMFunction.getPremiumFlag(dstemp.get("typeOfPolicy"),temp.get("effectiveDate"),dstemp.get("payPeriod")));
					dstemp.set("currentStatus","E");
					
					System.out.println("------before updateMaster ");
					// The accounting entry is built from the submit record, its amounts are summed
					// and it is written to the dmac file before the master is updated.
					Record acRec = SMFunction.initAcRec(ac,dstemp.copy(),dstemp.get("submitNo"));
					Record acAmount = SMFunction.newAcAmount();
					
					acAmount = SMFunction.sumAcRec(dstemp.copy(),acAmount);
					sm.insertAcRec(ac,acRec,acAmount,0,acStart,dstemp.get("planCode"),dstemp.get("submitBranch"),dstemp.get("submitNo"),viaBank);
					
					sm.updateMaster(dstemp.copy(),master);	
					System.out.println("end updateMaster");
					System.out.println("------before updateReceipt ");	
					// For PA plans the receipt is updated only when checkReceipt finds no paid
					// receipt for the same period; all other plans update it unconditionally.
					if(DMUtility.isDMPAPlanByPolicy(temp.get("policyNo"))){
						System.out.println("PA");	
						if(checkReceipt(temp.get("policyNo"),temp.get("payPeriod"),temp.get("modeMaster"))){
							sm.updateReceipt(dstemp.copy(),rp,temprp,master,addr,dmmaster);
						}
					}else{
						sm.updateReceipt(dstemp.copy(),rp,temprp,master,addr,dmmaster);
					}
					Vector vPremInt = new Vector();
					// An interest record is added when the trimmed interest text sorts after "0";
					// addPeriod may already have added the interest of later periods into this
					// value.
					if(temp.get("interest").trim().compareTo("0")>0){
						Record rd = new Rdmrpinterest().copy();
						rd.set("policyNo", temp.get("policyNo"));
						rd.set("payDate", payDate);
						rd.set("planCode", temp.get("planCode"));
						rd.set("fromDate", temp.get("dueDate"));
						rd.set("toDate", payDate);
						// Interest is cut or padded to 7 characters for the premiumInt field.
						rd.set("premiumInt", M.setlen(temp.get("interest"),7));
						rd.set("rpNo", "");
						rd.set("printFlag", "0");
						rd.set("accode", accCode);
						rd.set("bankName", getBankName(bankCode));
						rd.set("reserve", "");
						System.out.println("add Interest pol : "+rd.get("policyNo")+" fromDate : "+rd.get("fromDate")+" toDate : "+rd.get("toDate")+" premiumInt : "+rd.get("premiumInt")+" acCode : "+rd.get("accode"));
						vPremInt.add(rd.copy().getBytes());
					}
					
					System.out.println("update receipt");
					if(vPremInt != null && vPremInt.size() > 0){
						System.out.println("before update Interest");
						sm.updateRpInterest(vPremInt,dmint,master);
						System.out.println("after update Interest");
					}
					temp.set("saveStatus","0");
					temp.set("saveDetail","");
					temp.update();
					// A document record is written for rows that carry document text, except
					// policies starting with "92", which getPolicyType treats as type "I".
					if(temp.get("doc").trim().length()>0 && temp.get("saveStatus").compareTo("0")==0 && !temp.get("policyNo").startsWith("92")){
					
						System.out.println("paydate : "+payDate);	
						// Key is "3" plus pay date plus policy number; an existing record is left
						// as it is.
						if(!doc.equal("3"+payDate+temp.get("policyNo"))){	
							doc.set("paymentType","3");
							doc.set("policyNo",temp.get("policyNo"));
							doc.set("payPeriod",temp.get("payPeriod"));
							doc.set("premium",premium);
							doc.set("dueDate",temp.get("dueDate"));
							doc.set("payDate",payDate);
							doc.set("document",temp.get("doc"));
							doc.set("bankCode",bankCode);
							doc.insert();
						}	
					}
				}else{
					temp.set("saveStatus","0");
					temp.set("saveDetail","");
					temp.update();
				}
			}
			st = temp.next();
		}
		
		System.out.println("============================================================================");
		
		return true;
	}
	
	/**
	 * Asks the receipt service for branch 801 receipts of this policy that match the given rider
	 * entries, queued in rpprintqueue. A non-zero status is thrown as an exception carrying the
	 * service message; saveFile reads the receipt number from index 0 of the first returned array.
	 */
	public Vector getAllRP(String policyNo,Vector tvrprider,String policyType) throws Exception{
		System.out.println("getAllRP : "+policyNo);
		
		// receipts of branch 801 for the given riders, queued in rpprintqueue
		Object[] param = new Object[]{"801",policyType,policyNo,"",tvrprider,"","P","rpprintqueue@bra801app"};
		Result res = PublicRte.getResult("blreceipt","rte.bl.receipt.RtePrintReceiptBySubmit",param);
		System.out.println("res.status= "+res.status());
		if(res.status() != 0)
	  		throw new Exception((String)res.value());
		
		return (Vector)res.value();
		
	}
	
	/**
	 * Returns false when a paid (currentStatus "P") receipt already exists for the policy and
	 * period, and true otherwise, including when none is found. Non-ind plans must also match the
	 * mode. receipt must already be set by saveFile; the scan uses index 1 from the key policy
	 * plus period and stops at the first record of another policy or period.
	 */
	boolean checkReceipt(String policyNo,String payPeriod,String mode) throws Exception{
		receipt.start(1);
		boolean ok = receipt.equalGreat(policyNo+payPeriod);
		while(ok && M.cmps(policyNo,receipt.get("policyNo"))==0 && M.cmps(payPeriod,receipt.get("payPeriod"))==0){
			
			if(DMUtility.isDMIndPlanByPolicy(policyNo)){
				if(receipt.get("policyNo").equals(policyNo) 
						&& receipt.get("payPeriod").equals(payPeriod)
						&& receipt.get("currentStatus").equals("P")){
					return false;
				}
			}else{
				if(M.cmps(mode,receipt.get("mode"))==0 
						&& receipt.get("policyNo").equals(policyNo) 
						&& receipt.get("payPeriod").equals(payPeriod)
						&& receipt.get("currentStatus").equals("P") ){
					return false;
				}
			}
			ok = receipt.next();
		}
		return true;
	}

	/**
	 * Returns the receive date stored for the policy and period, or "00000000" when there is no
	 * record or its date is all zeros.
	 */
	String checkOldFile(String policyNo,String payPeriod) throws Exception{
		
		Mrecord dmdebit = CFile.opens("dmdirectdebit@cunderwrite");
		System.out.println("checkOldFile PolicyNo : "+policyNo+"  payPeriod : "+payPeriod);
		if(dmdebit.equal(policyNo+TextUtility.fillString(payPeriod,6,false))){
			if(!M.itis(dmdebit.get("receiveDate"),'0')){
				return dmdebit.get("receiveDate");
			}
		}
		return "00000000";
	}

	/**
	 * Fills each temp row from the master, dmmaster and dmdirectdebit, and rejects rows with no
	 * record in any of those files or in dmaccpremium. Only rows that reach the end are reset to
	 * saveStatus "0", so an earlier run's rejection stays only if it happens again. addPeriod then
	 * runs over the same rows.
	 */
	boolean searchData() throws Exception{
		System.out.println("searchData temp size : "+temp.fileSize());
		Mrecord dmdebit = CFile.opens("dmdirectdebit@cunderwrite");
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
		Mrecord dmaccount = CFile.opens("dmaccpremium@cunderwrite");
		Mrecord master = null;
		boolean st = temp.first();
		while(st){
			// The type comes from the policy prefix, not from any imported value.
			temp.set("policyType",getPolicyType(temp.get("policyNo")));
			if(temp.get("policyType").compareTo("I")==0){
				master = CFile.opens("indmast@mstpolicy"); 
			}else{
				master = CFile.opens("ordmast@mstpolicy"); 
			}
			if(!master.equal(temp.get("policyNo"))){
				temp.set("saveStatus","1");
				temp.set("saveDetail",M.stou("ไม่มีในข้อมูลหลัก"));
				temp.update();
				st = temp.next();
				continue;
			}
			
			temp.set("planCode",master.get("planCode"));
			temp.set("effectiveDate",master.get("effectiveDate"));
			// Type "I" rows get mode "0"; others copy the master's mode.
			temp.set("modeMaster",(temp.get("policyType").compareTo("I")==0)?"0":master.get("mode"));
			if(!dmmaster.equal(temp.get("policyNo"))){
				temp.set("saveStatus","1");
				temp.set("saveDetail",M.stou("ไม่พบข้อมูลใน dmmaster"));
				temp.update();
				st = temp.next();
				continue;
			}
			// An all-zero prefix code gives an empty title; otherwise the full title text is used.
			temp.set("preName",M.itis(dmmaster.get("preName"),'0')?"":Prename.getFull(dmmaster.get("preName")));
			temp.set("firstName",dmmaster.get("firstName"));
			temp.set("lastName",dmmaster.get("lastName"));
			temp.set("channelCode",dmmaster.get("channelCode"));
			temp.set("modeDM",dmmaster.get("mode"));
			
			// dmaccpremium is only checked for existence; none of its fields are copied.
			if(!dmaccount.equal(temp.get("policyNo"))){
				temp.set("saveStatus","1");
				temp.set("saveDetail",M.stou("ไม่พบข้อมูลใน dmaccpremium"));
				temp.update();
				st = temp.next();
				continue;
			}

			if(!dmdebit.equal(temp.get("policyNo")+TextUtility.fillString(temp.get("payPeriod"),6,false))){
				temp.set("saveStatus","1");
				temp.set("saveDetail",M.stou("ไม่พบข้อมูลการส่ง"));
				temp.update();
				st = temp.next();
				continue;
			}

			temp.set("accountNo",dmdebit.get("accountNo"));
			temp.set("lifePremium",dmdebit.get("premium"));
			temp.set("totalPremium",dmdebit.get("amount"));
			temp.set("interest",dmdebit.get("interest"));
			temp.set("totalPeriod",dmdebit.get("totalPeriod"));
			temp.set("dueDate",dmdebit.get("dueDate"));
			temp.set("saveStatus","0");
			temp.set("saveDetail","");
			temp.set("saveType","0");
			temp.set("discount","0");
			
			// The bank amount is checked only for single-period debits; multi-period totals are
			// built up in addPeriod instead.
			if(M.cmps(temp.get("totalPeriod"), "1")==0
					&& temp.get("amount").compareTo(temp.get("totalPremium"))!=0){
				temp.set("saveStatus","1");
				temp.set("saveDetail",M.stou("จำนวนเงินไม่ตรง")+M.edits(temp.get("amount")));
				temp.update();
			}else{
				temp.update();
			}
			
			st = temp.next();
		}
		addPeriod();
	
		return true;
	}
	
	/**
	 * Works on accepted rows. It sets discounts for type "I" DM modes and splits a debit that
	 * covers several periods into one temp row per period. The interest of all those periods is
	 * then written back onto the starting row.
	 */
	void addPeriod() throws Exception{
		Mrecord directdebit = CFile.opens("dmdirectdebit@cunderwrite");
		Vector vInterest = new Vector();
		boolean st = temp.first();
		while(st){
			String discount = "0";
			if(temp.get("saveStatus").compareTo("0")!=0){
				st = temp.next();
				continue;
			}

			System.out.println("==policyNo : "+temp.get("policyNo")+"  modeDM : "+temp.get("modeDM")+"  totalPeriod : "+temp.get("totalPeriod"));
			if(temp.get("policyType").compareTo("I")==0 && temp.get("modeDM").compareTo("0")!=0){
				System.out.println("==policyNo : "+temp.get("policyNo")+"  modeDM : "+temp.get("modeDM"));
				 
				if(temp.get("modeDM").compareTo("1")==0){
					// Mode 1 discount is the yearly premium times 5%. For example, a lifePremium
					// of 500 gives 6000, then 300, stored as 9 characters.
					discount = M.multiply(temp.get("lifePremium"), "12", 0);
					discount = M.multiply(discount,"0.05",0);
					temp.set("discount",M.setlen(discount,9));
					temp.update();
				}else if(temp.get("modeDM").compareTo("2")==0 && M.cmps(temp.get("planCode"),"DN2")==0){
					discount = M.multiply(temp.get("lifePremium"), "6", 0);
					discount = M.multiply(discount,"0.05",0);
					temp.set("discount",M.setlen(discount,9));
					temp.update();
				}else if(temp.get("modeDM").compareTo("5")==0 && M.cmps(temp.get("planCode"),"DN2")==0){
					discount = M.multiply(temp.get("lifePremium"), "24", 0);
					discount = M.multiply(discount,"0.10",0);
					temp.set("discount",M.setlen(discount,9));
					temp.update();
				}
			}
			temp.get("amount");
			String amountSend = temp.get("totalPremium");
			String interest = temp.get("interest");
	
			// one debit covering several periods: add a temp row for each further period
			if(M.cmps(temp.get("totalPeriod"), "1")>0 && directdebit.equal(temp.get("policyNo")+temp.get("payPeriod"))){
				Record rd = temp.copy();
				// Added rows carry totalPeriod "1", so if the scan later reaches them they are not
				// expanded again.
				rd.set("totalPeriod","1");
				String payPeriod = rd.get("payPeriod");
				String payPeriodStart = rd.get("payPeriod");
				
				for(int i=1;i<M.ctoi(temp.get("totalPeriod"));i++){
					if(temp.get("policyType").compareTo("I")==0){
						// Type "I" steps one month through a date on the 1st. For example, 202401
						// becomes 20240101, then the next month, cut back to 202402.
						payPeriod = DateInfo.nextMonth(payPeriod+"01", 1).substring(0, 6);
						rd.set("discount","0");
					}else{
						payPeriod = Insure.nextPayPeriod(payPeriod,temp.get("modeMaster"));
					}
										
					// Each added period must exist in dmdirectdebit. Its row gets amount and
					// interest of zero and its own premium; a missing period or a failed insert
					// throws and ends the run.
					if(directdebit.equal(rd.get("policyNo")+payPeriod)){
						rd.set("amount","0");
						rd.set("dueDate",directdebit.get("dueDate"));
						rd.set("payPeriod",directdebit.get("payPeriod"));
						rd.set("lifePremium",directdebit.get("premium"));
						rd.set("totalPremium",directdebit.get("amount"));
						rd.set("interest","0");
						if(temp.insert(rd)){
							interest = M.addnum(interest, directdebit.get("interest"));
							amountSend = M.addnum(amountSend, rd.get("totalPremium"));
						}else{
							throw new Exception("no insert addPeriod "+temp.lastError());		
						}
					}else{
						throw new Exception("not equal directdebit key : "+rd.get("policyNo")+" "+payPeriod);
					}
				}
				if(interest.compareTo("0")!=0){
					vInterest.add(new String [] {rd.get("policyNo"),payPeriodStart,interest});			
				}
			}
		
			st = temp.next();
		}
		// Interest totals are written after the scan because temp.equal moves the cursor the loop
		// was using.
		for(int i=0;i<vInterest.size();i++){
			String[] detail = (String[])vInterest.get(i);	
			if(temp.equal(detail[0]+detail[1])){
				temp.set("interest",detail[2]);
				temp.update();
			}
			
		}
	}
	
	/**
	 * Opens the temp file with 25 text fields; the name and length arrays must stay the same size
	 * and in the same order, because each length pairs with the name at the same index.
	 */
	void getTemp(String tempName) throws Exception{
		String[] tfield = {"dueDate","policyNo","payPeriod","preName","firstName","lastName","channelCode","planCode","accountNo","effectiveDate","amount","modeDM","modeMaster","payStatus","saveStatus","saveDetail","saveType","lifePremium","totalPremium","interest","totalPeriod","updateDebit","discount","policyType","doc"};
		int[] tlen = {8,8,6,30,30,30,3,4,20,8,9,1,1,1,1,100,1,9,9,9,2,1,9,1,20};	
		Layout layout=new Layout();
		for(int i = 0;i < tfield.length;i++){  
			layout.field(tfield[i],'T',tlen[i]); 
		}
		temp = Masic.opent(tempName,layout);
	}
	
	/**
	 * Adds one month to a yyyymm period and rolls into the next year after 12. For example, 202412
	 * gives month 13, so the result is 202501.
	 */
	public String getNextPeriodInd(String payPeriod)throws Exception
	{
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if(M.cmps(period,"12") > 0){
			period = "01";
			year = M.inc(year);
		}
		return year+period;
	}
	
	/**
	 * Maps bank code 6 to "03" and 14 to "05"; any other code gives an empty string.
	 */
	String getViaBank(String bankCode)throws Exception{
		String viaBank="";
		switch(M.ctoi(bankCode)){
			case 6     : viaBank = "03";break;//ธนาคารกรุงไทย
			case 14     : viaBank = "05";break; // ธนาคารไทยพาณิชย์
		}	
		
		return viaBank;
		
	}
	
	/**
	 * Gives the ledger account for bank codes 6 and 14; any other code gives an empty string,
	 * which is then stored in the interest record.
	 */
	String getAccCode(String bankCode)throws Exception{
		String accCode="";
		switch(M.ctoi(bankCode)){
			case 6     : accCode = "1102.02-006.0004";break;//ธนาคารกรุงไทย
			case 14     : accCode = "1102.02-014.0004";break; // ธนาคารไทยพาณิชย์
		}
		
		return accCode;
	}
	
	/**
	 * Gives the bank name for codes 6 and 14 and an empty string for any other code.
	 */
	String getBankName(String bankCode)throws Exception{
		String bankName="";
		switch(M.ctoi(bankCode)){
			case 6     : bankName = M.stou("กรุงไทย");break;//ธนาคารกรุงไทย
			case 14     : bankName = M.stou("ไทยพาณิชย์");break; // ธนาคารไทยพาณิชย์
		}
		return bankName;  
	}
	
	/**
	 * Prefix "90" gives "O", "91" gives "P" and "92" gives "I"; any other prefix gives an empty
	 * type, which the rest of the code treats as not "I".
	 */
	String getPolicyType(String policyNo)throws Exception{

		if(policyNo.startsWith("90")){
			return "O";
		}else if(policyNo.startsWith("91")){
			return "P";
		}else if(policyNo.startsWith("92")){
			return "I";
		}else{
			return "";
		}
	}
}
