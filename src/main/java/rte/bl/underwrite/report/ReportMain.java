/*
 * Command-line launcher that sends logs to files in the user's home and loads the report class
 * named in args[1]. It runs that class's doReport with output file args[2] and any further
 * arguments. It then sets the matching reportstatus record on server args[0] to "0" on success. On
 * failure it first writes the stack trace into the output file and then sets the status to "9".
 */
package rte.bl.underwrite.report;

import java.io.PrintStream;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.log.LogFile;

public class ReportMain {

public ReportMain() {
	
}

public static void main(String[] args) {
	LogFile.setOutputTo("/home/"+M.userName()+"/ReportMain.log",false);
	LogFile.setErrorTo( "/home/"+M.userName()+"/ReportMain.err",false);

	// These are read before the try, so fewer than three arguments end the program without any
	// status update.
	String appServer = args[0];
	String className = args[1];
	String masicFileName = args[2];
	
	System.out.println("++++++++++++++++++++ReportMain++++++++++++++++++++");
	System.out.println("masicFileName : "+masicFileName);
	System.out.println("appServer : "+appServer);
	System.out.println("className : "+className);
	
	try
	{

		Class c = Class.forName(className);
    	String[] param = null;
    	// With exactly three arguments param stays null rather than empty. With five, it holds
    	// args[3] and args[4].
    	if( args.length != 3 )
    	{
    		param = new String[args.length - 3];
    		for( int i = 0;param != null && i < param.length;i++ )
    			param[i] = args[i+3];
    	}
		((ReportInterface)c.newInstance()).doReport( masicFileName, param );
		updateReportStatus( appServer, masicFileName, "0" );
System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++");
		
	} catch( Exception e )
	{
		// write the stack trace into the report file
		try
		{
			// The trace goes to the file the report was meant to produce. Errors here are ignored,
			// but the finally block still records status "9".
			MasicOutputStream fout = new MasicOutputStream( masicFileName );
			e.printStackTrace( new PrintStream( fout ) );
			fout.close();
		} catch( Exception e1 ){
		} finally
		{
			updateReportStatus( appServer, masicFileName, "9" );
		}
	}

}

private static void updateReportStatus(String appServer, String masicFileName, String status )
{
	try
	{
		Mrecord mreportStatus = (Mrecord)
							CFile.opens(appServer,"reportstatus");
		// Only an existing record keyed by the file name is changed. Any error is swallowed, so
		// status problems never stop the launcher.
		if( mreportStatus.equal(masicFileName))
		{
			System.out.println("ReportMain Can Update status = "+status);
			
			mreportStatus.set("status",status );
			mreportStatus.update();
System.out.println("______________END UPDATE ReportMain______________");
		}
	}
	catch( Exception e1 )
	{

	}
}

}
