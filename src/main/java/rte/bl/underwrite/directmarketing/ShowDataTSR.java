/*
 * Rebuilds a semicolon-separated list of sales staff from TSRDataOld2.txt into TSRData.txt. Each
 * output line keeps the first four input fields trimmed and appends the agent of every sales-name
 * record whose last and first name both match. The sales names are loaded once into an XTempList,
 * which gets a lastName key before the lookups.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;

import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;

public class ShowDataTSR {
	
	public static void main(String[] arg){
		try {
			new ShowDataTSR();
		} catch (Exception ex) {
			System.out.println("Error :"+ex.getMessage());
			ex.printStackTrace();
		}
	}
	ShowDataTSR() throws Exception {
		FileOutputStream txt = new FileOutputStream("TSRData.txt");
		XTempList out = new SelectDmsalenameCunderwrite().selectAll();
		out.addKey(new String[]{"lastName"});
		out.start(1);
		RandomAccessFile text = new RandomAccessFile("TSRDataOld2.txt","r");
		for(String i=text.readLine();i!=null;i=text.readLine()){
			// With a limit of 5 the split yields at most five fields. A line with fewer than four
			// fields throws at field[3] and ends the run.
			String[] field = i.split(";",5);
			System.out.println("field Size : "+field.length);
			System.out.println("field[0] : "+field[0]);
			System.out.println("field[1] : "+field[1]);
			System.out.println("field[2] : "+field[2]);
			System.out.println("field[3] : "+field[3]);
			String firstName = field[1].trim();
			String lastName = field[2].trim();
			String str = field[0]+";"+firstName+";"+lastName+";"+field[3].trim()+";";
			// The names are converted with M.stou only for matching against the list; str keeps
			// the text as read.
			lastName = M.stou(lastName);
			firstName = M.stou(firstName);
			// append the agent of every sales name matching first and last name
			for(boolean s=out.equal(lastName);s&&lastName.equals(out.get("lastName").trim());s=out.next()){
				System.out.println("---- eq lastname ----");
				if(out.get("firstName").trim().equals(firstName.trim())){
					str += out.get("agent")+";";
				}
			}
			str+="\n";
			// The line is converted back with M.utos before writing; the output stream is never
			// closed here.
			txt.write(M.utos(str));
		}
	}
}
