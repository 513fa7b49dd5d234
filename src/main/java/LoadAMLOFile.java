/*
 * Merges three sets of CSV files, each with a birth-date, ID-number and name file, into one
 * temporary table keyed by entity_id. It then prints the merged rows. The first field of each line
 * finds or creates a record, so later files fill in more columns on the same entity.
 */
import java.io.FileInputStream;

import utility.cfile.TempFile;

class LoadAMLOFile {
	public static void main(String[] arg) {
		try {
			TempFile temp = new TempFile(new String[]{"entity_id","birthDate","idNo","firstName","lastName"} , new int[]{30,20,50,200,200});
			temp.setNoOfKey(1);
			temp.setKey(0,new String[]{"entity_id"});
			String[] prefile = new String[]{"ofac-","hm-","un-"};
			String[] postfile = new String[]{"birthinfo","idnumber","name"};
			// column of the value per file; the last entry is the last name column of the name file
			int[] pos = new int[]{3,4,3,5};
			for ( int i=0; i<prefile.length; i++ ) {
				String str = "";
				for ( int j=0; j<postfile.length; j++ ) {
					String filename = "/home/underwrting/CDD/"+prefile[i]+postfile[j]+".csv";
					FileInputStream finput = new FileInputStream(filename); 
					byte[] buf = new byte[finput.available()];
					finput.read(buf);
					str = new String(buf);
					String[] strline = str.split("\n");
					// Starting at b = 1 skips the header line of each file.
					for ( int b=1; b<strline.length; b++ ) {
						String[] tstr = strline[b].split(",");
						System.out.println(strline[b]);
						// A new entity gets a blank record, while an existing one is updated with
						// only the columns from this file.
						if ( temp.equal(tstr[0]) == false ) {
							temp.newRecord();
							temp.initRecord(' ');
							temp.set("entity_id",tstr[0]);
							if ( j == 0 )  {
								temp.set("birthDate",tstr[pos[j]]);
							} else if ( j == 1 ) {
								temp.set("idNo",tstr[pos[j]]);
							} else if ( j == 2 ) {
								temp.set("firstName",tstr[pos[j]]);
								temp.set("lastName",tstr[pos[j+1]]);
							}
							temp.add();
						} else {
							if ( j == 0 ) {
								temp.set("birthDate",tstr[pos[j]]);
							} else if ( j == 1 ) {
								temp.set("idNo",tstr[pos[j]]);
							} else if ( j == 2 ) {
								temp.set("firstName",tstr[pos[j]]);
								temp.set("lastName",tstr[pos[j+1]]);
							}
							temp.update();
						}
					}
				}
			}
			for ( boolean have=temp.first(); have; have=temp.next() ) {
				System.out.println(temp.get("entity_id")+" "+temp.get("birthDate")+" "+temp.get("idNo")+" "+temp.get("firstName")+" "+temp.get("lastName"));
			}
			
		} catch ( Exception e ) {
			System.out.println("e - "+e.getMessage());
		}
	}	
}
