/*
 * Fills the medical-name table from one CSV file per letter in the mode list. Each line's text
 * before the first colon becomes a name, under a code taken from a running counter.
 */
package rte.bl.underwrite.clinic;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class LoadData extends Mrte{

	public LoadData(){
	
	}

	public boolean paramOK(Object obj){
		return true;
	}


	public Object result(Object obj) throws Exception{
		
		Vector all = new Vector();
		Mrecord names;

		names = Masic.opens("clinic_medicalname@cunderwrite");
	
		String[] mode = {"A","B","C","D","E","F","G","H","I",
				 "K","L","M","N","O","P","R","S","T","U",
				 "V","X","Z"};
		RandomAccessFile raf = null;
		String line;
		int no = 1;

		System.out.println("length=" + mode.length);
		for(int j=0;j<mode.length;j++){
			System.out.println("mode=" + mode[j]);					
			// Each letter maps to its own file, so the "A" entry reads med_A.csv. A missing file
			// throws, and the load stops after the rows already inserted.
			raf = new RandomAccessFile("/c/rte/bl/underwrite/clinic/med_" + 
						mode[j] +".csv","r");
			line = raf.readLine();
			while(line !=null){
				String[] field = line.split(":");
				// The counter is never reset between files, so codes keep rising across all
				// letters. If the first file has three lines, the second file starts at 4. The
				// number is made into text and set to a length of four.
				names.set("medicalCode",M.setlen(M.itoc(no++),4));
				names.set("medicalName",field[0]);
				names.insert();
				line = raf.readLine();
			}
		}
		return null;
	}


	public static void main(String[] args){
		try{
			LoadData xx = new LoadData();
			Object obj = xx.result("");
		}catch(Exception e){
			System.out.println("Error " + e.getMessage());
		}
	}


}
