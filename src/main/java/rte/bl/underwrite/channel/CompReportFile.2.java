package rte.bl.underwrite.channel;

import insure.Insure;
import insure.PlanSpec;

import java.util.Vector;

import layout.branch.busdev2.Rduepolicy;
import layout.branch.busdev2.Rnbcomm;
import layout.branch.busdev2.RreportDay;
import layout.branch.busdev2.RreportMonth;
import layout.branch.busdev2.Rrwcomm;
import layout.branch.busdev2.Rrwprem;
import layout.branch.busdev2.Rrwtotcomm;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.branch.PayBy;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.CText;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.UNW;

public class CompReportFile extends Mrte{

	Vector vreturn ;
	
	public boolean paramOK(Object ctx) {
		return CheckParam.checkObjectArray(ctx, 0);
	}
    
	public Object result(Object ctx) throws Exception{
		
		String[] param = (String[]) ctx;
		
		String strAgentCode   = param[0];
		String strDueDate     = param[1];
		String strPlanCode    = param[2];
		// param[3] picks the report type, 1 to 7. param[4] is not read. reportDay needs param[6]
		// to be at least 6 characters long.
		int intReportType     = M.ctoi(param[3]);
		String strBranchCode  = param[5];
		String strDate		  = param[6];
		System.out.println("param === "+ strAgentCode +":"+ strDueDate +":"+ strPlanCode +":"+ 
				intReportType +":"+ strBranchCode +":"+ strDate );
		
		// The layout and key of the temp file depend on the report type.
		MasicSpec spec   = getSpec( intReportType );
		Mrecord mrec = Masic.makeTemp( "rptcunw", spec);
		
		if( intReportType == 1 ){				// New Case Commission
			newcaseCommission( mrec,strAgentCode, strDueDate, strPlanCode ); 			
		}else if( intReportType == 2 ){			// Renew Commission
			renewCommission( mrec,strAgentCode, strDueDate, strPlanCode );
		}else if( intReportType == 3 ){			// Renew Premium
			renewPremium( mrec,strAgentCode, strDueDate, strPlanCode );
		}else if( intReportType == 4 ){			// Due Policy
			duePolicy( mrec,strAgentCode, strDueDate, strPlanCode,strBranchCode );
		}else if( intReportType == 5 ){ 			// Total Renew Commission
			totalRenewCommission( mrec,strAgentCode, strDueDate );
		}else if( intReportType == 6 ){			// Report Month
			reportMonth(mrec,strAgentCode, strDueDate, strPlanCode,strBranchCode );
		}else if( intReportType == 7 ){			// Report Day
			reportDay( mrec,strAgentCode, strDueDate, strPlanCode,strBranchCode,strDate );
		}
		
		System.out.println("No Of Record = "+mrec.fileSize());
		
		// The name of the temp file is returned. Its rows are already written.
		return mrec.name();

		}

		// 3. Renew Premium
		public void renewPremium( Mrecord mrec,String strAgentCode, String strDueDate, String strPlanCode )  throws Exception{
				Mrecord dist	 = CFile.opens( "cunderwrite", "distributor" );
				// second view of distributor, used to look up the branch record
				Mrecord branch	 = CFile.opens( "cunderwrite", "distributor");
				Mrecord name	 = CFile.opens( "mstperson", "name" );
				Mrecord person	 = CFile.opens( "mstperson", "person" );
				Mrecord compen = CFile.opens( "mstperson", "compensateid" );
				Mrecord order	 = CFile.opens( "mstpolicy", "ordmast" );
				
				branch.start(3);
				// One payment file is read for each name that dsubFiles returns for the month.
				// strDueDate is expected to be YYYYMM, and "01" makes it a full date.
				String[] fn = SMFunction.dsubFiles(strDueDate+"01");
				for (int j = 0; j < fn.length; j++) {
					Mrecord pay  = CFile.opens( "cbranch", fn[j] );			// payment file
					pay.start(3);
					// Only payments for branches 795 and 799 are read, each one in its own range
					// scan.
					String[] brc = new String[]{"795","799"};
					String blank="";
					for (int i = 0; i < brc.length; i++) {
						String key = brc[i]+strDueDate;
						System.out.println("KEY "+key );
						
						// The scan begins at the first key not below branch code plus YYYYMM and
						// stops at the first record whose forBranch plus the first six characters
						// of payDate differ from it. This relies on index 3 being ordered by
						// forBranch and then by payDate.
						for (boolean b = pay.equalGreat( key ); b && (pay.get("forBranch")+pay.get("payDate").substring(0,6)).compareTo( key )==0; b = pay.next()) 
						{	
							// strPlanCode =  0 = All 
							if( M.itis(strPlanCode,'0')  || pay.get("planCode").compareTo(strPlanCode) == 0 )
							{
								// Payments with status N are skipped.
								if (pay.get("payStatus").compareTo("N") != 0){
									String strPolicyNo = pay.get("reference").trim();
									// Clears the output buffer, so a policy whose lookups fail
									// cannot carry fields over from the previous row.
									mrec.set(' ');
									if (order.equal( strPolicyNo )){
										if( dist.equal( order.get("salesID") ) ){
											// Characters 1 to 3 of parentStrID must equal the
											// agent code, so parentStrID must be at least 4
											// characters long.
											if( dist.get( "parentStrID" ).substring(1,4).compareTo( strAgentCode ) == 0 ){
												mrec.set( "employeeID", BankAssure.chEmpID( strAgentCode,dist.get("employeeID") ) );
												
												if( branch.equal(dist.get( "parentStrID" ) ) ){
													mrec.set( "branchCode", branch.get("strID").substring(6,9));
													mrec.set( "branchName", branch.get("firstName") ); 
												}

												mrec.set( "effectiveDate", order.get( "effectiveDate" ) );
										
												if( name.equal( order.get( "nameID" ) ) ){
													mrec.set( "insuredName",UNW.getFullName(name) );
													
													if( person.equal( name.get( "personID" ) ) ){
														mrec.set( "idNo",person.get( "referenceID" ) );
														// For COMP references the id shown is taken from the
														// compensateid record, when that record exists.
														if( person.get( "referenceID" ).startsWith("COMP")    ){ 
															if (compen.equal( person.get( "referenceID" ) )) mrec.set( "idNo",compen.get("referenceID") );
														}
													}
												}
												System.out.println( pay.get( "submitNo" ) );
												
												mrec.set( "payDate",pay.get( "payDate" ) );
												mrec.set( "premium", pay.get( "premium" ) );
												// Payment type A is shown as "-". Any other type is
												// shown through PayBy.getDesc.
												mrec.set( "paymentType",pay.get( "paymentType" ).charAt(0) == 'A' ? "-" : PayBy.getDesc( pay.get( "paymentType" ).charAt(0) ) );
												mrec.set( "payPeriod",pay.get( "payPeriod" ).trim() );
												mrec.set( "policyNo",strPolicyNo);
												mrec.set( "rpNo",pay.get( "rpNo" ) );
												mrec.set( "planCode",pay.get( "planCode" ) );
												mrec.insert();
											}
										}
									}
								}
							}
						}
					}
				}
			}
			

