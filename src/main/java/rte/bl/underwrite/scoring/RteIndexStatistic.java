/*
 * Builds per-employee service and productivity figures for a year up to a given month, then
 * summarises them per position level. result() fills tmp, keyed by employee number, from the
 * employee file and each month's uservice and productivity files, walking back one month at a
 * time. sum() and updateIndex() then add averaged service times, an index and a grade to every tmp
 * row. Finally tmp is re-keyed by level and class and folded into tmp2, one row per level, with
 * grade tallies, a mean and a square-root spread value. The fields tmp, yyyy, input and month are
 * set by result() and read by the other methods, so those methods only work after result() has set
 * them.
 */
package rte.bl.underwrite.scoring;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;

public class RteIndexStatistic extends Mrte{
	/**
	 * tmp holds one row per employee (field/length), tmp2 one row per level (field2/length2); both
	 * are created inside result().
	 */
	TempFile tmp , tmp2 ;
	String yyyy ;
	String input ;
	String month ;
	/**
	 * Column names of tmp; each width in length belongs to the name at the same index, so
	 * employeeNo is 7 wide and name 100.
	 */
	String[] field = {"employeeNo" ,"name" ,"level" ,"class" ,"Nmed" ,"med" ,"mth" ,"sum" ,
				"product" ,"index" ,"grade" ,"Ncount" ,"Ntime" ,"Mcount" ,"Mtime" ,"Hcount" ,"Htime"};
	int[] length = {7 ,100 ,2 ,1 ,5 ,5 ,5 ,4 ,4 ,5 ,2 ,5 ,8 ,5 ,8 ,5 ,8};
	
	/**
	 * Columns of tmp2: a tally per grade, then the summed score, the row count, the summed index
	 * (xi), and the derived xbar and sd.
	 */
	String[] field2 = {"level" ,"A" ,"A-" ,"B+" ,"B" ,"B-" ,"C" ,"score" ,"count" ,"xi" ,"xbar" ,"sd"};
	int[] length2 = {2 ,4 ,4 ,4 ,4 ,4 ,4 ,8 ,3 ,8 ,8 ,8};	
	
	/**
	 * key1 is tmp key 0 for lookups while accumulating, key2 is tmp key 1 for the grouped pass,
	 * and key3 is the only key of tmp2.
	 */
	String[] key1 = {"employeeNo"};
	String[] key2 = {"level" ,"class" ,"employeeNo"};
	String[] key3 = {"level"};
	
	public boolean paramOK(Object param){
		return (param instanceof String);
	}
	
