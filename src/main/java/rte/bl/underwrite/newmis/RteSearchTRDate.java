/*
 * Returns four dates for a temp policy number as {trDate, appsignDate, requestDate, chequeDate}.
 * The TR, sign and cheque dates come from the casemovement bean found by primary key through
 * CasemovementDAO. The request date comes from the first trpctrl row for the application's
 * tempRpNo, which is read from the nbapplication record. The DAO and the nbapplication lookup both
 * use the caller's user inherited from MrteUsr.
 */
package rte.bl.underwrite.newmis;

import layout.bean.cumis.CasemovementBean;

import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cumis.CasemovementDAO;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;

import utility.cfile.XTempList;

public class RteSearchTRDate extends MrteUsr {
    public boolean paramOK(Object s){ return (s instanceof String);} 
    public Object result(Object o) throws Exception{
        String tmpPolicyNo = (String)o;
        String trDate="",requestDate,appsignDate,chequeDate;
        
        // Any date without a source record stays at eight zeros.
        trDate = requestDate  = appsignDate  = chequeDate  = "00000000";
        CasemovementDAO casemovementDAO = new CasemovementDAO(this.user);
        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("tempPolicyNo",tmpPolicyNo);
        CasemovementBean casemovementBean = (CasemovementBean)casemovementDAO.equal(primaryKey);
        
        Record nbapplicationRecord = new CbranchCenter().getNbapplicationRecordByTempPolicyNo(this.user,tmpPolicyNo);
        BillingCollectionData billingCollectionData = new BillingCollectionData();     
        int count=0;
            System.out.println("----- RteSearchTR -----"+tmpPolicyNo);
            
            // A null bean leaves the three casemovement dates at their defaults.
            if (casemovementBean != null){
                trDate = casemovementBean.getTrDate();
                appsignDate = casemovementBean.getAppsignDate();
                chequeDate = casemovementBean.getChequeDate();
            }
            
            // The request date needs the nbapplication record first, because trpctrl is keyed by
            // the application's tempRpNo rather than the temp policy number.
            if (nbapplicationRecord != null){
            	String tempRpNo = nbapplicationRecord.get("tempRpNo");
                XTempList trpctrlRl = new BillingCollectionData().selectTrpctrlByRpNo(tempRpNo);
                boolean key0 = trpctrlRl.first();
                // Only the first trpctrl row is used; an empty list keeps the default request
                // date.
                if (key0){
                    requestDate = trpctrlRl.get("requestDate");
                }
            }
        return new String[]{trDate,appsignDate,requestDate,chequeDate};            
    }
                                          
}
