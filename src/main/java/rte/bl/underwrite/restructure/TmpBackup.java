/*
 * Writes every tmppreunderwrt record to the text file tmppreunderwrt.save through RST. The first
 * line holds the field names, followed by one line per record from first to last. TmpLoad reads
 * this file back.
 */
package rte.bl.underwrite.restructure;

import java.io.FileOutputStream;

import manit.Mrecord;

import utility.cfile.CFile;

public class TmpBackup{

	public static void main(String[] args) {
		try {
			RST.initial(4);
			new TmpBackup();
			// Exit status 0 means the dump finished, and 1 means an exception was printed.
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	//----------------------------------------------------------------
	private TmpBackup()
		throws Exception {
		FileOutputStream out = RST.createTextFile("tmppreunderwrt.save");
		Mrecord tmppreunderwrt=CFile.opens("cunderwrite","tmppreunderwrt");
		String[] fieldName=tmppreunderwrt.layout().fieldName();
		RST.writeText(out,fieldName);
		if (tmppreunderwrt.first()){
			do {
				RST.writeText(out,fieldName,tmppreunderwrt.copy());
			} while (tmppreunderwrt.next()) ;
		}
	}

}
