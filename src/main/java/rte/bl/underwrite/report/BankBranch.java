/*
 * Reads a colon-separated file line by line and sets the clearing flag on the matching bank-branch
 * records, printing progress to the console. The constructor runs the whole load, so main only
 * creates an instance.
 */
package rte.bl.underwrite.report;

import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class BankBranch{
	BankBranch(){
		System.out.println("Construture");
		loadTable();
	}

	public static void main(String[] argv){
		System.out.println("Main");
		new BankBranch();
	}

	public void loadTable(){
		try{
			Mrecord bnkbranch = Masic.opens("bankbranch@adc");
		    RandomAccessFile ra = new RandomAccessFile("/c/rte/bl/underwrite/report/clearingbranch.csv","r");
		    String  str = ra.readLine();
			int i =0;
			while(str!=null){
				String info[] = M.stou(str).split(":",20);
				System.out.println("Length : " + info.length);
				// The first column is fitted to three characters by M.setlen and prefixed with
				// "025" to form the branch key.
				String pos_cnt = M.setlen(info[0], 3);
				if(bnkbranch.equal("025"+pos_cnt)){
					System.out.println("info 0 >>> " + info[0]);
					System.out.println("info 1 >>> " + info[1]);
					// Only the exact text "Yes" sets clearing to Y; any other value, including
					// "yes", sets N.
					if(info[1].compareTo("Yes") == 0){
						bnkbranch.set("clearing","Y");
						
					}else{
						bnkbranch.set("clearing","N");
					}
				}
				
				// i counts the updates that report success and is printed as the total at the end.
				boolean res = bnkbranch.update();
			    if(res)
				    i++;
			    System.out.println("Insert Sucess : " + res);
				str = ra.readLine();
			}
			System.out.println("Total : " + i);
		}
		catch(Exception e){
			System.out.println("err : " + e.getMessage());
		}
	}

}
