/*
 * Builds the same monthly branch report as the non-metro version, but only for metro region
 * branches, and it splits each case by SMC.isSmartTime on its pay date. Cases passing that test
 * feed the s statistics and the smart-case counts; the others feed ordCount and the c statistics.
 * result seeds rows through initTemp, fills each from the application and daily scans, and folds
 * them into an AVG row, with calTime and getStd computing seconds and deviations as helpers. Spans
 * above 100 days and per-branch deviations are printed to standard output while the report runs.
 */
package rte.bl.underwrite.smartcase;

import java.util.Vector;

import layout.underwrite.smartcase.Rrptsmc;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.SMC;

/**
 * Holds one row per branch, keyed on bcode; result creates it before initTemp is called.
 */
public class RptSmartCase2 extends Mrte {
	TempFile temp;
	
	/**
	 * Takes the year-month from the first command-line argument and prints any exception instead
	 * of rethrowing it.
	 */
	public static void main(String args[]){
		try {
			new RptSmartCase2().result(args[0]);
		}catch(Exception e){
			System.out.println("Exception : "+e.getMessage());
		}
	}
	
	/**
	 * Only a String is accepted, since its text becomes the daily file suffix and the branch key
	 * suffix.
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
		Mrecord daily = CFile.opens("cunderwrite","daily"+yearmon);
		Mrecord bra = CFile.opens("commontable","brafile");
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
		// Every field starts as '0', so all sums, counts and extremes begin at zero.
		average.set('0');
		average.set("bcode","AVG");
		average.set("rcode","AVG");
		average.set("name","Average");
		
		/* Prepare Array Bra By Branch */
		String braNo;
		String append = "0",api = "0",ert = "0",androidl = "0",dol= "0",adsf="0",ridk="0",wwetry="0";
		for(boolean f=bra.first();f;f=bra.next()){
			braNo = bra.get("branch");
			// A branch needs Branch.isMetroBranch to be true, an entry in portbook, and
			// isRegionBranch "Y" to get a row.
			if(Branch.isMetroBranch(braNo)&&portbook.equal(braNo) && portbook.get("isRegionBranch").compareTo("Y")==0){
				initTemp(braNo,portbook.get("regionCode"),bra.get("branchName"));
			}
		}
		