		// 5. Total Renew Commission
		public void totalRenewCommission( Mrecord mrec,String strAgentCode, String strDueDate )  throws Exception{
			Mrecord dist	 = CFile.opens( "cunderwrite", "distributor" );
			// second view of distributor, used to look up the branch record
			Mrecord branch	 = CFile.opens( "cunderwrite", "distributor");
			Mrecord name	 = CFile.opens( "mstperson", "name" );
			Mrecord order	 = CFile.opens( "mstpolicy", "ordmast" );
			
			branch.start(3);
			String[] fn = SMFunction.dsubFiles(strDueDate+"01");
			for (int j = 0; j < fn.length; j++) {
				Mrecord pay  = CFile.opens( "cbranch", fn[j] );			// payment file
				pay.start(3);
				String[] brc = new String[]{"795","799"};
				String blank="";
				for (int i = 0; i < brc.length; i++) {
					String key = brc[i]+strDueDate;
					
					// The same branch and month range scan as in renewPremium. It relies on index
					// 3 of the payment file being ordered by forBranch and then by payDate.
					for (boolean b = pay.equalGreat( key ); b && (pay.get("forBranch")+pay.get("payDate").substring(0,6)).compareTo( key )==0; b = pay.next()) 
					{	
						if (pay.get("payStatus").compareTo("N") != 0){
							String strPolicyNo = pay.get("reference").trim();
							mrec.set(' ');
							if (order.equal( strPolicyNo )){
								if( dist.equal( order.get("salesID") ) ){
									if( dist.get( "parentStrID" ).substring(1,4).compareTo( strAgentCode ) == 0 ){
										// one summary row per branch: update it when present, otherwise insert a new one
										int chk =1;
										if( !branch.equal(dist.get( "parentStrID" ) ) ){
											System.out.println("Cannot find : "+dist.get( "parentStrID" ));
										}
										// If the branch lookup above fails, branch still holds
										// whatever record it held before, and that record's branch
										// code is used. strID must be at least 9 characters long.
										if (!mrec.equal(branch.get( "strID" ).substring(6,9))){
											// Fills every field with '0' so that the M.addnum
											// totals below start from zero for a new branch.
											mrec.set('0');
											mrec.set( "branchCode", branch.get("strID").substring(6,9));
											mrec.set( "branchName", branch.get("firstName") );
											chk=0;
										}
										
										mrec.set( "count",M.addnum( mrec.get( "count" ),"1" ) );

										mrec.set( "sum",M.addnum( mrec.get( "sum" ),  order.get("sum") ) );
										
										System.out.println( pay.get( "submitNo" ) );
										
										mrec.set( "premium", M.addnum( mrec.get( "premium" ), pay.get( "premium" ) ) );
										
										String rate = getComRate(pay.get("planCode"),pay.get("payPeriod"));
										mrec.set("incFee", M.addnum(mrec.get("incFee"), M.multiply(pay.get("premium"), rate, 2)));
										
										if (chk != 0){
											mrec.update();
										}else{
											mrec.insert();
										}
									}
								}
							}
						}
					}
				}
			}

			// Runs only after every payment is summed, so the fees come from each branch's total
			// incFee and not from each payment. The fee fields start at zero from mrec.set('0'),
			// so adding to them once gives the value itself; running this pass a second time would
			// add the fees again. Example: incFee 270.00 gives excFee about 252.34, VAT about
			// 17.66, TAX about 7.57 and netFee about 262.43.
			for (boolean b = mrec.first();b;b=mrec.next()) {
				mrec.set("excFee", M.addnum(mrec.get("excFee"), M.divide(M.multiply(mrec.get("incFee"), "100",2), "107",2)));
				mrec.set("VAT", M.addnum(mrec.get("VAT"), M.subnum(mrec.get("incFee"), mrec.get("excFee"),2)));
				mrec.set("TAX", M.addnum(mrec.get("TAX"),M.multiply(mrec.get("excFee"), "0.03",2)));
				mrec.set("netFee", M.addnum(mrec.get("netFee"),M.subnum(mrec.get("incFee"),mrec.get("TAX"),2)));
				mrec.update();
			}
		}
		
