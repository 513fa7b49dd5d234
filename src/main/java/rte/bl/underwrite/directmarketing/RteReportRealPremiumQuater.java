/*
 * Builds a premium report for direct-marketing applications of one channel, with the year given
 * separately as a sixth argument and the months taken from startDate and endDate. Each month's
 * application file is scanned. An application is kept when it has dmmaster and ordmast records and
 * an effective month equal to year plus month. Every qualifying receipt of a kept application
 * becomes one temp row. startSearch creates tmp and fills it. makeReport then copies the rows out
 * and writes report status 1, or status 2 if nothing matched.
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

public class RteReportRealPremiumQuater implements UnwRpt {
	/**
	 * Opened in the constructor and reused for every month; only keyed equal lookups by policyNo
	 * are made on them.
	 */
	Mrecord ordmast;
	Mrecord dmmast;
	
	TempMasicFile tmp;
	/**
	 * Column names paired by index with the widths in flen; here planCode is four characters wide,
	 * e.g. flen[1] is 4.
	 */
	String field[] ={"policyNo","planCode","effectiveDate","mode","payPeriod",
													 "premium","status","statusDate","payDate","rpNo"};
	int flen[] = {8,4,8,1,6,9,1,8,8,12};
	boolean remote = false;
	
	public RteReportRealPremiumQuater() throws Exception {
		 ordmast = CFile.opens("ordmast@mstpolicy");
		 dmmast = CFile.opens("dmmaster@cunderwrite");
	     ordmast.start(0);
		 dmmast.start(0);
	};

	/**
	 * args[2] to args[6] map to channelCode, startDate, endDate, specDate and year, so seven
	 * arguments are required.
	 */
	public void  makeReport(String args[]) throws Exception {
		String appserv      = args[0];
		String filename     = args[1];
		
		
		System.out.println(" ------------------ RteReportRealPremiumQuater ------------- ");
		System.out.println(" Date :  "+  DateInfo.sysDate());
		for(int i=0;i<args.length;i++){
			System.out.println(" args[ "+i+" ] = "+ args[i]);
		}
		
	 	startSearch(args[2],args[3],args[4],args[5],args[6]);    		
		
	    System.out.println("End startSearch process! ");
		
		// fileSize is read after startSearch has created and filled tmp.
		if(tmp.fileSize() != 0){
			RteRpt.recToTemp(tmp,filename);
			System.out.println("write record --> complete");
			RteRpt.insertReportStatus(appserv,filename,1);
			System.out.println("write status report --> complete"+tmp.fileSize());
		}else{
			RteRpt.insertReportStatus(appserv,filename,2);
		}

	};
	public  void  startSearch(String channelCode,String startDate,String endDate ,String specDate,String year) throws Exception {
		
		tmp = new TempMasicFile("dmapp", field, flen);
	    // The policyNo key allows duplicates, so one policy can have several receipt rows.
	    tmp.keyField(true,false, new String[]{"policyNo"});
		tmp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		
		// Unlike the months, the year is not cut from startDate, so YY and the startDate/endDate
		// range must agree with each other; e.g. year 23 with startDate 230401 scans 2304 onward.
		String YY = year;
		String SM = startDate.substring(2,4);
		String EM = endDate.substring(2,4);
		
		System.out.println(" EM : "+ EM);
		// Ends when SM, stepped by M.inc, compares greater than EM as a string.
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
		
		String YYMM = YY + SM ;

		System.out.println(" YYMM : "+YYMM);

		Vector vResult = new Vector();
		String  payDate = null;
	    
		dmmast.start(0);

		// The application file for each month is named from YYMM, e.g.
		// dmapplication2304@cunderwrite.
		Mrecord dmapp = CFile.opens("dmapplication"+ YYMM + "@cunderwrite");
		oki = dmapp.first();
		while(oki) {

			if (channelCode.compareTo(dmapp.get("channelCode").trim()) == 0 ){

				// A miss in dmmaster, a miss in ordmast, or an effectiveDate whose characters 2 to
				// 5 differ from YYMM all move on without writing anything.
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
						// The DM type is looked up from the dmmaster plan code, trimmed, and then
						// selects the receipt search.
						typeOfPolicy = DMSInfo.getPolicyDMType(dmmast.get("planCode").trim());
						
						System.out.println(">>>-- policyNo : "+ordmast.get("policyNo") + " typeOfPolicy: "+ typeOfPolicy + " planCode : "+ dmmast.get("planCode"));
						
						vResult = SearchReceipt.searchReceipt(typeOfPolicy.trim(),dmapp.get("policyNo"),"999"); 
						System.out.println(" policyNo : "+ordmast.get("policyNo")+" size = "+ vResult.size());

						
						for(int i=0; i<vResult.size(); i++){

							String rp[] = (String[]) vResult.elementAt(i);
							System.out.println(" rp[7] : "+rp[7]+" con : "+ (rp[7].indexOf("PBE")<0 ));
							// Rows come only from receipts whose rp[7] contains P, B or E and
							// whose pay date rp[1] sorts at or before specDate.
							if( rp[7].indexOf("P") >= 0  || rp[7].indexOf("B") >= 0 || rp[7].indexOf("E") >= 0 ) {
							
							System.out.println("specDtae.compareTo(rp[1]) >= 0 : " + (specDate.compareTo(rp[1]) >= 0));
							System.out.println(" specDate : "+ specDate);
							System.out.println(" rp : "+ rp[1]);
							
							if(specDate.compareTo(rp[1]) >= 0){
								
								payDate = rp[1];

								// Plan, effective date and mode come from dmmaster; the receipt
								// supplies period rp[0], pay date rp[1], receipt number rp[2] and
								// premium rp[4].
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
