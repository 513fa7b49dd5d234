package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Creates the monthly MRTA transaction files for one yyyymm and inserts its mrtaprocess control
 * record.
 */
public class RteBuildFile {
	boolean 	nbTransFileExists,
				rnTransFileExists,
				nmTransFileExists,
				aaTransFileExists,
				alterFileExists,  
				atTransFileExists,
				accListFileExists,
				atmTransFileExists;
	
	boolean claimFileExists = false;
	String	yyyymm = "";
	
	public void buildFile(String yyyymm) {
		try {
			Vector vrs = new Vector();
			// Each counter is set to "0" only when its file is newly built; otherwise the field
			// keeps whatever copy of the open record it held.
			Mrecord pro = CFile.opens( "mrtaprocess@cunderwrite" );
			pro.set("yyyymm", yyyymm);
			
			// Buid MrtaNbTrans
			nbTransFileExists = CFile.isFileExist("mrtanbtrans"+yyyymm+"@cunderwrite") ;
			if( ! nbTransFileExists ) {
				CFile.build("mrtanbtrans"+yyyymm+"@cunderwrite") ;
				pro.set("nbTrans", "0");
			}
			
			// Buid MrtaRnTrans
			rnTransFileExists = CFile.isFileExist("mrtarntrans"+yyyymm+"@cunderwrite") ;
			if( ! rnTransFileExists ) {
				CFile.build("mrtarntrans"+yyyymm+"@cunderwrite") ;
				pro.set("rnTrans", "0");
			}
			
			// Buid MrtaNmTrans
			nmTransFileExists = CFile.isFileExist("mrtanmtrans"+yyyymm+"@cunderwrite") ;
			if( ! nmTransFileExists ) {
				CFile.build("mrtanmtrans"+yyyymm+"@cunderwrite") ;
				pro.set("nmTrans", "0");
			}
			
			// Buid MrtaAaTrans
			aaTransFileExists = CFile.isFileExist("mrtaaatrans"+yyyymm+"@cunderwrite") ;
			if( ! aaTransFileExists ) {
				CFile.build("mrtaaatrans"+yyyymm+"@cunderwrite") ;
				pro.set("aaTrans", "0");
			}

			// Build MrtaAlter
			alterFileExists = CFile.isFileExist("mrtaalter"+yyyymm+"@cunderwrite") ;
			if( ! alterFileExists ) 
				CFile.build("mrtaalter"+yyyymm+"@cunderwrite") ;

			// Check MrtaAtTrans
			atTransFileExists = CFile.isFileExist("mrtaatrans"+yyyymm+"@cunderwrite") ;
			// mrtaatrans has no layout and no job reads it, so it is only checked; the mrtaaatrans
			// file built above is not built again.

			// MrtaAccList
			accListFileExists = CFile.isFileExist("mrtaacclist"+yyyymm.substring(0, 4)+"@cunderwrite") ;
			if( ! accListFileExists )
				pro.set("accList", "0");
			else
				pro.set("accList", "0");

			// Build MrtaAtMTrans
			atmTransFileExists = CFile.isFileExist("mrtatmtrans"+yyyymm+"@cunderwrite") ;
			if( ! atmTransFileExists )
				CFile.build("mrtatmtrans"+yyyymm+"@cunderwrite") ;

			// Buid Claim
			claimFileExists = CFile.isFileExist("mrtaclaim"+yyyymm+"@cunderwrite") ;
			if( ! claimFileExists )
				CFile.build("mrtaclaim"+yyyymm+"@cunderwrite") ;				
			
			pro.set("altMain", "0");
			pro.set("renMain", "0");
			pro.set("submit", "0");
			pro.set("reserve", "");
			// The process record is inserted even when every file already existed; an exception
			// anywhere is printed, and "Build OK." is then not printed.
			pro.insert();
			
		} catch( Exception e ) {
			System.out.println("error view:"+e.getMessage());
			return;
		}
		System.out.println("Build OK.");
	}
	
	public static void main(String[] args) { 
		
		if( args.length == 0 ) {
			System.out.println("Please Input yyyymm");
			System.exit(0);
		}
		
		RteBuildFile rteb = new RteBuildFile();
		rteb.buildFile(args[0]);
		
   }
}
