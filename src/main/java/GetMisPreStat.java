/*
 * Moves the table named file plus ymd between the database and the text file of the same name with
 * ".txt", chosen by the first character of the flag. '1' writes every record as one line of its
 * field values, each followed by a colon, ended by CR LF. '2' reads such a file and inserts one
 * record per line. Any other flag only opens the table.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class GetMisPreStat {
	
	FileOutputStream fout;
	
	public GetMisPreStat(String file, String ymd, String flag) throws Exception {
		Mrecord mis = Masic.opens(file + ymd + "@cunderwrite");
		String[] fields = mis.layout().fieldName();
		if (flag.charAt(0) == '1') { // extract
			System.out.println("Write File : " + file + ymd);
			fout = new FileOutputStream(file + ymd + ".txt");
			for (boolean more = mis.first(); more; more = mis.next()) {
				String line = "";
				for (int i = 0; i < fields.length; i++) {
					String s = mis.get(fields[i]); 	
					line += s + ":";
				}	
				fout.write(M.utos(line));
				fout.write(0x0d); 
				fout.write(0x0a);
			}	
		}	
		else if (flag.charAt(0) == '2') { // insert
			System.out.println("Insert File : " + file + ymd);
			RandomAccessFile fin = new RandomAccessFile(file + ymd + ".txt", "r");
			String line = fin.readLine();
			while (line != null) {
				// A negative limit keeps trailing empty strings, so a line whose last fields are empty
				// still yields every item.
				String[] data = line.split(":", -1);
				mis.set('0');
				// Items are matched to fields by position, and the extra empty item after the last
				// colon is left unused; for example "a:b:" splits into three items for two fields.
				for (int i = 0; i < fields.length; i++) {
					mis.set(fields[i], data[i]);
				}
				mis.insert();
				line = fin.readLine();
			}
			
		}	
	}
	
	public static void main(String[] s) {
		try {
			new GetMisPreStat(s[0], s[1], s[2]);
		}
		catch (Exception e) {
			System.out.println("Error = " + e.getMessage()); 
		}	
	} 				
}
