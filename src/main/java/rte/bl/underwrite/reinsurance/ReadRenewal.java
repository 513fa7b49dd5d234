/*
 * Runs CreateRWTrans.findRenewal with the two command-line arguments and Y, then writes
 * ReinsMsg.ProcessSucceed plus the three returned strings, one per line, to
 * processtemp@unwcreinstmpfile, or the exception message on failure. main continues even when log
 * setup fails.
 */
package rte.bl.underwrite.reinsurance;

import manit.MasicOutputStream;

import utility.cfile.LogFile;
import utility.support.ReinsMsg;

class ReadRenewal  {
  static final long serialVersionUID = 25550720001L;

	public ReadRenewal(String renewalKey, String workYear){
		try{
			CreateRWTrans cr = new CreateRWTrans();
    		String[] ret = cr.findRenewal(renewalKey,"Y",workYear);
     		writeMsg(ReinsMsg.ProcessSucceed + "\n"
	 	    	+ ret[0] + "\n" + ret[1] + "\n"
	 	    	+ ret[2] + "\n");
  		}catch(Exception ex){
	  		writeMsg(ex.getMessage() + "\n");
    	}
	}

	public void writeMsg(String msg){
		try{
			MasicOutputStream fo = new MasicOutputStream("processtemp@unwcreinstmpfile");
			fo.write(msg.getBytes());
			fo.close();
		}catch(Exception e){
			System.out.println("masic..."+e.getMessage());
		}
	}

	public static void main(String[] argv) {

		try{
			LogFile.setSLogFile(false,"commontable","/tmp/renewal");

		}catch(Exception e){
		    System.out.println("Cannot create log file");
		}

		new ReadRenewal(argv[0],argv[1]);
	}
}//end class
