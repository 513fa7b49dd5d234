/*
 * Reads new_occ.txt line by line, each line holding an old occupation code and a new one split by
 * a colon, and writes the new code into the occupationCode field of the first of three opened
 * record files whose lookup matches the old code.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

public class ChangeOccupationCode {
	Mrecord nb ; 
	Mrecord ins ;
	FileOutputStream fout ;

	public ChangeOccupationCode() throws Exception {
		Mrecord nb = CFile.opens("");
		Mrecord ins = CFile.opens("");
		Mrecord or = CFile.opens("");
		// Array order sets priority: the loop breaks at the first file that holds the code, so
		// later files keep their old value.
		Mrecord recs[] = {nb, ins , or};
		RandomAccessFile rf = new RandomAccessFile("new_occ.txt","r");
		String str = rf.readLine();
		while (str != null) {
			String data[] = str.split(":");
			String occCode = data[0];
			String selectedOccCode = data[1];
			for (int i = 0; i < recs.length; i++) {
				if (recs[i].equal(occCode)) {
					recs[i].set("occupationCode",selectedOccCode);
					recs[i].update();
					break;
				}
			}
			str = rf.readLine();
		}
	}
	
	public static void main(String arg[]) {
		try {
		 	ChangeOccupationCode bf = new ChangeOccupationCode();
		}
		catch(Exception error) {
			System.out.println("Error : "+error.getMessage());
			error.printStackTrace();
		}
	}

}
