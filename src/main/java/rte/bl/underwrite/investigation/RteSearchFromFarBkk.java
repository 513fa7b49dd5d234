/*
 * Builds a list of every province in the area table, each paired with its distance from the
 * frombangkok table, as raw fixed-width records. execute opens both tables into fields and calls
 * startSearch. startSearch walks area in key order and fills a TempFile; for any province that has
 * no distance yet, it first creates a frombangkok row with distance "0000". insertVector then
 * copies each temp record's bytes into info. The Result carries info with code 0, code 2 when area
 * yields no rows, and -1 for a non-array parameter or any exception.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteSearchFromFarBkk implements Task {

	Mrecord fbkk,area;
	Vector info = new Vector( );
	
	public Result execute(Object data) {
		String[] str = null;
		if (data instanceof String[]){ 
			str = (String[])data;
		}else return new Result(M.stou("Parameter must be array of string !!!!"),-1);
		
		try {
			
			area = CFile.opens("area@unwtable"); 
			System.out.println(" ----- open area@unwtable success !!-----");
			
			fbkk = CFile.opens("frombangkok@unwtable"); 
			System.out.println(" ----- open frombangkok@unwtable success !!-----");
			
			startSearch(str);
			
		} catch (Exception e) {
			return new Result(e.getMessage(),-1);
		}

		if (info.size()==0){ 
			return new Result(M.stou("Search Not fond!!"), 2); 
		}
		
		return new Result(info, 0);
	 }	

	private void startSearch(String[] str){
		
		// The columns are 2, 20 and 4 characters wide, so each temp record, and the bytes later
		// taken from it, holds the code, name and distance at fixed positions in that order.
		TempFile file = new TempFile(new String[] {"provinceCode","provinceName","distance"},
							new int[] {2,20,4});
		boolean next;
		next = (boolean)area.first();
			System.out.println("Before in loop !!!");
		while(next){
			System.out.println(" loop !!!");
			file.set("provinceCode", area.get("provinceCode"));
			file.set("provinceName", area.get("provinceName"));
			if (fbkk.equal(area.get("provinceCode"))){
				
				file.set("distance", fbkk.get("distance"));
				}else{ 
				// A province missing from frombangkok gets a new row with distance "0000". After
				// one search, every area province therefore has a distance entry, and the inserted
				// value is what goes into the temp record.
				fbkk.set("province", area.get("provinceCode"));
				fbkk.set("distance", "0000");
				fbkk.insert();
				file.set("distance", fbkk.get("distance"));
				}

			file.add();
			next=(boolean)area.next();
		}
		insertVector(file);
	}
	
	private void insertVector(TempFile file){
				byte[] data = null;
				boolean next = true;
				next =(boolean)file.first();
		
				while(next){
					// Each element added to info is the byte form of one temp record, in the temp
					// file's order.
					data = file.tempRecord().getBytes();
				
				info.addElement(data);
					next = (boolean)file.next();
				}
	}
}
