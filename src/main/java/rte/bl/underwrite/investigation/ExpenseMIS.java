/*
 * Builds temporary report tables of investigation workload and expense from the work-order, case,
 * visit, advance and extra-expense files, and hands the chosen table to RteRpt. makeReport picks a
 * search by its mode string; each search leaves its result in the shared temp field, which is then
 * written out under the user id with status 1, or an error with status 8. The detail searches walk
 * work orders by start date, follow each order's cases in inv and each case's visits in visit, and
 * write rows into temp. The two stat methods run those searches for four date ranges and fold each
 * result into a table of their own, so every search must be read before the next one replaces
 * temp.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ExpenseMIS implements UnwRpt {
	/**
	 * Record handles opened once in the constructor and shared by every search; a cursor left by
	 * one loop carries into the next, so each loop repositions with first, equal, great or
	 * equalGreat before it reads.
	 */
	Mrecord employee;
	Mrecord workemp;
	Mrecord inv;
	Mrecord visit;
	/**
	 * Opened on the area table; a visit's province code is looked up here to get its invAreaGroup.
	 */
	Mrecord province;
	/**
	 * Opened on invareaname; an invAreaGroup from province is looked up here to get areaName.
	 */
	Mrecord area;
	Mrecord over;
	Mrecord other;
	Mrecord advance;
	
	/**
	 * Current result table; each search method replaces it, and makeReport passes whatever it
	 * holds to RteRpt.recToTemp.
	 */
	TempMasicFile temp;
	
	/**
	 * The employee file is checked for a null handle or a non-zero lastError and fails
	 * construction; any exception is printed and then rethrown to the caller.
	 */
	public ExpenseMIS() throws Exception {
		try {
			employee = CFile.opens("invemployee@unwtable");
			if(employee == null || employee.lastError() != 0) 
				throw new Exception(M.stou("Can not open File employee"));
		
			workemp 		= CFile.opens("invworkemployee@unwinvestigation");
			inv 			= CFile.opens("investigation@unwinvestigation");
			visit 		    = CFile.opens("investigatorvisit@unwinvestigation");
			over 			= CFile.opens("overexpense@unwinvestigation");
			other 			= CFile.opens("investotherexpense@unwinvestigation");
			province 		= CFile.opens("area@unwtable");
			area 			= CFile.opens("invareaname@unwtable");
			advance		 	= CFile.opens("advanceexpense@unwinvestigation");
	
		} catch(Exception e) {
			System.out.println(e.getMessage());
			throw e;
		}
	}
	
	/**
	 * param[0] is the report number, param[1] the user id, param[2] the mode and param[3] onward
	 * the mode's arguments: three (fromDate, toDate, employeeNo) for ADVANCE, two dates for AREA,
	 * OFFICER and WORKEMP, a year for YEAR and a year-and-month for STATAREA and STATOFFICER.
	 */
	public void makeReport(String[] param) throws Exception {
		
		String reportNumber = param[0];
		String userId = param[1];
		
		try {
			System.out.println("start  search.........................");
			if(param[2].compareTo("ADVANCE") == 0)
				searchMISAdvance(param[3],param[4],param[5]);
			else if(param[2].compareTo("AREA") == 0) 
				searchByArea(param[3],param[4]);
			else if(param[2].compareTo("OFFICER") == 0)
				searchByOfficer(param[3],param[4]);
			else if(param[2].compareTo("YEAR") == 0)
				startSearch(param[3]);
			else if(param[2].compareTo("WORKEMP") == 0)
				searchWorkEmployee(param[3],param[4]);
			else if(param[2].compareTo("STATAREA") == 0)
				temp = statAreaExpense(param[3]);
			else if (param[2].compareTo("STATOFFICER") == 0)
				temp = statExpenseByOfficer(param[3]);	
		
			
			// Records are written before status 1 is inserted, so a failure while writing lands in
			// the catch and is reported as status 8 instead.
			RteRpt.recToTemp(temp,userId);
			System.out.println("write record --> complete");
			RteRpt.insertReportStatus(reportNumber, userId, 1);
			System.out.println("write status report --> complete");
			
		} catch (Exception e) {
			// Any exception from the search or the write becomes an error record plus status 8
			// rather than propagating.
			RteRpt.errorToTemp(e.getMessage().getBytes(),userId);
			RteRpt.insertReportStatus(reportNumber, userId, 8);
		}
		
	}
	
	/**
	 * Counts the visit days of one work order: the span from its earliest to its latest visit date
	 * across all of the order's cases, or 0 when no visit matches.
	 */
	private int countWorkDate(String orderNo) {
		int days = 0;
		
		String min 			= "99999999";
		String max 			= "00000000";
		String referenceNo  = " ";
		
		
		// Callers run inv.start(1) first; the loop starts at "N"+orderNo and stops as soon as
		// status+orderNo on the current case no longer matches.
		for(boolean status = inv.equal("N"+orderNo);status 
			&& ("N"+orderNo).compareTo(inv.get("status")+inv.get("orderNo")) == 0;status = inv.next()) {
			
					referenceNo = inv.get("referenceNo");
					
					// 8-character reference numbers are padded with a space in the key
					String padding = "";
					if(referenceNo.length() == 8) padding = " ";
					
					// The same padding is added when the visit key is rebuilt below, so both
					// strings have the same width and compare position by position.
					String key = inv.get("caseType")+referenceNo+padding+inv.get("requestDate");
					
					// Visits are read from the first key after the case key and the loop ends on
					// the first visit whose rebuilt key differs.
					for(boolean ok = visit.great(key);ok &&
							key.compareTo(visit.get("caseType")+visit.get("referenceNo")+padding+visit.get("requestDate")) == 0;
							ok = visit.next()) {
								// Dates are eight-character year-first strings, so string
								// comparison orders them; the sentinels "99999999" and "00000000"
								// lose to any real date.
								if(min.compareTo(visit.get("visitDate")) > 0) min = visit.get("visitDate");
								if(max.compareTo(visit.get("visitDate")) < 0) max = visit.get("visitDate");
								
								
					}
		
		}
		
		// no visit for this order
		if(min.compareTo("99999999") == 0) {
			// min still holding its sentinel means no visit matched, so calDay is not called.
			return 0;
		}
		
		// The count returned is calDay between earliest and latest visit plus one.
		days = DateInfo.calDay(min, max, new byte[3], new byte[3]);
				
		return days+1;
	}
	
	/**
	 * Builds one row per advance taken by employeeNo with advanceDate between fromDate and toDate,
	 * adding the account and phone, case counts, summed visit expense, an area name and the
	 * order's work days.
	 */
	public void searchMISAdvance(String fromDate, String toDate, String employeeNo) throws Exception {
		
		String[] field 	= {"employee","advanceDate","phone","account","orderNo","amount","case","areaname","workday","expense","finishcase"};
		// Widths pair by position with the field names above, for example employee 7 and
		// advanceDate 8.
		int[] length 	= { 7 		 , 8  		    , 20 	, 16 	, 9 	  ,5   ,3      ,20    	   ,3		 ,10		,3};		
		
		this.temp 	= new TempMasicFile("tmpcunw",field,length);
		// Rows are keyed by employee then advanceDate.
		temp.keyField(true,true, new String[] {"employee","advanceDate"});
		temp.buildTemp();
		
		// Index 1 is the one equalGreat(fromDate) searches; the break once advanceDate passes
		// toDate relies on that index running in advanceDate order.
		advance.start(1);
		inv.start(1);
	
		boolean connect = advance.equalGreat(fromDate);
	
		while(connect) {
			System.out.println("0 employee === "+advance.get("employeeNo")+"  "+toDate+"  "+advance.get("advanceDate"));
			if(toDate.compareTo(advance.get("advanceDate")) >= 0) {
				System.out.println("1 employee === "+advance.get("employeeNo")+"  "+employeeNo);
				// Advances of other employees inside the range are skipped without ending the
				// scan.
				if(employeeNo.compareTo(advance.get("employeeNo")) == 0) {
					
					System.out.println("2 employee === "+advance.get("employeeNo")+"  "+toDate+"  "+advance.get("advanceDate"));
		
					int caseCount 		= 0;
					int finCase 		= 0;
					String expense 		= "0.00";
					String account     = "";
					String phone 		= "";
					String areaName 	= "";
					
					// Filling the buffer with '0' first leaves account, phone, areaname and
					// workday as zeros when their lookups fail.
					temp.set('0');
					temp.set("employee",advance.get("employeeNo"));
					temp.set("advanceDate",advance.get("advanceDate"));
					temp.set("orderNo", advance.get("orderNo"));
					temp.set("amount",advance.get("advanceAmount"));
					
					if(employee.equal(advance.get("employeeNo")))  {
						temp.set("account",employee.get("accountNo"));
						temp.set("phone",employee.get("telephoneNo"));
					}
					
					
					
					// caseCount counts every case of the order; finCase counts those whose
					// resultDate is not "00000000".
					for(boolean found = inv.equal("N"+advance.get("orderNo"));found 
					&& ("N"+advance.get("orderNo")).compareTo(inv.get("status")+inv.get("orderNo")) == 0; found = inv.next()) {
						
						caseCount = caseCount + 1;
						if(inv.get("resultDate").compareTo("00000000") != 0)
							finCase = finCase + 1;
						
						
						String fkey = inv.get("caseType")+inv.get("referenceNo");
						// Pads caseType+referenceNo from 9 to 10 characters so requestDate starts
						// at the same offset as for a longer reference.
						if(fkey.length() == 9) fkey = fkey + " ";
						fkey += inv.get("requestDate");
						
						System.out.println("orderNo =================="+advance.get("orderNo")+"   "+fkey);
						
						
						// Starts at the first visit not below fkey and breaks at the first visit
						// whose padded key differs.
						for(boolean ok = visit.equalGreat(fkey);ok ;ok = visit.next()) {
							
							
							String fkey1 = visit.get("caseType")+visit.get("referenceNo");
							if(fkey1.length() == 9) fkey1 = fkey1 + " ";
							fkey1 += visit.get("requestDate");
							
							System.out.println("fkey == "+fkey1+"   "+fkey);
			
							if(fkey1.compareTo(fkey) == 0) {
								expense = M.addnum(expense, M.endot(visit.get("total"),2),2);
								System.out.println("expense === "+expense+"   "+visit.get("total"));
								// Only the first visit whose province and area lookups both
								// succeed sets areaName; later visits leave it unchanged.
								if(areaName.length() == 0 && province.equal(visit.get("province")))
									if(area.equal(province.get("invAreaGroup"))) {
										areaName = area.get("areaName");
									}
							} else break;
							
						
						}
						
						
						
						temp.set("areaname",areaName);
						// The work-day span comes from the order's startDate and returnDate in
						// workemp and is rewritten with the same value for each case.
						if(workemp.equal(advance.get("orderNo")))
							temp.set("workday",M.setlen(M.itoc(DateInfo.calDay(workemp.get("startDate"), workemp.get("returnDate"), new byte[3], new byte[3])),3));
					
						
									
					}
					
					
					// Counts are written once per advance after all its cases are read; expense
					// holds the sum of the visit totals of all its cases.
					temp.set("case",M.setlen(M.itoc(caseCount),3));
					temp.set("finishcase",M.setlen(M.itoc(finCase),3));
					temp.set("expense", expense);
					temp.insert();
					
					
				}
			} else break;
			
			connect = advance.next();
			
		}
	}
		
		
	/**
	 * Rows are the per-case rows of searchToTemp keyed area, caseType, result; the stat methods
	 * rely on rows of one area being adjacent.
	 */
	public void searchByArea(String fromDate, String toDate) throws Exception {
		
		temp = new TempMasicFile("rptcunw",fieldName,fieldLength);
		temp.keyField(true,true,new String[] {"area","caseType","result"});
		temp.buildTemp();
		
		searchToTemp(fromDate,toDate);
	}
	
	/**
	 * Same rows as searchByArea, but keyed employeeNo first so an officer's rows are adjacent.
	 */
	public void searchByOfficer(String fromDate, String toDate) throws Exception {
		
		temp = new TempMasicFile("rptcunw",fieldName,fieldLength);
		temp.keyField(true,true,new String[] {"employeeNo","caseType","result"});
		temp.buildTemp();
		
		searchToTemp(fromDate,toDate,true);

	}

	/**
	 * shared fields for record structure
	 */
	
	String[] fieldName 	= {"year","month","caseType","result","area","referenceNo","visitDate","travel",
								"food","room","other","total","premium","sum","employeeNo" };
	int[] fieldLength	= { 4    ,2      ,1       	    ,1       ,1    , 9           ,8         ,6		
								,6	  ,6	  ,6	 ,6      ,9         ,10   ,7		};

	/**
	 * Covers one calendar year by padding the year with "0101" and "1231"; searchToTemp stamps
	 * every row with this year.
	 */
	public void startSearch(String year) throws Exception {

		temp = new TempMasicFile("rptcunw",fieldName,fieldLength);
		temp.keyField(true,true,new String[] {"year","month","caseType","result"});
		temp.buildTemp();
		
		searchToTemp(year+"0101",year+"1231",true);
	}
	
	/**
	 * Builds one row per employee with the first name and the summed visit days of the orders that
	 * start in the range.
	 */
	public void searchWorkEmployee(String fromDate, String toDate) throws Exception {
		
		temp = new TempMasicFile("rptcunw",
								new String[] {"employeeNo","name","cday"},
								new	int[] {7,30,4});	
		temp.keyField(true,true,new String[] {"employeeNo"});
		temp.buildTemp();
		searchEmployeeTemp(fromDate, toDate);
	}
	
	/**
	 * Scans every work order from the first and keeps those whose startDate lies in the inclusive
	 * range.
	 */
	private void searchEmployeeTemp(String fromDate,String toDate) {
		int count = 0;
		inv.start(1);
		
		
		
		boolean connect = workemp.first();
		while(connect) {
			
			if(fromDate.compareTo(workemp.get("startDate"))<= 0 && toDate.compareTo(workemp.get("startDate")) >= 0) {	
				count = countWorkDate(workemp.get("orderNo"));
				// Counts below 0 or above 45 are only logged; they are still stored.
				if(count < 0 || count > 45) System.out.println("error==="+workemp.get("employeeNo")+"  "+workemp.get("orderNo")+"===="+count);
				// The first order of an employee inserts a row; each later order passes the stored
				// cday and its own count to M.addnum and updates that row, so an employee with
				// three matching orders ends with one row.
				if(!temp.equal(workemp.get("employeeNo"))) {
					// Blanks the buffer so name stays spaces when the employee lookup fails.
					temp.set(' ');
					temp.set("employeeNo",workemp.get("employeeNo"));
					temp.set("cday",M.setlen(M.itoc(count),4));
					if(employee.equal(workemp.get("employeeNo")))
						temp.set("name",employee.get("firstName"));
				
					temp.insert();
				} else {
					temp.set("cday",M.setlen(M.addnum(temp.get("cday"),M.itoc(count)),4));
					temp.update();
				}
			}
			connect = workemp.next();
			
		}
		
		// Puts inv back on index 0 after the order scans.
		inv.start(0);
		
	
	}
	
	public void searchToTemp(String fromDate, String toDate) {
		
		searchToTemp(fromDate, toDate, false);
	}
		
	/**
	 * Writes one row per case of each work order whose startDate is in range, each row carrying
	 * the order's expense figures spread over its case count; the noOffice flag is not read, so
	 * the area, officer and year reports receive the same rows and differ only in temp's key.
	 */
	public void searchToTemp(String fromDate, String toDate, boolean noOffice)  {
		
		// Scratch file holding the current order's case rows; it uses the fieldName layout so its
		// records can be copied into temp byte for byte.
		TempFile tttemp 	= new TempFile(fieldName,fieldLength);
		String caseType     = "";
		String referenceNo  = "";
		
		inv.start(1);
		
		// Order-wide accumulators: 0 total, 1 food, 2 travel, 3 room, 4 other.
		String[] expense 	= {"0.00","0.00","0.00","0.00","0.00"};
		int count 			= 0;
		
		boolean found = workemp.first();
		
		
		while(found) {
			if(fromDate.compareTo(workemp.get("startDate"))<= 0 && toDate.compareTo(workemp.get("startDate")) >= 0) {
							
				// Accumulators and the case count are reset per order, so figures never leak from
				// one order into the next.
				for(int i=0;i < expense.length ;i++) expense[i] = "0.00";
				count = 0;
				System.out.println("order -----------------------------------------"+ workemp.get("orderNo")+"---------------");
					
				tttemp.removeAllData();
				
				for(boolean ok = inv.equal("N"+workemp.get("orderNo"));
					ok	&& ("N"+workemp.get("orderNo")).compareTo(inv.get("status")+inv.get("orderNo")) == 0;
					ok = inv.next()) {
					
					count++;		
					System.out.println("count ==== "+count);
					
					tttemp.newRecord();
					tttemp.initRecord('0');
					
					tttemp.set("employeeNo",workemp.get("employeeNo"));
					tttemp.set("caseType",inv.get("caseType"));
					tttemp.set("referenceNo",inv.get("referenceNo"));
					// year comes from fromDate rather than the order, so a range that spans years
					// still labels every row with its first year.
					tttemp.set("year",fromDate.substring(0,4));
					// month is taken from the order's startDate, characters 4 and 5.
					tttemp.set("month",workemp.get("startDate").substring(4,6));
					tttemp.set("premium",M.setlen(inv.get("premium"),9));
					tttemp.set("sum",M.setlen(inv.get("sum"),10));
					tttemp.set("result",inv.get("result"));
						
					referenceNo = inv.get("referenceNo");
					String padding = "";
					if(referenceNo.length() == 8) padding = " ";
				
					String key = inv.get("caseType")+referenceNo+padding+inv.get("requestDate");
					
					// Visits are matched with the same padded key scheme as countWorkDate.
					for(boolean ok1 = visit.great(key);ok1 &&
						key.compareTo(visit.get("caseType")+visit.get("referenceNo")+padding+visit.get("requestDate")) == 0;
						ok1 = visit.next()) {
				
						// Each visit overwrites visitDate, so the row keeps the last visit read
						// for that case.
						tttemp.set("visitDate",visit.get("visitDate"));
						
						// Visit amounts go into the order-wide sums, not into the case row, so a
						// case with no visits still shares the order's figures.
						expense[0] = M.addnum(expense[0], M.endot(visit.get("total"),2),2); 
						expense[1] = M.addnum(expense[1], M.endot(visit.get("food"),2),2);
						expense[2] = M.addnum(expense[2], M.endot(visit.get("travel"),2),2);  
						expense[3] = M.addnum(expense[3], M.endot(visit.get("room"),2),2); 
						expense[4] = M.addnum(expense[4], M.endot(visit.get("other"),2),2); 
						// area is overwritten per visit, so the last visit with a known province
						// decides it; with none it stays at the '0' fill.
						if(province.equal(visit.get("province"))) 
							tttemp.set("area",province.get("invAreaGroup"));
						System.out.println("ref == "+visit.get("referenceNo")+" province == "+visit.get("province")+" area=="+tttemp.get("area"));
					}
					
					tttemp.add();	
				}
				
				// Other expenses are keyed by orderNo; reading stops at the first record of a
				// different order.
				for(boolean ok = other.great(workemp.get("orderNo"));
							ok && workemp.get("orderNo").compareTo(other.get("orderNo")) == 0;
							ok = other.next()) {			
					
					expense[0] = M.addnum(expense[0],M.endot(other.get("total"),2),2); 
					expense[1] = M.addnum(expense[1],M.endot(other.get("food"),2),2); 
					expense[2] = M.addnum(expense[2],M.endot(other.get("travel"),2),2); 
					expense[3] = M.addnum(expense[3],M.endot(other.get("room"),2),2); 
					expense[4] = M.addnum(expense[4],M.endot(other.get("other"),2),2); 
					
				}
			
				for(boolean ok = over.great(workemp.get("orderNo"));
									ok && workemp.get("orderNo").compareTo(over.get("orderNo")) == 0;
									ok = over.next()) {			
					
					
					// overTravel is added to both travel and total, keeping the total in step with
					// its parts.
					expense[2] = M.addnum(expense[2] , M.endot(over.get("overTravel"),2),2);
					expense[0] = M.addnum(expense[0] , M.endot(over.get("overTravel"),2),2);
									
				}
				
				System.out.println("count == "+count);
				
				// Each sum is passed to M.divide with the case count, giving one per-case value
				// for the order.
				expense[0] = M.divide(expense[0],M.itoc(count),2); 
				expense[1] = M.divide(expense[1],M.itoc(count),2);
				expense[2] = M.divide(expense[2],M.itoc(count),2);
				expense[3] = M.divide(expense[3],M.itoc(count),2);
				expense[4] = M.divide(expense[4],M.itoc(count),2);
			
				System.out.println("update ttt ---> "+tttemp.fileSize());
				
				// Every case row of the order gets the same five figures, so an order with three
				// cases yields three rows with identical expense columns.
				boolean ok = tttemp.first();
				
				while(ok) {
					tttemp.set("total",M.setlen(M.undot(expense[0]),6));
					tttemp.set("food",M.setlen(M.undot(expense[1]),6));
					tttemp.set("travel",M.setlen(M.undot(expense[2]),6));
					tttemp.set("room",M.setlen(M.undot(expense[3]),6));
					tttemp.set("other",M.setlen(M.undot(expense[4]),6));
					
					tttemp.update();
					ok = tttemp.next();
				}
				
				System.out.println("update temp............."+tttemp.fileSize());
				
				Record rec;
				
				ok = tttemp.first();
				while(ok) {
					
					rec = tttemp.tempRecord();
					System.out.println("ref =="+rec.get("referenceNo"));
				
					// temp must already hold the fieldName layout; putBytes copies the scratch
					// record's bytes unchanged.
					temp.putBytes(rec.getBytes());
						
					temp.insert();
					ok = tttemp.next();
				}
				System.out.println("...........success  ");
			}
			
			found = workemp.next();
		}
		
		
		
		
	}
	

	
	/**
	 * Builds one row per area with case counts and travel and total averages for the month (plain
	 * columns), the same month of the year from M.dec (l_), year-to-date (t_) and that year's
	 * year-to-date (lt_), then fills each areaName.
	 */
	public TempMasicFile statAreaExpense(String yearMonth) throws Exception {
		
		String[] filed  = {"area","areaName","pre","post","trav","total","l_pre","l_post","l_trav","l_total","t_pre",
						"t_post","t_trav","t_total","lt_pre","lt_post","lt_trav","lt_total"};
		int[]    length = {1,20,4,4,8,8,4,4,8,8,5,5,9,9,5,5,9,9};				
	
		TempMasicFile ttemp = new TempMasicFile("rptcunw",filed,length);
		ttemp.keyField(true,true,new String[] {"area"});
		ttemp.buildTemp();
		
		
		// A day suffix of "31" works with string comparison, covering every day of the month
		// whatever its length.
		String fromDate = yearMonth + "01";
		String toDate = yearMonth + "31";
		// Keeps the month part of yearMonth and swaps the year for M.dec of its first four
		// characters.
		String lastYearMonth = M.dec(yearMonth.substring(0,4)) + yearMonth.substring(4);
	
		// Each searchByArea call rebuilds temp; the scan below groups its rows by area because
		// temp's key starts with area.
		searchByArea(fromDate, toDate);
		String area = " ";
		boolean found = temp.first();
		int pre = 0,post = 0;
		String tavel = "0.00",total = "0.00";
		
		while(found) {
			area = temp.get("area");
			pre = 0;post = 0;
			tavel = "0.00";total = "0.00";
			while(found && area.compareTo(temp.get("area")) == 0) {
				// caseType starting with 'P' counts as pre, any other as post.
				if(temp.get("caseType").charAt(0) == 'P') pre ++ ; else post++;
				 tavel = M.addnum(M.endot(temp.get("travel"),2),tavel,2);
				 total = M.addnum(M.endot(temp.get("total"),2),total,2);
			
				found = temp.next();
			}
			
			if(pre+post == 0) {
				found = temp.next();
				continue;
			}
			// Sums over the group are passed to M.divide with the case count and 0 places, then
			// stored through M.undot.
			tavel = M.divide(tavel,M.itoc(pre+post),0);
			total = M.divide(total,M.itoc(pre+post),0);
			
			// The first pass fills the row with '0', leaving the l_, t_ and lt_ columns zero until
			// later passes set them.
			ttemp.set('0');
			ttemp.set("area",area);
			ttemp.set("pre",M.itoc(pre));
			ttemp.set("post",M.itoc(post));
			ttemp.set("trav",M.undot(tavel));
			ttemp.set("total",M.undot(total));
			ttemp.insert();
		
			
		}
				
		// Same-month figures for the other year go into l_ columns; an area absent from the first
		// pass gets a new row with its other columns zero.
		searchByArea(lastYearMonth + "01",lastYearMonth + "31");
		
		area = " ";
		found = temp.first();
		pre = 0;post = 0;
		tavel = "0.00";total = "0.00";
		
		while(found) {
			area = temp.get("area");
			pre = 0;post = 0;
			tavel = "0.00";total = "0.00";
			while(found && area.compareTo(temp.get("area")) == 0) {
				if(temp.get("caseType").charAt(0) == 'P') pre ++ ; else post++;
				 tavel = M.addnum(M.endot(temp.get("travel"),2),tavel,2);
				 total = M.addnum(M.endot(temp.get("total"),2),total,2);
			
				found = temp.next();
			}
			
			if(pre+post == 0) {
				found = temp.next();
				continue;
			}
			tavel = M.divide(tavel,M.itoc(pre+post),0);
			total = M.divide(total,M.itoc(pre+post),0);
			
			if(!ttemp.equal(area)) {
				ttemp.set('0');
				ttemp.set("area",area);
				ttemp.set("l_pre",M.itoc(pre));
				ttemp.set("l_post",M.itoc(post));
				ttemp.set("l_trav",M.undot(tavel));
				ttemp.set("l_total",M.undot(total));
				ttemp.insert();
			} else {
				ttemp.set("l_pre",M.itoc(pre));
				ttemp.set("l_post",M.itoc(post));
				ttemp.set("l_trav",M.undot(tavel));
				ttemp.set("l_total",M.undot(total));
				ttemp.update();
			}
		}
		
		// Year-to-date runs from the "0101" of yearMonth's year to the end of yearMonth.
		searchByArea(yearMonth.substring(0,4)+"0101", yearMonth + "31");
		
		area = " ";
		found = temp.first();
		pre = 0;post = 0;
		tavel = "0.00";total = "0.00";
		
		while(found) {
			area = temp.get("area");
			pre = 0;post = 0;
			tavel = "0.00";total = "0.00";
			while(found && area.compareTo(temp.get("area")) == 0) {
				if(temp.get("caseType").charAt(0) == 'P') pre ++ ; else post++;
				 tavel = M.addnum(M.endot(temp.get("travel"),2),tavel,2);
				 total = M.addnum(M.endot(temp.get("total"),2),total,2);
			
				found = temp.next();
			}
			
			if(pre+post == 0) {
				found = temp.next();
				continue;
			}
			tavel = M.divide(tavel,M.itoc(pre+post),0);
			total = M.divide(total,M.itoc(pre+post),0);
			
			if(!ttemp.equal(area)) {
				ttemp.set('0');
				ttemp.set("area",area);
				ttemp.set("t_pre",M.itoc(pre));
				ttemp.set("t_post",M.itoc(post));
				ttemp.set("t_trav",M.undot(tavel));
				ttemp.set("t_total",M.undot(total));
				ttemp.insert();
			} else {
				ttemp.set("t_pre",M.itoc(pre));
				ttemp.set("t_post",M.itoc(post));
				ttemp.set("t_trav",M.undot(tavel));
				ttemp.set("t_total",M.undot(total));
				ttemp.update();
			}
		}
		
		// Year-to-date for lastYearMonth's year, stored in the lt_ columns.
		searchByArea(lastYearMonth.substring(0,4)+"0101", lastYearMonth + "31");
		
		area = " ";
		found = temp.first();
		pre = 0;post = 0;
		tavel = "0.00";total = "0.00";
		
		while(found) {
			area = temp.get("area");
			pre = 0;post = 0;
			tavel = "0.00";total = "0.00";
			while(found && area.compareTo(temp.get("area")) == 0) {
				if(temp.get("caseType").charAt(0) == 'P') pre ++ ; else post++;
				 tavel = M.addnum(M.endot(temp.get("travel"),2),tavel,2);
				 total = M.addnum(M.endot(temp.get("total"),2),total,2);
			
				found = temp.next();
			}
			
			if(pre+post == 0) {
				found = temp.next();
				continue;
			}
			tavel = M.divide(tavel,M.itoc(pre+post),0);
			total = M.divide(total,M.itoc(pre+post),0);
			
			if(!ttemp.equal(area)) {
				ttemp.set('0');
				ttemp.set("area",area);
				ttemp.set("lt_pre",M.itoc(pre));
				ttemp.set("lt_post",M.itoc(post));
				ttemp.set("lt_trav",M.undot(tavel));
				ttemp.set("lt_total",M.undot(total));
				ttemp.insert();
			} else {
				ttemp.set("lt_pre",M.itoc(pre));
				ttemp.set("lt_post",M.itoc(post));
				ttemp.set("lt_trav",M.undot(tavel));
				ttemp.set("lt_total",M.undot(total));
				ttemp.update();
			}
		}
			
		
		// this.area is the invareaname file; the local String area shadows it inside this method.
		// Areas not found get a blank name.
		found = ttemp.first();
		while(found) {
			if(this.area.equal(ttemp.get("area"))) 
				ttemp.set("areaName",this.area.get("areaName"));
			else 
				ttemp.set("areaName"," ");
					
			ttemp.update();
			found = ttemp.next();
		}
		
		return ttemp;
	}
	
	/**
	 * Builds one row per officer with case counts, travel and total averages and visit days for
	 * the same four ranges as statAreaExpense, counting only rows whose area starts with 'A'.
	 */
	public TempMasicFile statExpenseByOfficer(String yearMonth) throws Exception {
	
		String[] filed  = {"employeeNo","employeeName","cday","pre","post","trav","total","l_cday","l_pre","l_post","l_trav","l_total","t_cday","t_pre",
						"t_post","t_trav","t_total","lt_cday","lt_pre","lt_post","lt_trav","lt_total"};
		int[]    length = {7,50,4,4,4,8,8,4,4,4,8,8,5,5,5,9,9,5,5,5,9,9};				
		
		TempMasicFile ttemp = new TempMasicFile("rptcunw",filed,length);
		ttemp.keyField(true,true,new String[] {"employeeNo"});
		ttemp.buildTemp();
		
		String fromDate = yearMonth + "01";
		String toDate = yearMonth + "31";
		String lastYearMonth = M.dec(yearMonth.substring(0,4)) + yearMonth.substring(4);
		
				
		searchByOfficer(fromDate, toDate);
		String employeeNo = " ";
		boolean found = temp.first();
		int pre = 0,post = 0;
		String tavel = "0.00",total = "0.00";
		
		while(found) {
			employeeNo = temp.get("employeeNo");
			pre = 0;post = 0;
			tavel = "0.00";total = "0.00";
			
			System.out.println("-------------------------"+employeeNo+"--------------"+fromDate+"   "+toDate+"-----------");
			
			while(found && employeeNo.compareTo(temp.get("employeeNo")) == 0) {
				
				System.out.println(temp.get("referenceNo")+"  area -- > "+temp.get("area")+"  "+temp.get("caseType")+"  ");
			
				// Rows outside an 'A' area group are skipped before counting, matching the visit
				// filter in countStatWorkDate.
				if(temp.get("area").charAt(0) != 'A') { 
					found = temp.next(); 
					continue;
				}
				
				if(temp.get("caseType").charAt(0) == 'P') pre ++ ; else post++;
				
				System.out.println(pre+"     "+post);
				
				 tavel = M.addnum(M.endot(temp.get("travel"),2),tavel,2);
				 total = M.addnum(M.endot(temp.get("total"),2),total,2);
			
				found = temp.next();
			}
			
			// An officer whose rows are all skipped gets no row in this pass.
			if(pre+post > 0) {
				tavel = M.divide(tavel,M.itoc(pre+post),0);
				total = M.divide(total,M.itoc(pre+post),0);
				
				
				ttemp.set('0');
				ttemp.set("employeeNo",employeeNo);
				ttemp.set("pre",M.itoc(pre));
				ttemp.set("post",M.itoc(post));
				ttemp.set("trav",M.undot(tavel));
				ttemp.set("total",M.undot(total));
				ttemp.insert();
			}
			
			
		}
		
		System.out.println("start search stat employee.............."+fromDate+"  "+toDate);
		// temp is replaced with the employee/name/cday layout for searchStatEmployee; the next
		// searchByOfficer call rebuilds it with the row layout.
		this.temp = new TempMasicFile("rptcunw", new String[] {"employeeNo","name","cday"}, new	int[] {7,30,4});	
		temp.keyField(true,true,new String[] {"employeeNo"});
		temp.buildTemp();
		searchStatEmployee(fromDate,toDate);
			
		found = ttemp.first();
		while(found) {
			
			// Only officers already in ttemp receive cday and employeeName; day totals for
			// officers without an 'A' row are dropped.
			if(temp.equal(ttemp.get("employeeNo"))) {
				ttemp.set("cday",temp.get("cday"));
				ttemp.set("employeeName",temp.get("name"));
				ttemp.update();
			}
			found = ttemp.next();
		}
		
		
		fromDate = lastYearMonth + "01";
		toDate = lastYearMonth + "31";
		
		System.out.println("start search by Officer.............."+fromDate+"   "+toDate);
		searchByOfficer(fromDate, toDate);
		employeeNo = " ";
		found = temp.first();
		pre = 0;post = 0;
		tavel = "0.00";total = "0.00";
		
		while(found) {
			employeeNo = temp.get("employeeNo");
			pre = 0;post = 0;
			tavel = "0.00";total = "0.00";
			while(found && employeeNo.compareTo(temp.get("employeeNo")) == 0) {
				
				if(temp.get("area").charAt(0) != 'A') { 
					found = temp.next(); 
					continue;
				}
				
				if(temp.get("caseType").charAt(0) == 'P') pre ++ ; else post++;
				 tavel = M.addnum(M.endot(temp.get("travel"),2),tavel,2);
				 total = M.addnum(M.endot(temp.get("total"),2),total,2);
				 found = temp.next();
			}
			
			// After the inner loop found already points at the next officer's first row or is
			// false, so continuing does not lose a row.
			if(pre+post == 0) continue;
			tavel = M.divide(tavel,M.itoc(pre+post),0);
			total = M.divide(total,M.itoc(pre+post),0);
			
			if(!ttemp.equal(employeeNo)) {
				ttemp.set('0');
				ttemp.set("employeeNo",employeeNo);
				ttemp.set("l_pre",M.itoc(pre));
				ttemp.set("l_post",M.itoc(post));
				ttemp.set("l_trav",M.undot(tavel));
				ttemp.set("l_total",M.undot(total));
				ttemp.insert();
			} else {
				ttemp.set("l_pre",M.itoc(pre));
				ttemp.set("l_post",M.itoc(post));
				ttemp.set("l_trav",M.undot(tavel));
				ttemp.set("l_total",M.undot(total));
				ttemp.update();
			}
			
			
		}
		
		this.temp = new TempMasicFile("rptcunw", new String[] {"employeeNo","name","cday"}, new	int[] {7,30,4});	
		temp.keyField(true,true,new String[] {"employeeNo"});
		System.out.println("start search stat employee.............."+fromDate+"  "+toDate);
		temp.buildTemp();
		searchStatEmployee(fromDate,toDate);
			
		found = ttemp.first();
		while(found) {
			
			if(temp.equal(ttemp.get("employeeNo"))) {
				ttemp.set("l_cday",temp.get("cday"));
				ttemp.set("employeeName",temp.get("name"));
				ttemp.update();
			}
			found = ttemp.next();
		}
				
		System.out.println("start search by Officer.............."+fromDate+"   "+toDate);
		// Year-to-date range for yearMonth's year, filling the t_ columns.
		fromDate =  yearMonth.substring(0,4)+"0101";
		toDate = yearMonth + "31";
		
		searchByOfficer(fromDate, toDate
		);
		employeeNo = " ";
		found = temp.first();
		pre = 0;post = 0;
		tavel = "0.00";total = "0.00";
		
		while(found) {
			employeeNo = temp.get("employeeNo");
			pre = 0;post = 0;
			tavel = "0.00";total = "0.00";
			while(found && employeeNo.compareTo(temp.get("employeeNo")) == 0) {
				
				if(temp.get("area").charAt(0) != 'A') { 
					found = temp.next(); 
					continue;
				}
				
				if(temp.get("caseType").charAt(0) == 'P') pre ++ ; else post++;
				 tavel = M.addnum(M.endot(temp.get("travel"),2),tavel,2);
				 total = M.addnum(M.endot(temp.get("total"),2),total,2);
			
				found = temp.next();
			}
			
			if(pre+post > 0) {
				tavel = M.divide(tavel,M.itoc(pre+post),0);
				total = M.divide(total,M.itoc(pre+post),0);
				if(!ttemp.equal(employeeNo)) {
					ttemp.set('0');
					ttemp.set("employeeNo",employeeNo);
					ttemp.set("t_pre",M.itoc(pre));
					ttemp.set("t_post",M.itoc(post));
					ttemp.set("t_trav",M.undot(tavel));
					ttemp.set("t_total",M.undot(total));
					ttemp.insert();
				} else {
					ttemp.set("t_pre",M.itoc(pre));
					ttemp.set("t_post",M.itoc(post));
					ttemp.set("t_trav",M.undot(tavel));
					ttemp.set("t_total",M.undot(total));
					ttemp.update();
				}
			}
			
		}
		
		this.temp = new TempMasicFile("rptcunw", new String[] {"employeeNo","name","cday"}, new	int[] {7,30,4});	
		temp.keyField(true,true,new String[] {"employeeNo"});
		temp.buildTemp();
		
		System.out.println("start search stat employee.............."+fromDate+"  "+toDate);
		searchStatEmployee(fromDate,toDate);
			
		found = ttemp.first();
		while(found) {
			
			if(temp.equal(ttemp.get("employeeNo"))) {
				ttemp.set("t_cday",temp.get("cday"));
				ttemp.set("employeeName",temp.get("name"));
				ttemp.update();
			}
			found = ttemp.next();
		}
		
				
		// Year-to-date range for lastYearMonth's year, filling the lt_ columns.
		fromDate =  lastYearMonth.substring(0,4)+"0101";
		toDate = lastYearMonth + "31";
		System.out.println("start search by Officer.............."+fromDate+"   "+toDate);
		
		searchByOfficer(fromDate, toDate
		);
		employeeNo = " ";
		found = temp.first();
		pre = 0;post = 0;
		tavel = "0.00";total = "0.00";
		
		while(found) {
			employeeNo = temp.get("employeeNo");
			pre = 0;post = 0;
			tavel = "0.00";total = "0.00";
			while(found && employeeNo.compareTo(temp.get("employeeNo")) == 0) {
				
				if(temp.get("area").charAt(0) != 'A') { 
					found = temp.next(); 
					continue;
				}
				
				if(temp.get("caseType").charAt(0) == 'P') pre ++ ; else post++;
				 tavel = M.addnum(M.endot(temp.get("travel"),2),tavel,2);
				 total = M.addnum(M.endot(temp.get("total"),2),total,2);
			
				found = temp.next();
			}
			
			if(pre+post == 0) continue;
			tavel = M.divide(tavel,M.itoc(pre+post),0);
			total = M.divide(total,M.itoc(pre+post),0);
			if(!ttemp.equal(employeeNo)) {
				ttemp.set('0');
				ttemp.set("employeeNo",employeeNo);
				ttemp.set("lt_pre",M.itoc(pre));
				ttemp.set("lt_post",M.itoc(post));
				ttemp.set("lt_trav",M.undot(tavel));
				ttemp.set("lt_total",M.undot(total));
				ttemp.insert();
			} else {
				ttemp.set("lt_pre",M.itoc(pre));
				ttemp.set("lt_post",M.itoc(post));
				ttemp.set("lt_trav",M.undot(tavel));
				ttemp.set("lt_total",M.undot(total));
				ttemp.update();
			}
		}
		
		this.temp = new TempMasicFile("rptcunw", new String[] {"employeeNo","name","cday"}, new	int[] {7,30,4});	
		temp.keyField(true,true,new String[] {"employeeNo"});
		temp.buildTemp();
		
		System.out.println("start search stat employee.............."+fromDate+"  "+toDate);
		
		searchStatEmployee(fromDate,toDate);
			
		found = ttemp.first();
		while(found) {
			
			if(temp.equal(ttemp.get("employeeNo"))) {
				ttemp.set("lt_cday",temp.get("cday"));
				ttemp.set("employeeName",temp.get("name"));
				ttemp.update();
			}
			found = ttemp.next();
		}
									
		
		return ttemp;
	}

	
	/**
	 * Same per-employee day totals as searchEmployeeTemp, but days come from countStatWorkDate and
	 * a missing employee record stores the employee number as name.
	 */
	private void searchStatEmployee(String fromDate,String toDate) throws Exception {
		
		System.out.println("in search stat employee.............."+fromDate+"  "+toDate);
		int count = 0;
		inv.start(1);
		
		System.out.println("start key inv ");
		
		
		
		boolean connect = workemp.first();
		while(connect) {
			
			if(fromDate.compareTo(workemp.get("startDate")) <= 0 && toDate.compareTo(workemp.get("startDate")) >= 0) {	
				count = countStatWorkDate(workemp.get("orderNo"));
				if(count < 0 || count > 45) 
					System.out.println("error==="+workemp.get("employeeNo")+"  "+workemp.get("orderNo")+"===="+count);
				System.out.println(workemp.get("employeeNo")+"   cday-------------->"+count+"    "+workemp.get("orderNo"));
				// The buffer is not filled before insert, so columns other than employeeNo, cday
				// and name keep whatever it held.
				if(!temp.equal(workemp.get("employeeNo"))) {
					System.out.println("start insert to temp");
					temp.set("employeeNo",workemp.get("employeeNo"));
					temp.set("cday",M.setlen(M.itoc(count),4));
					
					System.out.println("get employee Name");
					if(employee.equal(workemp.get("employeeNo")))
						temp.set("name",employee.get("firstName"));
					else 
						temp.set("name",workemp.get("employeeNo"));
					
					temp.insert();
				} else {
					System.out.println("start update to temp");
					temp.set("cday",M.setlen(M.addnum(temp.get("cday"),M.itoc(count)),4));
					temp.update();
				}
			}
			connect = workemp.next();
			
		}
		
		inv.start(0);
		
	}

		/**
		 * Like countWorkDate, except that a visit counts only when its province is found and that
		 * province's invAreaGroup starts with 'A'.
		 */
		private int countStatWorkDate(String orderNo) throws Exception {
		int days = 0;
		
		String min 			= "99999999";
		String max 			= "00000000";
		String referenceNo  = " ";
		
		
		for(boolean status = inv.equal("N"+orderNo);status 
			&& ("N"+orderNo).compareTo(inv.get("status")+inv.get("orderNo")) == 0;status = inv.next()) {
			
					referenceNo = inv.get("referenceNo");
					
					String padding = "";
					if(referenceNo.length() == 8) padding = " ";
					
					String key = inv.get("caseType")+referenceNo+padding+inv.get("requestDate");
					
					for(boolean ok = visit.great(key);ok &&
							key.compareTo(visit.get("caseType")+visit.get("referenceNo")+padding+visit.get("requestDate")) == 0;
							ok = visit.next()) {
								// Visits in other area groups are ignored for both min and max, so
								// an order with no 'A' visits returns 0.
								if(province.equal(visit.get("province")) && province.get("invAreaGroup").charAt(0) == 'A') {
									System.out.println("referenceNo -- > " +visit.get("referenceNo"));
									if(min.compareTo(visit.get("visitDate")) > 0) min = visit.get("visitDate");
									if(max.compareTo(visit.get("visitDate")) < 0) max = visit.get("visitDate");
								}
								
					}
		
		}
		
		// no visit in an 'A' area group
		if(min.compareTo("99999999") == 0) { 
			return 0;
		}
		
		
		days = DateInfo.calDay(min, max, new byte[3], new byte[3]);
		return days+1; 
	}
	
	public void closeAllFile() {
	
		
	}

}
