/*
 * Static helpers for report jobs: writing a rendered view, every record of a file, or a raw byte
 * block to a Masic temp file; keeping one status row per report for a machine; and handing out
 * temp file names from a per-machine counter file. Each writer opens its stream, writes, then
 * closes it.
 */
package rte.bl.underwrite;

import manit.M;
import manit.Masic;
import manit.MasicInputStream;
import manit.MasicOutputStream;
import manit.Mfile;
import manit.Mrecord;
import manit.Mview;

public class RteRpt {

	public RteRpt() {	
	}
	
	public static void viewToTemp (Mview vw ,String temp) throws  Exception {	
		MasicOutputStream fos = new MasicOutputStream(temp);
			new Mfile(fos).render(vw);
		fos.close();
		return;
	}

	public static void recToTemp (Mrecord rec, String temp) throws  Exception {		
		System.out.println("Rec to temp "+ rec.fileSize() + rec.name());
		MasicOutputStream mos=new MasicOutputStream(temp);
		// Walks the file from first to last and writes a copy of each record's bytes in that
		// order.
		for(boolean b = rec.first(); b ; b = rec.next()){			
			mos.write(rec.copy().getBytes());	
		}
		mos.close();
		System.out.println("-- Rec to temp --");
		return ;
	}
	
	public static void errorToTemp ( byte [] error, String temp) throws  Exception {		
		MasicOutputStream fos = new MasicOutputStream(temp) ;		
		fos.write(error);
		fos.close();
		return;
	}
	public static void insertReportStatus( String machine, String reportName, int status){
		String maName = "reportstatus@"+machine;
		Mrecord rps = Masic.opens(maName);
		rps.lock();
			// Deleting any row already stored for this report name keeps a single status row per
			// report; the delete and insert both run between lock and release.
			if(rps.equal( reportName)) rps.delete();			
			rps.set("fileName", reportName);
			rps.set("status", M.itoc(status));
			rps.insert();			
		rps.release();		
	}
	
	
	public static String getTempName(String machine) throws Exception{
		String ln = M.clears('0',8);
		Mrecord rec = Masic.opens(machine+"seq"+"@"+machine);
		System.out.println("seq = " +rec.name());
		rec.lock();
			// The counter's first record holds the number to hand out; that number is returned and
			// the stored value is replaced by M.inc of it. With an empty counter file a new record
			// is inserted and the eight zeros are used, so machine "m1" first gets
			// "m100000000@m1".
			if(rec.first()){			
				ln = rec.get("next");
				rec.set("next", M.inc(ln));
				rec.update();				
	
			}else{
				rec.set("next", M.inc(ln));
				rec.insert();
			}
		rec.release();   
		return  machine + ln+"@"+machine;
	}
	
	public static MasicInputStream openMasicIn(String filename) throws Exception{
		return new MasicInputStream(filename);
	}
	public static MasicOutputStream openMasicOut(String filename) throws Exception{
		return new MasicOutputStream(filename);
	}
}
