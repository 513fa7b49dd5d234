/*
 * For a temporary policy number, returns a two-element array: the latest relevant date and the
 * casemovement trDate. The receipt number, branch and plan come from the branch application
 * record, and trDate and appsignDate come from the casemovement bean. A cheque date is added when
 * the first dsubmit entry has the same receipt number and a qualifying payment type. For
 * industrial and PA plans, the latest date stays all zeros. Otherwise it is the latest of trDate,
 * appSignDate and, when present, chequeDate. Data access runs as the MrteUsr user.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import layout.bean.cumis.CasemovementBean;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cumis.CasemovementDAO;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;

import utility.cfile.XTempList;

/** Rte reads Casemovement Data */
public class RteCheckLastedDate extends MrteUsr{

	public boolean paramOK( Object in ) {
		return in instanceof String;
	}

	@Override
	public Object result( Object in ) throws Exception {
		String tempPolicyNo = (String)in;
		
		return checkLastedDate(tempPolicyNo);
		
	}
	
	String[] checkLastedDate(String tempPolicyNo) throws Exception{
		String lastedDate = "00000000";
		String trDate = "00000000";
		String appSignDate = "00000000";
		String rpNo = "";
		String branchID = "";
		String planCode = "";
		String interestRate = "000000000000";
		String chequeDate = "00000000";
		
		CbranchCenter cbranchCenter= new CbranchCenter();
		
		Record nbapplicationRecord = null;
		nbapplicationRecord = cbranchCenter.getNbapplicationRecordByPolicyNo(user, tempPolicyNo);
		
		CasemovementDAO casemovementDAO = new CasemovementDAO(user);
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("tempPolicyNo",tempPolicyNo);
		CasemovementBean casemovementBean = (CasemovementBean)casemovementDAO.equal(primaryKey);
		
		// Casemovement dates are used only when the application exists. Otherwise trDate and
		// appSignDate stay all zeros.
		if(nbapplicationRecord != null){		
			rpNo = nbapplicationRecord.get("tempRpNo");
			branchID = nbapplicationRecord.get("caseOwnerBranch");
			planCode = nbapplicationRecord.get("planCode");
			if(casemovementBean != null){
				trDate = casemovementBean.getTrDate();
				appSignDate = casemovementBean.getAppsignDate();
			}
		}
		BillingCollectionData billingData = new BillingCollectionData();
		
		XTempList dnsList = billingData.selectDsubmitByTempPolicyNo(tempPolicyNo);
			
		if(dnsList.first()){
			System.out.println("paymentType ----  " +tempPolicyNo+" "+ dnsList.get("rpNo")+" "+rpNo+" "+dnsList.get("paymentType"));
			// paymentType must be one of the characters 2 to 6. Because indexOf of an empty string
			// is 0, an empty paymentType also passes.
			if(dnsList.get("rpNo").compareTo(rpNo) == 0 && "23456".indexOf(dnsList.get("paymentType")) >= 0){
				// The cheque is looked up by the application's branch and the dsubmit paymentID,
				// and only its first row is read.
				XTempList chequeList = billingData.selectChequeByPaymentID(branchID,dnsList.get("paymentID"));
				if(chequeList.first()){
					chequeDate = chequeList.get("chequeDate");
				}
			}			
		}
		
		String policyType = "";
		String planType = "";
		String [] checkDate = new String[2] ;
		
		if ((PlanType.isIndustrialPlan(planCode))||(PlanType.isPAPlan(planCode))) {
			// industrial and PA plans keep the default date
		} else {
			// An all-zero chequeDate counts as no cheque, so only trDate and appSignDate are
			// compared.
			if (!(M.itis(chequeDate,'0'))){
				System.out.println("----- Have chequeDate -----");
				// Ties between trDate and appSignDate go to trDate. For example, equal trDate and
				// appSignDate with a later chequeDate gives chequeDate.
				if (M.cmps(trDate,appSignDate)>=0){
					if (M.cmps(trDate,chequeDate)>=0){
						lastedDate = trDate;
					}else if(M.cmps(chequeDate,trDate)>0){
						lastedDate = chequeDate;
					}
				}else if(M.cmps(appSignDate,trDate)>=0){
					if (M.cmps(appSignDate,chequeDate)>=0){
						lastedDate = appSignDate;
					}else if(M.cmps(chequeDate,appSignDate)>0){
						lastedDate = chequeDate;
					}					
					
				}
			}else{
				// When trDate and appSignDate are equal, the third branch returns trDate, so the
				// fourth is never reached.
				if (M.cmps(trDate,appSignDate)>0){
					lastedDate = trDate;
				}else if(M.cmps(appSignDate,trDate)>0){
					lastedDate = appSignDate;
				}else if(M.cmps(trDate,appSignDate)==0){
					lastedDate = trDate;
				}else if(M.cmps(appSignDate,trDate)==0){
					lastedDate = appSignDate;
				}
			}
		}
		
		System.out.println("lastedDate = "+lastedDate);
		
		checkDate[0] = lastedDate;
		// The second element is trDate even for industrial and PA plans, whose first element stays
		// all zeros.
		checkDate[1] = trDate;
		return checkDate;
		
	}

}
