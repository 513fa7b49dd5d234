/*
 * Builds a tax report for the date range given as two date strings and returns the name of the
 * temp file that holds it. Rows for new applications, yearly renewals and daily records are first
 * gathered into the temp file ftmp2, each holding an hq flag, a policy type, a policy number, a
 * sum, an age and a plan code. issueAtRegion then reads ftmp2 one policy type at a time and writes
 * runs of policy numbers into a second temp file, each run with its count, sum total and summed
 * tax. ftmp2 must exist before any collector runs, and createForPA opens rider, which
 * startSearchRenewPA reads.
 */
package rte.bl.underwrite.urterpt;

import insure.Insure;
import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.MiscFnc;
import utility.underwrite.rpttemp.TmpRptTax;
import utility.underwrite.rpttemp.TmpRptTempApp;

public class RteRptTaxAccount extends Mrte{
	/**
	 * ftmp2 is the shared work file that every collector inserts into. rider stays open from
	 * createForPA onward, and renew is reopened for each year searched.
	 */
	Mrecord ftmp2 , renew , rider;

/**
 * The input must be an array of two strings: the start date and the end date.
 */
public boolean paramOK(Object input) {
	return CheckParam.checkStringArray(input,2);
}
/**
 * Built once when the class loads, so every report scans the same list of region codes.
 */
public static final String[] regionC  = getAllChannel();	
/**
 * These fields hold the current position of the daily scan. recordOK reads them, so generateReport
 * sets all three before each scan starts.
 */
String regionCode ;
String yyyymm,dd ;
String policyType;

public Object result(Object obj) throws Exception {
	System.out.println("*** RteRptTaxAccount *** ");
	Object result=null;
	String[] input = (String[]) obj;
	Mrecord temp =generateReport(input[0],input[1]);
	
	// The name is read before close, so the caller gets only the name of the report file, not an
	// open record.
	result = temp.name();
	temp.close();
	return result;	
}
public static String[] getAllChannel(){
	String[] out = BankAssure.TLBranhCodeALL();
	// The array has three more slots than the branch list. The branch codes keep their order, and
	// 801, 001 and 798 fill the last three slots.
	String[] m = new String[BankAssure.TLBranhCodeALL().length+3];
	for (int i = 0 ; i < out.length ; i++)
		m[i] = out[i];
	m[m.length-1] = "798";
	m[m.length-2] = "001";
	m[m.length-3] = "801";
	for (int i = 0 ; i < m.length ; i++)
		   System.out.println("---------:"+m[i]+" "+ m.length+" "+out.length);
	return m ;
}
public static void main(String[] args) {
	try {
		new RteRptTaxAccount().execute(new String[]{"25600101","25600115"});
	}catch(Exception e) {System.out.println("Error : "+e.getMessage());}
}
private Mrecord generateReport(String startDate,String endDate) throws Exception {
	System.out.println("startDate\t:\t"+startDate+"\tendDate\t:\t"+endDate);
	System.out.println("- RteRptTaxAccount "+startDate+" "+endDate);
	
	ftmp2 = getTempFile2(); //file dm
	String[] policyTypeList = { 
			  				 	 "O",
			  				 	 "U",
			 					 "I",
			 					 "P",
			 					 "R",
			 					 "L"
	};
	System.out.println("create File DM newCase");
	
	for(int i1=0;i1<regionC.length;i1++){
		System.out.println("regionC : " + regionC[i1]);
	}//for
	   // substring(2,6) drops the first two characters of the eight-character date, leaving two
	   // year digits and the month, which is the suffix of the dmapplication file names.
	   String yymm = startDate.substring(2,6);
	   System.out.println("yymm : " + yymm);
	   String yymm2 = DateInfo.nextMonth(startDate,-1).substring(2,6);
	   System.out.println("yymm2 : " + yymm2);
	   String yymm3 = DateInfo.nextMonth(startDate,+1).substring(2,6);
	   System.out.println("yymm3 : " + yymm3);
	   String yymm4 = DateInfo.nextMonth(startDate,-2).substring(2,6);
	   System.out.println("yymm4 : " + yymm4);
	   String yymm5 = DateInfo.nextMonth(startDate,-3).substring(2,6);
	   System.out.println("yymm5 : " + yymm5);
	   // Applications are read from the start month and the three months before it; each record is
	   // kept only if its date falls between startDate and endDate.
	   addDatatoTemp(yymm,startDate,endDate);
	   addDatatoTemp(yymm2,startDate,endDate);
	   addDatatoTemp(yymm4,startDate,endDate);
	   addDatatoTemp(yymm5,startDate,endDate);
	   // the following month is only read once it is not in the future
	   if(M.cmps(yymm3,DateInfo.sysDate().substring(2,6))<=0){
		   addDatatoTemp(yymm3,startDate,endDate);
	   }

		// Runs after ftmp2 is created, because the renewal rows are inserted into it.
		createForPA(startDate,endDate);	
	
		while(M.cmps(startDate,endDate)<=0){
			System.out.println("StartDate : "+startDate);
			for(int xx=0;xx<regionC.length;xx++){
	    		System.out.println("regionC : " + regionC[xx]);
				// yyyymm is taken again for each day, so the daily file changes when the loop
				// crosses into a new month. dd is the two-character day.
				yyyymm=startDate.substring(0,6);
				dd=startDate.substring(6);
				System.out.println(startDate);
				Mrecord daily = CFile.opens("cunderwrite" , "daily"+yyyymm);
				for(int i=0;i<policyTypeList.length;i++){
					policyType=policyTypeList[i];
					this.regionCode = regionC[xx];
					System.out.println(policyType);
					// The search key is region, then type, then day. The inner loop ends when
					// recordOK finds that any of those three no longer matches, or when next()
					// reports the end of the file.
					boolean go = daily.equalGreat(regionCode+policyType+dd);
					while(go && recordOK(daily.copy())){
						System.out.println(daily.get("policyNo"));
							ftmp2.set(' ');
							ftmp2.set("hq" ,"N");
							ftmp2.set("policyType", policyType) ;
							ftmp2.set("policyNo", daily.get("policyNo")) ;
							// For PA plans the accident sum is stored, and for all other plans the
							// life sum.
							ftmp2.set("sum", PlanType.isPAPlan(daily.get("planCode"))? daily.get("accidentSum") :daily.get("lifeSum"));
							ftmp2.set("year", daily.get("age"));
							ftmp2.set("planCode", daily.get("planCode"));
							CFile.insert(ftmp2);
							go = daily.next(); 										
						}//while
				}	 //for			
				daily.close();
			  }//for
			 startDate = M.nextdate(startDate,1);		
			}//while		
			// Built only after every source has been gathered, so each run covers rows from all of
			// them. It is returned still open, and result closes it.
			Mrecord ftmp=getTempFile();
			for (int i = 0 ; i < policyTypeList.length ; i++){
				System.out.println("PolType "+policyTypeList[i]);
				issueAtRegion(policyTypeList[i], ftmp2, ftmp);
			}

		ftmp2.close();
		return ftmp ;
}
void startSearchRenewPA(String yy,String mm,String dd,String endDate)throws Exception{
	renew = CFile.opens("dmrenewpa"+yy+"@cunderwrite");
	// start(1) selects key 1 before the search, and the key "Y"+year+month+day is then looked up
	// on it.
	renew.start(1);
	boolean find = renew.equalGreat("Y"+yy+mm+dd);

	Mrecord ordmaster = CFile.opens("ordmast@mstpolicy");
	// The scan stops at the first renewal whose policyDate compares after endDate, or at the end
	// of the file.
	while(find && M.cmps(renew.get("policyDate"),endDate)<=0){
		System.out.println("policyNo : " +  renew.get("policyNo"));
		ftmp2.set(' ');
		if(PlanType.isDMPAPlan(renew.get("planCode"))){

			// Because && short-circuits, rider is left on the DD rider when one exists and is
			// checked for AD only otherwise. A policy with neither is skipped without inserting a
			// row.
			if(!rider.equal(renew.get("policyNo")+"DD ") && !rider.equal(renew.get("policyNo")+"AD ")){
				find = renew.next();
				continue;
			}
			ftmp2.set("sum", rider.get("riderSum"));
			ftmp2.set("year",renew.get("insuredAge"));
		}else{
			// If ordmaster has no such policy, sum and year keep the fill value from set(' ') and
			// the row is still inserted.
			if(ordmaster.equal(renew.get("policyNo"))){
				ftmp2.set("sum", ordmaster.get("sum"));
				// The age is the first two characters of the policy age counted from effectiveDate
				// to today's system date.
				ftmp2.set("year", Insure.calPolicyAge(ordmaster.get("effectiveDate"), DateInfo.sysDate()).substring(0,2));
			}
		}
		System.out.println("sum " +ftmp2.get("sum"));
		ftmp2.set("policyNo", renew.get("policyNo"));
		ftmp2.set("policyType","R");
		ftmp2.set("hq","N");		
		ftmp2.set("planCode",renew.get("planCode"));
		System.out.println("insert : "+ftmp2.insert(ftmp2));
		find =renew.next();
	}
}
private void createForPA(String startDate,String endDate) throws Exception {
	System.out.println("create TmpRptTempApp");
	rider = CFile.opens("rider@mstpolicy");
	System.out.println("open dmapp");	
	// The first year is searched from the start date's month and day.
	String YYYY = startDate.substring(0,4);
	String MM = startDate.substring(4,6);
	String DD = startDate.substring(6);
	
	// renewal files are per year, so search each year up to the end year
	while(M.cmps(startDate.substring(0,4), endDate.substring(0,4))<=0){
		System.out.println("start Date : "+startDate);
		System.out.println("YYYY = "+YYYY + "  MM = "+MM+"  DD = "+DD);
		startSearchRenewPA(YYYY, MM, DD, endDate);
		// The year part is stepped with M.inc while the month and day are kept. Any later year
		// that is still within the range is searched from month 01, day 01, and every search is
		// bounded by endDate.
		startDate = M.inc(startDate.substring(0,4))+startDate.substring(4,6) + startDate.substring(6,8);
		if(M.cmps(startDate.substring(0,4), endDate.substring(0,4))<=0){
			YYYY = startDate.substring(0,4);
			MM = "01";
			DD = "01";
		}
	}
}
void addDatatoTemp(String yymm,String startDate , String endDate) throws Exception{
	System.out.println("addDataToTemp yymm : "+yymm);
	Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
	System.out.println("open dmapp");
	Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");

	boolean go = dmapp.first();
	while (go){
		System.out.println("dm newcase policy : " +dmapp.get("policyNo"));			
		// Policy numbers for which M.itis(policyNo,'0') holds are skipped.
		if(!M.itis(dmapp.get("policyNo"),'0')){
			if(dmmaster.equal(dmapp.get("policyNo")) ){
				// This local policyType hides the field of the same name, so this method leaves
				// the state that recordOK reads unchanged.
				String policyType = getPolicyType(dmapp.get("policyNo"));
				if(policyType==null){go = dmapp.next();continue;}
				if(policyType.compareTo("I")==0){
					if(M.cmps(dmapp.get("policyDate"), startDate)<0 || M.cmps(dmapp.get("policyDate"), endDate)>0){
						go = dmapp.next();
						continue;
					}
				}else{
					if(M.cmps(dmapp.get("effectiveDate"), startDate)<0 || M.cmps(dmapp.get("effectiveDate"), endDate)>0){
						go = dmapp.next();
						continue;
					}
				}
						ftmp2.set(' ');						
						ftmp2.set("policyNo", dmapp.get("policyNo"));
						ftmp2.set("hq" ,"N");
						ftmp2.set("policyType", policyType) ;
						ftmp2.set("sum", dmapp.get("lifeSum"));
						ftmp2.set("year",dmapp.get("insuredAge"));	
						ftmp2.set("planCode",dmapp.get("planCode"));
						ftmp2.insert(ftmp2);						
				}else{
					System.out.println("not eq dmmaster");
				}
			}
		go = dmapp.next();
	}
}
String getPolicyType(String policyNo) throws Exception{
	String policytype = null ;
	// The type comes from the second character: '1' gives P, '0' gives O and '2' gives I. Any
	// other character gives null, which addDatatoTemp skips. A policy number shorter than two
	// characters throws StringIndexOutOfBoundsException.
	switch(policyNo.charAt(1)){
		case '1':
			policytype="P";
			break;
		case '0':
			policytype="O";
			break;
		case '2':
			policytype="I";
			break;			
	}
	return policytype;
}
private boolean recordOK(Record r) {
	// All three fields must match. policyDate is compared with dd, the day part of the current
	// date.
	return M.cmps(r.get("regionCode"), regionCode) == 0 && M.cmps(r.get("policyType"), policyType) == 0 && M.cmps(r.get("policyDate"), dd) == 0 ;
}
private Mrecord getTempFile2(){
	// Both temp files use the prefix rptcunw but have different layouts: TmpRptTempApp for the
	// gathered rows and TmpRptTax for the report.
	return CFile.createTemp("rptcunw",new TmpRptTempApp());		
}
private Mrecord getTempFile(){
	return CFile.createTemp("rptcunw",new TmpRptTax());		
}
/**
 * Writes a single summary row covering every row with hq Y of this type, whatever the order of
 * their policy numbers. Tax is worked out for each row by MiscFnc.calculateTax and then summed.
 */
private void issueAtHead(String policyType, Mrecord file, Mrecord ftmp) throws Exception {
	String start = null ;
	String end = null ;
	String sumamount = "0" ;
	String tax = "0" ;
	int count = 0 ;
	boolean go = file.equalGreat("Y"+policyType);
	while (go && file.get("hq").compareTo("Y")==0 && file.get("policyType").compareTo(policyType)==0){
		start = start == null ? file.get("policyNo") : start ;
		end = file.get("policyNo") ;
		sumamount = M.addnum(sumamount, file.get("sum"));
		System.out.println("policyType : : :"+policyType);
		System.out.println("sum : : :"+file.get("sum"));
		System.out.println("year : : :"+ file.get("year"));
		System.out.println("planCode : : :"+ file.get("planCode"));
		tax = M.addnum(tax, MiscFnc.calculateTax(policyType, file.get("sum"), file.get("year"),file.get("planCode")));
		count++;
		go = file.next();
	}
	if (start!=null){
		ftmp.set('0');
		ftmp.set("startNumber", start);
		ftmp.set("lastNumber", end);
		ftmp.set("count", M.itoc(count));
		ftmp.set("sum", sumamount);
		ftmp.set("taxAmount", tax);	
		CFile.insert(ftmp);
	}
}
private void issueAtRegion(String policyType, Mrecord file, Mrecord ftmp) throws Exception {
	String start = null ;
	String end = null ;
	String sumamount = "0" ;
	String tax = "0" ;
	int count = 0 ;
	// The search key starts with hq and then policy type, so the rows of one type are read in key
	// order until hq or the type changes.
	boolean go = file.equalGreat("N"+policyType);
	System.out.println("OK:"+go);
	while (go && file.get("hq").compareTo("N")==0 && file.get("policyType").compareTo(policyType)==0){
		System.out.println("POLICYNO" +" "+file.get("policyNo")+" "+file.get("sum")+" "+file.get("year")+" "+file.get("planCode"));
		// A null start marks the beginning of a new run, so the count, sum and tax are reset here.
		if (start==null){
			start	= file.get("policyNo") ;
			sumamount =  "0" ;
			tax = "0" ;
			count = 0 ;
		}
		count++;
		end	= file.get("policyNo") ;
		sumamount = M.addnum(sumamount, file.get("sum"));
		System.out.println("policyNo : : : "+file.get("policyNo"));
		System.out.println("policyType : : :"+policyType);
		System.out.println("sum : : :"+file.get("sum"));
		System.out.println("year : : :"+ file.get("year"));
		System.out.println("planCode : : :"+ file.get("planCode"));
		String s = MiscFnc.calculateTax(policyType, file.get("sum"), file.get("year"),file.get("planCode"));
		System.out.println("TAX "+s);
		tax = M.addnum(tax, s);
		go = file.next();
		// consecutive policy numbers are accumulated into one range
		if (go && M.inc(end).compareTo(file.get("policyNo"))==0) continue ;
		// The run is written when the next row does not continue it or when the file ends.
		// Resetting start afterwards makes the next row open a new run. For rows A, B and C where
		// only B continues from A, the output is A–B with count 2, then C–C with count 1.
		ftmp.set('0');
		ftmp.set("startNumber", start);
		ftmp.set("lastNumber", end);
		ftmp.set("count", M.itoc(count));
		ftmp.set("sum", sumamount);
		ftmp.set("taxAmount", tax);	
		CFile.insert(ftmp);
		start = null ;
	}
	// A run is still open here only when the loop left because hq or the type changed just after a
	// continue. A run that ended at the end of the file was already written inside the loop.
	if (start!=null){
		ftmp.set('0');
		ftmp.set("startNumber", start);
		ftmp.set("lastNumber", end);
		ftmp.set("count", M.itoc(count));
		ftmp.set("sum", sumamount);
		ftmp.set("taxAmount", tax);	
		CFile.insert(ftmp);
	}
}

}
