/*
 * Builds a report temp file of investigation jobs found by order number, by name prefix, or by
 * case type, reference number and request date, then hands it to RteRpt. The constructor opens the
 * lookup files, so it must run before makeReport, which picks the search from the parameter count.
 * Each search creates temp and walks the investigation file, passing matches to moveToTemp.
 * moveToTemp writes one row per matching visit, filled from the area, navigator, employee and
 * holiday files. Due dates count days from the document date and skip weekends and holidays only
 * in Bangkok-area provinces.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.bl.underwrite.contentreport.EmployeePosition;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class FindAllJobByFile implements UnwRpt
{
	/**
	 * Investigation records; the search methods position this file and moveToTemp reads its
	 * current record.
	 */
	Mrecord		inv;
	Mrecord		area;
	Mrecord		workemp;
	Mrecord		std;
	Mrecord		province;
	Mrecord		visit;
	Mrecord		navigator;
	Mrecord		commentinv;
	/**
	 * holi is the holiday file for the system year and is opened once; oldholi is reopened by
	 * itisHoliday for dates in any other year.
	 */
	Mrecord		oldholi, holi;
	
	/**
	 * Report rows; whichever search method makeReport runs rebuilds this file, and
	 * RteRpt.recToTemp then copies it out.
	 */
	TempMasicFile	temp;
	
	public FindAllJobByFile () throws Exception
	{
		inv					=		CFile.opens("investigation@unwinvestigation"); 
		area				=		CFile.opens("invareaname@unwtable"); 
		workemp			=		CFile.opens("invworkemployee@unwinvestigation"); 
		province		= 	CFile.opens("area@unwtable"); 
		visit 			= 	CFile.opens("investigatorvisit@unwinvestigation");
		navigator		= 	CFile.opens("navigator@unwtable"); 
		commentinv	= 	CFile.opens("commentforinvestigator@unwinvestigation");
		std					=		CFile.opens("stdinvestigation@unwtable");
		// The file name carries the first four characters of the system date, so a due date that
		// runs past that year is checked through oldholi instead.
		holi    		= 	CFile.opens("holiyyyy"+DateInfo.sysDate().substring(0,4)+"@unwtable");
		// Constructed for its loading step, so the EmployeePosition lookups used by moveToTemp and
		// sumOverControl are ready.
		new EmployeePosition(); // load employee position	
		
		System.out.println("constructor  ok");
	} 

	/**
	 * pp[0] is the report number and pp[1] the date-time stamp passed to RteRpt. The array length
	 * alone chooses the search: with 3 entries pp[2] is an order number, with 4 a first and last
	 * name, and with 5 a case type, reference number and request date. Any other length runs no
	 * search and leaves temp as it was.
	 */
	public void makeReport(String[] pp) throws Exception	{
		String		reportNo	=	pp[0];
		String		dateTime1	=	pp[1];	
		
		System.out.println("start  search.........................");
		
		if (pp.length == 3) //search by order
			startSearchByOrder(pp[2]);
		else if (pp.length == 4) //search by name
			startSearchByName(pp[2], pp[3]);		
		else if (pp.length == 5) //search by reference no
			startSearchByReferenceNo(pp[2], pp[3], pp[4]);
		
		// Runs after the search has filled temp, and is followed by recording status 1 for this
		// report number.
		RteRpt.recToTemp(temp, dateTime1); 
		System.out.println("write record --> complete");
		
		RteRpt.insertReportStatus(reportNo, dateTime1, 1); 
		System.out.println("write status report --> complete");
	}
	
	/**
	 * Field names of the temp file; ttl holds the width of each name at the same position, so the
	 * two arrays must keep the same length and order, e.g. name is 80 wide and address1 100.
	 */
	String[]	ttf = { "orderNo", "employeeNo", "visitDate", "referenceNo", "name", "requestDate", 
									"sum", "amphur", "province", "area", "areaName", "dueDate", "underwrt",
									"caseType","address1", "provinceCode","navigator", "startDate", "startTime","returnDate",
									"arrivalDate","aspect","result","resultDate","haveDocDate","jobNo","receiveDate","seqNo" }; 
	
	int		ttl[] = {	9, 7, 8, 9, 80, 8, 
									10, 30 ,30 , 1,     20 , 8, 40,
								 1, 100, 2, 8, 8,4,8,8,15,1,8,8,2,8,2};
	
	private void startSearchByOrder(String orderNo) throws Exception
	{
		// Rows here are keyed by visitDate, while the other two searches key by orderNo.
		temp 	= new TempMasicFile("tmpcunw" , ttf, ttl);
		temp.keyField(true,true, new String[]{"visitDate"});
		temp.buildTemp();
		
		// Index 1 is read with a status-plus-orderNo key, so only records whose status is N are
		// found; the loop stops at the first key that differs.
		inv.start(1);
		for (boolean found = inv.equal("N" + orderNo); found;)
		{
			if ((inv.get("status") + inv.get("orderNo")).compareTo("N" + orderNo) == 0)
			{
				moveToTemp();
				found = inv.next();			
			}
			else	break;
		}
		
		// startSearchByReferenceNo searches on whatever index is current, so leaving index 1 or 2
		// selected would change the key its search reads.
		inv.start(0);
	}
	
	private void startSearchByName(String firstName, String lastName) throws Exception
	{
		System.out.println("fname ==="+ firstName  + " lastName == " + lastName);
		// A last name beginning with + means no last-name filter; lastName must not be empty,
		// since its first character is read.
		if (lastName.charAt(0) == '+')
			lastName = "";
		temp	=	new TempMasicFile("tmpcunw"  , ttf, ttl);
		temp.keyField(true,true,new String[]{"orderNo"});
		temp.buildTemp();	
		
		// Index 2 is searched from the first key not below firstName, and the loop ends at the
		// first record whose firstName does not start with the search text.
		inv.start(2);
		for (boolean found = inv.equalGreat(firstName); found;)	
		{ 	
			System.out.println("fname ==="+ firstName + " inv firstName == " + inv.get("firstName"));
			if (!(inv.get("firstName").trim().length() >= firstName.length() && 
				firstName.compareTo(inv.get("firstName").substring(0, firstName.length())) == 0))
			{
				break;
			}
				
			// Both names are matched as prefixes, and records with status C or X are dropped;
			// skipped records still advance the scan.
			if (checkFirstNameLastName(
				firstName, lastName, inv.get("firstName"), inv.get("lastName"))
				&& "CX".indexOf(inv.get("status")) < 0)	// skip status C and X
					moveToTemp();
			found = inv.next();
		}
		
		inv.start(0);
	}

	private void startSearchByReferenceNo(String caseType, String referenceNo, String requestDate) throws Exception
	{
		temp 	= new TempMasicFile("tmpcunw" ,ttf, ttl);
		temp.keyField(true,true,new String[]{"orderNo"});
		temp.buildTemp();
		
		String	spaceIA = ""; 
		String	RR		= referenceNo;
		// Pads referenceNo to 9 characters, the same key layout moveToTemp uses for visits, e.g.
		// 12345 becomes 12345 followed by four spaces.
		if (RR.length() < 9)	spaceIA = M.clears(' ',9 - RR.length());
		
		String refNo = caseType + referenceNo + spaceIA + requestDate;
		System.out.println("ReferenceNo - " + refNo);
		
		for (boolean found = inv.equalGreat(refNo); found;)	
		{
			// Stops at the first record whose case type or reference number differs; a requestDate
			// of 00000000 accepts any request date, otherwise the dates must match as well.
			if (caseType.compareTo(inv.get("caseType")) != 0 ||
					referenceNo.compareTo(inv.get("referenceNo")) != 0 ||
						(!(requestDate.compareTo("00000000") == 0 || requestDate.compareTo(inv.get("requestDate")) == 0)))
			{
				break;
			}
			
			if ("CX".indexOf(inv.get("status")) < 0)	// skip status C and X
				moveToTemp();
			
			found = inv.next();
		}
	}

	/**
	 * Prefix match on both names: fname Som matches Somchai, and an empty lname skips the
	 * last-name test. Search text longer than the stored name fails at once, which also keeps
	 * substring in range.
	 */
	private boolean checkFirstNameLastName(String fname, String lname, String invFname,String invLname)
	{
		int lfname  = fname.length();
		int llname  = lname.length();
		
		// check that value of search name is less than or equal to the value in inv.firstName, lastName
		if (lfname > invFname.length()) return false;
		if (llname > invLname.length()) return false;
		

		if (fname.compareTo(invFname.substring(0,lfname)) != 0)
		{
			return false;
		}
		if (llname > 0)
			if (lname.compareTo(invLname.substring(0,llname)) != 0)
				return false;
		return true;	
	}

	private void moveToTemp() throws Exception
	{
		// Clears the row buffer once per investigation record, so the inv fields set below are
		// shared by every visit row inserted in the loop.
		temp.set(' ');
		temp.set("orderNo", inv.get("orderNo"));
		temp.set("referenceNo", inv.get("referenceNo"));
		temp.set("name", inv.get("preName") + inv.get("firstName") + " " + inv.get("lastName"));
		temp.set("requestDate", inv.get("requestDate"));
		temp.set("haveDocDate", inv.get("haveDocDate"));
		temp.set("sum", inv.get("sum"));
					
		// A result starting with 0 is shown as a blank.
		if(inv.get("result").charAt(0) == '0')		
			temp.set("result", " ");
		else
			temp.set("result", inv.get("result"));					
	
		temp.set("resultDate", inv.get("resultDate"));
		temp.set("aspect", getAspect(inv.get("aspect")));
		temp.set("caseType", inv.get("caseType"));
		temp.set("jobNo", inv.get("jobNo"));
		temp.set("seqNo", inv.get("seqNo"));
		temp.set("receiveDate",inv.get("receiveDate"));

		temp.set("underwrt",
				EmployeePosition.getEmployeeName(inv.get("underwritor"),false,true,true));
			
	
		//*** find visits in investigatorvisit@unwinvestigation by caseType, referenceNo and requestDate as group key
				
		String	spaceIA = ""; 
		String	RR 			= inv.get("referenceNo");
		if (RR.length() < 9)	
					spaceIA = M.clears(' ',9 - RR.length()); 
					
		// Group key of caseType, referenceNo padded to 9 characters and requestDate; the loop
		// builds the visit side of the comparison with the same padding, taken from inv's
		// referenceNo.
		String 	iKey	=	inv.get("caseType") + inv.get("referenceNo") +  spaceIA + 
												inv.get("requestDate");
			
		//*** loop for find more information to put in temp file
		for (boolean found = visit.great(iKey); found && iKey.compareTo(visit.get("caseType") + visit.get("referenceNo") + spaceIA + 
				 visit.get("requestDate")) == 0;) 
		{
					
		// send visit details to temp file
			temp.set("visitDate", visit.get("visitDate"));
			temp.set("amphur", visit.get("amphur"));	
			temp.set("provinceCode", visit.get("province"));
			temp.set("address1", visit.get("address1"));			
			// The navigator is looked up by province plus amphur; when none is found, two spaces
			// are stored.
			if (navigator.equal(visit.get("province") + temp.get("amphur")))
			{
					temp.set("navigator", navigator.get("navigator"));
			}
			else
			{
				temp.set("navigator", "  ");
			}
				
			// Province name and area group come from area@unwtable, and the area group then keys
			// the lookup of the area name.
			if (province.equal(visit.get("province")))
			{
				temp.set("province",province.get("provinceName"));
				temp.set("area", province.get("invAreaGroup"));
			
				if (area.equal(temp.get("area")))
					temp.set("areaName",area.get("areaName"));
			}
			
			// The worker assignment is keyed by orderNo; when none is found, zero-filled values of
			// each field's width are written.
			if (workemp.equal(temp.get("orderNo")))
			{
				temp.set("employeeNo", workemp.get("employeeNo")); 
				temp.set("startDate",workemp.get("startDate")); 
				temp.set("startTime",workemp.get("startTime")); 				
				temp.set("returnDate",workemp.get("returnDate"));
				temp.set("arrivalDate",workemp.get("arrivalDate"));
			}
			else
			{
				temp.set("employeeNo", "0000000");
				temp.set("startDate", "00000000");
				temp.set("startTime", "0000");				
				temp.set("returnDate", "00000000");
				temp.set("arrivalDate", "00000000");
			}				
			
			// The due date is computed for each visit, since the visit's province decides the
			// standard time and whether holidays count.
			temp.set("dueDate", dueDate(inv.get("haveDocDate"),
				visit.get("province"),	inv.get("caseType")));
			
			// Inserts one row per visit, so an investigation with no matching visits adds no row.
			temp.insert();
			found = visit.next(); 
		}
	}
		
	/**
	 * Compares sum with the investigator's limit as strings after setting the limit to 10
	 * characters, the width of sum in ttl; returns true when sum sorts above the limit.
	 */
	private boolean sumOverControl(String investigatorNo, String sum)
	{
		if (sum.compareTo(M.setlen(EmployeePosition.investigatorSum(
			investigatorNo),10)) > 0)	
				return true;
		else 
				return false;
	}

	private String getAspect(String aspect)
	{
		String s = "";

		// Each Y position maps to a code, e.g. YNYNN gives "IC HH "; positions past the fifth are
		// ignored.
		for (int l=0; l < aspect.length(); l++)
		{		                                          
				if (aspect.charAt(l) != 'Y')	continue;
				
				switch (l)
				{
					case 0 : s = s + "IC ";		break;
					case 1 : s = s + "SA ";		break;
					case 2 : s = s + "HH ";		break;
					case 3 : s = s + "MH ";		break;
					case 4 : s = s + "OS ";		break;
				}                                                    
		}                                                    
		
		return s;
	}

	/**
	 * Codes are read with M.ctoi and matched against the same six values that getStandardTime
	 * treats as Bangkok.
	 */
	private boolean isBangkok (String provinceCode)	
	{
		switch (M.ctoi(provinceCode))
			{
				case 10:
				case 11:
				case 12:
				case 13:
				case 73:	
				case 74:	// province codes of the Bangkok area
					return true;
				default :
					return false;
			}
	}

	private int getStandardTime (String provinceCode,String caseType)	
	{
		// Reads the last record of stdinvestigation, so that record supplies every standard time.
		std.last();
		String st	=	"0";

		switch (M.ctoi(provinceCode))
			{    			
				case 10:
				case 11:
				case 12:
				case 13:
				case 73:	
				case 74:	// province codes of the Bangkok area
					// A case type starting with P picks the pre field, and any other the post
					// field, within each area group.
					if (caseType.charAt(0) == 'P')
					{
						st	=	std.get("preBkk");
					}
					else
					{
						st	=	std.get("postBkk");
					}
    			break;		

				default :
					if (caseType.charAt(0) == 'P')
					{
						st	=	std.get("preProvince");	// other areas
					}
					else
					{
						st	=	std.get("postProvince");	// other areas
					}
			}	// end case switch		

			return	M.ctoi(st);
	}

	/**
	 * Advances one day at a time until standardTime counted days have passed; in Bangkok-area
	 * provinces a holiday or weekend day is stepped over without counting. E.g. a standard time of
	 * 3 from a Friday in Bangkok skips Saturday and Sunday and returns the Wednesday; elsewhere it
	 * returns the Monday.
	 */
	private String dueDate(String haveDocDate,String provinceCode,String caseType)
	{		
		int standardTime	= 0;
		int i							= 0;			
		
		standardTime	= getStandardTime(provinceCode,caseType); 		

		// 00000000 marks a missing document date and is returned unchanged.
		if (haveDocDate.compareTo("00000000") == 0)
		{
			return "00000000";
		}	

		while (i < standardTime)
		{	                     
			haveDocDate	= M.nextdate(haveDocDate,1);				
			if (isBangkok(provinceCode) && (itisHoliday(haveDocDate) || itisWeekend(haveDocDate)))
			{
				continue;
			}                           
			i++;	
		}
			
		return haveDocDate;
	
	}

	public String commentForInvestigator(String orderNo, String listNo)
	{
		if (orderNo.length() == 8)
			orderNo 	= 	orderNo + " ";
		if (commentinv.equal(orderNo + listNo + "I"))
			return commentinv.get("message");
		else
			return "";
	}

	private boolean itisHoliday(String transDate)
	{
		boolean h = false;
		
		try	{

			// A date outside the system year opens that year's holiday file on every call; the
			// lookup key is the date after its first four characters.
			if (DateInfo.sysDate().substring(0,4).
					compareTo(transDate.substring(0,4)) != 0)	
				{// date is in another year than the system date
					  oldholi	= CFile.opens("holiyyyy"+transDate.substring(0,4)+"@unwtable");
						
						if (oldholi.equal(transDate.substring(4)))	h = true;						
				}
			else	
				{
						if (holi.equal(transDate.substring(4)))	h = true;	
				}                         
		}
		catch (Exception e) 
		{			
			// if an error occurs on the search, just forget about it
		}
		// Any exception, such as a holiday file that cannot be opened, leaves h false, so the day
		// counts as a working day.
		return h;
	}                                            

	private boolean itisWeekend(String transDate)
				/* 
					return true when the day of week is 6 or 7 (weekend),
				 	return false for other day
				*/
	{
    int xDay = DateInfo.dayOfWeek(transDate);
    
		if (xDay == 6 || xDay == 7)
			return true;
		else
			return false;

	}
}