	/**
	 * The param must be at least six characters, year in 0..4 and month in 4..6; anything shorter
	 * throws StringIndexOutOfBoundsException at the substring calls. Returns the filled tmp2.
	 */
	public Object result(Object param)throws Exception{
		String input = (String)param ;
		
		Mrecord employee = CFile.opens("employee@cunderwrite");		
		
			tmp = new TempFile(field ,length) ;
			tmp.setNoOfKey(2) ;
			tmp.setKey(0 ,key1) ;
			tmp.setKey(1 ,key2) ;
		
		
		month = input.substring(4 ,6) ;
		yyyy = input.substring(0,4) ;
		this.input = input ;
	
		String yearMonth = input ;
		// The month number sets the pass count, so a month part of 03 reads that month and the two
		// before it.
		int noOfMonth = M.ctoi(input.substring(4 ,6)) ;
		// walk back month by month from the given month to January
		for(int xx = 0 ; xx < noOfMonth ; xx++){
			Mrecord uservice = CFile.opens("mispre_uservice"+yearMonth+"@cunderwrite") ;
			Mrecord productivity = CFile.opens("mispre_productivity"+yearMonth+"@cunderwrite") ;
			uservice.start(1) ;
			boolean flag = employee.first() ;
			while(flag){
				// Counts an employee only when reserve is not "R", the position starts with 'P'
				// and is not exactly "PE".
				if((!employee.get("reserve").equals("R")) && (employee.get("position").charAt(0) == 'P') && (M.cmps(employee.get("position"),"PE") != 0)){
					boolean haveRecord = false ;
					// Looks up on key 0, so a row made in an earlier month is found again and its
					// totals keep growing instead of being duplicated.
					haveRecord = tmp.equal(employee.get("employeeNo")) ;
					if(!haveRecord){
						tmp.newRecord() ;
						// Filling new fields with '0' lets the M.addnum sums below start from
						// zero.
						tmp.initRecord('0') ;
						tmp.set("employeeNo" ,employee.get("employeeNo")) ;
					}
						
					String section = MiscFnc.toUnderwrite(employee.get("section")) ;
					// Level, class and name are overwritten every month, so the last month
					// processed, which is the earliest, supplies the stored values.
					tmp.set("level" ,employee.get("position")) ;
					tmp.set("class" ,employee.get("class")) ;
					tmp.set("name" ,employee.get("firstName")+" "+employee.get("lastName")) ;
						
					// Starts at the first uservice row at or after the employee number and stops
					// at the first row for another employee or when next() fails.
					boolean countNserviceTime = uservice.equalGreat(employee.get("employeeNo")) ;
					while(countNserviceTime && uservice.get("employeeID").equals(employee.get("employeeNo"))){
						if(uservice.get("policyType").charAt(0) == 'N'){
							tmp.set("Ncount" ,M.addnum(tmp.get("Ncount"),uservice.get("count"))) ;
							tmp.set("Ntime" ,M.addnum(tmp.get("Ntime") ,uservice.get("serviceTime"))) ;
						}
						else if(uservice.get("policyType").charAt(0) == 'M'){
							tmp.set("Mcount" ,M.addnum(tmp.get("Mcount") ,uservice.get("count"))) ;
							tmp.set("Mtime" ,M.addnum(tmp.get("Mtime") ,uservice.get("serviceTime"))) ;
						}
						else if( (uservice.get("policyType").charAt(0) == 'I') && (((M.cmps(employee.get("position") ,"P1") == 0) || (M.cmps(employee.get("position") ,"P2") == 0)))){
							tmp.set("Hcount" ,M.addnum(tmp.get("Hcount") ,uservice.get("count"))) ;
							tmp.set("Htime" ,M.addnum(tmp.get("Htime") ,uservice.get("serviceTime"))) ;
						}
						if(!uservice.next()) countNserviceTime = false ;
					}
						
					// The productivity key is the converted section followed by the employee
					// number.
					String employeeID = section+employee.get("employeeNo") ;
					
					boolean totalScore = productivity.equal(employeeID) ;
					if(totalScore){
						tmp.set("product"  ,M.addnum(tmp.get("product") ,productivity.get("score"))) ;
					}
					// add() for a new row, update() for an existing one, keeping one row per
					// employee.
					if(!haveRecord) tmp.add() ;
					else tmp.update() ;
						
				}
				flag = employee.next() ;
			}
			yearMonth = DateInfo.previousMonth(yearMonth) ;
		}
		sum() ;
		updateIndex() ;	
		
		// Key 1 orders the following walk by level, then class, then employee, so rows of one
		// level are read together.
		tmp.changeKey(1) ;
			
		tmp2 = new TempFile(field2 ,length2) ;
		tmp2.setNoOfKey(1) ;
		tmp2.setKey(0 ,key3) ;
		boolean first = tmp.first() ;
		while(first){
			// Rows whose level begins with 'O' add nothing to tmp2.
			if(tmp.get("level").charAt(0) != 'O'){
				boolean check = tmp2.equal(tmp.get("level")) ;
				if(!check){
					tmp2.newRecord() ;
					tmp2.initRecord('0') ;
					tmp2.set("level" ,tmp.get("level")) ;
				}
				tmp2.set("count" ,M.inc(tmp2.get("count"))) ;
				tmp2.set("score" ,M.addnum(tmp.get("product") ,tmp2.get("score"))) ;
				tmp2.set("xi" ,M.addnum(tmp.get("index") ,tmp2.get("xi"))) ;
			
				// A grade other than these six adds to no tally but still counts in count, score
				// and xi.
				if(M.cmps(tmp.get("grade") ,"A") == 0){
					tmp2.set("A" ,M.inc(tmp2.get("A"))) ;
				}
				else if(M.cmps(tmp.get("grade") ,"A-") == 0){
					tmp2.set("A-" ,M.inc(tmp2.get("A-"))) ;
				}
				else if(M.cmps(tmp.get("grade") ,"B+") == 0){
					tmp2.set("B+" ,M.inc(tmp2.get("B+"))) ;
				}
				else if(M.cmps(tmp.get("grade") ,"B") == 0){
					tmp2.set("B" ,M.inc(tmp2.get("B"))) ;
				}
				else if(M.cmps(tmp.get("grade") ,"B-") == 0){
					tmp2.set("B-" ,M.inc(tmp2.get("B-"))) ;
				}
				else if(M.cmps(tmp.get("grade") ,"C") == 0){
						tmp2.set("C" ,M.inc(tmp2.get("C"))) ;
				}
				if(!check) tmp2.add() ;
				else tmp2.update() ;
			}
			first = tmp.next() ;
		}	
		
		first = tmp2.first() ;
		int x = 0 ;
		while(first){
			x++ ;
			// Example: score 300, count 3 gives x_bar 100.0; xi 330 gives (330 − 100.0) / 3 =
			// 76.67 and sd about 8.76. If xi is below x_bar, ni is negative and Math.sqrt yields
			// NaN, stored as "NaN".
			String x_bar = M.divide(tmp2.get("score") ,tmp2.get("count") ,1) ;
			String sigmaSubXbar = M.subnum(tmp2.get("xi") ,x_bar) ;
			String ni = M.divide(sigmaSubXbar ,tmp2.get("count") ,2);
			double sd = Math.sqrt(Double.parseDouble(ni)) ;
			
			System.out.println(tmp2.get("level")+":"+tmp2.get("A")+":"+tmp2.get("A-")+tmp2.get("B+")+":"+tmp2.get("B")+":"+tmp2.get("B-")+":"+tmp2.get("C")+"  "+x_bar+"  "+tmp2.get("xi")+" : "+sd) ;
			
			tmp2.set("xbar" ,x_bar) ;
			// The "sd" field receives the square root computed above.
			tmp2.set("sd" ,Double.toString(sd)) ;
			tmp2.update() ;
			first = tmp2.next() ;
		}
		
		return(tmp2) ;
	}
	
