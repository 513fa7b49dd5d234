/*
 * Rebuilds tmppreunderwrt from tmppreunderwrt.save, the file TmpBackup writes. Each line after the
 * field-name header is split on ';' and its values are set by position before the record is
 * inserted.
 */
package rte.bl.underwrite.restructure;

import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

public class TmpLoad{

	public static void main(String[] args) {
		try {
			RST.initial(7);
			new TmpLoad();
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}


	//----------------------------------------------------------------
	private TmpLoad()
		throws Exception {
		RandomAccessFile in = RST.getRandomFile("tmppreunderwrt.save");
		Mrecord tmppreunderwrt=CFile.opens("cunderwrite","tmppreunderwrt");
		// first line holds the field names
		String line=in.readLine();
		String[] fieldName=line.split(";");
		line=in.readLine();
		while (line!=null){
			String[] data=line.split(";");
			for (int i=0; i< fieldName.length; i++){
				// Values are matched to field names by index, so each line needs at least one
				// value per field; split drops trailing empty values, so "a;b;;" yields only two.
				tmppreunderwrt.set(fieldName[i],data[i].trim());
			}
			CFile.insert(tmppreunderwrt);
			line=in.readLine();
		}
	}

}
