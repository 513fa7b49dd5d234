/*
 * Builds direct-marketing maturity reports from policy files and picks one of three searches by
 * the first character of the first parameter. Each search starts at key "90000000" and stops at
 * the first policy number not starting with '9'. It keeps only policies found in the dmmaster file
 * and filters them by a year range taken from the second and third parameters. Two searches build
 * per-year, per-month totals in the temp files held in tmp and tp, then turn them into one Vector
 * per year of colon-joined monthly strings. The third returns one colon-joined line per policy,
 * with ordinary files scanned before industrial ones.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.AccDateInfo;

public class SearchDMMature extends Mrte {
	/**
	 * searchPayCond and searchPolicyMature create tmp on each call, and only searchPolicyMature
	 * creates tp. The addTemp, addMonthTemp, addTempTotalCase and setVector methods read these
	 * fields, so they only work after one of those searches has built them.
	 */
	TempFile tmp,tp;
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,3);
	}
	
	/**
	 * arr holds the mode, the start year and the end year. Modes '1', '2' and '3' call
	 * searchPolicyMature, searchPayCond and searchNotPayMature. Any other first character returns
	 * an empty Vector, and an empty mode string throws from charAt.
	 */
	public Object result(Object o) throws Exception{
		Vector vfile = new Vector();
		String arr[] = (String[]) o;
		
		if(arr[0].charAt(0) == '1'){
			return vfile = searchPolicyMature(arr[1],arr[2]);
		}
		else if(arr[0].charAt(0) == '2'){
			return vfile = searchPayCond(arr[1],arr[2]);
		}
		else if(arr[0].charAt(0) == '3'){
			return vfile = searchNotPayMature(arr[1],arr[2]);
		}
		return vfile;
	}
	
	/**
	 * Lists matured records whose payFlag is '2' as
	 * "year:policyNo:firstName:lastName:effectiveDate:amount:status1:status2". The ordinary files
	 * are read first (type "O"), then the industrial ones (type "I").
	 */
	public Vector searchNotPayMature(String startYear,String endYear)throws Exception{
		Vector vAll = new Vector();
		
		String ord[] = {"matureordord","dvmastordo","paycmastord"};
		String ind[] = {"matureindind","dvmastindi","paycmastind"};
		String mas[] = {"ordmast","indmast"};
		String inmas[] = {"in_ordmast","in_indmast"};
		String mtt[] = {"mttrano","mttrani"};
		Mrecord dmmas = CFile.opens("dmmaster@cunderwrite");		
		
		
		for(int a=0;a<2;a++){					
			String arr[] = ord;		
			String policyType = "O";
			Mrecord ms = CFile.opens(mas[0]+"@mstpolicy"); Mrecord inms = CFile.opens(inmas[0]+"@mstinactive");
				
			if(a == 1){
				arr = ind;
				policyType = "I";
				ms = CFile.opens(mas[1]+"@mstpolicy");
				inms = CFile.opens(inmas[1]+"@mstinactive");		
			}	
			Mrecord mt = CFile.opens(arr[0]+"@mstpolicy");
			CFile.opens(arr[1]+"@mstpolicy");
			CFile.opens(arr[2]+"@mstpolicy");
										
			// equalGreat places the cursor on the first key at or above "90000000". The break on a
			// non-'9' first character limits the scan to that block of numbers.
			boolean w=mt.equalGreat("90000000");		
			while(w){
				if(mt.get("policyNo").charAt(0) != '9')
					break;
				if(mt.get("payFlag").charAt(0) != '2'){
					w = mt.next();
					continue;
				}	
				
				if(dmmas.equal(mt.get("policyNo"))){
					String effectiveDate = dmmas.get("effectiveDate");
					String status1 = "", status2="";
					String statusDate1 = "00000000", statusDate2="00000000";
					// The active master supplies the effective date and statuses. The inactive
					// master supplies only the statuses, so its policies keep the dmmaster
					// effective date. A policy in neither master is printed and skipped.
					if(ms.equal(mt.get("policyNo"))){
					effectiveDate = ms.get("effectiveDate");
					status1 = ms.get("policyStatus1");
					status2 = ms.get("policyStatus2");
					statusDate1 = ms.get("policyStatusDate1");
					statusDate2 = ms.get("policyStatusDate2");
					}
					else if(inms.equal(mt.get("policyNo"))){
						status1 = inms.get("policyStatus1");
						status2 = inms.get("policyStatus2");
						statusDate1 = inms.get("policyStatusDate1");
						statusDate2 = inms.get("policyStatusDate2");
					}
					else{
						System.out.println("policyNo : "+mt.get("policyNo"));
						w=mt.next(); 
						continue;
					}							
					
					// Years are compared as text with M.cmps. For four-digit years this gives
					// numeric order, and both range ends are inclusive.
					if(M.cmps(mt.get("matureDate").substring(0,4),startYear) < 0){
						w=mt.next(); 
						continue;
					}
					if(M.cmps(mt.get("matureDate").substring(0,4),endYear) > 0){
						w=mt.next(); 
						continue;
					}
											
					// The reported amount is matureAmount plus addAmount, for example 100000 +
					// 5000 = 105000.
					String amount = M.addnum(mt.get("matureAmount"),mt.get("addAmount"));
					
					String ss = mt.get("matureDate").substring(0,4)+":"
						+mt.get("policyNo")+":"+dmmas.get("firstName")+":"+dmmas.get("lastName")+":";
					ss += effectiveDate+":"+amount+":"+status1+":"+status2;
																	
					vAll.add(ss);	
				}
				w = mt.next();
			}				
		}	
		return vAll;
	}
											
	/**
	 * Counts and sums pay-condition and dividend entries per maturity year and effective-date
	 * month. Each entry is split by whether its payFlag is '2'.
	 */
	public Vector searchPayCond(String startYear,String endYear)throws Exception{
		// Counts are 12 characters wide and money fields are 18. The single key is year+month, so
		// each maturity year and effective month shares one row.
		tmp = new TempFile(new String[]{"year","month","paycCase","paynotCase","dvCase","dvnotCase",
		"payc","paynot","payint","dvpay","dvnot","dvint"},new int[]{4,2,12,12,12,12,18,18,18,18,18,18});
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"year","month"});
				
		String ord[] = {"dvmastordo","paycmastord"};
		String ind[] = {"dvmastindi","paycmastind"};
		String mas[] = {"ordmast","indmast"};
		Mrecord dmmas = CFile.opens("dmmaster@cunderwrite");		
		
		for(int a=0;a<2;a++){					
			String arr[] = ord;		
			Mrecord ms = CFile.opens(mas[0]+"@mstpolicy");
							
			if(a == 1){
				arr = ind;
				ms = CFile.opens(mas[1]+"@mstpolicy");				
			}	
			Mrecord dv = CFile.opens(arr[0]+"@mstpolicy");
			Mrecord pay = CFile.opens(arr[1]+"@mstpolicy");
										
			boolean w=pay.equalGreat("90000000");		
			while(w){
				if(pay.get("policyNo").charAt(0) != '9')
					break;			
				
				if(dmmas.equal(pay.get("policyNo"))){
					String effectiveDate = dmmas.get("effectiveDate");
					// When M.itis reports the month digits of the dmmaster effective date as '0',
					// the date from the policy master is used instead. If the policy is missing
					// from the master, the entry is skipped, because no usable month would exist
					// for the key.
					if(M.itis(dmmas.get("effectiveDate").substring(4,6),'0')){
						if(ms.equal(pay.get("policyNo"))){
						effectiveDate = ms.get("effectiveDate");						
						}
						else{
							w=pay.next(); 
							continue;
						}							
					}

					// The due date is the effective year plus payYear, keeping the effective month
					// and day. For example, 20100315 with payYear 10 gives 20200315.
					String matureDate = M.addnum(effectiveDate.substring(0,4),pay.get("payYear"))+effectiveDate.substring(4,8);
					
					if(M.cmps(matureDate.substring(0,4),startYear) < 0){
						w=pay.next(); 
						continue;
					}
					if(M.cmps(matureDate.substring(0,4),endYear) > 0){
						w=pay.next(); 
						continue;
					}				

					System.out.println("policyNo : "+pay.get("policyNo")+" mature : "+matureDate+
						" flag : "+pay.get("payFlag"));
											
					String amount = M.addnum(pay.get("amount"),pay.get("interest"));
														
					// Type "1" sends the entry to the pay-side fields. The row is keyed by the due
					// year and the effective month, not the due month.
					addTemp("1",pay.get("payFlag"),effectiveDate.substring(4,6),
							pay.get("amount"),pay.get("interest"),matureDate.substring(0,4));						
				}
				w = pay.next();
			}
			
			// The dividend file gets the same walk and filters as the pay file, but with type "2"
			// so the dv fields receive the totals.
			w = dv.equalGreat("90000000");
			while(w){
				if(dv.get("policyNo").charAt(0) != '9')
					break;			
				
				if(dmmas.equal(dv.get("policyNo"))){
					String effectiveDate = dmmas.get("effectiveDate");
					if(M.itis(dmmas.get("effectiveDate").substring(4,6),'0')){
						if(ms.equal(dv.get("policyNo"))){
						effectiveDate = ms.get("effectiveDate");						
						}
						else{
							w=dv.next(); 
							continue;
						}											
					}
						
					String matureDate = M.addnum(effectiveDate.substring(0,4),dv.get("payYear"))+effectiveDate.substring(4,8);

					if(M.cmps(matureDate.substring(0,4),startYear) < 0){
						w=dv.next(); 
						continue;
					}
					if(M.cmps(matureDate.substring(0,4),endYear) > 0){
						w=dv.next(); 
						continue;
					}
					String amount = M.addnum(dv.get("amount"),dv.get("interest"));
														
					addTemp("2",dv.get("payFlag"),effectiveDate.substring(4,6),
						dv.get("amount"),dv.get("interest"),matureDate.substring(0,4));	
				}
				w = dv.next();
			}
		}
		
		Vector vAll = new Vector();
		String monthName = setAllMonth();
		vAll = setVectorPayCond(vAll,monthName,startYear,endYear);
		return vAll;
	}

	/**
	 * Builds maturity totals per maturity year and effective month. tp counts every in-range
	 * matured policy. tmp counts only those whose payFlag is not '2' and sums their net payable
	 * amount.
	 */
	public Vector searchPolicyMature(String startYear,String endYear)throws Exception{
		tmp = new TempFile(new String[]{"year","month","totalCase","case","premium"},new int[]{4,2,9,9,15});
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"year","month"});
		tp = new TempFile(new String[]{"year","month","totalCase"},new int[]{4,2,9});
		tp.setNoOfKey(1);
		tp.setKey(0,new String[]{"year","month"});
		
		String ord[] = {"matureordord","dvmastordo","paycmastord"};
		String ind[] = {"matureindind","dvmastindi","paycmastind"};
		String mas[] = {"ordmast","indmast"};
		Mrecord dmmas = CFile.opens("dmmaster@cunderwrite");		
		
		for(int a=0;a<2;a++){					
			String arr[] = ord;		
			String policyType = "O";
			Mrecord ms = CFile.opens(mas[0]+"@mstpolicy");
			
			if(a == 1){
				arr = ind;
				policyType = "I";
				ms = CFile.opens(mas[1]+"@mstpolicy");				
			}	
			Mrecord mt = CFile.opens(arr[0]+"@mstpolicy");
			Mrecord dv = CFile.opens(arr[1]+"@mstpolicy");
			Mrecord pay = CFile.opens(arr[2]+"@mstpolicy");
										
			boolean w=mt.equalGreat("90000000");		
			while(w){
				if(mt.get("policyNo").charAt(0) != '9')
					break;			
				
				if(dmmas.equal(mt.get("policyNo"))){
					String effectiveDate = dmmas.get("effectiveDate");
					if(M.itis(dmmas.get("effectiveDate").substring(4,6),'0')){
						if(ms.equal(mt.get("policyNo"))){
						effectiveDate = ms.get("effectiveDate");						
						}
						else{
							w=mt.next(); 
							continue;
						}							
					}

					if(M.cmps(mt.get("matureDate").substring(0,4),startYear) < 0){
						w=mt.next(); 
						continue;
					}
					if(M.cmps(mt.get("matureDate").substring(0,4),endYear) > 0){
						w=mt.next(); 
						continue;
					}				

					System.out.println("policyNo : "+mt.get("policyNo")+" effectiveDate : "+effectiveDate);
					// Every policy that passes the year filter adds one to totalCase in tp,
					// whatever its payFlag.
					addMonthTemp(mt.get("matureDate").substring(0,4),effectiveDate.substring(4,6),"1");
															
					// For these policies, the amount starts at matureAmount plus addAmount. It
					// then gains the dividend and pay entries due inside the year range, and loses
					// the loan repayment and the deposits found in the service files.
					if(mt.get("payFlag").charAt(0) != '2'){
						String amount = M.addnum(mt.get("matureAmount"),mt.get("addAmount"));
						
						// Positioning at the policy number and breaking when policyNo changes
						// walks every dividend row of this policy and nothing more.
						boolean ww = dv.equalGreat(mt.get("policyNo"));					
						while(ww){
							if(!dv.get("policyNo").equals(mt.get("policyNo")))
								break;
							String payDate = M.addnum(effectiveDate.substring(0,4),dv.get("payYear"))+effectiveDate.substring(4,8);
							if(M.cmps(payDate.substring(0,4),startYear) >=0 && M.cmps(payDate.substring(0,4),endYear) <= 0)
								amount = M.addnum(amount,M.addnum(dv.get("amount"),dv.get("interest")));
							
							ww = dv.next();
						}
																		
						ww = pay.equalGreat(mt.get("policyNo"));						
						while(ww){
						if(!pay.get("policyNo").equals(mt.get("policyNo")))
							break;
						// Each pay entry's due year is computed as in the dividend loop. Only
						// entries whose year falls inside the range add amount plus interest.
						String payDate = M.addnum(effectiveDate.substring(0,4),pay.get("payYear"))+effectiveDate.substring(4,8);
						if(M.cmps(payDate.substring(0,4),startYear) >=0 && M.cmps(payDate.substring(0,4),endYear) <= 0){						
							amount = M.addnum(amount,M.addnum(pay.get("amount"),pay.get("interest")));							
						}						
						ww = pay.next();
						}
											
						// The period from AccDateInfo.checkAccDate on payDate forms part of the
						// names of the service files opened next, so each maturity reads the files
						// of its own pay period.
						String accDate = AccDateInfo.checkAccDate(mt.get("payDate"));
						
						Mrecord svl = CFile.opens("svln"+accDate+"@srvservice");
						Mrecord svd = CFile.opens("svdepm"+accDate+"@srvservice");
																										
						// A loan record keyed "MT", the policy type, the policy number, payDate
						// and "R" reduces the amount by loanAmount plus loanInterest.
						if(svl.equal("MT"+policyType+mt.get("policyNo")+mt.get("payDate")+"R")){
							amount = M.subnum(amount,M.addnum(svl.get("loanAmount"),svl.get("loanInterest")));
						}
						
						// Every deposit row with service type "MT", the same policy type and the
						// same policy number subtracts totalPremium plus premiumInterest. The loop
						// stops at the first row that differs in any of the three.
						ww = svd.equalGreat("MT"+policyType+mt.get("policyNo"));
						while(ww){
							if(!svd.get("serviceType").equals("MT") || !svd.get("policyType").equals(policyType) || !svd.get("policyNo").equals(mt.get("policyNo")))
								break;							
							amount = M.subnum(amount,M.addnum(svd.get("totalPremium"),svd.get("premiumInterest")));
							ww = svd.next();
						}							
						
						addTemp(effectiveDate.substring(4,6),amount,mt.get("matureDate").substring(0,4));
					}					
				}
				w = mt.next();
			}				
		}
		Vector vAll = new Vector();
		// This must run before setVectorMature so that tp's totalCase values reach tmp, including
		// months that had no payable case.
		String monthName = addTempTotalCase();
		vAll = setVectorMature(vAll,monthName,startYear,endYear);
		return vAll;
	}

	/**
	 * For each year from start to end inclusive, emits a Vector holding the month-name string,
	 * then one twelve-value colon string per entry of payField in that order. A month with no row
	 * yields "0". For example, with only month 03 present and paycCase 2, the result is
	 * "0:0:2:0:0:0:0:0:0:0:0:0".
	 */
	public Vector setVectorPayCond(Vector vAll,String monthName,String startYear,String endYear)throws Exception{
		String payField[] = {"paycCase","paynotCase","payc","payint","paynot","dvCase","dvnotCase","dvpay","dvint","dvnot"};
		
		for(int yr=M.ctoi(startYear);yr<=M.ctoi(endYear);yr++ ){
			Vector vfile = new Vector();
			vfile.add(monthName);
		
			for(int a= 0;a<payField.length;a++ ){
				String str = "";
				for(int b=1;b<=12;b++){	
					// The lookup key is the year text plus the month run through M.setlen to two
					// characters. This must match the year+month written by addTemp.
					if(tmp.equal(M.itoc(yr)+M.setlen(M.itoc(b),2))){
						if(str.length() == 0)
							str =M.multiply(tmp.get(payField[a]),"1",0);
						else
							str += ":"+M.multiply(tmp.get(payField[a]),"1",0);
					}	
					else if(str.length() == 0)
							str ="0";
						else
							str += ":0";						
				}
				System.out.println(payField[a]+" > "+str);
				vfile.add(str);
			}
			vAll.add(vfile);
		}
		return vAll;
	}

	/**
	 * Same layout as setVectorPayCond, for totalCase, case and premium. Here the stored field text
	 * is joined as it is, without the M.multiply step.
	 */
	public Vector setVectorMature(Vector vAll,String monthName,String startYear,String endYear)throws Exception{
		String field[] = {"totalCase","case","premium"};
		
		for(int yr=M.ctoi(startYear);yr<=M.ctoi(endYear);yr++ ){
			Vector vfile = new Vector();
			vfile.add(monthName);
		
			for(int a= 0;a<field.length;a++ ){
				String str = "";
				for(int b=1;b<=12;b++){	
					if(tmp.equal(M.itoc(yr)+M.setlen(M.itoc(b),2))){
						if(str.length() == 0)
							str =tmp.get(field[a]);
						else
							str += ":"+tmp.get(field[a]);
					}	
					else if(str.length() == 0)
							str ="0";
						else
							str += ":0";						
				}
				System.out.println(field[a]+" "+str);
				vfile.add(str);
			}
			vAll.add(vfile);
		}
		return vAll;
	}

	/**
	 * Joins the names from M.getmonth for months 1 to 12 with colons. This gives the header line
	 * of each yearly Vector.
	 */
	public String setAllMonth()throws Exception{
		String str = "";
		for(int a=1;a<=12;a++){
			if(a==1)
				str = M.getmonth(a);
			else
				str += ":"+M.getmonth(a);
		}
		return str;
	}
	
	/**
	 * Copies each tp totalCase into the matching tmp row. A month present only in tp gets a new
	 * tmp row with case and premium set to "0". Returns the same month-name string as setAllMonth.
	 */
	public String addTempTotalCase()throws Exception{
		boolean w=tp.first();
		while(w){
			if(tmp.equal(tp.get("year")+tp.get("month"))){
				tmp.set("totalCase",tp.get("totalCase"));
				tmp.update();
			}				
			else{
				tmp.newRecord();
				tmp.set("year",tp.get("year"));
				tmp.set("month",tp.get("month"));
				tmp.set("totalCase",tp.get("totalCase"));
				tmp.set("case","0");
				tmp.set("premium","0");
				tmp.add();
			}
			w = tp.next();
		}
		String str="";
		for(int a=1;a<=12;a++){
			if(a==1)
				str = M.getmonth(a);
			else
				str += ":"+M.getmonth(a);
		}
		return str;			
	}

	/**
	 * Adds one case and the premium to tmp's year+month row. A missing row is created with case 1.
	 */
	public void addTemp(String month,String premium,String year)throws Exception{
	if(tmp.equal(year+month)){
		tmp.set("case",M.addnum(tmp.get("case"),"1"));
		tmp.set("premium",M.addnum(tmp.get("premium"),premium));
		tmp.update();
	}
	else{
		tmp.newRecord();
		tmp.set("year",year);
		tmp.set("month",month);
		tmp.set("case","1");
		tmp.set("premium",premium);
		tmp.add();
	}
	}
	
	/**
	 * Indexes 0 to 2 hold the count, amount and interest of entries whose flag is not '2'. Indexes
	 * 3 and 4 hold the count and amount plus interest of flag '2' entries. Indexes 5 to 9 are the
	 * other type's fields. Type '2' swaps the dividend and pay groups.
	 */
	public void addTemp(String type,String flag,String month,String amount,String interest,String year)throws Exception{
		String field[] = {"paycCase","payc","payint","paynotCase","paynot","dvpay","dvint","dvCase","dvnot","dvnotCase"};
		
		if(type.charAt(0) == '2')
			field =new String[]{"dvCase","dvpay","dvint","dvnotCase","dvnot","paycCase","payc","payint","paynotCase","paynot"};
		
		if(tmp.equal(year+month)){
			if(flag.charAt(0) == '2'){
				tmp.set(field[3],M.addnum(tmp.get(field[3]),"1"));
				tmp.set(field[4],M.addnum(tmp.get(field[4]),M.addnum(amount,interest)));
			}
			else{
				tmp.set(field[0],M.addnum(tmp.get(field[0]),"1"));
				tmp.set(field[1],M.addnum(tmp.get(field[1]),amount));
				tmp.set(field[2],M.addnum(tmp.get(field[2]),interest));
			}			
			tmp.update();
		}
		else{
			tmp.newRecord();
			// initRecord('0') fills the fields the chosen flag branch leaves unset. For example,
			// with flag '2', indexes 0 to 2 start at '0'. With type "1", flag "1", amount 1000 and
			// interest 50, a new row gets paycCase 1, payc 1000 and payint 50.
			tmp.initRecord('0');
			tmp.set("year",year);
			tmp.set("month",month);
			if(flag.charAt(0) == '2'){
				tmp.set(field[3],"1");
				tmp.set(field[4],M.addnum(amount,interest));
			}
			else{
				tmp.set(field[0],"1");
				tmp.set(field[1],amount);
				tmp.set(field[2],interest);
			}
			tmp.set(field[5],"0");
			tmp.set(field[6],"0");
			tmp.set(field[7],"0");
			tmp.set(field[8],"0");
			tmp.set(field[9],"0");
			tmp.add();
		}
	}
	
	/**
	 * Adds sCase to totalCase of tp's year+month row, creating the row with sCase if it is
	 * missing.
	 */
	public void addMonthTemp(String year,String month, String sCase)throws Exception{
	if(tp.equal(year+month)){
		tp.set("totalCase",M.addnum(tp.get("totalCase"),sCase));
		tp.update();
	}
	else{
		tp.newRecord();
		tp.set("year",year);
		tp.set("month",month);
		tp.set("totalCase",sCase);
		tp.add();
	}
	}
}
