/*
 * Same load as in BankBranch: each padded first field of the colon-separated file is looked up in
 * bankbranch under "025". The record's clearing flag is set to "Y" when the second field is
 * exactly "Yes" and "N" otherwise. Any exception ends the run with a printed message.
 */
package rte.bl.underwrite.nut;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class BankBranch2 {
	BankBranch2(){
		System.out.println("Construture");
		loadTable();
	}
	
	public static void main(String[] args){
		System.out.println("Main");
		new BankBranch();
	}
	
	public void loadTable(){
		try{
			Mrecord bb = Masic.opens("bankbranch@adc");
			int count = 0;
			int totalCount = 0;
			RandomAccessFile raf = new RandomAccessFile("/home/appuser/Desktop/clearingbranch.csv","r"); 
			String text = raf.readLine();
			FileOutputStream err = new FileOutputStream("errBayEMP.txt");
			while(text!=null){
				// Splits into at most 20 fields. Only the first two are used, and a line with
				// fewer than two fields throws.
				String[] str = M.stou(text).split(":",20);
				boolean success = false;
				System.out.println("Length : "+str.length);
				String branch = M.setlen(str[0], 3);
				if(bb.equal("025"+branch)){
					System.out.println("info 0 >>> "+str[0]);
					System.out.println("info 1 >>> "+str[1]);
					
					if(str[1].compareTo("Yes")==0){
						bb.set("clearing","Y");
					}else{
						bb.set("clearing","N");
					}
				}
				// Each update() returning true adds one to count, which is reported once the file
				// is read.
				success = bb.update();
				
				
					if(success){
						count++;
					}
				 
			
				System.out.println("Insert Sucess : "+success);
				text = raf.readLine();
				
			}
			err.close();
			System.out.println("Total : "+count);
		}catch(Exception e){
			System.out.println("err : "+e.getMessage());
		}
	}
}
