/*
 * Builds a direct-marketing billing report of policies whose next premium falls due inside a date
 * window. makeReport calls startSearch, which creates the shared temp file and then scans either
 * the individual master from prefix 92 or the ordinary master over branches 801 to 803. A policy
 * passes only if it has a dmmaster record with paymentType '2', payStatus 'P' and a policyStatus1
 * in ILAJ. For each passing policy, premium, period count, name, address and address type are
 * worked out and inserted into temp. makeReport then copies temp to the report file and records
 * status 1, 2 or 9.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BackSearchBillPaymentPeriod implements UnwRpt{
	/**
	 * Cursors opened once in the constructor and shared by every method; dmmast is repositioned
	 * for each policy and addr for each getAddressType call.
	 */
	Mrecord ord, ind,dmmast,addr;
	TempMasicFile temp;
	String[] tfield={"policyNo","firstName","lastName","name","premium","payPeriod","dueDate",
						 "mode","effectiveDate","branch","addType","planCode","totalPeriod","address1","address2",
						 "address3","type","seqNo","sendDate","receiveDate","receiveName",
						 "rdNo","status","rejectDetail","comment" };
	int[] tlen={8, 30, 30, 120, 10, 6, 8, 1, 8, 3, 1, 4, 2, 200,200,200, 2, 1, 8, 8, 60,13, 1 ,40,40 };
	boolean remote=false;

public BackSearchBillPaymentPeriod() throws Exception {
	super();
	System.out.println("********BackSearchBillPaymentPeriod*********" );	
	ord=CFile.opens("ordmast@mstpolicy");   
    ind=CFile.opens("indmast@mstpolicy");
    dmmast=CFile.opens("dmmaster@cunderwrite");
    addr=CFile.opens("address@mstperson");
    // Selects the ord key walked by the branch-range scan in searchPolicy.
    ord.start(2);
  
}
	public  void makeReport(String[] args){
	System.out.println("********makeReport*********" );
		
		// The args layout is: 0 app server, 1 output file name, 2 to 6 the date, policy type,
		// month flag, start date and end date given to startSearch.
		String appserv = args[0];
		String filename = args[1];
		try{
			System.out.println("before into startSearch process");
			startSearch(args[2],args[3],args[4],args[5],args[6]);
			System.out.println("End startSearch process! ");
			// temp exists only after startSearch has built it, so the search must run first.
			if(temp.fileSize()!=0){
				RteRpt.recToTemp(temp,filename);
				System.out.println("write record --> complete");
				RteRpt.insertReportStatus(appserv,filename,1);
				System.out.println("write status report --> complete");
			}
			else RteRpt.insertReportStatus(appserv,filename,2);
			temp.close();
		}catch (Exception e){ 
			System.out.println("err : "+e.getMessage());
			// Any exception in the search or the copy is reported with status 9.
			RteRpt.insertReportStatus(appserv,filename,9);
		}
	}
	
