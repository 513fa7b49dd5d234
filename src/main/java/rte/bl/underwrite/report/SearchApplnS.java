/*
 * Builds a per-line summary of paid applications over twelve consecutive monthly appln52 tables
 * and writes it to a fixed output file, one colon-separated row per line. Each application is tied
 * to a line through its nbapplication record. A listed recorder branch is its own line; otherwise
 * findDistribute climbs the sales structure from the salesID, and getSalesID supplies a
 * policy-master salesID when that climb finds no N-level strid. Counts, sums and premiums gather
 * in a temporary file keyed by line and split by the first letter of medical, and showFileoutput
 * renders them after the twelfth month.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;

/*
 สรุปจำนวน ทุน และเบี้ยของใบสมัครแยกตามสาย (line) และผลตรวจสุขภาพ N, M, A, B
*/
public class SearchApplnS {
	Mrecord appln;
	FileOutputStream fout = null;
	TempFile tmp;
	String[] field1 = {"line","numN","numM","numA","numB","sumN","sumM","sumA","sumB",
			"premiumN","premiumM","premiumA","premiumB"};
	int[] length1 = {100,6,6,6,6,10,10,10,10,10,10,10,10};
	String[] key1 = {"line"};
	/**
	 * period is the month suffix of the first table to read. The table name is "appln52" followed
	 * by period, and the loop rewrites period before each following pass.
	 */
	SearchApplnS(String period) throws Exception {
		tmp = new TempFile(field1,length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key1);
		int cnt = 0;
		for(int index=0;index<12 ;index++) {
			cnt = 0;
			System.out.println("month = "+period);
			appln = CFile.opens("appln52"+period+"@cunderwrite");
			for(boolean ret = appln.first();ret;ret=appln.next()) {
				if (M.cmps(appln.get("payDate"),"00000000") ==0) {
					continue;
				}
				// Applications with a blank attachment are dropped here. Those whose payDate
				// compares as 0 against "00000000" are dropped just above.
				if (appln.get("attachment").trim().length()==0) {
					continue ;
				}
				// When no nbapplication matches tempPolicyNo, the application adds nothing to the
				// summary, though cnt still counts it.
				Mrecord nbapplication = CFile.opens("nbapplication@cbranch");
				if (nbapplication.equal(appln.get("tempPolicyNo"))) {
					String strid = "00000";
					if (M.cmps(nbapplication.get("recorderBranch"),"801") ==0 ||
						M.cmps(nbapplication.get("recorderBranch"),"802") ==0 ||
						M.cmps(nbapplication.get("recorderBranch"),"803") ==0 ||
						M.cmps(nbapplication.get("recorderBranch"),"798") ==0 ||
						M.cmps(nbapplication.get("recorderBranch"),"799") ==0 )
				    {
					    strid = nbapplication.get("recorderBranch");
				    }
					else {
						strid = findDistribute(nbapplication.get("salesID"));
						// findDistribute returns "00000:" when it finds no N-level strid, so a
						// leading '0' triggers a second try with the policy master's salesID. That
						// second result is used whatever it is.
						if (strid.charAt(0)=='0') {
							String salesid = getSalesID(nbapplication.get("planCode"),nbapplication.get("policyNo"));
						    strid = findDistribute(salesid);
						}
					}
					// The key is either a bare branch code such as "801" or the whole strid:name
					// string returned by findDistribute.
					boolean foundTmp = tmp.equal(strid);
					if (!foundTmp) {
						tmp.newRecord();
						// A new row starts with every field filled with '0', so the first
						// accumulation has a base. A medical value other than N, M, A or B still
						// adds a row, with all totals left at zero.
						tmp.initRecord('0');
						tmp.set("line",strid);
					}
					if (appln.get("medical").charAt(0)=='N') {
						tmp.set("numN",M.inc(tmp.get("numN")));
						tmp.set("sumN",M.addnum(tmp.get("sumN"),appln.get("lifeSum")));
						tmp.set("premiumN",M.addnum(tmp.get("premiumN"),appln.get("totalPrem")));
					}
					else if (appln.get("medical").charAt(0)=='M') {
						tmp.set("numM",M.inc(tmp.get("numM")));
						tmp.set("sumM",M.addnum(tmp.get("sumM"),appln.get("lifeSum")));
						tmp.set("premiumM",M.addnum(tmp.get("premiumM"),appln.get("totalPrem")));
						
					}
					else if (appln.get("medical").charAt(0)=='A') {
						tmp.set("numA",M.inc(tmp.get("numA")));
						tmp.set("sumA",M.addnum(tmp.get("sumA"),appln.get("lifeSum")));
						tmp.set("premiumA",M.addnum(tmp.get("premiumA"),appln.get("totalPrem")));
						
					}
					else if (appln.get("medical").charAt(0)=='B') {
						tmp.set("numB",M.inc(tmp.get("numB")));
						tmp.set("sumB",M.addnum(tmp.get("sumB"),appln.get("lifeSum")));
						tmp.set("premiumB",M.addnum(tmp.get("premiumB"),appln.get("totalPrem")));
					}
					// foundTmp chooses between add and update, so a line reached by several
					// applications or months keeps a single row.
					if (!foundTmp) {
						tmp.add();
					}
					else {
						tmp.update();
					}
				}
				cnt++;
			}
			period = M.setlen(M.inc(period),2);
		}
		showFileoutput();
	}
	void showFileoutput() throws Exception {
		System.out.println("----- showFileoutput -----");
		fout = new FileOutputStream("/home/oper/Ncode_2552.txt");
		for(boolean ret=tmp.first();ret;ret=tmp.next()) {
		
		// Despite their names, sumM_A_B and sumN_M_A_B are built from the num counters, not from
		// the sum amounts.
		String sumM_A = M.addnum(tmp.get("numM"),tmp.get("numA"));
		String sumM_A_B = M.addnum(sumM_A,tmp.get("numB"));
		String sumN_M_A_B = M.addnum(tmp.get("numN"),sumM_A_B);
		
		// Note the pairing: wM is built from numN with "1", wN from numM with "2", wA from numA
		// with "4" and wB from numB with "5". wMABN joins wB, wN and wA, and wMABNM adds wM to
		// that.
		String wM = M.multiply(tmp.get("numN"),"1",2);
		String wN = M.multiply(tmp.get("numM"),"2",2);
		String wA = M.multiply(tmp.get("numA"),"4",2);
		String wB = M.multiply(tmp.get("numB"),"5",2);
		String wMABN = M.addnum(wB,M.addnum(wN,wA));
		String wMABNM = M.addnum(wMABN,wM); // ผลรวมของน้ำหนัก
		String wMABNM_ = M.divide(wMABNM,sumN_M_A_B,2); // ค่าเฉลี่ยของน้ำหนัก
		
		String mA = M.addnum(tmp.get("sumM"),tmp.get("sumA"));
		String mAB = M.addnum(mA,tmp.get("sumB"));
		String nMAB = M.addnum(tmp.get("sumN"),mAB);
		
		String premiumMA = M.addnum(tmp.get("premiumM"),tmp.get("premiumA"));
		String premiumMAB = M.addnum(premiumMA,tmp.get("premiumB"));
		String premiumAll = M.addnum(tmp.get("premiumN"),premiumMAB);
		// Column order is line, the four counts, the two count totals, the four weights, wMABN,
		// wMABNM and its average, the four sum amounts and nMAB each passed with "1000000", the
		// four premiums, then premiumAll. Each row ends with CR LF.
		String line = tmp.get("line")
		+":"+tmp.get("numN")+":"+tmp.get("numM")+":"+tmp.get("numA")+":"+tmp.get("numB")+":"+
		sumM_A_B+":"+sumN_M_A_B+""+
		":"+wM+":"+wN+":"+wA+":"+wB
		+":"+wMABN+":"+wMABNM+":"+wMABNM_
		+":"+M.divide(tmp.get("sumN"),"1000000",2)
		+":"+M.divide(tmp.get("sumM"),"1000000",2)
		+":"+M.divide(tmp.get("sumA"),"1000000",2)
		+":"+M.divide(tmp.get("sumB"),"1000000",2)
		+":"+M.divide(nMAB,"1000000",2)
		+":"+tmp.get("premiumN")
		+":"+tmp.get("premiumM")
		+":"+tmp.get("premiumA")
		+":"+tmp.get("premiumB")
		+":"+premiumAll;
		
		 fout.write(M.utos(line));
		 fout.write(13);
		 fout.write(10);
		}
		 
	}
	/**
	 * Looks key up under index 1, then under index 0 follows parentStrid, starting from the found
	 * record itself, until a lookup fails. Every strid starting with 'N' on the way overwrites the
	 * result and its name, so the highest N-level entry in the chain wins. Example: for chain X7,
	 * N5, N2 with N2's parent absent, the result is "N2:" plus N2's name. With no N entry in the
	 * chain, the result is "00000:".
	 */
	String findDistribute(String key) throws Exception {
		
		Mrecord str = CFile.opens("struct@sales");
		str.start(1);
		String name = "";
		String strid = "00000";
		boolean ret = str.equal(key);
		if (ret) {
		    key = str.get("strid");
			str.start(0);
			// ไล่ขึ้นตามสายงาน parentStrid
			for(ret=str.equal(key);ret;
		    ret=str.equal(key)) {
			  if (str.get("strid").charAt(0)=='N') {
			    strid = str.get("strid");
			    Mrecord name2 = CFile.opens("name@sales");
			    name2.start(1);
			    if (name2.equal(str.get("salesID"))) {
		    	    name = Prename.getFull(name2.get("preName"))+name2.get("firstName")+" "+name2.get("lastName");
			  }
			}
		  	key = str.get("parentStrid");
		   }
		}
		return strid.trim()+":"+name;
	}
	/**
	 * Picks indmast, whlmast or ordmast by plan type. If that gives no salesID, because the policy
	 * is missing or the field is blank, ordmast is tried. A policy absent from ordmast gives
	 * "0000000000", which the caller then uses as a lookup key.
	 */
	String getSalesID(String planCode,String policyNo) throws Exception {
	  	Mrecord mast;
		String salesID="";
			 if (PlanType.isIndustrialPlan(planCode)) {
			    mast = CFile.opens("indmast@mstpolicy");
			 }
			 else if (PlanType.isWholeLifePlan(planCode)) {
			    mast = CFile.opens("whlmast@mstpolicy");	
			 }
			 else {
			    mast = CFile.opens("ordmast@mstpolicy");
			 }
		if (mast.equal(policyNo)) {
			salesID = mast.get("salesID");
		}
		if (salesID.trim().length()==0) {
			mast = CFile.opens("ordmast@mstpolicy");
			if (mast.equal(policyNo)) {
				salesID = mast.get("salesID");
			}
			else  {
				salesID = "0000000000";
			}
		}
		return salesID;
	}

	public static void main(String[] args) {
		try {
			new SearchApplnS(args[0]);
		}
		catch(Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
