package rte.bl.underwrite.preunderwrite;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.List;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

/**
 * Runs one search per sales ID and returns, for each, a list of 19-field rows describing its
 * recent new-business applications.
 */
public class SearchNewCaseCa implements Task{
	
	TLPlan pc = null ;
	/**
	 * The date fields are set once, when the object is built. An instance that lives past midnight
	 * keeps yesterday's window and "today".
	 */
	String dateBack = M.nextdate(M.sysdate(),-30) ;
	/**
	 * The first six characters give the year and month of the 30-day-back date.
	 */
	String dateBackSub = dateBack.substring(0,6) ;	
	String dateBackBack = M.nextdate(M.sysdate(),-365) ;
	String dateBackBackSub = dateBackBack.substring(0,6) ;	
	String sysDate = M.sysdate();
	String currentDate =DateInfo.sysDate();
	
	Mrecord nb ;
	Mrecord rf;
	Mrecord appln;
	Mrecord book1;
	Mrecord job;
	
	/**
	 * The work object must be a List of sales ID strings. The result list holds one row list per
	 * ID, in input order.
	 */
	public Result execute(Object work){
		String showTLP = "0" ;
		String salesID = "" ;
		String salesSecCode = "";
		ArrayList bridge = new ArrayList() ;	
	  try{
	    List salesIDs = (ArrayList)work ;	
		  for (int i=0;i<salesIDs.size();i++){
		  	bridge.add(searchCb((String)salesIDs.get(i))) ;
		  }
		  System.out.println(" show result salesID ="+salesID) ;
	}catch(Exception e){
		return new Result("Error",-1) ;
	}	
	return new Result(bridge,0);
	}
	
