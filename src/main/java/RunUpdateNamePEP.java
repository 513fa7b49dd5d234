/*
 * Maintains 'P'-type rows of checklaunder from semicolon-separated name lists. The first character
 * of args[0] picks the action: '1' loads a file, '2' deletes the 'P' rows, and any other value
 * writes a cleaned copy of a file. Each input line holds a name prefix, a first name and a last
 * name in its first three fields.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RunUpdateNamePEP {
	
	public RunUpdateNamePEP() {
		
	}
	
	/**
	 * Inserts one type "P" row per input line, with today's date as both transaction and load
	 * date. count counts only successful inserts and total counts every line, so the gap between
	 * them is the number of rejected inserts.
	 */
	public void updateFile(String fname) throws Exception {
		
		String fileName = fname ;
		
		String loadDate = DateInfo.sysDate() ;

		int count = 0 ;
		int total = 0 ;
		
		Mrecord checkRecord = CFile.opens("checklaunder@cunderwrite") ;

		RandomAccessFile raf = new RandomAccessFile(fileName, "r");

		String line = raf.readLine() ;
		String data[] ;
		String type ;
		
		while (line != null) {
			data = line.split(";") ;
			type = "P" ;

			// All the fields set below are assigned on every line, so none of them carries over
			// from the previous line.
			checkRecord.set("type", type);
			checkRecord.set("idNo", "");

			checkRecord.set("preName", data[0].trim());
			checkRecord.set("firstName", data[1].trim());
			checkRecord.set("lastName", data[2].trim());
			
			checkRecord.set("birthDate", "");
			checkRecord.set("transactionDate", loadDate);
			checkRecord.set("loadDate", loadDate);
			checkRecord.set("source", "");
			// name80 is built with getOnlyAlphabet from the first name followed directly by the
			// last name, with no separator.
			checkRecord.set("name80", TextUtility.getOnlyAlphabet(M.stou(data[1].trim()) + M.stou(data[2].trim()))) ;

			if(checkRecord.insert()) {
				count++ ;
			}
			
			total++ ;
			
			line = raf.readLine() ;
		}
		
		System.out.println("count : " + count + " total : " + total) ;
		
	}
	
	public void deleteFile() throws Exception {
		
		int count = 0 ;
		
		Mrecord checkRecord = CFile.opens("checklaunder@cunderwrite") ;

		// Positions at key "P" and deletes rows until the type no longer starts with 'P'.
		boolean hasData = checkRecord.equalGreat("P") ;

		while(hasData && checkRecord.get("type").charAt(0) == 'P') {
			
			if(checkRecord.get("type").charAt(0) == 'P') {
				count++ ;
				checkRecord.delete() ;
			}
			
			hasData = checkRecord.next() ;
		}

		System.out.println("count : " + count) ;

	}
	
	public void setFile(String fname) throws Exception {
		
		RandomAccessFile raf = new RandomAccessFile(fname, "r");
		
		FileOutputStream fos = new FileOutputStream(fname + "_new.csv") ;
		
		String line = raf.readLine() ;
		String data[] ;
		
		
		while (line != null) {
			
			data = line.split(";") ;
			
			// A one-character string's hashCode equals that character's code, so this drops a
			// leading character with code 160 from the prefix field.
			if((int)data[0].trim().substring(0, 1).hashCode() == 160) {
				data[0] = data[0].trim().substring(1) ;
			}
			
			// Writes to fname plus "_new.csv", keeping only the first three trimmed fields joined
			// by ';', one per line.
			fos.write(M.utos(data[0].trim() + ";" + data[1].trim() + ";" + data[2].trim() + "\n")) ;
			
			line = raf.readLine() ;
		}
		
		
	}


	public static void main(String[] args) {
		
		try {
			RunUpdateNamePEP prog = new RunUpdateNamePEP() ;
			
			if (args[0].charAt(0) == '1') {
				prog.updateFile(args[1]) ;
			} else if (args[0].charAt(0) == '2') {
				prog.deleteFile() ;
			} else {
				prog.setFile(args[1]) ;
			}
			
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
		
	}
}
