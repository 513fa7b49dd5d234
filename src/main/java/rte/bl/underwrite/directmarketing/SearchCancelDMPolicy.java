/*
 * Lists the direct-marketing cancellations of one channel in one month, together with premium data
 * from the ordinary master. execute expects {channel, yyyymm}, opens both files and calls
 * searchByCancelDate. That method fills two Vectors of raw record bytes and stores them in info. A
 * result code of 0 carries info, 2 means nothing was found, and -1 reports a bad parameter or an
 * exception message.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.underwrite.Rcanceldmpolicy;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.DMUtility;

public class SearchCancelDMPolicy implements Task{
	
	/**
	 * The files are opened in execute and must be open before searchByCancelDate runs; info is
	 * only ever appended to, so reusing an instance keeps earlier results.
	 */
	Mrecord cancelPol, ordmast;
	String channel = "";
	int month[] = new int[3];
	Vector info = new Vector();
	
	public Result execute(Object Obj){
		if(!(Obj instanceof String[]))
			return new Result(M.stou("Parameter must be String [] cancel date"),-1);		
		
		String data[] = (String[])Obj;
		try{
			System.out.println(" =========== SearchCancelDMPolicy ================== ");
			cancelPol = CFile.opens("canceldmpolicy@unwmarketmaster");
		    ordmast = CFile.opens("ordmast@mstpolicy");
			System.out.println("can opens File canceldmpolicy");
			
			channel	= data[0];
			searchByCancelDate(data[1]);
			
			System.out.println(" ==================================================== ");
		}catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
		if(info.size()==0)
			return new Result(M.stou("ไม่พบข้อมูลที่ยกเลิก !!"),2);
		return new Result(info,0);
	}//--------------------
	
	/**
	 * Fills month with the three months before mm, counting down from 12 after passing zero; for
	 * mm = 2 this gives {1, 12, 11}, and for mm = 1 it gives {12, 11, 10}.
	 */
	private void findMonth(String date){
		int mon = 13;
		int mm = M.ctoi(date.substring(4,6));
		
		for(int i=1 ;i<=3 ;i++){
			if((mm-i)<=0)
				month[i-1] = --mon;
			else 
				month[i-1] = mm-i;
			System.out.println(">>>>>>>>>>>>>>>>>>>>  month["+(i-1)+"]  = "+month[i-1]);
		}
		
	}
	
	private void searchByCancelDate(String yyyymm)throws Exception{
			System.out.println(" + searchByCancelDate()");
			System.out.println("yyyymm = "+yyyymm);
			findMonth(yyyymm);
			
			Vector canPol = new Vector();
			Vector ordMast = new Vector();
			//temp for collect data
			TempFile canTemp = new TempFile(new Rcanceldmpolicy());
			canTemp.setNoOfKey(1);
			canTemp.setKey(0, new String[] { "cancelDate" });
			
			// These widths pair with tfield by position: policyNo 8, lifePremium 9,
			// accidentPremium 9, mode 1, payPeriod 4, reserve 1.
			int tlen[] = { 8, 9, 9, 1, 4, 1 };
			String tfield[] = { "policyNo", "lifePremium", 
								"accidentPremium", "mode", 
								"payPeriod", "reserve" };
			TempFile ordtemp = new TempFile(tfield,tlen);
			ordtemp.setNoOfKey(1);
			ordtemp.setKey(0, new String[] { "policyNo" });
			
			System.out.println("can build temp");
			
			cancelPol.start(3);
			// Positions at the first key at or after yyyymm01; the loop ends at the first record
			// whose cancelDate lies outside the month.
			boolean st = cancelPol.equalGreat(yyyymm+"01");
			while(
					( st) 
				&&
					(cancelPol.get("cancelDate").substring(0,6).equals(yyyymm))
				){				
				System.out.println("cancelPol.get = "+cancelPol.get("cancelDate"));
				if(cancelPol.get("channelCode").equals(channel)){
					canTemp.set("policyNo",cancelPol.get("policyNo"));
					canTemp.set("insName",cancelPol.get("insName"));
					canTemp.set("issuedDate",cancelPol.get("issuedDate"));					
					canTemp.set("cancelDate",cancelPol.get("cancelDate"));
					canTemp.set("planCode",cancelPol.get("planCode"));
					canTemp.set("planType",cancelPol.get("planType"));
					canTemp.set("channelCode",cancelPol.get("channelCode"));
					canTemp.set("cancelStatus",cancelPol.get("cancelStatus"));
					canTemp.set("paymentMode",cancelPol.get("paymentMode"));
					canTemp.set("remark",cancelPol.get("remark"));
					canTemp.set("transDate",cancelPol.get("transDate"));
					canTemp.set("reserve",cancelPol.get("reserve"));
					
					// The bytes are captured now because the same temp record is overwritten on
					// the next match.
					Record rr = canTemp.tempRecord();
					byte[] buffer = rr.getBytes();
					canPol.addElement(buffer);
					
					// OD Master
					if(ordmast.equal(cancelPol.get("policyNo"))){
						ordtemp.set("mode",ordmast.get("mode"));						
						ordtemp.set("payPeriod",ordmast.get("payPeriod"));
						ordtemp.set("policyNo",ordmast.get("policyNo"));
						ordtemp.set("reserve","");
						
						String policyNo = ordmast.get("policyNo");
						String payPeriod = ordmast.get("payPeriod");
						String lifePremium = DMUtility.getMasterPremium(policyNo , payPeriod);
						String accidentPremium = "0";
						
						String policy = cancelPol.get("policyNo").substring(0,2);
						if(policy.equals("90")){
						  	// setlen fits the premium to the nine-character field declared in
						  	// tlen.
						  	ordtemp.set("lifePremium",M.setlen(lifePremium,9));
						  	ordtemp.set("accidentPremium",accidentPremium);
						}else{
						  ordtemp.set("lifePremium",M.setlen(lifePremium,9));
						  ordtemp.set("accidentPremium",accidentPremium);
						}
						
						System.out.println(" policyNo : "+policyNo);
						System.out.println(" lifePreium : "+lifePremium);
						System.out.println(" accidentPremium : "+accidentPremium);
						
						Record orec = ordtemp.tempRecord();
						byte[] bufferOrd = orec.getBytes();
						ordMast.addElement(bufferOrd);
					}
					// End OD Master
				}
				st = cancelPol.next();
			}
			System.out.println("canTemp = "+canPol.size());
			System.out.println("ordMast = "+ordMast.size());
			
			// Both lists must be non-empty; a month with cancellations but no ordmast match ends
			// with code 2.
			if ((canPol.size()!=0)&&(ordMast.size()!=0)) {
				System.out.println(" befor insert()");			
				info.addElement(canPol);
				info.addElement(ordMast);
				System.out.println("info.size() = "+info.size());	
			}			
	}
}
