/*
 * Builds a monthly report of case counts and of day spans from pay date to policy date for each
 * region branch, for the year-month string passed as the parameter. result opens the daily,
 * new-business application, smart-case, portbook and branch files, and seeds one temp row per
 * region branch through initTemp. It then scans each branch's applications and its region's daily
 * records to fill that row. calTime supplies the seconds from submit to conclude, and getStd the
 * standard deviation of the spans. An AVG row folds in every branch's totals and is inserted
 * before all rows are returned as string arrays.
 */
package rte.bl.underwrite.smartcase;

import insure.PlanType;

import java.util.Vector;

import layout.underwrite.smartcase.Rrptsmc;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

/**
 * Holds one row per branch, keyed on bcode; result creates it before any initTemp call, since
 * initTemp writes into it.
 */
public class RptSmartCase extends Mrte {
	TempFile temp;
	
	/**
	 * Runs the report for the year-month in the first command-line argument; any exception,
	 * including a missing argument, is printed rather than rethrown.
	 */
	public static void main(String args[]){
		try {
			new RptSmartCase().result(args[0]);
		}catch(Exception e){
			System.out.println("Exception : "+e.getMessage());
		}
	}
	
	/**
	 * Only a String is accepted, because result uses its text as the suffix of the daily file name
	 * and of the branch key.
	 */
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	
	public Object result(Object param) throws Exception {
		Vector ret = new Vector();
		String yearmon = param.toString();
		/* OPEN RECORD */
		Mrecord smartCase = CFile.opens("smartcase","smartcase");
		Mrecord portbook = CFile.opens("cunderwrite","portbook");
		// The file name is "daily" followed by the year-month, so each month is read from its own
		// file.
		Mrecord daily = CFile.opens("cunderwrite","daily"+yearmon);
		Mrecord bra = CFile.opens("commontable","brafile");
		// Two handles on the same file let one walk applications by branch while the other does
		// policy-number lookups, without disturbing each other's position.
		Mrecord nbappByBranch = CFile.opens("cbranch","nbapplication");
		Mrecord nbappByPolicy = CFile.opens("cbranch","nbapplication");

		/* Prepare Array */
		temp = new TempFile(new Rrptsmc());
		temp.setNoOfKey(1);
		temp.setKey(0,new String[]{"bcode"});
		nbappByBranch.start(4);
		nbappByPolicy.start(3);
		smartCase.start(1);
		
		/* Prepare Resultant Array */
		Rrptsmc average = new Rrptsmc();
		// Filling every field with '0' makes sums, counts, minimum and maximum start at zero, and
		// the M string arithmetic below works on these values.
		average.set('0');
		average.set("bcode","AVG");
		average.set("rcode","AVG");
		average.set("name","Average");
		
		/* Prepare Array Bra By Branch */
		String braNo;
		String append = "0",api = "0",ert = "0",androidl = "0",dol= "0",adsf="0",ridk="0",wwetry="0";
		// A branch gets a row only if portbook has an entry for it whose isRegionBranch is "Y".
		for(boolean f=bra.first();f;f=bra.next()){
			braNo = bra.get("branch");
			if(portbook.equal(braNo) && portbook.get("isRegionBranch").compareTo("Y")==0){
				initTemp(braNo,portbook.get("regionCode"),bra.get("branchName"));
			}
		}
		
		Vector allSValue = new Vector();
		Vector allCValue = new Vector();
		int ord = 0, inBranch = 0, attached = 0, notFound = 0;
		String branchKey;
		String regionKey;
		String tempPolicyNo;
		boolean av;
		for(boolean f=temp.first();f;f=temp.next()){
			// The key is the branch code followed by the year-month, and it matches application
			// records by case owner branch plus the first six characters of payDate.
			branchKey = temp.get("bcode")+yearmon;
			String appCount = "0";

			// great positions at the first key not below branchKey, and the loop breaks at the
			// first record from another branch or month, so only this branch's applications paid
			// in this month are visited.
			for(av=nbappByBranch.great(branchKey);av;av=nbappByBranch.next()){
				if(nbappByBranch.get("caseOwnerBranch").concat(nbappByBranch.get("payDate").substring(0,6)).compareTo(branchKey) != 0)break;
				// Industrial, PA and UL plans are left out of appCount.
				if(!PlanType.isIndustrialPlan(nbappByBranch.get("planCode")) && !PlanType.isPAPlan(nbappByBranch.get("planCode")) && !PlanType.isUL(nbappByBranch.get("planCode"))){
					temp.set("appCount",M.inc(temp.get("appCount")));
					appCount = M.addnum(appCount,"1");
				}
			}
			
			Vector sValue = new Vector();
			Vector cValue = new Vector();
			// The daily scan stops at the first record whose regionCode plus policyType differs
			// from rcode plus "O", so only that region's type "O" records are read.
			regionKey = temp.get("rcode")+"O";
			for(av=daily.great(regionKey);av;av=daily.next()){
				if((daily.get("regionCode")+daily.get("policyType")).compareTo(regionKey) != 0)break;
				// Branches of one region share these daily records, so each branch rescans them
				// and keeps only its own.
				if(daily.get("branch").equals(temp.get("bcode"))){
					inBranch++;
					// A record with an attachment counts as attached, and one whose policy number
					// is missing from the application file counts as not found; only the remaining
					// records add to the statistics.
					if(daily.get("attachment").trim().length() > 0){
						attached++;
					}else if(!nbappByPolicy.equal(daily.get("policyNo"))){
						notFound++;
					}else{
						tempPolicyNo = nbappByPolicy.get("tempPolicyNo");
						String tempDate = null;
						ord++;
						temp.set("ordCount",M.addnum(temp.get("ordCount"),"1"));
						// The smart-case record is found through the application's temporary
						// policy number; only status "D" adds to the late, BRA and TLF counts.
						if(smartCase.equal(tempPolicyNo) && smartCase.get("status").compareTo("D")==0){
							/* concluded more than one hour after submit */
							if(M.cmps(calTime(smartCase.get("submitTime"),smartCase.get("concludeTime")),"3600") > 0){
								temp.set("lateCount",M.addnum(temp.get("lateCount"),"1"));
							}
							
							// A reference beginning with "BRA" counts toward braCount, and any
							// other toward tlfCount.
							if(smartCase.get("smartReference").startsWith("BRA")){
								temp.set("braCount",M.addnum(temp.get("braCount"),"1"));
							}else{
								temp.set("tlfCount",M.addnum(temp.get("tlfCount"),"1"));
							}
						}
						
						/* days from pay date to policy date, inclusive */
						String c3Day = M.itoc(DateInfo.calDay(nbappByPolicy.get("payDate"),nbappByPolicy.get("policyDate"))+1);
						/* sSum + c3Day */
						
						temp.set("sSum",M.addnum(temp.get("sSum"),c3Day));
						/* sCount + 1 */
						temp.set("sCount",M.addnum(temp.get("sCount"),"1"));
						// A zero sMin means no span has been recorded yet, since the row starts at
						// '0', so the first span always replaces it.
						if(M.cmps(temp.get("sMin"),"0")==0 || M.cmps(c3Day,temp.get("sMin"))<0){
							/* sMin = c3Day */
							temp.set("sMin",c3Day);
						}
						if(M.cmps(c3Day,temp.get("sMax"))>0){
							/* sMax = c3Day */
							temp.set("sMax",c3Day);
						}
						/* sValue.add(c3Day) */
						sValue.add(c3Day);
						
						String line = temp.get("bcode")+";C;"+c3Day+"\n";
					}
				}
			}
			String sStd = getStd(sValue,temp.get("sSum"),temp.get("sCount"));
			String cStd = getStd(cValue,temp.get("cSum"),temp.get("cCount"));
			temp.set("sStd",sStd);
			temp.set("cStd",cStd);
			// Writes the changed fields back to the current row before temp.next moves on.
			temp.update();
			allSValue.addAll(sValue);
			allCValue.addAll(cValue);
			average.set("sSum",M.addnum(average.get("sSum"),temp.get("sSum")));
			average.set("sCount",M.addnum(average.get("sCount"),temp.get("sCount")));
			// A branch with no values keeps sMin at zero and is skipped; the zero test lets the
			// first branch with values set sMin in the AVG row.
			if(M.cmps(temp.get("sMin"),"0")!=0 && (M.cmps(average.get("sMin"),"0")==0 || M.cmps(temp.get("sMin"),average.get("sMin"))<0)){
				average.set("sMin",temp.get("sMin"));
			}
			if(M.cmps(temp.get("sMax"),average.get("sMax"))>0){
				average.set("sMax",temp.get("sMax"));
			}
			average.set("cSum",M.addnum(average.get("cSum"),temp.get("cSum")));
			average.set("cCount",M.addnum(average.get("cCount"),temp.get("cCount")));
			if(M.cmps(average.get("cMin"),"0")==0 || M.cmps(temp.get("cMin"),average.get("cMin"))<0){
				average.set("cMin",temp.get("cMin"));
			}
			if(M.cmps(temp.get("cMax"),average.get("cMax"))>0){
				average.set("cMax",temp.get("cMax"));
			}
		}
		// The overall deviation uses every branch's spans against the overall mean sSum/sCount,
		// not an average of the branch deviations.
		String sStd = getStd(allSValue,average.get("sSum"),average.get("sCount"));
		String cStd = getStd(allCValue,average.get("cSum"),average.get("cCount"));
		average.set("sStd",sStd);
		average.set("cStd",cStd);
		
		// Prints every field of the AVG row to standard output.
		String fn[] = new Rrptsmc().layout().fieldName();
		for(int q=0;q<fn.length;q++){
			System.out.println(fn[q]+" "+average.get(fn[q]));
		}
		// The AVG row is inserted only after the loop, so it never goes through the per-branch
		// scan.
		temp.insertRecord(average);
		
		// Each row, AVG included, becomes an 18-element String array in fixed column order.
		for(boolean f=temp.first();f;f=temp.next()){
			ret.addElement(new String[]{temp.get("bcode"),temp.get("rcode"),temp.get("name"),temp.get("appCount"),temp.get("ordCount"),temp.get("braCount"),temp.get("tlfCount"),temp.get("lateCount")
								,temp.get("sSum"),temp.get("sCount"),temp.get("sMin"),temp.get("sMax"),temp.get("sStd")
								,temp.get("cSum"),temp.get("cCount"),temp.get("cMin"),temp.get("cMax"),temp.get("cStd")});
		}
		return ret;
	}
	
