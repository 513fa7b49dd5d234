/*
 * Runs a batch step that forwards a year-month and user ID to a remote search task and writes the
 * outcome to a temporary status file. The constructor calls process. process packs the task group
 * name, the target class name and the argument pair into one array and sends it through
 * PublicRte.getResult. A non-zero status becomes an AppException carrying the reply text and the
 * formatted date. On success the reply is split on ";", and ProcessSucceed plus the first five
 * parts are written one per line. Otherwise the exception's message, or its toString, is written.
 * main sets the log file and then runs with the first two arguments.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.MasicOutputStream;
import manit.rte.Result;

import utility.cfile.LogFile;
import utility.rteutility.PublicRte;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;

class MrtaReadAutoBusiness {
	final static long serialVersionUID = 25550720001L;

	public MrtaReadAutoBusiness(String workYear, String userID) {
		try {
			// A reply with fewer than five parts makes the indexing below throw, and the catch
			// then writes that exception's message instead.
			String[] countt = process(workYear, userID);
			this.writeMsg(ReinsMsg.ProcessSucceed +  "\n" + 
					countt[0] + "\n" +
					countt[1] + "\n" +
					countt[2] + "\n" +
					countt[3] + "\n" +
					countt[4] + "\n");
		}catch( Exception oe ){
			this.writeMsg(oe.getMessage() != null ? oe.getMessage() : oe.toString());
		}
	}

	public String[] process(String yyyymm, String userID)throws AppException {
		System.out.println("MrtaReadAutoBusiness====== Bingo 1");

		Object[] o = new Object[3];

		o[0] = "searchcunderwrite";
		o[1] = "rte.search.underwrite.mrtareinsurance.AutoNB";

		Object[] ia = new Object[2];
             ia[0] = yyyymm;
             ia[1] = userID;
		o[2] = ia;

		Result rs = PublicRte.getResult("blcunderwrite", "rte.ForwardRequest", o );
		if( rs.status( )!=0 ) {
			throw new AppException((String)rs.value( )
					+" :"+"ReadAutoBusiness("+DateInfo.formatDate(6,yyyymm)+")" );

		}
		String s = (String)rs.value( );
		String[] text = s.split(";");
		return text;
	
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
					"/tmp/autoBusiness");
		}catch(Exception e )
		{ System.out.println("Cannot create log file");
		}
		try{
			new MrtaReadAutoBusiness(args[0],args[1]);
		}catch( Exception e ){}	
	 }

}