public void startSearch(String date ,String policyType,String bool,String sDate,String eDate) throws Exception{  
	System.out.println("********startSearch*********" );
	temp= new TempMasicFile("dmapp",tfield,tlen);
	// Two keys are declared: addType then policyNo, and policyNo alone.
	temp.keyField(false,false,new String[]{"addType","policyNo"});
	temp.keyField(false,false,new String[]{"policyNo"});
	temp.buildTemp();
	System.out.println(" can build Temp in startSearch");
	// 'I' selects the individual master with the fixed prefix "92"; every other letter goes to
	// searchPolicy, which filters only on 'O' and 'P'.
	if(policyType.charAt(0)=='I') searchPolicyInd(date,"92",bool,sDate,eDate);
	else   searchPolicy(date,policyType,bool,sDate,eDate);
   System.out.println(" temp size = "+temp.fileSize());
}

 public void searchPolicy(String date ,String policyType,String bool,String sDate,String eDate) throws Exception{
	 System.out.println("********searchPolicy*********" );
	 System.out.println("date : "+date+" policyType : "+policyType+" bool"+bool+" startDate "+sDate+" endDate "+eDate);
	 // With the flag "true", date is a month: date+"01" is moved back one month and cut to six
	 // characters, so the window opens one month early. Otherwise the window opens at sDate moved
	 // back one month.
	 String startCheck = bool.equals("true")?
		 			DateInfo.nextMonth(date+"01",-1).substring(0,6) :
		 			DateInfo.nextMonth(sDate,-1);
	 System.out.println("startCheck : "+startCheck);
	 // In month mode the end of the window is the month in date, and dueCheck is also cut to six
	 // characters, so month is compared with month.
	 eDate = bool.equals("true") ? date : eDate;
	 System.out.println("endDate : "+eDate);
     boolean st = ord.equalGreat("801");
     String dueDate,dueCheck,payPeriod,mode,premium,name,address[];
       // The scan ends at end of file or once M.cmps of branch against "803" turns positive.
       while(st && M.cmps(ord.get("branch"),"803")<=0){
    	  int numPAPlan=1; 
    	  String fName="",lName="";
    	  System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++"+ord.get("branch"));
    	  System.out.println(ord.get("policyNo")+"     dueDate : "+ord.get("dueDate"));
    	  System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
    	  // 'O' drops PA and DM PA plans, 'P' keeps only those, and any other letter applies no
    	  // plan filter.
    	  if(policyType.charAt(0)=='O'){
    		  if (PlanType.isPAPlan(ord.get("planCode"))||PlanType.isDMPAPlan(ord.get("planCode"))) {System.out.println("not ord");st = ord.next();continue;}
		  }
		  else if(policyType.charAt(0)=='P'){ 
			  if (!PlanType.isPAPlan(ord.get("planCode"))&&!PlanType.isDMPAPlan(ord.get("planCode"))) {System.out.println("not pa ");st = ord.next();continue;}
		  }
		  
		  // Each rejection advances the cursor itself before continue; without that the same
		  // record would be read again.
		  if(!dmmast.equal(ord.get("policyNo"))){System.out.println("not eq dmmaster@cunderwrite");st=ord.next();continue;}
		  else if(dmmast.get("paymentType").charAt(0)!='2') {System.out.println("paymentType = "+dmmast.get("paymentType"));st=ord.next();continue;}
		  else if(dmmast.get("payStatus").charAt(0)!='P') {System.out.println("paystatus : "+dmmast.get("payStatus"));	st=ord.next();continue;}
		  else if("ILAJ".indexOf(ord.get("policyStatus1").trim())<0) {System.out.println("continue policyStatus "+ord.get("policyStatus1"));st=ord.next();continue;}
		 
		  dueDate = ord.get("dueDate");
		  System.out.println("dueDate : "+dueDate);
		  dueCheck = bool.equals("true") ? dueDate.substring(0,6) :  dueDate;
		  System.out.println("dueCheck : "+(dueCheck));
		  // Both window ends are inclusive.
		  if (M.cmps(dueCheck ,startCheck) >= 0 && M.cmps(dueCheck,eDate)<=0) {
			String totalPeriod="1";
		    mode = ord.get("mode");
		    // A DM PA plan whose ord mode is '0' takes its mode from dmmaster instead.
		    if(DMUtility.isDMPAPlanByPolicy(ord.get("policyNo"))&&ord.get("mode").charAt(0)=='0')
		        	mode=dmmast.get("mode");
		    System.out.println("mode : "+mode);
			  // Mode '0' gives 3 periods, raised to 4 by the M.cmps check of the due month against
			  // date, or of the full dueDate against sDate when M.itis(date,'0') holds.
			  if(mode.charAt(0)=='0'){
				  totalPeriod = "3";
				  if (!M.itis(date,'0')) {
					 if (M.cmps(dueDate.substring(0,6), date)== -1) totalPeriod = "4";
				  }
				  else {
					  if(M.cmps(dueDate,sDate)==-1)totalPeriod="4";
				  }
			  }
			 
			  payPeriod= Insure.nextPayPeriod(ord.get("payPeriod"),mode);
			  // This tests ord's own mode, not the possibly replaced mode, so it selects the same
			  // policies as the test above.
			  if(DMUtility.isDMPAPlanByPolicy(ord.get("policyNo"))&&ord.get("mode").charAt(0)=='0') {
			 	 System.out.println("PA maste mode 0");
			 	// Modes '1', '2' and '4' bill 12 periods only when payPeriod ends in "12" and
			 	// count with their own mode; otherwise they bill 1 period counted as mode '0'. Any
			 	// other mode keeps the earlier totalPeriod.
			 	switch (mode.charAt(0)){
 				         case '0': numPAPlan=1;
 				             totalPeriod=calPeriodPA(ord.get("payPeriod"),mode);
 				             break;
 				         case '1': 
			 			       if (ord.get("payPeriod").substring(2).equals("12")){
			 			    	 numPAPlan=12;
			 					 totalPeriod=calPeriodPA(ord.get("payPeriod"),mode);
			 			       }
			 			       else { 
			 			    	  numPAPlan=1;
			 			    	  totalPeriod=calPeriodPA(ord.get("payPeriod"),"0");
			 				   }
			 			       break;			         
				         case '2': 
				        	   if (ord.get("payPeriod").substring(2).equals("12")){
				        		   numPAPlan=12;
				        		   totalPeriod=calPeriodPA(ord.get("payPeriod"),mode);
				        		}
				        	   else { 
					        		  numPAPlan=1;
					        		  totalPeriod=calPeriodPA(ord.get("payPeriod"),"0");
					        	   }
				               break;
		        		 case '4':
			         				if (ord.get("payPeriod").substring(2).equals("12")){
			         					numPAPlan=12;
			         					totalPeriod=calPeriodPA(ord.get("payPeriod"),mode);
				         			}
		         					else {
		         						numPAPlan=1;
		         						totalPeriod=calPeriodPA(ord.get("payPeriod"),"0");
		         					}
		         					break;
		              }	
			 	// For these plans the reported period is always the next one under mode '0',
			 	// whatever branch the switch took.
			 	payPeriod= Insure.nextPayPeriod(ord.get("payPeriod"),"0");
			  }
				 
			 System.out.println("payPeriod : "+payPeriod);
			 System.out.println("totalPeriod : "+totalPeriod);
			 // Adds numPAPlan consecutive period premiums, so a 12-period PA bill totals a year.
			 premium=calPremium(mode,payPeriod,ord.get("policyNo"),numPAPlan);
			 // A premium that does not compare above "0" drops the policy.
			 if (M.cmps(premium,"0")<=0) {
			 	System.out.println(" continue premium : "+premium);
			 	st = ord.next();  continue;
			 }
			 
			  name = "";
			  name =  DMUtility.getMasterName(ord.get("policyNo"));
			  // Plan DT shows the second getNameForPost element, then a fixed label and the first
			  // element, closed with a parenthesis.
			  if(ord.get("planCode").equals("DT")){
				  String[] sName = DMUtility.getNameForPost(ord.get("policyNo"));
				  name = sName[1]+" "+ M.stou("( ผู้ปกครอง ")+sName[0] + " )";
			  }
			  
			  // fName and lName stay empty when the vector holds fewer than three entries.
			  Vector vName= DMUtility.getMasterNameVector(ord.get("policyNo"));
			  // The check guarantees the three elements that are read.
			  if(vName.size()>=3){
				  fName=(String)vName.get(1);
				  lName=(String)vName.get(2);
			  }
			  // Elements 0 to 2 of the address array fill the three address fields.
			  address = DMUtility.getMasterAddressMultiLine(ord.get("policyNo"),0);
			  System.out.println("****** addTemp 1 *******");  
			  System.out.println("premium : "+premium);
			  temp.set("policyNo",ord.get("policyNo"));
			  temp.set("firstName",fName);
			  temp.set("lastName",lName);
			  temp.set("name",name);
			  temp.set("premium",premium);
			  temp.set("payPeriod",payPeriod);
			  temp.set("dueDate",ord.get("dueDate"));			  
			  temp.set("mode", mode);
			  temp.set("effectiveDate",ord.get("effectiveDate"));
			  temp.set("branch",ord.get("branch"));
			  temp.set("addType",getAddressType(ord.get("contactAddressID")));
			  temp.set("planCode",ord.get("planCode"));
			  temp.set("totalPeriod",totalPeriod);			  
			  temp.set("address1",address[0]);
			  temp.set("address2",address[1]);
			  temp.set("address3",address[2]);
			  // Tracking fields start with type 19, sequence 1, zero send and receive dates and
			  // blank receiver and status data.
			  temp.set("type","19"); temp.set("seqNo","1");
			  temp.set("sendDate","00000000");temp.set("receiveDate","00000000");
			  temp.set("receiveName","");temp.set("rdNo","");temp.set("status","");temp.set("rejectDetail","");
			  temp.set("comment","");
			  System.out.println("before Insert "+temp.fileSize());
			  // A failed insert is only logged, and the scan goes on.
			  if(!temp.insert())System.out.println("not insert ");
			  System.out.println("after Insert "+temp.fileSize());
		}
		else System.out.println("dueDate not date");
		// This advances the cursor both when a row is inserted and when the due date falls outside
		// the window.
		st = ord.next();
	}
}

