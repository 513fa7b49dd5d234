package rte.bl.underwrite.report;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

/**
*refuse
**/
public class RteReportRefuse implements UnwRpt{
	Mrecord refuse;
	TempMasicFile temp;
	public RteReportRefuse(){}
	/**
	 * param holds the app server, the output file name, then the flag, policy type, from date and
	 * to date. Status 2 is recorded when nothing matched, and 1 after the rows are written.
	 */
	public void makeReport(String[] param) throws Exception{
		refuse = CFile.opens("refuse@unwunderwrt");
		System.out.println("args length = "+param.length);
		String appServ = param[0];
		String fileName = param[1];
		startSearch(param[2],param[3],param[4],param[5]);

		// case of no data of report
		if(temp.fileSize()==0){
			RteRpt.insertReportStatus(appServ,fileName,2);
			refuse.close();
			return;
		}
		System.out.println("size -->"+temp.fileSize());
		RteRpt.recToTemp(temp,fileName);
		System.out.println("write record -------complete--------");
		RteRpt.insertReportStatus(appServ,fileName,1);
		System.out.println("write report status --------complete---------");
		refuse.close();
	}
	private void startSearch(String par1,String type,String from,String todate) throws Exception{
		temp = new TempMasicFile("rptcunw",refuse.layout());
		System.out.println("build temp file -----------");
		temp.keyField(false,false,new String[]{"refuseId","firstName","lastName"});
		temp.buildTemp();
		// The loop below assumes key 2 is ordered by cancel date. It stops at the first record
		// past todate, so any other ordering would cut the scan short or let records run past the
		// range.
		refuse.start(2);
		System.out.println("start search to temp");
		System.out.println("pol = "+type);
		int fromDate = M.ctoi(from);
		int endDate = M.ctoi(todate);
		for(boolean flag = refuse.equalGreat(from);flag&&(M.ctoi(refuse.get("cancelDate"))<=endDate);flag=refuse.next())
		{
				if(par1.compareTo(refuse.get("flag"))==0){
					// Type "T" keeps only PA plans, whatever their policyType. Any other type must
					// equal policyType and excludes PA plans, so a PA record never appears under
					// another type.
					if(type.compareTo("T")==0){
						if(PlanType.isPAPlan(refuse.get("planCode"))){ // PA
							temp.insert(refuse.copy());
							System.out.println(refuse.get("firstName"));
						}
					}else
						if(type.compareTo(refuse.get("policyType"))==0&&(!PlanType.isPAPlan(refuse.get("planCode")))){
							temp.insert(refuse.copy());
							System.out.println(refuse.get("firstName"));
						}
				}
		}
	}
}
