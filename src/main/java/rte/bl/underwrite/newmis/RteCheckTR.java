/*
 * Decides whether the case movement record for a tempRpNo has passed a 7-day or 14-day settlement
 * window on a given check date. result looks up the record, picks a start date from its TR and
 * cheque dates, and returns "14", "7" or an empty string.
 */
package rte.bl.underwrite.newmis;

import layout.bean.cumis.CasemovementBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cumis.CasemovementDAO;

import utility.support.DateInfo;

public class RteCheckTR extends MrteUsr
{
	public boolean paramOK(Object param)
    {   return CheckParam.checkStringArray(param,2);
    }
	public RteCheckTR()
	{
		
	}
	@Override    
	public Object result(Object param) throws java.lang.Exception	
	{
		// Element 0 is the check date and element 1 the tempRpNo used as key 1 of casemovement.
		// With no record found, the empty string is returned.
		String[] array = (String[])param;    
		String checkDate = array[0];    
		String tempRpNo = array[1];    
		//call function check is's a  14 day or 7 day    
		
		CasemovementDAO cm = new CasemovementDAO(user);    
		PrimaryKey key = new PrimaryKey();    
		key.addKey("tempRpNo",tempRpNo);    
		key.setKeyNumber(1);    
		
		CasemovementBean bean = (CasemovementBean)cm.equal(key);    
		System.out.println("---------- RteCheckTR  "+tempRpNo+":"+bean+":");    
		//call function check is's a  14 day or 7 day    
		int result=0;    
		String settleMent = "";        
		String sDate = "";    
		String sDate_7Days = "";    
		String sDate_14Days = "";    
		if(bean!=null)    
		{                
			System.out.println("---------- RteCheckTR ");
			String policyNo = bean.getTempPolicyNo();	 
			String trDate = bean.getTrDate();
			String checqueDate = bean.getTrDate();
			String sDate_Settlement = "";		 
			String sDate_Payment = "";
			String distributionMode = "";
			String paymentAmount = "";
			String forfeitFlag = "";
			String reCommissionFeet;
			
			reCommissionFeet = bean.getReCommission();
			// When M.itis(chequeDate,'0') holds, the start date is the TR date alone.
			if(M.itis(bean.getChequeDate(),'0')){
					sDate = checqueDate;
			}else{
				// The later of the TR date and the cheque date is used; the TR date when they are equal.
				if(M.cmps(bean.getTrDate(),bean.getChequeDate())>=0){	//business date >= cheque date
					sDate = bean.getTrDate();
				}
				else{
					if(M.cmps(bean.getTrDate(),bean.getChequeDate())<0) { 	//business date < cheque date
						sDate = bean.getChequeDate();
					}
				}
			}
			sDate_7Days = DateInfo.nextDay(sDate,7);
			sDate_14Days = DateInfo.nextDay(sDate,14);
			System.out.println("TRDate == "+bean.getTrDate()+" "+paymentAmount+":"+sDate+" "+sDate_7Days+
			" "+sDate_14Days+" "+checkDate); 
			// A checkDate past sDate plus 14 days gives "14", past plus 7 gives "7", otherwise "".
			// With sDate D, D+15 gives "14", D+10 and D+14 give "7", and D+7 gives "", since the
			// tests are strict.
			if(    
				(M.cmps(checkDate,sDate) >= 0)&&
				(M.cmps(checkDate,sDate_14Days) > 0) &&
				(M.cmps(checkDate,sDate_7Days) > 0)
			) {        		
				System.out.println(" ---------- 14 DAY -+-+-+-+-+-+-+-+-+--");        
				result = 1;        
				settleMent = "14";    
			} else if(      	       
						(M.cmps(checkDate,sDate) >= 0)&&        		
						(M.cmps(checkDate,sDate_7Days) > 0)
				  ) {        		
				System.out.println(" ---------- 7 DAY -+-+-+-+-+-+-+-+-+-+-");        
				result = 1;        
				settleMent = "7";        	
			}
			
		}    //if    
		return settleMent;	
	}
}
