/*
 * Builds an investigation report by reading open ("N"-status) rows from the investigation table,
 * filling each with visit, province, navigator, employee and comment data, and inserting them into
 * a keyed temporary file. makeReport picks one of three searches by how many values it is given,
 * then writes the temp file to the report path and records the report as done. Each search
 * rebuilds the shared temp field before filling it, so a search must run before recToTemp. Every
 * search switches inv and navigator to index 1 for the scan and back to index 0 afterward. Due
 * dates come from dueDate, which counts standard days from the document date, and the count column
 * comes from markInvestigation, which counts other cases for the same name.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.bl.underwrite.contentreport.EmployeePosition;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchAllInvestigationByFile  implements UnwRpt{
	
	Mrecord inv;
	Mrecord workemp;
	Mrecord std;
	Mrecord province;
	Mrecord visit;
	Mrecord navigator;
	HeadMaster master;
	Mrecord commentinv;
	Mrecord oldholi;
	Mrecord holi;
	Mrecord inves;
	Mrecord appln;
	Mrecord his;
	/**
	 * Temporary output file, created anew by whichever search makeReport calls and then read by
	 * RteRpt.recToTemp.
	 */
	TempMasicFile temp;
	
	public SearchAllInvestigationByFile()throws Exception{
		 inv = CFile.opens("investigation@unwinvestigation");
		 workemp = CFile.opens("invworkemployee@unwinvestigation");
		 province = CFile.opens("area@unwtable");
		 visit = CFile.opens("investigatorvisit@unwinvestigation");
		 navigator = CFile.opens("navigator@unwtable");
		 commentinv = CFile.opens("commentforinvestigator@unwinvestigation");
		 std = CFile.opens("stdinvestigation@unwtable");
		 // Holiday table for the year taken from the first four characters of the system date;
		 // itisHoliday uses it for dates in that year and opens another year's table otherwise.
		 holi = CFile.opens("holiyyyy"+ DateInfo.sysDate().substring(0,4)+"@unwtable");
		 master = new HeadMaster();
		 EmployeePosition position = new EmployeePosition();
		System.out.println("constructor  ok");
	}
	
	/**
	 * colValue[0] is the report number and colValue[1] the output path. With three values,
	 * colValue[2] is the order number to search. With four values, the plan layout is used with
	 * colValue[2] as the order number, whatever the fourth holds. With any other count, the order
	 * number defaults to nine zeros.
	 */
	public void makeReport(String[] colValue) throws Exception {
		
		String reportNo = colValue[0];
		String filePath = colValue[1];
		System.out.println("start  search.........................");
		if(colValue.length==3)startSearch(colValue[2]);
		else if(colValue.length == 4) startSearchToPlan(colValue[2]);
		else startSearch();
		
		RteRpt.recToTemp(temp,filePath);
		System.out.println("write record --> complete");
		
		// Status 1 is recorded only after the records are written, so an exception in the search
		// or the write leaves no status.
		RteRpt.insertReportStatus(reportNo,filePath,1);
		System.out.println("write status report --> complete");
		
	}
	
	/**
	 * Plan layout: one temp row per visit of each open case under the given order number.
	 * Investigator work data is looked up in workemp by that order number. The key sorts rows by
	 * visit date, province code, due date, request date and reference.
	 */
	private void startSearchToPlan(String status) throws Exception{
		String[] fldName   = {  "employeeNo" , "visitDate", "referenceNo", "name" ,"requestDate","sum","amphur","province","area","dueDate",
								"polstatus","underwrt","caseType","address1","provinceCode","navigator","startDate","startTime","returnDate",
								"arrivalDate","timePrint","haveDocDate","sumover","comment","jobNo","count"};
		
		int[]     fldLen    =  {     7    ,    8    ,    9      ,  80 ,    8    ,   10 ,   30   ,  30       ,  1   ,  8      ,
								    1     ,  40      ,    1    ,   100   ,    2         ,      8    ,    8      ,   4    ,    8  ,
								   8      ,  1        ,    8         ,      1    ,  100     ,      2     ,   3  };
		
		
		
		temp = new TempMasicFile("tmpcunw",fldName,fldLen);
		temp.keyField(true,true,new String[]{"visitDate","provinceCode","dueDate","requestDate","referenceNo"});
		temp.buildTemp();

		inv.start(1);
		navigator.start(1);
		boolean is;
		String hisKey="";
		// Index 1 of inv is keyed on status plus orderNo, so the loop starts at the first
		// "N"+order row and stops as soon as either part differs.
		for(is = inv.equal("N"+status);is&&(inv.get("status")+inv.get("orderNo")).compareTo("N"+status)==0;is = inv.next()){
			// Blank-fill every field so nothing carries over from the previous case's row.
			temp.set(' ');
			temp.set("referenceNo",inv.get("referenceNo"));
			temp.set("name",inv.get("preName")+inv.get("firstName")+" "+inv.get("lastName"));
			temp.set("requestDate",inv.get("requestDate"));
			temp.set("haveDocDate",inv.get("haveDocDate"));
			temp.set("sum",inv.get("sum"));
		
			String refNo = inv.get("referenceNo");
			String clear = "";
			temp.set("caseType",inv.get("caseType"));
			temp.set("jobNo",inv.get("jobNo"));
			temp.set("underwrt",EmployeePosition.getEmployeeName(inv.get("underwritor"),false,true,true));
			temp.set("comment",commentForInvestigator(inv.get("referenceNo"),inv.get("requestDate")));
			// References shorter than nine characters are padded with spaces when building visit
			// keys; a 7-character reference gets 2 spaces. Only these short references get a
			// policy status from HeadMaster.
			if(refNo.length() < 9){
				clear = M.clears(' ',9-refNo.length());	
				temp.set("polstatus",master.getStatusPolicy(inv.get("referenceNo")));
			 	
			}
			String new_Key = inv.get("caseType")+inv.get("referenceNo")+clear+inv.get("requestDate");
			// great positions past the caseType+reference+requestDate prefix, and the loop
			// continues while that prefix still matches, so each visit row of the case inserts its
			// own temp row.
			for(boolean vs = visit.great(new_Key);vs&&
					new_Key.compareTo(visit.get("caseType")+visit.get("referenceNo")+clear+visit.get("requestDate"))==0;vs = visit.next()){
				temp.set("visitDate",visit.get("visitDate"));
				
				temp.set("amphur",visit.get("amphur"));
				temp.set("provinceCode",visit.get("province"));
				temp.set("address1",visit.get("address1"));
				
				// The navigator key is province code plus amphur; the else branch sets a single
				// space so a previous visit's navigator is not kept.
				String navikey = visit.get("province") + temp.get("amphur");
				if(navigator.equal(navikey)){
					temp.set("navigator",navigator.get("navigator"));	
				}
				else temp.set("navigator"," ");
							
				if(province.equal(visit.get("province"))) {
					temp.set("province",province.get("provinceName"));
					temp.set("area",province.get("invAreaGroup"));
				}
				
				if(workemp.equal(status)){
					temp.set("employeeNo",workemp.get("employeeNo"));
					temp.set("startDate",workemp.get("startDate"));
					temp.set("startTime",workemp.get("startTime"));
					temp.set("returnDate",workemp.get("returnDate"));
					temp.set("arrivalDate",workemp.get("arrivalDate"));
					temp.set("timePrint",workemp.get("reserve"));
					// Y when the case sum sorts above the investigator's limit, otherwise N.
					if(sumOverControl(temp.get("employeeNo"),temp.get("sum")))temp.set("sumover","Y");
					else temp.set("sumover","N");
				}
				temp.set("dueDate",dueDate(inv.get("haveDocDate"),visit.get("province"),inv.get("caseType")));
				
				temp.insert();
				
				
			}
		}
		
		inv.start(0);
		navigator.start(0);
	}
	
	/**
	 * Compares the sum with the investigator's limit from EmployeePosition as strings, after
	 * fitting the limit to ten characters with M.setlen; returns true only when the sum sorts
	 * strictly after it.
	 */
	private boolean sumOverControl(String employeeNo,String sum){
		System.out.println("Test za = "+sum+" "+EmployeePosition.investigatorSum(employeeNo));
		if(sum.compareTo(M.setlen(EmployeePosition.investigatorSum(employeeNo),10))> 0 )return true;
		else return false;
	}
	
	/**
	 * Order layout: one temp row per open case under the given order number, keyed by request date
	 * then reference. Location comes from the case's visit row whose key ends in eight zeros.
	 */
	private void startSearch(String status)  throws Exception{
		
		String[] fldName   = {  "referenceNo" , "name", "requestDate", "sum" ,"amphur","province","area","dueDate",
								"polstatus",   "underwrt"  ,"visitDate", "caseType","address1","provinceCode","navigator","haveDocument","orderNo","haveDocDate",
								"comment","aspect","sumover","jobNo","count"};
		
		int[]     fldLen    = {   9   ,  80 , 8,              10,                30,              30,     1,  8,
	                               1    ,  40,    8      ,       1    , 100  ,       2 ,                   8    ,   1        , 9 ,               8   ,
								  100   ,   5,      1,         2     ,   3 };
		
		temp = new TempMasicFile("tmpcunw",fldName,fldLen);
		temp.keyField(true,true,new String[]{"requestDate","referenceNo"});
		temp.buildTemp();

		inv.start(1);
		navigator.start(1);
		boolean is,vs;
		String hisKey="";
		for(is = inv.equal("N"+status);is&&(inv.get("status")+inv.get("orderNo")).compareTo("N"+status)==0;is = inv.next()){
			// Zero-fill the row; dueDate stays 00000000 when no visit row matches.
			temp.set('0');
			temp.set("dueDate","00000000");
			temp.set("referenceNo",inv.get("referenceNo"));
			temp.set("name",inv.get("preName")+inv.get("firstName")+" "+inv.get("lastName"));
			temp.set("requestDate",inv.get("requestDate"));
			temp.set("sum",inv.get("sum"));
			temp.set("haveDocument",inv.get("haveDocument"));
			temp.set("haveDocDate",inv.get("haveDocDate"));
		 	temp.set("caseType",inv.get("caseType"));
		 	temp.set("underwrt",EmployeePosition.getEmployeeName(inv.get("underwritor"),false,true,true));
			temp.set("orderNo",status);
			
			String refNo = inv.get("referenceNo");
			String clear = "";
			if(refNo.length() < 9){
				clear = M.clears(' ',9-refNo.length());	
		
				temp.set("polstatus",master.getStatusPolicy(inv.get("referenceNo")));
			 	
			}
			// Unlike the plan search, this needs an exact match including the trailing eight
			// zeros, so only that one visit row supplies the address and due date.
			String new_Key = inv.get("caseType")+inv.get("referenceNo")+clear+inv.get("requestDate")+"00000000";
			if((vs = visit.equal(new_Key))){
				temp.set("amphur",visit.get("amphur"));
				temp.set("provinceCode",visit.get("province"));
				temp.set("address1",visit.get("address1"));
				if(province.equal(visit.get("province"))) {
					temp.set("province",province.get("provinceName"));
					temp.set("area",province.get("invAreaGroup"));
				}
				temp.set("dueDate",dueDate(inv.get("haveDocDate"),visit.get("province"),inv.get("caseType")));
			}
					
			// Runs even without a visit match, in which case provinceCode and amphur are still the
			// zero-filled defaults.
			if(navigator.equal(temp.get("provinceCode")+temp.get("amphur"))){
				temp.set("navigator",navigator.get("navigator"));
			}
			else temp.set("navigator"," ");
			// Number of cases for this name within the three-year window, counting the current
			// one.
			String cc = markInvestigation(inv.get("firstName"),inv.get("lastName"),inv.get("referenceNo"),inv.get("requestDate"));
			
			temp.set("count",cc);
			
			temp.insert();
		}
		inv.start(0);
		navigator.start(0);
	}

	/**
	 * Same as startSearch(String) with order number 000000000, but it also fills aspect, comment
	 * and jobNo.
	 */
	private void startSearch() throws Exception {
		String[] fldName   = {  "referenceNo" , "name", "requestDate", "sum" ,"amphur","province","area","dueDate",
								"polstatus",   "underwrt"  ,"visitDate", "caseType","address1","provinceCode","navigator","haveDocument","orderNo","haveDocDate",
								"comment","aspect","sumover","jobNo","count"};
		
		int[]     fldLen    = {   9   ,  80 , 8,              10,                30,              30,     1,  8,
	                               1    ,  40,    8      ,       1    , 100  ,       2 ,                   8    ,   1        , 9 ,               8   ,
								  100   ,   5,      1,         2     ,   3 };
		
		temp = new TempMasicFile("tmpcunw",fldName,fldLen);
		temp.keyField(true,true,new String[]{"requestDate","referenceNo"});
		temp.buildTemp();

		inv.start(1);
		navigator.start(1);
		boolean is,vs;
		String hisKey="";
		System.out.println("start Search.......................");
		for(is = inv.equal("N"+"000000000");is&&(inv.get("status")+inv.get("orderNo")).compareTo("N"+"000000000")==0;is = inv.next()){
			temp.set('0');
			temp.set("dueDate","00000000");
			temp.set("referenceNo",inv.get("referenceNo"));
			temp.set("name",inv.get("preName")+inv.get("firstName")+" "+inv.get("lastName"));
			temp.set("requestDate",inv.get("requestDate"));
			temp.set("sum",inv.get("sum"));
			temp.set("aspect",inv.get("aspect"));
			temp.set("comment",commentForInvestigator(inv.get("referenceNo"),inv.get("requestDate")));
			temp.set("haveDocument",inv.get("haveDocument"));
			temp.set("haveDocDate",inv.get("haveDocDate"));
		 	temp.set("caseType",inv.get("caseType"));
		 	temp.set("jobNo",inv.get("jobNo"));
		 	temp.set("underwrt",EmployeePosition.getEmployeeName(inv.get("underwritor"),false,true,true));
			temp.set("orderNo","000000000");
			
			String refNo = inv.get("referenceNo");
			String clear = "";
			if(refNo.length() < 9){
				clear = M.clears(' ',9-refNo.length());	
		
				temp.set("polstatus",master.getStatusPolicy(inv.get("referenceNo")));
			 	
			}
			String new_Key = inv.get("caseType")+inv.get("referenceNo")+clear+inv.get("requestDate")+"00000000";
			if((vs = visit.equal(new_Key))){
				temp.set("amphur",visit.get("amphur"));
				temp.set("provinceCode",visit.get("province"));
				temp.set("address1",visit.get("address1"));
				if(province.equal(visit.get("province"))) {
					temp.set("province",province.get("provinceName"));
					temp.set("area",province.get("invAreaGroup"));
				}
				temp.set("dueDate",dueDate(inv.get("haveDocDate"),visit.get("province"),inv.get("caseType")));
			}
			
			if(navigator.equal(temp.get("provinceCode")+temp.get("amphur"))){
				temp.set("navigator",navigator.get("navigator"));
			}
			else temp.set("navigator"," ");
			String cc = markInvestigation(inv.get("firstName"),inv.get("lastName"),inv.get("referenceNo"),inv.get("requestDate"));
			
			temp.set("count",cc);
			
			temp.insert();
		}
		inv.start(0);
		navigator.start(0);
		
	}
	
	/**
	 * True only for the six listed province codes; dueDate uses it to decide whether holidays and
	 * weekends are stepped over.
	 */
	private boolean isBangkok(String province){
		switch(M.ctoi(province)){
			case 10 : case 11 : case 12 : case 13 : case 73 : case 74 :
				return true;
		}
		return false;
		
	}
	
	/**
	 * Reads the last record of the standard table. It picks the pre or post column by whether
	 * caseType starts with P, and the Bangkok or province column by the same codes as isBangkok.
	 */
	private int getStandardTime(String province,String caseType){
		std.last();
		String st = "0";
		switch(M.ctoi(province)){
			case 10 : case 11 : case 12 : case 13 : case 73 : case 74 :
				if(caseType.charAt(0) == 'P')st = std.get("preBkk");
				else st = std.get("postBkk");
				break;
			default : 
				if(caseType.charAt(0) == 'P')st = std.get("preProvince");
				else st = std.get("postProvince");
		}		
		return M.ctoi(st);
	}
	
	/**
	 * Advances haveDocDate one day at a time until the standard count is reached. For example,
	 * standard 3 in an unlisted province gives haveDocDate plus three days. For a listed province,
	 * days flagged by itisHoliday or itisWeekend are stepped over without counting, so one weekend
	 * inside the span adds two more days. A zero document date returns 00000000.
	 */
	private String dueDate(String haveDocDate,String province,String caseType){
		int standard = getStandardTime(province,caseType);
		if(haveDocDate.compareTo("00000000")== 0)return "00000000";
			
		for(int i = 0;i < standard;){
			
			haveDocDate = M.nextdate(haveDocDate,1);
			// in Bangkok, holidays and weekends do not count as working days
			if( isBangkok(province) &&( itisHoliday(haveDocDate) || itisWeekend(haveDocDate))){
				continue;
			}
			else i++;
		}
		
		return haveDocDate;
	}
	/**
	 * Comment records are keyed by a nine-character reference, the date and the letter I, so an
	 * 8-character reference is padded with one space; other lengths are used as given. Returns an
	 * empty string when no record exists.
	 */
	public String commentForInvestigator(String referenceNo,String editionDate){
		if(referenceNo.length()==8)referenceNo += " ";
		if(commentinv.equal(referenceNo+editionDate+"I"))return commentinv.get("message");
		else return "";
	}
	
	/**
	 * The first four characters of the date select the year's table and the rest is the lookup
	 * key. Dates outside the system year open that year's table on each call. Any exception, such
	 * as a missing table, counts as not a holiday.
	 */
	private boolean itisHoliday(String _date){
		boolean holi_day = false;
		try{
			String nowy = DateInfo.sysDate().substring(0,4);
			if((nowy.compareTo(_date.substring(0,4)) )!= 0){
			
				oldholi = CFile.opens("holiyyyy"+_date.substring(0,4)+"@unwtable");
				if(oldholi.equal(_date.substring(4))) holi_day = true;
		
			}
			else if(holi.equal(_date.substring(4)))holi_day = true;
		}
		
		catch(Exception e){}
		
		return holi_day;
	}
	
	/**
	 * DateInfo.dayOfWeek values 6 and 7 count as weekend.
	 */
	private boolean itisWeekend(String date){
		int day = DateInfo.dayOfWeek(date);
		if(day == 6 || day == 7)return true;
		
		return false;
	}
	
	/**
	 * Counts records with the same first and last name, starting at 1 for the current case. A
	 * record adds one when its reference differs from refNo and its request date plus three years
	 * is not before reqDate. For example, two other references for the name, requested one and
	 * five years earlier, give 2.
	 */
	public String markInvestigation(String fname,String lname,String refNo,String reqDate){
		System.out.println("========== markInvestigation ++++++++++");
		System.out.println("Name : "+M.stou(fname)+" : "+reqDate+" : "+refNo);
		// The table is opened on the first call and scanned by first name on index 2.
		if(inves == null) inves = Masic.opens("investigation@cunderwrite");
		inves.start(2);
		
		boolean t;
		int count = 1;
		String cal = "";
		// Scans index 2 from the first name upward and stops at the first different first name;
		// last names are filtered inside the loop.
		for(t = inves.equalGreat(fname);t&&inves.get("firstName").compareTo(fname)==0;t = inves.next()){
		if(lname.compareTo(inves.get("lastName")) == 0){
				System.out.println("referenceNo : "+inves.get("referenceNo"));
				System.out.println("requestDate : "+inves.get("requestDate"));
				cal = DateInfo.nextYear(inves.get("requestDate"),3);
				System.out.println("cal : "+cal);
				
				if(refNo.compareTo(inves.get("referenceNo"))== 0){
					// the same reference is not counted
				}
				else if(M.cmps(cal,reqDate)>=0){
					System.out.println("========================");
					count++;
					System.out.println("count : "+count);
				}
			
		}
	}
		
		return M.itoc(count);
	}
}
