/*
 * Builds a report of foreign applicants across a range of months and hands it to the report
 * server. makeReport parses the arguments, and setTemp lays out a temp file keyed by policyNo.
 * startCreateFile then reads each month's daily underwriting file and keeps records that pass
 * checkCondition. It fills each row from the application, rider and address files of the record's
 * own yymm, and searchStructure adds the sales hierarchy. The shared fields da, temp, strc, sname
 * and country must be set before checkCondition, setCountry or searchStructure run, and only
 * startCreateFile sets them up in that order.
 */
package rte.bl.underwrite.report;

import insure.RiderType;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.StatusInfo;
import utility.underwrite.UNW;

public class RteCreateFileForeigner implements UnwRpt {
	Mrecord da,app,hr,str;
	TempMasicFile temp;
	String startDate,endDate,country;
	Mrecord strc,sname,rider;
	
	public RteCreateFileForeigner() {
		super();
	}

	/**
	 * s[0] is the app server and s[1] the report timestamp. s[2] and s[3] are the start and end
	 * months as yyyymm, and appending "01" makes full yyyymmdd dates. s[4] picks the country group
	 * for checkCondition.
	 */
	public void makeReport(String[] s) throws Exception {
		String appserv = s[0];
		String timestamp = s[1];
		
		try {
			startDate  = s[2]+"01";
			endDate    = s[3]+"01";
			country = s[4];
		 		     
		    setTemp();
		    startCreateFile();
		    
		    // Status 1 means no record matched and 0 means the rows were copied. 9 is written for
		    // any exception, including one thrown inside recToTemp.
		    if(temp.fileSize()==0) {
		    	RteRpt.insertReportStatus(appserv,timestamp,1);
		 		return;                                                 
		    }
		    RteRpt.recToTemp(temp,timestamp);
		    RteRpt.insertReportStatus(appserv,timestamp,0);
	    } catch(Exception e) {
		    System.out.println("error : "+e.getMessage());
	    	RteRpt.insertReportStatus(appserv,timestamp,9);
        }
	}

	/**
	 * field and length are parallel arrays: length[i] is the width of field[i]. Adding or moving a
	 * column means editing both arrays at the same index.
	 */
	private void setTemp() throws Exception {
		String field[] = { "idNo","firstName","lastName","sex","occupation","birthDate","age","effectiveDate","planCode","life","SP","VP","RP","OB",
				"premiumLife","totalPremium","mode","branch","line","side","part","center","province","policyNo","country1","country2","country3" };
		int length[]   = {    13     ,    30      ,    30    ,  1   ,    30    ,    8     ,   2 ,      8        ,     4    ,      9   , 9   , 9   , 9   , 9   ,
				    9            ,      9        ,     30 ,   30    ,  100   ,  100   , 100   , 100  ,    30     ,    8      ,   3  ,    3   ,   3          };
		String keyField[]={ "policyNo" };
		
		temp = new TempMasicFile("rptcunw",field,length);
		temp.keyField(false,false,keyField);
		temp.buildTemp();
	}
	
