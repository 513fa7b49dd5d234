/*
 * Asks CreateRWTrans for the in-force list of the current year, using the first argument as the
 * password. It writes either a success message with the first three returned strings, or the error
 * text, to processtemp@unwcreinstmpfile.
 */
import manit.MasicOutputStream;

import rte.bl.underwrite.reinsurance.CreateRWTrans;

import utility.cfile.LogFile;
import utility.support.DateInfo;
import utility.support.ReinsMsg;

class RunInforceList {

	public RunInforceList( String password) {
		try{
			String[] retData = (new CreateRWTrans()).findInforceList(DateInfo.sysDate().substring(0,4),"Y",password);
			writeMsg(ReinsMsg.ProcessSucceed + "\n" + retData[0] + "\n" + retData[1] + "\n" + retData[2] + "\n");
		}catch(Exception e){
			writeMsg(e.getMessage() != null ? e.getMessage() : e.toString());
		}
	}
	
	/**
	 * Write errors are only printed, so callers never see them.
	 */
	public void writeMsg(String msg){
		try{ 			
			MasicOutputStream temp = new MasicOutputStream("processtemp@unwcreinstmpfile");
			temp.write(msg.getBytes());
			temp.close();
		}catch(Exception e){
			System.out.println("masic..." + e.getMessage());
		}
	}
	
	public static void main(String[] args){
		try{
			LogFile.setSLogFile(false,"commontable","/tmp/inforce");
		}catch(Exception e){
			System.out.println("Cannot create log file");
		}
		
		new RunInforceList(args[0]);
	}
}
