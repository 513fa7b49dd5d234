/*
 * Reads a cause-of-claim CSV from a fixed path and inserts one mrtadclaim row per line, using
 * column 0 as the cause number and column 2 as the detail. Any exception stops the load and only
 * prints its message.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileInputStream;

import manit.Mrecord;

import utility.cfile.CFile;

public class LoadCauseOfClaim{
	static final long serialVersionUID = 25550720001L;

	String date;
	String receive;
	String[] record;
	Mrecord dc;
	
	public void insertData(){
		String data = "";
		try{
			System.out.println("************** in rte insertData *****************");
			int i = 0;
			dc = CFile.openbuild("mrtadclaim@cunderwrite");	
			dc.start(0);
			FileInputStream rin = new FileInputStream ("/c/rte/bl/underwrite/mrtareinsurance/causeofClaim.csv");
			System.out.println("file.available = "+rin.available());
			// The buffer is sized from available() once, and a single read fills it.
			byte[] bb = new byte[rin.available()];

			if(rin.read(bb) > 0){
				data = new String(bb, "UTF-8");
				
				String[] recd = data.split("\n");
				for(int x = 0 ; x < recd.length ; x ++){
					// Semicolons become colons so that either one splits fields. Double quotes
					// become spaces and are trimmed only from the cause number.
					recd[x] =recd[x].replace(';',':');
					recd[x] =recd[x].replace('"',' ');
					// A line with fewer than three fields throws, which ends the whole load, and
					// rows already inserted stay.
					record = recd[x].split(":");
					// Prefixes "00" to the trimmed number from column 0.
					String causeNo = "00"+record[0].trim();
					System.out.println("cuaseNo : "+causeNo);
					dc.set("causeNo",causeNo);
					dc.set("detail",record[2]);
					dc.set("reserve","");
					dc.insert();
					System.out.println("insert ok");
				}
				dc.close();
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}
	
	public static void main(String[] args){
		LoadCauseOfClaim LD = new LoadCauseOfClaim();
		LD.insertData();
	}
}