	/**
	 * Sets index and grade on every tmp row, using leave() for the absence deduction and
	 * checkGrade() for the grade.
	 */
	public void updateIndex()throws Exception{
		boolean first = tmp.first() ;
		while(first){
			String index = "" ;
			M.addnum(tmp.get("product") ,index) ;
			String leave = leave(tmp.get("employeeNo")) ;
			// countDay is the month number minus one, e.g. 2 for month 03; for month 01 it is 0
			// and becomes the divisor at 191.
			String countDay = M.subnum(input.substring(4 ,6) ,"01") ;
			String absent = "0" ;
			// M.cmps decides the bands: leave from 7 to 14 deducts 0.5, 15 to 22 deducts 1; blank
			// or other values deduct nothing. With month 03 and 0.5 deducted, countDay is 1.5.
			if((M.cmps(leave ,"7") >= 0) && (leave.trim().length() != 0)){
				if((M.cmps(leave ,"7") >= 0) && (M.cmps(leave,"14") <= 0)){
					absent = "0.5" ;
				}
				else if((M.cmps(leave ,"15") >= 0) && (M.cmps(leave,"22") <= 0)){
					absent = "1" ;
				}
			}
			else{
				absent = "0" ;
			}
			countDay = M.subnum(countDay ,absent) ;
			// The product total divided by the month number, to one decimal.
			String average = M.divide(tmp.get("product") ,month ,1) ;
			index = M.addnum(average ,index) ;
			index = M.divide(index ,countDay ,1) ;
			tmp.set("index" ,index) ;
			String grade = checkGrade(tmp.get("level") ,index) ;
			tmp.set("grade" ,grade) ;
			tmp.update() ;
			first = tmp.next() ;
		}
	}
	