// Counts the periods from payPeriod up to the month where the given mode's billing cycle closes.
public String calPeriodPA(String payPeriod,String mode) throws Exception{
	 System.out.println("********calPeriodPA*********" );
	 String total="0";
	 // The do-while counts at least one period before the first stop test.
	 do {
		total=M.addnum(total,"1");	 
		System.out.println("payPeriod : "+payPeriod+"  mode : "+mode+" total : "+total );
		payPeriod = Insure.nextPayPeriod(payPeriod,mode);
	 }
	 // Looping continues while M.cmps of the period suffix, taken from index 2, against the mode's
	 // boundary is negative; the boundary is "12" for mode 0 and "01", "02" or "04" for modes 1, 2
	 // and 4.
	 while (mode.charAt(0)=='0'?M.cmps(payPeriod.substring(2),"12")<0:
		mode.charAt(0)=='1'?M.cmps(payPeriod.substring(2),"01")<0:
		 mode.charAt(0)=='2'?M.cmps(payPeriod.substring(2),"02")<0:
		 mode.charAt(0)=='4'?M.cmps(payPeriod.substring(2),"04")<0:true); 	 
	 return total; 
	 
}

/**
 * Set when the object is built and used by searchPolicyInd to pick 3 or 4 periods.
 */
String sysDate=DateInfo.sysDate();