	private void startCreateFile() throws Exception { 
		rider = CFile.opens("rider@mstpolicy");
		strc = CFile.opens("struct@sales");
		sname = CFile.opens("name@sales");
		// Switches name@sales to key 1, which searchStructure then looks up by salesID.
		sname.start(1);
		
		// Only characters 2-3 of the calyymmdd result are used as the month count. The loop runs
		// month+1 times so that the start month is included. For example, "02" processes offsets
		// 0, 1 and 2.
		int month = M.ctoi( DateInfo.calyymmdd(startDate,endDate).substring(2,4) );
		Mrecord nbapp = CFile.opens("nbapplication@cbranch");
		System.out.println("------ startCreateFile ------ AA");
		// firstDate keeps the original start, because startDate is overwritten on every pass.
		String firstDate = startDate;
		for(int i = 0;i<=month;i++) {
			System.out.println("------ loop startCreateFile ------"+i);
			// startDate is overwritten on every pass with the offset i added to the original start.
			startDate = DateInfo.nextMonth(firstDate,i);
	      
			String filename = startDate.substring(0,6);
			// A month with no daily file is skipped without error.
			if( CFile.isFileExist("daily"+filename+"@cunderwrite") ) {
				da = CFile.opens("daily"+filename+"@cunderwrite");
		     
				for(boolean ok = da.first();ok;ok=da.next()) {
					if( da.get("attachment").trim().length() == 0)
						continue;
			 
					// Check condition 1,2,3
					if( !checkCondition() ) 
					  continue;
			
					System.out.println("idNo : "+da.get("idNo")+" appno : "+da.get("applicationNo")+" yymm : "+da.get("yymm"));
			 		
					// Blanks the whole record buffer first. SP, VP, RP, OB, province and the
					// structure fields are set only conditionally, so without this they would
					// carry over from the previous row.
					temp.set(' ');
					temp.set("idNo",da.get("idNo"));
					temp.set("branch",Branch.getBranchName(da.get("branch").trim()));
                    temp.set("age",da.get("age").trim());
                    temp.set("policyNo",da.get("policyNo"));
                
                    // Total premium divided by firstPay with 0 decimals, for example 12000 / 4
                    // gives 3000.
                    String d = M.divide(da.get("totalPremium"),da.get("firstPay"),0);
                		
			 		temp.set("totalPremium",d);
			 		String yymm = da.get("yymm").trim();
			 	
			 		// The appln, hrid and adr files are chosen by the record's own yymm, not by
			 		// the loop month.
			 		Mrecord appln = CFile.opens("appln"+yymm+"@cunderwrite");
                	String appNo=da.get("applicationNo").trim();
                	// When the application is not found, the name, plan and structure columns stay
                	// blank, but riders and countries are still filled and the row is still
                	// inserted.
                	if( appln.equal(appNo) ) {
                		temp.set("firstName",appln.get("firstName").trim());
                		temp.set("lastName",appln.get("lastName").trim());
                		temp.set("sex",appln.get("sex").trim());
                		String occ = "";
                		if( UNW.occDesc(appln.get("occCode")) != null ) 
                		  occ = UNW.occDesc(appln.get("occCode").trim());
                		temp.set("occupation",occ);
                		temp.set("birthDate",appln.get("birthDate").trim());
                		temp.set("effectiveDate",appln.get("effectiveDate").trim());
                		temp.set("planCode",appln.get("planCode").trim());
                		temp.set("mode",StatusInfo.modeStatus(appln.get("mode").trim()));
                		temp.set("life",appln.get("lifeSum"));
                		temp.set("premiumLife",appln.get("lifePremium"));
                		
                		System.out.println(appNo+"  effectiveDate="+appln.get("effectiveDate"));
                		
                		String salesId = "";
                		
                		// salesId stays empty when nbapplication has no matching record, and
                		// searchStructure is still called with "".
                		if( nbapp.equal(appln.get("tempPolicyNo").trim()) ) {
                			salesId = nbapp.get("salesID").trim();
                		}
                		
    					searchStructure(salesId);
    					System.out.println("PolicyNo : "+da.get("policyNo")+"  idNo : "+da.get("idNo")+"  "+salesId);
                	}
                
                	hr = CFile.opens("hrid"+yymm+"@cunderwrite");
			 		// Positions at the first key not below appNo and reads while applicationNo
			 		// still matches. When several riders fall in the same class, the last one's
			 		// sum is kept.
			 		for(boolean okl = hr.equalGreat(appNo);okl && hr.get("applicationNo").equals(appNo);okl=hr.next()) {
			 			String riderType = hr.get("riderType").trim();
			 			if( RiderType.isAnySP(riderType) ) 
			 				temp.set("SP",hr.get("sum"));
			 			else if( RiderType.isVip(riderType) || RiderType.isVip5(riderType)
								|| RiderType.isVip6(riderType) || RiderType.isVipDeduct(riderType))
			 				temp.set("VP",hr.get("sum"));
			 			else if( RiderType.isRp(riderType) )
			 				temp.set("RP",hr.get("sum"));
			 			else if( RiderType.isAnyAcc(riderType) )
			 				temp.set("OB",hr.get("sum"));
			 		}
			 		setCountry(yymm, appNo);
			 		
			 		temp.insert();
			 		System.out.println("end : "+temp.get("idNo"));
				}	
			}
		}
		// Debug dump of every collected row.
		System.out.println("TEMP : "+temp.fileSize());
		for( boolean ok=temp.first();ok;ok=temp.next() ) {
			System.out.println("PolicyNo:"+temp.get("policyNo")+":"+temp.get("idNo"));
		}
	}
	
