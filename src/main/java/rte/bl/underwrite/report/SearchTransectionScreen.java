/*
 * Reads one year's daily file and, for each record with a four-character yymm, looks up the
 * application's underwriter and section, then walks that application's job records. Each job whose
 * remark contains "Screen" gives a colon-separated line written to scr<year>.txt, ended by CR LF.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchTransectionScreen {
	Mrecord bf,inv,med,document;
	FileOutputStream fout = null;
	SearchTransectionScreen(String year, String month)throws Exception{
		
		fout = new FileOutputStream("scr"+year+".txt");
		Mrecord employee = CFile.opens("employee@cunderwrite");
		/*********************************************************************
		 *                Step 1 Check daily file & underwriter
		 *********************************************************************/ 
		Mrecord daily = CFile.opens("daily"+year+"@cunderwrite");
		bf = CFile.opens("brafile@commontable");
		
		boolean chk = daily.first();
		while(chk){
			if((daily.get("yymm").trim()).length()==4){
				Mrecord appln = CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
				
				String underwriter="",section="";
				
				if(appln.equal(daily.get("applicationNo"))){
					if(employee.equal(appln.get("underwriter"))){
						// Section is the third character of the employee section code, with 6
						// remapped to 5 and 8 remapped to 6.
						section = employee.get("section").substring(2,3);
						if(section.compareTo("6")==0) section="5";
						if(section.compareTo("8")==0) section="6";
						underwriter=appln.get("underwriter");
					}	
				}	
				// Stays all zeros unless a job with processNo "02" comes before the "Screen" job
				// in walk order.
				String psDate = "00000000";
				Mrecord job = CFile.opens("job"+daily.get("yymm")+"@cunderwrite") ;
				// great positions on the first key after the application number; the loop breaks
				// at the first job of another application.
				boolean scrn = job.great(daily.get("applicationNo")) ;
				
				while(scrn){
					if(job.get("applicationNo").equals(daily.get("applicationNo"))){
						if(job.get("processNo").equals("02")){
							psDate = job.get("psReceiveDate");
						}
						String transecNo = (job.get("remark"));
						if(transecNo.indexOf("Screen")>=0){
							System.out.println("yymm="+daily.get("yymm")+"  appNo="+daily.get("applicationNo")+"  remark="+job.get("remark"));
							// The fields are section, application number, underwriter, formatted
							// receive date and formatted policy date, with policyDate prefixed by
							// the year argument.
							String recStr = section +":"+job.get("applicationNo")+":"+underwriter+":"+DateInfo.formatDate(1,psDate)+":"+DateInfo.formatDate(1,(year+daily.get("policyDate")));
							fout.write(M.utos(recStr));
							fout.write(13);
							fout.write(10);
						}
					}else
						break;
					scrn = job.next();
				}
			}
			
			chk = daily.next();
		}
		System.out.println("-------- end -------");
		
		
	} 
	
	public static void main(String[] args)
	{
		try{
			new SearchTransectionScreen(args[0],args[1]);
		}catch(Exception ex){System.out.println("Error = "+ex.getMessage());}
	}
	
	
}
