/*
 * Builds an underwriter posting report for one period and hands it to RteRpt as a keyed temp file.
 * makeReport calls startSearch, which shifts the period, then scans the current and history
 * posting files. It keeps per-employee counts in TempFile tables: tmp1 for the shifted period
 * exactly, tmp2 for the wider window chkYYMM accepts, and tmp5 for postings per month, which
 * chkYYMM fills as a side effect. tmp1 and tmp2 are merged into tmp3, addDetail adds claim counts
 * to each tmp3 row, the shared values p2, p3 and sumSec are stamped on, and the rows are copied
 * into temp.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.TempFile;
import utility.underwrite.MiscFnc;

/**
 *
 * <P> RtePostUnderwrite2 is for print report underwrite
 *
 */
public class RtePostUnderwrite2 implements UnwRpt
{
	/**
	 * Output table read by makeReport; only startSearch creates it, so makeReport must not read it
	 * before startSearch returns.
	 */
	TempMasicFile temp;
	/**
	 * Working tables built in startSearch: tmp1 and tmp2 keyed by employeeNo, tmp3 keyed by empNo
	 * as the merged report rows, tmp5 keyed by empNo with one column per month; each pairs with
	 * the field, length and key arrays of the same number.
	 */
	TempFile tmp1,tmp2,tmp3,tmp5,tmpView;
	/**
	 * Record cursors: post walks the posting files, emp is positioned per posting to read name and
	 * section, and claim is reopened on each addDetail call.
	 */
	Mrecord post, emp, claim;
	/**
	 * inpM keeps the period as passed to startSearch, before it is shifted; chkYYMM reads its year
	 * part.
	 */
	String yymm,inpM;
	boolean chkMM = false;

	/**
	 * Layout of tmp1; names pair with length1 by position, so changing either array means changing
	 * the other.
	 */
	String[] field1 = new String[] {"section","employeeNo","empName","policyNo",
		"policyType","underwriter","effectiveDate","caseOrd1","caseInd1","position"	
	};
	String[] field2 = new String[] {"section","employeeNo","empName","policyNo",
		"policyType","underwriter","effectiveDate","caseOrd2","caseInd2","position"
	};
	/**
	 * Layout of tmp3 and of the final temp file; p2 and p3 are the same on every row, sumSec is
	 * per section, and the rest are per-employee counts.
	 */
	String[] field3 = new String[] {"empName","empNo","section","caseOrd1","pay1",
		"wash1","wash2","caseInd1","pay2","wash3","caseOrd2","pay3","wash4","wash5",
		"caseInd2","pay4","wash6","position","p2","p3","sumSec"
	};
	String[] field4 = new String[] {"empName","empNo","caseOrd1","pay1",
		"wash1","wash2","caseInd1","pay2","wash3","caseOrd2","pay3","wash4","wash5",
		"caseInd2","pay4","wash6","position"
	};
	/**
	 * Layout of tmp5; the month names must match those picked in chkYYMM and the month array read
	 * in the monthly count loop.
	 */
	String[] field5 = new String[] {"empNo","section",
		"jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec"	
	};
	
	/**
	 * Column widths by position; for example empName takes 70 characters and section 4 in tmp1 and
	 * tmp2.
	 */
	int[] length1 = new int[] {4,7,70,8,1,7,8,6,6,2};
	int[] length2 = new int[] {4,7,70,8,1,7,8,6,6,2};
	int[] length3 = new int[] {70,7,4,6,4,4,4,6,4,4,6,4,4,4,6,4,4,2,7,7,7};
	int[] length4 = new int[] {70,7,6,4,4,4,6,4,4,6,4,4,4,6,4,4,2,4,4,4};
	int[] length5 = new int[] {7,1,6,6,6,6,6,6,6,6,6,6,6,6,2};
	String[] key1 = new String[] {"employeeNo"};
	String[] key2 = new String[] {"employeeNo"};
	String[] key3 = new String[] {"empNo"};
	String[] key4 = new String[] {"empNo"};
	String[] key5 = new String[] {"empNo"};
	String[] key6 = new String[] {"position","empNo"};

