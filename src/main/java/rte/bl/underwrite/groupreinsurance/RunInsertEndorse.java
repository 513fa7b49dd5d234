/*
 * Reads three semicolon-separated text files in turn and, for each row whose key matches a
 * printsum record, sets that record's printdate to a value chosen by the file's position. It
 * prints one line per row saying whether the record was updated or not found. All the work runs in
 * the constructor; main only creates the object and exits.
 */
package rte.bl.underwrite.groupreinsurance;

import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

public class RunInsertEndorse {

	RunInsertEndorse(){
		try{
			String files[] = {"endorse56.csv" ,"endorse57_1.csv" ,"endorse57_2.csv" };
		Mrecord line = CFile.opens("printsum@glife");
		// Index 0 is selected once before the loop, and every lookup below uses it.
		line.start(0);
		for(int k=0;k<files.length;k++){
			// The first file keeps this default date and the second and third override it, so the
			// order of the file names must match the order of the dates.
			String dupPrintDate = "25570101";
			if(k==1)
				dupPrintDate = "25570201";
			else if(k==2)
				dupPrintDate = "25570301";
			
			System.out.println("text file ========================================================================== "+files[k]+"  printDate = "+dupPrintDate);
			RandomAccessFile rf = new RandomAccessFile(files[k], "r");
			String columns = rf.readLine();
			while(columns != null ) {
				String column[] = columns.split(";");

				// key: policy number + print sum number + endorsement number
				if(line.equal(column[0]+column[3]+column[2])){
					line.set("printdate",dupPrintDate);
				    boolean complete= line.update();
				    System.out.println("--->> update : polno = "+column[0]+"  prnsumno = "+column[3]+"  endorsno = "+column[2]+" ==> "+ complete);
				}else{
					System.out.println("----------->> not equal : polno = "+column[0]+"  prnsumno = "+column[3]+"  endorsno = "+column[2]);
				}
				columns = rf.readLine();
			}
		}

			System.out.println("/////// End ///////");
		}catch(Exception e){
			System.out.println("err : "+e.getMessage());
		}
	}



	public static void main(String[] args) {
		new RunInsertEndorse();
		System.exit(0);
	}

}
