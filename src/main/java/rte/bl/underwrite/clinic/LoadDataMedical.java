/*
 * Seeds the medical-supplies table from medical1.txt and medical2.txt, which are opened relative
 * to the working directory. Each line adds one supply row. The name and optional price come from
 * the line's colon-separated fields. Every other stock field starts at zero or blank, and both
 * date fields get the same fixed value.
 */
package rte.bl.underwrite.clinic;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class LoadDataMedical extends Mrte{

	public LoadDataMedical(){
	
	}

	public boolean paramOK(Object obj){
		return true;
	}


	public Object result(Object obj) throws Exception{
		
		Vector all = new Vector();
		Mrecord names;

		names = Masic.opens("clinic_medicalsupplies@cunderwrite");
	
		String[] mode = {"medical1","medical2"};
		RandomAccessFile raf = null;
		String line;

		for(int j=0;j<mode.length;j++){
			System.out.println("mode=" + mode[j]);					
			raf = new RandomAccessFile(mode[j] + ".txt","r");
			System.out.println("----- RandomAccessFile -----");
			line = raf.readLine();
			while(line !=null){
				// Only the first two colon-separated fields are used. Any text after a second
				// colon is ignored.
				String[] field = line.split(":");
				System.out.println("medical = " + field[0]);
				names.set("medical",field[0]);
				names.set("payType","");
				names.set("inDate","25540201");
				names.set("expDate","");
				names.set("orderDate","25540201");
				names.set("orderNum","0.00");
				names.set("amount","0.00");
				names.set("remainder","0.00");
				names.set("surplus","0.00");
				names.set("price","0.00");
				// A line with a second field sets the price from that field. For example,
				// "Gauze:12.50" gives medical "Gauze" with price 12.50. A line without a colon
				// gets "0.00".
				if(field.length > 1)
					names.set("price",field[1]);
				else
					names.set("price","0.00");
				names.set("unit","");
				names.set("quantity","0.00");
				names.set("company","");
				names.set("remark","");
				// Rows are inserted one at a time with no rollback. An exception partway through
				// leaves the earlier rows in the table.
				names.insert();
				line = raf.readLine();
			}
		}
		return null;
	}


	public static void main(String[] args){
		try{
			LoadDataMedical xx = new LoadDataMedical();
			Object obj = xx.result("");
		}catch(Exception e){
			System.out.println("Error " + e.getMessage());
		}
	}


}