public void searchPolicyInd(String date ,String policy,String bool,String sDate,String eDate) throws Exception{
	
	System.out.println("********searchPolicyInd*********" );	
	// The cursor starts at the first key not below the prefix.
	boolean ok = ind.equalGreat(policy);   
	 String startCheck = bool.equals("true")?	 			
			 	DateInfo.nextMonth(date+"01",-1).substring(0,6) :
	 			DateInfo.nextMonth(sDate,-1);
	 	System.out.println("startCheck : "+startCheck);
	 	eDate = bool.equals("true") ? date : eDate;
	 	System.out.println("endDate : "+eDate);
    // mode is never reassigned, so each row records mode 0 and premiums are looked up for mode
    // '0'.
    String dueDate,mode="0",premium,name,address[];
    
    // The loop runs while the first two characters of policyNo match the prefix.
    while(ok && M.cmps(policy.substring(0,2),ind.get("policyNo").substring(0,2))==0){
    	 String fName="",lName ="";
    	 System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
         System.out.println(ind.get("policyNo"));
         System.out.println(ind.get("policyStatus1"));
         System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
    	if(!dmmast.equal(ind.get("policyNo"))){System.out.println("not eq dmmaster@cunderwrite");ok=ind.next();continue;}
    	if(dmmast.get("paymentType").charAt(0)!='2') {System.out.println("paymentType = "+dmmast.get("paymentType"));ok=ind.next();continue;}
    	if(dmmast.get("payStatus").charAt(0)!='P') {System.out.println("paystatus : "+dmmast.get("payStatus"));ok=ind.next();continue;}
		if("ILAJ".indexOf(ind.get("policyStatus1").trim())<0) {System.out.println("continue policyStatus "+ind.get("policyStatus1"));ok=ind.next();continue;}
    	 
    	// The due date is the first of the month after payPeriod.
    	dueDate= DateInfo.nextMonth(ind.get("payPeriod")+"01",1);
		System.out.println("dueDate : "+dueDate);
		 String dueCheck = bool.equals("true") ? dueDate.substring(0,6) :  dueDate;
		System.out.println("dueCheck : "+dueCheck);
		if (M.cmps(dueCheck ,startCheck) >= 0 && M.cmps(dueCheck,eDate)<=0) {
    
	    	 premium= calPremiumInd(ind.get("policyNo"),ind.get("payPeriod"),mode);
	    	 // Because mode stays '0', this is 3, raised to 4 by the M.cmps check of dueDate
	    	 // against sysDate.
	    	 String totalPeriod ="3";
			  if(mode.charAt(0)=='1')totalPeriod = "1";
			  else {
			   	if (M.cmps(dueDate,sysDate)==-1) totalPeriod = "4";
		  	  }			
		      System.out.println("totalPeriod : "+totalPeriod);
	    	 if (M.cmps(premium,"0")<=0) {ok=ind.next();continue;}
	    	 name = "";
			  name =  DMUtility.getMasterName(ind.get("policyNo"));
			  if(ind.get("planCode").equals("DT")){
				  String[] sName = DMUtility.getNameForPost(ind.get("policyNo"));
				  name = sName[1]+" "+ M.stou("( ผู้ปกครอง ")+sName[0] + " )";
			  }
			  
			  Vector vName= DMUtility.getMasterNameVector(ind.get("policyNo"));
			  if(vName.size()>=3){
				  fName=(String)vName.get(1);
				  lName=(String)vName.get(2);
			  }
			  address = DMUtility.getMasterAddressMultiLine(ind.get("policyNo"),0);
			 System.out.println("****** addTemp 2 *******");
	    	 temp.set("policyNo",ind.get("policyNo"));
			 temp.set("firstName",fName);
			 temp.set("lastName",lName);
			 temp.set("name",name);
			 temp.set("premium",premium);
			
			 // The stored period is the month after payPeriod, cut to six characters.
			 temp.set("payPeriod",DateInfo.nextMonth(ind.get("payPeriod"),1).substring(0,6));
			 temp.set("dueDate",dueDate);			  
			  temp.set("mode",mode);		  
			  
			  temp.set("effectiveDate",ind.get("effectiveDate"));
			  temp.set("branch",ind.get("branch"));
			  temp.set("addType",getAddressType(ind.get("contactAddressID")));
			  temp.set("planCode",ind.get("planCode"));
			  temp.set("totalPeriod",totalPeriod);	
			  
			  temp.set("address1",address[0]);
			  temp.set("address2",address[1]);
			  temp.set("address3",address[2]);
		  
			 temp.set("type","19"); temp.set("seqNo","1");
			 temp.set("sendDate","00000000");temp.set("receiveDate","00000000");
			 temp.set("receiveName","");temp.set("rdNo","");temp.set("status","");temp.set("rejectDetail","");
			 temp.set("comment","");
			System.out.println("before Insert "+temp.fileSize());
			if(!temp.insert())System.out.println("not insert ");
			System.out.println("after Insert "+temp.fileSize());
		}
		else System.out.println("dueDate not date");
    	ok=ind.next();	
    }
}


