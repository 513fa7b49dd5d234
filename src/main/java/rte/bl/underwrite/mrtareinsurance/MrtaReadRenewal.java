/*
 * Runs the renewal batch step. The constructor calls MrtaCreateRWTrans.findRenewal with the work
 * year, the user and flag "Y", then writes ProcessSucceed plus the first three returned entries to
 * the status file that MrtaReadAutoBusiness also writes. Any exception, including a result with
 * fewer than three entries, writes its message instead, or its toString when the message is null.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.MasicOutputStream;

import utility.cfile.LogFile;
import utility.support.ReinsMsg;

class MrtaReadRenewal {
	final static long serialVersionUID = 25550720001L;

	public MrtaReadRenewal(String workYear, String userID) {
		try {
			MrtaCreateRWTrans cr = new MrtaCreateRWTrans();
			String[] countTr = cr.findRenewal(workYear, userID,"Y");  
			this.writeMsg(ReinsMsg.ProcessSucceed +  "\n" + 
					countTr[0] + "\n" +
					countTr[1] + "\n" +
					countTr[2] + "\n" );
		}catch( Exception oe ){
			this.writeMsg(oe.getMessage() != null ? oe.getMessage() : oe.toString());
		}
	}

	/**
	 * <pre>
	 * Description : write message status for handle by batch process
	 * </pre>
	 */
	public void writeMsg( String msg ){
		try {
			MasicOutputStream out = new MasicOutputStream("mrtaprocesstemp@unwcreinstmpfile");
			out.write(msg.getBytes()); 
			out.close( );
		} catch( Exception fe ){
			System.out.println("masic..."+fe.getMessage());
		}
	}
	 public static void main(String[]  args) {
		try{
			LogFile.setSLogFile(false,"commontable",
					"/tmp/renewal");
		}catch(Exception e )
		{ System.out.println("Cannot create log file");

		}
		try{
			new MrtaReadRenewal(args[0],args[1]);
		}catch( Exception e ){}	
	 }

}