	/**
	 * Population standard deviation: mean = sum/cnt, then the squared deviations of the values in
	 * v are summed, divided by cnt, and square-rooted, with two decimal places; e.g. values 2 and
	 * 4 with sum 6 and count 2 give mean 3, squares 1+1=2, 2/2=1, result 1.00. An empty v returns
	 * "00000.00".
	 */
	private String getStd(Vector v,String sum,String cnt){
		//std = Math.sqrt(y/c)
		//y = (xi-avg)^2
		//avg = sum/cnt
		double dSum = Double.valueOf(sum);
		double dCnt = Double.valueOf(cnt);
		double avg = dSum/dCnt;
		double y=0;
		if(v.size()==0){
			return "00000.00";
		}else{
			for(int k=0;k<v.size();k++){
				y+=(Math.pow((Double.valueOf(v.get(k).toString()).doubleValue()-avg),2));
			}
			y=Math.sqrt(y/dCnt);
		}
		return M.multiply(Double.toString(y),"1",2);
	}
	
	/**
	 * f and t are HHMMSS strings of at least six characters; seconds and then minutes borrow from
	 * the next unit when t's part is smaller. E.g. 101530 to 112010: seconds 10<30 become 70 and
	 * minutes drop to 19; 19>=15, so no hour borrow; 1h 4m 40s gives 3880. A t earlier than f
	 * gives a negative result.
	 */
	private String calTime(String f,String t){
		String h1 = f.substring(0,2);
		String m1 = f.substring(2,4);
		String s1 = f.substring(4,6);
		String h2 = t.substring(0,2);
		String m2 = t.substring(2,4);
		String s2 = t.substring(4,6);
		if(M.cmps(s2,s1)<0){
			s2 = M.addnum(s2,"60");
			m2 = M.dec(m2);
		}
		if(M.cmps(m2,m1)<0){
			m2 = M.addnum(m2,"60");
			h2 = M.dec(h2);
		}
		h2 = M.subnum(h2,h1);
		m2 = M.subnum(m2,m1);
		s2 = M.subnum(s2,s1);
		return M.addnum(M.addnum(M.multiply(h2,"3600",0),M.multiply(m2,"60",0)),s2);
	}
	
	/**
	 * Adds a zeroed row for one branch with its region code and name; temp must already exist.
	 */
	private void initTemp(String bCode,String rCode,String name){
		temp.newRecord();
		temp.initRecord('0');
		temp.set("bcode",bCode);
		temp.set("rcode",rCode);
		temp.set("name",name);
		temp.add();
	}
}
