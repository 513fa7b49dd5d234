/*
 * Builds a premium report for direct-marketing applications of one channel, taking each month from
 * startDate's month through endDate's month within a single year. searchPremium scans that month's
 * application file and keeps applications that have both a dmmaster and an ordmast record and
 * whose effective month matches. For each kept application it writes one temp row per qualifying
 * receipt. makeReport must call startSearch first, because startSearch creates tmp. makeReport
 * then copies the rows out with RteRpt.recToTemp and records report status 1, or status 2 when no
 * row was written.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteReportRealPremiumDate implements UnwRpt {
	/**
	 * Opened once in the constructor and shared by every month scanned; both are used only for
	 * keyed lookups by policyNo, so their position between applications does not matter.
	 */
	Mrecord ordmast;
	Mrecord dmmast;
	
	TempMasicFile tmp;
	/**
	 * field and flen are parallel arrays: flen[i] is the width of column field[i] in the temp
	 * file, e.g. policyNo 8 and premium 9. A new column needs both arrays changed together.
	 */
	String field[] ={"policyNo","planCode","effectiveDate","mode","payPeriod",
													 "premium","status","statusDate","payDate","rpNo"};
	int flen[] = {8,2,8,1,6,9,1,8,8,12};
	boolean remote = false;
	
	public RteReportRealPremiumDate() throws Exception {
		 ordmast = CFile.opens("ordmast@mstpolicy");
		 dmmast = CFile.opens("dmmaster@cunderwrite");
	     ordmast.start(0);
		 dmmast.start(0);
	};

	/**
	 * args[0] is the app server and args[1] the output name used for the status record; args[2] to
	 * args[5] become channelCode, startDate, endDate and specDate, so fewer than six args throws.
	 */
	public void  makeReport(String args[]) throws Exception {
		String appserv      = args[0];
		String filename     = args[1];
		
		System.out.println(" ------------------ RteReportRealPremiumDate ------------- ");
		System.out.println(" Date :  "+  DateInfo.sysDate());
		for(int i=0;i<args.length;i++){
			System.out.println(" args[ "+i+" ] = "+ args[i]);
		}
		
	 	startSearch(args[2],args[3],args[4],args[5]);    		
		
	    System.out.println("End startSearch process! ");
	    
		if(tmp.fileSize() != 0){
			RteRpt.recToTemp(tmp,filename);
			System.out.println("write record --> complete");
			RteRpt.insertReportStatus(appserv,filename,1);
			System.out.println("write status report --> complete"+tmp.fileSize());
		}else{
			RteRpt.insertReportStatus(appserv,filename,2);
		}

	};
	public  void  startSearch(String channelCode,String startDate,String endDate ,String specDate) throws Exception {
		
		// tmp is recreated on every call and keyed on policyNo; makeReport reads tmp.fileSize only
		// after this has run.
		tmp = new TempMasicFile("dmapp", field, flen);
	    tmp.keyField(true,false, new String[]{"policyNo"});
		tmp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		
		// The year comes from startDate's first two characters and the first month from characters
		// 2 and 3; the last month is endDate's characters 2 and 3, and the year stays fixed for
		// the whole loop.
		String YY = startDate.substring(0,2);
		String SM = startDate.substring(2,4);
		
		String EM = endDate.substring(2,4);
		System.out.println(" EM : "+ EM);
		
		// Ends once SM, advanced by M.inc after each pass, compares greater than EM as a string; i
		// only counts passes.
		for(int i=0;SM.compareTo(EM) <=0;i++) {
			searchPremium(channelCode,SM,endDate,specDate, YY);
			
			System.out.println(" SM : "+SM+" tmp.fileSize() = "+tmp.fileSize());
			SM = M.inc(SM);
			System.out.println(" SM.inc = "+SM);
		}
		
	}
	public void searchPremium(String channelCode,String SM,String endDate,String specDate,String YY) 
		 throws Exception {

		boolean oki = false;
	 	String typeOfPolicy="";
		
		// YYMM is compared with effectiveDate characters 2 to 5, e.g. YY 23 and SM 01 give 2301,
		// which matches an effectiveDate of 20230105.
		String YYMM = YY + SM ;

		System.out.println(" YYMM : "+YYMM);

		Vector vResult = new Vector();
		String  payDate = null;
	    
		dmmast.start(0);
		// Each month has its own application file, named from YYMM and walked from the first
		// record to the last.
		Mrecord dmapp = CFile.opens("dmapplication"+ YYMM + "@cunderwrite");
		oki = dmapp.first();
		while(oki) {

			// Applications from another channel, without a dmmaster or ordmast record, or with a
			// different effective month only advance to the next record.
			if (channelCode.compareTo(dmapp.get("channelCode").trim()) == 0 ){

				if(dmmast.equal(dmapp.get("policyNo"))) {
					boolean ok = ordmast.equal(dmapp.get("policyNo"));
					System.out.println(" ok : "+ ok);
					System.out.println(" policyNo : "+dmapp.get("policyNo")+" effectiveDate : "+ dmapp.get("effectiveDate").substring(2,6));
					if(ok && YYMM.compareTo(dmapp.get("effectiveDate").substring(2,6)) == 0 ){
						System.out.println(" ------------------>>> policyStatusDate : "+ ordmast.get("policyStatusDate1"));
						ordmast.get("policyStatusDate1");
					// skip status "#" dated before specDate
					if(( "#".compareTo(ordmast.get("policyStatus1").trim()) == 0 ) 
					&& !(ordmast.get("policyStatusDate1").compareTo(specDate) >= 0 )) 
					oki = dmapp.next();
					else{
						System.out.println(" ------------------>>> before : policyNo : "+dmapp.get("policyNo"));
						System.out.println(" ------------------>>> before : effectiveDate : "+ dmmast.get("effectiveDate"));
						
						// The DM type found for the policy number tells SearchReceipt which
						// receipts to look up.
						typeOfPolicy = DMSInfo.getPolicyDMType(dmapp.get("policyNo"));
						vResult = SearchReceipt.searchReceipt(typeOfPolicy.trim(),dmapp.get("policyNo"),"999"); 
						System.out.println(" policyNo : "+ordmast.get("policyNo")+" size = "+ vResult.size());

						for(int i=0; i<vResult.size(); i++){

							String rp[] = (String[]) vResult.elementAt(i);
							System.out.println(" rp[7] : "+rp[7]+" con : "+ (rp[7].indexOf("PBE")<0 ));
							// A receipt becomes a row only if rp[7] contains P, B or E and its pay
							// date rp[1] is not after specDate in string order.
							if( rp[7].indexOf("P") >= 0  || rp[7].indexOf("B") >= 0 || rp[7].indexOf("E") >= 0 ) {
							
							System.out.println("specDtae.compareTo(rp[1]) >= 0 : " + (specDate.compareTo(rp[1]) >= 0));
							System.out.println(" specDate : "+ specDate);
							System.out.println(" rp : "+ rp[1]);
							
							if(specDate.compareTo(rp[1]) >= 0){
								
								payDate = rp[1];
							
								// The key on policyNo allows duplicates, so each receipt of the
								// same policy gets its own row.
								tmp.set("policyNo",ordmast.get("policyNo")); 
								tmp.set("planCode",dmmast.get("planCode")); 
								tmp.set("effectiveDate",dmmast.get("effectiveDate")); 
								tmp.set("mode",dmmast.get("mode")); 
								tmp.set("payPeriod",rp[0]);
								tmp.set("payDate",rp[1]);
								tmp.set("rpNo",rp[2]);
								tmp.set("premium",rp[4]);
								tmp.set("status",ordmast.get("policyStatus1")); 
								tmp.set("statusDate",ordmast.get("policyStatusDate1")); 
								
								tmp.insert();
								System.out.println(" insert : "+ tmp.fileSize());
						}
					}
					}
					
					oki = dmapp.next();
					}
					}else{
						oki = dmapp.next();
					}
				}else{
					oki = dmapp.next();
					}
			}else{
				oki = dmapp.next();
			}
		}
	}

}