	/**
	 * Expects arg[0] the app server, arg[1] the report file name and arg[2] the period passed to
	 * startSearch.
	 */
	public void makeReport(String[] arg) throws Exception {
		String appServer = "";
		String filename = "";
		System.out.println("== RtePostUnderwrite2 ==");

		System.out.println("args length = "+arg.length);
		appServer = arg[0];
		filename = arg[1];
		System.out.println("appserv  = "+appServer);
		System.out.println("filename = "+filename);
		
		// startSearch must run first, since it is what creates temp.
		startSearch(arg[2]);
		
		// An empty result records status 2 and ends the run.
		if (temp.fileSize() == 0){
			RteRpt.insertReportStatus(appServer,filename,2);
			return;
		}
		System.out.println("size -->"+temp.fileSize());
		// Rows are sent before status 1 is written, so a failure in recToTemp leaves no success
		// status.
		RteRpt.recToTemp(temp,filename);
		System.out.println("write record -------complete--------");	
		RteRpt.insertReportStatus(appServer,filename,1);
		System.out.println("write report status --------complete---------");	
	}

	private void startSearch(String input) throws Exception{
		// Each run rebuilds the working tables, so counts start from zero.
		tmp1 = new TempFile(field1,length1);
		tmp1.setNoOfKey(1); tmp1.setKey(0,key1);
		tmp2 = new TempFile(field2,length2);
		tmp2.setNoOfKey(1); tmp2.setKey(0,key2);
		tmp5 = new TempFile(field5,length5);
		tmp5.setNoOfKey(1); tmp5.setKey(0,key5);
		tmp5.newRecord(); tmp5.initRecord('0');
		
		System.out.println("--------- print post  ----------");
		int p1 = 0, p3 = 0;
		String chk, yy1, yy2, chk2 = "0";
		String[] s = new String[] {"0","0","0","0","0","0","0"};
		// Only indexes 1 to 5 of sec are written, one per section value, and they end up in
		// sumSec.
		String[] sec = new String[] {"0","0","0","0","0","0","0"};
		inpM = input;
		System.out.println("input1 = "+input);
		// Three calls to previousYYYYMM give the period used from here on by chkYYMM, addDetail
		// and the monthly loop, while inpM keeps the value as passed.
		for (int i = 0 ; i < 3 ; i ++){
			input = previousYYYYMM(input);	
		}
		System.out.println("input2 = "+input);
		yy2 = input; chk2 = "0"; yy1 = "";
		emp = Masic.opens("employee@cunderwrite");
		post = Masic.opens("postunderwrt@cunderwrite");
		String[] chkFile = new String[] {"postunderwrt@cunderwrite","hispostunderwrt@cunderwrite"};
		// The current and the history posting files are scanned into the same tables, so a posting
		// counts wherever it is stored.
		for (int h = 0 ; h < 2 ; h++){
			post = Masic.opens(chkFile[h]);
				System.out.println("open "+chkFile[h]);
				for (boolean found = post.first(); found ; found = post.next()){
					// Only postings with jobNo "11" take part in the report.
					if (post.get("jobNo").equals("11")){ 
						emp.equal(post.get("employeeID"));
						
						String sect = MiscFnc.toUnderwrite(emp.get("section"));
						// A result other than "0" has already bumped this employee's month column
						// in tmp5; "1" means policyPeriod equals the shifted period, "2" that it
						// falls in the earlier window chkYYMM accepts.
						chk = chkYYMM(input,post.get("policyPeriod"),post.get("employeeID"),sect); 
						if (M.cmps(chk,"0") != 0){
							if (M.cmps(chk,"1") == 0){
								// Upsert: equal finds an existing row, otherwise a zero-filled row
								// keyed by the employee is started; f then picks add or update,
								// and p1 counts the rows added.
								boolean f = tmp1.equal(post.get("employeeID"));
								if (!f) {
									tmp1.newRecord(); tmp1.initRecord('0'); tmp1.set("employeeNo",post.get("employeeID"));
								}
								tmp1.set("section", sect);
								tmp1.set("empName",emp.get("firstName")+" "+emp.get("lastName"));
								tmp1.set("policyNo",post.get("policyNo"));
								if (post.get("typeOfPolicy").equals("O") || post.get("typeOfPolicy").equals("P")){
									tmp1.set("caseOrd1", M.inc(tmp1.get("caseOrd1")));
								} else if (post.get("typeOfPolicy").equals("I")){
									tmp1.set("caseInd1", M.inc(tmp1.get("caseInd1")));
								}
									
								if (!f) {tmp1.add(); p1++;}
								else{ tmp1.update();}
							}
								// This block runs for results "1" and "2" alike, so tmp2 counts
								// every accepted posting while tmp1 counts only the exact period;
								// p3 counts rows added to tmp2.
								boolean f = tmp2.equal(emp.get("employeeNo"));
								if (!f) {
									tmp2.newRecord(); tmp2.initRecord('0'); tmp2.set("employeeNo",post.get("employeeID"));
								}
								tmp2.set("section", sect);
								tmp2.set("empName",emp.get("firstName")+" "+emp.get("lastName"));
								tmp2.set("policyNo",post.get("policyNo"));
								if (post.get("typeOfPolicy").equals("O") || post.get("typeOfPolicy").equals("P")){
									tmp2.set("caseOrd2", M.inc(tmp2.get("caseOrd2")));
								} else if (post.get("typeOfPolicy").equals("I")){
									tmp2.set("caseInd2", M.inc(tmp2.get("caseInd2")));
								}	
								if (!f) {
									tmp2.add();
									p3++;
								}else{ tmp2.update();}					
						}
					}
				} 
			} // for
			System.out.println("------------- size tmp1 = "+tmp1.fileSize());
			System.out.println("------------- add tmp1");
			System.out.println("------------- p1 = "+p1);

			// tmp3 merges tmp1 and tmp2 per employee; the zero-filled new record gives an employee
			// found in only one table zero counts for the other.
			tmp3 = new TempFile(field3,length3);
			tmp3.setNoOfKey(1); tmp3.setKey(0,key3);
			tmp3.newRecord(); tmp3.initRecord('0');
			System.out.println("tmp1---------------------------");
			for (boolean found = tmp1.first(); found ; found = tmp1.next()){
				boolean f = tmp3.equal(tmp1.get("employeeNo")); 
				if (!f) {
					tmp3.newRecord(); tmp3.initRecord('0'); tmp3.set("empNo",tmp1.get("employeeNo"));
				}
				tmp3.set("empName",tmp1.get("empName"));
				tmp3.set("section",tmp1.get("section"));
				
				tmp3.set("caseOrd1",tmp1.get("caseOrd1"));
				tmp3.set("caseInd1",tmp1.get("caseInd1"));

				if (!f) { tmp3.add();}
				else { tmp3.update();}
			}
			System.out.println("tmp2---------------------------");
			// The tmp2 pass runs second, so its empName and section win when both tables hold the
			// employee.
			for (boolean found = tmp2.first(); found ; found = tmp2.next()){
				boolean f = tmp3.equal(tmp2.get("employeeNo")); 
				if (!f) {
					tmp3.newRecord(); tmp3.initRecord('0'); tmp3.set("empNo",tmp2.get("employeeNo"));
				}
				tmp3.set("empName",tmp2.get("empName"));
				tmp3.set("section",tmp2.get("section"));

				tmp3.set("caseOrd2",tmp2.get("caseOrd2"));
				tmp3.set("caseInd2",tmp2.get("caseInd2"));

				if (!f) { tmp3.add();}
				else { tmp3.update();}
			}
			// addDetail writes claim counts into the current tmp3 record, so it must run while
			// tmp3 sits on this row, and update() is what stores them.
			for (boolean found = tmp3.first(); found; found = tmp3.next()){
				System.out.println("employeeNo = "+tmp3.get("empNo"));
				addDetail(tmp3.get("empNo"),input);
				tmp3.update();
			}

			// count p2 
			String p = "0000", p2 = "";
			System.out.println("------------------------------------------");
			for (boolean found = tmp5.first(); found; found = tmp5.next()){
				// The loop bound comes from the month digits of the shifted period, so only the
				// leading entries of this array are read; later months are ignored even if filled.
				String[] month = new String[] {"jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec"};
				// The inner loop runs MM times for every tmp5 row and counts only the months with
				// postings, so p ends as the number of such months over all rows.
				for (int i = 0 ; i < M.ctoi(input.substring(4,6)) ; i ++){
					if (M.cmps(tmp5.get(month[i]),"0") <= 0) continue;
					p = M.setlen(M.inc(p),4);
					
					// sec[h] grows only when the section equals M.itoc(h) for h from 1 to 5; a row
					// with another section adds to p but to no sec entry.
					if (M.cmps(tmp5.get("section"),M.itoc(1)) == 0){
						sec[1] = M.inc(sec[1]);
					} 
					if (M.cmps(tmp5.get("section"),M.itoc(2)) == 0){
						sec[2] = M.inc(sec[2]);
					}
					if (M.cmps(tmp5.get("section"),M.itoc(3)) == 0){
						sec[3] = M.inc(sec[3]);
					}
					if (M.cmps(tmp5.get("section"),M.itoc(4)) == 0){
						sec[4] = M.inc(sec[4]);
					}
					if (M.cmps(tmp5.get("section"),M.itoc(5)) == 0){
						sec[5] = M.inc(sec[5]);
					}
				}
			}
			System.out.println("size tmp5 = "+tmp5.fileSize());
			// Dividing by MM gives the months with postings per month to two decimals, so 30 / 12
			// gives 2.50.
			p2 = M.divide(p,input.substring(4,6),2);
			String[] secTotal = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
			p = "0";
		
			System.out.println("p3 = "+p3);
			System.out.println("p2 = "+p2);
				
			// Passes 1 to 5 match rows by section; pass 6 matches every row and keeps the sumSec
			// already set for its section.
			for (int h = 1; h < 7 ; h ++){
				for (boolean found = tmp3.first(); found; found = tmp3.next()){		
					if (M.cmps(tmp3.get("section"),M.itoc(h)) == 0 || h == 6){
						// Every row receives the same p2 and p3, p3 being the number of employees
						// added to tmp2.
						tmp3.set("p2",p2); tmp3.set("p3",M.itoc(p3)); 
						if (h < 6) tmp3.set("sumSec",sec[h]);
						tmp3.update();	
					}
				} 
			}
			
			// The output copies tmp3's layout and is keyed on empNo.
			temp = new TempMasicFile("rptcunw",field3, length3);
			System.out.println("build tmp file -----------");	
			temp.keyField(true,true,new String[]{"empNo"});
			temp.buildTemp(); 
			// Filled once; each row then overwrites every field3 column, so nothing carries over
			// between inserts.
			temp.set('0');
			for (boolean found = tmp3.first(); found ; found = tmp3.next()){
				for (int g = 0 ; g < field3.length; g++){
					temp.set(field3[g],tmp3.get(field3[g]));
				}
				temp.insert();
			}
			System.out.println("-------------------------------------------------------");
	}