	public ArrayList searchCb(String appID){
	    ArrayList lineBack = new ArrayList();
	    int nxtCurrency = 0,bdCurrency=0,sysCurrency=0,curCurrency=0 ;
		nxtCurrency = M.ctoi(dateBackSub);
	    bdCurrency = M.ctoi(dateBack);
	    curCurrency = M.ctoi(DateInfo.sysDate());
	    sysCurrency = M.ctoi(dateBackBack);
	    // This local nb hides the field of the same name, so the search closes it itself.
	    Mrecord nb = (Mrecord)Masic.opens("nbapplication@cbranch");
	    nb.start(2);
	    Mrecord sales = (Mrecord)Masic.opens("person@sales"); // get personID 
	    // The key is the sales ID, then "N", then the date 365 days back, so the scan begins at
	    // this sales ID's oldest record in the last year on index 2.
	    String key =(String)appID+"N"+dateBackBack;
	    System.out.println("key start 2  search date == "+key) ;
	    System.out.println("show date currency ==" + dateBackSub);
	    boolean pick = nb.equalGreat(key);

			// The loop ends when the cursor passes the last record for this sales ID, or at the
			// break below.
			while(pick & appID.compareTo(nb.get("salesID"))==0)
			{
				System.out.println("ok loop 1");
	     	 	String payDate = nb.get("payDate");
	     	 	System.out.println("show payDate loop 1 == "+payDate+" < "+curCurrency);
	     	 	// Dates compare as yyyymmdd integers. Only records paid before today are reported.
	     	 	// The first record paid today or later ends the whole scan for this sales ID, so
	     	 	// any later record is never reached.
	     	 	if(M.ctoi(payDate)<curCurrency) // stop at the first record paid today or later
	     	 	{  
					System.out.println("ok loop 2");
	     	 		String perID1 ="";
					 String tempPolicyNo = (String)nb.get("tempPolicyNo");
					 String tempRpNo = (String)nb.get("tempRpNo");
					 String payDate1 = (String)nb.get("payDate");
					 String salesID = (String)nb.get("salesID");
					if(sales.equal(salesID)) // get personID 
					{
						 perID1 = (String)sales.get("personID");
					}	 	
					 String planCode = (String)nb.get("planCode");
					 String caseOwnerBranch = (String)nb.get("caseOwnerBranch");
					 String yymm = (String)nb.get("yymm");
					 String appNo = (String)nb.get("applicationNo");					
					 String appStatus = (String)nb.get("applicationStatus");
					 String pDate = (String)nb.get("policyDate");
					 String policyNo = (String)nb.get("policyNo");
					 String approv = (String)nb.get("approveLocation");
					System.out.println("ok loop 3"+appStatus+"   "+policyNo+"  "+yymm+"  "+approv);
					// The returned array always has five slots: message, detail, book number, book
					// year and status. Slots 2 and 3 hold values only from getStatusProcess.
					String appSt[] = this.checkStatusRegion(policyNo, yymm, approv, appStatus, appNo, pDate);    
					 System.out.println("ok loop 4");
	     	 		
					String userBra[] = searchUserBr(yymm,appNo) ;  // returns underwriter name and phone
					// This assumes PlanSpec knows every plan code in the file. A null plan here
					// throws, and execute then drops the results for every sales ID.
					pc = PlanSpec.getPlan(planCode);
					String namePlan = (String)pc.name();
					String insurePn[] = searchNbInsure(tempPolicyNo) ;  // เรียกใช้ loop เพื่อ ค้นหา value ของ prename,firstName,LastName
					System.out.println("ok loop 5");
					String owbBra = (String)searchOwnerBr(caseOwnerBranch) ;
			System.out.println("ok loop 6 > 1.tempPolicyNo => "+tempPolicyNo+ 
	     			" 2.tempRpNo => "+tempRpNo+
	     			" 3.payDate =>" +payDate1 +
	     			" 4.saleId =>" + salesID +
	     			" 5.prename =>" + insurePn[0] +
	     			" 6.firstName =>" + insurePn[1] +
				 	" 7.lastName =>" + insurePn[2] +
				 	" 8.planName =>" + namePlan +
				 	" 9.ownerBranch =>" + owbBra +
				 	" 10.nameBra =>" + userBra[0] +
				 	" 11.PhoneBra =>" + userBra[1] +
				 	" 12.msg =>" + appSt[0] +
				 	" 13.detail =>" + appSt[1] +
				 	" 14.perid =>"+perID1 +
				 	" 15.planCode =>"+planCode+
				 	" 16.bookNo ="+appSt[2]+
				 	" 17.yymm =>"+appSt[3]+
					" 18 appStatus =>"+appSt[4]+	
				 	" 19.appoveLocation =>"+approv);

	     			// Each row has 19 fields in this fixed order. Keep it in step with the debug
	     			// print above and with whatever reads the Result.
	     			String messeage[] = {tempPolicyNo,tempRpNo,payDate1,salesID, 
	     							 insurePn[0],insurePn[1],insurePn[2],namePlan,owbBra,userBra[0],
	     							 userBra[1],appSt[0],appSt[1],perID1,planCode,appSt[2],appSt[3],appSt[4],approv };
	     			
	     			System.out.println("check salesId = "+salesID);
	     			System.out.println("check tempRpNo = "+tempRpNo);
	     			System.out.println("check payDates = "+payDate1);
					System.out.println("ok loop 7");
	     			lineBack.add(messeage);
					// The cursor moves only on a reported record. The else branch leaves through
					// break, so the loop cannot spin.
					pick = nb.next() ;
	     	 	} 
	     	 else{
	     	 	System.out.println("else data == "+payDate);
	     	 	break ;
	     	 }
			}
	    nb.close();
	    sales.close();
	    if (rf != null) rf.close();
	    return lineBack ;
	}
	
