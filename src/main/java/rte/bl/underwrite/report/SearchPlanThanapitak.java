/*
 * Writes to planThanapitak.txt the policy number of each record whose plan code
 * PlanType.isTLThanaPitak accepts. It reads the monthly daily files for five consecutive months
 * starting at 255509 and ends each line with CR LF. The constructor does all the work; main only
 * prints an exception's message.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchPlanThanapitak {
	public SearchPlanThanapitak()throws Exception{
		FileOutputStream fout = new FileOutputStream("planThanapitak.txt");
		String yyyymm = "255509";
		for(int i=0;i<5;i++){
			System.out.println("yyyymm : "+yyyymm);
			Mrecord daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
			for(boolean found = daily.first();found; found = daily.next()){
				if(PlanType.isTLThanaPitak(daily.get("planCode"))){
					fout.write(M.utos(daily.get("policyNo")));
					fout.write(13);
					fout.write(10);
				}
			}// end plan
			yyyymm = DateInfo.nextMonth(yyyymm);
		}
	}
	
	public static void main(String[] arg){
		try{
			new SearchPlanThanapitak();
		}catch(Exception e){
			System.out.println("error = "+e.getMessage());
		}
	}
}