public String calPremiumInd(String policyNo,String payP,String mode) throws Exception{
	System.out.println("********calPremiumInd*********" );	
	String premium="0",period=payP;
	premium = DMUtility.getMasterPremium(policyNo,period);
	// For DM individual plans in mode '1', the single premium goes through M.multiply by 12 with
	// scale 2, then by 0.95 with scale 0.
	if(DMUtility.isDMIndPlanByPolicy(policyNo)&&mode.charAt(0)=='1') {
		premium = M.multiply(premium,"12",2); 
		premium = M.multiply(premium,"0.95",0);
	}
	return premium;
}


public String getDueInd(String payP,String pNo){
	System.out.println("********getDueInd*********" );	
	// The year is taken from characters 0 to 4 and the month from 4 to 6; a month stepped past 12
	// wraps to 01 of the next year, and the day is always 01.
	String day="01",year=payP.substring(0,4),period=payP.substring(4,6);
	period = M.inc(period);
	if (M.cmps(period,"12")>0) {
		period = "01";
		year = M.inc(year);
	}
	return year+""+period+""+day;
}


public String getNextPeriodInd(String payP){
	System.out.println("********getNextPeriodInd*********" );	
	// This is the same stepping as getDueInd, without the day.
	String year=payP.substring(0,4),period=payP.substring(4,6);
	period = M.inc(period);
	
	if (M.cmps(period,"12")>0) {
		period = "01";
		year = M.inc(year);
	}
		return year+""+period;
}

