package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.account.DbFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.log.LogFile;
import utility.support.DateInfo;

/**
 * Collects per-plan daily counts of new cases, approvals, refusals and cancellations into a temp
 * file, then writes them to a CSV and a database table or reads them back as a report.
 */
public class SearchPlanByCase extends Mrte {
private Connection con = null; 
	
	Mrecord newCase,saleChannel,refundMain;
	Mrecord counterService,recurring,transfer,nbApp,branchFile,refuse;
	Mrecord yellowInfo;
	TempFile tmp;				

	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,5);
	}
	
	/**
	 * Param holds database, user, search mode, and start and end transaction dates; "NEWCASE" rows
	 * skip plans whose newcase count is "0", other modes return every plan.
	 */
	public Object result(Object param) throws Exception {		
		Vector	ans = new Vector();
		String[] startend = (String[])param;
								
		String searchBy = startend[2];
		
		// The temp file must be keyed by planCode alone here so rows from different dates for one
		// plan are summed into one record.
		createTempFileSQL();
		
		// sum up the stored rows per plan
		selectToMySQL(startend);
		
		for (boolean ret=tmp.first(); ret; ret=tmp.next()) {
			if (searchBy.equals("NEWCASE")) {
				if (! M.itis(tmp.get("newcase"),'0')) 
	    			ans.add(new String[]
	    				{tmp.get("planCode"),
	    				 tmp.get("newcase"),
	    				 tmp.get("premium")
						 });
			}else{
				ans.add(new String[]
						{tmp.get("planCode"),
					 	tmp.get("approve"),
					 	tmp.get("pOld"),
					 	tmp.get("pNew"),
					 	tmp.get("pOther"),
					 	tmp.get("cOld"),
					 	tmp.get("cNew"),
					 	tmp.get("cOther") });
			}
		}
				
		return ans;
	}
	
	/**
	 * Each file is positioned on the index the search methods rely on; nbApp, newCase and refuse
	 * are switched to other indexes inside those methods.
	 */
	public void setOpenFile() throws Exception {
	
		newCase = CFile.opens("dmnewcasepayment@cunderwrite");		
		counterService = CFile.opens("dmcounterservice@cunderwrite");
		counterService.start(3);
		recurring = CFile.opens("dmrecuringnewcase@cunderwrite");
		recurring.start(1);									// channelCode,payDate
		transfer = CFile.opens("dmtransferbanknewcase@cunderwrite");
		transfer.start(1);									// channelCode,payDate
		nbApp = CFile.opens("nbapplication@cbranch");
		branchFile= CFile.opens("brafile@commontable");
		refuse = CFile.opens("refuse@cunderwrite");		
		refundMain = CFile.opens("dmrefundmain@cunderwrite");
		refundMain.start(3);
		yellowInfo = CFile.opens("yellowinfo@cunderwrite");		
		saleChannel = CFile.opens("dmsalechannel@cunderwrite");		
	}

	//-- ยื่นใหม่ --//
	public void searchNBApplication(String date) throws Exception {
		boolean forLn;
		System.out.println("newcase");
			
		// Lookup key is channelCode + referenceNo1 + referenceNo2, so each payment row is matched
		// to its new case by exact concatenation.
		newCase.start(0);					// by channelCode,refr1,refr2
		// The counter service index is read from the first row at or after the date and stops as
		// soon as payDate differs, so only that day is counted.
		forLn = counterService.equalGreat(date);
		while (forLn && counterService.get("payDate").equals(date)) {
			if (newCase.equal(counterService.get("channelCode") + 
							  counterService.get("referenceNo1") +
							  counterService.get("referenceNo2")) )  {
					updateDetail(date,
								 newCase.get("planCode").trim(),
								 "0",
								 newCase.get("amountTL"));
			}
			forLn = counterService.next();						
	    }
	    
	    // Only sale channels with status 'Y' are scanned for recurring and bank transfer payments.
	    for (boolean retln=saleChannel.first(); retln; retln=saleChannel.next()) {
			if (saleChannel.get("status").charAt(0) == 'Y') {
			    forLn = recurring.equalGreat(saleChannel.get("channelCode")+date);
				while (forLn && recurring.get("channelCode").equals(saleChannel.get("channelCode")) && recurring.get("payDate").equals(date)) {
					if (newCase.equal(recurring.get("channelCode")+
									  recurring.get("referenceNo1")+
									  recurring.get("referenceNo2") )) {
						updateDetail(date,
								     newCase.get("planCode").trim(),
								     "0",
								     newCase.get("amountTL"));
					}
					forLn = recurring.next();							    				    		
	    		}
			    forLn = transfer.equalGreat(saleChannel.get("channelCode")+date);
				while (forLn && transfer.get("channelCode").equals(saleChannel.get("channelCode")) && transfer.get("payDate").equals(date)) {
					if (newCase.equal(transfer.get("channelCode")+
									  transfer.get("referenceNo1")+
									  transfer.get("referenceNo2") )) {
						updateDetail(date,
								     newCase.get("planCode").trim(),
								     "0",
								     newCase.get("amountTL"));
				    }
					forLn = transfer.next();								    				    		
	    		}	    									
			}
		}

		// Index 4 starts with caseOwnerBranch then payDate, so each branch's rows for the day are
		// contiguous.
		nbApp.start(4);								// by caseOwnerBranch,payDate
		for (boolean ret=branchFile.first(); ret; ret=branchFile.next()) {

			forLn = nbApp.equal(branchFile.get("branch")+date);
			while (forLn && branchFile.get("branch").equals(nbApp.get("caseOwnerBranch"))
						 && date.equals(nbApp.get("payDate")) ) {
				
				System.out.println("yymm : " +nbApp.get("yymm")+"  appNo : " +nbApp.get("applicationNo"));				
				if (nbApp.get("planCode").trim().equals("TE07")) {
					System.out.println("TE07 yymm : " +nbApp.get("yymm")+"  appNo : " +nbApp.get("applicationNo"));					
				} 
				// Application detail lives in a per-month file named from the row's yymm, opened
				// again for every matching row.
				Mrecord appln = CFile.opens("appln"+nbApp.get("yymm")+"@cunderwrite");
				if (appln.equal(nbApp.get("applicationNo"))) {
			        String ptType = ""+PlanType.planType(nbApp.get("planCode"));
			        String premium;
					// Plan type 'I' premiums are taken as is; others are converted to an annual
					// amount by payment mode.
					if (ptType.charAt(0) == 'I') premium = appln.get("lifePremium");
					else premium = calAmountTL(appln.get("lifePremium"),appln.get("mode"));
					updateDetail(date,nbApp.get("planCode").trim(),"0",premium);					
				}
				forLn = nbApp.next();
			}
		}
	}

	public void searchRefuse(String date) throws Exception {
		boolean forGp,forLp;
		
		System.out.println("refuse");

		// check refuse
		refuse.start(2);
		nbApp.start(0);
		forGp = refuse.equal(date);
		while (forGp && date.equals(refuse.get("cancelDate")) ) {
			// Only statuses A, B, Z and C are counted; C goes to the cancel columns, the rest to
			// the refuse columns.
			if ("ABZC".indexOf(refuse.get("status")) >= 0) {
				if (nbApp.equal(refuse.get("tempPolicyNo").trim())) {
					String pOld="0",pNew="0",pOther="0";
					Mrecord his = CFile.opens("his"+nbApp.get("yymm")+"@cunderwrite");							
					// A refusal is "other" when no Y001 history or yellow info exists; "new" when
					// yellow info was recorded on or after the cancel date, otherwise "old".
					if(!his.equal(nbApp.get("applicationNo")+"Y001")) {
						pOther = "1";
					} else if (!yellowInfo.equal(his.get("index").substring(0,10))) {
						pOther = "1";
					} else if (M.cmps(yellowInfo.get("recordDate"),refuse.get("cancelDate")) >= 0) {
						pNew = "1";
					}else {
						pOld = "1";
					}
					updateDetail(date,
								refuse.get("planCode").trim(),
								refuse.get("status"),pNew,pOld,pOther);
				}
			}
			forGp = refuse.next();					    					
		}

		//check refuse by Refunds
		newCase.start(0);
		// Refund index 3 is read from the first key at or after "N" and stops once case no longer
		// starts with 'N'.
		forLp = refundMain.equalGreat("N");
		while (forLp && refundMain.get("case").charAt(0) == 'N') {
			if (refundMain.get("policyNo").trim().length() != 0) {
				// Only refunds whose remark contains this text and whose refundDate equals the day
				// count as refusals with status B, in the "other" column.
				if (refundMain.get("remark").trim().indexOf(M.stou("\u00a1\u00d2\u00c3\u00ec\u00b4\u00e0\u00cb\u00c5\u00d7\u00cd\u00a7")) >= 0) {
			   		 	if (M.cmps(refundMain.get("refundDate"),date) == 0) { 	 					 							    							
    						if (newCase.equal(refundMain.get("referenceNo"))) {
			        			updateDetail(date,
			        						 newCase.get("planCode").trim(),
			        						 "B","0","0","1");
					    	}
				    	}
				}
			}
	   		forLp = refundMain.next();
		}
	}
	
	public void searchDaily(String date) throws Exception {	
		System.out.println("approve");
		
		// Date is yyyymmdd; daily files are named by yyyymm, dmapplication files by the last four
		// digits, e.g. 25470315 gives daily254703 and dmapplication4703.
		String yymm = date.substring(0,6);
		Mrecord daily = CFile.opens("daily"+yymm+"@cunderwrite");
		daily.start(2);												// by policyDate,policyNo.
		Mrecord dmApp = CFile.opens("dmapplication"+yymm.substring(2,6)+"@cunderwrite");
			 
		// Daily index 2 keys on day of month, so only the dd part is matched.
		for (boolean ret=daily.equal(date.substring(6,8)); ret && date.substring(6,8).equals(daily.get("policyDate")); ret=daily.next()) {
	       	updateDetail(date,daily.get("planCode").trim(),"2","0");					    							    			    							    										    			
		}
		System.out.println("approve dm");
		
		for (boolean retgp=dmApp.first(); retgp; retgp=dmApp.next()) {
			if (M.cmps(dmApp.get("policyDate"),date) == 0) {
		   		updateDetail(dmApp.get("policyDate"),dmApp.get("planCode").trim(),"2","0");					    							    			    							    										    			
			}
		}			
	}
	
	/**
	 * Annualises a premium: monthly times 12, half-yearly times 2, quarterly times 4, yearly and
	 * single unchanged; any other mode returns "".
	 */
	public String calAmountTL(String premium,String mode) throws Exception {
		String tlNbr="";
			
		switch(mode.charAt(0)) {
		    case '0' : {			// month
		    			tlNbr = M.multiply(premium,"12",0); 
		    			break;
		    }
		    case '1' : {			// year
		    			tlNbr= premium ;
		    			break;
		    }
		    case '9' : {			// single
		    			tlNbr= premium ;
		    			break;
		    }		    					    				    			
		    case '2' : {			// half
		    			tlNbr= M.multiply(premium,"2",0);
		    			break;
		    }		
		    case '4' : {			// quarter
		    			tlNbr= M.multiply(premium,"4",0);
		    			break;
		    }		    			    		    		    
		}
		return tlNbr;
	}
	
	/**
	 * Status 'C' adds the counts to the cancel columns, anything else to the refuse columns; a new
	 * plan/date row starts with zero newcase, approve and premium.
	 */
	public void updateDetail(String transDate,String planCode,String status,String pNew,String pOld,String pOther) throws Exception {
		String newOld="0";
		String newNew="0";
   		String newOther="0";
   		String aOld  ="0";
   		String aNew  ="0";
   		String aOther ="0";
		if(status.charAt(0) == 'C') {
			aOld = pOld; aNew = pNew; aOther = pOther;
		}else{
			newOld = pOld; newNew = pNew; newOther = pOther;
		}		
		if( tmp.equal(transDate+planCode)) {
    		tmp.set("pOld",M.addnum(tmp.get("pOld"),newOld));
    		tmp.set("pNew",M.addnum(tmp.get("pNew"),newNew));
    		tmp.set("pOther",M.addnum(tmp.get("pOther"),newOther));
    		tmp.set("cOld",M.addnum(tmp.get("cOld"),aOld));
    		tmp.set("cNew",M.addnum(tmp.get("cNew"),aNew));
    		tmp.set("cOther",M.addnum(tmp.get("cOther"),aOther));    		
    		tmp.update();
		}else{
					tmp.newRecord();
			   		tmp.set("transDate",transDate);
					tmp.set("planCode",planCode);
					tmp.set("newcase","0");
					tmp.set("approve","0");
					tmp.set("premium","0");
					tmp.set("pOld",newOld);
					tmp.set("pNew",newNew);
					tmp.set("pOther",newOther);
					tmp.set("cOld",aOld);
					tmp.set("cNew",aNew);
					tmp.set("cOther",aOther);					
					tmp.add();
		}	
	}
	
	/**
	 * Status '0' adds one new case and its premium, '2' adds one approval; a new row takes the
	 * premium as given whatever the status.
	 */
	public void updateDetail(String transDate,String planCode,String status,String premium) throws Exception {
	
		if( tmp.equal(transDate+planCode)) {
			if(status.charAt(0) == '0')       {
					tmp.set("newcase",M.addnum(tmp.get("newcase"),"1"));
					tmp.set("premium",M.addnum(tmp.get("premium"),premium));
			}else if(status.charAt(0) == '2') {
					tmp.set("approve",M.addnum(tmp.get("approve"),"1"));
			}
			tmp.update();
		}else{
					tmp.newRecord();
			   		tmp.set("transDate",transDate);
					tmp.set("planCode",planCode);
					tmp.set("premium",premium);
					tmp.set("pOld","0");
					tmp.set("pNew","0");
					tmp.set("pOther","0");
					tmp.set("cOld","0");
					tmp.set("cNew","0");
					tmp.set("cOther","0");					
			if(status.charAt(0) == '0')       {
					tmp.set("newcase","1");
					tmp.set("approve","0");
			}else if(status.charAt(0) == '2') {
					tmp.set("newcase","0");
					tmp.set("approve","1");
			}
					tmp.add();
		}	
	}

	/**
	 * Used by the daily collection run, keyed by transDate and planCode so each plan gets one row
	 * per day.
	 */
	public void createTempFile() throws Exception {
		String[] aField = {"transDate","planCode","newcase","approve","pOld","pNew",
			"pOther","cOld","cNew","cOther","premium" };
		int[] aSize = {8,4,9,9,9,9,9,9,9,9,12};
		
		tmp = new TempFile(aField,aSize);
		tmp.setNoOfKey(1);
		String[] key1 = {"transDate","planCode"};
		tmp.setKey(0,key1);		
	}
	
	/**
	 * Used only when reading back from the database; premium is wider (15) because it sums many
	 * days.
	 */
	public void createTempFileSQL() throws Exception {
		String[] aField = {"planCode","newcase","approve","pOld","pNew",
			"pOther","cOld","cNew","cOther","premium" };
		int[] aSize = {4,9,9,9,9,9,9,9,9,15};
		tmp = new TempFile(aField,aSize);
		tmp.setNoOfKey(1);
		String[] key1 = {"planCode"};
		tmp.setKey(0,key1);		
	}
	
	
	public void saveFile() throws Exception {
		FileOutputStream out = new FileOutputStream("/logfile/underwrite/file_conclusions_"+DateInfo.sysDate()+".csv");
		String str;
		String title ="transDate:planCode:newcase:premium:approve:pass-old:pass-new:" +
					  "pass-other:cancel-old:cancel-new:cancel-ohter";
		str = title+"\n";
		out.write(M.utos(str));
		for (boolean tr=tmp.first(); tr; tr=tmp.next()) {
		str = tmp.get("transDate")+":"+tmp.get("planCode")+":"+
			  tmp.get("newcase")+":"+tmp.get("premium")+":"+
			  tmp.get("approve");
		str = str +":"+tmp.get("pOld")+":"+tmp.get("pNew");
		str = str +":"+tmp.get("pOther")+":"+tmp.get("cOld")+":"+tmp.get("cNew");
		str = str+":"+ tmp.get("cOther");
		str = str+"\n";
		out.write(M.utos(str));		
		}
	}
	
	public void insertToMySQL(String[] param) throws Exception {
		
		con = DbFnc.getConnectionTIS620(param[0],param[1]);
		PreparedStatement pstmt = null;
		try {
			for (boolean tr=tmp.first(); tr; tr=tmp.next()) {		
				String str="";
				// transDate is in Buddhist-era years; subtracting 543 gives the Gregorian year for
				// the SQL date, e.g. 25470315 becomes 2004-03-15.
				String ntrDate = M.subnum(tmp.get("transDate").substring(0,4),"543")+"-"+
				 				  tmp.get("transDate").substring(4,6)+"-"+
				 				  tmp.get("transDate").substring(6);
				str = str+  "insert into NEWCASE_CONCLUSIONS(planCode,transactionDate"+
	            			",submitCount,submitLifePremium,approved,refuseByExistingIC"+
	            			",refuseByNewIC,refuseByOther,cancelByExistingIC,cancelByNewIC"+
	            			",cancelByOther) values(";
	            str = str+  "'"+tmp.get("planCode")+"','";
	            str = str+	Date.valueOf(ntrDate)+"','";
	            str = str+	M.ctoi(tmp.get("newcase"))+"','";
	            str = str+	BigDecimal.valueOf(M.ctol(tmp.get("premium")))+"','";
	            str = str+  M.ctoi(tmp.get("approve"))+"','";
	            str = str+  M.ctoi(tmp.get("pOld"))+"','";            
	            str = str+  M.ctoi(tmp.get("pNew"))+"','";      
	            str = str+  M.ctoi(tmp.get("pOther"))+"','";            
	            str = str+  M.ctoi(tmp.get("cOld"))+"','";            
            	str = str+  M.ctoi(tmp.get("cNew"))+"','";
	            str = str+  M.ctoi(tmp.get("cOther"))+"'";  
	            str = str+	")";
	            
	            System.out.println(str);
				pstmt = con.prepareStatement(str);
				pstmt.executeUpdate();	
		}		
		} catch (SQLException e) {
			System.out.println("error Bl.insert() : " + e.toString());
			throw e;
		}	
	}
		
	public void selectToMySQL(String[] param) throws Exception {
		
		con = DbFnc.getConnectionTIS620(param[0],param[1]);
		try {
			System.out.println(param[3]+"   "+param[4]);
			String sql="";				
			sql=sql+"select * from NEWCASE_CONCLUSIONS ";
			sql=sql+"where transactionDate between ? and ?";
			PreparedStatement stmt = con.prepareStatement(sql);
			stmt.setString(1,param[3]);
			stmt.setString(2,param[4]);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				System.out.println(">>>>> next");
				String prem = rs.getString("submitLifePremium");
				// The premium column is cut at the decimal point so it can be summed as a whole
				// number; a value without "." would throw here.
				prem = prem.substring(0,prem.indexOf("."));
				if (tmp.equal(rs.getString("planCode"))) {					
					tmp.set("premium",M.addnum(tmp.get("premium"),prem));
					tmp.set("pOld",M.addnum(tmp.get("pOld"),rs.getString("refuseByExistingIC")));
					tmp.set("pNew",M.addnum(tmp.get("pNew"),rs.getString("refuseByNewIC")));
					tmp.set("pOther",M.addnum(tmp.get("pOther"),rs.getString("refuseByOther")));
					tmp.set("cOld",M.addnum(tmp.get("cOld"),rs.getString("cancelByExistingIC")));
					tmp.set("cNew",M.addnum(tmp.get("cNew"),rs.getString("cancelByNewIC")));
					tmp.set("cOther",M.addnum(tmp.get("cOther"),rs.getString("cancelByOther")));
					tmp.set("newcase",M.addnum(tmp.get("newcase"),rs.getString("submitCount")));
					tmp.set("approve",M.addnum(tmp.get("approve"),rs.getString("approved")));
					tmp.update();
				}else{
					tmp.newRecord();
					tmp.set("planCode",rs.getString("planCode"));
					tmp.set("premium",prem);
					tmp.set("pOld",rs.getString("refuseByExistingIC"));
					tmp.set("pNew",rs.getString("refuseByNewIC"));
					tmp.set("pOther",rs.getString("refuseByOther"));
					tmp.set("cOld",rs.getString("cancelByExistingIC"));
					tmp.set("cNew",rs.getString("cancelByNewIC"));
					tmp.set("cOther",rs.getString("cancelByOther"));
					tmp.set("newcase",rs.getString("submitCount"));
					tmp.set("approve",rs.getString("approved"));
					tmp.add();	
				}
			}		
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			System.out.println("error Bl.insert() : " + e.toString());
			throw e;
		} finally {
			con.close();
		}	
	}
			
	public static void main(String[] args) {
		try {
			LogFile.setOutputTo("/logfile/underwrting/searchPlanByCase.log", false);
			LogFile.setErrorTo("/logfile/underwrting/searchPlanByCase.err", false);

			System.out.println(">>>>> searchPlanByCase");
			String startDate = DateInfo.sysDate();
			String endDate = DateInfo.sysDate();
			
			// With no arguments today is processed; one argument is used as both start and end.
			if (args.length == 1) { startDate = args[0]; endDate=args[0]; }
			else if (args.length == 2) {startDate = args[0]; endDate=args[1]; }
				
			SearchPlanByCase spbc = new SearchPlanByCase();
					
			spbc.setOpenFile();						
					
			String checkDate="";			
			spbc.createTempFile();
			
			// The loop bound is just a large limit; the real stop is the date comparison below,
			// which relies on yyyymmdd strings sorting by date.
			for (int i=0;i < M.ctoi(endDate);++i) {					
				checkDate = DateInfo.nextDay(startDate,i);						

				System.out.println("checkDate : "+checkDate);

				if (checkDate.compareTo(endDate) > 0) {						
					System.out.println("Break Date : "+checkDate);
					break;
				}
					spbc.searchNBApplication(checkDate);
					spbc.searchDaily(checkDate);		
					spbc.searchRefuse(checkDate);
			}		
			spbc.saveFile();
			String[] param = {"underwritedb","underwrite"};
			spbc.insertToMySQL(param);
			System.out.println("End Loop");		

		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}	
}
