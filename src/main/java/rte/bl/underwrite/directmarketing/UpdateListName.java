/*
 * Walks through the CSV files of years 2550 to 2553 and copies three phone numbers into matching
 * records of two list-name tables. The constructor reads a year|num resume point from a progress
 * file, then calls updateFile for each year and file number in turn. updateFile first rewrites the
 * progress file with the pair it is about to read, so a rerun restarts at that file. A row updates
 * a record only when its name is found and the stored workDate year is earlier than the file's
 * year. Any exception is printed and ends the run.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class UpdateListName {
	Mrecord listName1;
	Mrecord listName2;
	String path = "/c/rte/bl/underwrite/directmarketing/DB2550_2553/";
	Mrecord listname;
	
	UpdateListName () {
		try {
	 		listName1 = CFile.opens("dmlistname1@cunderwrite");
	 		listName2 = CFile.opens("dmlistname2@cunderwrite");
	 		// resume from the year and file number recorded by the previous run
	 		RandomAccessFile fH = new RandomAccessFile("/logfile/underwrite/DMUpdateListPhone.txt", "r");
	 		String line = fH.readLine();
	 		line = line.replace('|','!');
	 		String[] str = line.split("!");
	 		String year = str[0];
	 		String num = str[1];
	 		System.out.println("readText");
			// Each year has a fixed number of files: 2550 has 01..34, 2551 has 01..33, 2552 has
			// 01..15 and 2553 has 01..12. For example, year 2551 num 33 steps to 34, which is
			// above 33, so the loop moves on to 2552 num 01.
			while(M.cmps(year,"2553") <= 0) {
				updateFile(year, num);
				System.out.println( "year : " + year + "    num : " + num );
				num = M.addnum(num,"1");
				// Keeping num two characters long lets the string compareTo below compare values
				// of the same length.
				num = M.setlen(num,2);
				if ( year.equals("2550") ) {
					if ( num.compareTo("34") > 0 ) {
						num = "01"; 
						year = M.addnum(year,"1");
						year = M.setlen(year,4);
					}
				}
				if ( year.equals("2551") ) {
					if ( num.compareTo("33") > 0 ) {
						num = "01"; 
						year = M.addnum(year,"1");
						year = M.setlen(year,4);
					}
				}
				if ( year.equals("2552") ) {
					if ( num.compareTo("15") > 0 ) {
						num = "01"; 
						year = M.addnum(year,"1");
						year = M.setlen(year,4);
					}
				}
				if ( year.equals("2553") ) {
					if ( num.compareTo("12") > 0 ) {
						// The run ends here after 2553 file 12. The while test on year only covers
						// years beyond 2553.
						return;
					}
				}
				
			}
		}	
		catch (Exception e) {
			System.out.println( "Error : " + e.getMessage() );
		}	
	}
	
	void updateFile(String y,String n) throws Exception {
		
		// Overwrites the progress file before the data file is opened, so the recorded resume
		// point is always the file currently being processed.
		FileOutputStream fout = new FileOutputStream("/logfile/underwrite/DMUpdateListPhone.txt");
		fout.write(M.utos(y + "|" +n+"|"+"\n"));
		String fileName = path + y+"/"+n+".csv";
		System.out.println("fileName : " + fileName);
		RandomAccessFile fData = new RandomAccessFile(fileName, "r");
 		
 		String line = fData.readLine();
		
		while(line != null) {
			// Reset for each row so that a row uses only the table its own name matched.
			listname = null;
			line = line.replace('|','!');
			String[] str = line.split("!");
			// Only rows with exactly 11 pipe-separated fields are used. Field 2 and field 3 are
			// the name parts, and fields 5 to 7 are the phone numbers.
			if (str.length == 11) {
			
				// Phone values are trimmed and cut to 20 characters before they are stored.
				if ( str[5].trim().length() > 20 ) str[5] = str[5].trim().substring(0,20);
				if ( str[6].trim().length() > 20 ) str[6] = str[6].trim().substring(0,20);
				if ( str[7].trim().length() > 20 ) str[7] = str[7].trim().substring(0,20);
				// The lookup key is each name part trimmed, converted with stou and filled to 30
				// characters, 60 characters in all. The key is tried in listName1 first and then
				// in listName2.
				String name = TextUtility.fillString(M.stou(str[2].trim()),30,false) + TextUtility.fillString(M.stou(str[3].trim()),30,false);
				if (listName1.equal(name)) {
					listname = listName1;
				} else if (listName2.equal(name)) {
					listname = listName2;	
				} else {
					line = fData.readLine();	
					continue;
				}
				
				// A workDate shorter than 4 characters has no year to compare, so the row is
				// skipped.
				if ( listname.get("workDate").trim().length() < 4 ) {
					line = fData.readLine();	
					continue;
				}
				
				// only update records whose work year is older than the data year
				if ( M.cmps(listname.get("workDate").substring(0,4),y) >= 0 ) {
					line = fData.readLine();	
					continue;
				}
				
				listname.set("phoneNumber1",str[5].trim());
				listname.set("phoneNumber2",str[6].trim());
				listname.set("phoneNumber3",str[7].trim());
				listname.update();
			}
			line = fData.readLine();
			
		}
		fout.close();
	}
	
	public static void main(String args[]) {
		new UpdateListName();  
	}
}
