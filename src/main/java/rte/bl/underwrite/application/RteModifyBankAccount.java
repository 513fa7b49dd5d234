/*
 * Reads or writes the bank account stored for one application and month. A type starting with 'S'
 * only returns the stored account, bank code and branch name. Any other type writes the three
 * given values, inserting a new row when none exists and updating the existing one otherwise.
 */
package rte.bl.underwrite.application;

import layout.bean.cunderwrite.BankaccountBean;
import layout.bean.cunderwrite.BankaccountRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteModifyBankAccount extends MrteUsr{
	private CunderwriteCenter cunderwriteCenter;
	
	public static void main(String a[]) throws Exception{
		RteModifyBankAccount rte = new RteModifyBankAccount();
		rte.result(new String[]{"S","6011","WAP99999X","1012910388","002","\u0e40\u0e2d\u0e2a\u0e1e\u0e25\u0e32\u0e19\u0e32\u0e1426"});	
	}
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 6);
	}
	public Object result(Object o) throws Exception {
		
		// Parameter order is type, yymm, application number, bank account, bank code, branch name.
		String param[] = (String[])o;
		Record rec;
		BankaccountBean origBankaccountBean = null;
		BankaccountBean updBankaccountBean = null;
		
		String type = param[0];
		String yymm = param[1];
		String appNo = param[2];
		String bankAcc = param[3];
		String bankCode = param[4];
		String branchName = param[5];

		cunderwriteCenter = new CunderwriteCenter();
		rec = cunderwriteCenter.getBankaccountRecordBykey0(user,yymm,appNo);
		
		boolean chk = (rec != null);
		
		System.out.println("ok="+chk+"  type="+type);
		
		
		if(type.charAt(0) == 'S'){		//get oldValue
			// With no stored row the caller gets three empty strings, not null.
			String[] updApp = new String[]{"","",""};

			if(chk){
				updApp[0] = rec.get("bankAccount");
				updApp[1] = rec.get("bankCode");
				updApp[2] = rec.get("branchName");
			}
			return updApp;
		}
			

		if(!chk){  
			rec = BankaccountRecord.getRecord(BankaccountBean.newInstance());
			// The new record is filled with spaces before the keys are set, so fields not set
			// below hold spaces.
			rec.set(' ');
			rec.set("yymm", yymm);
			rec.set("applicationNo", appNo);
		}
		else
			origBankaccountBean = BankaccountRecord.getBankaccountBean(rec);	
		
		rec.set("bankAccount", bankAcc);
		rec.set("bankCode", bankCode);
		rec.set("branchName", branchName);
		updBankaccountBean = BankaccountRecord.getBankaccountBean(rec);	
		if(!chk){
			try{
				cunderwriteCenter.insertBankaccount(user, updBankaccountBean);
			}catch (Exception ex) {
				throw new Exception("Error insert bankaccount@cunderwrite "+ex.getMessage());
			}
		}else{
			try{
				cunderwriteCenter.updateBankaccount(user, origBankaccountBean, updBankaccountBean);
			}catch (Exception ex) {
				throw new Exception("Error update bankaccount@cunderwrite "+ex.getMessage());
			}		
		}
		return Boolean.TRUE;
	}
}
