/*
 * Checks whether a temporary receipt number may be used for a payment and returns its branch. It
 * first looks for an application already holding the receipt, and exits with code 1 naming the
 * temporary policy and insured person when one is found. Otherwise it scans the receipt-control
 * rows for that number and returns the branch of the first row with status "N" that passes the
 * requestDate test. If no row qualifies, it exits with code 3.
 */
package rte.bl.underwrite.smartcase;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.underwrite.NbapplicationDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbinsuredDAO;
import rte.bl.underwrite.datarequest.BillingCollectionData;

import utility.cfile.XTempList;

public class RteFindTempRp extends MrteUsr {
  public boolean paramOK(Object param) {
    return param instanceof String;
  }

  public Object result(Object realParam) throws Exception {
    String tempRpNo = realParam.toString();
    
    NbapplicationDAO nbDAO =new NbapplicationDAO(user);
    
    PrimaryKey nbKey =new PrimaryKey();
    nbKey.addKey("tempRpNo", tempRpNo);
    nbKey.setKeyNumber(1);
    
    NbapplicationBean nbBean = (NbapplicationBean) nbDAO.equal(nbKey);
    System.out.println("nbBean : "+nbBean);
    
    // The receipt is rejected only when both the application and its insured row exist; an
    // application without an insured row falls through to the receipt-status check.
    if(nbBean != null){//----- มี PolicyNo ไปแล้ว
    	
    	NbinsuredDAO nbInsuDAO = new NbinsuredDAO(user);
    	
    	PrimaryKey nbInsuKey =new PrimaryKey();
        nbInsuKey.addKey("tempPolicyNo", nbBean.getTempPolicyNo());
        
        NbinsuredBean insuBean = (NbinsuredBean) nbInsuDAO.equal(nbInsuKey);
        
        if(insuBean != null){
        	String str_policyNo = insuBean.getTempPolicyNo() +":"+insuBean.getFirstName()+" "+insuBean.getLastName();
        	// Uses exit code 1 here, while the receipt-status failure below uses 3.
        	exit(M.stou("\u0e16\u0e39\u0e01\u0e43\u0e0a\u0e49\u0e01\u0e31\u0e1a \u0e01\u0e18.\u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 ")+ str_policyNo +M.stou(" \u0e41\u0e25\u0e49\u0e27"),1);
        }
    }
    
    BillingCollectionData billingCollData = new BillingCollectionData();
    XTempList tempList = billingCollData.selectTrpctrlByRpNo(tempRpNo);
    

    boolean first = tempList.first();
    while(first){
    	
    	// Rows are taken in list order, so the first qualifying row decides the returned branch.
    	if(tempList.get("currentStatus").compareTo("N") == 0 && !M.itis(tempList.get("requestDate"), '0')){//--- ยังไม่รับเงิน
    		return tempList.get("branch");
    	}
    	first = tempList.next();
    }
    
    exit(M.stou("\u0e2a\u0e16\u0e32\u0e19\u0e30\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e40\u0e07\u0e34\u0e19\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e23\u0e31\u0e1a\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e44\u0e14\u0e49"),3);
    return null;
  }
}
