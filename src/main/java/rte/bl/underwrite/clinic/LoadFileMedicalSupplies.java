/*
 * Loads medical-supply rows from medicalsupplies.txt. Each line is a fixed-width record of 270
 * characters, cut by column position into dates, amounts, text fields and a bill number. Every
 * line becomes one inserted row.
 */
package rte.bl.underwrite.clinic;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class LoadFileMedicalSupplies extends Mrte{

	public LoadFileMedicalSupplies(){
	
	}

	public boolean paramOK(Object obj){
		return true;
	}


	public Object result(Object obj) throws Exception{
		
		Vector all = new Vector();
		Mrecord sup;

		sup = Masic.opens("clinic_medicalsupplies@cunderwrite");
	
		RandomAccessFile raf = null;
		String line;

		raf = new RandomAccessFile("medicalsupplies.txt","r");
		line = raf.readLine();
		// each line is a fixed-width record
		while(line !=null){
			System.out.println(line.length());
			System.out.println("medicalCode=" + line.substring(0,4));	
			// Column layout: 0–4 is the code, 4 the type, and 5–13, 13–21 and 21–29 the three
			// dates. Six numeric fields follow, each seven characters wide, from 29 to 71. A line
			// shorter than 270 characters throws StringIndexOutOfBoundsException, and the load
			// stops after the rows already inserted.
			sup.set("medicalCode",line.substring(0,4));
			sup.set("type",line.substring(4,5));
			sup.set("inDate",line.substring(5,13));
			sup.set("orderDate",line.substring(13,21));
			sup.set("exDate",line.substring(21,29));
			// Each seven-character numeric slice is passed through M.endot with 2 before it is
			// stored. The same holds for the five-character discount and VAT slices.
			sup.set("orderNum",M.endot(line.substring(29,36),2));
			sup.set("orderPrice",M.endot(line.substring(36,43),2));
			sup.set("receiveNum",M.endot(line.substring(43,50),2));
			sup.set("price",M.endot(line.substring(50,57),2));
			sup.set("surplus",M.endot(line.substring(57,64),2));
			sup.set("amount",M.endot(line.substring(64,71),2));
			// The two unit fields are 30 characters each, 71–101 and 101–131. They are stored
			// untrimmed.
			sup.set("unit1",line.substring(71,101));
			sup.set("unit2",line.substring(101,131));
			sup.set("discount",M.endot(line.substring(131,136),2));
			sup.set("vat",M.endot(line.substring(136,141),2));
			sup.set("billNo",line.substring(141,149));
			sup.set("reserve",line.substring(149,150));
			// The company name (150–210) and remark (210–270) are 60 characters each. That is why
			// the record ends at column 270.
			sup.set("company",line.substring(150,210));
			sup.set("remark",line.substring(210,270));
			sup.insert();
			line = raf.readLine();
		}
		return null;
	}


	public static void main(String[] args){
		try{
			LoadFileMedicalSupplies xx = new LoadFileMedicalSupplies();
			Object obj = xx.result("");
		}catch(Exception e){
			System.out.println("Error " + e.getMessage());
		}
	}


}
