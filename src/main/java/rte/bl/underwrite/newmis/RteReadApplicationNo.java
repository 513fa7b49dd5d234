/*
 * Prints, for one year, the non-R policies in each monthly daily table whose DateInfo.calDay
 * difference between pay date and policy date compares below 10, then the year's refused
 * applications meeting the same test on pay and cancel date, with running counts. main hands the
 * year from its first argument to the constructor, which reads months 1 to 12 and then the refuse
 * table; nothing is stored or returned.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class RteReadApplicationNo {
	Mrecord daily,refuse;
	public static void main(String[] p){
		// p[0] : year to read
		new RteReadApplicationNo(p[0]);
	}
	
	RteReadApplicationNo(String year){
		String yearRead = year;
		for(int i=1;i<=12;i++){
			readDataDaily(yearRead,i);
		}
		readRefuse(yearRead);
	}
	
	public void readDataDaily(String year,int month){
		// M.setlen(..., 2) forms the month part of the table name daily<year><month>@cunderwrite,
		// so the constructor's twelve calls open twelve tables.
		String monthRead = M.setlen(M.itoc(month),2);
		int count = 0;
		daily = Masic.opens("daily"+year+monthRead+"@cunderwrite");
		System.out.println("========== daily"+year+monthRead+"==========");
		boolean b = daily.first();
		while(b){
			if(daily.get("policyType").compareTo("R")!=0){
				// The record's policyDate is prefixed with the year and month being read to form
				// the full date passed to calDay.
				String policyDate = year+monthRead+daily.get("policyDate");
				String payDate = daily.get("payDate");
				String dif = M.itoc(DateInfo.calDay(payDate,policyDate));
				System.out.println("policyDate : "+policyDate);
				System.out.println("payDate : "+payDate);
				System.out.println("diff : "+dif);
				// M.cmps compares the difference and "10" as numbers, by value.
				if(M.cmps(dif,"10")<0){
					String policyNo = daily.get("policyNo");
					System.out.println("policyNo > > > > > > > > > > > > > > > > >  "+policyNo);
					count++;
					System.out.println("count daily >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+count);
				}
			}
			b = daily.next();
		}
		System.out.println("-------------------------------------------------------------------------------------------------------------"+count);
	}
	
	public void readRefuse(String year){
		System.out.println("========== readRefuse =========");
		refuse = Masic.opens("refuse@cunderwrite");
		// Key 2 is searched from the year, and the loop stops at the first cancelDate whose first
		// four characters differ from it, so only that year's cancellations are read.
		refuse.start(2);
		int count = 0;
		boolean b = refuse.equalGreat(year);
		while(b && refuse.get("cancelDate").substring(0,4).compareTo(year)==0){
			
			String cancelDate = refuse.get("cancelDate");
			
			// Cancel dates starting with 0 are skipped; of the rest, only statuses A, B, C and Z
			// are timed.
			if(cancelDate.charAt(0)!='0'){
				
				if(refuse.get("status").compareTo("A")==0 || refuse.get("status").compareTo("B")==0 || refuse.get("status").compareTo("C")==0 || refuse.get("status").compareTo("Z")==0){
					String payDate = refuse.get("payDate"); 
					String dif = M.itoc(DateInfo.calDay(payDate,cancelDate));
					System.out.println("refuseID  : "+refuse.get("refuseId"));
					System.out.println("cancelDate : "+cancelDate);
					System.out.println("payDate : "+payDate);
					System.out.println("diff : "+dif);
					if(M.cmps(dif,"10")<0){
						String policyNo = refuse.get("tempPolicyNo");
						System.out.println("refuse > > > > > > > > > > > > > > > > >  "+policyNo);	
						count++;
						System.out.println("count refuse >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+count);
					}
				}
			}
			b = refuse.next();
		}
		System.out.println("-------------------------------------------------------------------------------------------------------------"+count);
	}

}
