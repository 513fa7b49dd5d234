/*
 * Removes premium-wait jobs of applications with status O. For each argument taken as a prefix,
 * findApp walks appln7777 while applicationNo starts with it. For each match it deletes every
 * job7777 entry of that exact application whose processNo equals ProcessID.GET_PREMIUM.
 */
import manit.Mrecord;

import utility.cfile.CFile;
import utility.log.LogFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RunDeleteJobWaitPremium {

	/**
	 * Shared by all arguments and starting at 1, it is the number printed with the next deletion.
	 */
	int count = 1;

	/**
	 * An exception on any argument skips the remaining ones and exits with status 1; a full run
	 * exits with 0.
	 */
	RunDeleteJobWaitPremium(String[] args) {
		try{	
			System.out.println("====>>start " + DateInfo.sysTime(6));
			for(int i=0;i<args.length;i++){
				findApp(args[i]);			
			}
			System.out.println("====>>end " + DateInfo.sysTime(6));
			System.exit(0);
		}catch(Exception e){
			System.out.println("Error : " + e.getMessage());
			System.exit(1);
		}
	}
	
	void findApp(String appNo) throws Exception{
		System.out.println("--findApp " + appNo);
		Mrecord appln7777 = CFile.opens("appln7777@cunderwrite");
		Mrecord job7777 = CFile.opens("job7777@cunderwrite");
		 
		for (boolean b = appln7777.equalGreat(appNo); b; b = appln7777.next()) {
			if(!appln7777.get("applicationNo").startsWith(appNo))
				break;
			
			if(appln7777.get("status").equals("O")){
				for (boolean a = job7777.equalGreat(appln7777.get("applicationNo")); a; a = job7777.next()) {
					if(!job7777.get("applicationNo").equals(appln7777.get("applicationNo")))
						break;
					
					if(job7777.get("processNo").compareTo(ProcessID.GET_PREMIUM) == 0){
						System.out.println("delete no "+count+" applicationNo "+appln7777.get("applicationNo")+", attachment "+appln7777.get("attachment")+", status "+appln7777.get("status")+", job "+job7777.get("processNo"));
						job7777.delete();
						count ++;
					}
				}
			}
		}
		
	}
	
	public static void main (String[] args){
		LogFile.setOutputTo("/logfile/underwrite/RunDeleteJobWaitPremium_"+DateInfo.sysDate()+".log",true);
		LogFile.setErrorTo("/logfile/underwrite/RunDeleteJobWaitPremium_"+DateInfo.sysDate()+".err",true);
		new RunDeleteJobWaitPremium(args);
	}
	
}
