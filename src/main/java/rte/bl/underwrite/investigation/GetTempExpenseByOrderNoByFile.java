/*
 * Builds an investigator expense report for one order number. makeReport passes the order number
 * and a flag to startSearch, which calls searching to fill etemp with one row per visit of each
 * investigation in the order. When the flag is "true", it also adds the order's other-expense rows
 * or, if there are none, zero-cost rows for trip days that had no visit. Due dates count a
 * standard number of days forward from the document date, and only in the provinces isBangkok
 * lists are holidays and weekends skipped. etemp is what makeReport hands to RteRpt.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DI;

public class GetTempExpenseByOrderNoByFile implements UnwRpt 
{
	Mrecord inv;
   Mrecord workemp;
	Mrecord visit;
	Mrecord province;
	Mrecord area;
	Mrecord otherexpense;
	TempMasicFile etemp;
	TempMasicFile temp;
	/**
	 * efield and elen are parallel arrays of 23 entries, each name's fixed width sitting at the
	 * same index, e.g. "name" is 80 and "remark" 100, so both must change together.
	 */
	String[] efield = 
	{ "visitDate", "provinceCode", "dueDate", "caseType", "referenceNo", 
		"requestDate", "employeeNo", "startDate", "returnDate", "name", 
		"travel", "food", "room", "other", "total", "remark", "address1", 
		"amphur", "province", "startTime", "areaCode", "areaName","jobNo" };
	int[] elen = 
	{ 8, 2, 8, 1, 9, 8, 7, 8, 8, 80, 6, 6, 6, 6, 6, 100, 100, 30, 30, 4, 1, 20,2 };

	public GetTempExpenseByOrderNoByFile() throws Exception
	{
		System.out.println("step --> begining ");
		inv = CFile.opens("investigation@unwinvestigation");
		System.out.println("step --> 1");
		workemp = CFile.opens("invworkemployee@unwinvestigation");
		System.out.println("step --> 2");
		visit = CFile.opens("investigatorvisit@unwinvestigation");
		System.out.println("step --> 3");
		province = CFile.opens("area@unwtable");
		System.out.println("step --> 4");
		area = CFile.opens("invareaname@unwtable");
		System.out.println("step --> 4");
		otherexpense = CFile.opens("investotherexpense@unwinvestigation");
		System.out.println("sucess opens file ! ");
	}

	public void makeReport(String[] params) throws Exception
	{
		String reportId = params[0];
		String userId = params[1];
		System.out.println("before into startSearch process");
		startSearch(params[2], params[3]);
		System.out.println("End startSearch process! ");
		RteRpt.recToTemp(etemp, userId);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(reportId, userId, 1);
		System.out.println("write status report --> complete");
	}

	public void startSearch(String orderNo, String falgAllExpense)
		throws Exception
	{
		temp = new TempMasicFile("rptcunw", efield, elen);
		temp.keyField(
			true,
			true,
			new String[] { "visitDate", "provinceCode", "dueDate", "referenceNo" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		// After this, temp refers to the same file as etemp, which makeReport writes out.
		temp = searching(orderNo, falgAllExpense);

		System.out.println(" temp size = " + temp.fileSize());
	}

	public TempMasicFile searching(String orderNo, String flagAllExpense)
		throws Exception
	{
		System.out.println("orderNo = " + orderNo);
		boolean allExpense;
		// Only the exact string "true" turns on all-expense mode, and a null flag throws
		// NullPointerException.
		if (("true").compareTo(flagAllExpense) == 0)
			allExpense = true;
		else
			allExpense = false;
		System.out.println(" falgAllExpense = " + allExpense);
		etemp = new TempMasicFile("rptcunw", efield, elen);
		etemp.keyField(
			true,
			true,
			new String[] { "visitDate", "provinceCode", "dueDate", "referenceNo" });
		etemp.buildTemp();
		Vector visitDates = new Vector();
		String remark = "";
		String referenceLength = "";
	
		System.out.println("Step. 1 ");
		// When the order has no invworkemployee record, nothing is added and etemp is returned
		// empty.
		if (workemp.equal(orderNo))
		{
			String startDate = workemp.get("startDate");
			String returnDate = workemp.get("returnDate");
			// visitDates holds every day from startDate to returnDate inclusive, so a three-day
			// trip gives three entries.
			for (; startDate.compareTo(returnDate) <= 0;
				startDate = M.nextdate(startDate, 1))
			{
				visitDates.addElement(startDate);
			}

			System.out.println("Step.  2");
			// Index 1 is chosen for this walk and reset to 0 on both returns in this branch.
			inv.start(1);
			boolean found = inv.equal("N" + orderNo);
			// The walk continues while status plus orderNo still equals "N" plus the order number.
			while (found && (inv.get("status")+inv.get("orderNo")).compareTo("N" + orderNo) == 0)
			{

				etemp.set("referenceNo", inv.get("referenceNo"));
				etemp.set("name", inv.get("preName")+inv.get("firstName")+ " " + inv.get("lastName"));
				etemp.set("requestDate", inv.get("requestDate"));
				etemp.set("caseType",inv.get("caseType"));
				etemp.set("jobNo",inv.get("jobNo"));
				String referenceNo = inv.get("referenceNo");
				
				// pad the reference number to 9 characters for the visit key
				if (referenceNo.length() < 9)
					referenceLength = M.clears(' ', 9 - referenceNo.length());
				else
					referenceLength = "";
				// The visit key is caseType, the padded referenceNo and requestDate, e.g. "P" plus
				// a seven-character reference plus two spaces plus the date; the loop below builds
				// the visit side with this same padding.
				String refNo=inv.get("caseType")+inv.get("referenceNo")+referenceLength+inv.get("requestDate");

				boolean ready = visit.great(refNo);
				
				while (ready && refNo.compareTo(visit.get("caseType")+visit.get("referenceNo")+referenceLength+visit.get("requestDate")) == 0)  {
					// Each visit removes its date from visitDates once, so what remains are trip
					// days with no visit.
					for (int i = 0; i < visitDates.size(); i++)
					{
						if (visit.get("visitDate").compareTo((String) visitDates.elementAt(i)) == 0)
						{
							visitDates.removeElementAt(i);
							break;
						}
					}
					etemp.set("visitDate", visit.get("visitDate"));
					etemp.set("food", visit.get("food"));
					etemp.set("travel", visit.get("travel"));
					etemp.set("room", visit.get("room"));
					etemp.set("other", visit.get("other"));
					etemp.set("total", visit.get("total"));
					etemp.set("address1", visit.get("address1"));
					etemp.set("amphur", visit.get("amphur"));
					etemp.set("provinceCode", visit.get("province"));
					if (province.equal(visit.get("province")))
					{
						etemp.set("province", province.get("provinceName"));
						etemp.set("areaCode", province.get("invAreaGroup"));
						if (area.equal(province.get("invAreaGroup")))
							etemp.set("areaName", area.get("areaName"));
					}	
					etemp.set("employeeNo", workemp.get("employeeNo"));
					etemp.set("startDate", workemp.get("startDate"));
					etemp.set("returnDate", workemp.get("returnDate"));
					etemp.set("startTime", workemp.get("startTime"));
					// The due date starts from the investigation's haveDocDate and depends on the
					// visit province and caseType.
					etemp.set("dueDate",							
					dueDate(
						inv.get("haveDocDate"),
						visit.get("province"),
					inv.get("caseType")));
					
					etemp.insert();
					ready = visit.next();
				}
				found = inv.next();
			}
			System.out.println("Step.  3");

			// Without all-expense mode, only the visit rows are returned.
			if (allExpense == false)
			{
				inv.start(0);
				return etemp;
			}
			System.out.println("Step.  4");
			// Other-expense rows and idle-day rows are alternatives: idle-day rows are written
			// only when the order has no other-expense record.
			found = otherexpense.great(orderNo);
			if (found && orderNo.compareTo(otherexpense.get("orderNo")) == 0)
			{

				while (found
					&& orderNo.compareTo(otherexpense.get("orderNo")) == 0)
				{
					// Order-level rows use caseType "C" with the order number as referenceNo.
					etemp.set("caseType", "C");
					etemp.set("referenceNo", orderNo);
					etemp.set("visitDate", otherexpense.get("visitDate"));
					etemp.set("food", otherexpense.get("food"));
					etemp.set("travel", otherexpense.get("travel"));
					etemp.set("room", otherexpense.get("room"));
					etemp.set("other", otherexpense.get("other"));
					etemp.set("total", otherexpense.get("total"));
					etemp.set("address1", otherexpense.get("remark"));
					etemp.set("employeeNo", workemp.get("employeeNo"));
					etemp.set("startDate", workemp.get("startDate"));
					etemp.set("returnDate", workemp.get("returnDate"));
					etemp.insert();
					found = otherexpense.next();
				}
			}
			else
			{
				for (int i = 0; i < visitDates.size(); i++)
				{
					// Idle-day rows carry remark "00" and zero amounts, and address1 is chosen by
					// whether the day is the start date, the return date or neither.
					remark = "00";
					if (workemp.get("startDate").compareTo((String) visitDates.elementAt(i)) == 0)
					{
						etemp.set("address1", M.stou("\u00c7\u00d1\u00b9\u00e0\u00b4\u00d4\u00b9\u00b7\u00d2\u00a7\u00e4\u00bb"));
					}
					else if (workemp.get("returnDate").compareTo((String) visitDates.elementAt(i)) == 0)
					{
						etemp.set("address1", M.stou("\u00c7\u00d1\u00b9\u00e0\u00b4\u00d4\u00b9\u00b7\u00d2\u00a7\u00a1\u00c5\u00d1\u00ba"));
					}
					else
					{
						etemp.set("address1", " ");
					}
					etemp.set("caseType", "C");
					etemp.set("referenceNo", orderNo);
					etemp.set("visitDate", (String) visitDates.elementAt(i));
					etemp.set("remark", remark);
					etemp.set("food", "0");
					etemp.set("travel", "0");
					etemp.set("room", "0");
					etemp.set("other", "0");
					etemp.set("total", "0");
					etemp.set("province", " ");
					etemp.set("name", " ");
					etemp.set("employeeNo", workemp.get("employeeNo"));
					etemp.set("startDate", workemp.get("startDate"));
					etemp.set("returnDate", workemp.get("returnDate"));
					etemp.insert();

				}
			}
			inv.start(0);
			System.out.println("Step.  5");
			return etemp;
		}
		return etemp;
	}

// case Type Section ----------------------------------------------
	public String dueDate(String dueDate, String province, String caseType)
			throws Exception
	{
		System.out.println("dueDate method()");
		int col2 = getStandardTime(province,caseType);
		String day = dueDate;
		// A date of "00000000" is returned as is, without counting.
		if (day.compareTo("00000000") == 0)
			return "00000000";

		// in the Bangkok area holidays and weekends are not counted
		for (int i = 0; i < col2;)
		{
				// i counts only the days that qualify: with col2 = 3 in a listed province and two
				// holiday or weekend days in between, five days are stepped, while elsewhere the
				// result is always col2 days later.
				day = M.nextdate(day, 1);
				if (isBangkok(province) == true)
				{
					if (itisHoliday(day) == false && itisWeekend(day) == false)
					{
						i++;
					}
				}
				else
					i++;
		}
		return day;
	}

	public boolean itisHoliday(String date) throws Exception
	{
		boolean holiday=false;

		// The current year's holiday table is opened first; for a date in another year, that
		// year's table is opened instead, and the lookup uses the date from its fifth character
		// on.
		Mrecord bkkHoliday = CFile.opens("holiyyyy" + DateInfo.sysDate().substring(0, 4) + "@unwtable");
		
		if (DateInfo.sysDate().substring(0, 4).compareTo(date.substring(0, 4)) != 0)
		{
			bkkHoliday = CFile.opens("holiyyyy" + date.substring(0, 4) + "@unwtable");
				
			if (bkkHoliday.equal(date.substring(4)) == true)
			{
				holiday=true;
			}
		}
		else if (bkkHoliday.equal(date.substring(4)) == true)
		{
			holiday=true;

		}
		System.out.println("itisHoliday method()");
		return holiday;
	}

	public boolean itisWeekend(String date)
	{
		// Day numbers 6 and 7 from DI.dayOfWeek count as weekend.
		int i = DI.dayOfWeek(date);
		if (i == 6 || i == 7)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isBangkok(String province)
	{
		// The province code is parsed as an integer; only 10 to 13, 73 and 74 count.
		switch (M.ctoi(province))
		{
			case 10 :
			case 11 :
			case 12 :
			case 13 :
			case 73 :
			case 74 :
				return true;
			default :
				return false;
		}

	}
	public int getStandardTime(String province,String caseType) throws Exception
	{
		Mrecord stdInvestigation = CFile.opens("stdinvestigation@unwtable");
		// The last record of stdinvestigation supplies the standard days, and its column is chosen
		// by province group and whether caseType starts with 'P'; an empty caseType throws.
		stdInvestigation.last();
		String stdTime = "0";
		System.out.println("getStandarTime method()");
		if (isBangkok(province) == true)
				{					if (caseType.charAt(0)=='P')  
						stdTime = stdInvestigation.get("preBkk");
					else
						stdTime = stdInvestigation.get("postBkk");
								
				}
		else  
			{			if (caseType.charAt(0)=='P') 
						stdTime = stdInvestigation.get("preProvince");
					else 
						stdTime = stdInvestigation.get("postProvince");
				
			}
		 return M.ctoi(stdTime);						

	}

}