	 /**
	  * Builds the status message for one application. Approve location "P" is checked by policy
	  * date. "H" is checked by application status: P or M by policy date, R by the refusal record,
	  * and N or U through the job and book files. Any other location falls through and returns
	  * five empty strings.
	  */
	 String[] checkStatusRegion(String policy, String yymm, String approv, String appStatus, String appNo, String pDate){
		 if (rf != null) rf.close();
		 rf= (Mrecord)Masic.opens("refuse@cunderwrite");
		 rf.start(1);
		 System.out.println("ok checkStatusRegion Status >> " + appStatus + " policyNo >>  " +policy +" yymm >> "+yymm+
		 		" approve  " +approv);		    
		 String msg="",detail="",bookNo="",year="",appStatusOut="";
		 	String retur[]= {"","","","",""};
		    if ("P".equals(approv)){
		    	 System.out.println("  show policy,yymm ,approve , appStatus > "+policy+" "+appStatus);
				 // A policy number above "00000000" means a policy has been issued, so its appln
				 // record can give the policy date.
				 if (policy.compareTo("00000000")>0){
					 appln=(Mrecord)Masic.opens("appln"+yymm+"@cunderwrite");
					 appln.start(1);
					 String appDue;
					 if(appln.equal(policy)){
						 System.out.println(" idNo show > " + appln.get("idNo")+" policyDate >> "+appln.get("policyDate"));
						 // The due date is seven working days after the policy date, using
						 // calendar "B". If the policy is not in appln, the passed policy date is
						 // used instead.
						 String date7=DateInfo.nextWorkDay(appln.get("policyDate"),1,"B");
						 appDue=DateInfo.nextWorkDay(appln.get("policyDate"),7,"B");
					 }else{
						 String date7=DateInfo.nextWorkDay(pDate,1,"B");
				         appDue=DateInfo.nextWorkDay(pDate,7,"B");  
					 }	 
			         appln.close();
						// A positive difference of the yyyymmdd integers means today is after the
						// policy date. These are not day counts: 20050301 - 20050228 gives 73, but
						// only the sign is used.
						int data = M.ctoi(currentDate)-M.ctoi(pDate);
						if(data>0){ // policy date has passed
							msg = new StringBuffer((M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")))
			               				.append(policy).toString();
						detail = new StringBuffer((M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")))
											.append(this.formatDate(appDue))
			               					.append(M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb")).toString();
						 retur[0]=msg;
						 retur[1]=detail;
						 retur[2]="";
						 retur[3]="";
						 retur[4]=appStatus;
						 return retur;
					}else{
						msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
						detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e3\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9"); 
						 retur[0]=msg;
						 retur[1]=detail;
						 retur[2]="";
						 retur[3]="";
						 retur[4]=appStatus;
						 return retur;
					}
				 }else{
					msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
					detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e3\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9"); 
					 retur[0]=msg;
					 retur[1]=detail;
					 retur[2]="";
					 retur[3]="";
					 retur[4]=appStatus;
					 return retur;
				  }
	}else if (approv.equals("H")){
		// An application number of nine zeros means the document has no central application number
		// yet, so no file lookup is made.
		if ("000000000".equals(appNo)){
			System.out.println(" into H document not arrive central");
			msg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a8\u00d1\u00b4\u00ca\u00e8\u00a7\u00a4\u00d3\u00a2\u00cd\u00e0\u00a2\u00e9\u00d2 \u00ca\u00b9\u00ad."); 
			detail =M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000"); 
				 retur[0]=msg;
				 retur[1]=detail;
				 retur[2]="";
				 retur[3]="";
				 retur[4]=appStatus;
				 return retur;
			  }
	    else{System.out.println(" into H document arrive central");
		appln=(Mrecord)Masic.opens("appln"+yymm+"@cunderwrite");
		if(appln.equal(appNo)){
			System.out.println(" show idNo now >>  "+appln.get("idNo")+"  1");
			 // If the central record exists, its policy date replaces the one passed in for the
			 // checks below.
			 pDate = appln.get("policyDate");
		}
        appln.close();
			if((appStatus.equals("P"))||(appStatus.equals("M"))){
				String date7=formatDate(DateInfo.nextWorkDay(pDate,1,"H"));
		        String appDue=DateInfo.nextWorkDay(pDate,7,"H");
		        appDue=formatDate(appDue);
        System.out.println("appStatus case P or M Date compare == "+currentDate+"-"+pDate);	
int data = M.ctoi(currentDate)-M.ctoi(pDate);
if(data>0){ // check Expiry
	msg = new StringBuffer((M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")))
	.append(policy).toString();
detail = new StringBuffer((M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e0\u00be\u00d7\u00e8\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8")))
					.append(appDue).append(M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb")).toString();
				 retur[0]=msg;
				 retur[1]=detail;
				 retur[2]="";
				 retur[3]="";
				 retur[4]=appStatus;
}else { // not Expiry
	msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
	detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000"); 
	 retur[0]=msg;
	 retur[1]=detail;
	 retur[2]="";
	 retur[3]="";
	 retur[4]=appStatus;
}
}else if (appStatus.equals("R")) {
	// If no refusal record matches, the five empty strings are returned.
	if(rf.equal(appNo)){
		String status = (String)rf.get("status");
		if(status.equals("A")){	
			// For refusal statuses A, B, C and Z, expiry is measured from one "H" working day
			// after the cancel date.
			String date7=DateInfo.nextWorkDay(rf.get("cancelDate"),1,"H");
int data = M.ctoi(currentDate)-M.ctoi(date7);
if(data>0){ // check Expiry
	msg = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 (\u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a8\u00d2\u00a1\u00c1\u00d5\u00bb\u00d1\u00ad\u00cb\u00d2\u00ca\u00d8\u00a2\u00c0\u00d2\u00be)");
	detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000");
	 retur[0]=msg;
	 retur[1]=detail;
	 retur[2]="";
	 retur[3]="";
	 retur[4]=appStatus;
}else { // not Expiry
	msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
	detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000"); 
	 retur[0]=msg;
	 retur[1]=detail;
	 retur[2]="";
	 retur[3]="";
	 retur[4]=appStatus;
}
		}else if(status.equals("B")){
			String date7=DateInfo.nextWorkDay(rf.get("cancelDate"),1,"H");
			int data = M.ctoi(currentDate)-M.ctoi(date7);
			if(data>0){ // check Expiry
				msg = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 (\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb)");
				detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000");
				 retur[0]=msg;
				 retur[1]=detail;
				 retur[2]="";
				 retur[3]="";
				 retur[4]=appStatus;
			}else { // not Expiry
				msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
	detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000");
				 retur[0]=msg;
				 retur[1]=detail;
				 retur[2]="";
				 retur[3]="";
				 retur[4]=appStatus;
			}			
		}else if(status.equals("C")){
			String date7=DateInfo.nextWorkDay(rf.get("cancelDate"),1,"H");
			int data = M.ctoi(currentDate)-M.ctoi(date7);
			if(data>0){ // check Expiry
				msg = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000");
				 retur[0]=msg;
				 retur[1]=detail;
				 retur[2]="";
				 retur[3]="";
				 retur[4]=appStatus;
			}else { // not Expiry
				msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
	detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000");
				 retur[0]=msg;
				 retur[1]=detail;
				 retur[2]="";
				 retur[3]="";
				 retur[4]=appStatus;
			}			
		}else if(status.equals("Z")){
			String date7=DateInfo.nextWorkDay(rf.get("cancelDate"),1,"H");
			int data = M.ctoi(currentDate)-M.ctoi(date7);
			if(data>0){ // check Expiry
				msg = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000");
				 retur[0]=msg;
				 retur[1]=detail;
				 retur[2]="";
				 retur[3]="";
				 retur[4]=appStatus;
			}else { // not Expiry
				msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
	detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000");
				 retur[0]=msg;
				 retur[1]=detail;
				 retur[2]="";
				 retur[3]="";
				 retur[4]=appStatus;
			}			
		}
		else{
			msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
			detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000"); 
			 retur[0]=msg;
			 retur[1]=detail;
			 retur[2]="";
			 retur[3]="";
			 retur[4]=appStatus;
		}
	} 
}else if((appStatus.equals("N"))||(appStatus.equals("U"))){
	retur=getStatusProcess(appNo, yymm);
	
}else{
	msg =M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
	detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000"); 
	 retur[0]=msg;
	 retur[1]=detail;
	 retur[2]="";
	 retur[3]="";
	 retur[4]=appStatus;
}
		}
	}
		    System.out.println("End checkStatusRegion ");
		    return retur ;
	}
	 

 /**
  * Returns prename abbreviation, first name and last name. All three stay empty when the temporary
  * policy number is not found.
  */
 public String[] searchNbInsure(String tempPolicyNo){
		Mrecord nbIn = (Mrecord)Masic.opens("nbinsured@cbranch");
		 String nbInsure[]={"","",""};
	 	if(nbIn.equal(tempPolicyNo)){	
	 		nbInsure[0]= Prename.getAbb((String)nbIn.get("preName"));
	 		nbInsure[1]=(String)nbIn.get("firstName");
	 		nbInsure[2] =(String)nbIn.get("lastName");
		}
		nbIn.close();
		return nbInsure;
	} 	

 /**
  * Returns the name of the region branch that serves the owner branch. The branch must be in both
  * brafile and portbook. The result is "" if not, or if its region has no branch flagged 'Y'.
  */
 String searchOwnerBr(String caseOwnerBranch){
		Mrecord br = (Mrecord)Masic.opens("brafile@commontable");
		Mrecord pt = (Mrecord)Masic.opens("portbook@cunderwrite");
		String owBranch = "";
		// find the region branch of the owner branch's region
		 if (br.equal(caseOwnerBranch)&&pt.equal(caseOwnerBranch)){
			 // Index 1 is searched by region code. The scan walks every portbook entry of the same
			 // region until it finds one flagged as the region branch.
			 pt.start(1);
			 String  regionCode = (String)pt.get("regionCode");					 
			boolean regionCode1 = pt.equal(pt.get("regionCode"));
    	    while(regionCode1 && regionCode.compareTo(pt.get("regionCode"))==0){
    	    	char isRegionBranch = pt.get("isRegionBranch").charAt(0) ;
    	    	if(isRegionBranch=='Y' && br.equal((String)pt.get("branch"))){
    	    		owBranch = (String)br.get(("branchName"));
    	    		break;
    	    	}
    	    	regionCode1 = pt.next() ;
    	    }
			// Puts portbook back on index 0 for later lookups on the shared file.
			pt.start(0);
		 }
		br.close();
		pt.close();
		return owBranch;
	}

	/**
	 * Returns the underwriter's first name and a phone string with the extension appended. Both
	 * stay empty if yymm is all zeros, if the application is missing, or if no employee matches.
	 */
	String[] searchUserBr(String yymm, String appNo){
		String user="",toPhone="" ;
		Mrecord ees = Masic.opens("employee@cunderwrite");
	    // A yymm of all zeros means there is no monthly appln file to open.
	    if (!M.itis(yymm, '0')){
		      	Mrecord applnRec=(Mrecord)Masic.opens("appln"+yymm+"@cunderwrite");
					if (applnRec.equal(appNo)){
							if (ees.equal(applnRec.get("underwriter"))){
								 user = (String)ees.get("firstName");
								 toPhone = M.stou("0-2000-0001 \u00b5\u00e8")+(String)ees.get("extendedNo") ;
								}
							else{
				 			 // no underwriter record: take the first employee of the section
				 			 ees.start(1);
				 	 		 String sec = MiscFnc.toSectionCode(Structure.underwriteBySalesB(applnRec.get("branch"),applnRec.get("agent"))) ;
				 	 		  // Index 1 is ordered by section. The first key after the section
				 	 		  // code plus "O" is taken, but only if it still belongs to that
				 	 		  // section.
				 	 		  if (ees.great(sec+"O")){
				 	 		  	if (ees.get("section").compareTo(sec)==0){
				 	 			   user = (String)ees.get("firstName");
				 	 			   toPhone = M.stou("0-2000-0001 \u00b5\u00e8")+(String)ees.get("extendedNo") ;
				 	 				}
				 	 			}
				 	 		 // Puts the employee file back on index 0.
				 	 		 ees.start(0) ;
							 }
						  } 
					applnRec.close();
		       	}
		       	ees.close();
		       	String value[] = new String[2];
		       	value[0]= user;
		       	value[1]= toPhone;
		       	
		return value;
	}
    
	/**
	 * Converts yyyymmdd to dd/mm/yyyy, for example "25480315" becomes "15/03/2548". The input
	 * needs at least seven characters or substring throws.
	 */
	String formatDate(String date){
		return new StringBuffer(date.substring(6)).append("/").append(date.substring(4,6)).append("/")
							.append(date.substring(0,4)).toString() ;
	}
	
	/**
	 * Builds the message for N or U applications from the job file and book file. Slot 4 is always
	 * "N", and slot 3 is the four-digit book year.
	 */
	String[] getStatusProcess(String appNo, String yymm){
		int countTime = 0;
		// The book year is "25" plus the first two digits of yymm. For example, yymm "4803" gives
		// "2548", which selects the file ubook2548.
		String bkCurrency = "25"+ yymm.substring(0,2) ;
		   String bookType="", date7="", notiDate="";
			String procStatus= "", weekDay="", bookNo= "",reDate ="",remark="";
		    job=(Mrecord)Masic.opens("job"+yymm+"@cunderwrite");
			 String msg="";
			 String detail = M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1 \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 0-2000-0000");
			 String ret[]={"","","","",""};
			  
			 // keep the values of the last job record of the application
			 boolean j1 = job.equalGreat(appNo);
			  // Each pass overwrites the values, so after the loop they hold the last job record
			  // for this application. If there is none, they stay empty and the final else message
			  // is used.
			  while (j1&&(job.get("applicationNo")).equals(appNo))
	        	{
			         procStatus  = job.get("processNo");
			         notiDate = job.get("sendDate");
			         reDate = job.get("psReceiveDate");
				     remark = job.get("remark");
			     j1 = job.next(); 
	        	} 
				job.close();
			 System.out.println(" job get remark = "+remark+" psReceiveDate = "+reDate+" processNo ="+procStatus);
					// Book files are read only for process numbers 10 and 11. Years before 2548
					// get a fixed message instead.
					if(procStatus.equals("10")||procStatus.equals("11"))
					{
						if(bkCurrency.compareTo("2548")>=0)
			      	   	{                                     				
					      	book1 = (Mrecord)Masic.opens("ubook"+bkCurrency+"@cunderwrite");
			      	  	book1.start(1);
						 boolean b1 = book1.equal(appNo);
				    	// For several books on one application, each pass overwrites msg and
				    	// bookNo, so the last book decides the result.
				    	while (b1&&book1.get("referenceNo").equals(appNo))
				    		{
				    			String bookTy = (String)book1.get("bookType");
				    			String receiveDate = (String)book1.get("receiveDate");
				    			bookNo = (String)book1.get("bookNo");
				    	    	 System.out.println("Method getStatusProcess >> referenceNo = "+appNo+"  "+"bookNo = "+bookNo);
					    	    
				    			// This expires one working day after the send date, using
				    			// DateInfo's default calendar.
				    			if(M.ctoi(currentDate)-M.ctoi(DateInfo.nextWorkDay(notiDate,1))>0){
				    				if(bookTy.equals("02")){
				    					msg = M.stou("\u00e1\u00a8\u00e9\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+formatDate(notiDate);
				    					// The message changes only when a receive date is set and
				    					// the remark starts with this book number.
				    					if(reDate.compareTo("00000000")>0 && remark.indexOf(bookNo)==0){ // มาจากBOOKอะไร
					    					msg = M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
					    				}
				    				}else{
				    					msg = M.stou("\u00e1\u00a8\u00e9\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8")+formatDate(notiDate);
				    					if(reDate.compareTo("00000000")>0 && remark.indexOf(bookNo)==0){ // มาจากBOOKอะไร
					    					msg = M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
					    				}
				    				}
				    			}else{
				    				msg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ");
				    			}
				    		 b1 = book1.next() ;
				    		}
				    		book1.close();                                    			
			      	   	}else{
			      	   		msg = M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4");
				      	   	}
					}
					else {msg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); 
					}
			 ret[0] = msg;
			 ret[1] = detail;
			 ret[2] = bookNo;
			 ret[3] = bkCurrency;
			 ret[4] = "N";
		 return ret;
	}
	
	/**
	 * Closes only the nb and rf fields. If checkStatusRegion has never run, rf is still null.
	 */
	void closeFile(){
		nb.close();
		rf.close();
	}
}