		Vector allSValue = new Vector();
		Vector allCValue = new Vector();
		String branchKey;
		String regionKey;
		String tempPolicyNo;
		boolean av;
		for(boolean f=temp.first();f;f=temp.next()){
System.out.println("branch "+temp.get("bcode"));
			// Branch code plus year-month, compared with case owner branch plus the first six
			// characters of payDate.
			branchKey = temp.get("bcode")+yearmon;
			String appCount = "0";
			// Counts every application of this branch and month, with no plan-type filter; the
			// total replaces the row's appCount afterwards.
			for(av=nbappByBranch.great(branchKey);av;av=nbappByBranch.next()){
				if(nbappByBranch.get("caseOwnerBranch").concat(nbappByBranch.get("payDate").substring(0,6)).compareTo(branchKey) != 0)break;
				appCount = M.addnum(appCount,"1");
				
			}
			
			Vector sValue = new Vector();
			Vector cValue = new Vector();
			temp.set("appCount",appCount);
			// Only daily records whose regionCode plus policyType equals rcode plus "O" are
			// visited, and the loop ends at the first record that differs.
			regionKey = temp.get("rcode")+"O";
			for(av=daily.great(regionKey);av;av=daily.next()){
				if((daily.get("regionCode")+daily.get("policyType")).compareTo(regionKey) != 0)break;
				// Records with an attachment, with no matching application, or from a branch that
				// Branch.isChannelBranch accepts are skipped without being counted.
				if(daily.get("attachment").trim().length() > 0 || !nbappByPolicy.equal(daily.get("policyNo")) || Branch.isChannelBranch(daily.get("branch")))continue;
					
					tempPolicyNo = nbappByPolicy.get("tempPolicyNo");
					String tempDate = null;
					// The pay date tested against "12.00" picks which statistics the case joins:
					// true feeds the s fields and smart-case counts, false feeds ordCount and the
					// c fields.
					if(SMC.isSmartTime(nbappByPolicy.get("payDate"),"12.00")){
						// A smart case counts only with status "D" and with submit and conclude on
						// the same date, because calTime compares times of day only.
						if(smartCase.equal(tempPolicyNo) && smartCase.get("status").compareTo("D")==0 && smartCase.get("submitDate").compareTo(smartCase.get("concludeDate"))==0){
							/* concluded more than one hour after submit */
							if(M.cmps(calTime(smartCase.get("submitTime"),smartCase.get("concludeTime")),"3600") > 0){
								temp.set("lateCount",M.addnum(temp.get("lateCount"),"1"));
							}
							
							// A reference starting with "BRA" goes to braCount, and any other goes
							// to tlfCount.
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
						// A zero sMin means no span has been recorded yet, so the first span
						// always sets it.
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
						// Spans over 100 days are printed with the policy number, temporary
						// number, pay date and policy date.
						if(M.cmps(c3Day,"100")>0){
							System.out.println(nbappByPolicy.get("policyNo")+" "+nbappByPolicy.get("tempPolicyNo")+" "+nbappByPolicy.get("payDate")+" "+nbappByPolicy.get("policyDate")+" "+c3Day);
						}
					}else{
						temp.set("ordCount",M.addnum(temp.get("ordCount"),"1"));
						// The same inclusive pay-date-to-policy-date span, here added to the c
						// statistics.
						String c3Day = M.itoc(DateInfo.calDay(nbappByPolicy.get("payDate"),nbappByPolicy.get("policyDate"))+1);
						/* cSum + c3Day */
						
						temp.set("cSum",M.addnum(temp.get("cSum"),c3Day));
						/* cCount + 1 */
						temp.set("cCount",M.addnum(temp.get("cCount"),"1"));
						// Zero means cMin is still unset, as with sMin.
						if(M.cmps(temp.get("cMin"),"0")==0 || M.cmps(c3Day,temp.get("cMin"))<0){
							/* cMin = c3Day */
							temp.set("cMin",c3Day);
						}
						if(M.cmps(c3Day,temp.get("cMax"))>0){
							/* cMax = c3Day */
							temp.set("cMax",c3Day);
						}
						/* cValue.add(c3Day) */
						cValue.add(c3Day);
						
						String line = temp.get("bcode")+";C;"+c3Day+"\n";
						if(M.cmps(c3Day,"100")>0){
							System.out.println(nbappByPolicy.get("policyNo")+" "+nbappByPolicy.get("tempPolicyNo")+" "+nbappByPolicy.get("payDate")+" "+nbappByPolicy.get("policyDate")+" "+c3Day);
						}
					}
			}
			String sStd = getStd(sValue,temp.get("sSum"),temp.get("sCount"));
			String cStd = getStd(cValue,temp.get("cSum"),temp.get("cCount"));
			temp.set("sStd",sStd);
			temp.set("cStd",cStd);
			// Saves the row's counters and deviations before temp.next moves on.
			temp.update();
			System.out.println("BRANCH : "+temp.get("bcode")+" "+sStd+" "+cStd);
			allSValue.addAll(sValue);
			allCValue.addAll(cValue);
			average.set("sSum",M.addnum(average.get("sSum"),temp.get("sSum")));
			average.set("sCount",M.addnum(average.get("sCount"),temp.get("sCount")));
			if(M.cmps(temp.get("sMin"),"0")!=0 && (M.cmps(average.get("sMin"),"0")==0 || M.cmps(temp.get("sMin"),average.get("sMin"))<0)){
				average.set("sMin",temp.get("sMin"));
			}
			if(M.cmps(temp.get("sMax"),average.get("sMax"))>0){
				average.set("sMax",temp.get("sMax"));
			}
			average.set("cSum",M.addnum(average.get("cSum"),temp.get("cSum")));
			average.set("cCount",M.addnum(average.get("cCount"),temp.get("cCount")));
			// Branches whose cMin is still zero are ignored, so they can't pull the AVG minimum
			// down to zero.
			if(M.cmps(temp.get("cMin"),"0")!=0 && (M.cmps(average.get("cMin"),"0")==0 || M.cmps(temp.get("cMin"),average.get("cMin"))<0)){
				average.set("cMin",temp.get("cMin"));
			}
			if(M.cmps(temp.get("cMax"),average.get("cMax"))>0){
				average.set("cMax",temp.get("cMax"));
			}
		}
		// Overall deviations use all branches' values against the overall means, not an average of
		// the branch deviations.
		String sStd = getStd(allSValue,average.get("sSum"),average.get("sCount"));
		String cStd = getStd(allCValue,average.get("cSum"),average.get("cCount"));
		average.set("sStd",sStd);
		average.set("cStd",cStd);
		
		String fn[] = new Rrptsmc().layout().fieldName();
		for(int q=0;q<fn.length;q++){
			System.out.println(fn[q]+" "+average.get(fn[q]));
		}
		// The AVG row is added after the branch loop, so it never goes through the scans.
		temp.insertRecord(average);
		
		// Each row, AVG included, is returned as an 18-element String array in fixed column order.
		for(boolean f=temp.first();f;f=temp.next()){
			ret.addElement(new String[]{temp.get("bcode"),temp.get("rcode"),temp.get("name"),temp.get("appCount"),temp.get("ordCount"),temp.get("braCount"),temp.get("tlfCount"),temp.get("lateCount")
								,temp.get("sSum"),temp.get("sCount"),temp.get("sMin"),temp.get("sMax"),temp.get("sStd")
								,temp.get("cSum"),temp.get("cCount"),temp.get("cMin"),temp.get("cMax"),temp.get("cStd")});
		}
		return ret;
	}
	
	/**
	 * A zero count returns zero rather than dividing 0/0.
	 */
	private String getStd(Vector v,String sum,String cnt){
		//std = Math.sqrt(y/c)
		//y = (xi-avg)^2
		//avg = sum/cnt
		double dSum = Double.valueOf(sum);
		double dCnt = Double.valueOf(cnt);
		// Otherwise this is the population deviation: e.g. values 2 and 4 with sum 6 and count 2
		// give mean 3, squared deviations 1+1=2, 2/2=1, result 1.00.
		if(dCnt==0)return M.multiply("0","1",2);
		double avg = dSum/dCnt;
		double y=0;
			for(int k=0;k<v.size();k++){
				y+=(Math.pow((Double.valueOf(v.get(k).toString()).doubleValue()-avg),2));
			}
			y=Math.sqrt(y/dCnt);
		return M.multiply(Double.toString(y),"1",2);
	}
	
	/**
	 * f and t are HHMMSS strings; seconds, then minutes, borrow from the next unit. E.g. 101530 to
	 * 112010 gives 1h 4m 40s, which is 3880 seconds; a t earlier than f gives a negative result.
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
	 * Adds a zeroed row with the branch code, region code and name; temp must already exist.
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