	/**
	 * Returns "0" to reject a policyPeriod (word), "1" when it equals the shifted period, or "2"
	 * when its year equals inpM's year passed through M.dec, it is not below that year followed by
	 * "10" and not above the shifted period; on "1" or "2" it also records the posting in tmp5.
	 */
	public String chkYYMM(String input,String word,String employeeNo,String sect){
		String output ="0";
		System.out.println(word.substring(0,4)+"  "+M.dec(inpM.substring(0,4))+"   |   "+word+"  "+M.dec(inpM.substring(0,4))+"10");
		if (M.cmps(word,input) == 0 ) output = "1";
		else if ( M.cmps(word.substring(0,4),M.dec(inpM.substring(0,4))) ==0	&& M.cmps(word,M.dec(inpM.substring(0,4))+"10") >= 0 && M.cmps(word,input) <= 0) output = "2";
		else return output;	 
		
		// The month column comes from characters 4 to 6 of word, mapped through the switch to the
		// names in field5.
		String month = "";
		switch(M.ctoi(word.substring(4,6))){
			case 1: month = "jan";break;
			case 2: month = "feb";break;
			case 3: month = "mar";break;
			case 4: month = "apr";break;
			case 5: month = "may";break;
			case 6: month = "jun";break;
			case 7: month = "july";break;
			case 8: month = "aug";break;
			case 9: month = "sep";break;
			case 10: month = "oct";break;
			case 11: month = "nov";break;
			case 12: month = "dec";break;
		}
		// Upsert on tmp5: the month column is bumped, and section is overwritten with the latest
		// value seen for the employee.
		boolean f = tmp5.equal(employeeNo);
		if (!f){
			tmp5.newRecord(); tmp5.initRecord('0'); tmp5.set("empNo",employeeNo);	
		}
		tmp5.set(month, M.inc(tmp5.get(month)));
		tmp5.set("section",sect);
		if (!f) tmp5.add(); else tmp5.update();
		
		return output;
	}