	/**
	 * Returns the employee's leave as a day count in a string, possibly with decimals, from the
	 * leave file of year yyyy. It is opened on every call, so once per employee during
	 * updateIndex.
	 */
	public String leave(String employeeNo)throws Exception{
		String ddhhmm = "0" ;
		Mrecord readLeave = CFile.opens("leave"+yyyy+"@cunderwrite") ;
		boolean flag = readLeave.equalGreat(employeeNo) ;
		String dd = "00" ;
		String hh = "00" ;
		String mm = "00" ;
		while(flag && readLeave.get("employeeNo").equals(employeeNo)){
			String sYYYYMM = readLeave.get("startDate").substring(0 ,6) ;
			// For each matching row the days, hours and minutes are added to the running totals.
			if((M.cmps(sYYYYMM ,yyyy+"01") >= 0) || (M.cmps(sYYYYMM ,input) <= 0)){
				
				// ddhhmm holds days in chars 0..2 and hours in 2..4; minutes in 4..6 count only
				// when the trimmed value is six characters long.
				dd = M.addnum(dd ,readLeave.get("ddhhmm").substring(0 ,2)) ;
				hh = M.addnum(hh ,readLeave.get("ddhhmm").substring(2 ,4)) ;
				if(readLeave.get("ddhhmm").trim().length() == 6)
					mm = M.addnum(mm ,readLeave.get("ddhhmm").substring(4 ,6)) ;					
			
			}
			flag = readLeave.next() ;
		}
		// carry minutes into hours, then hours into days of 7.5 hours
		while(M.cmps(mm ,"60") >= 0){
			// Both loops finish on their first pass, since a value at or above the threshold gives
			// a quotient of at least 1. Example: hh 06 and mm 90 give hh 7.50, then dd gains 1.00.
			// Minutes under 60 and hours under 7.5 add nothing.
			String leave2 = M.divide(mm ,"60" ,2) ;
			if(M.cmps(leave2 ,"1") >= 0){
				hh = M.addnum(hh ,leave2) ;
				break ;
			}
		}
		while(M.cmps(hh ,"7.5") >= 0){
			String leave2 = M.divide(hh ,"7.5" ,2) ;
			if(M.cmps(leave2 ,"1") >= 0){
				dd = M.addnum(dd ,leave2) ;
				break ;
			}
		}
		
		return(dd) ;
	}
	
	/**
	 * Scans the grade rows for the level from the first key at or after it, in file order, and
	 * returns the grade of the first row whose min the index reaches. Returns "C" when no row
	 * matches or the level has no rows.
	 */
	public String checkGrade(String level ,String index)throws Exception{
		Mrecord checkIndex = CFile.opens("grade@cunderwrite") ;
		String grade = "C" ;
		boolean flag = checkIndex.equalGreat(level) ;
		while(flag && checkIndex.get("position").equals(level)){
			if(M.cmps(index ,checkIndex.get("min")) >= 0){
				grade = checkIndex.get("grade") ;
				break ;
			}
			flag = checkIndex.next() ;
		}
		return(grade) ;
	}
	
	/**
	 * For P1 and P2 rows, adds the average time per case of the N, M and H service types to sum,
	 * each to one decimal, e.g. Ntime 120 over Ncount 4 gives 30.0.
	 */
	public void sum(){
		boolean first = tmp.first() ;
		while(first){
			if((M.cmps(tmp.get("level") ,"P1") == 0) || (M.cmps(tmp.get("level") ,"P2") == 0)){
				String m_1 = M.divide(tmp.get("Ntime") ,tmp.get("Ncount") ,1) ;
				String m_2 = M.divide(tmp.get("Mtime") ,tmp.get("Mcount") ,1) ;
				String m_3 = M.divide(tmp.get("Htime") ,tmp.get("Hcount") ,1) ;
				String sum = M.addnum(m_1 ,m_2) ;
				sum = M.addnum(sum ,m_3) ;
				tmp.set("sum" ,M.addnum(tmp.get("sum") ,sum)) ;
				tmp.update() ;
			}

			first = tmp.next() ;
		}
	}
}
