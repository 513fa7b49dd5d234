/*
 * Builds a report of counter-service payments for one day or one month, as a Vector of 17-column
 * String arrays. result reads the daily records and flags refunds through getRefundStatus. For
 * paid records it joins the matching counter-service row, the new-case payment keyed by channel
 * and reference numbers, and an application from the monthly tables around the receive date. A
 * daily record yields no row only when its matched counter-service rows all lack a payment record.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmnewcasepaymentBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmnewcasepaymentDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterservicedailyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundrunCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchCSDaily extends MrteUsr{
	/**
	 * Delegates to CheckParam with a count of 2; result then reads arr[0] as the mode flag and
	 * arr[1] as the date.
	 */
	public boolean paramOK(Object parameter)  {
		System.out.println("CHK ParamOK");
		return CheckParam.checkObjectArray(parameter,2);
	}
  @Override
  public Object result(Object parameter)throws Exception{	
	 DmnewcasepaymentDAO nwc = new DmnewcasepaymentDAO(user);
	 String[] arr = (String[])parameter;
	 // A flag starting with '2' selects a month: a yyyymmdd date is cut to yyyymm and queried from
	 // yyyymm01 to yyyymm31; otherwise all eight characters query one day.
	 int sub = 8;
	 if(arr[0].charAt(0)=='2')
	 	sub = 6;
	 String payDate = arr[1].substring(0,sub);
	 Vector vdata = new Vector();
	 Vector tmpData = new Vector();
	 XTempList csdaily = null;
	 if (sub==6)
		  csdaily  = new SelectDmcounterservicedailyCunderwrite().selectByPayDate(payDate+"01",payDate+"31");
	 else
	 	csdaily  = new SelectDmcounterservicedailyCunderwrite().selectByPayDate(payDate,payDate);
	 	
	 for(boolean st = csdaily .first();st ;st=csdaily .next()){
	 	    String payCode = csdaily.get("payCode").trim();
	 	    String status  = csdaily.get("status").trim();
	 	    // With an empty default the suffix is "R" on a refund match and empty otherwise, so
	 	    // column four reads, for example, "YR" or "Y".
	 	    String rStatus = getRefundStatus(payCode,csdaily.get("payDate"),"");
	 	    String channelChange = (csdaily.get("channelCode"));
	 	    // The date test is a string compare, so payDate must be a fixed-width yyyymmdd value
	 	    // for channel 905 to be reported as 915.
	 	    if((M.cmps(csdaily.get("payDate"),"25570101")>=0) && csdaily.get("channelCode").equals("905"))
	 	       channelChange="915";
	 	    if ("Y".equals(csdaily.get("status"))){	 
	 	       boolean chk = false;
	 	       XTempList cs = new SelectDmcounterserviceCunderwrite().selectByPayCode(payCode);
	 	       for(boolean y = cs.first();y;y=cs.next()){
	 	       		    if ( cs.get("payDate").equals(csdaily.get("payDate"))){  	       		    	  
	 	       		    	  String channelCode = cs.get("channelCode");	    
	 	       		        String refNo1 =  cs.get("referenceNo1");
	 	       		    	  String refNo2 =  cs.get("referenceNo2");
	 	       		    	  String receiveDate = cs.get("receiveDate");
	 	       		    	  // chk turns true on any pay-date match, even when the payment lookup
	 	       		    	  // below finds nothing; that match then adds no row, and the
	 	       		    	  // placeholder row is skipped too.
	 	       		    	  chk = true;	       		    	  
	 	       		    	  PrimaryKey pk = new PrimaryKey();
	 	       		    	  pk.addKey("channelCode",channelCode);
	 	       		    	  pk.addKey("referenceNo1",refNo1);
	 	       		    	  pk.addKey("referenceNo2",refNo2);	 	       		    	  
	 	       		    	  DmnewcasepaymentBean nw = (DmnewcasepaymentBean)nwc.equal(pk);	 	       		    	  
	 	       		    	  if (nw!=null){
		 	       		    	  	 boolean flag = false;
		 	       		    	   String appRefNo = nw.getAppRefNo().trim();
			 	       			   // look for the application from the month before to the month after receipt
			 	       			   for (int x=-1; x<2; x++){
			 	       		 	         String yymm = DateInfo.nextMonth(receiveDate,x);           
													 // Keeps four characters after the first two as the
													 // yymm suffix of the application table; because of
													 // the break, the earliest of the three months that
													 // holds the application wins.
													 yymm = yymm.substring(2,6);	
				 	       		 	    	   XTempList app = new SelectDmapplicationYYMMCunderwrite().selectByAppRefNo(yymm,appRefNo);	 	       		 	    	   			     	 	       	    
															if (app.recordSize() != 0 &&  app.equal(appRefNo)){
																		String name = DMUtility.preNameFormat(app.get("preName").trim())+app.get("firstName").trim()+" "+app.get("lastName").trim();
																		String[] data = {
																		channelChange,csdaily.get("seq"),
																		csdaily.get("payCode"),status+rStatus,csdaily.get("amountPay"),
																		app.get("policyNo"),name,refNo1,refNo2,
																		cs.get("amountReceive"),app.get("applicationNo"),nw.getStatus(),nw.getStatusDetail(),
																		csdaily.get("branch"),csdaily.get("zone"),app.get("effectiveDate"),
																		cs.get("payDate")
																	};
																		flag = true;
																		vdata.add(data);
																   break;
																}
							             }		 	       	  
	 	       		    	  	 // With no application in any of the three months, the row uses
	 	       		    	  	 // the payment record's names, blank policy and application
	 	       		    	  	 // numbers and an effective date of "00000000".
	 	       		    	  	 if (!flag){
	 	       		    	  	 	  String name = nw.getFirstName()+"  "+nw.getLastName();	       		    	  
															  String[] data = {channelChange,
					 	       		 	    	       csdaily.get("seq"),
					 	       		 	    	       csdaily.get("payCode"),status+rStatus,csdaily.get("amountPay"),
					 	       		 	    	       "",name,refNo1,refNo2,
					 	       		 	    	       cs.get("amountReceive"),"",nw.getStatus(),nw.getStatusDetail(),
					 	       		 	    	       csdaily.get("branch"),csdaily.get("zone"),"00000000",cs.get("payDate")
					 	       		 	   	       };
					 	       		 	                vdata.add(data);	 	       		 	    	  
	 	       		 	               }

	 	       		 	              }	 	       		    
	 	       		    }
	 	       		    
	 	       }//for
	 	       // No counter-service row shares the daily pay date, so a placeholder row with
	 	       // receive amount "0" keeps the record in the report.
	 	       if (chk==false){
	 	       	 String[] data = {
			 	       		 	    	       channelChange,
			 	       		 	    	       csdaily.get("seq"),
			 	       		 	    	       csdaily.get("payCode"),status+rStatus,csdaily.get("amountPay"),
			 	       		 	    	       "","","","",
			 	       		 	    	       "0","","","",
			 	       		 	    	       csdaily.get("branch"),csdaily.get("zone"),"00000000",csdaily.get("payDate")
			 	       		 	    	       };
			 	                vdata.add(data);
	 	       	 }
	 	    } else {
	 	    	System.out.println("status N");
	 	    	String[] data = {
	 	    	channelChange,csdaily.get("seq"),
	 	    	csdaily.get("payCode"),status+rStatus,csdaily.get("amountPay"),
	 	    	"","","","","",
	 	    	"","","",csdaily.get("branch"),csdaily.get("zone"),"00000000",csdaily.get("payDate")
	 	     };
	 	      vdata.add(data);
	 	    }
	 }
	 System.out.println("vdata size : "+vdata.size());
	 return vdata;
	}
  
  /**
   * Selects refund-run rows using payDate as the reference number and returns "R" at the first
   * exact payCode match, otherwise the status argument unchanged; the caller trims payCode, but
   * the table value is not trimmed.
   */
  public String getRefundStatus(String payCode,String payDate,String status) throws Exception{
  	     XTempList rr  = new SelectDmrefundrunCunderwrite().selectByReferenceNo(payDate);  
	     for(boolean y = rr.first();y;y=rr.next()){
		      if (rr.get("payCode").compareTo(payCode)==0){
		  	  	status = "R";     	
				break;	 
		     }
	     }
	     
	  return status;
   }
  
  
}