	/**
	 * Address keys are appNo followed by "I" and a sequence digit. Sequence 1 supplies the
	 * province from element 2 of the name array, and sequences 2-4 supply country1-country3. Each
	 * country defaults to "THA" when its key is absent.
	 */
	void setCountry(String yymm, String appNo) throws Exception {
		Mrecord adr = CFile.opens("adr"+yymm+"@cunderwrite");
		System.out.println("setCountry---------------- 1");
		if ( adr.equal(appNo+"I"+"1") ) {
			String[] name = AddressFnc.getAmphurAndProvinceName(adr.get("tumbon"));
			temp.set("province", name[2]);
		}
		System.out.println("setCountry---------------- 2");
		temp.set("country1", "THA");
		temp.set("country2", "THA");
		temp.set("country3", "THA");
		// Without a foreignadr file for this yymm, all three countries stay "THA".
		if( !CFile.isFileExist("foreignadr"+yymm+"@cunderwrite") ) {
			return;
		}
		Mrecord foreignAdr = CFile.opens("foreignadr"+yymm+"@cunderwrite");
		if ( foreignAdr.equal(appNo+"I"+"2") ) {
			temp.set("country1", foreignAdr.get("countryCode"));
		}
		if ( foreignAdr.equal(appNo+"I"+"3") ) {
			temp.set("country2", foreignAdr.get("countryCode"));
		}
		if ( foreignAdr.equal(appNo+"I"+"4") ) {
			temp.set("country3", foreignAdr.get("countryCode"));
		}
	}
	
	/**
	 * Finds this sales id's first structure record whose strid starts with 'A' or 'B', then climbs
	 * parentStrid links until a lookup fails. At each level it writes "strid:first last" into
	 * line, side, part or center when the strid starts with N, H, G or D.
	 */
	void searchStructure(String id) {
	    strc.start(1);
	    String strid="00000";
	    boolean ok=strc.equal(id);
	    // skip this sales id's records until one whose strid starts with 'B' or 'A'
	    for(;ok && M.cmps(id,strc.get("salesID"))==0 && !(strc.get("strid").charAt(0)=='B') && !(strc.get("strid").charAt(0)=='A');ok=strc.next())
	    	;
	    // If no record matched, the structure fields are left blank.
	    if( !ok || M.cmps(id,strc.get("salesID"))!=0 )
	    	return;
	    strid = strc.get("strid");
	    // Key 0 is used here, so the equal calls that follow look up by strid rather than by
	    // salesID.
	    strc.start(0);
	    ok = strc.equal(strid);
	    for(;ok;ok=strc.equal(strc.get("parentStrid"))) { 
	    	strid = strc.get("strid");
	    	// If several name records share a salesID, the last one overwrites the column.
	    	for(boolean okl=sname.equal(strc.get("salesID"));okl && sname.get("salesID").equals(strc.get("salesID"));okl=sname.next()) {
	    		if( strc.get("strid").charAt(0)=='N' )
	    			temp.set("line",strid+":"+sname.get("firstName").trim()+" "+sname.get("lastName").trim());
	    		else if( strc.get("strid").charAt(0)=='H' )
	    			temp.set("side",strid+":"+sname.get("firstName").trim()+" "+sname.get("lastName").trim());
	    		else if( strc.get("strid").charAt(0)=='G' )
	    			temp.set("part",strid+":"+sname.get("firstName").trim()+" "+sname.get("lastName").trim());
	    		else if( strc.get("strid").charAt(0)=='D' )
	    			temp.set("center",strid+":"+sname.get("firstName").trim()+" "+sname.get("lastName").trim());
	    	}
	    }
	}
	
	/**
	 * Starting from rider.great(pln), adds riderPremium while policyNo equals pln and stops at the
	 * first other policy. It returns "0" when there is none.
	 */
	String getPrmRider(String pln) {
    	String total="0";
    	for(boolean ok=rider.great(pln);ok;ok=rider.next()) {
    		if( rider.get("policyNo").equals(pln) )
    			total = M.addnum(total,rider.get("riderPremium"));
    		else 
    			break;
    	}
    	return total;
	}
	
	/**
	 * The first character of country chooses the group. '1' accepts idNo prefixes "LA", "00" or
	 * "MMR", '2' accepts "CHN" and '3' accepts "KIM". Any other value rejects every record.
	 */
	boolean checkCondition() {
     	if( country.charAt(0) == '1' ) {
     		if( da.get("idNo").substring(0,2).compareTo("LA") == 0 
		 		|| da.get("idNo").substring(0,2).compareTo("00") == 0 
		 		|| da.get("idNo").substring(0,3).compareTo("MMR") == 0 ) {
     			return true;	
     		}
     	} else if( country.charAt(0) == '2' ) {
     		if( da.get("idNo").substring(0,3).compareTo("CHN") == 0 ) {
     			return true;
     		}
     	} else if( country.charAt(0) == '3' ) {
     		if( da.get("idNo").substring(0,3).compareTo("KIM") == 0 ) { 
     			return true;
     		}
     	}
     	return false;
	}
}
