/*
 * Given a mode string and a temporary policy number, gathers an application's tracking status from
 * several stores: the application, insured, casemovement, monthly application, refuse and rider
 * stores. result() accepts only a mode beginning with 'N' or 'P' and hands the number to
 * checkBranch. The returned Vector always has two elements. The first is a nine-field String
 * array: idNo, receipt number, temp policy number, receipt type, its date, cancel date, policy
 * number, appDate and trDate. The second is a Vector of rider triples (contract, status, sum). The
 * fields ch, tempNo and vParam are overwritten on each call.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbriderBean;
import layout.bean.cumis.CasemovementBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.RefuseBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.underwrite.NbapplicationDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbinsuredDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbriderDAO;
import rte.bl.dataaccess.cumis.CasemovementDAO;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.RefuseDAO;
import rte.bl.underwrite.datarequest.internal.SelectNbinformCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbriderCbranch;

import utility.cfile.XTempList;
import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;
import utility.underwrite.TempReceiptID;

public class RteCheckUpdateTR extends MrteUsr {
	public static void main(String[] args) {
		try{
			RteCheckUpdateTR fun = new RteCheckUpdateTR();
			Object ob = (Object)args;
			fun.result(ob);
		}
		catch(Exception erro){erro.printStackTrace();}	
	}
	
	public boolean paramOK(Object param) {
		// CheckParam checks that the parameter is a String array with an expected count of two.
		return CheckParam.checkStringArray(param, 2);
	}
	
	String ch = "";
	String tempNo = "";
	Vector vParam = new Vector();

	public Object result(Object param) throws Exception {
		String[] temp = (String[])param;
		ch = temp[0];
		tempNo = temp[1];
		System.out.println("----- RteCheckUpdateTR -----" + ch + " " + tempNo);                                            
		
		// An empty mode string throws StringIndexOutOfBoundsException here. Any leading character
		// other than 'N' or 'P' leaves vParam unchanged.
		if(ch.charAt(0) == 'N'){
			vParam = checkBranch(tempNo);
		}
		if(ch.charAt(0) == 'P'){
			vParam = checkBranch(tempNo);
		}
		
		return vParam; 	
	}

	/**
	 * These defaults are what callers receive for any field the lookups below do not fill. When no
	 * application matches tempPNo, the result holds only tempPNo, empty strings, "00000000" dates
	 * and an empty rider vector.
	 */
	public Vector checkBranch(String tempPNo) throws Exception{
		Vector vRider = new Vector();
		Vector vTemp = new Vector();
		String rType = "", rDate = "";
		String tRpNo = "";
		String idNo = "";
		String cancelDate = "00000000";
		String trDate = "00000000";
		String appDate = "00000000";
		String polDate = "";
		String policy = "";

		CasemovementDAO casemoveDAO = new CasemovementDAO(user);
		CasemovementBean casemoveBean = null;
		PrimaryKey pk = new PrimaryKey();
		
		NbapplicationDAO appDAO = new NbapplicationDAO(user);
		NbapplicationBean appBean = null;
		pk = new PrimaryKey();
		pk.addKey("tempPolicyNo",tempPNo);
		appBean = (NbapplicationBean)appDAO.equal(pk);

		NbriderDAO riderDAO = new NbriderDAO(user);
		NbriderBean riderBean = null;
		pk = new PrimaryKey();
		pk.addKey("tempPolicyNo",tempPNo);
		riderBean = (NbriderBean)riderDAO.equal(pk);
		
		NbinsuredDAO insuredDAO = new NbinsuredDAO(user);
		NbinsuredBean insuredBean = null;
		pk = new PrimaryKey();
		pk.addKey("tempPolicyNo",tempPNo);
		insuredBean = (NbinsuredBean)insuredDAO.equal(pk);

		TempReceiptID tempRp = new TempReceiptID();
		ApplnYYMMDAO applnDAO = null;
		ApplnYYMMBean applnBean = null;

		if(appBean != null){
			tRpNo = appBean.getTempRpNo();
			// The casemovement lookup is keyed on the receipt number read from the application.
			pk = new PrimaryKey();
			pk.addKey("tempRpNo",tRpNo);
			// Key number 1 of the casemovement store is selected for this search.
			pk.setKeyNumber(1);
			casemoveBean = (CasemovementBean)casemoveDAO.equal(pk);
			policy = appBean.getPolicyNo();
			
			String yymm = appBean.getYymm();
			String appNo = appBean.getApplicationNo();
			// The monthly application store is opened with the application's own yymm, so the
			// application number is looked up in that month's store.
			applnDAO = new ApplnYYMMDAO(user,yymm);
			pk = new PrimaryKey();
			pk.addKey("applicationNo",appNo);
			applnBean = (ApplnYYMMBean)applnDAO.equal(pk);
			
			if(insuredBean != null){
				idNo = insuredBean.getIdNo();
			}
			
			// Only statuses beginning with N, C, R, U or P choose a receipt type and date. For any
			// other status, such as D, rType and rDate stay empty. An empty status throws here.
			if(appBean.getApplicationStatus().charAt(0) == 'N' || appBean.getApplicationStatus().charAt(0) == 'C' || appBean.getApplicationStatus().charAt(0) == 'R'
				|| appBean.getApplicationStatus().charAt(0) == 'U' || appBean.getApplicationStatus().charAt(0) == 'P'){	 								
				
				RefuseDAO refuseDAO = new RefuseDAO(user);
				RefuseBean refuseBean = null;
				pk = new PrimaryKey();
				pk.addKey("referenceNo",appNo);
				refuseBean = (RefuseBean)refuseDAO.equal(pk);
				switch(appBean.getApplicationStatus().charAt(0)){
					case 'N' :
						rType = tempRp.BRANCH_RECORD;
						rDate = appBean.getRecordDate();	
						break;
					case 'C' :
						rType = tempRp.BRANCH_GET_PREMIUM;
						rDate = appBean.getPayDate();	
						break;
					case 'P' :
						// Without a monthly application record, polDate stays empty and so does
						// rDate.
						if(applnBean != null){
							polDate = applnBean.getPolicyDate();
						}
						rType = tempRp.APPROVE_NON_MED;
						rDate = polDate;
						break;
					case 'R' :
						// With no refuse record for the application number, rType and rDate stay
						// empty and cancelDate keeps "00000000".
						if(refuseBean != null){
							rType = tempRp.REFUSE_TR;
							rDate = refuseBean.getSysDate();	
							cancelDate = refuseBean.getCancelDate();
						}	
						break;	
					case 'U' :
						if(appBean.getApproveLocation().charAt(0) == 'H'){
							// When M.itis matches the application's yymm against '0', the date
							// comes from the sendDate of the first nbinform row for this temp
							// policy number, if any row exists.
							if(M.itis(appBean.getYymm(),'0')){
								rType = tempRp.SEND_DOC_TO_HO;
								SelectNbinformCbranch selectNbinform = new SelectNbinformCbranch();
								XTempList nbInformList = selectNbinform.selectByTempPolicyNo(tempPNo);
								if(nbInformList.first()){
									rDate = nbInformList.get("sendDate");
								}
							}
							else{
								ClientApp.getJobYYMM(appBean.getYymm() , appBean.getApplicationNo());
								System.out.println("VU = " + vRider.size());
								// Among vRider entries whose first field equals GOT_DOCUMENT, the
								// last one scanned supplies rDate.
								if(!vRider.isEmpty()){
									rType = tempRp.HO_GET_APP;
									for(int i=0;i<vRider.size();i++){
										String[] temp = (String[])vRider.get(i);
										if(temp[0].compareTo(ProcessID.GOT_DOCUMENT) == 0){
											rDate = temp[2];
										}
									}
								}
							}
						}
						else{
							// When the approve location does not begin with 'H', rDate is left
							// empty.
							rType = tempRp.WAIT_BRANCH_PRE;
						}
						break;	
				}		
			}
			// This chain compares the whole status with one-letter strings, so a status longer
			// than one character matches no branch. In that case trDate, appDate and the rider
			// vector keep their defaults.
			if(appBean.getApplicationStatus().compareTo("N") == 0){
				if(casemoveBean != null){		
					// trDate becomes the later of the two casemovement dates, ranked by M.cmps.
					// When trDate ranks equal or above appsignDate, trDate is kept; otherwise
					// appsignDate is used. Without a casemovement record it stays "00000000".
					if(M.cmps(casemoveBean.getTrDate(),casemoveBean.getAppsignDate()) >= 0){ //new trdate
						trDate = casemoveBean.getTrDate();
					}
					else{
						if(M.cmps(casemoveBean.getTrDate(),casemoveBean.getAppsignDate()) <= 0){
							trDate = casemoveBean.getAppsignDate();
						}
					}
				}
				SelectNbriderCbranch selectNbrider = new SelectNbriderCbranch();
				XTempList riderList = selectNbrider.selectByTempPolicyNo(tempPNo);
				
				// The do-while reads the row first() positioned on before advancing, so every row
				// is collected. An empty list leaves vRider empty.
				if(riderList.first()){
					do{
						vRider.add(new String[]{riderList.get("contract") , riderList.get("status") , riderList.get("sum")});
					}while(riderList.next());
				}
			}
			else if(appBean.getApplicationStatus().compareTo("C") == 0 || appBean.getApplicationStatus().compareTo("D") == 0){				
				if(casemoveBean != null){		
					if(M.cmps(casemoveBean.getTrDate(),casemoveBean.getAppsignDate()) >= 0){ //new trdate
						trDate = casemoveBean.getTrDate();
					}
					else{
						if(M.cmps(casemoveBean.getTrDate(),casemoveBean.getAppsignDate()) <= 0){
							trDate = casemoveBean.getAppsignDate();
						}
					}
				}

				if(applnBean != null){	
					// A medical flag not beginning with 'N' takes the pay date. Otherwise the
					// policy date is used only when M.itis does not match the monthly record's
					// policy number against '0'; in that case appDate keeps "00000000".
					if(applnBean.getMedical().charAt(0) != 'N'){
						appDate = applnBean.getPayDate();
					}
					else{
						if(!M.itis(applnBean.getPolicyNo(),'0')){
							appDate = applnBean.getPolicyDate();
						}
					}
				}

				SelectNbriderCbranch selectNbrider = new SelectNbriderCbranch();
				XTempList riderList = selectNbrider.selectByTempPolicyNo(tempPNo);
				
				if(riderList.first()){
					do{
						vRider.add(new String[]{riderList.get("contract") , riderList.get("status") , riderList.get("sum")});
					}while(riderList.next());
				}
			}
			else if(appBean.getApplicationStatus().compareTo("U") == 0 || appBean.getApplicationStatus().compareTo("R") == 0){
				if(casemoveBean != null){		
					if(M.cmps(casemoveBean.getTrDate(),casemoveBean.getAppsignDate()) >= 0){ //new trdate
						trDate = casemoveBean.getTrDate();
					}
					else{
						if(M.cmps(casemoveBean.getTrDate(),casemoveBean.getAppsignDate()) <= 0){
							trDate = casemoveBean.getAppsignDate();
						}
					}
				}
				
				SelectNbriderCbranch selectNbrider = new SelectNbriderCbranch();
				XTempList riderList = selectNbrider.selectByTempPolicyNo(tempPNo);
				
				if(riderList.first()){
					do{
						vRider.add(new String[]{riderList.get("contract") , riderList.get("status") , riderList.get("sum")});
					}while(riderList.next());
				}
			}
			else if(appBean.getApplicationStatus().compareTo("P") == 0){
				if(casemoveBean != null){		
					if(M.cmps(casemoveBean.getTrDate(),casemoveBean.getAppsignDate()) >= 0){ //new trdate
						trDate = casemoveBean.getTrDate();
					}
					else{
						if(M.cmps(casemoveBean.getTrDate(),casemoveBean.getAppsignDate()) <= 0){
							trDate = casemoveBean.getAppsignDate();
						}
					}
				}

				if(applnBean != null){	
					if(applnBean.getMedical().charAt(0) != 'N'){
						appDate = applnBean.getPayDate();
					}
					else{
						if(!M.itis(applnBean.getPolicyNo(),'0')){
							appDate = applnBean.getPolicyDate();
						}
					}
				}
				SelectNbriderCbranch selectNbrider = new SelectNbriderCbranch();
				XTempList riderList = selectNbrider.selectByTempPolicyNo(tempPNo);
				
				if(riderList.first()){
					do{
						vRider.add(new String[]{riderList.get("contract") , riderList.get("status") , riderList.get("sum")});
					}while(riderList.next());
				}
			}
		}
		
		// Callers read these fields by position, so the order of the nine entries must stay fixed.
		vTemp.addElement(new String[]{idNo , tRpNo , tempPNo , rType , rDate , cancelDate , policy , appDate , trDate});
		vTemp.addElement(vRider);
		
		return vTemp;
	}
}
