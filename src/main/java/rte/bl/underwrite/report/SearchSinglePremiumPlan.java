/*
 * For one year and month, totals applications on single-premium plans by sales code and writes the
 * totals to sPremium<year><month>.txt. It visits only branches whose opened flag starts with Y,
 * and only their applications paid in that month. For each application it asks a local RTE call
 * for the sale structure and keeps the application only when entries [0][4] and [1][4] are both
 * non-blank and equal. Counts and premiums accumulate in a temp file keyed by code. showFileOutput
 * then prints one line per code and a grand count.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;

public class SearchSinglePremiumPlan {
	TempFile tmp;
	String[] field =	{ "year", "month","code","num","premium"};
	int[] length = 		{ 	  4, 		 2, 	 10,   5 , 		 9};
	String[] key={"code"};
				
	FileOutputStream fout = null;

	
	SearchSinglePremiumPlan(String year,String month)  throws Exception {
		tmp = new TempFile(field , length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		fout = new FileOutputStream("sPremium"+year+month+".txt");
		Mrecord fbra = CFile.opens("brafile@commontable");
		boolean h;
		for(h=fbra.first(); h;h=fbra.next()){
			if(fbra.get("opened").charAt(0)!='Y') continue;
			Mrecord fapp = CFile.opens("nbapplication@cbranch");
			// Index 4 orders records by caseOwnerBranch then year-month. The loop stops at the
			// first record of another branch or with a different pay month.
			fapp.start(4); 	// order by caseOwnerBranch yearmonth
			h = fapp.great(fbra.get("branch")+year+month);
			while(h){
				if(M.cmps(fapp.get("caseOwnerBranch"),fbra.get("branch")) != 0) break;
				if(M.cmps(fapp.get("payDate").substring(0,6),year+month)!=0) break;
				if(!PlanType.isSinglePremiumPlan(fapp.get("planCode"))) { h= fapp.next(); continue;}
				
				PublicRte.setRemote(false);						// set local RTE
				Result re = PublicRte.getResult("blcunderwrite" ,"rte.bl.underwrite.urte.GetSaleStruct",fapp.get("tempPolicyNo"));
				int status = re.status();
				Object obj = re.value();
				if(status != 0){
					System.out.println("error = "+obj.toString());			
					// Any failed lookup stops the whole run before showFileOutput, so nothing is
					// written to the output file.
					return;
				}
				String[][] sales = (String[][]) obj;
				if(sales[0][4].trim().length()==0 || sales[1][4].trim().length()==0){ h= fapp.next();continue;}
				if(M.cmps(sales[0][4],sales[1][4])!=0){ h= fapp.next();continue;}

				boolean havecode;
				// A missing record is created zero-filled with code taken from sales[1][0]. num is
				// then incremented and totalPremium added, and the record is saved with add or
				// update to match.
				havecode = tmp.equal(fapp.get("salesID"));
				if(!havecode){
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("code",sales[1][0]);
				}
				tmp.set("year",year);
				tmp.set("month",month);
				tmp.set("num",M.inc(tmp.get("num")));
				tmp.set("premium",M.addnum(tmp.get("premium"),fapp.get("totalPremium")));
					
				if(!havecode){
					tmp.add();
				} else {
					tmp.update();
				}
				h = fapp.next();
			}
		}
		showFileOutput();
	}

	void showFileOutput() throws Exception {
		String line;
		String grNum = "0";
		boolean have;

		for(have = tmp.first();have ;have = tmp.next()){

			line = tmp.get("year")+":"+
							tmp.get("month")+":"+
							tmp.get("code")+":"+
							tmp.get("num")+":"+
							tmp.get("premium");
			fout.write(M.utos(line)); fout.write('\r'); fout.write('\n');
			// grNum sums num over every code and is written as the last line.
			grNum = M.addnum(grNum,tmp.get("num"));
		}
		fout.write(M.utos(grNum)); fout.write('\r'); fout.write('\n');
	}
	
	
	public static void main(String[] args) {
		try {	
			new SearchSinglePremiumPlan(args[0],args[1]);
		} catch(Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