	/**
	 * Expects a four-character year followed by a two-digit month; the month goes through M.dec,
	 * and a result of "00" becomes "12" with the year passed through M.dec as well.
	 */
	public String previousYYYYMM(String date){
		chkMM = true; String mm = ""; String yyyy = ""; String yymm = "";
		mm = date.substring(4); yyyy = date.substring(0,4);
		mm = M.dec(mm);
		if (mm.compareTo("00") == 0 ) {mm = "12"; yyyy = M.dec(yyyy);}
		yymm = yyyy + mm;
		return yymm;
	}	

	/**
	 * Adds claim counts for empNo into tmp3's current record without calling update, so the caller
	 * must store them; d1 is the shifted period.
	 */
	public void addDetail(String empNo,String d1){
		claim = Masic.opens("unwmisclaim@cunderwrite");
		claim.start(2);
		// Starts at the key built from empNo, the year of d1 and "01", and stops once
		// postunderwriter passes empNo or the voidDate month passes d1.
		for (boolean found = claim.equalGreat(empNo+d1.substring(0,4)+"01"); found && M.cmps(claim.get("postunderwriter"),empNo) <= 0 && M.cmps(claim.get("voidDate").substring(0,6),d1) <= 0 ; found = claim.next()){
			if (M.cmps(claim.get("postunderwriter"),empNo) == 0 && M.cmps(claim.get("voidDate").substring(0,6),d1) == 0){
				System.out.println("postU = "+empNo+"   input = "+d1);
				if (claim.get("policyType").equals("O") || claim.get("policyType").equals("P")){
					if (claim.get("reason").equals("01")){
						if (M.cmps(claim.get("result"),"01") == 0){
							tmp3.set("pay1",M.inc(tmp3.get("pay1")));
						} else if (M.cmps(claim.get("result"),"02") == 0){
							tmp3.set("wash1",M.inc(tmp3.get("wash1")));
						}
					}else {
						tmp3.set("wash2",M.inc(tmp3.get("wash2")));	
					}
				}else if (claim.get("policyType").equals("I")){
					if (claim.get("reason").equals("01")){
						if (M.cmps(claim.get("result"),"01") == 0){
							tmp3.set("pay2",M.inc(tmp3.get("pay2")));	
						}
						if (M.cmps(claim.get("result"),"02") == 0){
							tmp3.set("wash3",M.inc(tmp3.get("wash3")));
						}
					}
				}
			}
			// Every row the loop reaches feeds this group, not only the exact matches above; for O
			// and P any result other than "01" goes to wash4, unlike the "02" test above.
			if (claim.get("policyType").equals("O") || claim.get("policyType").equals("P")){
				if (claim.get("reason").equals("01")){
					if (claim.get("result").equals("01")){
						tmp3.set("pay3",M.inc(tmp3.get("pay3")));
					} else {
						tmp3.set("wash4",M.inc(tmp3.get("wash4")));
					}
				}else{
					tmp3.set("wash5",M.inc(tmp3.get("wash5")));
				}
			}else if (claim.get("policyType").equals("I")){
				if (claim.get("reason").equals("01")){
					if (M.cmps(claim.get("result"),"01") == 0){	
						tmp3.set("pay4",M.inc(tmp3.get("pay4")));	
					}
					if (M.cmps(claim.get("result"),"02") == 0){
						tmp3.set("wash6",M.inc(tmp3.get("wash6")));
					}
				}	
			} 
		}
	}
	
} //end class
