/*
 * Decides whether an application counts as having a new yellow-card entry. It uses the application
 * and job files of one period and the yellow-card search service. Applications outside class S
 * pass at once. Otherwise a send date from the job record is compared with the dates of matching
 * yellow-card entries.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RteCheckNewYC extends Mrte{
	public boolean paramOK(Object p){
		return p instanceof String[];
	}
	
	public Object result(Object p) throws Exception{
		String[] param = (String[])p;
		Mrecord job = CFile.opens("job"+param[0]+"@cunderwrite");
		Mrecord appl = CFile.opens("appln"+param[0]+"@cunderwrite");
		
		// param[0] is the file period and param[1] the application number; an application that is
		// not found gives false.
		if(!appl.equal(param[1]))
			return new Boolean(false);
			
		if(appl.get("class").charAt(0)!='S'){
			System.out.println("Not Class S");
			return new Boolean(true);
		}
		
		String dateSend = "00000000";
		// Only the job keys ending in 0101 or 0117 supply a send date. Without either key,
		// dateSend stays 00000000 and excludes no later-dated entry.
		if(job.equal(param[1]+"0101") || job.equal(param[1]+"0117")){
			if(param[1].substring(0,3).compareTo("WAP")==0 || param[1].substring(0,3).compareTo("PHO")==0)
				dateSend = job.get("psReceiveDate");
			else
				dateSend = job.get("sendDate");
			if(job.get("reserve").charAt(0)=='O')
				return new Boolean(true);
		}
		
		// Entries are matched on ID number, names and birth date. Status 0 means the value is a
		// Vector of Object[] rows, where obj[0] is a code and obj[3] a date.
		Result r = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.yellowcard.YCInDetail",
										new Object[]{new Boolean(true),appl.get("idNo"),
										   appl.get("firstName"),appl.get("lastName"),appl.get("birthDate")});
		if(r.status()==0){
			Vector v = (Vector)r.value();
			Object[] obj = null;
			for(int i=0;i<v.size();i++){
				obj = (Object[])v.elementAt(i);
				System.out.println("Send-"+dateSend+" 1 "+(String)obj[3]+" 2 "+(String)obj[4]
									+" "+(String)obj[8]+" "+(String)obj[0]);
					
				// Only rows whose code starts with EM or with the second two-character prefix are
				// checked.
				if(((String)obj[0]).trim().length()>=2 && 
						(((String)obj[0]).substring(0,2).compareTo("EM")==0 ||
						((String)obj[0]).substring(0,2).compareTo(M.stou("\u00bb."))==0)){
					if(param.length==2){
						System.out.println("11 "+ (M.cmps((String)obj[3],DateInfo.sysDate())<=0));
						System.out.println("22 "+ (M.cmps(dateSend,(String)obj[3])<=0));
						// An entry counts when its date is not after today and not before the send
						// date: send 20240110, entry 20240115 and today 20240120 give true.
						if(M.cmps((String)obj[3],DateInfo.sysDate())<=0 && M.cmps(dateSend,(String)obj[3])<=0)
							return new Boolean(true);
					}else{
						// With more than two parameters only a strictly later entry date counts,
						// so a send date and an entry date both of 20240110 do not match.
						if(M.cmps(dateSend,(String)obj[3])<0){
							return new Boolean(true);
						}
					}
				}
			}
		}
		
		job.close();
		appl.close();
		
		return new Boolean(false);
	}
	
	public static void main(String[] args){
		try{
			System.out.println(((Boolean)new RteCheckNewYC().result(args)).booleanValue());
		}catch(Exception e){
			System.out.println("Error - "+e.getMessage());
		}
	}
}
