/*
 * Inserts or updates a casemovement record found by temp policy number, through DAO beans run
 * under the caller's user. Four strings give tempPolicyNo, trDate, appsign date and cheque date.
 * Three strings give tempPolicyNo, receipt number and appsign date, with "00000000" for the other
 * two dates. result() always returns "".
 */
package rte.bl.underwrite.newmis;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cumis.CasemovementBean;
import layout.bean.cumis.CasemovementRecord;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.underwrite.NbapplicationDAO;
import rte.bl.dataaccess.cumis.CasemovementDAO;

public class RteInsertCasemovementNew extends MrteUsr {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 4) || CheckParam.checkStringArray(param, 3) ;
	}
	
	boolean chk = false;
	
	public Object result(Object param) throws Exception {
		System.out.println("========= RteInsertCasemovement ==========");
		String[] temp = (String[])param;
		System.out.println("param 0 : " + temp[0]);
		
		insertExtra(temp);
		
		return "";
	}
	
	public void insertExtra(String[] str) throws Exception{
	
		String tempPolicyNo = "";
		String trDate = "";
		String appSignDate = "";	
		String chequeDate = "";	
		String tempRpNo = "";
			
		if(str.length == 4){
			tempPolicyNo = str[0];
			trDate = str[1];
			appSignDate = str[2];	
			chequeDate = str[3];
		}
		else if(str.length == 3){
			tempPolicyNo = str[0];
			tempRpNo = str[1];
			trDate = "00000000";
			appSignDate = str[2];	
			chequeDate = "00000000";
		}
		
		CasemovementDAO casemoveDAO = new CasemovementDAO(user);
		CasemovementBean casemoveBean = null;
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("tempPolicyNo",tempPolicyNo);
		casemoveBean = (CasemovementBean)casemoveDAO.equal(pk);
		
		NbapplicationDAO nbapplicationDAO = new NbapplicationDAO(user);
		NbapplicationBean nbapplicationBean = null;
		pk = new PrimaryKey();
		pk.addKey("tempPolicyNo",tempPolicyNo);
		nbapplicationBean = (NbapplicationBean)nbapplicationDAO.equal(pk);
		
		// When the application exists, its receipt number replaces any receipt number passed in
		// the three-string form.
		if(nbapplicationBean != null){
			tempRpNo = nbapplicationBean.getTempRpNo();
		}			
		
		if(casemoveBean == null){
				CasemovementBean casemoveBean2 = CasemovementBean.newInstance();
				casemoveBean2.setTempPolicyNo(tempPolicyNo);
				casemoveBean2.setTempRpNo(tempRpNo);
				casemoveBean2.setTrDate(trDate);
				casemoveBean2.setAppsignDate(appSignDate);
				casemoveBean2.setChequeDate(chequeDate);
				casemoveBean2.setReCommission("");
				casemoveDAO.insert(casemoveBean2);
				chk = true;
		}//end if
		else{
			// The stored bean is copied so the original can serve as the old value in update(old,
			// new, key) while the copy carries the changes.
			CasemovementBean casemoveBean2 = CasemovementRecord.getCasemovementBean(CasemovementRecord.getRecord(casemoveBean));
			
			// The three-string form changes only appsignDate. This keeps the stored trDate and
			// chequeDate instead of overwriting them with the "00000000" defaults.
			if(str.length == 3){
				casemoveBean2.setAppsignDate(appSignDate);
			}
			else{
				casemoveBean2.setTrDate(trDate);
				casemoveBean2.setAppsignDate(appSignDate);	
				casemoveBean2.setChequeDate(chequeDate);
			}
			// Here pk is the key rebuilt for the application lookup; it holds the same
			// tempPolicyNo used to find the casemovement record.
			casemoveDAO.update(casemoveBean,casemoveBean2,pk); 
			chk = true;
		}//end else

	}//end insertExtra

	
}//end RteInsertCasemovementNew object