		// 2. Renew Commission
		public void renewCommission( Mrecord mrec,String strAgentCode, String strDueDate, String strPlanCode )  throws Exception{
			Mrecord dist	 = CFile.opens( "cunderwrite", "distributor" );
			// second view of distributor, used to look up the branch record
			Mrecord branch	 = CFile.opens( "cunderwrite", "distributor");
			Mrecord name	 = CFile.opens( "mstperson", "name" );
			Mrecord order	 = CFile.opens( "mstpolicy", "ordmast" );
			
			branch.start(3);
			String[] fn = SMFunction.dsubFiles(strDueDate+"01");
			for (int j = 0; j < fn.length; j++) {
				Mrecord pay  = CFile.opens( "cbranch", fn[j] );			// payment file
				pay.start(3);
				String[] brc = new String[]{"795","799"};
				String blank="";
				for (int i = 0; i < brc.length; i++) {
					String key = brc[i]+strDueDate;
					
					// The same branch and month range scan as in renewPremium. It relies on index
					// 3 of the payment file being ordered by forBranch and then by payDate.
					for (boolean b = pay.equalGreat( key ); b && (pay.get("forBranch")+pay.get("payDate").substring(0,6)).compareTo( key )==0; b = pay.next()) 
					{	
						// strPlanCode =  0 = All 
						if( M.itis(strPlanCode,'0')  || pay.get("planCode").compareTo(strPlanCode) == 0 )
						{
							if (pay.get("payStatus").compareTo("N") != 0){
								String strPolicyNo = pay.get("reference").trim();
								mrec.set(' ');
								if (order.equal( strPolicyNo )){
									if( dist.equal( order.get("salesID") ) ){
										if( dist.get( "parentStrID" ).substring(1,4).compareTo( strAgentCode ) == 0 ){
											mrec.set( "employeeID", BankAssure.chEmpID( strAgentCode,dist.get("employeeID") ) );
											
											if( branch.equal(dist.get( "parentStrID" ) ) ){
												mrec.set( "branchCode", branch.get("strID").substring(6,9));
												mrec.set( "branchName", branch.get("firstName") ); 
											}
					
											mrec.set( "effectiveDate", order.get( "effectiveDate" ) );
									
											if( name.equal( order.get( "nameID" ) ) ){
												mrec.set( "insuredName",UNW.getFullName(name) );
											}
											
											System.out.println( pay.get( "submitNo" ) );
											
											mrec.set( "premium", pay.get( "premium" ) );
											mrec.set( "policyNo",strPolicyNo);
											mrec.set( "submitNo",pay.get( "submitNo" ) );
											mrec.set( "planCode",pay.get( "planCode" ) );
											mrec.set( "payPeriod",pay.get( "payPeriod" ).trim() );
											
											String rate = getComRate(pay.get("planCode"),pay.get("payPeriod"));
											// Example: premium 1000.00 and rate 0.27 give incFee
											// 270.00. excFee removes the 7% VAT (270 * 100 / 107,
											// about 252.34), VAT is the difference (about 17.66),
											// and TAX is 3% of excFee (about 7.57). netFee is
											// incFee minus TAX (about 262.43). Each step works to
											// 2 decimals.
											mrec.set("incFee", M.multiply(pay.get("premium"), rate, 2));
											mrec.set("excFee", M.divide(M.multiply(mrec.get("incFee"), "100",2), "107",2));
											mrec.set("VAT", M.subnum(mrec.get("incFee"), mrec.get("excFee"),2));
											mrec.set("TAX", M.multiply(mrec.get("excFee"), "0.03",2));
											mrec.set("netFee", M.subnum(mrec.get("incFee"),mrec.get("TAX"),2));
											
											mrec.insert();
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// 1. New Case Commission
		public void newcaseCommission( Mrecord mrec,String strAgentCode, String strDueDate, String strPlanCode )  throws Exception{
			Mrecord daily	 = CFile.opens( "cunderwrite", "daily"+strDueDate );
			Mrecord nb	 = CFile.opens( "cbranch", "nbapplication" );
			Mrecord dist	 = CFile.opens( "cunderwrite", "distributor" );
			// second view of distributor, used to look up the branch record
			Mrecord branch	 = CFile.opens( "cunderwrite", "distributor");
			
			branch.start(3);
			nb.start(3);
			// Reads only the P99 region of the monthly daily file, which is named "daily" plus
			// strDueDate.
			for( boolean b = daily.great( "P99" ); b && daily.get( "regionCode" ).compareTo( "P99" ) == 0; b = daily.next() )
			{
				if( daily.get( "agent" ).startsWith( strAgentCode ) )
				{
					// strPlanCode =  0 = All 
					if( M.itis(strPlanCode,'0')  || daily.get("planCode").compareTo(strPlanCode) == 0 )
						if( nb.equal( daily.get( "policyNo" ) ) )
						{
							// Clears the buffer first. If the distributor belongs to another
							// agent, the continue skips the row. If the distributor is not found,
							// the row is still written without employee or branch fields.
							mrec.set( ' ' );
							if( dist.equal( nb.get( "salesID" ) ) ){
								if( dist.get( "parentStrID" ).substring(1,4).compareTo( strAgentCode ) == 0 ){
									mrec.set( "employeeID", BankAssure.chEmpID( strAgentCode,dist.get("employeeID") ) );
									
									if( branch.equal(dist.get( "parentStrID" ) ) ){
										mrec.set( "branchCode", branch.get("strID").substring(6,9));
										mrec.set( "branchName", branch.get("firstName") ); 
									}
								}else{
									continue;
								}							
							}
							String rate = getComRate(daily.get("planCode"),"0101");
							mrec.set( "policyNo", daily.get( "policyNo" ) );
							mrec.set( "insuredName", daily.get( "insuredName" ) ) ;
							mrec.set( "lifeSum", daily.get( "lifeSum" ) );
							mrec.set( "totalPremium", daily.get( "totalPremium" ) );
							mrec.set( "effectiveDate", daily.get( "effectiveDate" ) );
							mrec.set( "planCode", daily.get( "planCode" ) );
							// The rate comes from getComRate with period "0101", so new cases are
							// always priced at the first-year rate. The fee split then follows the
							// same 100/107 VAT and 3% TAX steps as the renewal reports.
							mrec.set("incFee", M.multiply(daily.get("totalPremium"), rate, 2));
							mrec.set("excFee", M.divide(M.multiply(mrec.get("incFee"), "100",2), "107",2));
							mrec.set("VAT", M.subnum(mrec.get("incFee"), mrec.get("excFee"),2));
							mrec.set("TAX", M.multiply(mrec.get("excFee"), "0.03",2));
							mrec.set("netFee", M.subnum(mrec.get("incFee"),mrec.get("TAX"),2));
							
							mrec.insert();
						}
				}
			}
		}
		
		/**
		 * Only the first two characters of the period are read, so premPeriod must be at least 2
		 * long. A first year gives 0.27, a second year 0.02, and any other year 0.01. The new-case
		 * report passes "0101", so its year is "01". The match against "1" depends on how M.cmps
		 * compares.
		 */
		private String getComRate(String plnCode,String premPeriod){
			
			// rate depends on the policy year (first two digits of the period)
			String year = premPeriod.substring(0,2);
			
			return M.cmps(year, "1")==0 ? "0.27" : M.cmps(year, "2")==0 ? "0.02" : "0.01";
		}
		
		// 4. Due Policy
		public void duePolicy( Mrecord mrec,String dvCode,String dueMonth,String planCode,String brCode )  throws Exception{

			Mrecord distributor		= CFile.opens("cunderwrite", "distributor");
			Mrecord ordmast			= CFile.opens("mstpolicy", "ordmast");
			Mrecord name			= CFile.opens("mstperson", "name");
			Mrecord person			= CFile.opens("mstperson", "person");
			Mrecord compensate		= CFile.opens("mstperson", "compensateid");
			Mrecord address			= CFile.opens("mstperson", "address");
			Mrecord dist			= CFile.opens( "cunderwrite", "distributor");
			Mrecord newapp			= CFile.opens( "cbranch", "nbnewappfield");
			Mrecord application 	= CFile.opens("cbranch", "nbapplication");
			
			dist.start(3);
			distributor.start(4);
			ordmast.start(3);
			application.start(3);
			
			
			String prefix = "B"+dvCode;
			boolean lh = false;
			for (boolean b = distributor.great(prefix); b && distributor.get("parentStrID").startsWith(prefix); b = distributor.next()) {
				
				// lh only ever turns on. A brCode made only of '0' means every branch.
				if (!M.itis(brCode, '0')) lh= true;
				
				String id = distributor.get("salesID");
				
				// Assumes index 3 of ordmast is ordered by salesID, so the scan stops at the first
				// different seller.
				for (boolean c=ordmast.great(id); c && ordmast.get("salesID").compareTo(id)==0; c = ordmast.next()) {
					
					if (ordmast.get("dueDate").substring(0,6).compareTo(dueMonth)!=0  ) 			continue;
					
					// strPlanCode =  0 = All 
					if( M.itis(planCode,'0') || ordmast.get("planCode").trim().compareTo(planCode) == 0 ) {} else continue;
					// check branch
					if (lh)
						if (distributor.get("parentStrID").substring(6,9).compareTo(brCode) !=0) continue;
						
					// Premium is asked for the period after the current one. atYear is the first
					// two characters of that next period.
					String[] param = new String[]{ordmast.get("policyNo"),Insure.nextPayPeriod( ordmast.get("payPeriod"), ordmast.get("mode") )};
					Result result =  PublicRte.getResult( "blmaster", "rte.bl.master.RteMasterPremium", param );
					PlanSpec spec	= PlanSpec.getPlan( ordmast.get("planCode") );	
					
					mrec.set(' ');
					mrec.set( "policyNo",ordmast.get("policyNo") );
					mrec.set("insuredAge", ordmast.get("insuredAge") );
					mrec.set( "employeeID", BankAssure.chEmpID( dvCode,distributor.get("employeeID") ));
					
					if( dist.equal(distributor.get( "parentStrID" ) ) ){
						mrec.set( "branchCode", dist.get("strID").substring(6,9));
						mrec.set( "branchName", dist.get("firstName") ); 
					}
					
					mrec.set( "sum",ordmast.get("sum") );
					 mrec.set( "atYear",param[1].substring(0,2) );
					mrec.set( "effectiveDate",ordmast.get("effectiveDate") );
					mrec.set( "dueDate",ordmast.get("dueDate") );
					mrec.set( "policyStatus",ordmast.get("policyStatus1"));
					mrec.set( "planCode",ordmast.get("planCode") );
					mrec.set( "salesName", distributor.get( "preName" ) +" "+distributor.get( "firstName" )+" "+distributor.get("lastName"));
					
					if(result.status()==0){
						// Premium is read from element 9 of the result Vector, and only when the
						// call reports status 0.
						mrec.set( "premium",((Vector)result.value()).get(9).toString() );
					}

					if (name.equal( ordmast.get( "nameID" ) )){
						mrec.set( "insuredName",UNW.getFullName(name) );
						if( person.equal( name.get("personID") ) ){
							mrec.set( "idNo",person.get("referenceID") );
							if( person.get("referenceID").startsWith("COMP") ) {
								if (compensate.equal( person.get("referenceID") ))
									mrec.set( "idNo",compensate.get("referenceID") );
							}
						}
					}
					
					if( address.equal( ordmast.get("contactAddressID") ) ){
						String[] strx = UNW.format2LineAddress( address.get("address") ,address.get("tumbon"),address.get("zipCode") );
						mrec.set( "address1", strx[0]);
						// The second address line is cut to 100 characters.
						mrec.set( "address2",strx[1].length() > 100 ? strx[1].substring(0, 100) : strx[1]);
						
					}
					// religion is set to empty only when the application exists but its
					// new-application fields do not. With no application at all, the field keeps
					// the blank from set(' ').
					if( application.equal( ordmast.get("policyNo") ) ) {
						if( newapp.equal( application.get("tempPolicyNo") ) ){
							mrec.set( "religion", newapp.get( "religion" ) );
						} else {
							mrec.set( "religion", "" );
						}
					}
					
					mrec.insert();
								
				}
			}
		}
		
		// 6. Report Month
		public void reportMonth( Mrecord mrec,String dvCode,String dueMonth,String planCode,String brCode )  throws Exception{
			
			System.out.println("========== reportMonth ==========");
			
			Mrecord application = Masic.opens( "nbapplication@cbranch" );
			application.start(3);
			Mrecord submit	 	= Masic.opens( "dsubmit@cbranch" );
			submit.start(1);
			Mrecord distributor 	= 	Masic.opens( "distributor@cunderwrite" );
			Mrecord ordmast 		= 	Masic.opens( "ordmast@mstpolicy" );
			Mrecord address			= 	Masic.opens( "address@mstperson" );
			Mrecord newapp	 		= 	Masic.opens( "nbnewappfield@cbranch" );
			Mrecord daily			= 	Masic.opens( "daily"+dueMonth+"@cunderwrite" );
			
			String[] adrx 	= new String[]{"",""};
			
			String subDate = ""; 
			String idNo		= "";
			String fName	= "";
			String psName	= "";
			String psSum	= "";
			String  punit		= "";
			String  pamt		= "";
			String  psDate		= "";
			String  reg			= "";
			String  agent 		= "";
			String  salesName 	= "";
			String  tmpNo 		= "";
			String  status 		= "";
			String branchName	= "";
			String branchNo	= "";
			String headBrch 	= "";
			String premium 			= "";
			String lpm 			= "";
			String de			= "";
			String re			= "";
			String polNo			= "";
			String opr 					= "";
			String dt 				= "";
			String org 				= "";
			String nObj = "";
			String dateLimit = "";
			String branchChk = "";	
		
			boolean lh = false;
			String arrayPrint = "";
			
			// Reads the 795 region of the monthly daily file. Only plans BI01, BE01 and BW01 pass
			// the check further down.
			for( boolean b = daily.great( "795" ); b && daily.get( "regionCode" ).compareTo( "795" ) == 0; b = daily.next() )
			{
				if( daily.get( "agent" ).startsWith( dvCode ) )
				{
					// planCode of all '0' selects every plan
					if( M.itis(planCode,'0')  || daily.get("planCode").compareTo(planCode) == 0 ){} else continue;
					
					if( application.equal( daily.get( "policyNo" ) ) )
					{	
						// lh is never reset, so once a branch is chosen every later row is
						// filtered on it.
						if (!M.itis(brCode, '0')) lh= true;
						
						if (daily.get("planCode").compareTo("BI01") ==0 || daily.get("planCode").compareTo("BE01") ==0 || daily.get("planCode").compareTo("BW01") ==0){}else continue;
						
						polNo 	 = daily.get( "policyNo" );
						dt		 = daily.get( "policyDate" );
						String ptype = daily.get( "planCode" );
					
						System.out.println("----------"+dt+" "+ptype+" "+ polNo);
						
						if( application.equal( polNo )) 		
						{
							
						tmpNo 			 = application.get( "tempPolicyNo" );
						agent 		 	 = application.get( "originSalesID" );
						
						// religion code to display text
						if( newapp.equal( tmpNo ) ){
							de = newapp.get( "religion" );
							if (de.charAt(0) == 'B') {
			            		re = M.stou( "\u00be\u00d8\u00b7\u00b8" );
			            	} else if (de.charAt(0) == 'I') {
			            		re = M.stou( "\u00cd\u00d4\u00ca\u00c5\u00d2\u00c1" );
			            	} else if (de.charAt(0) == 'C') {
			            		re = M.stou( "\u00a4\u00c3\u00d4\u00ca\u00b5\u00ec" );
			            	} else if (de.charAt(0) == 'H') {
			            		re = M.stou( "\u00ce\u00d4\u00b9\u00b4\u00d9" );
			            	} else if (de.charAt(0) == 'S') {
			            		re = M.stou( "\u00ca\u00d4\u00a1\u00a2\u00ec" );
			            	} else if (de.charAt(0) == 'N') {
			            		re = M.stou( "\u00e4\u00c1\u00e8\u00c3\u00d0\u00ba\u00d8" );
			            	} else if (de.charAt(0) == 'O') {
			            		re = M.stou( "\u00cd\u00d7\u00e8\u00b9\u00e6 " );
			            	}

						}
						
						// salesName, branchNo, branchName, adrx and re are declared outside the
						// loop. When a lookup fails they keep the values from the previous policy,
						// and those values are written into this row.
						if( submit.equal( tmpNo ) && distributor.equal( agent ) ){
							// filter by the selected branch
							if (lh)
								if (distributor.get("parentStrID").substring(6,9).compareTo(brCode) !=0) continue;
								
							String parent = distributor.get("parentStrID");
							System.out.println( "-----------------------------"+" "+parent);
							salesName = distributor.get( "preName" ) +" "+distributor.get( "firstName" )+" "+distributor.get("lastName");
							branchNo = parent.substring(6,9);
							branchName = getBranchName(parent);
							
							if( ordmast.equal( polNo ) ){
								dateLimit = ordmast.get("dueDate");
								if( address.equal( ordmast.get("contactAddressID") ) ){
									adrx = UNW.format2LineAddress( address.get("address") ,address.get("tumbon"),address.get("zipCode") );
								}
							}
						}
						
						}
					
					// Each fee computed here is replaced by the next one, and the sums from
					// M.addnum are not stored. Only punit reaches the output.
					if (daily.get("planCode").compareTo("BI01") ==0){
						String fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.065",2),"100",2) , "107",2);
						M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.021",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.014",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 
			    		 punit = M.stou( "\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b5\u00c3\u00ec 10/5" );
					}else if (daily.get("planCode").compareTo("BE01") ==0){
						String fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.195",2),"100",2) , "107",2);
						M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.063",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.042",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 
			    		 punit = M.stou( "\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20" );
					}else if (daily.get("planCode").compareTo("BW01") ==0){
						String fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.195",2),"100",2) , "107",2);
						M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.063",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 fee = M.divide(M.multiply(M.multiply(daily.get("lifePremium"),"0.042",2),"100",2) , "107",2);
			    		 M.addnum(fee, M.multiply(fee,"0.07",2),2);
			    		 
			    		 punit = M.stou( "\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20" );
					}
					
					System.out.println("DATA === "+
							daily.get( "policyNo")+":"+
							daily.get( "insuredName")+":"+
							daily.get( "idNo")+":"+
							daily.get( "planCode") +":"+ punit +":"+
							daily.get( "lifeSum")+":"+
							daily.get( "lifePremium")+":"+
							DateInfo.formatDate(1,submit.get( "payDate" ))+":"+
							branchNo+":"+	
							branchName+":"+	
							adrx[0]+":"+adrx[1]+": "+de);

			    
					// Write to file
					mrec.set( ' ' );
					mrec.set( "policyNo",daily.get( "policyNo" ) );
					mrec.set( "insuredName",daily.get( "insuredName" ) );
					mrec.set( "idNo",daily.get( "idNo" ) );
					mrec.set( "planCode",daily.get( "planCode" ) );
					mrec.set( "pName",punit );
					mrec.set( "lifeSum",daily.get( "lifeSum" ) );
					mrec.set( "lifePremium",daily.get( "lifePremium" ) );
					mrec.set( "payDate",daily.get( "payDate" ) );
					mrec.set( "salesName",salesName );
					mrec.set( "branchCode",branchNo );
					mrec.set( "branchName",branchName );
					mrec.set( "address1",adrx[0] );
					mrec.set( "address2",adrx[1] );
					mrec.set( "religion",re );
					mrec.insert();
					
					}
				}
				
			}
		}
		
		
		Vector v = new Vector();

		// 7. Report Day
		public void reportDay( Mrecord mrec,String dvCode,String dueMonth,String planCode,String brCode,String strDate )  throws Exception{
			
			System.out.println("========== reportDay ==========");
			String chkMonth = strDate.substring(0,6);
			System.out.println("date === "+strDate+" "+chkMonth);
			
			String[] adrx 	= new String[]{"",""};
			
			String tmpNo 		= "";
			String polNo 		= "";
			String agent 		= "";
			String prefix		= "";
			String fName			= "";
			String sName		= "";
			String lName			= "";
			String branchNo 		= "";
			String branchName	= "";
			String premium		= "";
			String punit		= "";
			String sumAs		= "";
			String de			= "";
			
			Mrecord nb	 	= Masic.opens( "nbapplication@cbranch" );
			nb.start(4);
			Mrecord insured	= Masic.opens( "nbinsured@cbranch" );
			Mrecord distributor = 	Masic.opens( "distributor@cunderwrite" );
			Mrecord rider = 	Masic.opens( "nbrider@cbranch" );
			Mrecord newapp	 		= 	Masic.opens( "nbnewappfield@cbranch" );
			
			int j=1;
			boolean chkDate = false;
			String arrayPrint = "";
			boolean lh = false;
			String re			= "";

			// Scans applications on index 4 while caseOwnerBranch is 795. Only rows whose
			// recordDate equals strDate are written.
			for( boolean b = nb.equalGreat( "795" ); b && nb.get( "caseOwnerBranch" ).equals( "795" ); b = nb.next() )
			{
				String bsum =  "";
				String bprem =  "";
				
					// planCode of all '0' selects every plan
					if( M.itis(planCode,'0')  || nb.get("planCode").compareTo(planCode) == 0 ){} else continue;
					
					if (!M.itis(brCode, '0')) lh= true;
					
					if( nb.get( "recordDate" ).compareTo( strDate ) == 0 ) 
					{
						if (nb.get("planCode").compareTo("BI01") ==0 || nb.get("planCode").compareTo("BE01") ==0 || nb.get("planCode").compareTo("BW01") ==0){}else continue;
						
						tmpNo = nb.get("tempPolicyNo");
						agent = nb.get("salesID");
						
						// religion code to display text
						if( newapp.equal( tmpNo ) ){
							de = newapp.get( "religion" );
							if (de.charAt(0) == 'B') {
			            		re = M.stou( "\u00be\u00d8\u00b7\u00b8" );
			            	} else if (de.charAt(0) == 'I') {
			            		re = M.stou( "\u00cd\u00d4\u00ca\u00c5\u00d2\u00c1" );
			            	} else if (de.charAt(0) == 'C') {
			            		re = M.stou( "\u00a4\u00c3\u00d4\u00ca\u00b5\u00ec" );
			            	} else if (de.charAt(0) == 'H') {
			            		re = M.stou( "\u00ce\u00d4\u00b9\u00b4\u00d9" );
			            	} else if (de.charAt(0) == 'S') {
			            		re = M.stou( "\u00ca\u00d4\u00a1\u00a2\u00ec" );
			            	} else if (de.charAt(0) == 'N') {
			            		re = M.stou( "\u00e4\u00c1\u00e8\u00c3\u00d0\u00ba\u00d8" );
			            	} else if (de.charAt(0) == 'O') {
			            		re = M.stou( "\u00cd\u00d7\u00e8\u00b9\u00e6 " );
			            	}

						}
						
						
						// Sums the premium of the matching rider lines for this temporary policy.
						// bsum keeps the sum of the last matching line.
						for( boolean c = rider.equalGreat( tmpNo ); c && rider.get("tempPolicyNo").compareTo(tmpNo)==0; c = rider.next()) 
						{
							if (rider.get( "contract" ).equals( M.stou("\u00aa\u00c7") ))
							{
								bsum =   rider.get( "sum" );
								bprem =  M.addnum( bprem, rider.get( "premium" ) );
							}
						}
						
						if( insured.equal( tmpNo )){
							fName = Prename.getAbb(insured.get("preName"))+" "+insured.get( "firstName" ) +" "+insured.get("lastName");
							if( distributor.equal( agent ) ){
								
								// filter by the selected branch
								if (lh)
									if (distributor.get("parentStrID").substring(6,9).compareTo(brCode) !=0) continue;
								
								String dv = distributor.get("parentStrID");
								String salesName = distributor.get( "preName" ) +" "+distributor.get( "firstName" )+" "+distributor.get("lastName");
								branchName = getBranchName(dv);
								branchNo = dv.substring(6,9);
								String employeeID = distributor.get( "employeeID" );
							}
							// checkForBranch may call message(), which replaces vreturn. Because
							// vreturn is a field and is never set back to null, every later row in
							// the same run writes the most recent message list.
							chkDate = checkForBranch(nb.get("tempPolicyNo"));
						}
						
						if (nb.get("planCode").compareTo("BI01") ==0){
							punit = M.stou( "\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5" );
						}else if (nb.get("planCode").compareTo("BE01") ==0){
							punit = M.stou( "\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20" );
						}else if (nb.get("planCode").compareTo("BW01") ==0){
							punit = M.stou( "\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20" );
						}
						System.out.println(" DATA: : : "+
								nb.get( "tempPolicyNo")+" : "+ 
								branchNo+":"+
								branchName+":"+
								insured.get("idNo")+":"+
								fName+" : "+
								planCode+":"+
								punit+" : "+
								bsum+" : "+
								bprem+" : "+
								chkDate+
								":"+de);
						
						String msg = "";
						// While no check has produced messages, rows are written with an empty
						// message. After that, the messages are joined with "#".
						if (vreturn==null){
							System.out.println("++++++++++ NUT +++++++++");
							mrec.set(' ');
							mrec.set( "branchCode",branchNo );
							mrec.set( "branchName",branchName );
							mrec.set( "idNo",insured.get("idNo"));
							mrec.set( "fullName",fName );
							// Writes the planCode parameter, not the plan of the application. When
							// all plans were asked for, this is the all-'0' value.
							mrec.set( "planCode",planCode );
							mrec.set( "pName",punit );
							mrec.set( "sum",bsum );
							mrec.set( "premium",bprem );
							mrec.set( "decision","Y");
							mrec.set( "message","" );
							mrec.set( "religion",de );
							mrec.insert();
						}else{
							System.out.println("---------- NUT ----------"+vreturn.size());
							for (int i =0; i < vreturn.size(); i++) {
								String vv = (String) vreturn.elementAt(i);
								msg = msg + vv+"#";
							}
							mrec.set(' ');
							mrec.set( "branchCode",branchNo );
							mrec.set( "branchName",branchName );
							mrec.set( "idNo",insured.get("idNo"));
							mrec.set( "fullName",fName );
							mrec.set( "planCode",planCode );
							mrec.set( "pName",punit );
							mrec.set( "sum",bsum );
							mrec.set( "premium",bprem );
							mrec.set( "decision","Y");
							mrec.set( "message",msg );
							mrec.set( "religion",re );
							mrec.insert();
						}
					}
			}
			
		}

		// Check all condition per policy
		boolean checkForBranch(String policyNo)throws Exception{
			
			// Returns false only when the checker call fails. Otherwise it returns true, whatever
			// the check found.
			Result result = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.checker.CheckForBranch",  policyNo);
			System.out.println("status : "+result.status()) ;
			System.out.println("result : "+result.value().toString()) ;
			
			if (result.status()!= 0) return false;
			
			Vector[] vx = (Vector[]) result.value();
			System.out.println("1. vx : "+vx.length) ;
			
			Vector vChecker[] = new Vector[5];
			
			// The result is reordered: entry 2 takes vx[3], entry 4 takes vx[2], and entry 3 takes
			// vx[4] only when vx has more than 4 entries.
			vChecker[0] = vx[0];
			vChecker[1] = vx[1];
			vChecker[2] = vx[3];
			vChecker[3] = vx.length > 4 ? vx[4] : new Vector();
			vChecker[4] = vx[2];
			
			
			for (int i = 0; i < vChecker.length; i++) {
				
					System.out.println("vChecker["+i+"] : "+vChecker[i]) ;
			}
			
			// errors are reported alone; otherwise the H, F and W lists are reported
			if ((vChecker[0]).isEmpty()){
				if (!vChecker[1].isEmpty()) message("H",vChecker[1]);
				if (!vChecker[4].isEmpty()) message("F",vChecker[4]);
				if (!vChecker[2].isEmpty()) message("W",vChecker[2]);
				
				
			}else{
				// When any E entries exist, only they are reported. Since each message() call
				// builds a new vreturn, the last non-empty list among H, F and W is the one that
				// remains.
				message("E",vChecker[0]);
				

			}

			return true;
		}

		void message(String type,Vector p)
		{
			String strMessage = "";
			CText cMessage = new CText( "utility.underwrite.MessageID", "utility.underwrite.MessageText" );
			// Each call discards the previous list. Only String entries are added to vreturn;
			// Record entries are turned into text in strMessage.
			vreturn = new Vector();
			
			for( int i = 0; i < p.size(); i++ )
			{
				if (p.get(i) instanceof String ) {
					vreturn.addElement(p.get(i).toString());
				}else{
					Record chker 	= (Record)(p.get(i));
					String msgDesc = cMessage.getDescByID( chker.get( "messageCode" ) );
					// The value is added in brackets only when it is not blank.
					if( chker.get( "value" ).trim().length() != 0 )
						msgDesc += " ["+chker.get("value")+"]";
					strMessage +=  msgDesc + "\n";
				}
			}
			
		}
		
	
		public String getBranchName(String code){
			// Opens a fresh distributor view on every call and reads it by index 3. The result is
			// empty when the code is not found.
			Mrecord distributor		= Masic.opens("distributor@cunderwrite");
			distributor.start(3);
			String branchName = "";
			if (distributor.equal( code ) ){
				branchName = distributor.get("firstName");
			}
			return branchName;
		}
		
		private MasicSpec getSpec( int type )
		{
			Layout ly = getLayout( type );
			MasicSpec spec = new MasicSpec( ly );
			
			// Every report type adds segments to one key; which fields a row is unique or grouped
			// by depends on the type.
			spec.addKey( false , false );
			
			if( type == 1 || type == 2 ){				// 1 New Case Commission 2 Renew Commission
				spec.addSegment( "branchCode" );
				spec.addSegment( "employeeID" );
				spec.addSegment( "policyNo" );
			}else if( type == 3 ){						// 3 Renew Premium
				spec.addSegment( "payDate" );
				spec.addSegment( "branchCode" );
				spec.addSegment( "employeeID" );
				spec.addSegment( "policyNo" );
				spec.addSegment( "payPeriod" );
			}else if( type == 4 ){						
				spec.addSegment( "branchCode" );
				spec.addSegment( "employeeID" );
				spec.addSegment( "policyNo" );
			}else if( type == 5 ){						
				// Keyed on branchCode alone, so totalRenewCommission keeps one row per branch.
				spec.addSegment( "branchCode" );
			}else if( type == 6 ){						
				spec.addSegment( "policyNo" );
			}else if( type == 7 ){						
				spec.addSegment( "branchCode" );
			}
			return spec;
		}
		
		/**
		 * Types outside 1 to 7 have no layout, and null is returned.
		 */
		private Layout getLayout( int type )
		{
			Record out = null;
			if( type == 1 ){
				out = new Rnbcomm();
			}else if( type == 2 ){
				out = new Rrwcomm();
			}else if( type == 3 ){
				out = new Rrwprem();
			}else if( type == 4 ){
				out = new Rduepolicy();
			}else if( type == 5 ){
				out = new Rrwtotcomm();
			}else if( type == 6 ){
				out = new RreportMonth();
			}else if( type == 7 ){
				out = new RreportDay();
			}else
				return null;
			
			return out.layout();
		}
}