public String calPremium(String mode, String payPeriod, String policyNo,int numPAPlan) throws Exception {
	System.out.println("********calPremium*********" );
	String premium="0";
	// Each pass adds that period's premium and moves to the next period by mode; a numPAPlan of 0
	// returns "0".
	for(int i=0;i<numPAPlan;i++){
		premium=M.addnum(premium,DMUtility.getMasterPremium(policyNo,payPeriod)); 
		payPeriod = Insure.nextPayPeriod(payPeriod,mode);	
	}
	
	return premium;
}
public String getMasterName(String policyNo) throws Exception {
	System.out.println("********getMasterName*********" );	
	String name="";
	String[] mstf= {"indmast@mstpolicy","ordmast@mstpolicy","whlmast@mstpolicy"};
	
	Mrecord mst;
	// indmast, ordmast and whlmast are tried in that order, and the first with a non-empty name
	// wins.
	for(int i=0;i<mstf.length;i++){
		mst=CFile.opens(mstf[i]);
		if(mst.equal(policyNo)){
	    	Mrecord nameRec=CFile.opens("name@mstperson");
	    	if(nameRec.equal(mst.get("nameID"))){
		    	// A numeric preName is replaced by its Prename abbreviation; it is joined to the
		    	// first name with no space.
		    	if(M.numeric(nameRec.get("preName"))){
		    		name=Prename.getAbb(nameRec.get("preName"));
		    	}else{
		    		name=nameRec.get("preName");
		    	}
	        	name+=nameRec.get("firstName");
	      	    name+=" "+nameRec.get("lastName");	
	    	}
	    	if(name.length()>0) break;
		}
		
	}	
	return name;
}

public String getAddressType(String contactAddressID){
	System.out.println("********getAddressType*********" );	
	// Defaults to "1", including when no address record matches; "0" marks a Bangkok or
	// parcel-boundary tumbon.
	String addrType="1";
	if( addr.equal(contactAddressID)){
		if (AddressFnc.itisBangkok(addr.get("tumbon"))||
	 		AddressFnc.itisBoundaryForParcel(addr.get("tumbon")))
		addrType="0";
	}
	return addrType;
	
}

}
